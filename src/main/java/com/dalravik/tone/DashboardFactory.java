package com.dalravik.tone;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new TonePlayer around a ToneGenerator fetched from the
 * provider at that call.
 */
public final class DashboardFactory implements Factory<TonePlayer> {
    private final Provider<ToneGenerator> userPreferencesStoreProvider;

    @Override
    public TonePlayer get() {
        return createBonjourTestPinger();
    }

    public DashboardFactory(Provider<ToneGenerator> provider) {
        this.userPreferencesStoreProvider = provider;
    }

    public TonePlayer createBonjourTestPinger() {
        return newInstance(this.userPreferencesStoreProvider.get());
    }

    public static DashboardFactory create(Provider<ToneGenerator> provider) {
        return new DashboardFactory(provider);
    }

    public static TonePlayer newInstance(ToneGenerator generator) {
        return new TonePlayer(generator);
    }
}
