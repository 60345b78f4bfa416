/*
 * Creates a progress dialog tied to the login activity when constructed; it holds no other state
 * or behaviour.
 */
package vn.cyrorel.mbanking.controller.account;

import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.dialog.ProgressbarDialog;

public class LoginController {
    public Login mLoginActivity;
    private ProgressbarDialog mProgressbarDialog;

    public LoginController(Login loginActivity) {
        mLoginActivity = loginActivity;
        mProgressbarDialog = new ProgressbarDialog(mLoginActivity);
    }
}
