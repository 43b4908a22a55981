/*
 * Checks that each offline-cache table in AppDoa keeps every field of every row and that a second
 * add replaces the first. Each table's rows are built as JSON from a list of field names, parsed
 * into the model with Gson, written with the add_ method and read back with the matching get_
 * method. The stored and read lists are compared as JSON trees.
 */
package ir.dorvato.fazayemajazibook.db;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import ir.dorvato.fazayemajazibook.Model.*;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offline cache: each add_ list comes back whole from its get_, and a second add replaces the first. */
@RunWith(RobolectricTestRunner.class)
public class AppDoaTest {
    private static final Gson G = new Gson();

    @Test
    public void eachTableRoundTripsEveryFieldAndReplacesItsRows() {
        check(Chapter[].class, "Result Message Id Title Description CreateDate ImageUrl Studied ContentCount"
                + " QuestionCount QuestionDoneCount CreateById StudiedContentCount", AppDoa::addchapter_Part, AppDoa::getchapter_Part);
        check(Music[].class, "name image url", AppDoa::addmusic_Part, AppDoa::getmusic_Part);
        check(Video[].class, "name image url", AppDoa::addvideo_Part, AppDoa::getvideo_Part);
        check(Picture[].class, "name small medium large timestamp", AppDoa::addpicture_Part, AppDoa::getpicture_Part);
        check(Alarm[].class, "title desc image", AppDoa::addAlarm_Part, AppDoa::getAlarm_Part);
    }

    /** Saves two rows, then one other row; each time every field of every row must come back. */
    private static <T> void check(Class<T[]> type, String fields, Consumer<List<T>> add, Supplier<List<T>> get) {
        // The first round has two rows, one with a non-ASCII suffix; the second has a single
        // different row, and reading back only that row shows that add replaces rather than
        // appends.
        for (String[] rows : new String[][]{{"a", "درس"}, {"c"}}) {
            StringBuilder json = new StringBuilder();
            for (String row : rows) {
                json.append(json.length() == 0 ? "[{" : ",{");
                // Each field gets its own name plus the row suffix; for example, fields name image
                // url with row a give {"name":"namea","image":"imagea","url":"urla"}. Every value
                // is a string, so every listed field must parse from one.
                for (String f : fields.split(" ")) json.append('"').append(f).append("\":\"").append(f).append(row).append("\",");
                // Turns the trailing comma into the object's closing brace.
                json.setCharAt(json.length() - 1, '}');
            }
            String list = json + "]";
            add.accept(Arrays.asList(G.fromJson(list, type)));
            // Comparing JSON trees checks every field without relying on equals in the models, and
            // a field lost in storage shows up as missing.
            assertEquals(G.toJsonTree(G.fromJson(list, type)), G.toJsonTree(get.get()));
        }
    }
}
