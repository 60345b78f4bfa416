package vn.cyrorel.mbanking.activity.shbmobile;

import vn.cyrorel.mbanking.activity.utility.ChangePass;

/**
 * The SHB Mobile password change that login opens when the bank asks for a new password
 * (REQ_PWD_CHANGE, extra FROM_CHECK_LOGIN): the same screen and CHANGE_PWD request as ChangePass,
 * which goes on to Home after the change when opened from login.
 */
public class ChangePWSHBMobileActivity extends ChangePass {
}
