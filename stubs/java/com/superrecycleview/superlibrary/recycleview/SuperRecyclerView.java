// Stand-in for SuperRecycleView's SuperRecyclerView, written for this app: a plain RecyclerView.
// This stand-in has neither pull-to-refresh nor load-more, which the app turns off anyway.
package com.superrecycleview.superlibrary.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SuperRecyclerView extends RecyclerView {
    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshEnabled(boolean enabled) {
    }

    public void setLoadMoreEnabled(boolean enabled) {
    }
}
