/*
 * Row model for the VideoDbBean table, persisted through VideoDbBean_Adapter.
 */
package ir.dorvato.fazayemajazibook.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class VideoDbBean extends BaseModel {
    int pid;
    public String name;
    public String image;
    public String url;
}
