/*
 * Layout parameters for children of a view group that add a ViewHolder-typed behavior slot, an
 * insets rectangle and two flags to margin parameters. Every constructor calls the matching
 * superclass constructor, then sets blocksTouch to true and anchored to false.
 */
package com.raldazo.schedulecalendar;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class BehaviorLayoutParams extends ViewGroup.MarginLayoutParams
{
    public ViewHolder behavior;
    /**
     * Final, so callers change this Rect in place instead of replacing it.
     */
    public final Rect insets = new Rect();
    public boolean anchored;
    public boolean blocksTouch;
    
    public BehaviorLayoutParams(final Context context, final AttributeSet set) {
        super(context, set);
        this.blocksTouch = true;
        this.anchored = false;
    }
    
    public BehaviorLayoutParams(final BehaviorLayoutParams marginLayoutParams) {
        // The cast selects the LayoutParams superclass constructor, so only width and height are
        // copied; the source's margins, behavior, insets and flags are not.
        super((ViewGroup.LayoutParams)marginLayoutParams);
        this.blocksTouch = true;
        this.anchored = false;
    }
    
    public BehaviorLayoutParams(final int width, final int height) {
        super(width, height);
        this.blocksTouch = true;
        this.anchored = false;
    }
    
    public BehaviorLayoutParams(final ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.blocksTouch = true;
        this.anchored = false;
    }
    
    public BehaviorLayoutParams(final ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.blocksTouch = true;
        this.anchored = false;
    }
}
