/*
 * Holds one generated tone so a player can build an AudioTrack from it: the PCM bytes, the
 * AudioFormat that describes them, and the tone's length in milliseconds.
 */
package com.dalravik.tone;

import android.media.AudioFormat;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A generated tone: its format, its duration in milliseconds and its PCM bytes.
 */
public final class ToneClip {
    private final AudioFormat format;
    private final long duration;
    private final byte[] pcm;

    public ToneClip(AudioFormat format, long duration, byte[] pcm, DefaultConstructorMarker marker) {
        this.format = format;
        this.duration = duration;
        this.pcm = pcm;
    }

    public AudioFormat getFormat() {
        return format;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Returns the stored array itself, so a caller that writes into it changes this clip's
     * samples.
     */
    public byte[] getPcm() {
        return pcm;
    }
}
