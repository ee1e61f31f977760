package com.app.cipher

/**
 * Stand-in: the decoder state of StringDecryptor, a plain mutable holder. Nothing is decoded.
 */
class KeystreamState {
    /**
     * Both start zeroed: index 0 and the NUL character.
     */
    var index: Int = 0
    var value: Char = '\u0000'
}
