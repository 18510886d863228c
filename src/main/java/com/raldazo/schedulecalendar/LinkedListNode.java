/*
 * Node of a lock-free doubly linked list whose _next and _prev links are read and swapped
 * atomically through field updaters. A link holding AppUtils.sentinel reads as no successor, the
 * same as a null link. remove() splices the node out by pointing its nearest live neighbours at
 * each other, and subclasses decide through isRemoved() which nodes count as gone.
 */
package com.raldazo.schedulecalendar;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.internal.Intrinsics;

public abstract class LinkedListNode {
	public static final AtomicReferenceFieldUpdater nextUpdater;
	public static final AtomicReferenceFieldUpdater prevUpdater;
	private volatile Object _next;
	private volatile Object _prev;

	/**
	 * lazySet is an ordered store that other threads may see late, and it is cheaper than a
	 * volatile write.
	 */
	public final void clearPrev() {
		prevUpdater.lazySet(this, null);
	}

	public abstract boolean isRemoved();

	public final LinkedListNode getNext() {
		Object next = nextUpdater.get(this);
		LinkedListNode node;
		if (next == AppUtils.sentinel) {
			node = null;
		} else {
			node = (LinkedListNode) next;
		}

		return node;
	}

	// Unlinks this node by joining its nearest live neighbours, retrying while they change.
	public final void remove() {
		// A node with no successor, such as a new one whose _next is still null, is left alone.
		if (this.getNext() == null) {
			return;
		}
		retry:
		while (true) {
			LinkedListNode prev = (LinkedListNode) prevUpdater.get(this);

			// Walks back over removed predecessors and forward over removed successors, stopping
			// at the last node if every node after it is removed.
			while (prev != null && prev.isRemoved()) {
				prev = (LinkedListNode) prevUpdater.get(prev);
			}

			LinkedListNode next = this.getNext();
			Intrinsics.checkNotNull(next);

			while (next.isRemoved()) {
				LinkedListNode following = next.getNext();
				if (following == null) {
					break;
				}

				next = following;
			}

			while (true) {
				Object current = prevUpdater.get(next);
				// A successor with no back link keeps null; otherwise it is pointed at the live
				// predecessor.
				LinkedListNode newPrev = (LinkedListNode) current == null ? null : prev;

				do {
					if (prevUpdater.compareAndSet(next, current, newPrev)) {
						if (prev != null) {
							nextUpdater.set(prev, next);
						}

						// If a neighbour was removed during the splice, the new links may skip a
						// live node, so the whole splice restarts.
						if (next.isRemoved() && next.getNext() != null || prev != null && prev.isRemoved()) {
							continue retry;
						}

						return;
					}
				} while (prevUpdater.get(next) == current);
			}
		}
	}

	static {
		// The updaters bind to the fields by name, so renaming _next or _prev makes class
		// initialisation fail.
		AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(LinkedListNode.class, Object.class, "_next");

		nextUpdater = updater;
		updater = AtomicReferenceFieldUpdater.newUpdater(LinkedListNode.class, Object.class, "_prev");

		prevUpdater = updater;
	}

	public LinkedListNode(LinkedListNode prev) {
		super();
		this._prev = prev;
	}
}
