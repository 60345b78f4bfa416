/*
 * Runnable that performs one fixed operation on a BaseDotsIndicator: action 0 calls refreshDots, 1
 * calls rebuildDots and any other value calls updateDots. Each instance always makes the same
 * call, so posting it again repeats exactly that operation.
 */
package com.telviren.idg.sdk;

import vn.cyrorel.mbanking.utility.dotviewpager.BaseDotsIndicator;

public final class DotsIndicatorRunnable implements Runnable {
    public final int action;
    public final BaseDotsIndicator indicator;

    public DotsIndicatorRunnable(BaseDotsIndicator indicator, int action){
        this.action = action;
        this.indicator = indicator;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                BaseDotsIndicator.refreshDots(indicator);
                break;
            case 1:
                BaseDotsIndicator.rebuildDots(indicator);
                break;
            default:
                BaseDotsIndicator.updateDots(indicator);
                break;
        }
    }
}
