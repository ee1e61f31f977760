/*
 * Plays alert tones through the injection factories and checks the PCM length written to each
 * AudioTrack, using the sample rate an AudioManager reports. A missing or zero rate is checked to
 * fall back to 44100 Hz, and a volume below zero, above one or NaN is checked to be refused. A
 * Robolectric listener records every array written to an AudioTrack during a test.
 */
package com.dalravik.tone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.media.AudioManager;
import com.stripe.hardware.status.AudioAlertType;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;

@RunWith(RobolectricTestRunner.class)
public class TonePlayerTest {
    private final List<byte[]> written = new ArrayList<>();
    /**
     * Robolectric calls this for every AudioTrack write, so written collects one array for each
     * tone played.
     */
    private final ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, data, format) -> written.add(data);

    @After
    public void removeListener() {
        // The listener is registered statically, so it is removed after each test to keep it from
        // recording other tests' writes.
        ShadowAudioTrack.removeAudioDataListener(listener);
    }

    /**
     * Answers only the output sample rate property with the given text and gives null for every
     * other key.
     */
    private static AudioManager reportingRate(String rate) {
        return new AudioManager() {
            @Override
            public String getProperty(String key) {
                return AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE.equals(key) ? rate : null;
            }
        };
    }

    @Test
    public void playsEachAlertThroughTheFactories() {
        ShadowAudioTrack.addAudioDataListener(listener);
        AudioManager audioManager = reportingRate("48000");
        // AudioConfigFactory wraps the AudioManager supplier and DashboardFactory produces the
        // provider whose get returns a TonePlayer.
        TonePlayer player = DashboardFactory.create(AudioConfigFactory.create(() -> audioManager)).get();

        player.play(AudioAlertType.SUCCESS);
        player.play(AudioAlertType.ERROR);

        assertEquals(2, written.size());
        // SUCCESS is 150 ms: 48000 frames a second times 150 / 1000 gives 7200 frames, at two
        // bytes each 14400 bytes.
        assertEquals(48000 * 150 / 1000 * 2, written.get(0).length);
        // ERROR is 400 ms: 19200 frames at two bytes each gives 38400 bytes.
        assertEquals(48000 * 400 / 1000 * 2, written.get(1).length);
    }

    @Test
    public void sampleRateComesFromTheAudioManagerOrDefaultsTo44100() {
        assertEquals(22050, new ToneGenerator(reportingRate("22050")).generateTone(100, 440, 1f).getFormat().getSampleRate());
        assertEquals(44100, new ToneGenerator(reportingRate(null)).generateTone(100, 440, 1f).getFormat().getSampleRate());
        assertEquals(44100, new ToneGenerator(reportingRate("0")).generateTone(100, 440, 1f).getFormat().getSampleRate());
        AudioManager host = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // 100 ms of two-byte frames at 8820 bytes means 4410 frames, so Robolectric's own
        // AudioManager yields the 44100 Hz fallback.
        assertEquals(8820, new ToneGenerator(host).generateTone(100, 440, 1f).getPcm().length);
    }

    @Test
    public void volumeOutsideZeroToOneIsRefused() {
        ToneGenerator generator = new ToneGenerator(reportingRate("8000"));
        // At volume zero each sample is silent; byte 2 is the first byte of the second two-byte
        // sample.
        assertEquals(0, generator.generateTone(10, 440, 0f).getPcm()[2]);
        assertThrows(IllegalArgumentException.class, () -> generator.generateTone(10, 440, -0.1f));
        assertThrows(IllegalArgumentException.class, () -> generator.generateTone(10, 440, 1.01f));
        // NaN is refused as well, so the check cannot be one that every comparison with NaN would
        // pass.
        assertThrows(IllegalArgumentException.class, () -> generator.generateTone(10, 440, Float.NaN));
    }
}
