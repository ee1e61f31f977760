/*
 * Reads one reader configuration JSON with Gson into each of its section types and checks that
 * equality and hash codes follow the parsed values. A change inside a profile, a combination or
 * the manifest makes the sections that hold it unequal, while an omitted transactionType still
 * compares equal to one listing only TRANSACTION_TYPE_PURCHASE. UserProfile is checked for its
 * name getter, its equality on name and data, its toString form and its shared default instance.
 * Sections of different types are checked to be unequal in both directions.
 */
package com.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReaderConfigurationTest {
    /**
     * Two profiles: contactless with two data items and contact with one item, tag 9F35 and value
     * 22.
     */
    private static final String PROFILES = "[{\"name\":\"contactless\",\"data\":[{\"tag\":\"9F1A\",\"value\":\"0826\"},"
            + "{\"tag\":\"5F2A\",\"value\":\"0826\"}]},{\"name\":\"contact\",\"data\":[{\"tag\":\"9F35\",\"value\":\"22\"}]}]";
    /**
     * PROFILES fills both READER_PROFILES and READER_INITIALISE_PROFILES, so one text replacement
     * changes both sections at once.
     */
    private static final String CONFIG = "{\"READER_PROFILES\":" + PROFILES + ",\"READER_INITIALISE_PROFILES\":" + PROFILES
            + ",\"MANIFEST\":{\"contactless\":[\"9F1A\",\"5F2A\"]},\"transactionType\":[\"TRANSACTION_TYPE_PURCHASE\"],"
            + "\"supportedCombinations\":[{\"aid\":\"A0000000031010\",\"kernelId\":\"03\"}]}";

    private final Gson gson = new Gson();

    /**
     * Two separate parses give two distinct objects, so passing here means equals and hashCode
     * compare values, not identity.
     */
    private <T> void assertReadsEqual(String json, Class<T> type) {
        T first = gson.fromJson(json, type);
        T second = gson.fromJson(json, type);
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
    }

    @Test
    public void readsEachSectionOfAConfigurationAndComparesByValue() {
        assertReadsEqual(CONFIG, ProfileList.class);
        assertReadsEqual(CONFIG, InitialiseProfileList.class);
        assertReadsEqual(CONFIG, StringDecryptor.class);
        assertReadsEqual(CONFIG, TransactionConfig.class);

        // String.replace changes every occurrence, so value 22 becomes 23 in the contact profile
        // of both profile sections.
        String otherItem = CONFIG.replace("\"value\":\"22\"", "\"value\":\"23\"");
        assertNotEquals(gson.fromJson(CONFIG, ProfileList.class), gson.fromJson(otherItem, ProfileList.class));
        assertNotEquals(gson.fromJson(CONFIG, InitialiseProfileList.class),
                gson.fromJson(otherItem, InitialiseProfileList.class));
        String otherCombination = CONFIG.replace("\"kernelId\":\"03\"", "\"kernelId\":\"02\"");
        assertNotEquals(gson.fromJson(CONFIG, TransactionConfig.class),
                gson.fromJson(otherCombination, TransactionConfig.class));
        // Drops 5F2A from the manifest, so StringDecryptor is expected to compare unequal when
        // MANIFEST differs.
        String otherManifest = CONFIG.replace("[\"9F1A\",\"5F2A\"]", "[\"9F1A\"]");
        assertNotEquals(gson.fromJson(CONFIG, StringDecryptor.class), gson.fromJson(otherManifest, StringDecryptor.class));

        // The trailing comma is removed along with the field so the JSON stays valid.
        String noTransactionType = CONFIG.replace("\"transactionType\":[\"TRANSACTION_TYPE_PURCHASE\"],", "");
        TransactionConfig purchaseByDefault = gson.fromJson(noTransactionType, TransactionConfig.class);
        assertTrue(gson.fromJson(CONFIG, TransactionConfig.class).equals(purchaseByDefault));
        assertEquals(gson.fromJson(CONFIG, TransactionConfig.class).hashCode(), purchaseByDefault.hashCode());
    }

    @Test
    public void userProfileGivesItsNameAndComparesNameAndData() {
        UserProfile[] profiles = gson.fromJson(PROFILES, UserProfile[].class);
        assertEquals("contactless", profiles[0].getName());
        assertNotEquals(profiles[0], profiles[1]);
        // Built by hand with the same name and single item as the parsed contact profile, so it
        // must equal that profile.
        UserProfile renamed = new UserProfile("contact", Collections.singletonList(new DataItem("9F35", "22")));
        assertEquals(profiles[1], renamed);
        // The expected text is the name followed directly by the list's toString, which uses
        // DataItem's data class form.
        assertEquals("contact[DataItem(tag=9F35, value=22)]", renamed.toString());
        assertNotEquals(profiles[1], new UserProfile("contact", Collections.emptyList()));

        UserProfile defaultProfile = UserProfile.defaultProfile();
        assertNotNull(defaultProfile);
        // A second call must return the very same instance, not an equal copy.
        assertSame(defaultProfile, UserProfile.defaultProfile());
        assertNotNull(ProfileList.defaultInstance);
    }

    @Test
    public void sectionsOfDifferentTypesAreNeverEqual() {
        ProfileList profiles = gson.fromJson(CONFIG, ProfileList.class);
        InitialiseProfileList initialise = gson.fromJson(CONFIG, InitialiseProfileList.class);
        // Both sections come from the same JSON with the same profiles, so only their types
        // differ.
        assertNotEquals(profiles, initialise);
        assertNotEquals(initialise, profiles);
        assertNotEquals(gson.fromJson(CONFIG, StringDecryptor.class), profiles);
        assertNotEquals(gson.fromJson(CONFIG, TransactionConfig.class), profiles);
    }
}
