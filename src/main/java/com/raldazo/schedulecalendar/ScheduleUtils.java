/*
 * Static helpers that classify an Event into a numeric category, read the clock in whole seconds,
 * build unique id strings, and show a notification-interval picker dialog. The picker inflates a
 * chip layout and checks that every chip is present. It maps each chip to an interval in seconds
 * and marks the chip that matches the caller's current value. It then gives one shared IntRef to
 * every chip listener and to the save button, so the chosen value reaches resultCallback only when
 * the user presses save. The public static fields are the only state kept between calls.
 */
package com.raldazo.schedulecalendar;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBindings;

import com.raldazo.schedulecalendar.models.Event;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.UUID;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.IntRef;

/**
 * Abstract only so that it is not instantiated; every member is static and is called through the
 * class name.
 */
public abstract class ScheduleUtils {

    public static long baseTimestamp = 2051218800L;

    public static final int typeNone = 0;

    // The DESCRIPTION pattern is compiled at class load; the result is not kept.
    static {
        // The regex captures, in group 1, the text after the DESCRIPTION property's colon together
        // with any following lines that start with whitespace, so folded continuation lines are
        // included.
        Intrinsics.checkNotNullExpressionValue(
            Pattern.compile("DESCRIPTION(?:(?:;[^:;]*=\"[^\"]*\")*;?(?:;LANGUAGE=[^:;]*)?(?:;[^:;]*=\"[^\"]*\")*)*:(.*(?:\\r?\\n\\s+.*)*)"),
            "compile(...)");
    }

