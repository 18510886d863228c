package com.raldazo.schedulecalendar;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedList;

public final class SettingsReference extends BoundPropertyReference implements ReadableProperty {
    public final int kind;

    /**
     * kind picks the preference that get() reads. 0 reads recent colors, 1 to 3 read single flags,
     * and any other value reads was_use_english_toggled.
     */
    public SettingsReference(int flags, int kind, Class owner, Object receiver, String name, String signature) {
        super(receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final ReflectedCallable computeReflected() {
        // Null check on the reflection factory
        ReflectionHolder.factory.getClass();
        return this;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // These five defaults are returned only when nothing is saved under
                // color_picker_recent_colors.
                Integer[] defaultColors = new Integer[5];
                ThemePreferences preferences = (ThemePreferences) this.receiver;
                Context context = preferences.context;
                defaultColors[0] = ContextCompatHelper.getColor(context, R.color.md_red_700);
                defaultColors[1] = ContextCompatHelper.getColor(context, R.color.md_blue_700);
                defaultColors[2] = ContextCompatHelper.getColor(context, R.color.md_green_700);
                defaultColors[3] = ContextCompatHelper.getColor(context, R.color.md_yellow_700);
                defaultColors[4] = ContextCompatHelper.getColor(context, R.color.md_orange_700);
                ArrayList colors = ListUtils.arrayListOf(defaultColors);
                String saved = preferences.prefs.getString("color_picker_recent_colors", null);
                // A saved list replaces the defaults entirely. A non-numeric entry throws
                // NumberFormatException.
                if (saved != null) {
                    Iterable values = (Iterable) StringListParser.parse(saved);
                    // The size is only a capacity hint. The list still grows to fit every parsed
                    // entry.
                    colors = new ArrayList<>(IterableUtils.sizeOrDefault(values));
                    for (String value : (Iterable<String>) values) {
                        colors.add(Integer.valueOf(Integer.parseInt(value)));
                    }
                }
                // Each call returns a fresh LinkedList, so callers can modify it without touching
                // the stored value.
                return new LinkedList<>(colors);
            }
            case 1:
                return ((ThemePreferences) this.receiver).prefs.getBoolean("block_hidden_numbers", false);
            case 2:
                return ((ThemePreferences) this.receiver).prefs.getBoolean("block_unknown_numbers", false);
            case 3:
                return ((ThemePreferences) this.receiver).prefs.getBoolean("use_english", false);
            default:
                return ((ThemePreferences) this.receiver).prefs.getBoolean("was_use_english_toggled", false);
        }
    }

    @Override
    public final Object invoke() {
        return get();
    }
}
