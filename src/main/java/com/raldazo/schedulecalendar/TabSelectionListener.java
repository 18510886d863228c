/*
 * Tab listener that turns the selected tab's position into the current page of a pager; mode
 * decides how owner is read. Mode 0 uses the ViewPager2 in an EventItemBinder's viewPager field,
 * mode 1 treats owner as a ViewPager, and any other mode treats it as a ViewPager2. Reselect and
 * unselect do nothing in every mode.
 */
package com.raldazo.schedulecalendar;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.Tab;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener
{
    public final int mode;
    /**
     * Typed as Object so one class serves every mode. Selecting a tab throws ClassCastException if
     * owner does not match the type its mode expects.
     */
    public final Object owner;

    public TabSelectionListener(final Object owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    private final void onTabUnselectedB(final Tab tab) {
    }

    private final void onTabReselectedA(final Tab tab) {
    }

    /**
     * Casts twice: owner must be an EventItemBinder, and its viewPager field must be a ViewPager2.
     */
    private final void onTabSelectedA(final Tab tab) {
        ((ViewPager2)((EventItemBinder)this.owner).viewPager).setCurrentItem(tab.getPosition());
    }

    private final void onTabReselectedB(final Tab tab) {
    }

    private final void onTabSelectedB(final Tab tab) {
        final int position = tab.getPosition();
        ((ViewPager)this.owner).setCurrentItem(position);
    }

    private final void onTabUnselectedA(final Tab tab) {
    }
    
    @Override
    public final void onTabReselected(final Tab tab) {
        switch (this.mode) {
            default: {
                this.onTabReselectedB(tab);
                break;
            }
            case 0: {
                this.onTabReselectedA(tab);
                break;
            }
        }
    }
    
    @Override
    public final void onTabSelected(final Tab tab) {
        switch (this.mode) {
            default: {
                // In the default mode the tab position goes straight to setCurrentItem on the ViewPager2 held
                // as owner.
                final int position = tab.getPosition();
                final ViewPager2 viewPager2 = (ViewPager2)this.owner;
                viewPager2.setCurrentItem(position);
                break;
            }
            case 0: {
                this.onTabSelectedA(tab);
                break;
            }
            case 1: {
                this.onTabSelectedB(tab);
                break;
            }
        }
    }
    
    @Override
    public final void onTabUnselected(final Tab tab) {
        switch (this.mode) {
            default: {
                this.onTabUnselectedB(tab);
                break;
            }
            case 0: {
                this.onTabUnselectedA(tab);
                break;
            }
        }
    }
}
