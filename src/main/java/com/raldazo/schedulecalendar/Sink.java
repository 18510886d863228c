/*
 * Callback for a full clear or for a change at one position.
 */
package com.raldazo.schedulecalendar;

import java.io.Serializable;

public interface Sink {
     void onCleared();
     void onItemChanged(int positionStart, Serializable event);
}
