package ir.dorvato.fazayemajazibook.Model;

/**
 * One video: the same name, image and url fields as a song.
 */
public class Video extends Music {
}
