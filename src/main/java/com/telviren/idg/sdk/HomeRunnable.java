/*
 * Shows a dialog on Home when run: action 0 shows the coming-soon dialog, any other value the
 * countdown dialog.
 */
package com.telviren.idg.sdk;

import vn.cyrorel.mbanking.Home;

public final class HomeRunnable implements Runnable {
    public final int action;
    public final Home home;

    public HomeRunnable(Home home, int action) {
        this.action = action;
        this.home = home;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                Home.showComingSoonDialog(home);
                return;
            default:
                Home.showCountDownDialog(home);
                return;
        }
    }
}
