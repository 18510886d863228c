/*
 * Holds two fixed integer tables exposed as public static arrays; LAYOUT_ATTRS has thirteen
 * consecutive ascending entries and SINGLE_ATTR has one.
 */
package com.raldazo.schedulecalendar;

public abstract class ResourceIds {

    public static final int[] LAYOUT_ATTRS = new int[] {
            2130969676,
            2130969677,
            2130969678,
            2130969679,
            2130969680,
            2130969681,
            2130969682,
            2130969683,
            2130969684,
            2130969685,
            2130969686,
            2130969687,
            2130969688,
    };

    public static final int[] SINGLE_ATTR = new int[] { 2130968963 };
}
