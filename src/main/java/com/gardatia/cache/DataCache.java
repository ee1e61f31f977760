/*
 * Keeps one lazily created, process-wide map from string keys to byte arrays, which every caller
 * of getInstance shares.
 */
package com.gardatia.cache;

import java.util.HashMap;

public class DataCache {
	
	private HashMap<String, byte[]> cache;
    private static DataCache instance = null;

    private DataCache() {
        cache = new HashMap<>();
    }

    public static DataCache getInstance(){
        if (instance == null){
            instance = new DataCache();
        }
        return instance;
    }

    /**
     * Returns the live map itself, so any caller's changes are visible to all others.
     */
    public HashMap<String, byte[]> getCache(){
        return cache;
    }

}
