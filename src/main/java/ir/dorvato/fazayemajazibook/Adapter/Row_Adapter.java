/*
 * Base adapter for the one-line lists: a subclass only says which text an item shows, and every
 * row uses the row_txt view of the item_row layout. RecyclerTouchListener, kept beside it, turns
 * touches on any RecyclerView into tap and long-press callbacks for code that does not use
 * SuperBaseAdapter's own item-click listener.
 */
package ir.dorvato.fazayemajazibook.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import ir.dorvato.fazayemajazibook.R;

import java.util.List;

/**
 * Shows one line of text for each item of the list it was built with. The list is kept, not
 * copied, so adding to it and notifying shows the new rows.
 */
public abstract class Row_Adapter<T> extends SuperBaseAdapter<T> {

    public Row_Adapter(Context context, List<T> items) {
        super(context, items);
    }

    protected abstract String text(T item);

    @Override
    protected int getItemViewLayoutId(int position, T item) {
        return R.layout.item_row;
    }

    /**
     * Sets the text on every bind, since a recycled row view still holds the previous item's text.
     */
    @Override
    protected void convert(View itemView, T item, int position) {
        ((TextView) itemView.findViewById(R.id.row_txt)).setText(text(item));
    }

    /**
     * Callbacks of RecyclerTouchListener; position can be RecyclerView.NO_POSITION when the row's
     * adapter position is not known, such as during a layout change.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Reports a tap on a row of the RecyclerView as onClick and a long press as onLongClick, each
     * with the row's adapter position. Touches away from any row are ignored.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private final GestureDetector gestureDetector;
        private final ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes gestureDetector.onTouchEvent return true for the up
                    // event of a tap, which is how onInterceptTouchEvent knows to report a click.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // The child is checked first, so touches away from any row are not fed to the detector
            // at all.
            if (child != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Never intercepting leaves the touch to the rows and to scrolling, so this listener
            // only observes.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
