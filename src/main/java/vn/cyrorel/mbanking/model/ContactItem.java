/*
 * Bare holder of a Name and a PhoneNo string, both public and unvalidated, with no methods.
 */
package vn.cyrorel.mbanking.model;

public class ContactItem {
	public String Name;
	public String PhoneNo;
}
