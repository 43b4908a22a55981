/*
 * List screen for the gallery: fetches a JSON array of pictures, shows each by name and keeps the
 * last parsed list in AppDoa as its offline copy.
 */
package ir.dorvato.fazayemajazibook.Activity;

import com.google.gson.Gson;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.future.ResponseFuture;

import ir.dorvato.fazayemajazibook.Adapter.Row_Adapter;
import ir.dorvato.fazayemajazibook.Component.ListHelper;
import ir.dorvato.fazayemajazibook.Model.Picture;
import ir.dorvato.fazayemajazibook.Util.Const;
import ir.dorvato.fazayemajazibook.db.AppDoa;

import java.util.List;

/**
 * Lists the gallery's pictures by name.
 */
public class Picture_Activity extends List_Activity<Picture> {

    @Override
    protected Row_Adapter<Picture> adapter(List<Picture> items) {
        return new Row_Adapter<Picture>(this, items) {
            @Override
            protected String text(Picture item) {
                return item.getName();
            }
        };
    }

    @Override
    protected ResponseFuture<String> request() {
        return Ion.with(this).load(Const.PictureJson).asString();
    }

    @Override
    protected List<Picture> parse(String json) {
        // Gson maps each object's keys onto Picture's fields; an empty body gives null, ListHelper
        // then throws, and List_Activity falls back to the cached list.
        return new ListHelper().converToList(new Gson().fromJson(json, Picture[].class));
    }

    @Override
    protected List<Picture> cached() {
        // Read only when the request fails while names is still empty, or when there is no
        // network.
        return AppDoa.getpicture_Part();
    }

    @Override
    protected void cache(List<Picture> items) {
        AppDoa.addpicture_Part(items);
    }
}
