package com.dalravik.tone;

import android.media.AudioTrack;

import com.stripe.hardware.status.AudioAlertType;

import javax.inject.Inject;

/**
 * Plays an alert as a generated tone: a short high one for SUCCESS, a longer low one for ERROR.
 */
public final class TonePlayer implements AudioAlertPlayer {
    private final ToneGenerator generator;

    @Inject
    public TonePlayer(ToneGenerator generator) {
        this.generator = generator;
    }

    @Override
    public void play(AudioAlertType audioAlertType) {
        // Every type but SUCCESS, ERROR included, gets the 400 ms 440 Hz tone; both play at half
        // volume.
        ToneClip clip = audioAlertType == AudioAlertType.SUCCESS
                ? generator.generateTone(150, 1760.0d, 0.5f)
                : generator.generateTone(400, 440.0d, 0.5f);
        byte[] pcm = clip.getPcm();
        // Static mode with a buffer exactly the clip's size, so the whole tone is written once
        // before play.
        AudioTrack track = new AudioTrack.Builder()
                .setAudioFormat(clip.getFormat())
                .setBufferSizeInBytes(pcm.length)
                .setTransferMode(AudioTrack.MODE_STATIC)
                .build();
        track.write(pcm, 0, pcm.length);
        // Frees the track once the whole tone has played: 16-bit mono, so two bytes a frame.
        track.setNotificationMarkerPosition(pcm.length / 2);
        track.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
            @Override
            public void onMarkerReached(AudioTrack played) {
                // Released here rather than after play(), because play() returns before the tone
                // has finished.
                played.release();
            }

            @Override
            public void onPeriodicNotification(AudioTrack played) {
            }
        });
        track.play();
    }
}
