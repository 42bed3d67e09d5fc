/*
 * Provider that, on each call to b, takes a value from the wrapped provider, casts it to Context
 * and wraps it in a new fa.a_2.
 */
package app.provider;

import android.content.Context;

import ca.a0_2;

import z9.s1_2;

public final class ContextProviderFactory implements a0_2<Object> {
    public final a0_2 provider;

    public ContextProviderFactory(s1_2 contextProvider) {
        this.provider = contextProvider;
    }

    @Override
    public final Object b() {
        // A value that is not a Context throws ClassCastException here.
        return new fa.a_2((Context) this.provider.b());
    }
}
