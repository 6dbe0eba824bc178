/*
 * Stand-in for com.daasuu.cat.CountAnimationTextView (CountAnimationTextView library): not served by the
 * registry. The app uses it as a plain text view (it sets its text), which is all this is. Own code.
 */
package com.daasuu.cat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Lacks the library's countAnimation, which animates the number between two values.
 */
public class CountAnimationTextView extends AppCompatTextView {

    public CountAnimationTextView(Context context) {
        super(context);
    }

    public CountAnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountAnimationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
