/*
 * Caches server lists locally. Each add method replaces a whole table with the given items, and
 * the matching get method reads every row back into fresh model objects. Five pairs exist, for
 * chapters, music, pictures, videos and alarms, each copying fields one by one between a model
 * class and its DbBean. Because an add wipes the table before saving, the cache afterwards holds
 * only that call's items, and an empty list simply clears it.
 */
package ir.dorvato.fazayemajazibook.db;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;

import ir.dorvato.fazayemajazibook.Model.Alarm;
import ir.dorvato.fazayemajazibook.Model.Chapter;
import ir.dorvato.fazayemajazibook.Model.Music;
import ir.dorvato.fazayemajazibook.Model.Picture;
import ir.dorvato.fazayemajazibook.Model.Video;

import java.util.ArrayList;
import java.util.List;

public class AppDoa {
    /**
     * Clears PartDbBean first, then saves one row per chapter with all thirteen fields. A null
     * list throws NullPointerException in the loop only after the table is already empty.
     */
    public static void addchapter_Part( List<Chapter> results) {
        Delete.table(PartDbBean.class);
        for (Chapter result:results){
            PartDbBean partDbBean = new PartDbBean();
            partDbBean.Result=result.getResult();
            partDbBean.Message=result.getMessage();
            partDbBean.Id=result.getId();
            partDbBean.Title=result.getTitle();
            partDbBean.Description=result.getDescription();
            partDbBean.CreateDate=result.getCreateDate();
            partDbBean.ImageUrl=result.getImageUrl();
            partDbBean.Studied=result.getStudied();
            partDbBean.ContentCount=result.getContentCount();
            partDbBean.QuestionCount=result.getQuestionCount();
            partDbBean.QuestionDoneCount=result.getQuestionDoneCount();
            partDbBean.CreateById=result.getCreateById();
            partDbBean.StudiedContentCount=result.getStudiedContentCount();
            partDbBean.save();
        }

    }
    /**
     * Rows come back in whatever order the plain SELECT returns, since no ordering is applied. An
     * empty table yields an empty list, never null.
     */
    public static List<Chapter> getchapter_Part( ) {
        List<Chapter> results = new ArrayList<>();
        List<PartDbBean> partDbBeen = new Select().from( PartDbBean.class).queryList();
        for (int i = 0; i < partDbBeen.size(); i++) {
            Chapter result = new Chapter();
            result.setResult(partDbBeen.get(i).Result);
            result.setMessage(partDbBeen.get(i).Message);
            result.setId(partDbBeen.get(i).Id);
            result.setTitle(partDbBeen.get(i).Title);
            result.setDescription(partDbBeen.get(i).Description);
            result.setCreateDate(partDbBeen.get(i).CreateDate);
            result.setImageUrl(partDbBeen.get(i).ImageUrl);
            result.setStudied(partDbBeen.get(i).Studied);
            result.setContentCount(partDbBeen.get(i).ContentCount);
            result.setQuestionCount(partDbBeen.get(i).QuestionCount);
            result.setQuestionDoneCount(partDbBeen.get(i).QuestionDoneCount);
            result.setCreateById(partDbBeen.get(i).CreateById);
            result.setStudiedContentCount(partDbBeen.get(i).StudiedContentCount);
            results.add(result);
        }
        return results;
    }
    /**
     * Each new MusicDbBean has pid 0, so its adapter's exists check returns false without a query,
     * and save inserts a fresh row with a database-assigned pid.
     */
    public static void addmusic_Part( List<Music> results) {
        Delete.table(MusicDbBean.class);
        for (Music result:results){
            MusicDbBean partDbBean = new MusicDbBean();
            partDbBean.name=result.getName();
            partDbBean.image=result.getImage();
            partDbBean.url=result.getUrl();
            partDbBean.save();
        }

    }
    /**
     * Only name, image and url are copied; the row's pid is not carried into Music.
     */
    public static List<Music> getmusic_Part( ) {
        List<Music> results = new ArrayList<>();
        List<MusicDbBean> partDbBeen = new Select().from( MusicDbBean.class).queryList();
        for (int i = 0; i < partDbBeen.size(); i++) {
            Music result = new Music();
            result.setName(partDbBeen.get(i).name);
            result.setImage(partDbBeen.get(i).image);
            result.setUrl(partDbBeen.get(i).url);
            results.add(result);
        }
        return results;
    }
    /**
     * Stores all five picture fields, the three sizes and the timestamp included, after clearing
     * the previous pictures.
     */
    public static void addpicture_Part( List<Picture> results) {
        Delete.table(PictureDbBean.class);
        for (Picture result:results){
            PictureDbBean partDbBean = new PictureDbBean();
            partDbBean.name=result.getName();
            partDbBean.small=result.getSmall();
            partDbBean.medium=result.getMedium();
            partDbBean.large=result.getLarge();
            partDbBean.timestamp=result.getTimestamp();
            partDbBean.save();
        }

    }
    /**
     * Order follows the plain SELECT and is not sorted by timestamp.
     */
    public static List<Picture> getpicture_Part( ) {
        List<Picture> results = new ArrayList<>();
        List<PictureDbBean> partDbBeen = new Select().from( PictureDbBean.class).queryList();
        for (int i = 0; i < partDbBeen.size(); i++) {
            Picture result = new Picture();
            result.setName(partDbBeen.get(i).name);
            result.setSmall(partDbBeen.get(i).small);
            result.setMedium(partDbBeen.get(i).medium);
            result.setLarge(partDbBeen.get(i).large);
            result.setTimestamp(partDbBeen.get(i).timestamp);
            results.add(result);
        }
        return results;
    }

