package com.app.loader

/**
 * Stand-in for the loader of hidden classes: every class resolves to this placeholder and nothing
 * is decoded, so a member looked up by a hidden name is not found.
 */
object DynamicLoader {
    @JvmField
    val methodCache = HashMap<Int, Any>()

    /**
     * Ignores all three arguments; every id yields this same class.
     */
    fun resolveClass(id: Int, key: Char, offset: Int): Class<*> = DynamicLoader::class.java
}
