/*
 * Serializable gift record with names in EN and VN variants, display hints for text and icon, and
 * an isReaded flag that defaults to false.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;

public class GiftInfo implements Serializable {
    public String amount;
    public String coreDT;
    public String date;
    public String giftCode;
    public String giftNameEN;
    public String giftNameVN;
    public String giftStatus;
    public String giftType;
    public boolean isReaded;
    public String name;
    public String textColor;
    public String textPosition;
    public String urlIcon;
}
