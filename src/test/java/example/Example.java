/*
 * Walks through the library as a caller would, printing each result: reads a configuration JSON
 * and compares two reads, plays the SUCCESS tone through the factories, prints an interchange
 * profile, splits a hex APDU response, sorts received tags into TransactionData, and encodes and
 * decodes a card detection request. Robolectric supplies the Android audio service and reports
 * each PCM write.
 */
package example;

import android.content.Context;
import android.media.AudioManager;
import com.app.model.ProfileList;
import com.app.model.TransactionConfig;
import com.dalravik.tone.AudioConfigFactory;
import com.dalravik.tone.DashboardFactory;
import com.gardatia.cache.TransactionData;
import com.google.gson.Gson;
import com.s.emv.ApplicationInterchangeProfile;
import com.stripe.bbpos.sdk.StartNfcDetectionRequest;
import com.stripe.bytearray.Extensions;
import com.stripe.hardware.status.AudioAlertType;
import com.sylatix.terminalsdk.internal.Q;
import java.util.HashMap;
import okio.ByteString;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * The library as a caller uses it, under Robolectric as the Android host: run with
 * {@code mvn -B test -Dtest=Example}.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        Gson gson = new Gson();
        // Only READER_PROFILES, transactionType and supportedCombinations are given; the other
        // sections are absent from this JSON.
        String json = "{\"READER_PROFILES\":[{\"name\":\"contactless\",\"data\":[{\"tag\":\"9F1A\",\"value\":\"0826\"}]}],"
                + "\"transactionType\":[\"TRANSACTION_TYPE_PURCHASE\"],"
                + "\"supportedCombinations\":[{\"aid\":\"A0000000031010\",\"kernelId\":\"03\"}]}";
        ProfileList profiles = gson.fromJson(json, ProfileList.class);
        // Two separate parses of the same JSON are expected to print true for both comparisons.
        System.out.println("configuration read twice is equal: " + profiles.equals(gson.fromJson(json, ProfileList.class))
                + ", transaction configs equal: "
                + gson.fromJson(json, TransactionConfig.class).equals(gson.fromJson(json, TransactionConfig.class)));

        AudioManager audioManager = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Prints the size and rate of each PCM array written to an AudioTrack, so the tone played
        // next shows up here.
        ShadowAudioTrack.addAudioDataListener((track, pcm, format) ->
                System.out.println("tone played: " + pcm.length + " PCM bytes at " + format.getSampleRate() + " Hz"));
        DashboardFactory.create(AudioConfigFactory.create(() -> audioManager)).get().play(AudioAlertType.SUCCESS);

        // print, not println: the description already ends with a newline.
        System.out.print(new ApplicationInterchangeProfile((byte) 0x7D, (byte) 0xC0));

        // "6f109000" splits into data 6f10 and status word 9000, so success prints true.
        Q response = new Q(Extensions.INSTANCE.hexStringToByteArray("6f109000"));
        System.out.println("APDU response: data " + Extensions.INSTANCE.toHexString(response.e())
                + ", status word " + Extensions.INSTANCE.toHexString(response.d()) + ", success " + response.c());

        HashMap<String, byte[]> received = new HashMap<>();
        received.put("DF01", new byte[]{1});
        received.put("9F02", new byte[]{0, 0, 0, 0, 1, 0});
        // A shared instance, so its state prints as whatever it holds at this point.
        TransactionData transaction = TransactionData.getInstance();
        transaction.distribute(received);
        System.out.println("known tags " + transaction.getKnownData().keySet() + ", other tags "
                + transaction.getOtherData().keySet() + ", state " + transaction.getState());

        // A 30000 timeout encodes as 08b0ea01, and decoding gives back an equal message.
        byte[] encoded = StartNfcDetectionRequest.ADAPTER.encode(new StartNfcDetectionRequest(30000, ByteString.EMPTY));
        System.out.println("encoded " + Extensions.INSTANCE.toHexString(encoded) + ", decoded "
                + StartNfcDetectionRequest.ADAPTER.decode(encoded));
    }
}
