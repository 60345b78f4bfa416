/*
 * Serializable record of one fee rule: fee type, fixed and percentage values, currency, amount and
 * date bounds, priority, a collect-fee flag and a name, all stored as strings. Getters never
 * return null. Each one replaces a null field with an empty string and keeps it, so reading a
 * field can change the object's state.
 */
package vn.cyrorel.mbanking.activity.creditregister.v2;

import java.io.Serializable;

public class DebitDataType implements Serializable{

    /**
     * Fields are public, so reading them directly skips the getters' null-to-empty substitution
     * and can still yield null.
     */
    public String feeType;
    public String fixedValue;
    public String percValue;
    public String curCode;
    public String startAmt;
    public String endAmt;
    public String startDate;
    public String endDate;
    public String modPriority;
    /**
     * The ten-argument constructor does not take this flag, so it stays null until setIsCollectFee
     * or a direct assignment sets it.
     */
    public String isCollectFee;

    public String modName;

    /**
     * Leaves every field null; each getter then returns "" on first read.
     */
    public DebitDataType() {
    }

    /**
     * Lazy normalisation: on new DebitDataType(), getCurCode() returns "", and the field itself is
     * now "" rather than null. Every getter below follows the same pattern.
     */
    public String getCurCode() {
        if (curCode == null) {
            curCode = "";
        }
        return curCode;
    }

    public String getEndAmt() {
        if (endAmt == null) {
            endAmt = "";
        }
        return endAmt;
    }

    public String getEndDate() {
        if (endDate == null) {
            endDate = "";
        }
        return endDate;
    }

    public String getFeeType() {
        if (feeType == null) {
            feeType = "";
        }
        return feeType;
    }

    public String getFixedValue() {
        if (fixedValue == null) {
            fixedValue = "";
        }
        return fixedValue;
    }

    public String getIsCollectFee() {
        if (isCollectFee == null) {
            isCollectFee = "";
        }
        return isCollectFee;
    }

    public String getModName() {
        if (modName == null) {
            modName = "";
        }
        return modName;
    }

    public String getModPriority() {
        if (modPriority == null) {
            modPriority = "";
        }
        return modPriority;
    }

    public String getPercValue() {
        if (percValue == null) {
            percValue = "";
        }
        return percValue;
    }

    public String getStartAmt() {
        if (startAmt == null) {
            startAmt = "";
        }
        return startAmt;
    }

    public String getStartDate() {
        if (startDate == null) {
            startDate = "";
        }
        return startDate;
    }

    /**
     * Argument order differs from field order: curCode comes third, before percValue, so callers
     * must match this signature and not the declarations. Null arguments are stored as given and
     * become "" only when read through a getter.
     */
    public DebitDataType(String feeType, String fixedValue, String curCode, String percValue, String startAmt, String endAmt, String startDate, String endDate, String modPriority, String modName) {
        this.feeType = feeType;
        this.fixedValue = fixedValue;
        this.curCode = curCode;
        this.percValue = percValue;
        this.startAmt = startAmt;
        this.endAmt = endAmt;
        this.startDate = startDate;
        this.endDate = endDate;
        this.modPriority = modPriority;
        this.modName = modName;
    }

    /**
     * Setters accept null. A later call to the matching getter turns it back into "".
     */
    public void setCurCode(String curCode) {
        this.curCode = curCode;
    }

    public void setEndAmt(String endAmt) {
        this.endAmt = endAmt;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public void setFixedValue(String fixedValue) {
        this.fixedValue = fixedValue;
    }

    public void setIsCollectFee(String isCollectFee) {
        this.isCollectFee = isCollectFee;
    }

    public void setModName(String modName) {
        this.modName = modName;
    }

    public void setModPriority(String modPriority) {
        this.modPriority = modPriority;
    }

    public void setPercValue(String percValue) {
        this.percValue = percValue;
    }

    public void setStartAmt(String startAmt) {
        this.startAmt = startAmt;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
