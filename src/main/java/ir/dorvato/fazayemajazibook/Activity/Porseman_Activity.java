/*
 * Question list for the course whose id is stored under "courseid". It posts a request, takes the
 * Data list of the answer envelope and shows each item by title; it keeps no offline copy, so
 * without a network the list stays empty.
 */
package ir.dorvato.fazayemajazibook.Activity;

import com.google.gson.Gson;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.future.ResponseFuture;

import ir.dorvato.fazayemajazibook.Adapter.Chapter_Adapter;
import ir.dorvato.fazayemajazibook.Adapter.Row_Adapter;
import ir.dorvato.fazayemajazibook.Component.MSharedPK;
import ir.dorvato.fazayemajazibook.Model.Chapter;

import java.util.List;

/**
 * Lists the questions of the stored course, asked for as MainActivity asks for its lessons.
 */
public class Porseman_Activity extends List_Activity<Chapter> {

    @Override
    protected Row_Adapter<Chapter> adapter(List<Chapter> items) {
        return new Chapter_Adapter(this, items);
    }

    @Override
    protected ResponseFuture<String> request() {
        return Ion.with(this)
                .load(aConst.APP_URL)
                .setBodyParameter("data", aConst.question + MSharedPK.getInt("courseid", 0))
                .asString();
    }

    @Override
    protected List<Chapter> parse(String json) {
        return new Gson().fromJson(json, Chapter.class).getData();
    }
}
