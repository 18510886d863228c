/*
 * Wraps a list of topics and gives it set-like equality that ignores order. Two instances are
 * equal when their sizes match and their distinct elements match. For example, [a, a, b] and [a,
 * b, b] compare equal. hashCode is built from the same set of distinct elements, so equal objects
 * hash alike.
 */
package com.raldazo.schedulecalendar;
import kotlin.jvm.internal.Intrinsics;

import java.util.AbstractCollection;
import java.util.HashSet;
import java.util.List;

public final class TopicList {
    public final AbstractCollection topics;

    public TopicList(List list) {
        Intrinsics.checkNotNullParameter(list, "topics");
        topics = (AbstractCollection) list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicList)) {
            return false;
        }
        AbstractCollection abstractCollection = topics;
        // Comparing sizes first separates lists such as [a, b] and [a, a, b], which the set
        // comparison alone would call equal.
        if (abstractCollection.size() != ((TopicList) obj).topics.size()) {
            return false;
        }
        return new HashSet(abstractCollection).equals(new HashSet(((TopicList) obj).topics));
    }

    @Override
    public final int hashCode() {
        return new HashSet(topics).hashCode();
    }

    @Override
    public final String toString() {
        return "Topics=" + topics;
    }
}
