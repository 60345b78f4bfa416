/*
 * Mutable container that gathers the outcome of a face-capture flow: four hash strings (far, near,
 * 3D, portrait), a compare result, a liveness result, a masked result, and a throwable for a
 * recorded error. Setters only assign and getters only return, so the fields are filled by other
 * code and read back unchanged. The class itself does nothing to derive or check the results.
 */
package com.telviren.idg.sdk.model;

public class FaceResult {
    /**
     * Starts null and stays null unless a caller stores an error through setThrowable.
     */
    private Throwable throwable = null;
    /**
     * Every result string starts as "", so a getter for a step that never ran returns an empty
     * string, not null, unless a setter was given null.
     */
    private String hashFarResult = "";
    private String hashNearResult = "";
    private String hash3DResult = "";
    private String hashPortraitResult = "";
    private String compareResult = "";
    private String livenessResult = "";
    private String maskedResult = "";

    /**
     * The getters return the stored strings as is, with no parsing of their contents.
     */
    public String getCompareResult() {
        return compareResult;
    }

    public String getHash3DResult() {
        return hash3DResult;
    }

    public String getHashFarResult() {
        return hashFarResult;
    }

    public String getHashNearResult() {
        return hashNearResult;
    }

    public String getHashPortraitResult() {
        return hashPortraitResult;
    }

    public String getLivenessResult() {
        return livenessResult;
    }

    public String getMaskedResult() {
        return maskedResult;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setCompareResult(String compareResult) {
        this.compareResult = compareResult;
    }

    public void setHash3DResult(String hash3DResult) {
        this.hash3DResult = hash3DResult;
    }

    public void setHashFarResult(String hashFarResult) {
        this.hashFarResult = hashFarResult;
    }

    public void setHashNearResult(String hashNearResult) {
        this.hashNearResult = hashNearResult;
    }

    public void setHashPortraitResult(String hashPortraitResult) {
        this.hashPortraitResult = hashPortraitResult;
    }

    public void setLivenessResult(String livenessResult) {
        this.livenessResult = livenessResult;
    }

    public void setMaskedResult(String maskedResult) {
        this.maskedResult = maskedResult;
    }

    /**
     * Setting a throwable does not clear the result strings; earlier results stay readable
     * alongside the error.
     */
    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
