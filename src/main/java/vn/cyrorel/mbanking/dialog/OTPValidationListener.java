/*
 * Single callback that receives an authentication type string.
 */
package vn.cyrorel.mbanking.dialog;

public interface OTPValidationListener {
    public void onValidate( String authenType);
}
