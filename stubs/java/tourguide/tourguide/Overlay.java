// Stands in for TourGuide's Overlay class, written for this app from its callers.
// Holds the settings of the dark full-screen layer shown behind a step: its enter animation
// (started when the layer appears), its exit animation (kept only; the layer is removed at once)
// and the click listener run when the layer is tapped.
package tourguide.tourguide;

import android.view.View;
import android.view.animation.Animation;

public class Overlay {

    Animation mEnterAnimation;
    Animation mExitAnimation;
    View.OnClickListener mOnClickListener;

    public Overlay setEnterAnimation(Animation enterAnimation) {
        mEnterAnimation = enterAnimation;
        return this;
    }

    public Overlay setExitAnimation(Animation exitAnimation) {
        mExitAnimation = exitAnimation;
        return this;
    }

    public Overlay setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        return this;
    }
}
