/*
 * Row adapter for lessons and questions: each Chapter row shows its Title field, the one
 * Porseman_Activity lists.
 */
package ir.dorvato.fazayemajazibook.Adapter;

import android.content.Context;

import ir.dorvato.fazayemajazibook.Model.Chapter;

import java.util.List;

public class Chapter_Adapter extends Row_Adapter<Chapter> {
    public Chapter_Adapter(Context context, List<Chapter> items) {
        super(context, items);
    }

    @Override
    protected String text(Chapter item) {
        return item.getTitle();
    }
}
