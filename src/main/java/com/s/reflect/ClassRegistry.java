package com.s.reflect;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Stand-in for the loader of hidden classes: every class resolves to this placeholder and nothing
 * is decoded, so a member looked up by a hidden name is not found.
 */
public class ClassRegistry {
    /**
     * Keyed by an integer id; nothing in this class reads or fills it.
     */
    public static final Map<Integer, Object> cache = new HashMap<>();

    /**
     * The constructor that ProfileList's companion calls on the class it resolves.
     */
    public ClassRegistry(DefaultConstructorMarker marker) {
    }

    /**
     * All arguments are ignored; every id resolves to ClassRegistry itself.
     */
    public static Class<?> resolve(int id, char key, int offset) {
        return ClassRegistry.class;
    }
}
