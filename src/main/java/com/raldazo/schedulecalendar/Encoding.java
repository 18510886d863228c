/*
 * Value type wrapping a non-null encoding name. Two instances are equal exactly when their names
 * are equal.
 */
package com.raldazo.schedulecalendar;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name == null) throw new NullPointerException("name is null"); else {
            this.name = name;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) o).name);
    }

    @Override
    public final int hashCode() {
        // Equal names give equal hashes because only the name's hash feeds this value.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        // For the name utf-8 this yields Encoding{name="utf-8"}.
        StringBuilder sb = new StringBuilder("Encoding{name=\"");
        return sb.append(this.name).append("\"}").toString();
    }
}
