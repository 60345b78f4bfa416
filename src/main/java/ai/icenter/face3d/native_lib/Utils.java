/*
 * Exposes the native version string and maps the status codes that native calls return to MESSAGE
 * values.
 */
package ai.icenter.face3d.native_lib;

import java.util.HashMap;
import java.util.Map;

public class Utils {
    public static native String getVersion();

    public enum MESSAGE {
        INVALID(-1),
        NO_FACE(0),
        FIT(1),
        TOO_FAR(2),
        TOO_NEAR(3),
        TIME_EXCEED(4),
        NOT_STRAIGHT(5),
        AWAY_FROM_LEFT(6),
        AWAY_FROM_TOP(7),
        AWAY_FROM_RIGHT(8),
        AWAY_FROM_BOTTOM(9),
        AWAY_FROM_CENTER(10),
        UNBALANCED(11),
        STRAIGHT(12),
        LEFT_20_30(13),
        LEFT_OVER_30(14),
        RIGHT_20_30(15),
        RIGHT_OVER_30(16),
        NOT_TRACKED(17),
        TRACKED(18),
        MANY_FACES(19),
        CARD_VALID(20),
        NO_CARD(21),
        CARD_BRIGHT(22),
        CARD_LEFT(23),
        CARD_TOP(24),
        CARD_RIGHT(25),
        CARD_BOTTOM(26),
        CARD_BLUR(27),
        CARD_NEAR(28),
        CARD_FAR(29),
        CARD_TILT(30),
        CARD_FLIPPING(31),
        CARD_FLIPPING_TIMEOUT(32),
        CARD_FLIPPING_DONE(33);

        private static final Map<Integer, MESSAGE> map = new HashMap<>();

        static {
            // Indexes every constant by its code so that valueOf(int) is a single map lookup.
            for (MESSAGE message : MESSAGE.values()) {
                map.put(message.item, message);
            }
        }

        /**
         * Integer code that the native side returns for this status.
         */
        private final int item;

        MESSAGE(int item) {
            this.item = item;
        }

        /**
         * Maps a native code to its constant and falls back to INVALID for unknown codes; for
         * example, 34 or -2 give INVALID, while 20 gives CARD_VALID.
         */
        public static MESSAGE valueOf(int item) {
            return map.get(item) == null ? INVALID : map.get(item);
        }
    }
}
