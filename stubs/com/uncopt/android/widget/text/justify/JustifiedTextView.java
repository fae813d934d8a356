/*
 * Stand-in for JustifiedTextView of com.uncopt:android.justified, which no registry here serves:
 * a TextView, inflated from the layouts, that justifies its text by handing on to the platform's
 * inter-word justification (Android 8.0 and later; older versions show it left-aligned).
 */
package com.uncopt.android.widget.text.justify;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

public class JustifiedTextView extends TextView {
    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}
