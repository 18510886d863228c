/*
 * Holds shadow drawing state: a path, paints, three alpha variants of one shadow colour, and
 * shared stop arrays for three- and four-stop gradients. The second constructor fills the same
 * untyped fields with thread pools, caches and plain numbers, so what each field holds depends on
 * which constructor ran.
 */
package com.raldazo.schedulecalendar;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

import java.util.concurrent.Executors;

public final class ShadowDrawer {
    public static final int[] threeStopColors = new int[3];
    public static final float[] threeStopPositions = {0.0f, 0.5f, 1.0f};
    public static final int[] fourStopColors = new int[4];
    public static final float[] fourStopPositions = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Object path;
    public final Object paint;
    public final Object shadowPaint;
    public final Object cornerPaint;
    public final Object cornerPaintCopy;
    public int shadowAlpha;
    public int shadowRed;
    public int shadowGreen;


    public ShadowDrawer() {
        this.path = new Path();
        this.paint = new Paint();
        this.shadowPaint = new Paint();
        // Opaque black (0xFF000000) is the default shadow colour; the call also sets the shadow
        // paint.
        setShadowColor(-16777216);
        ((Paint) this.paint).setColor(0);
        // Flag 4 is Paint.DITHER_FLAG; the copy below is made after the fill style is set, so it
        // inherits that style.
        this.cornerPaint = new Paint(4);
        ((Paint) this.cornerPaint).setStyle(Paint.Style.FILL);
        this.cornerPaintCopy = new Paint((Paint) this.cornerPaint);
    }

    public void setShadowColor(int color) {
        // The same colour at alpha 68, 20 and 0; only the one at 68 goes to the shadow paint.
        this.shadowAlpha = ColorUtils.setAlphaComponent(color, 68);
        this.shadowRed = ColorUtils.setAlphaComponent(color, 20);
        this.shadowGreen = ColorUtils.setAlphaComponent(color, 0);
        ((Paint) this.shadowPaint).setColor(this.shadowAlpha);
    }

    public ShadowDrawer(DebugLog2 debugLog) {
        // Pool size is the processor count minus one, clamped to 2..4: 8 cores give 4, 2 cores
        // give 2.
        this.shadowPaint = Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), new ThreadFactoryHolder(false));
        this.cornerPaint = Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), new ThreadFactoryHolder(true));
        String defaultName = Defaults.DEFAULT_NAME;
        this.cornerPaintCopy = new ObjectCache();
        this.paint = new LruMap(26);
        this.path = new LruMap(10);
        this.shadowAlpha = 4;
        this.shadowRed = Integer.MAX_VALUE;
        this.shadowGreen = 20;
    }
}
