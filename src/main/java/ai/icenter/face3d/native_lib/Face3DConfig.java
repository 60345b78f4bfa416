/*
 * Settings passed to the native face tracker at init; the defaults are a time limit of 10 and 5
 * frames per face.
 */
package ai.icenter.face3d.native_lib;

public class Face3DConfig {
    public int timeLimit = 10;

    public int framesPerFaceLimit = 5;

    public Face3DConfig() {
    }

    public Face3DConfig(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public Face3DConfig(int timeLimit, int framesPerFaceLimit) {
        this.timeLimit = timeLimit;
        this.framesPerFaceLimit = framesPerFaceLimit;
    }

}
