package com.raldazo.schedulecalendar;

/**
 * Declares no members of its own; all behaviour comes from AbstractResolvableFuture.
 */
public abstract class AbstractFutureBase extends androidx.concurrent.futures.AbstractResolvableFuture {
}
