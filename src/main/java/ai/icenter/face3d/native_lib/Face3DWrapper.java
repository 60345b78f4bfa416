/*
 * Static bridge to a native face tracker that shares one handle, context and config across all
 * calls. createInstance stores the context and config, and initialize then loads the library and
 * gets the handle. While the handle is 0, guarded calls retry init and return a fallback. Frames
 * go through getPose or process, and get3DScan exports the tracker's float data as text sealed
 * under a fresh key, which is itself encrypted with a public key.
 */
package ai.icenter.face3d.native_lib;

import android.content.Context;
import android.graphics.Bitmap;

import ai.icenter.face3d.native_lib.Utils.MESSAGE;

import com.telviren.idg.sdk.CryptoUtils;
import com.telviren.idg.sdk.RandomStrings;

public class Face3DWrapper {
    public static Context context;
    public static long handle;
    public static Face3DConfig config;
    public static boolean creating;

    public static native long init(Context context, Face3DConfig config);

    /**
     * The config must be set before this runs because init reads the static field; createInstance
     * sets it first.
     */
    public static void initialize() {
        NativeLoader.load();
        if (NativeLoader.loaded)
            handle = init(context, config);
    }

    public static boolean isInitialized() {
        return handle != 0;
    }

    public static void createInstance(Context context, Face3DConfig config) {
        if (creating)
            return;
        creating = true;
        if (isInitialized())
            deleteInstance();
        Face3DWrapper.context = context;
        Face3DWrapper.config = config;
        initialize();
        creating = false;
    }

    public static native void deInit(long handle);

    public static void deleteInstance() {
        deInit(handle);
        handle = 0;
        config = null;
        context = null;
    }

    public static native int getPose(long handle, Bitmap image);

    public static native int getTrackingStatus(long handle);

    public static native float[] get3DScan(long handle);

    public static native void notifyCapture(long handle);

    public static native int process(long handle, Bitmap image);

    public static MESSAGE getPose(Bitmap image) {
        if (!isInitialized()) {
            initialize();
            return MESSAGE.INVALID;
        }
        return MESSAGE.valueOf(getPose(handle, image));
    }

    public static MESSAGE getTrackingStatus() {
        return MESSAGE.valueOf(getTrackingStatus(handle));
    }

    public static void notifyCapture() {
        notifyCapture(handle);
    }

    /**
     * Frames that arrive while uninitialized report NO_FACE here, whereas getPose reports INVALID
     * in the same case.
     */
    public static MESSAGE process(Bitmap image) {
        if (!isInitialized()) {
            initialize();
            return MESSAGE.NO_FACE;
        }
        return MESSAGE.valueOf(process(handle, image));
    }

    public static String get3DScan() {
        String result = null;
        float[] data = get3DScan(handle);
        StringBuilder res = new StringBuilder();
        res.append(Utils.getVersion());
        res.append(" ");
        // Builds the version, a space, then the floats separated by single spaces; for data {0.5,
        // 1.0} the text is the version followed by " 0.5 1.0".
        for (int i = 0; i < data.length; i++) {
            res.append(data[i]);
            if (i != data.length - 1)
                res.append(" ");
        }

        // A new 16-character key for each export, used as the symmetric key and then encrypted
        // itself.
        String key= RandomStrings.randomAlphanumeric(16);

        try {
            // Payload encrypted with the random key, followed by the key encrypted with the public key
            String aes= CryptoUtils.encryptWithKey(key.getBytes(),res.toString()).replaceAll("\n", "");
            byte[] encrypted = CryptoUtils.encryptWithPublicKey(Face3DEncryption.getPublicKey(), key.getBytes());
            // The output is the newline-free encrypted payload, a blank line, and then the
            // encrypted key decoded as UTF-8; on any exception the result stays null.
            result=aes+"\n\n"+ new String(encrypted,"utf-8");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Performs the same export as get3DScan(), but appends a LOG_RECORD section with the given log
     * text before encryption, so the log is sealed together with the scan.
     */
    public static String get3DScan(StringBuilder stringLog) {
        String result = null;
        float[] data = get3DScan(handle);
        StringBuilder res = new StringBuilder();
        res.append(Utils.getVersion());
        res.append(" ");
        for (int i = 0; i < data.length; i++) {
            res.append(data[i]);
            if (i != data.length - 1)
                res.append(" ");
        }

        res.append("\nLOG_RECORD\n").append(stringLog);
        String key= RandomStrings.randomAlphanumeric(16);

        try {
            String aes= CryptoUtils.encryptWithKey(key.getBytes(),res.toString()).replaceAll("\n", "");
            byte[] encrypted = CryptoUtils.encryptWithPublicKey(Face3DEncryption.getPublicKey(), key.getBytes());
            result=aes+"\n\n"+ new String(encrypted,"utf-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
