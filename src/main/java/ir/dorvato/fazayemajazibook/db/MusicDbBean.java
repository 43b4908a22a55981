/*
 * Row holding a music entry's name, image and url, keyed by pid.
 */
package ir.dorvato.fazayemajazibook.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class MusicDbBean extends BaseModel {
    public String name;
    public String image;
    public String url;
    int pid;
}
