/*
 * Gson target for one gallery item; Picture_Activity shows only name, and AppDoa stores the parsed
 * list for offline use.
 */
package ir.dorvato.fazayemajazibook.Model;

/**
 * One picture of the gallery, with the URLs of its three sizes.
 */
public class Picture {
    private String name;
    private String small;
    private String medium;
    private String large;
    /**
     * Kept as the raw string from the JSON; nothing here parses it.
     */
    private String timestamp;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getSmall() { return small; }
    public void setSmall(String small) { this.small = small; }

    public String getMedium() { return medium; }
    public void setMedium(String medium) { this.medium = medium; }

    public String getLarge() { return large; }
    public void setLarge(String large) { this.large = large; }

    public String getTimestamp() { return timestamp; }
    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
}
