// Stands in for TourGuide's ToolTip class, written for this app from its callers.
// Holds the title, description and gravity (Gravity.TOP = above the target, otherwise below)
// of the bubble that ChainTourGuide shows next to a step's target view.
package tourguide.tourguide;

import android.view.Gravity;

public class ToolTip {

    String mTitle = "";
    String mDescription = "";
    int mGravity = Gravity.BOTTOM;

    public ToolTip setTitle(String title) {
        mTitle = title == null ? "" : title;
        return this;
    }

    public ToolTip setDescription(String description) {
        mDescription = description == null ? "" : description;
        return this;
    }

    public ToolTip setGravity(int gravity) {
        mGravity = gravity;
        return this;
    }
}
