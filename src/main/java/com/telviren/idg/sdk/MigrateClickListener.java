/*
 * Click listener that sends a view click to the close or next handler of the migration intro
 * activity, chosen by the action code.
 */
package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.activity.migrate.MigrateIntroActivity;

public final class MigrateClickListener implements View.OnClickListener {

    public final int action;
    public final MigrateIntroActivity context;

    public MigrateClickListener(MigrateIntroActivity context, int action) {

        this.action = action;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {

        int action = this.action;

        MigrateIntroActivity context = this.context;

        // Action 0 calls getOnCloseClick; any other value calls getOnNextClick, both with the
        // clicked view.
        switch (action) {
            
            case 0: {

                MigrateIntroActivity.getOnCloseClick(context, view);
                break;
            }


            default: {

                MigrateIntroActivity.getOnNextClick(context, view);
            }
        }

    }
}
