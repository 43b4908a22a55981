/*
 * Row holding an alarm's title, image and desc, keyed by pid.
 */
package ir.dorvato.fazayemajazibook.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class AlarmDbBean extends BaseModel {
    public String title;
    public String image;
    public String desc;
    int pid;
}
