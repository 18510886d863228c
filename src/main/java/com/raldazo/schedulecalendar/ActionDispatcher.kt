/*
 * Routes one callback, used both as a one-argument function and as a LiveData observer, to one of
 * many actions chosen by index. Each branch casts target and value to the types it needs, so an
 * index paired with the wrong target or value type fails at the cast. Most dialog branches store
 * the shown AlertDialog on a holder, and other branches update colors, menus, themes, caches or
 * file tracking. Kinds 0, 18 and 25 return a computed value, and every other branch returns Unit.
 */
package com.raldazo.schedulecalendar

import kotlin.jvm.internal.Lambda
import android.content.Intent
import android.util.Log
import android.widget.Toast

import com.raldazo.schedulecalendar.models.DayMonthly
import com.raldazo.schedulecalendar.models.EventType
import com.raldazo.schedulecalendar.models.ThemeData
import com.raldazo.schedulecalendar.postcall.fragment.MonthPostCallFragment
import com.raldazo.schedulecalendar.ui.activity.DetailsActivity
import com.raldazo.schedulecalendar.ui.activity.MainActivity
import com.raldazo.schedulecalendar.ui.activity.ThemeActivity
import com.raldazo.schedulecalendar.ui.activity.intro.LanguageActivity
import com.raldazo.schedulecalendar.ui.fragments.DailyPageFragment
import com.raldazo.schedulecalendar.ui.fragments.MonthPageFragment
import com.raldazo.schedulecalendar.ui.fragments.WeekPageFragment
import com.google.android.material.textfield.TextInputEditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import kotlin.text.MatchResult
// Owner types of the branches, by the names the branches give them.
import com.raldazo.schedulecalendar.DialogHolder
import com.raldazo.schedulecalendar.SearchDialogHolder
import com.raldazo.schedulecalendar.SearchDialogViews

import java.io.IOException
import java.util.ArrayList

import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import kotlin.jvm.internal.Intrinsics
import android.app.Activity

/**
 * Star-projected so that kind 0 can compare a value by identity against any collection without
 * knowing its element type.
 */
private typealias BaseCollection = kotlin.collections.AbstractCollection<*>

/**
 * Both properties are fixed at construction, so an instance always runs the same branch against
 * the same target.
 */
