/*
 * Marker interface that adds nothing to Glide's LifecycleListener callbacks.
 */
package com.raldazo.schedulecalendar;
import com.bumptech.glide.manager.LifecycleListener;

public interface Listener extends LifecycleListener {
}