    /**
     * Uses the same replace-all pattern as addmusic_Part, over VideoDbBean with name, image and
     * url.
     */
    public static void addvideo_Part( List<Video> results) {
        Delete.table(VideoDbBean.class);
        for (Video result:results){
            VideoDbBean partDbBean = new VideoDbBean();
            partDbBean.name=result.getName();
            partDbBean.image=result.getImage();
            partDbBean.url=result.getUrl();
            partDbBean.save();
        }

    }
    /**
     * Mirrors getmusic_Part for videos; an empty table gives an empty list.
     */
    public static List<Video> getvideo_Part( ) {
        List<Video> results = new ArrayList<>();
        List<VideoDbBean> partDbBeen = new Select().from( VideoDbBean.class).queryList();
        for (int i = 0; i < partDbBeen.size(); i++) {
            Video result = new Video();
            result.setName(partDbBeen.get(i).name);
            result.setImage(partDbBeen.get(i).image);
            result.setUrl(partDbBeen.get(i).url);
            results.add(result);
        }
        return results;
    }
    /**
     * The key is not declared AUTOINCREMENT, so once the table is emptied SQLite starts the rowids
     * again from max+1 of an empty table. The first alarm saved here gets pid 1, the next gets 2,
     * and so on.
     */
    public static void addAlarm_Part( List<Alarm> results) {
        Delete.table(AlarmDbBean.class);
        for (Alarm result:results){
            AlarmDbBean partDbBean = new AlarmDbBean();
            partDbBean.title=result.getTitle();
            partDbBean.image=result.getImage();
            partDbBean.desc=result.getDesc();
            partDbBean.save();
        }

    }
    /**
     * The alarm's pid stays in the table; Alarm objects receive only title, image and desc.
     */
    public static List<Alarm> getAlarm_Part( ) {
        List<Alarm> results = new ArrayList<>();
        List<AlarmDbBean> partDbBeen = new Select().from( AlarmDbBean.class).queryList();
        for (int i = 0; i < partDbBeen.size(); i++) {
            Alarm result = new Alarm();
            result.setTitle(partDbBeen.get(i).title);
            result.setImage(partDbBeen.get(i).image);
            result.setDesc(partDbBeen.get(i).desc);
            results.add(result);
        }
        return results;
    }

}
