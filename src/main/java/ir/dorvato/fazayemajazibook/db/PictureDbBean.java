/*
 * Row model for the PictureDbBean table: an integer key, pid, plus five nullable String columns.
 */
package ir.dorvato.fazayemajazibook.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class PictureDbBean extends BaseModel {
    int pid;

    public String name;
    public String small;
    public String medium;
    public String large;
    public String timestamp;
}
