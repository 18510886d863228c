package com.raldazo.schedulecalendar;

import android.graphics.Bitmap;

/**
 * Pooled key made of a size and a config; offer() returns it to its pool so it can be reused.
 */
public final class BitmapCacheKey implements Poolable
{
    public int size;
    public Bitmap.Config config;
    public final KeyPool pool;
    
    public BitmapCacheKey(final KeyPool pool) {
        this.pool = pool;
    }
    
    @Override
    public final void offer() {
        this.pool.offer(this);
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o instanceof BitmapCacheKey && this.size == ((BitmapCacheKey)o).size && ObjectUtils.areEqual((Object)this.config, (Object)((BitmapCacheKey)o).config);
    }
    
    @Override
    public final int hashCode() {
        // Agrees with equals; a null config hashes as 0, so size 4 with a null config gives 124.
        return this.size * 31 + ((this.config != null) ? this.config.hashCode() : 0);
    }
    
    @Override
    public final String toString() {
        return BitmapKeyFormat.format(this.size, this.config);
    }
}
