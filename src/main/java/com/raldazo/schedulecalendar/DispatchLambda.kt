/*
 * Runs one of many unrelated no-argument actions, chosen by an integer id, on a single captured
 * target, so one class can stand in for many callbacks. invoke casts target to the type its branch
 * expects. It then does one of three things: performs a side effect and returns Unit, returns a
 * computed object (a Provider value, a SQLite helper, a WindowManager, a certificate list or a
 * buffered sink), or inflates an activity layout and builds a view binding from it. The binding
 * branches share one pattern: required children are looked up in a fixed order while a running id
 * records the lookup in progress, and the first absent child aborts with a NullPointerException
 * naming that id. Branch 19, reached through the secondary constructor, forwards to another
 * action. Branch 20 shares a process-wide set of file paths guarded by one lock.
 */
package com.raldazo.schedulecalendar

import kotlin.jvm.internal.Lambda
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.raldazo.schedulecalendar.interfaces.EventTypesDao
import com.raldazo.schedulecalendar.models.CalDAVCalendar
import com.raldazo.schedulecalendar.models.EventType
import com.raldazo.schedulecalendar.ui.activity.MapActivity
import com.raldazo.schedulecalendar.ui.activity.SearchActivity
import com.raldazo.schedulecalendar.ui.activity.SettingActivity
import com.raldazo.schedulecalendar.ui.activity.ThemeActivity
import com.raldazo.schedulecalendar.ui.activity.intro.LanguageActivity
import com.raldazo.schedulecalendar.ui.activity.intro.PermissionActivity
import com.raldazo.schedulecalendar.ui.activity.intro.WelcomeActivity
import com.raldazo.schedulecalendar.ui.fragments.DailyFragment
import com.raldazo.schedulecalendar.ui.fragments.WeekFragment
import com.raldazo.schedulecalendar.views.MonthView
import com.raldazo.schedulecalendar.views.MonthViewWrapper
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.simplemobiletools.commons.views.MyCompatRadioButton
import com.simplemobiletools.commons.views.MyEditText
import com.simplemobiletools.commons.views.MyMaterialSwitch
import com.simplemobiletools.commons.views.MyRecyclerView
import com.simplemobiletools.commons.views.MyTextView
import java.io.File
import java.security.cert.X509Certificate
import javax.inject.Provider
import okhttp3.Connection
import okio.Sink
import okio.buffer
import androidx.viewbinding.ViewBindings

