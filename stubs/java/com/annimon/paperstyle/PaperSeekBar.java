// Stand-in for PaperStyle's PaperSeekBar, written for this app: a plain SeekBar (progress 0 to 100).
package com.annimon.paperstyle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class PaperSeekBar extends SeekBar {
    public PaperSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
