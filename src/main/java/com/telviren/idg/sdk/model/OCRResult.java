/*
 * Carries several result strings from one scan, split into front and rear, plus an optional
 * Throwable, filled through setters and read through getters. It has no Gson annotations, so it is
 * a plain holder rather than a parsed response.
 */
package com.telviren.idg.sdk.model;

import com.telviren.idg.sdk.StringUtils;

public class OCRResult {

    /**
     * String fields start as "" so getters return empty text rather than null until set; a setter
     * passed null still stores null.
     */
    private String hashFrontResult = "";
    private String hashRearResult = "";
    private String livenessCardFrontResult = "";
    private String livenessCardRearResult = "";
    private String ocrFrontResult = "";
    private String ocrFullResult = "";
    /**
     * Stays null unless a failure is recorded with setThrowable; results and the Throwable are set
     * independently, so both may be present at once.
     */
    private Throwable throwable = null;

    public String getHashFrontResult() {
        return hashFrontResult;
    }

    public String getHashRearResult() {
        return hashRearResult;
    }

    public String getLivenessCardFrontResult() {
        return livenessCardFrontResult;
    }

    public String getLivenessCardRearResult() {
        return livenessCardRearResult;
    }

    public String getOcrFrontResult() {
        return ocrFrontResult;
    }

    public String getOcrFullResult() {
        // Does not return the stored full result alone: it passes it and the front result, in that
        // order, to StringUtils.combine, and that helper decides the returned text.
        return StringUtils.combine(ocrFullResult, ocrFrontResult);
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setHashFrontResult(String hashFrontResult) {
        this.hashFrontResult = hashFrontResult;
    }

    public void setHashRearResult(String hashRearResult) {
        this.hashRearResult = hashRearResult;
    }

    public void setLivenessCardFrontResult(String livenessCardFrontResult) {
        this.livenessCardFrontResult = livenessCardFrontResult;
    }

    public void setLivenessCardRearResult(String livenessCardRearResult) {
        this.livenessCardRearResult = livenessCardRearResult;
    }

    public void setOcrFrontResult(String ocrFrontResult) {
        this.ocrFrontResult = ocrFrontResult;
    }

    public void setOcrFullResult(String ocrFullResult) {
        this.ocrFullResult = ocrFullResult;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
