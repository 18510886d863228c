/*
 * Provides an ImageButton that remembers the visibility last requested through the public
 * setVisibility apart from internal changes. setVisibilityInternal with false changes the view
 * without updating the remembered value, so getUserSetVisibility keeps reporting what the caller
 * asked for.
 */
package com.raldazo.schedulecalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public abstract class UserVisibilityImageButton extends ImageButton {
    /**
     * Starts at 0, which is View.VISIBLE.
     */
    public int userVisibility;

    public final void setVisibilityInternal(int visibility, boolean isUserVisible) {
        super.setVisibility(visibility);
        if (isUserVisible) {
            this.userVisibility = visibility;
        }
    }

    public final int getUserSetVisibility() {
        return this.userVisibility;
    }

    @Override
    public void setVisibility(int visibility) {
        setVisibilityInternal(visibility, true);
    }

    public UserVisibilityImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
