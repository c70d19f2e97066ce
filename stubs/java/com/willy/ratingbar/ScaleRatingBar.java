// Stand-in for com.willy.ratingbar.ScaleRatingBar: a star rating the user sets by tapping or dragging,
// in whole stars (five unless the layout says otherwise); getRating() reads it.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class ScaleRatingBar extends RatingBar {
    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStepSize(1f);
    }
}
