/*
 * Declares a single operation that plays the alert sound for one AudioAlertType.
 */
package com.dalravik.tone;

import com.stripe.hardware.status.AudioAlertType;

public interface AudioAlertPlayer {
    void play(AudioAlertType audioAlertType);
}
