package com.app.reflect

/**
 * Stand-in for the loader of hidden classes: every class resolves to this placeholder and nothing
 * is decoded, so a member looked up by a hidden name is not found.
 */
object MethodCache {
    @JvmField
    val cache = HashMap<Int, Any>()

    /**
     * Arguments are ignored, so every id maps to this one class.
     */
    fun loadClass(id: Int, key: Char, offset: Int): Class<*> = MethodCache::class.java
}
