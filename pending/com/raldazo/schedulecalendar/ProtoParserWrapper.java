package com.raldazo.schedulecalendar;

public final class ProtoParserWrapper extends ProtoParser {
    /**
     * Adds nothing to ProtoParser; it only forwards the message to the superclass.
     */
    public ProtoParserWrapper(com.google.protobuf.a message) {
        super(message);
    }
}
