// Stands in for TourGuide's ChainTourGuide class, written for this app from its callers.
// One step of a tour: a target view with its tooltip and optional overlay. playInSequence starts
// a Sequence; a shown step adds to the activity's decor view a dark clickable full-screen overlay
// (tag "tourguide_overlay") and a tooltip (tag "tourguide_tooltip") with the title and
// description as TextViews, placed above (Gravity.TOP) or below the target view.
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
    private ToolTip mToolTip;
    Overlay mOverlay;
    private View mTarget;
    private Sequence mSequence;
    private View mOverlayView;
    private LinearLayout mToolTipView;
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;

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
        hide();
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();

        mOverlayView = new View(mActivity);
        mOverlayView.setTag("tourguide_overlay");
        mOverlayView.setBackgroundColor(0x99000000);
        mOverlayView.setClickable(true);
        mOverlayView.setOnClickListener(listener);
        decor.addView(mOverlayView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (overlay != null && overlay.mEnterAnimation != null) {
            mOverlayView.startAnimation(overlay.mEnterAnimation);
        }

        if (mToolTip == null) {
            return;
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
        lp.gravity = Gravity.TOP;
        lp.leftMargin = lp.rightMargin = dp(16);
        decor.addView(mToolTipView, lp);
        placeToolTip();
        // The target may not be laid out yet: place the tooltip again after each layout.
        mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                placeToolTip();
            }
        };
        mToolTipView.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    void hide() {
        if (mToolTipView != null) {
            mToolTipView.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
            removeFromParent(mToolTipView);
            mToolTipView = null;
        }
        if (mOverlayView != null) {
            mOverlayView.clearAnimation();
            removeFromParent(mOverlayView);
            mOverlayView = null;
        }
    }

    private void placeToolTip() {
        if (mToolTipView == null || mTarget == null) {
            return;
        }
        View decor = mActivity.getWindow().getDecorView();
        int[] target = new int[2];
        int[] origin = new int[2];
        mTarget.getLocationOnScreen(target);
        decor.getLocationOnScreen(origin);
        int y = target[1] - origin[1];
        int height = mToolTipView.getHeight();
        if (height == 0) {
            int width = decor.getWidth() - dp(32);
            mToolTipView.measure(width > 0
                            ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                            : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = mToolTipView.getMeasuredHeight();
        }
        boolean above = (mToolTip.mGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
        int top = Math.max(0, above ? y - height : y + mTarget.getHeight());
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mToolTipView.getLayoutParams();
        if (lp.topMargin != top) {
            lp.topMargin = top;
            mToolTipView.setLayoutParams(lp);
        }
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

    private static void removeFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
