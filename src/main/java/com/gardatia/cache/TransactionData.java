/*
 * Keeps one shared transaction record: a state that starts as ABORTED, received key/value elements
 * that distribute sorts into a known map and an other map, and two byte buffers. Callers reach the
 * record through getInstance, fill it with distribute, setData and setSdkData, and empty the maps
 * and buffers with reset, which leaves the state unchanged.
 */
package com.gardatia.cache;

import com.visa.vac.tc.emvconverter.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Stores data: received data elements (key/value), split into known and other ones
 *              transaction state
 *              data and sdkData
 */

public class TransactionData {
	
	private static TransactionData instance = null;
    private TransactionState state;
    private byte[] data;
    private byte[] sdkData;
    /**
     * Keys routed into knownData, built from fixed short values formatted by Utils; the first has
     * its leading zero trimmed.
     */
    ArrayList<String> knownKeys = new ArrayList<String>(){{
        add(Utils.trimLeadingZero(Utils.shortToString((short) 170)));
        add(Utils.shortToString((short) -8447));
        add(Utils.shortToString((short) -8446));
        add(Utils.shortToString((short) -8445));
    }};
    private HashMap<String, byte[]> otherData = null;
    private HashMap<String, byte[]> knownData = null;


    TransactionData() {
        state = TransactionState.ABORTED;
        otherData = new HashMap<>();
        knownData = new HashMap<>();
    }

    public static TransactionData getInstance() {
        if (instance != null) {
            return instance;
        } else {
            instance = new TransactionData();
            return instance;
        }
    }


    public TransactionState getState() {
        return state;
    }

    public void setState(TransactionState state) {
        this.state = state;
    }

    public HashMap<String, byte[]> getOtherData() {
        return otherData;
    }

    /**
     * Entries whose key is in knownKeys go to knownData and all others to otherData; neither map
     * is cleared first, so a repeated key overwrites its earlier value and other keys pile up
     * until reset.
     */
    public void distribute(HashMap<String, byte[]> receivedData){
        for (Map.Entry<String, byte[]> e: receivedData.entrySet()){
            if (knownKeys.contains(e.getKey())){
                knownData.put(e.getKey(), e.getValue());
            } else {
                otherData.put(e.getKey(), e.getValue());
            }
        }
    }

    public HashMap<String, byte[]> getKnownData() {
        return knownData;
    }

    public void reset() {
        otherData.clear();
        knownData.clear();
        data = null;
        sdkData = null;
    }

    public void setData(byte[] data) {
        // The new buffer is sized to the argument's length before both go to Utils.arrayCopy.
        this.data = new byte[data.length];
        Utils.arrayCopy(data, (short)0, this.data, (short)0, (short) data.length);
    }

    /**
     * Keeps the last two bytes of rawData as sdkData,
     * or the first two bytes if rawData is not longer than two bytes.
     */
    public void setSdkData(byte[] rawData) {
        int stripVersion = 0;

        // For example, a 5-byte rawData gives offset 3, so bytes 3 and 4 become sdkData.
        if (rawData.length > 2) stripVersion = rawData.length - 2;
        sdkData = new byte[2];
        Utils.arrayCopy(rawData, (short) stripVersion, this.sdkData, (short) 0, (short) 2);
    }
}