    /**
     * The task check runs first, so a task returns 1 even if its event type matches one of the two
     * cache values. A non-task whose type equals either MyApplication cache value returns 2, and
     * any other type returns 0.
     */
    public static final int getEventCategory(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.isTask()) {
            return 1;
        }
        return event.getEventType() != MyApplication.primaryCache &&
            event.getEventType() != MyApplication.secondaryCache ? 0 : 2;
    }

    /**
     * Integer division drops the milliseconds, so a clock reading of 1999 ms gives 1.
     */
    public static final long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    public static final void showIntervalDialog(
        Activity activity,
        int curMinutes,
        Function1 resultCallback) {

        // Fails before any layout work if activity is null.
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // A mutable box, so the chip listeners and the save handler built below all read and write
        // the same selected value after this method has returned.
        IntRef ok = new IntRef();

        // -1 means "off" and is kept as is; other values are minutes
        int currentSec = (curMinutes == -1) ? curMinutes : curMinutes * 60;
        ok.element = currentSec;
        Log.e("IntervalTag", "seleted currentSec " + currentSec + " curMinutes " + curMinutes);
        LayoutInflater inflater = activity.getLayoutInflater();
        // The root is cast to LinearLayout below, so the layout's root view must be a
        // LinearLayout.
        View root = inflater.inflate(R.layout.dialog_single_selection, null, false);

        // missingId always holds the id of the view being looked up. If a lookup returns null,
        // control falls past the nested ifs to the throw, which names that id. For example, if
        // chip_1Hr is absent, the message names chip_1Hr.
        int missingId = R.id.chip_10min;
        Chip chip10min = (Chip) ViewBindings.findChildViewById(root, R.id.chip_10min);
        if (chip10min != null) {
            missingId = R.id.chip_15min;
            Chip chip15min = (Chip) ViewBindings.findChildViewById(root, R.id.chip_15min);
            if (chip15min != null) {
                missingId = R.id.chip_1Hr;
                Chip chip1Hr = (Chip) ViewBindings.findChildViewById(root, R.id.chip_1Hr);
                if (chip1Hr != null) {
                    missingId = R.id.chip_1min;
                    Chip chip1min = (Chip) ViewBindings.findChildViewById(root, R.id.chip_1min);
                    if (chip1min != null) {
                        missingId = R.id.chip_30min;
                        Chip chip30min = (Chip) ViewBindings.findChildViewById(root, R.id.chip_30min);
                        if (chip30min != null) {
                            missingId = R.id.chip_5min;
                            Chip chip5min = (Chip) ViewBindings.findChildViewById(root, R.id.chip_5min);
                            if (chip5min != null) {
                                missingId = R.id.chipGroup;
                                if ((ChipGroup) ViewBindings.findChildViewById(root, R.id.chipGroup) != null) {
                                    missingId = R.id.chip_off;
                                    Chip chipOff = (Chip) ViewBindings.findChildViewById(root, R.id.chip_off);
                                    if (chipOff != null) {
                                        missingId = R.id.chip_on_time;
                                        Chip chipOnTime = (Chip) ViewBindings.findChildViewById(root, R.id.chip_on_time);
                                        if (chipOnTime != null) {
                                            ChipHolder rootObj = new ChipHolder();

                                            rootObj.root = (LinearLayout) root;
                                            rootObj.chip10min = chip10min;
                                            rootObj.chip15min = chip15min;
                                            rootObj.chip1Hr = chip1Hr;
                                            rootObj.chip1min = chip1min;
                                            rootObj.chip30min = chip30min;
                                            rootObj.chip5min = chip5min;
                                            rootObj.chipOff = chipOff;
                                            rootObj.chipOnTime = chipOnTime;

                                            // This order must match values below and the listener
                                            // indices 0 to 7, because the position in the list
                                            // links a chip to its seconds.
                                            ArrayList chipSection =
                                                ListFactory.listOf(
                                                    new Chip[]{
                                                        chipOff,
                                                        chipOnTime,
                                                        chip1min,
                                                        chip5min,
                                                        chip10min,
                                                        chip15min,
                                                        chip30min,
                                                        chip1Hr
                                                    });

                                            // Parallel to chipSection: position i holds the
                                            // interval in seconds for chip i, with -1 for off and
                                            // 0 for on time.
                                            ArrayList values =
                                                ListFactory.listOf(new Integer[]{-1, 0, 60, 300, 600, 900, 1800, 3600});
                                            Log.e("IntervalTag", "curMinutes " + curMinutes);
                                            Log.e("IntervalTag", "timeValues " + values);
                                            // Tag each chip with its interval in seconds and check the current one
                                            for (int index = 0; index < chipSection.size(); ++index) {
                                                ((Chip) chipSection.get(index)).setTag(values.get(index));
                                                // Every element of values is a non-null boxed int,
                                                // so the null check never skips an entry. At most
                                                // one chip is checked, because the values are
                                                // distinct.
                                                Integer value = (Integer) values.get(index);
                                                if (value != null && value.intValue() == ok.element) {
                                                    ((Chip) chipSection.get(index)).setChecked(true);
                                                    Log.e(
                                                        "IntervalTag",
                                                        "selected value->  " + ((Chip) chipSection.get(index)).getText() + " timeValues-> " +
                                                            values.get(index));
                                                }
                                            }
                                            ((Chip) rootObj.chipOff)
                                                .setOnClickListener(new ChipSectionClickListener(rootObj, ok, 0));
                                            ((Chip) rootObj.chipOnTime)
                                                .setOnClickListener(new ChipSectionClickListener(rootObj, ok, 1));
                                            ((Chip) rootObj.chip1min)
                                                .setOnClickListener(new ChipSectionClickListener(rootObj, ok, 2));
                                            ((Chip) rootObj.chip5min)
                                                .setOnClickListener(new ChipSectionClickListener(rootObj, ok, 3));
                                            ((Chip) rootObj.chip10min)
                                                .setOnClickListener(new ChipSectionClickListener(rootObj, ok, 4));
                                            ((Chip) rootObj.chip15min)
                                                .setOnClickListener(new ChipSectionClickListener(rootObj, ok, 5));
                                            ((Chip) rootObj.chip30min)
                                                .setOnClickListener(new ChipSectionClickListener(rootObj, ok, 6));
                                            ((Chip) rootObj.chip1Hr)
                                                .setOnClickListener(new ChipSectionClickListener(rootObj, ok, 7));
                                            AlertDialog.Builder alertIntervalBuilder = new AlertDialog.Builder(activity);
                                            String title = activity.getString(R.string.notification);
                                            alertIntervalBuilder.setTitle(title);
                                            alertIntervalBuilder.setView((LinearLayout) rootObj.root);
                                            // A null listener means cancel only closes the dialog,
                                            // so resultCallback is not called and the caller's
                                            // value stays unchanged.
                                            alertIntervalBuilder.setNegativeButton(activity.getString(R.string.cancel), null);
                                            // The save handler gets the same IntRef as the chips,
                                            // so it sees whatever selection the listeners last
                                            // left in it.
                                            alertIntervalBuilder.setPositiveButton(
                                                activity.getString(R.string.save),
                                                new PickerClickListener(ok, resultCallback));
                                            // show returns at once; the result reaches the caller
                                            // later and only through resultCallback.
                                            alertIntervalBuilder.create().show();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; the NullPointerException carries the
        // resource name of missingId.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public static final String generateUniqueId() {
        // A UUID string has 36 characters including four hyphens.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        // Removing the hyphens leaves 32 hex characters, and the decimal millisecond clock is
        // appended. The result is therefore longer than 32 characters and varies in length only
        // with the digit count of the clock.
        return uuid.replace("-", "") + System.currentTimeMillis();
    }

    /** Read by LanguageActivity.logEvent before it checks the launch counter. */
    public static int eventCounter;
}
