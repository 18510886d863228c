/*
 * Callbacks for a paged view: scroll progress, scroll state changes and the newly selected page.
 */
package com.raldazo.schedulecalendar;

public interface PageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageScrollStateChanged(int state);

    void onPageSelected(int position);
}
