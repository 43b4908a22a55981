/*
 * Holder for one song; Music_Adapter shows its name, and Video extends it to reuse name, image and
 * url.
 */
package ir.dorvato.fazayemajazibook.Model;

/**
 * One song of the music list; url is the audio file.
 */
public class Music {
    private String name;
    private String image;
    private String url;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
