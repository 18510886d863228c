/*
 * Abstract serializable outcome: a value plus whether it succeeded.
 */
package com.raldazo.schedulecalendar;

import java.io.Serializable;

public abstract class Result implements Serializable {
    public abstract Object getValue();

    public abstract boolean isSuccessful();
}
