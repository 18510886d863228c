package com.raldazo.schedulecalendar;

public abstract class WindowSizeClasses
{
    /**
     * The third argument counts 0 to 6 in declaration order, one step per constant.
     */
    public static final SizeBreakpoint extraSmall = new SizeBreakpoint(1, 2, 0);

    public static final SizeBreakpoint small = new SizeBreakpoint(3, 4, 1);

    public static final SizeBreakpoint medium = new SizeBreakpoint(4, 5, 2);

    public static final SizeBreakpoint large = new SizeBreakpoint(6, 7, 3);

    public static final SizeBreakpoint extraLarge = new SizeBreakpoint(7, 8, 4);

    public static final SizeBreakpoint huge = new SizeBreakpoint(8, 9, 5);

    public static final SizeBreakpoint max = new SizeBreakpoint(11, 12, 6);
}
