/*
 * Dagger factory that builds a new ToneGenerator from the AudioManager its provider supplies, on
 * each get() or createAudioConfig() call. newInstance does the same from an AudioManager passed in
 * directly, and create only wraps a provider.
 */
package com.dalravik.tone;

import android.media.AudioManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioConfigFactory implements Factory<ToneGenerator> {
    private final Provider<AudioManager> audioManagerProvider;

    @Override
    public ToneGenerator get() {
        return createAudioConfig();
    }

    public AudioConfigFactory(Provider<AudioManager> provider) {
        this.audioManagerProvider = provider;
    }

    public ToneGenerator createAudioConfig() {
        return newInstance(this.audioManagerProvider.get());
    }

    public static AudioConfigFactory create(Provider<AudioManager> provider) {
        return new AudioConfigFactory(provider);
    }

    public static ToneGenerator newInstance(AudioManager audioManager) {
        return new ToneGenerator(audioManager);
    }
}
