/*
 * Synthesizes a sine tone as raw 16-bit PCM at the device output sample rate, which is read once
 * at construction, and returns it in a ToneClip with a matching mono AudioFormat.
 */
package com.dalravik.tone;

import android.media.AudioFormat;
import android.media.AudioManager;

import javax.inject.Inject;

public final class ToneGenerator {
    private final int sampleRate;

    @Inject
    public ToneGenerator(AudioManager audioManager) {
        String property = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
        // A missing or zero property falls back to 44100 Hz, while a non-numeric value makes
        // parseInt throw.
        int parsed = property != null ? Integer.parseInt(property) : 0;
        this.sampleRate = parsed != 0 ? parsed : 44100;
    }

    // Builds a 16-bit little-endian mono sine wave
    public final ToneClip generateTone(long duration, double frequency, float volume) {
        // NaN fails both comparisons and throws like any other out-of-range volume.
        if (0.0f <= volume && volume <= 1.0f) {
            // duration is in milliseconds: 200 ms at 48000 Hz gives 9600 samples and a 19200-byte
            // buffer, each sample written low byte first.
            int sampleCount = (int) ((duration * this.sampleRate) / 1000.0f);
            byte[] pcm = new byte[sampleCount * 2];
            int offset = 0;
            for (int i = 0; i < sampleCount; i++) {
                short amplitude = (short) ((Math.sin(i * (2 * Math.PI) * (frequency / this.sampleRate)) * Short.MAX_VALUE) * volume);
                pcm[offset++] = (byte) (amplitude & 255);
                pcm[offset++] = (byte) ((amplitude & 65280) >>> 8);
            }
            return new ToneClip(new AudioFormat.Builder().setSampleRate(this.sampleRate).setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build(), duration, pcm, null);
        }
        throw new IllegalArgumentException("Volume must be between 0 and 1");
    }
}
