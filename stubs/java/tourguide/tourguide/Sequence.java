// Stands in for TourGuide's Sequence class, written for this app from its callers.
// An ordered list of ChainTourGuide steps plus a default overlay; it shows one step at a time
// and moves on when next() is called. With ContinueMethod.OverlayListener a step whose overlay
// has no click listener uses the default overlay's listener.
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
    private final ContinueMethod mContinueMethod;
    private int mCurrent = -1;

    private Sequence(SequenceBuilder builder) {
        mSteps = new ArrayList<>(builder.mSteps);
        mDefaultOverlay = builder.mDefaultOverlay;
        mContinueMethod = builder.mContinueMethod;
    }

    // Hides the step on screen, if any, and shows the next one (the first one when restart).
    void next(boolean restart) {
        if (mCurrent >= 0 && mCurrent < mSteps.size()) {
            mSteps.get(mCurrent).hide();
        }
        mCurrent = restart ? 0 : Math.min(mCurrent + 1, mSteps.size());
        if (mCurrent < mSteps.size()) {
            ChainTourGuide step = mSteps.get(mCurrent);
            Overlay overlay = step.mOverlay != null ? step.mOverlay : mDefaultOverlay;
            View.OnClickListener listener = overlay != null ? overlay.mOnClickListener : null;
            if (listener == null && mContinueMethod == ContinueMethod.OverlayListener
                    && mDefaultOverlay != null) {
                listener = mDefaultOverlay.mOnClickListener;
            }
            step.show(overlay, listener);
        }
    }

    public static class SequenceBuilder {

        private final List<ChainTourGuide> mSteps = new ArrayList<>();
        private Overlay mDefaultOverlay;
        private Pointer mDefaultPointer; // kept only: no pointer is drawn
        private ContinueMethod mContinueMethod;

        public SequenceBuilder add(ChainTourGuide... steps) {
            mSteps.addAll(Arrays.asList(steps));
            return this;
        }

        public SequenceBuilder setDefaultOverlay(Overlay overlay) {
            mDefaultOverlay = overlay;
            return this;
        }

        public SequenceBuilder setDefaultPointer(Pointer pointer) {
            mDefaultPointer = pointer;
            return this;
        }

        public SequenceBuilder setContinueMethod(ContinueMethod continueMethod) {
            mContinueMethod = continueMethod;
            return this;
        }

        public Sequence build() {
            return new Sequence(this);
        }
    }
}
