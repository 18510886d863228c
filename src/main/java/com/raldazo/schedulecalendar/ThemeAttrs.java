/*
 * Holds a one-element int array of theme attributes as a static constant.
 */
package com.raldazo.schedulecalendar;

public abstract class ThemeAttrs
{
    public static final int[] THEME_ATTRS = { 2130969729 };
}
