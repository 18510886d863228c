// Stand-in for the Simple Mobile Tools commons MySeekBar: an AppCompat seek bar tinted by setColors.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Filters progress and thumb with accentColor after mutate(), so views sharing those drawables
 * keep theirs; other arguments ignored.
 */
public class MySeekBar extends AppCompatSeekBar {
    public MySeekBar(Context context) {
        super(context);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColors(int textColor, int accentColor, int backgroundColor) {
        if (getProgressDrawable() != null) {
            getProgressDrawable().mutate().setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
        }
        if (getThumb() != null) {
            getThumb().mutate().setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
        }
    }
}
