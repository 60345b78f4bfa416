/*
 * Integer codes for recoverable, non-recoverable, unrecognized and SDK-processing authentication
 * errors.
 */
package vn.mk.fingerprint;

public class AuthErrorCodes {

    public final static int RECOVERABLE_ERROR = 843;

    public final static int NON_RECOVERABLE_ERROR = 566;

    public final static int CANNOT_RECOGNIZE_ERROR  = 456;

    public final static int SDK_PROCESSING_ERROR  = 789;
}
