/*
 * Implements the Play services provider-install callback with empty bodies, so both a successful
 * install and a failure, with its error code and recovery intent, are ignored.
 */
package vn.cyrorel.mbanking.utility;

import android.content.Intent;

import com.google.android.gms.security.ProviderInstaller;

class NoOpProviderInstallListener implements ProviderInstaller.ProviderInstallListener {
    public NoOpProviderInstallListener() {
    }

    @Override
    public void onProviderInstalled() {

    }

    @Override
    public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
    }
}
