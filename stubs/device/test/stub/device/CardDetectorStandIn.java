/*
 * Stands in for the ID card detector the card capture screen runs (a TorchScript model on org.pytorch's native
 * runtime, whose natives don't run on the JVM): a Robolectric shadow of org.pytorch's native peer, so the model
 * file is opened by the app but not read. {@code forward} looks at the picture it is given (the input tensor,
 * 1x3xHxW, RGB in 0..1), finds the card as the region that differs from the picture's border colour and answers
 * one detection row in the layout the app's PrePostProcessor reads ({@code [cx, cy, w, h, score, 7 class
 * scores]}, input pixels): its class is what the steps say is shown ({@link #side}: front 0, rear 1, glare 6,
 * nothing said 4, no card side), its score how much of its box the region fills. No region: no rows.
 * Registered in robolectric.properties (org.pytorch instrumented).
 */
package stub.device;

import java.util.Map;

import org.pytorch.Device;
import org.pytorch.IValue;
import org.pytorch.Tensor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public final class CardDetectorStandIn {
    private static final int COLUMNS = 5 + 7;
    private static final float DIFFERS = 0.15f;
    private static String side;

    private CardDetectorStandIn() {
    }

    /** What the user holds to the camera: "front", "rear", "glare" (the card under a glare), or null (not said). */
    public static synchronized void side(String shown) {
        side = shown;
    }

    private static synchronized int shownClass() {
        if ("front".equals(side)) {
            return 0;
        } else if ("rear".equals(side)) {
            return 1;
        } else if ("glare".equals(side)) {
            return 6;
        }
        return 4;
    }

    /** The card region of a CHW picture: {left, top, right, bottom, pixels}, or null when nothing differs. */
    static int[] region(float[] rgb, int width, int height) {
        int plane = width * height;
        float[] border = new float[3];
        for (int c = 0; c < 3; c++) {
            float[] edge = new float[2 * width + 2 * height];
            int n = 0;
            for (int x = 0; x < width; x++) {
                edge[n++] = rgb[c * plane + x];
                edge[n++] = rgb[c * plane + (height - 1) * width + x];
            }
            for (int y = 0; y < height; y++) {
                edge[n++] = rgb[c * plane + y * width];
                edge[n++] = rgb[c * plane + y * width + width - 1];
            }
            java.util.Arrays.sort(edge);
            border[c] = edge[n / 2]; // the median: the background the card lies on
        }
        int left = width, top = height, right = -1, bottom = -1, pixels = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                if (Math.abs(rgb[i] - border[0]) > DIFFERS || Math.abs(rgb[plane + i] - border[1]) > DIFFERS
                        || Math.abs(rgb[2 * plane + i] - border[2]) > DIFFERS) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                    pixels++;
                }
            }
        }
        return pixels == 0 ? null : new int[] {left, top, right + 1, bottom + 1, pixels};
    }

    @Implements(className = "org.pytorch.LiteNativePeer", isInAndroidSdk = false)
    public static class PeerShadow {
        @Implementation
        protected static void __staticInitializer__() {
            // no native library to load
        }

        /**
         * The model file is never loaded, so a bad model path raises no error here as it would
         * natively.
         */
        @Implementation
        protected void __constructor__(String modelPath, Map<String, String> extraFiles, Device device) {
        }

        @Implementation
        protected IValue forward(IValue... inputs) {
            // Only the first input is read and no model runs, where the real peer passes every
            // input to the loaded module.
            Tensor picture = inputs[0].toTensor();
            long[] shape = picture.shape();
            int width = (int) shape[3];
            int height = (int) shape[2];
            int[] card = region(picture.getDataAsFloatArray(), width, height);
            float[] rows = new float[card == null ? 0 : COLUMNS];
            if (card != null) {
                float w = card[2] - card[0];
                float h = card[3] - card[1];
                rows[0] = card[0] + w / 2;
                rows[1] = card[1] + h / 2;
                rows[2] = w;
                rows[3] = h;
                rows[4] = card[4] / (w * h);
                rows[5 + shownClass()] = 1f;
            }
            return IValue.tupleFrom(IValue.from(Tensor.fromBlob(rows, new long[] {1, rows.length / COLUMNS, COLUMNS})));
        }
    }
}
