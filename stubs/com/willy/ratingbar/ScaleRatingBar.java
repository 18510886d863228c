// Stand-in for SimpleRatingBar's ScaleRatingBar (not on Maven Central): the platform rating bar, tapped or dragged to a whole star.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

public class ScaleRatingBar extends AppCompatRatingBar {
    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed here, while the library reads these from its srb_ layout attributes.
        setNumStars(5);
        setStepSize(1f);
    }
}
