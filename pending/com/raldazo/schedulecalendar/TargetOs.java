package com.raldazo.schedulecalendar;

public enum TargetOs implements EnumValueProvider {
    /**
     * These numbers are fixed values, not ordinals; keep them when reordering or adding constants.
     */
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);
    
    public final int value;

    TargetOs(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
