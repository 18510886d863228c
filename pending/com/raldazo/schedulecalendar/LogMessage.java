package com.raldazo.schedulecalendar;

public final class LogMessage extends BaseLogEntry {
    public final String content;

    public LogMessage(String str) {
        this.content = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only content is compared. content must not be null, since hashCode and equals both call
        // it.
        if (obj instanceof BaseLogEntry) {
            return this.content.equals(((LogMessage) ((BaseLogEntry) obj)).content);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR with a fixed constant, so hashes differ from the bare string hash.
        return this.content.hashCode() ^ 0xf4243;
    }

    @Override
    public final String toString() {
        // Gives, for example, "Log{content=hi}".
        return Schemas.appendAll(new StringBuilder("Log{content="), this.content, "}");
    }
}
