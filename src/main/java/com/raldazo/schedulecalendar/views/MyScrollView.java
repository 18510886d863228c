package com.raldazo.schedulecalendar.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The hours of a week or day page; tells its listener where it has scrolled to. */
public class MyScrollView extends ScrollView {
    public ScrollListener scrollListener;

    public interface ScrollListener {
        void scrollWeekFragment(MyScrollView view, int y);
    }

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Super runs first so the view's own scroll state is current before the listener reads it.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Only the vertical offset is passed on; the horizontal one is dropped.
            scrollListener.scrollWeekFragment(this, t);
        }
    }
}
