/*
 * Checks the shared TransactionData instance: how distribute sorts tags into known and other maps
 * across calls, that setData keeps a copy, that setSdkData keeps at most the last two bytes, and
 * that reset clears all data but leaves the state. The instance is reset before every test because
 * it outlives each one. DataCache is checked to hand every caller the same map.
 */
package com.gardatia.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;
import java.util.HashMap;
import org.junit.Before;
import org.junit.Test;

public class TransactionDataTest {
    /**
     * getInstance returns one shared object, so every test here works on the same data.
     */
    private final TransactionData transaction = TransactionData.getInstance();

    @Before
    public void clear() {
        // Clears data left by an earlier test, since test order is not fixed.
        transaction.reset();
    }

    /**
     * Builds a map from each given tag name to a one-byte value; only the keys matter to these
     * tests.
     */
    private static HashMap<String, byte[]> tags(String... names) {
        HashMap<String, byte[]> received = new HashMap<>();
        for (String name : names) {
            received.put(name, new byte[]{1});
        }
        return received;
    }

    /**
     * Reads a private byte array field by reflection, as the class offers no getter for it.
     */
    private byte[] stored(String name) throws ReflectiveOperationException {
        Field field = TransactionData.class.getDeclaredField(name);
        field.setAccessible(true);
        return (byte[]) field.get(transaction);
    }

    @Test
    public void distributesKnownAndOtherTagsAcrossCalls() {
        assertSame(transaction, TransactionData.getInstance());
        assertEquals(TransactionState.ABORTED, transaction.getState());
        transaction.distribute(tags("AA", "DF01", "9F02"));
        transaction.distribute(tags("DF02", "DF03", "00AA", "5F2A"));
        // The known map gathers across both calls: AA and DF01 from the first, DF02 and DF03 from
        // the second.
        assertEquals(tags("AA", "DF01", "DF02", "DF03").keySet(), transaction.getKnownData().keySet());
        // 00AA lands with the other tags while AA is known, so tags are matched by their exact
        // text.
        assertEquals(tags("9F02", "00AA", "5F2A").keySet(), transaction.getOtherData().keySet());
    }

    @Test
    public void keepsACopyOfTheDataAndTwoBytesOfTheSdkData() throws ReflectiveOperationException {
        byte[] data = {1, 2, 3};
        transaction.setData(data);
        // Changing the caller's array after setData must not reach the stored bytes, so setData
        // stores a copy.
        data[0] = 9;
        assertArrayEquals(new byte[]{1, 2, 3}, stored("data"));

        transaction.setSdkData(new byte[]{1, 2, 3, 4, 5});
        // Five bytes in, only the last two (4 and 5) are kept.
        assertArrayEquals(new byte[]{4, 5}, stored("sdkData"));
        transaction.setSdkData(new byte[]{7, 8});
        assertArrayEquals(new byte[]{7, 8}, stored("sdkData"));
    }

    @Test
    public void resetClearsTheDataAndKeepsTheState() throws ReflectiveOperationException {
        // A null state shows that reset leaves the state as it is, rather than restoring it to a
        // fixed value.
        transaction.setState(null);
        transaction.distribute(tags("AA", "9F02"));
        transaction.setData(new byte[]{1});
        transaction.setSdkData(new byte[]{1, 2});
        transaction.reset();
        assertEquals(0, transaction.getKnownData().size() + transaction.getOtherData().size());
        assertNull(stored("data"));
        assertNull(stored("sdkData"));
        assertNull(transaction.getState());
        // Restores ABORTED because the shared instance carries its state into the next test, which
        // expects ABORTED.
        transaction.setState(TransactionState.ABORTED);
    }

    @Test
    public void dataCacheHandsEveryCallerTheSameMap() {
        // The entry is put through one getInstance call and read through another, so both calls
        // must reach the same map.
        DataCache.getInstance().getCache().put("9F02", new byte[]{1});
        assertSame(DataCache.getInstance().getCache(), DataCache.getInstance().getCache());
        assertArrayEquals(new byte[]{1}, DataCache.getInstance().getCache().get("9F02"));
    }
}
