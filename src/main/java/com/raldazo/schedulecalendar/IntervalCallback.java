package com.raldazo.schedulecalendar;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Receives an interval picked in seconds (DialogActionHandler kind 0 and its pickers). */
public interface IntervalCallback extends Function1<Integer, Unit>, Serializable {
}
