/*
 * A CoroutineContext that also reports a Key through getKey().
 */
package com.raldazo.schedulecalendar;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.coroutines.CoroutineContext;

public interface KeyedItem extends CoroutineContext {
	Key getKey();
}
