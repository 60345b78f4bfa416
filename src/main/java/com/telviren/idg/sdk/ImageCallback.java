/*
 * Single callback that delivers three strings: an image, a face and a file.
 */
package com.telviren.idg.sdk;

public interface ImageCallback {
    void onResult(String imageBase64, String faceBase64, String fileJson);
}
