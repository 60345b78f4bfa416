/*
 * Loads the native library once; after a link failure loaded stays false, so each later load call
 * tries again.
 */
package ai.icenter.face3d.native_lib;

public class NativeLoader {
    public static boolean loaded = false;

    public static void load() {
        if (!loaded) {
            try {
                System.loadLibrary("ekyc-native-full");
                loaded = true;
            } catch (UnsatisfiedLinkError error) {
                error.getMessage();
                loaded = false;
            }
        }
    }
}
