/*
 * Static bridge to a native card validator that keeps its context and handle in shared static
 * state. createInstance stores the context, and initialize loads the library and gets the handle
 * from init. Each validate call passes that handle to the native side and turns the answer into a
 * MESSAGE, a boolean or a Result. While the handle is 0, the guarded calls retry initialization
 * and return a fallback value instead of calling the validator.
 */
package ai.icenter.face3d.native_lib;

import android.content.Context;
import android.graphics.Bitmap;

import ai.icenter.face3d.native_lib.Utils.MESSAGE;

import java.util.HashMap;

public class CardWrapper {
    public static Context context;
    /**
     * Native instance handle, where 0 means not initialized; isInitialized and every fallback
     * branch depend on that.
     */
    public static long handle;
    /**
     * Re-entry guard, so a createInstance call made while another one is still running returns at
     * once.
     */
    public static boolean creating;


    public static native long init(Context context);

    public static void initialize() {
        NativeLoader.load();
        if (NativeLoader.loaded)
            handle = init(context);
    }

    public static boolean isInitialized() {
        return handle != 0;
    }


    public static void createInstance(Context context) {
        if (creating)
            return;
        creating = true;
        // Releases the previous native instance first so that its handle is freed before it is
        // replaced.
        if (isInitialized())
            deleteInstance();
        CardWrapper.context = context;
        initialize();
        creating = false;
    }

    public static native void deInit(long handle);

    public static native boolean validate(long handle, Bitmap bitmap, CardConfig cardConfig);

    public static native int validateV2(long handle, Bitmap bitmap, CardConfig cardConfig);

    public static native int validateCardFlipping(long handle, Bitmap bitmap);

    public static native HashMap<Integer, Object> Validate(long handle, int[] list, CardConfig cardConfig);

    public static MESSAGE validateV2(Bitmap bitmap, CardConfig cardConfig) {
        if (!isInitialized()) {
            initialize();
            return MESSAGE.INVALID;
        }
        return MESSAGE.valueOf(validateV2(handle, bitmap, cardConfig));
    }

    public static MESSAGE validateCardFlipping(Bitmap bitmap) {
        return MESSAGE.valueOf(validateCardFlipping(handle, bitmap));
    }

    public static boolean validate(Bitmap bitmap, CardConfig cardConfig) {
        if (!isInitialized()) {
            initialize();
            // Reports true while the wrapper is uninitialized, so that frame is treated as
            // passing.
            return true;
        }
        return validate(handle, bitmap, cardConfig);
    }

    public static Result validate(int[] list, CardConfig cardConfig) {
        if (!isInitialized()) {
            initialize();
            return null;
        }
      // The native map carries the token string under key 0 and the int array under key 1; a null
      // map gives a null result.
      HashMap<Integer,Object> object= Validate(handle, list, cardConfig);
      if (object != null){
          Result result = new Result();
          result.setTk((String) object.get(0));
          result.setArray((int[]) object.get(1));
          return result;
       }else{
          return null;
      }
    }

    public static void deleteInstance() {
        deInit(handle);
        // Reset to 0 so that later guarded calls see the wrapper as uninitialized and run init
        // again.
        handle = 0;
        context = null;
    }

    public static class Result {
        private int[] array;
        private String tk;

        public int[] getArray() {
            return this.array;
        }

        public String getTk() {
            return this.tk;
        }

        public void setArray(int[] array) {
            this.array = array;
        }

        public void setTk(String tk) {
            this.tk = tk;
        }
    }
}
