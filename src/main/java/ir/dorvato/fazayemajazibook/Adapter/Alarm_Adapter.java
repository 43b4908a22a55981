/*
 * Row adapter whose one line of text for each alarm is its title; a null title shows an empty row.
 */
package ir.dorvato.fazayemajazibook.Adapter;

import android.content.Context;

import ir.dorvato.fazayemajazibook.Model.Alarm;

import java.util.List;

public class Alarm_Adapter extends Row_Adapter<Alarm> {
    public Alarm_Adapter(Context context, List<Alarm> items) {
        super(context, items);
    }

    @Override
    protected String text(Alarm item) {
        return item.getTitle();
    }
}
