package com.dalravik.tone;

import android.media.AudioFormat;
import android.media.AudioManager;

import javax.inject.Inject;

public final class ToneGenerator {
    private final int sampleRate;

    @Inject
    public ToneGenerator(AudioManager audioManager) {
        String property = audioManager.getProperty("android.media.property.OUTPUT_SAMPLE_RATE");
        // A missing property or a reported rate of 0 falls back to 44100 Hz. A non-numeric value
        // throws NumberFormatException.
        Integer parsed = property != null ? Integer.valueOf(Integer.parseInt(property)) : null;
        this.sampleRate = (parsed == null || parsed.intValue() != 0) ? parsed != null ? parsed.intValue() : 44100 : 44100;
    }

    // Builds a 16-bit little-endian mono sine wave
    public final ToneClip generateTone(long duration, double frequency, float volume) {
        // NaN fails both comparisons, so it is rejected too.
        if (0.0f <= volume && volume <= 1.0f) {
            // For example, 200 ms at 48000 Hz gives 9600 samples and 19200 bytes.
            int sampleCount = (int) ((duration * this.sampleRate) / 1000.0f);
            byte[] pcm = new byte[sampleCount * 2];
            int offset = 0;
            for (int i = 0; i < sampleCount; i++) {
                short amplitude = (short) (int) ((Math.sin(i * 6.283185307179586d * (frequency / this.sampleRate)) * 32767) * volume);
                int next = offset + 1;
                pcm[offset] = (byte) (amplitude & 255);
                offset = next + 1;
                pcm[next] = (byte) ((amplitude & 65280) >>> 8);
            }
            // Encoding 2 is 16-bit PCM and channel mask 4 is mono output.
            return new ToneClip(new AudioFormat.Builder().setSampleRate(this.sampleRate).setEncoding(2).setChannelMask(4).build(), duration, pcm, null);
        }
        String message = "Volume must be between 0 and 1".toString();
        throw new IllegalArgumentException(message);
    }
}
