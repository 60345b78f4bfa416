/*
 * Runnable that, when run, calls one of two static AppCompatDelegate routines on the stored
 * Context, picked by the action code.
 */
package com.telviren.idg.sdk;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

public final class AppCompatTask implements Runnable {

    public final int action;
    public final Context context;

    public AppCompatTask(Context context, int action) {

        this.action = action;
        this.context = context;
    }

	@Override
	public final void run() {
        int action = this.action;
        Context context = this.context;

        // Action 0 calls b; any other code, negative included, calls a.
        switch (action) {

            case 0: {

                AppCompatDelegate.b(context);
                break;
            }

            default: {

                AppCompatDelegate.a(context);
            }
        }

    }


}
