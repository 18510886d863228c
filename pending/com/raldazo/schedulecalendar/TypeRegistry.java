package com.raldazo.schedulecalendar;

import java.util.HashMap;

public abstract class TypeRegistry {

    public static final CombinedProvider REGISTRY;

    static {
        // Maps each class to its encoder. The second map only gets removals, so it stays empty.
        HashMap builder = new HashMap<>();
        HashMap multiBindingBuilder = new HashMap<>();
        ComponentScope scope = ScopeHolder.INSTANCE;
        builder.put(TypeRegistry.class, RegistryEncoder.INSTANCE);
        multiBindingBuilder.remove(TypeRegistry.class);
        builder.put(RegisteredModel.class, ModelEncoder.INSTANCE);
        multiBindingBuilder.remove(RegisteredModel.class);
        builder.put(RegisteredMessage.class, MessageEncoder.INSTANCE);
        multiBindingBuilder.remove(RegisteredMessage.class);
        // Both maps are copied, so later changes to the builders don't reach REGISTRY.
        REGISTRY = new CombinedProvider(new HashMap(builder), new HashMap(multiBindingBuilder), scope, 2);
    }
}
