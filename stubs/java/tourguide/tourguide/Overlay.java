// Stands in for TourGuide's Overlay class, written for this app from its callers.
// Holds the settings of the dark full-screen layer shown behind a step: its enter animation
// (started when the layer appears) and the click listener run when the layer is tapped. The
// exit animation is not used: the layer is removed at once.
package tourguide.tourguide;

import android.view.View;
import android.view.animation.Animation;

public class Overlay {

    Animation mEnterAnimation;
    View.OnClickListener mOnClickListener;

    public Overlay setEnterAnimation(Animation enterAnimation) {
        mEnterAnimation = enterAnimation;
        return this;
    }

    public Overlay setExitAnimation(Animation exitAnimation) {
        return this;
    }

    public Overlay setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        return this;
    }
}
