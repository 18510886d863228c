/*
 * Kotlin function reference to UUID.randomUUID. Each invoke returns a new random version-4 UUID,
 * and RANDOM_UUID is the shared instance.
 */
package com.raldazo.schedulecalendar;
import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.UUID;

public final class RandomUuidFunction extends FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    /**
     * Arity 0, the method name and the JVM signature describe the referenced method for Kotlin
     * reflection.
     */
    public static final RandomUuidFunction RANDOM_UUID = new RandomUuidFunction(0, UUID.class, "randomUUID", "randomUUID()Ljava/util/UUID;", 0);

    @Override
    public final Object invoke() {
        return UUID.randomUUID();
    }

    public RandomUuidFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
