/*
 * Gson-mapped branch entry with a name, an address and a position, each a string with a plain
 * getter and setter.
 */
package vn.cyrorel.mbanking.model.ekyc;

import com.google.gson.annotations.SerializedName;

public class Branch {

    @SerializedName("branch_name_1")
    private String branchName1;

    @SerializedName("branch_address_1")
    private String branchAddress1;

    @SerializedName("branch_pos")
    private String branchPos;

    public String getBranchAddress1() {
        return branchAddress1;
    }

    public String getBranchName1() {
        return branchName1;
    }

    public String getBranchPos() {
        return branchPos;
    }

    public void setBranchAddress1(String branchAddress1) {
        this.branchAddress1 = branchAddress1;
    }

    public void setBranchName1(String branchName1) {
        this.branchName1 = branchName1;
    }

    public void setBranchPos(String branchPos) {
        this.branchPos = branchPos;
    }
}
