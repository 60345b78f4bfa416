/*
 * Stands in for the chip of an ID card held to the phone's NFC reader (a device; Robolectric has none): the card's
 * files are the ones the steps give ({@link #card}, a chip file; the driver's {@code chip <file>} step). Holding it
 * to the phone ({@link #hold}) hands its tag to the reader-mode callback the foreground activity registered with
 * NfcAdapter, on a reader thread as Android does; the reader then talks to the chip through IsoDep, whose
 * Robolectric shadow (registered in robolectric.properties) this is: ISO 7816-4 SELECT of the LDS application
 * (ICAO 9303) and of its files by file id, READ BINARY by offset, plain (no access control).
 */
package stub.device;

import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.shadows.ShadowNfcAdapter;

@Implements(IsoDep.class)
public class ChipStandIn extends ShadowIsoDep {
    private static final byte[] LDS_AID = {(byte) 0xA0, 0x00, 0x00, 0x02, 0x47, 0x10, 0x01};
    private static final byte[] OK = {(byte) 0x90, 0x00};
    private static final byte[] NOT_FOUND = {0x6A, (byte) 0x82};
    private static Map<Integer, byte[]> onReader = Map.of();
    private boolean ldsSelected;
    private byte[] selected;

    /** The files of a card from its chip file: one a line, the file id in hex (0101 = DG1) and the file's bytes in hex. */
    public static Map<Integer, byte[]> card(String file) throws IOException {
        Map<Integer, byte[]> files = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] words = line.split("\\s+", 2);
            String hex = words[1].replaceAll("\\s", "");
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            files.put(Integer.parseInt(words[0], 16), bytes);
        }
        return files;
    }

    /**
     * The user holds the card to the phone: its tag (NFC-A, ISO-DEP, a random id as ID card chips give) goes to the
     * reader-mode callback of the foreground activity. False when no activity reads (NFC off, or not in reader mode).
     */
    public static boolean hold(Map<Integer, byte[]> files) throws InterruptedException {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication());
        if (adapter == null || !adapter.isEnabled()) {
            return false;
        }
        ShadowNfcAdapter reader = Shadow.extract(adapter);
        if (!reader.isInReaderMode()) {
            return false;
        }
        synchronized (ChipStandIn.class) {
            onReader = files;
        }
        byte[] id = new byte[4];
        new Random().nextBytes(id);
        id[0] = 0x08;
        Bundle nfcA = new Bundle();
        nfcA.putShort("sak", (short) 0x20);
        nfcA.putByteArray("atqa", new byte[] {0x08, 0x00});
        Tag tag = Tag.createMockTag(id, new int[] {TagTechnology.NFC_A, TagTechnology.ISO_DEP}, new Bundle[] {nfcA, new Bundle()}, 0);
        Thread thread = new Thread(() -> reader.dispatchTagDiscovered(tag), "NFC reader");
        thread.start();
        thread.join();
        return true;
    }

    /**
     * Answers without a connect first and never throws, where a real IsoDep needs connect and
     * throws IOException when the tag is lost.
     */
    @Implementation
    @Override
    protected byte[] transceive(byte[] apdu) {
        Map<Integer, byte[]> files;
        synchronized (ChipStandIn.class) {
            // Every IsoDep answers from the last card held, not from its own tag as a real one
            // does.
            files = onReader;
        }
        int ins = apdu[1] & 0xFF;
        if (ins == 0xA4 && apdu[2] == 0x04) { // SELECT by name: the LDS application
            ldsSelected = Arrays.equals(Arrays.copyOfRange(apdu, 5, 5 + (apdu[4] & 0xFF)), LDS_AID);
            selected = null;
            return ldsSelected ? OK : NOT_FOUND;
        }
        if (ins == 0xA4) { // SELECT by file id, in the application selected
            selected = ldsSelected ? files.get((apdu[5] & 0xFF) << 8 | apdu[6] & 0xFF) : null;
            return selected == null ? NOT_FOUND : OK;
        }
        if (ins == 0xB0) { // READ BINARY from the offset in P1-P2, Le bytes (0 = 256)
            if (selected == null) {
                return new byte[] {0x69, (byte) 0x86};
            }
            int offset = (apdu[2] & 0xFF) << 8 | apdu[3] & 0xFF;
            int want = apdu.length > 4 && apdu[4] != 0 ? apdu[4] & 0xFF : 256;
            if (offset > selected.length) {
                return new byte[] {0x6B, 0x00};
            }
            byte[] data = Arrays.copyOfRange(selected, offset, Math.min(selected.length, offset + want));
            byte[] out = Arrays.copyOf(data, data.length + 2);
            System.arraycopy(OK, 0, out, data.length, 2);
            return out;
        }
        return new byte[] {0x6D, 0x00};
    }
}
