/*
 * Looks up three non-public list-view methods by reflection once, when the class loads, and
 * publishes them as static fields along with a flag. The flag becomes true only when all three
 * lookups succeed. If a lookup throws NoSuchMethodException, the methods found before it are still
 * published and the rest stay null, so callers must check reflectionAvailable before invoking any
 * of them.
 */
package com.raldazo.schedulecalendar;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class ListViewReflection {
    public static final boolean reflectionAvailable;
    public static final Method positionSelectorMethod;
    public static final Method setSelectedPositionMethod;
    public static final Method setNextSelectedPositionMethod;

    static {
        Method positionSelector = null;
        Method setSelectedPosition = null;
        Method setNextSelectedPosition = null;
        boolean available = false;
        try {
            Class[] declaredParamsPositionInt = new Class[1];
            Class[] declaredParamsPositionSelector = new Class[5];
            declaredParamsPositionSelector[0] = int.class;
            declaredParamsPositionSelector[1] = View.class;
            declaredParamsPositionSelector[2] = boolean.class;
            // positionSelector takes the parameters (int, View, boolean, float, float), so the
            // last two slots both hold float.
            declaredParamsPositionSelector[3] = declaredParamsPositionSelector[4] = float.class;
            declaredParamsPositionInt[0] = int.class;
            positionSelector = AbsListView.class
                    .getDeclaredMethod("positionSelector", declaredParamsPositionSelector);
            // setAccessible allows these non-public methods to be invoked from outside their
            // classes.
            positionSelector.setAccessible(true);
            setSelectedPosition = AdapterView.class
                    .getDeclaredMethod("setSelectedPositionInt", declaredParamsPositionInt);
            setSelectedPosition.setAccessible(true);
            setNextSelectedPosition = AdapterView.class
                    .getDeclaredMethod("setNextSelectedPositionInt", declaredParamsPositionInt);
            setNextSelectedPosition.setAccessible(true);
            // Set only after the third lookup succeeds, so a failure at any step leaves it false.
            available = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Assigned after the try, so each final field is written exactly once, with null for any
        // method that was not found.
        positionSelectorMethod = positionSelector;
        setSelectedPositionMethod = setSelectedPosition;
        setNextSelectedPositionMethod = setNextSelectedPosition;
        reflectionAvailable = available;
    }
}
