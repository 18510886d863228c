// Stand-in for firebase-components' OptionalProvider (not served): a provider that is set once its component comes.
package com.raldazo.schedulecalendar;

public final class ProviderRef implements ComponentProvider, DeferredValue {
    public static final Object EMPTY_VALUE = new Object();
    public static final ComponentProvider EMPTY_PROVIDER = () -> null;
    public Object handler;
    public volatile ComponentProvider delegate;

    public ProviderRef(Object handler, ComponentProvider delegate) {
        this.handler = handler;
        this.delegate = delegate;
    }

    public void set(ComponentProvider provider) {
        this.delegate = provider;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