class ActionDispatcher(
    val target: Any?,
    val index: Int
) : Lambda<Any?>(1), Function1<Any?, Any?>, Observer<Any?>
{
    override fun invoke(value: Any?): Any? {
        when (index) {
            // Builds the text for one element of a collection: the collection itself prints as
            // "(this Collection)" rather than recursing, and a null element prints "null" through
            // Kotlin's nullable toString.
            0 -> return if (value === (target as BaseCollection)) "(this Collection)" else value.toString()
            1 -> {
                // Any boxed number is accepted here, and toInt truncates, so 2.9 reaches the
                // callback as 2.
                val it = (value as Number).toInt()
                (target as SelectionCallback).invoke(it)
                return Unit
            }
            2 -> {
                // Kinds 2, 3, 6, 20, 21 and 27 only store the dialog on their holder. A null value
                // throws at this cast.
                val alertDialog = value as AlertDialog
                Intrinsics.checkNotNullParameter(alertDialog, "alertDialog")
                (target as DialogHolder).dialog = alertDialog
                return Unit
            }
            3 -> {
                val alertDialog = value as AlertDialog
                Intrinsics.checkNotNullParameter(alertDialog, "alertDialog")
                (target as DialogHolder).dialog = alertDialog
                return Unit
            }
            4 -> {
                val alertDialog = value as AlertDialog
                Intrinsics.checkNotNullParameter(alertDialog, "alertDialog")
                val g = target as SearchDialogHolder
                g.third = alertDialog
                val tilSearchEvent2 =
                    (g.fourth as SearchDialogViews).searchField as TextInputEditText
                val window2 = alertDialog.window!!
                // Soft input mode 5 is applied to the dialog's window, and window!! throws if the
                // dialog has none.
                window2.setSoftInputMode(5)
                tilSearchEvent2.requestFocus()
                ThemeUtils.postToView(tilSearchEvent2, ViewTask(tilSearchEvent2, 0))
                return Unit
            }
            5 -> {
                val it = value as ArrayList<*>
                Intrinsics.checkNotNullParameter(it, "it")
                // Each event type's color is written into the daily page's color map under its id.
                // An empty list changes nothing, a null id throws at !!, and a non-EventType item
                // throws ClassCastException.
                val destination = ArrayList<Any?>(CollectionUtils.sizeOrDefault(it))
                for (item in it) {
                    val eventType = item as EventType
                    (target as DailyPageFragment).colorMap.setColor(
                        eventType.getId()!!, eventType.getColor()
                    )
                    destination.add(Unit)
                }
                return Unit
            }
            6 -> {
                val alertDialog = value as AlertDialog
                Intrinsics.checkNotNullParameter(alertDialog, "alertDialog")
                (target as DialogHolder).dialog = alertDialog
                return Unit
            }
            7 -> {
                val it = (value as Number).toInt()
                // The selected index goes into an IndexedTask of kind 2 bound to the
                // DetailsActivity, and that task is handed to UiThreadHelper.runInBackground.
                UiThreadHelper.runInBackground(IndexedTask(it, 2, target as DetailsActivity))
                return Unit
            }
            8 -> {
                val it = value as IOException
                Intrinsics.checkNotNullParameter(it, "it")
                // The detach runs while holding the monitor of the editor's owner, so it cannot
                // interleave with other code synchronized on that owner.
                synchronized(((target as CacheEditor).owner)) {
                    target.detach()
                }
                return Unit
            }
            9 -> {
                val it = value as IOException
                Intrinsics.checkNotNullParameter(it, "it")
                val a = ByteUtils.EMPTY_BYTES
                (target as DiskCache).hasWriteErrors = true
                return Unit
            }
            10 -> {
                val alertDialog = value as AlertDialog
                Intrinsics.checkNotNullParameter(alertDialog, "alertDialog")
                val g = target as DialogHolder
                g.dialog = alertDialog
                val window = alertDialog.window!!
                // Unlike kind 4, this branch sets soft input mode 3 and installs a DismissHandler
                // bound to the same holder, which reacts when the dialog is dismissed.
                window.setSoftInputMode(3)
                alertDialog.setOnDismissListener(DismissHandler(g))
                return Unit
            }
            11 -> {
                val it = value
                // The value must be a boxed Int. A Long such as 5L throws ClassCastException at
                // the cast below, unlike the Number-based kinds 1, 7, 12, 18 and 26.
                Intrinsics.checkNotNullParameter(it, "it")
                (target as Function1<Any?, Any?>).invoke(value as Int)
                return Unit
            }
            12 -> {
                val it = (value as Number).toInt()
                val g = target as LanguageActivity
                // selectedIndex is stored first and then read back. The done button gets
                // visibility 4 while it is -1, and 0 for any real choice.
                g.selectedIndex = it
                g.getBinding().doneButton.setVisibility(
                    if (g.selectedIndex == -1) 4 else 0
                )
                return Unit
            }
            13 -> {
                val it = value as ArrayList<*>
                Intrinsics.checkNotNullParameter(it, "it")
                val param1 = it.size
                val g = target as MainActivity
                var main = true
                // Menu items hide only when the list has at most one entry and some ids are
                // selected. Size 1 with selected ids gives false, size 0 with none selected gives
                // true, and size 3 always gives true.
                if (
                    (param1 <= 1) &&
                    !SyncHelper.getConfig(g).getSelectedIds().isEmpty()
                ) main = false
                if (main != g.showMenuItems) {
                    g.showMenuItems = main
                    Log.e("onResumeTTG", "1 refreshMenuItems ")
                    g.refreshMenuItems()
                }
                return Unit
            }
            14 -> {
                val dayMonthly = value as DayMonthly
                Intrinsics.checkNotNullParameter(dayMonthly, "it")
                val next = (target as MonthPageFragment).activity
                // Throws ClassCastException if the fragment's activity is not a MainActivity, and
                // NullPointerException if the fragment is detached and its activity is null.
                val mainActivity = next as MainActivity
                val dayCode = dayMonthly.getCode()
                Intrinsics.checkNotNullParameter(dayCode, "dayCode")
                // The day code is parsed as YYYYMMdd in UTC. A code in any other shape makes
                // parseDateTime throw IllegalArgumentException.
                val dateTime = DateTimeFormat.forPattern("YYYYMMdd").withZone(DateTimeZone.UTC)
                    .parseDateTime(dayCode)
                return Unit
            }
            15 -> {
                val dayMonthly = value as DayMonthly
                Intrinsics.checkNotNullParameter(dayMonthly, "it")
                dayMonthly.getCode()
                val g = target as MonthPostCallFragment
                (g.requireActivity().application as MyApplication).setCurrentActivity(g.requireActivity())
                // The fragment's activity is registered as current on MyApplication before
                // MainActivity starts. The extras carry the fragment's dayCode and view_to_open 7,
                // and requireActivity throws IllegalStateException if the fragment is detached.
                val intent = Intent(g.requireActivity(), MainActivity::class.java)
                g.startActivity(
                    intent.putExtra("day_code", g.dayCode).putExtra("view_to_open", 7)
                )
                return Unit
            }
            16 -> {
                val it = value as ArrayList<*>
                Intrinsics.checkNotNullParameter(it, "it")
                val g = target as CalendarController
                g.items = it
                g.refresh(true)
                return Unit
            }
            17 -> {
                val alertDialog = value as AlertDialog
                Intrinsics.checkNotNullParameter(alertDialog, "alertDialog")
                val g = target as DialogHolder
                return Unit
            }
            18 -> {
                val it = (value as Number).toInt()
                val g = target as DescriptorNode
                // Builds "name: kind" text for one element. For example, index 1 named start gives
                // "start: " followed by elementAt(1).name(). An index past elementNames throws an
                // index exception.
                val name = g.elementNames[it]
                return "$name: ${g.elementAt(it).name()}"
            }
            19 -> {
                (target as CancellableHandle).resumeWith(Unit)
                return Unit
            }
            20 -> {
                val alertDialog = value as AlertDialog
                Intrinsics.checkNotNullParameter(alertDialog, "alertDialog")
                (target as RadioSelectionDialog).dialog = alertDialog
                return Unit
            }
            21 -> {
                val alertDialog = value as AlertDialog
                Intrinsics.checkNotNullParameter(alertDialog, "alertDialog")
                (target as ShareDialog).dialog = alertDialog
                return Unit
            }
            22 -> {
                val alertDialog = value as AlertDialog
                Intrinsics.checkNotNullParameter(alertDialog, "alertDialog")
                val g = target as RadioGroupHolder
                return Unit
            }
            23 -> {
                (target as CompletionListener).onDone()
                return Unit
            }
            24 -> {
                // A null throwable means completion without error: no ErrorEvent is emitted, but
                // the file still leaves the active set.
                val param2 = value as Throwable?
                if (param2 != null) {
                    (target as ReceivedStateStore).events.emit(ErrorEvent(param2))
                }
                val lock = ReceivedStateStore.LOCK
                val g = target as ReceivedStateStore
                // activeFiles belongs to the class rather than to one store, so removal by
                // absolute path happens under the class-wide LOCK.
                synchronized(lock) {
                    ReceivedStateStore.activeFiles.remove(g.file().absolutePath)
                }
                return Unit
            }
            25 -> {
                val it = value as MatchResult
                Intrinsics.checkNotNullParameter(it, "it")
                return StringUtilsKt.replaceMatch(target as String, it)
            }
            26 -> {
                val it = (value as Number).toInt()
                val g = target as ThemeActivity
                // Picking a theme color turns off the system theme: the check is hidden and
                // is_using_system_theme is stored as false through apply, which writes
                // asynchronously.
                ViewVisibility.beGone(g.binding().systemThemeCheck)
                SyncHelper.getConfig(g).preferences.edit().putBoolean("is_using_system_theme", false).apply()
                // themeColors[it] throws for an index outside the list. The chosen ThemeData's
                // color becomes the primary color before the theme is resolved.
                SyncHelper.getConfig(g).setPrimaryColor((g.themeColors[it] as ThemeData).themeColor)
                // setTheme runs before refreshUi so that the refreshed views use the newly
                // resolved theme. RESULT_OK then tells the caller that the theme changed.
                g.setTheme(ThemeResolver.resolveTheme(g, 3))
                g.refreshUi()
                g.setResult(Activity.RESULT_OK)
                Toast.makeText(g, g.getString(R.string.theme_applied), Toast.LENGTH_SHORT).show()
                return Unit
            }
            27 -> {
                val alertDialog = value as AlertDialog
                Intrinsics.checkNotNullParameter(alertDialog, "alertDialog")
                (target as DialogHolder).dialog = alertDialog
                return Unit
            }
            else -> {
                // Every index not matched above, including negatives and values over 27, lands
                // here and colors the week page's map the same way kind 5 colors the daily page's
                // map.
                val it = value as ArrayList<*>
                Intrinsics.checkNotNullParameter(it, "it")
                val destination = ArrayList<Any?>(CollectionUtils.sizeOrDefault(it))
                for (item in it) {
                    val eventType = item as EventType
                    (target as WeekPageFragment).colorMap.setColor(
                        eventType.getId()!!, eventType.getColor()
                    )
                    destination.add(Unit)
                }
                return Unit
            }
        }
    }

    /** As an observer of LiveData (kind 13 watches the synced calendars). */
    override fun onChanged(value: Any?) {
        invoke(value)
    }
}
