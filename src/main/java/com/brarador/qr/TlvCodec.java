package com.brarador.qr;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Reads and checks EMVCo-style QR payloads (VNPAY-QR, VietQR): a run of elements written as a
 * two-digit tag, a two-digit length and the value, ending with tag 63 holding the CRC-16/CCITT
 * (polynomial 0x1021, start 0xFFFF) of everything before it, "6304" included, in four upper-case
 * hex digits. The values land in the fields of a payload object that carry QRReader: a tag under
 * parent "" or "-00" is read at the top level, one under a parent tag (e.g. "62") inside that
 * template's value.
 */
class TlvCodec {
    /**
     * Created lazily under the class lock in getInstance, so every caller shares one cache.
     */
    private static TlvCodec instance;

    // payloads already read: the top-level elements of each, most recent last
    private final Map<String, Map<String, String>> cache = new LinkedHashMap<String, Map<String, String>>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Map<String, String>> eldest) {
            return size() > 16;
        }
    };

    private TlvCodec() {
    }

    public static synchronized TlvCodec getInstance() {
        if (instance == null) {
            instance = new TlvCodec();
        }
        return instance;
    }

    // the QRReader among a field's annotations, or null
    public QRReader findTag(Annotation[] annotations) {
        if (annotations == null) {
            return null;
        }
        for (Annotation annotation : annotations) {
            if (annotation instanceof QRReader) {
                return (QRReader) annotation;
            }
        }
        return null;
    }

    // CRC-16/CCITT-FALSE of the text, as four upper-case hex digits
    public String computeChecksum(String data) {
        // Start value 0xFFFF with no final XOR. The standard check is that "123456789" gives 29B1.
        int crc = 0xFFFF;
        byte[] bytes;
        try {
            // The CRC runs over UTF-8 bytes, so a non-ASCII character counts as several bytes. The
            // platform charset is used only if that lookup throws.
            bytes = data.getBytes("UTF-8");
        } catch (Exception e) {
            bytes = data.getBytes();
        }
        for (byte b : bytes) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
                // The left shift can carry into bit 16, so the value is masked back to 16 bits
                // after every step.
                crc &= 0xFFFF;
            }
        }
        // Zero-padded to four digits, so a CRC of 0xA1 becomes "00A1".
        return String.format(Locale.US, "%04X", crc);
    }

    /**
     * Splits a run of elements into tag -> value; null when the text is not such a run (a length
     * that is not two digits, or one running past the end).
     */
    public Map<String, String> split(String data) {
        Map<String, String> elements = new LinkedHashMap<>();
        int pos = 0;
        // Empty text gives an empty map, not null. A repeated tag keeps its last value, and the
        // tag characters are not checked.
        while (pos < data.length()) {
            if (pos + 4 > data.length()) {
                return null;
            }
            String tag = data.substring(pos, pos + 2);
            String lengthText = data.substring(pos + 2, pos + 4);
            if (!lengthText.matches("\\d\\d")) {
                return null;
            }
            // Lengths count chars, not bytes. For "000201", tag "00" has length 2 and value "01",
            // and the next element starts at 6.
            int length = Integer.parseInt(lengthText);
            if (pos + 4 + length > data.length()) {
                return null;
            }
            elements.put(tag, data.substring(pos + 4, pos + 4 + length));
            pos += 4 + length;
        }
        return elements;
    }

    /**
     * Fills the target's QRReader fields from the payload and returns it; null when the text is
     * not a well-formed payload ending in a matching CRC (the caller then tries its other form).
     */
    public Object loadFromCache(String payload, Object target) {
        if (payload == null) {
            return null;
        }
        Map<String, String> top;
        // The instance is shared, so cache access is locked. Parsing runs outside the lock, and
        // two callers with the same new payload may both parse it, with the last put kept.
        synchronized (cache) {
            top = cache.get(payload);
        }
        if (top == null) {
            top = split(payload);
            // Tag 63 must be present before its position is checked.
            if (top == null || !top.containsKey("63")) {
                return null;
            }
            // The last four chars are the CRC and "6304" must come just before them, so tag 63
            // must be the final element. For payloads shorter than 8 chars, startsWith gets a
            // negative offset and returns false.
            int crcAt = payload.length() - 4;
            // equalsIgnoreCase also accepts a CRC written in lower-case hex.
            if (!payload.startsWith("6304", crcAt - 4) || !computeChecksum(payload.substring(0, crcAt)).equalsIgnoreCase(top.get("63"))) {
                return null;
            }
            synchronized (cache) {
                // Only payloads that passed the CRC are cached, so a cache hit skips both the
                // split and the CRC.
                cache.put(payload, top);
            }
        }
        Map<String, Map<String, String>> templates = new LinkedHashMap<>();
        // Only fields declared by the target's own class are read, not inherited ones, and only
        // String fields are filled.
        for (Field field : target.getClass().getDeclaredFields()) {
            QRReader reader = findTag(field.getDeclaredAnnotations());
            if (reader == null || field.getType() != String.class) {
                continue;
            }
            String parent = reader.tagParent();
            String value;
            if (parent == null || parent.isEmpty() || "-00".equals(parent)) {
                value = top.get(reader.tag());
            } else {
                Map<String, String> children = templates.get(parent);
                // Each template is split at most once per call. A malformed template gives null,
                // so its tags stay unset.
                if (children == null && top.containsKey(parent)) {
                    children = split(top.get(parent));
                    templates.put(parent, children);
                }
                value = children == null ? null : children.get(reader.tag());
            }
            // A tag missing from the payload leaves the field's current value as it is.
            if (value != null) {
                try {
                    field.setAccessible(true);
                    field.set(target, value);
                } catch (IllegalAccessException e) {
                    // Fields set before the failure stay set on the target.
                    return null;
                }
            }
        }
        return target;
    }
}
