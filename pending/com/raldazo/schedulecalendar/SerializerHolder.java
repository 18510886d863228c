package com.raldazo.schedulecalendar;

public final class SerializerHolder {
    /**
     * Returns the static PhoneNumberSerializer.INSTANCE on every call and holds no state.
     */
    public final Serializer serializer() {
        return PhoneNumberSerializer.INSTANCE;
    }
}