// Bundles several no-argument actions; the id selects which one runs on the captured target.
class DispatchLambda(
    @JvmField val target: Any?,
    @JvmField val id: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Wraps another no-argument action so that invoking this one forwards to it through branch 19.
     * The cast requires the action to also be a Lambda; any other implementation throws
     * ClassCastException here.
     */
    constructor(action: Function0<Any?>) : this(action as Lambda<*>, 19)

    /**
     * Has no bounds check on id. Ids 0 to 14 and 16 to 23 have their own branches, and every other
     * value, including 15 and negative ids, falls into the else branch, which needs a
     * WelcomeActivity target. A target of the wrong type fails at the branch's first cast, before
     * any work is done, so a mismatched id and target pair surfaces as a cast failure rather than
     * as wrong output.
     */
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val editText = target as EditText
                // Puts the cursor after the last character: for the text "abc" the selection
                // becomes index 3, and an empty field gets index 0.
                editText.setSelection(editText.text.toString().length)
                return Unit
            }
            // Returns whatever the injected Provider supplies; whether that is a fresh or a shared
            // instance is up to the provider.
            1 -> return (target as Provider<*>).get()
            2 -> {
                // Calls SyncHelper.runSync directly with the captured context and returns Unit, so
                // any result of the sync is not passed back to the caller.
                SyncHelper.runSync(target as Context)
                return Unit
            }
            // Looks up the window service through the view's own context; the cast to
            // WindowManager throws if the lookup yields anything else.
            3 -> return (target as View).context.getSystemService("window") as WindowManager
            4 -> {
                val fragment = target as HeaderLabelHost
                // A width of 0 usually means the label has not been measured yet, so its layout
                // width is then left as it was. Otherwise the current pixel width is copied into
                // layoutParams, fixing the label at that size; a label measured at 240 px gets
                // layoutParams.width = 240. A positioning rule is then removed, which requires
                // RelativeLayout.LayoutParams, or the cast throws ClassCastException.
                if (fragment.binding.headerLabel.width != 0) {
                    fragment.binding.headerLabel.layoutParams.width = fragment.binding.headerLabel.width
                }
                (fragment.binding.headerLabel.layoutParams as RelativeLayout.LayoutParams).removeRule(16)
                return Unit
            }
            5 -> {
                val holder: WeekLabelHolder = target as WeekLabelHolder
                val height = (holder.container as ConstraintLayout).height
                val minHeight = (holder.weekEventLabel as AppCompatTextView).minHeight
                val loutTextHeight = (holder.loutText as LinearLayout).height
                // Only logs the three sizes at error level under the tag WeekTagheight; nothing is
                // changed. Each view must still be of its cast type even though only size fields
                // are read.
                Log.e("WeekTagheight", "height-> " + height + " weekEventLabel " + minHeight + " loutText " + loutTextHeight)
                return Unit
            }
            6 -> {
                val holder = target as EventViewHolder
                // Copies heightSource's current height into the label's layoutParams. Before the
                // source has been laid out that height is 0, which collapses the label, and the
                // new value takes effect only at the next layout pass.
                holder.labelView.layoutParams.height = holder.heightSource.height
                return Unit
            }
            7 -> {
                val config: DatabaseConfig = target as DatabaseConfig
                val helper: SupportSQLiteOpenHelper
                // With a non-null name and inMemory set, the configuration also asks for the
                // no-backup directory; in every other case, including a null name, the plain
                // configuration is built. The name, null or not, is passed to the builder either
                // way.
                if (config.name != null && config.inMemory) {
                    helper = FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(config.callback).noBackupDirectory(true).build())
                }
                else {
                    helper = FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(config.callback).build())
                }
                // Write-ahead logging is applied before the helper is returned, so callers receive
                // it configured; this branch does not open the database itself.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLogging)
                return helper
            }
            8 -> {
                // Inflates with a null parent and attachToRoot false, so the root's own layout
                // attributes are not resolved against any container here.
                val view = (target as LanguageActivity).layoutInflater.inflate(R.layout.activity_language, null, false)
                // missingId always holds the id of the lookup about to run. A lookup that finds
                // nothing leaves the run block early, and the throw after the block reports that
                // id. For example, if frameNative and icBack exist but icDone does not, the
                // message names R.id.icDone.
                var missingId = R.id.frameNative
                run {
                    val frameNative = ViewBindings.findChildViewById(view, R.id.frameNative) as FrameLayout? ?: return@run
                    missingId = R.id.icBack
                    val icBack = ViewBindings.findChildViewById(view, R.id.icBack) as AppCompatImageView? ?: return@run
                    missingId = R.id.icDone
                    val icDone = ViewBindings.findChildViewById(view, R.id.icDone) as AppCompatImageView? ?: return@run
                    missingId = R.id.loutAds
                    // The ads container must exist even though it is not passed to the binding;
                    // this lookup only checks its presence.
                    ViewBindings.findChildViewById(view, R.id.loutAds) as LinearLayout? ?: return@run
                    // The inflated root must be a ConstraintLayout, or this cast throws
                    // ClassCastException instead of the NullPointerException used for missing
                    // children. Because the cast sits after the frameNative, icBack, icDone and
                    // loutAds lookups, a missing view among those is reported first.
                    val root = view as ConstraintLayout
                    missingId = R.id.recyclerView
                    val recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView) as MyRecyclerView? ?: return@run
                    missingId = R.id.toolbar
                    ViewBindings.findChildViewById(view, R.id.toolbar) as MaterialToolbar? ?: return@run
                    missingId = R.id.toolbarColor
                    ViewBindings.findChildViewById(view, R.id.toolbarColor) as MaterialDivider? ?: return@run
                    missingId = R.id.tvTitleToolbar
                    val tvTitleToolbar = ViewBindings.findChildViewById(view, R.id.tvTitleToolbar) as MyTextView? ?: return@run
                    missingId = R.id.viewADs
                    val viewADs = ViewBindings.findChildViewById(view, R.id.viewADs) as MaterialDivider? ?: return@run
                    // The root fills two argument positions; the remaining arguments are the
                    // children kept above, in lookup order. toolbar, toolbarColor and loutAds are
                    // verified but not passed.
                    return ActivityLanguageBinding(root, frameNative, icBack, icDone, root, recyclerView, tvTitleToolbar, viewADs)
                }
                // Reached only when a lookup returned null. getResourceName turns the numeric id
                // into its package:type/name form so the message is readable.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            9 -> {
                // Follows the same missing-id pattern as the language screen. btnDone must exist
                // but is not kept.
                val view = (target as MapActivity).layoutInflater.inflate(R.layout.activity_map, null, false)
                var missingId = R.id.btnDone
                run {
                    ViewBindings.findChildViewById(view, R.id.btnDone) as MaterialCardView? ?: return@run
                    missingId = R.id.btnLocation
                    val btnLocation = ViewBindings.findChildViewById(view, R.id.btnLocation) as MaterialCardView? ?: return@run
                    missingId = R.id.icBack
                    val icBack = ViewBindings.findChildViewById(view, R.id.icBack) as AppCompatImageView? ?: return@run
                    missingId = R.id.icDone
                    val icDone = ViewBindings.findChildViewById(view, R.id.icDone) as AppCompatImageView? ?: return@run
                    missingId = R.id.loutBottom
                    val loutBottom = ViewBindings.findChildViewById(view, R.id.loutBottom) as ConstraintLayout? ?: return@run
                    val root = view as ConstraintLayout
                    missingId = R.id.toolbar
                    ViewBindings.findChildViewById(view, R.id.toolbar) as MaterialToolbar? ?: return@run
                    missingId = R.id.toolbarColor
                    ViewBindings.findChildViewById(view, R.id.toolbarColor) as MaterialDivider? ?: return@run
                    missingId = R.id.tvSelectAddress
                    val tvSelectAddress = ViewBindings.findChildViewById(view, R.id.tvSelectAddress) as MyTextView? ?: return@run
                    missingId = R.id.tvTitleToolbar
                    val tvTitleToolbar = ViewBindings.findChildViewById(view, R.id.tvTitleToolbar) as MyTextView? ?: return@run
                    // The binding takes the root plus six of the nine checked children; btnDone,
                    // toolbar and toolbarColor are checked for presence only.
                    return MapBinding(root, btnLocation, icBack, icDone, loutBottom, tvSelectAddress, tvTitleToolbar)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            10 -> {
                val wrapper: MonthViewWrapper = target as MonthViewWrapper
                // Acts only while views are still to be added and there are days to show. With an
                // empty days list nothing happens, so a later call made after days are filled can
                // still do the work.
                if (!wrapper.viewsAdded && !wrapper.days.isEmpty()) {
                    // The order here is: layout is requested, the child views are added, and only
                    // then does the month view receive the days and the isMonthDayView flag.
                    wrapper.requestLayout()
                    wrapper.addViews()
                    (wrapper.monthView as MonthView).updateDays(wrapper.days, wrapper.isMonthDayView)
                }
                return Unit
            }
            11 -> {
                // The permission screen has three included layouts besides plain children. Each
                // include is checked by its own labelled inner block, and a failure there throws
                // at once using the include's resources instead of leaving the outer block.
                val view = (target as PermissionActivity).layoutInflater.inflate(R.layout.activity_permission, null, false)
                var missingId = R.id.frameNative
                run {
                    val frameNative = ViewBindings.findChildViewById(view, R.id.frameNative) as FrameLayout? ?: return@run
                    missingId = R.id.ivPermissionIcon
                    ViewBindings.findChildViewById(view, R.id.ivPermissionIcon) as LinearLayout? ?: return@run
                    missingId = R.id.ivTopImage1
                    val ivTopImage1 = ViewBindings.findChildViewById(view, R.id.ivTopImage1) as AppCompatImageView? ?: return@run
                    missingId = R.id.ivTopImage2
                    val ivTopImage2 = ViewBindings.findChildViewById(view, R.id.ivTopImage2) as ImageView? ?: return@run
                    missingId = R.id.ivTopImage3
                    val ivTopImage3 = ViewBindings.findChildViewById(view, R.id.ivTopImage3) as AppCompatImageView? ?: return@run
                    missingId = R.id.layoutIntro1
                    // The include itself is found like any other child. If it is absent, missingId
                    // still names layoutIntro1 and the outer throw reports it.
                    val layoutIntro1 = ViewBindings.findChildViewById<View>(view, R.id.layoutIntro1) ?: return@run

                    // Views missing inside an included layout are reported against that layout
                    var stepMissingId = R.id.btnPermission
                    // Yields null on the first missing child, and the elvis throw then names
                    // stepMissingId. For example, a missing imgCall produces a message naming
                    // R.id.imgCall, resolved through layoutIntro1's resources.
                    val introBinding = run step@{
                        val btnPermission = ViewBindings.findChildViewById(layoutIntro1, R.id.btnPermission) as MaterialButton? ?: return@step null
                        stepMissingId = R.id.ic2StepGray
                        val ic2StepGray = ViewBindings.findChildViewById(layoutIntro1, R.id.ic2StepGray) as AppCompatImageView? ?: return@step null
                        stepMissingId = R.id.imgCal
                        val imgCal = ViewBindings.findChildViewById(layoutIntro1, R.id.imgCal) as AppCompatImageView? ?: return@step null
                        stepMissingId = R.id.imgCall
                        val imgCall = ViewBindings.findChildViewById(layoutIntro1, R.id.imgCall) as AppCompatImageView? ?: return@step null
                        stepMissingId = R.id.loutStep
                        // loutStep, tv1 and tv2 are checked for presence but not kept.
                        ViewBindings.findChildViewById(layoutIntro1, R.id.loutStep) as LinearLayout? ?: return@step null
                        stepMissingId = R.id.tv1
                        ViewBindings.findChildViewById(layoutIntro1, R.id.tv1) as MyTextView? ?: return@step null
                        stepMissingId = R.id.tv2
                        ViewBindings.findChildViewById(layoutIntro1, R.id.tv2) as MyTextView? ?: return@step null
                        // The include's root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        IntroStepBinding(layoutIntro1 as ConstraintLayout, btnPermission, ic2StepGray, imgCal, imgCall, 10)
                    } ?: throw NullPointerException("Missing required view with ID: " + layoutIntro1.resources.getResourceName(stepMissingId))

                    missingId = R.id.layoutIntro2
                    val layoutIntro2 = ViewBindings.findChildViewById<View>(view, R.id.layoutIntro2) ?: return@run
                    // The second include keeps its own missing-id variable, so its failure message
                    // never reflects the outer block's or the first include's progress.
                    var secondMissingId = R.id.btnPermission
                    val introSecondBinding = run second@{
                        val btnPermission = ViewBindings.findChildViewById(layoutIntro2, R.id.btnPermission) as MaterialButton? ?: return@second null
                        secondMissingId = R.id.loutDec
                        ViewBindings.findChildViewById(layoutIntro2, R.id.loutDec) as LinearLayout? ?: return@second null
                        secondMissingId = R.id.loutEmpty
                        ViewBindings.findChildViewById(layoutIntro2, R.id.loutEmpty) as LinearLayout? ?: return@second null
                        secondMissingId = R.id.loutStep
                        ViewBindings.findChildViewById(layoutIntro2, R.id.loutStep) as LinearLayout? ?: return@second null
                        secondMissingId = R.id.tvS3
                        ViewBindings.findChildViewById(layoutIntro2, R.id.tvS3) as MyTextView? ?: return@second null
                        IntroSecondBinding(17, layoutIntro2 as ConstraintLayout, btnPermission)
                    } ?: throw NullPointerException("Missing required view with ID: " + layoutIntro2.resources.getResourceName(secondMissingId))

                    missingId = R.id.layoutIntroWelcome
                    // The welcome include follows the same pattern. tv1 only has to be a TextView,
                    // while tv2 and tv3 must be MyTextView, or their casts throw.
                    val layoutIntroWelcome = ViewBindings.findChildViewById<View>(view, R.id.layoutIntroWelcome) ?: return@run
                    var welcomeMissingId = R.id.btnContinue
                    val welcomeIntro = run welcome@{
                        val btnContinue = ViewBindings.findChildViewById(layoutIntroWelcome, R.id.btnContinue) as MaterialButton? ?: return@welcome null
                        welcomeMissingId = R.id.ic1StepGray1
                        val ic1StepGray1 = ViewBindings.findChildViewById(layoutIntroWelcome, R.id.ic1StepGray1) as AppCompatImageView? ?: return@welcome null
                        welcomeMissingId = R.id.loutEmpty
                        ViewBindings.findChildViewById(layoutIntroWelcome, R.id.loutEmpty) as LinearLayout? ?: return@welcome null
                        welcomeMissingId = R.id.loutStep
                        ViewBindings.findChildViewById(layoutIntroWelcome, R.id.loutStep) as LinearLayout? ?: return@welcome null
                        welcomeMissingId = R.id.tv1
                        ViewBindings.findChildViewById(layoutIntroWelcome, R.id.tv1) as TextView? ?: return@welcome null
                        welcomeMissingId = R.id.tv2
                        ViewBindings.findChildViewById(layoutIntroWelcome, R.id.tv2) as MyTextView? ?: return@welcome null
                        welcomeMissingId = R.id.tv3
                        ViewBindings.findChildViewById(layoutIntroWelcome, R.id.tv3) as MyTextView? ?: return@welcome null
                        welcomeMissingId = R.id.tvPrivacy
                        val tvPrivacy = ViewBindings.findChildViewById(layoutIntroWelcome, R.id.tvPrivacy) as TextView? ?: return@welcome null
                        // Of the eight children checked in this include, only btnContinue,
                        // ic1StepGray1 and tvPrivacy are kept.
                        WelcomeIntroBinding(layoutIntroWelcome as ConstraintLayout, btnContinue, ic1StepGray1, tvPrivacy, 7)
                    } ?: throw NullPointerException("Missing required view with ID: " + layoutIntroWelcome.resources.getResourceName(welcomeMissingId))

                    missingId = R.id.loutBanner
                    // loutBanner and loutBottom are presence checks only. They run after the
                    // includes, so a missing include is reported before either of them.
                    ViewBindings.findChildViewById(view, R.id.loutBanner) as LinearLayout? ?: return@run
                    missingId = R.id.loutBottom
                    ViewBindings.findChildViewById(view, R.id.loutBottom) as ConstraintLayout? ?: return@run
                    val root = view as ConstraintLayout
                    missingId = R.id.viewADs
                    val viewADs = ViewBindings.findChildViewById(view, R.id.viewADs) as MaterialDivider? ?: return@run
                    // Assembles the screen from the root (given twice), the frame and top images,
                    // and the three include bindings built above.
                    return PermissionBinding(root, frameNative, ivTopImage1, ivTopImage2, ivTopImage3, introBinding, introSecondBinding, welcomeIntro, root, viewADs)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            12 -> {
                // The target is a function that produces the file. It is invoked once here, and
                // its result must be a File or the cast throws.
                val file: File = (target as Function0<*>).invoke() as File
                val extension: String = file.extension
                // File.extension is the text after the last dot. So "settings.preferences_pb"
                // passes, "settings.pb" gives "pb", and a name without a dot gives an empty
                // extension; both of the latter fail with an IllegalStateException naming the
                // file.
                if (extension != "preferences_pb") {
                    val message: String = "File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb"
                    throw IllegalStateException(message.toString())
                }
                return file
            }
            13 -> {
                // Reads the peer certificates from the connection's TLS handshake and casts each
                // one to X509Certificate, keeping the handshake's order. A connection without a
                // handshake makes the non-null assertion throw NullPointerException, and any
                // certificate of another kind fails its cast.
                return (target as Connection).handshake()!!.peerCertificates.map { it as X509Certificate }
            }
            // Wraps the sink in an okio BufferedSink; bytes written through it stay in memory
            // until they are flushed, emitted or the sink is closed.
            14 -> return (target as Sink).buffer()
            16 -> {
                // The search screen uses the same missing-id pattern.
                // calendar_empty_list_placeholder_2 and toolbarColor are checked but not passed
                // on, and the root fills two argument positions of the binding.
                val view = (target as SearchActivity).layoutInflater.inflate(R.layout.activity_search, null, false)
                var missingId = R.id.calendar_empty_list_placeholder
                run {
                    val calendarEmptyListPlaceholder = ViewBindings.findChildViewById(view, R.id.calendar_empty_list_placeholder) as LinearLayout? ?: return@run
                    missingId = R.id.calendar_empty_list_placeholder_2
                    ViewBindings.findChildViewById(view, R.id.calendar_empty_list_placeholder_2) as TextView? ?: return@run
                    missingId = R.id.calendar_events_list
                    val calendarEventsList = ViewBindings.findChildViewById(view, R.id.calendar_events_list) as MyRecyclerView? ?: return@run
                    missingId = R.id.edtSearch
                    val edtSearch = ViewBindings.findChildViewById(view, R.id.edtSearch) as MyEditText? ?: return@run
                    missingId = R.id.event_toolbar
                    val eventToolbar = ViewBindings.findChildViewById(view, R.id.event_toolbar) as MaterialToolbar? ?: return@run
                    missingId = R.id.icClose
                    val icClose = ViewBindings.findChildViewById(view, R.id.icClose) as AppCompatImageView? ?: return@run
                    val root = view as ConstraintLayout
                    missingId = R.id.progressBar
                    val progressBar = ViewBindings.findChildViewById(view, R.id.progressBar) as CircularProgressIndicator? ?: return@run
                    missingId = R.id.toolbarColor
                    ViewBindings.findChildViewById(view, R.id.toolbarColor) as MaterialDivider? ?: return@run
                    missingId = R.id.tvNoMsg
                    val tvNoMsg = ViewBindings.findChildViewById(view, R.id.tvNoMsg) as MyTextView? ?: return@run
                    return SearchBinding(root, calendarEmptyListPlaceholder, calendarEventsList, edtSearch, eventToolbar, icClose, root, progressBar, tvNoMsg)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            17 -> {
                val dialog = target as CalendarPickerDialog
                // Recolors each calendar in place using the event type that matches its CalDAV
                // calendar id; a calendar with no matching event type keeps its current color.
                // Each iteration fetches the data source from SyncHelper again, and the query runs
                // on whatever thread called invoke.
                for (calendar: CalDAVCalendar in dialog.calendars) {
                    val eventType: EventType? = (SyncHelper.getDataSource(dialog.activity).eventTypesDao as EventTypesDao)
                        .getEventTypeWithCalDAVCalendarId(calendar.id)
                    if (eventType != null) {
                        calendar.color = eventType.color
                    }
                }
                // Once every calendar has been updated, a DispatchRunnable built from the dialog
                // and code 18 is handed to the activity's UI thread. If invoke is already running
                // on that thread, runOnUiThread executes it immediately.
                dialog.activity.runOnUiThread(DispatchRunnable(dialog, 18))
                return Unit
            }
            18 -> {
                // The settings screen runs its lookups in a fixed order, and the failure message
                // names the first missing child in that order. loutAbout, toolbar and toolbarColor
                // are presence checks; every other child found is kept.
                val view = (target as SettingActivity).layoutInflater.inflate(R.layout.activity_setting, null, false)
                var missingId = R.id.icBack
                run {
                    val icBack = ViewBindings.findChildViewById(view, R.id.icBack) as AppCompatImageView? ?: return@run
                    missingId = R.id.ivAbout
                    val ivAbout = ViewBindings.findChildViewById(view, R.id.ivAbout) as AppCompatImageView? ?: return@run
                    missingId = R.id.ivCalView
                    val ivCalView = ViewBindings.findChildViewById(view, R.id.ivCalView) as AppCompatImageView? ?: return@run
                    missingId = R.id.ivFeedback
                    val ivFeedback = ViewBindings.findChildViewById(view, R.id.ivFeedback) as AppCompatImageView? ?: return@run
                    missingId = R.id.ivHighlightWeekend
                    val ivHighlightWeekend = ViewBindings.findChildViewById(view, R.id.ivHighlightWeekend) as AppCompatImageView? ?: return@run
                    missingId = R.id.ivLan
                    val ivLan = ViewBindings.findChildViewById(view, R.id.ivLan) as AppCompatImageView? ?: return@run
                    missingId = R.id.ivNotificationVibration
                    val ivNotificationVibration = ViewBindings.findChildViewById(view, R.id.ivNotificationVibration) as AppCompatImageView? ?: return@run
                    missingId = R.id.ivPostCall
                    val ivPostCall = ViewBindings.findChildViewById(view, R.id.ivPostCall) as AppCompatImageView? ?: return@run
                    missingId = R.id.ivPrivacy
                    val ivPrivacy = ViewBindings.findChildViewById(view, R.id.ivPrivacy) as AppCompatImageView? ?: return@run
                    missingId = R.id.ivRate
                    val ivRate = ViewBindings.findChildViewById(view, R.id.ivRate) as AppCompatImageView? ?: return@run
                    missingId = R.id.ivRevokeConsent
                    val ivRevokeConsent = ViewBindings.findChildViewById(view, R.id.ivRevokeConsent) as AppCompatImageView? ?: return@run
                    missingId = R.id.ivShare
                    val ivShare = ViewBindings.findChildViewById(view, R.id.ivShare) as AppCompatImageView? ?: return@run
                    missingId = R.id.ivSnooze
                    val ivSnooze = ViewBindings.findChildViewById(view, R.id.ivSnooze) as AppCompatImageView? ?: return@run
                    missingId = R.id.ivTheme
                    val ivTheme = ViewBindings.findChildViewById(view, R.id.ivTheme) as AppCompatImageView? ?: return@run
                    missingId = R.id.ivTouchHaptics
                    val ivTouchHaptics = ViewBindings.findChildViewById(view, R.id.ivTouchHaptics) as AppCompatImageView? ?: return@run
                    missingId = R.id.ivWeekNumber
                    val ivWeekNumber = ViewBindings.findChildViewById(view, R.id.ivWeekNumber) as AppCompatImageView? ?: return@run
                    missingId = R.id.ivWeekStart
                    val ivWeekStart = ViewBindings.findChildViewById(view, R.id.ivWeekStart) as AppCompatImageView? ?: return@run
                    missingId = R.id.llPostCall
                    val llPostCall = ViewBindings.findChildViewById(view, R.id.llPostCall) as LinearLayout? ?: return@run
                    missingId = R.id.llRevokeConsent
                    val llRevokeConsent = ViewBindings.findChildViewById(view, R.id.llRevokeConsent) as LinearLayout? ?: return@run
                    missingId = R.id.loutAbout
                    ViewBindings.findChildViewById(view, R.id.loutAbout) as LinearLayout? ?: return@run
                    missingId = R.id.loutCalView
                    val loutCalView = ViewBindings.findChildViewById(view, R.id.loutCalView) as LinearLayout? ?: return@run
                    missingId = R.id.loutFeedback
                    val loutFeedback = ViewBindings.findChildViewById(view, R.id.loutFeedback) as LinearLayout? ?: return@run
                    missingId = R.id.loutHighlightWeekend
                    val loutHighlightWeekend = ViewBindings.findChildViewById(view, R.id.loutHighlightWeekend) as LinearLayout? ?: return@run
                    missingId = R.id.loutLanguage
                    val loutLanguage = ViewBindings.findChildViewById(view, R.id.loutLanguage) as LinearLayout? ?: return@run
                    missingId = R.id.loutNotificationVibration
                    val loutNotificationVibration = ViewBindings.findChildViewById(view, R.id.loutNotificationVibration) as LinearLayout? ?: return@run
                    missingId = R.id.loutPrivacy
                    val loutPrivacy = ViewBindings.findChildViewById(view, R.id.loutPrivacy) as LinearLayout? ?: return@run
                    missingId = R.id.loutRate
                    val loutRate = ViewBindings.findChildViewById(view, R.id.loutRate) as LinearLayout? ?: return@run
                    missingId = R.id.loutShare
                    val loutShare = ViewBindings.findChildViewById(view, R.id.loutShare) as LinearLayout? ?: return@run
                    missingId = R.id.loutSnooze
                    val loutSnooze = ViewBindings.findChildViewById(view, R.id.loutSnooze) as LinearLayout? ?: return@run
                    missingId = R.id.loutThemes
                    val loutThemes = ViewBindings.findChildViewById(view, R.id.loutThemes) as LinearLayout? ?: return@run
                    missingId = R.id.loutTouchHaptics
                    val loutTouchHaptics = ViewBindings.findChildViewById(view, R.id.loutTouchHaptics) as LinearLayout? ?: return@run
                    missingId = R.id.loutWeekNumber
                    val loutWeekNumber = ViewBindings.findChildViewById(view, R.id.loutWeekNumber) as LinearLayout? ?: return@run
                    missingId = R.id.loutWeekStart
                    val loutWeekStart = ViewBindings.findChildViewById(view, R.id.loutWeekStart) as LinearLayout? ?: return@run
                    // As in the other screens, the root cast comes after a run of lookups. A
                    // missing child listed earlier therefore raises the NullPointerException
                    // before a wrong root type could raise ClassCastException.
                    val root = view as ConstraintLayout
                    missingId = R.id.switchHighlightWeekend
                    val switchHighlightWeekend = ViewBindings.findChildViewById(view, R.id.switchHighlightWeekend) as MyMaterialSwitch? ?: return@run
                    missingId = R.id.switchNotificationVibration
                    val switchNotificationVibration = ViewBindings.findChildViewById(view, R.id.switchNotificationVibration) as MyMaterialSwitch? ?: return@run
                    missingId = R.id.switchPostCallScreen
                    val switchPostCallScreen = ViewBindings.findChildViewById(view, R.id.switchPostCallScreen) as MyMaterialSwitch? ?: return@run
                    missingId = R.id.switchTouchHaptics
                    val switchTouchHaptics = ViewBindings.findChildViewById(view, R.id.switchTouchHaptics) as MyMaterialSwitch? ?: return@run
                    missingId = R.id.switchWeekNumber
                    val switchWeekNumber = ViewBindings.findChildViewById(view, R.id.switchWeekNumber) as MyMaterialSwitch? ?: return@run
                    missingId = R.id.toolbar
                    ViewBindings.findChildViewById(view, R.id.toolbar) as MaterialToolbar? ?: return@run
                    missingId = R.id.toolbarColor
                    ViewBindings.findChildViewById(view, R.id.toolbarColor) as MaterialDivider? ?: return@run
                    missingId = R.id.tvCalView
                    val tvCalView = ViewBindings.findChildViewById(view, R.id.tvCalView) as MyTextView? ?: return@run
                    missingId = R.id.tvSnooze
                    val tvSnooze = ViewBindings.findChildViewById(view, R.id.tvSnooze) as MyTextView? ?: return@run
                    missingId = R.id.tvTitleToolbar
                    val tvTitleToolbar = ViewBindings.findChildViewById(view, R.id.tvTitleToolbar) as MyTextView? ?: return@run
                    missingId = R.id.tvVersion
                    val tvVersion = ViewBindings.findChildViewById(view, R.id.tvVersion) as MyTextView? ?: return@run
                    missingId = R.id.tvWeekStart
                    val tvWeekStart = ViewBindings.findChildViewById(view, R.id.tvWeekStart) as MyTextView? ?: return@run
                    // Arguments must line up with the binding's constructor: the root first, then
                    // the kept children in the same order they were looked up.
                    return SettingBinding(root, icBack, ivAbout, ivCalView, ivFeedback, ivHighlightWeekend, ivLan, ivNotificationVibration, ivPostCall, ivPrivacy, ivRate, ivRevokeConsent, ivShare, ivSnooze, ivTheme, ivTouchHaptics, ivWeekNumber, ivWeekStart, llPostCall, llRevokeConsent, loutCalView, loutFeedback, loutHighlightWeekend, loutLanguage, loutNotificationVibration, loutPrivacy, loutRate, loutShare, loutSnooze, loutThemes, loutTouchHaptics, loutWeekNumber, loutWeekStart, switchHighlightWeekend, switchNotificationVibration, switchPostCallScreen, switchTouchHaptics, switchWeekNumber, tvCalView, tvSnooze, tvTitleToolbar, tvVersion, tvWeekStart)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Target for the secondary constructor: forwards to the wrapped action and always
            // returns Unit, whatever that action returned.
            19 -> {
                (target as Function0<Any?>).invoke()
                return Unit
            }
            20 -> {
                // Produces the file from the stored function and claims its absolute path in the
                // process-wide set. The check and the add happen under one lock, so two threads
                // claiming the same path cannot both pass. For example, the first call for
                // a.preferences_pb adds its absolute path and returns the file, and a second call
                // resolving to that path throws IllegalStateException.
                val file: File = (target as ContentsKt).produceFile.invoke() as File
                val absolutePath: String = file.absolutePath
                synchronized(ContentsKt.activeFilesLock) {
                    val activeFiles = ContentsKt.activeFiles
                    // Matching is by exact absolute-path string. Two relative File objects that
                    // resolve to the same absolute path collide, while two paths reaching one file
                    // through a symlink count as different.
                    if (activeFiles.contains(absolutePath)) {
                        val message: String = "There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton" + " or confirm that there is no two DataStore's active on the same file (by confirming" + " that the scope is cancelled)."
                        throw IllegalStateException(message.toString())
                    }
                    // This branch only adds paths; nothing in it releases a path it has claimed.
                    activeFiles.add(absolutePath)
                }
                return file
            }
            21 -> {
                // The theme screen uses the same missing-id pattern. toolbar and toolbarColor are
                // presence checks, and the root fills two argument positions.
                val view = (target as ThemeActivity).layoutInflater.inflate(R.layout.activity_theme, null, false)
                var missingId = R.id.btnDark
                run {
                    val btnDark = ViewBindings.findChildViewById(view, R.id.btnDark) as LinearLayout? ?: return@run
                    missingId = R.id.btnDefault
                    val btnDefault = ViewBindings.findChildViewById(view, R.id.btnDefault) as LinearLayout? ?: return@run
                    missingId = R.id.btnLight
                    val btnLight = ViewBindings.findChildViewById(view, R.id.btnLight) as LinearLayout? ?: return@run
                    missingId = R.id.icBack
                    val icBack = ViewBindings.findChildViewById(view, R.id.icBack) as AppCompatImageView? ?: return@run
                    missingId = R.id.ivSelectSystemColor
                    val ivSelectSystemColor = ViewBindings.findChildViewById(view, R.id.ivSelectSystemColor) as AppCompatImageView? ?: return@run
                    missingId = R.id.ivSystemColor
                    val ivSystemColor = ViewBindings.findChildViewById(view, R.id.ivSystemColor) as AppCompatImageView? ?: return@run
                    val root = view as ConstraintLayout
                    missingId = R.id.radioDark
                    val radioDark = ViewBindings.findChildViewById(view, R.id.radioDark) as MyCompatRadioButton? ?: return@run
                    missingId = R.id.radioDefault
                    val radioDefault = ViewBindings.findChildViewById(view, R.id.radioDefault) as MyCompatRadioButton? ?: return@run
                    missingId = R.id.radioLight
                    val radioLight = ViewBindings.findChildViewById(view, R.id.radioLight) as MyCompatRadioButton? ?: return@run
                    missingId = R.id.rvColor
                    val rvColor = ViewBindings.findChildViewById(view, R.id.rvColor) as RecyclerView? ?: return@run
                    missingId = R.id.toolbar
                    ViewBindings.findChildViewById(view, R.id.toolbar) as MaterialToolbar? ?: return@run
                    missingId = R.id.toolbarColor
                    ViewBindings.findChildViewById(view, R.id.toolbarColor) as MaterialDivider? ?: return@run
                    missingId = R.id.tvDark
                    val tvDark = ViewBindings.findChildViewById(view, R.id.tvDark) as MyTextView? ?: return@run
                    missingId = R.id.tvDefault
                    val tvDefault = ViewBindings.findChildViewById(view, R.id.tvDefault) as MyTextView? ?: return@run
                    missingId = R.id.tvLight
                    val tvLight = ViewBindings.findChildViewById(view, R.id.tvLight) as MyTextView? ?: return@run
                    missingId = R.id.tvTitleToolbar
                    val tvTitleToolbar = ViewBindings.findChildViewById(view, R.id.tvTitleToolbar) as MyTextView? ?: return@run
                    return ThemeBinding(root, btnDark, btnDefault, btnLight, icBack, ivSelectSystemColor, ivSystemColor, root, radioDark, radioDefault, radioLight, rvColor, tvDark, tvDefault, tvLight, tvTitleToolbar)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            22 -> {
                // Does the same as branch 4: a nonzero measured width is pinned into layoutParams,
                // and then the positioning rule is removed.
                val fragment = target as HeaderLabelHost
                if (fragment.binding.headerLabel.width != 0) {
                    fragment.binding.headerLabel.layoutParams.width = fragment.binding.headerLabel.width
                }
                (fragment.binding.headerLabel.layoutParams as RelativeLayout.LayoutParams).removeRule(16)
                return Unit
            }
            23 -> {
                // Only logs the header's current height under the tag WeekTag; the logged value is
                // 0 if this runs before layout.
                Log.e("WeekTag", "height-> " + ((target as WeekHeaderHolder).root as ConstraintLayout).height)
                return Unit
            }
            else -> {
                // Every id without its own branch lands here, so an unlisted id paired with any
                // target other than a WelcomeActivity fails at this cast.
                val view = (target as WelcomeActivity).layoutInflater.inflate(R.layout.activity_welcome, null, false)
                var missingId = R.id.btnContinue
                run {
                    val btnContinue = ViewBindings.findChildViewById(view, R.id.btnContinue) as MaterialButton? ?: return@run
                    missingId = R.id.loutBottom
                    ViewBindings.findChildViewById(view, R.id.loutBottom) as ConstraintLayout? ?: return@run
                    missingId = R.id.loutTop
                    ViewBindings.findChildViewById(view, R.id.loutTop) as LinearLayout? ?: return@run
                    val root = view as ConstraintLayout
                    missingId = R.id.tv1
                    ViewBindings.findChildViewById(view, R.id.tv1) as TextView? ?: return@run
                    missingId = R.id.tv2
                    ViewBindings.findChildViewById(view, R.id.tv2) as MyTextView? ?: return@run
                    missingId = R.id.tv3
                    ViewBindings.findChildViewById(view, R.id.tv3) as MyTextView? ?: return@run
                    // Only btnContinue is kept, and the root is passed twice. loutBottom, loutTop,
                    // tv1, tv2 and tv3 must exist but are dropped.
                    return WelcomeBinding(root, btnContinue, root)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    /** A screen whose header label (binding.headerLabel) keeps its measured width (branches 4 and 22). */
    class HeaderLabelHost(@JvmField val binding: HeaderLabelViews)

    /**
     * Holds only the header label view, which branches 4 and 22 read and resize through
     * HeaderLabelHost.binding.
     */
    class HeaderLabelViews(@JvmField val headerLabel: View)

    /** A week view event label, its container and its text column (branch 5). */
    class WeekLabelHolder(@JvmField val container: View, @JvmField val weekEventLabel: View, @JvmField val loutText: View)

    /** An event row whose label takes the height of heightSource (branch 6). */
    class EventViewHolder(@JvmField val labelView: View, @JvmField val heightSource: View)

    /** The week view's header (branch 23). */
    class WeekHeaderHolder(@JvmField val root: View)

    /** What branch 7 opens a database from: the fields of androidx.sqlite's framework helper, whose own class is not public. */
    class DatabaseConfig(
        @JvmField val context: Context,
        @JvmField val name: String?,
        @JvmField val inMemory: Boolean,
        @JvmField val callback: SupportSQLiteOpenHelper.Callback,
        @JvmField val writeAheadLogging: Boolean
    )

    /** A DataStore's file source; the files in use are kept so that one file has one store (branch 20; androidx.datastore keeps these internally). */
    class ContentsKt(@JvmField val produceFile: () -> Any?) {
        /**
         * This state lives in the companion, so it is shared by every instance and every thread in
         * the process rather than kept per target.
         */
        companion object {
            /**
             * Absolute paths already claimed by branch 20. It is a plain LinkedHashSet with no
             * locking of its own, so every read or write has to hold activeFilesLock.
             */
            @JvmField val activeFiles: MutableSet<String> = LinkedHashSet()
            /**
             * The monitor that branch 20 synchronizes on. Any other code that touches activeFiles
             * must lock this same object, or the check-then-add in branch 20 no longer excludes
             * duplicates.
             */
            @JvmField val activeFilesLock = Any()
        }
    }
}
