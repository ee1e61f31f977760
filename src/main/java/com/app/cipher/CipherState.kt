package com.app.cipher

/**
 * Stand-in: the decoder state of TransactionConfig, a plain mutable holder. Nothing is decoded.
 */
class CipherState {
    /**
     * Starts at zero; nothing in this class reads or checks its range.
     */
    var level: Int = 0
}
