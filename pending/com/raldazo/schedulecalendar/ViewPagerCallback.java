package com.raldazo.schedulecalendar;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerCallback extends ViewPagerOnPageChangeCallback {

    /**
     * 0 reacts to idle scroll state and to page selection. Any other value only moves focus when a
     * page is selected.
     */
    public final int kind;

    public final ViewPager2 pager;

    public ViewPagerCallback(final ViewPager2 pager, final int kind) {
        this.kind = kind;
        this.pager = pager;
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        switch (kind) {
            case 0:
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    pager.c();
                }
                break;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (kind) {
            case 0:
                ViewPager2 pager = this.pager;
                // Only a real change of position updates the stored index and triggers the
                // follow-up call.
                if (pager.i != position) {
                    pager.i = position;
                    pager.y.A();
                }
                break;
            default:
                ViewPager2 pager1 = this.pager;
                pager1.clearFocus();
                // If focus stays inside the pager after clearing, it is pushed forward.
                if (pager1.hasFocus()) {
                    pager1.o.requestFocus(View.FOCUS_FORWARD);
                }
                break;
        }
    }
}
