/*
 * Row adapter showing each Danesh by its name in the row's single TextView; the url is not shown.
 */
package ir.dorvato.fazayemajazibook.Adapter;

import android.content.Context;

import ir.dorvato.fazayemajazibook.Model.Danesh;

import java.util.List;

public class Danesh_Adapter extends Row_Adapter<Danesh> {
    public Danesh_Adapter(Context context, List<Danesh> items) {
        super(context, items);
    }

    @Override
    protected String text(Danesh item) {
        return item.getName();
    }
}
