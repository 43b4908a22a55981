// Stands in for TourGuide's Sequence class, written for this app from its callers.
// An ordered list of ChainTourGuide steps plus a default overlay; it shows one step at a time
// and moves on when next() is called. A step without an overlay of its own gets the default one;
// a step whose overlay has no click listener uses the default overlay's listener (the app's
// ContinueMethod.OverlayListener, the only method there is here).
package tourguide.tourguide;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Sequence {

    public enum ContinueMethod {
        OverlayListener
    }

    private final List<ChainTourGuide> mSteps;
    private final Overlay mDefaultOverlay;
    private int mCurrent = -1;

    private Sequence(SequenceBuilder builder) {
        mSteps = builder.mSteps;
        mDefaultOverlay = builder.mDefaultOverlay != null ? builder.mDefaultOverlay : new Overlay();
    }

    // Hides the step on screen, if any, and shows the next one (the first one when restart).
    void next(boolean restart) {
        if (mCurrent >= 0 && mCurrent < mSteps.size()) {
            mSteps.get(mCurrent).hide();
        }
        mCurrent = restart ? 0 : mCurrent + 1;
        if (mCurrent < mSteps.size()) {
            ChainTourGuide step = mSteps.get(mCurrent);
            Overlay overlay = step.mOverlay != null ? step.mOverlay : mDefaultOverlay;
            View.OnClickListener listener = overlay.mOnClickListener != null
                    ? overlay.mOnClickListener : mDefaultOverlay.mOnClickListener;
            step.show(overlay, listener);
        }
    }

    public static class SequenceBuilder {

        private final List<ChainTourGuide> mSteps = new ArrayList<>();
        private Overlay mDefaultOverlay;

        public SequenceBuilder add(ChainTourGuide... steps) {
            mSteps.addAll(Arrays.asList(steps));
            return this;
        }

        public SequenceBuilder setDefaultOverlay(Overlay overlay) {
            mDefaultOverlay = overlay;
            return this;
        }

        // No pointer is drawn.
        public SequenceBuilder setDefaultPointer(Pointer pointer) {
            return this;
        }

        /**
         * Ignored here: a tap only runs the overlay's listener, which must call next() to move on,
         * whereas TourGuide's ContinueMethod.Overlay advances on any overlay tap by itself.
         */
        public SequenceBuilder setContinueMethod(ContinueMethod continueMethod) {
            return this;
        }

        public Sequence build() {
            return new Sequence(this);
        }
    }
}
