// Stands in for TourGuide's ChainTourGuide class, written for this app from its callers.
// One step of a tour: a target view with its tooltip and optional overlay. playInSequence starts
// a Sequence; a shown step adds to the activity's decor view a dark clickable full-screen overlay
// (tag "tourguide_overlay") and a tooltip (tag "tourguide_tooltip") with the title and
// description as TextViews, moved after each layout to just above (Gravity.TOP) or below the
// target view.
package tourguide.tourguide;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ChainTourGuide {

    private final Activity mActivity;
    private ToolTip mToolTip = new ToolTip();
    Overlay mOverlay;
    private View mTarget;
    private Sequence mSequence;
    private View mOverlayView;
    private LinearLayout mToolTipView;
    private final ViewTreeObserver.OnGlobalLayoutListener mPlacer = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            place();
        }
    };

    private ChainTourGuide(Activity activity) {
        mActivity = activity;
    }

    public static ChainTourGuide init(Activity activity) {
        return new ChainTourGuide(activity);
    }

    public ChainTourGuide setToolTip(ToolTip toolTip) {
        mToolTip = toolTip;
        return this;
    }

    public ChainTourGuide setOverlay(Overlay overlay) {
        mOverlay = overlay;
        return this;
    }

    public ChainTourGuide playLater(View target) {
        mTarget = target;
        return this;
    }

    public ChainTourGuide playInSequence(Sequence sequence) {
        mSequence = sequence;
        sequence.next(true);
        return this;
    }

    public void next() {
        if (mSequence != null) {
            mSequence.next(false);
        }
    }

    void show(Overlay overlay, View.OnClickListener listener) {
        ViewGroup decor = decor();
        mOverlayView = new View(mActivity);
        mOverlayView.setTag("tourguide_overlay");
        // The layer also covers the target, because this stub does not cut the hole that TourGuide
        // leaves over the target view.
        mOverlayView.setBackgroundColor(0x99000000);
        mOverlayView.setClickable(true);
        mOverlayView.setOnClickListener(listener);
        decor.addView(mOverlayView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (overlay != null && overlay.mEnterAnimation != null) {
            mOverlayView.startAnimation(overlay.mEnterAnimation);
        }

        int pad = dp(12);
        mToolTipView = new LinearLayout(mActivity);
        mToolTipView.setTag("tourguide_tooltip");
        mToolTipView.setOrientation(LinearLayout.VERTICAL);
        mToolTipView.setBackgroundColor(0xE0263238);
        mToolTipView.setPadding(pad, pad, pad, pad);
        if (mToolTip.mTitle.length() > 0) {
            mToolTipView.addView(text(mToolTip.mTitle, 18));
        }
        mToolTipView.addView(text(mToolTip.mDescription, 15));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = lp.rightMargin = dp(16);
        decor.addView(mToolTipView, lp);
        // Neither the target nor the tooltip has a place or size before layout.
        mToolTipView.getViewTreeObserver().addOnGlobalLayoutListener(mPlacer);
    }

    void hide() {
        if (mToolTipView != null) {
            mToolTipView.getViewTreeObserver().removeOnGlobalLayoutListener(mPlacer);
            mOverlayView.clearAnimation();
            decor().removeView(mToolTipView);
            decor().removeView(mOverlayView);
            mToolTipView = null;
            mOverlayView = null;
        }
    }

    private void place() {
        int[] target = new int[2];
        int[] origin = new int[2];
        mTarget.getLocationInWindow(target);
        decor().getLocationInWindow(origin);
        int y = target[1] - origin[1];
        // Only the vertical gravity is read: horizontal values such as Gravity.LEFT, which
        // TourGuide uses to place the tooltip beside the target, change nothing here, and the
        // tooltip always spans the width.
        boolean above = (mToolTip.mGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
        // setY moves the tooltip without a new layout.
        mToolTipView.setY(Math.max(0, above ? y - mToolTipView.getHeight() : y + mTarget.getHeight()));
    }

    private ViewGroup decor() {
        return (ViewGroup) mActivity.getWindow().getDecorView();
    }

    private TextView text(String value, int sizeSp) {
        TextView view = new TextView(mActivity);
        view.setText(value);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * mActivity.getResources().getDisplayMetrics().density);
    }
}
