package com.raldazo.schedulecalendar;

/**
 * Exposes a Key on top of what KeyedBase declares.
 */
public interface KeyedItem extends KeyedBase {
	Key getKey();
}
