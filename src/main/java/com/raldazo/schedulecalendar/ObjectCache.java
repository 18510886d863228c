package com.raldazo.schedulecalendar;

import java.util.concurrent.ConcurrentHashMap;

/** Stands for the library's shared object cache: values by key. */
public final class ObjectCache extends ConcurrentHashMap<Object, Object> {
}
