package com.stripe.hardware.status;

/**
 * The alerts a reader sounds.
 */
public enum AudioAlertType {
    /**
     * TonePlayer treats every constant other than SUCCESS like ERROR.
     */
    SUCCESS,
    ERROR
}
