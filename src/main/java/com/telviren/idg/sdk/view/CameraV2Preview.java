/*
 * Holds a fixed set of camera width, camera height and top offset values, assigned once through
 * the nested Config constructor.
 */
package com.telviren.idg.sdk.view;

public class CameraV2Preview {
    public static class Config {
        public final int cameraWidth;
        public final int cameraHeight;
        public final int topOffset;

        public Config(int cameraWidth, int cameraHeight, int topOffset) {
            this.cameraWidth = cameraWidth;
            this.cameraHeight = cameraHeight;
            this.topOffset = topOffset;
        }
    }

}
