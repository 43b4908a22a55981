/*
 * Row adapter showing each Music by its name alone; image and url are not used by the row.
 */
package ir.dorvato.fazayemajazibook.Adapter;

import android.content.Context;

import ir.dorvato.fazayemajazibook.Model.Music;

import java.util.List;

public class Music_Adapter extends Row_Adapter<Music> {
    public Music_Adapter(Context context, List<Music> items) {
        super(context, items);
    }

    @Override
    protected String text(Music item) {
        return item.getName();
    }
}
