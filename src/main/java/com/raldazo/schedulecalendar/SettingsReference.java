/*
 * A reflective property reference whose get reads one setting from a ThemePreferences receiver.
 * Kind chooses the setting: a list of recent picker colors or one of four boolean flags. invoke
 * just returns get, and computeReflected hands back the reference itself.
 */
package com.raldazo.schedulecalendar;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.PropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.text.StringsKt;

public final class SettingsReference extends PropertyReference0 {
    public final int kind;

    /**
     * Arguments go to PropertyReference0 in its own order: receiver, owner, name, signature, then
     * flags.
     */
    public SettingsReference(int flags, int kind, Class owner, Object receiver, String name, String signature) {
        super(receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final KCallable computeReflected() {
        // Null check on the reflection factory
        Reflection.property0(this);
        return this;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // The five default colors are used only when nothing is saved; a saved string
                // replaces them completely.
                Integer[] defaultColors = new Integer[5];
                ThemePreferences preferences = (ThemePreferences) this.receiver;
                Context context = preferences.context;
                defaultColors[0] = ContextCompat.getColor(context, R.color.md_red_700);
                defaultColors[1] = ContextCompat.getColor(context, R.color.md_blue_700);
                defaultColors[2] = ContextCompat.getColor(context, R.color.md_green_700);
                defaultColors[3] = ContextCompat.getColor(context, R.color.md_yellow_700);
                defaultColors[4] = ContextCompat.getColor(context, R.color.md_orange_700);
                ArrayList colors = CollectionsKt.arrayListOf(defaultColors);
                String saved = preferences.prefs.getString("color_picker_recent_colors", null);
                if (saved != null) {
                    // Each line of the saved string must be a decimal integer, because parseInt
                    // throws on any other line, an empty one included; for example "12\n34" gives
                    // [12, 34].
                    Iterable values = (Iterable) StringsKt.lines(saved);
                    // collectionSizeOrDefault sizes the list from the line count when the lines
                    // form a collection, and falls back to a capacity of 10 otherwise.
                    colors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
                    for (String value : (Iterable<String>) values) {
                        colors.add(Integer.valueOf(Integer.parseInt(value)));
                    }
                }
                // The result is always a new LinkedList holding whichever list was built.
                return new LinkedList<>(colors);
            }
            case 1:
                return ((ThemePreferences) this.receiver).prefs.getBoolean("block_hidden_numbers", false);
            case 2:
                return ((ThemePreferences) this.receiver).prefs.getBoolean("block_unknown_numbers", false);
            case 3:
                return ((ThemePreferences) this.receiver).prefs.getBoolean("use_english", false);
            default:
                // Kind 4 and any other value not matched above read this flag. All four flags
                // default to false when unset.
                return ((ThemePreferences) this.receiver).prefs.getBoolean("was_use_english_toggled", false);
        }
    }

    @Override
    public final Object invoke() {
        return get();
    }
}
