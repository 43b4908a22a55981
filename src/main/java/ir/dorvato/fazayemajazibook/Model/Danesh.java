/*
 * No setters: only reflection, as Gson uses, fills these fields.
 */
package ir.dorvato.fazayemajazibook.Model;

/**
 * One document: the name its row shows and the file URL.
 */
public class Danesh {
    private String name;
    private String url;

    public String getName() { return name; }

    public String getUrl() { return url; }
}
