package com.s.loader;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the loader of hidden classes: every class resolves to this placeholder and nothing
 * is decoded, so a member looked up by a hidden name is not found.
 */
public class DynamicLoader {
    public static final Map<Integer, Object> cache = new HashMap<>();

    /**
     * Ignores its arguments and always returns this class.
     */
    public static Class<?> loadClass(int id, char key, int offset) {
        return DynamicLoader.class;
    }

    /**
     * The indent that ApplicationInterchangeProfile looks up by name: that many spaces.
     */
    public static String Build(int width) {
        // A negative width throws IllegalArgumentException; a width of zero gives no indent.
        return " ".repeat(width);
    }
}
