package com.raldazo.schedulecalendar

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import java.io.File
import java.util.concurrent.CountDownLatch

// The owners that the branches of ActionDispatcher act on, with the members those branches use.

/** The owner of a shown dialog, which keeps it to close it later. */
open class DialogHolder {
    var dialog: AlertDialog? = null
}

/** Once the dialog is closed, its owner lets go of it. */
class DismissHandler(private val holder: DialogHolder) : DialogInterface.OnDismissListener {
    /**
     * Dropping the reference keeps a closed dialog from being held or dismissed again through its
     * owner.
     */
    override fun onDismiss(dialog: DialogInterface) {
        holder.dialog = null
    }
}

/** A dialog with a search field: the shown dialog (third) and its views (fourth). */
class SearchDialogHolder(val fourth: SearchDialogViews) {
    var third: AlertDialog? = null
}

/** The views of a search dialog. */
class SearchDialogViews(val searchField: View)

/** An open edit of a disk cache entry, guarded by its cache (owner); a failed write detaches it. */
class CacheEditor(val owner: Any) {
    /**
     * Only detach() sets this flag, and nothing shown clears it.
     */
    var detached = false
        private set

    fun detach() {
        detached = true
    }
}

/** A disk cache that remembers that a write to its journal failed. */
class DiskCache {
    /**
     * Volatile, so a failure recorded on one thread is seen by the others without a lock.
     */
    @Volatile
    var hasWriteErrors = false
}

object ByteUtils {
    /**
     * A single shared empty array; with length 0 it has no contents that could be changed.
     */
    @JvmField
    val EMPTY_BYTES = ByteArray(0)
}

/** The description of a structure: its name, and the names and descriptions of its elements. */
class DescriptorNode(private val serialName: String, val elementNames: List<String>, private val elements: List<DescriptorNode>) {
    /**
     * An index outside elements throws IndexOutOfBoundsException.
     */
    fun elementAt(index: Int) = elements[index]

    fun name() = serialName
}

/** A caller waiting to be resumed with a value. */
class CancellableHandle {
    /**
     * The latch counts down once: the first resumeWith releases all waiters, and later calls only
     * replace value.
     */
    private val resumed = CountDownLatch(1)
    @Volatile
    var value: Any? = null
        private set

    fun resumeWith(result: Any?) {
        // value is written before the countdown, so an await that has been released always sees
        // it.
        value = result
        resumed.countDown()
    }

    /** Waits until resumed and gives the value. */
    fun await(): Any? {
        resumed.await()
        return value
    }
}

/** Told when a piece of work is done. */
fun interface CompletionListener {
    fun onDone()
}

/**
 * A store kept in one file. Only one store at a time may use a file (activeFiles, under LOCK); when
 * a store closes with an error, its events receive it.
 */
class ReceivedStateStore(private val file: File) {
    val events = StoreEvents()

    fun file() = file

    companion object {
        @JvmField
        val LOCK = Any()

        /**
         * This is a plain HashSet, so every read and write must hold LOCK.
         */
        @JvmField
        val activeFiles = HashSet<String>()
    }

    /** What the store holds: nothing read yet, the data, a failed read, or closed (DataStore's State). */
    val setReducer = kotlinx.coroutines.flow.MutableStateFlow<StoreState>(InitialState)

    /** Reads the file into the state; a failed read is kept as the state. */
    suspend fun awaitState() {
        // A missing file reads as null data rather than as an error. Only an IOException becomes
        // the failure state.
        setReducer.value = try {
            EmptyState(if (file.exists()) file.readBytes() else null)
        } catch (e: java.io.IOException) {
            ActiveState(e)
        }
    }

    /** Answers an update with the data held, reading it first if needed. */
    suspend fun handleAction(action: StoreActionData) {
        // The file is read again unless data is already held, so a failed state gets a fresh read
        // before the update is answered.
        if (setReducer.value !is EmptyState) awaitState()
        when (val state = setReducer.value) {
            is EmptyState -> action.stateFlow.complete(state.value)
            is ActiveState -> action.stateFlow.completeExceptionally(state.error)
            is FinalState -> action.stateFlow.completeExceptionally(state.error)
            else -> Unit
        }
    }
}

/** The events of a store, latest last. */
class StoreEvents {
    val received = ArrayList<Any>()

    fun emit(event: Any) {
        // Adds synchronise on the list itself, so readers of received must take the same lock.
        synchronized(received) { received.add(event) }
    }
}

/** A store closed with this error. */
class ErrorEvent(val error: Throwable)
