/*
 * Four public String fields for a category (id, name, English name and description) with no
 * behaviour.
 */
package vn.cyrorel.mbanking.model;

public class CategoryInfo {
	public String CategoryId;
	public String CategoryName;
	public String CategoryNameEn;
	public String CategoryDesc;
}
