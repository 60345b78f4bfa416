/*
 * Holds a typed, currency-tagged list of accounts with header and footer labels and a running
 * total.
 */
package vn.cyrorel.mbanking.model;

import java.util.List;

public class GroupTypeAccount {

	public List<TypeAccount> AccountList;
	public String NameFooter;
	public String NameHeader;
	public double TotalAmount; // tong tien
	public String Type;
	public String TypeCurrency;

	/**
	 * Adds each account's Amount onto the current TotalAmount without resetting it. Amounts 100
	 * and 50 from a zero start give 150, and a second call gives 300. A null list leaves the total
	 * unchanged.
	 */
	public void calculateTotalAmount() {
		if (AccountList != null) {
			for (int i = 0; i < AccountList.size(); i++) {
				TypeAccount typeAccount = AccountList.get(i);
				TotalAmount += typeAccount.Amount;
			}
		}
	}

}
