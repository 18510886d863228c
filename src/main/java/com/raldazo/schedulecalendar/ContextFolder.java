/*
 * Packs nine two-argument steps into one Function2, with op choosing the branch; each takes an
 * accumulator and a coroutine context element, the shape CoroutineContext.fold expects. The steps
 * join elements into a string, merge an element into a context with any ContinuationInterceptor
 * placed last, add with plus, pass a Boolean through, count elements, count or pick
 * ThreadContextElements, and save thread-context values into a ThreadState. One step instead takes
 * a queued DataStore message and a cause and fails the caller's pending deferred. The constants
 * carry no mutable state, but op 8 mutates the ThreadState accumulator in place.
 */
package com.raldazo.schedulecalendar;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.ThreadContextElement;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ContextFolder extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final ContextFolder TO_STRING = new ContextFolder(2, 0);
    public static final ContextFolder ELEMENT_MERGE = new ContextFolder(2, 1);
    public static final ContextFolder PLUS = new ContextFolder(2, 2);
    public static final ContextFolder BOOLEAN_PASS = new ContextFolder(2, 3);
    public static final ContextFolder INCREMENT = new ContextFolder(2, 4);
    public static final ContextFolder CANCEL_SCOPE = new ContextFolder(2, 5);
    public static final ContextFolder SELECT_INTEGER = new ContextFolder(2, 6);
    public static final ContextFolder SELECT_SCOPE = new ContextFolder(2, 7);
    public static final ContextFolder APPEND_ARRAY = new ContextFolder(2, 8);
    /**
     * Values above 8 fall to the default branch, which behaves like op 2.
     */
    public final int op;

    /**
     * arity goes to Lambda; every constant here uses 2.
     */
    public ContextFolder(int arity, int op) {
        super(arity);
        this.op = op;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (op) {
            case 0: {
                String acc = (String) obj;
                Element element = (Element) obj2;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // The first element gets no leading separator: "" with A gives "A", then "A" with
                // B gives "A, B".
                if (acc.length() == 0) {
                    return element.toString();
                }
                return acc + ", " + element;
            }
            case 1: {
                CoroutineContext acc = (CoroutineContext) obj;
                Element element = (Element) obj2;
                CoroutineContext result = element;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(result, "element");
                // Removing the element's own key first makes an existing element with that key be
                // replaced, not duplicated.
                CoroutineContext remaining = acc.minusKey(element.getKey());
                EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
                // If nothing else remains, the element alone is the result.
                if (remaining != emptyContext) {
                    // If a ContinuationInterceptor exists, it is pulled out and always
                    // becomes the last element of the outer CombinedContext, whatever element is
                    // being added.
                    Element contextElement = remaining.get(ContinuationInterceptor.Key);
                    if (contextElement == null) {
                        result = new CombinedContext(remaining, element);
                    } else {
                        CoroutineContext rest = remaining.minusKey(ContinuationInterceptor.Key);
                        if (rest == emptyContext) {
                            result = new CombinedContext(result, contextElement);
                        } else {
                            // Example: acc of Job and Dispatcher plus element Name leaves rest
                            // Job, giving ((Job, Name), Dispatcher).
                            result = new CombinedContext(new CombinedContext(rest, element), contextElement);
                        }
                    }
                }
                return result;
            }
            case 2:
                return ((CoroutineContext) obj).plus((Element) obj2);
            case 3: {
                Boolean bool = (Boolean) obj;
                // The unboxed value is discarded; this only fails on a null accumulator, and the
                // element never affects the result.
                bool.booleanValue();
                Element element = (Element) obj2;
                return bool;
            }
            case 4:
                // Adds one per element, so folding from 0 over three elements yields 3.
                return Integer.valueOf(((Number) obj).intValue() + 1);
            case 5: {
                StoreAction msg = (StoreAction) obj;
                Throwable th = (Throwable) obj2;
                Intrinsics.checkNotNullParameter(msg, "msg");
                // Messages of any other StoreAction type are ignored.
                if (msg instanceof StoreActionData) {
                    StoreActionData storeActionData = (StoreActionData) msg;
                    // A null cause is replaced so the deferred is always completed exceptionally,
                    // never left pending.
                    Throwable cause = th == null
                            ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                            : th;
                    storeActionData.stateFlow.completeExceptionally(cause);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // The accumulator is a count or a single element: from 0, the first
                // ThreadContextElement replaces it, a second turns it into 2 (a non-Integer counts
                // as 1), a third gives 3, and with none it stays 0.
                Object acc = obj;
                Element element = (Element) obj2;
                if (element instanceof ThreadContextElement) {
                    Integer count;
                    if (acc instanceof Integer) {
                        count = (Integer) acc;
                    } else {
                        count = null;
                    }
                    int countValue;
                    if (count != null) {
                        countValue = count;
                    } else {
                        countValue = 1;
                    }
                    if (countValue == 0) {
                        acc = element;
                    } else {
                        acc = Integer.valueOf(countValue + 1);
                    }
                }
                return acc;
            }
            case 7: {
                ThreadContextElement acc = (ThreadContextElement) obj;
                Element element = (Element) obj2;
                // Keeps the first ThreadContextElement seen and ignores later ones. A null result means
                // none was found.
                if (acc == null) {
                    if (element instanceof ThreadContextElement) {
                        acc = (ThreadContextElement) element;
                    } else {
                        acc = null;
                    }
                }
                return acc;
            }
            case 8: {
                ThreadState acc = (ThreadState) obj;
                Element element = (Element) obj2;
                if (element instanceof ThreadContextElement) {
                    ThreadContextElement indexedElement = (ThreadContextElement) element;
                    // updateThreadContext installs the element's value and returns the previous
                    // one, kept here for a later restore.
                    Object restored = indexedElement.updateThreadContext(acc.context);
                    int size = acc.size;
                    // values and elements must be sized for every ThreadContextElement in the
                    // context, or the index overflows; slot i of each array pairs up.
                    acc.values[size] = restored;
                    acc.size = size + 1;
                    acc.elements[size] = indexedElement;
                }
                return acc;
            }
            default:
                return ((CoroutineContext) obj).plus((Element) obj2);
        }
    }

    /** A message queued for a DataStore (its Message class is internal to androidx.datastore). */
    public static class StoreAction {
    }

    /** An update whose caller waits on stateFlow for the outcome. */
    public static final class StoreActionData extends StoreAction {
        /**
         * Completed exceptionally by op 5 when the update cannot finish.
         */
        public CompletableDeferred<Object> stateFlow;
    }

    /** The thread-context values saved by case 8, one per element (kotlinx's ThreadState is internal). */
    public static final class ThreadState {
        /**
         * Passed to each element's updateThreadContext by op 8.
         */
        public CoroutineContext context;
        public Object[] values;
        public ThreadContextElement[] elements;
        /**
         * Count of filled slots, which is also the next free index.
         */
        public int size;
    }
}
