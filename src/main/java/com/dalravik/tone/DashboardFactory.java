/*
 * Dagger factory that wraps a ToneGenerator, fetched from its provider on every get() call, in a
 * new TonePlayer. Because AudioConfigFactory is itself a ToneGenerator provider, it can feed this
 * factory and chain the two. newInstance skips the provider.
 */
package com.dalravik.tone;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardFactory implements Factory<TonePlayer> {
    private final Provider<ToneGenerator> toneGeneratorProvider;

    @Override
    public TonePlayer get() {
        return createTonePlayer();
    }

    public DashboardFactory(Provider<ToneGenerator> provider) {
        this.toneGeneratorProvider = provider;
    }

    public TonePlayer createTonePlayer() {
        return newInstance(this.toneGeneratorProvider.get());
    }

    public static DashboardFactory create(Provider<ToneGenerator> provider) {
        return new DashboardFactory(provider);
    }

    public static TonePlayer newInstance(ToneGenerator generator) {
        return new TonePlayer(generator);
    }
}
