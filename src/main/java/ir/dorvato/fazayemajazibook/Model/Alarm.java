/*
 * Plain holder with getters and setters; Alarm_Adapter shows its title, and any field never set
 * stays null.
 */
package ir.dorvato.fazayemajazibook.Model;

/**
 * One alarm: its title, text and image URL.
 */
public class Alarm {
    private String title;
    private String desc;
    private String image;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }

    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
}
