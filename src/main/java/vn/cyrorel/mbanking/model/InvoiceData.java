/*
 * Wraps a list of ConfirmEntity rows. The constructor and setter keep the caller's list itself, so
 * later changes to that list show through getDataList, and passing null replaces the empty default
 * with null.
 */
package vn.cyrorel.mbanking.model;

import java.util.ArrayList;

import vn.cyrorel.mbanking.activity.confirm.ConfirmEntity;

public class InvoiceData {
    private ArrayList<ConfirmEntity> mDataList = new ArrayList<>();

    public InvoiceData(ArrayList<ConfirmEntity> mDataList) {
        this.mDataList = mDataList;
    }

    public ArrayList<ConfirmEntity> getDataList() {
        return mDataList;
    }

    public void setmDataList(ArrayList<ConfirmEntity> mDataList) {
        this.mDataList = mDataList;
    }
}
