/*
 * Holds a string together with a width and height, all set once in the constructor.
 */
package com.raldazo.schedulecalendar;

public final class TextMetric {
    public final float height;
    public final String text;
    public final float width;

    public TextMetric(String text, float width, float height) {
        this.text = text;
        this.height = height;
        this.width = width;
    }
}
