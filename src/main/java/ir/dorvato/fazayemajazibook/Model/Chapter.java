/*
 * Gson target for both the lessons answer and its items, so one parse of the envelope also fills
 * every nested lesson. Porseman_Activity reads the list through getData; every other field, on the
 * envelope and on each item, is filled only where the JSON has that key.
 */
package ir.dorvato.fazayemajazibook.Model;

import java.util.List;

/**
 * The lessons answer and one lesson at once: the envelope fills Result, Message and Data, each item of
 * Data the lesson fields. Field names are the JSON keys.
 */
public class Chapter {
    /**
     * Null when the answer has no Data key; Porseman_Activity's parse then throws and
     * List_Activity's catch takes over. There is a getter only.
     */
    private List<Chapter> Data;
    private String Result;
    private String Message;
    /**
     * Gson matches keys to these names exactly, upper case included, so renaming a field silently
     * leaves it null.
     */
    private String Id;
    private String Title;
    private String Description;
    private String CreateDate;
    private String ImageUrl;
    /**
     * Counts and flags are kept as the strings given; code comparing them must parse them first.
     */
    private String Studied;
    private String ContentCount;
    private String QuestionCount;
    private String QuestionDoneCount;
    private String CreateById;
    private String StudiedContentCount;

    public List<Chapter> getData() { return Data; }

    public String getResult() { return Result; }
    public void setResult(String result) { this.Result = result; }

    public String getMessage() { return Message; }
    public void setMessage(String message) { this.Message = message; }

    public String getId() { return Id; }
    public void setId(String id) { this.Id = id; }

    public String getTitle() { return Title; }
    public void setTitle(String title) { this.Title = title; }

    public String getDescription() { return Description; }
    public void setDescription(String description) { this.Description = description; }

    public String getCreateDate() { return CreateDate; }
    public void setCreateDate(String createDate) { this.CreateDate = createDate; }

    public String getImageUrl() { return ImageUrl; }
    public void setImageUrl(String imageUrl) { this.ImageUrl = imageUrl; }

    public String getStudied() { return Studied; }
    public void setStudied(String studied) { this.Studied = studied; }

    public String getContentCount() { return ContentCount; }
    public void setContentCount(String contentCount) { this.ContentCount = contentCount; }

    public String getQuestionCount() { return QuestionCount; }
    public void setQuestionCount(String questionCount) { this.QuestionCount = questionCount; }

    public String getQuestionDoneCount() { return QuestionDoneCount; }
    public void setQuestionDoneCount(String questionDoneCount) { this.QuestionDoneCount = questionDoneCount; }

    public String getCreateById() { return CreateById; }
    public void setCreateById(String createById) { this.CreateById = createById; }

    public String getStudiedContentCount() { return StudiedContentCount; }
    public void setStudiedContentCount(String studiedContentCount) { this.StudiedContentCount = studiedContentCount; }
}
