/*
 * Row model for the PartDbBean table. pid is the integer key the adapter fills after an insert,
 * and every other column is held as a nullable String, counts included.
 */
package ir.dorvato.fazayemajazibook.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class PartDbBean extends BaseModel {
    int pid;

    public String Result;
    public String Message;
    public String Id;
    public String Title;
    public String Description;
    public String CreateDate;
    public String ImageUrl;
    public String Studied;
    public String ContentCount;
    public String QuestionCount;
    public String QuestionDoneCount;
    public String CreateById;
    public String StudiedContentCount;
}
