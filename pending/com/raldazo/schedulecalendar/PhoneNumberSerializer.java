package com.raldazo.schedulecalendar;

public final class PhoneNumberSerializer implements ClassSerializer {
    public static final GeneratedDescriptor descriptor;
    public static final PhoneNumberSerializer INSTANCE;

    static {
        PhoneNumberSerializer phoneNumberSerializer = new PhoneNumberSerializer();
        INSTANCE = phoneNumberSerializer;
        // The descriptor declares 5 elements, added below in serial order.
        GeneratedDescriptor descriptorBuilder = new GeneratedDescriptor("com.simplemobiletools.commons.models.PhoneNumber", phoneNumberSerializer, 5);
        descriptorBuilder.addElement("value", false);
        descriptorBuilder.addElement("type", false);
        descriptorBuilder.addElement("label", false);
        descriptorBuilder.addElement("normalizedNumber", false);
        // Only isPrimary passes true as the flag.
        descriptorBuilder.addElement("isPrimary", true);
        descriptor = descriptorBuilder;
    }

    @Override
    public final ElementSerializer[] childSerializers() {
        ElementSerializer u = StringCodec.INSTANCE;
        // Order must match the elements: value String, type Int, label String, normalizedNumber
        // String, isPrimary Boolean.
        return new ElementSerializer[]{u, IntCodec.INSTANCE, u, u, BooleanCodec.INSTANCE};
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
