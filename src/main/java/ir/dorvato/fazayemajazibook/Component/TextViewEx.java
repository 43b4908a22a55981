/*
 * Only the (Context, AttributeSet) constructor exists, so it is made by layout inflation, not by
 * new with a Context alone.
 */
package ir.dorvato.fazayemajazibook.Component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The TextView that shows a lesson's page text.
 */
public class TextViewEx extends TextView {
    public TextViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
