/*
 * Plain holder for one promotion: title, description, image URL and date strings.
 */
package vn.cyrorel.mbanking;

public class Utils_PromotionItem {
	public String PTitle;
	public String PDesc;
	public String PImgUrl;
	public String PFromDate;
	public String PToDate;
}
