// Stand-in for the Simple Mobile Tools commons MyRecyclerView: a plain androidx RecyclerView.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Paging at either end of the list.
    /** Called when a scroll reaches the top (back) or the bottom (forward) of the list. */
    public interface EndlessScrollListener {
        void shiftWindowBack();

        void shiftWindowForward();
    }

    private EndlessScrollListener endlessScrollListener;
    private boolean wasAtTop;
    private boolean wasAtBottom;

    public void setEndlessScrollListener(EndlessScrollListener listener) {
        endlessScrollListener = listener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        boolean atTop = !canScrollVertically(-1);
        boolean atBottom = !canScrollVertically(1);
        if (endlessScrollListener != null) {
            // Each end fires once when it is reached, not on every scroll step there.
            if (dy < 0 && atTop && !wasAtTop) {
                endlessScrollListener.shiftWindowBack();
            } else if (dy > 0 && atBottom && !wasAtBottom) {
                endlessScrollListener.shiftWindowForward();
            }
        }
        wasAtTop = atTop;
        wasAtBottom = atBottom;
    }
}
