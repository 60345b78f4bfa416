/*
 * Click listener for HelpCardFragment views. Action 0 sends the click to handleBackClick and every
 * other action sends it to handleUnderstandClick, each time with the owning fragment and the
 * clicked view.
 */
package com.telviren.idg.sdk;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final int action;
    public final HelpCardFragment owner;

    public ItemClickListener(HelpCardFragment owner, int action){
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                HelpCardFragment.handleBackClick(owner, view);
                break;
            default:
                HelpCardFragment.handleUnderstandClick(owner, view);
                break;
        }
    }
}
