package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.adapter.overdraft.OdAccountAdapter;
import vn.cyrorel.mbanking.adapter.overdraft.OdRateTimeAdapter;
import vn.cyrorel.mbanking.adapter.overdraft.OverDraftAccountAdapter;
import vn.cyrorel.mbanking.utility.dotviewpager.DotsIndicator;

/**
 * Item click handler that passes the bound position and view to the target chosen by mode. The
 * target's type must match the mode, or the click throws ClassCastException.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final int position;

    public AdapterClickListener(int position, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int pos = this.position;
        Object t = this.target;
        switch (this.mode) {
            case 0: {
                OdAccountAdapter.onItemClick((OdAccountAdapter) t, pos, view);
                return;
            }
            case 1: {
                OdRateTimeAdapter.onItemClick((OdRateTimeAdapter) t, pos, view);
                return;
            }
            case 2: {
                OverDraftAccountAdapter.onItemClick((OverDraftAccountAdapter) t, pos, view);
                return;
            }
            default: {
                // Any mode above 2 treats the target as the dots indicator.
                DotsIndicator.onIndicatorClick((DotsIndicator) t, pos, view);
            }
        }
    }
}
