package com.app.cipher

/**
 * Stand-in: the decoder state of UserProfile, a plain mutable holder. Nothing is decoded.
 */
class LongKeystreamState {
    /**
     * Both fields start at zero, and nothing here bounds them.
     */
    var key: Int = 0
    var index: Int = 0
}
