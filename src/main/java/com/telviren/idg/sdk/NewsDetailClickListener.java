/*
 * Forwards a view click, with the stored activity and the clicked view, to a static
 * NewsDetailActivity method. Action 0 calls openRegisterPush, and any other value calls
 * openMobileTopUp.
 */
package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.activity.news.NewsDetailActivity;

public final class NewsDetailClickListener implements View.OnClickListener {

    public final int action;
    public final NewsDetailActivity activity;

    public NewsDetailClickListener(NewsDetailActivity activity, int setup) {
        this.action = setup;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                NewsDetailActivity.openRegisterPush(activity, v);
                break;
            default:
                NewsDetailActivity.openMobileTopUp(activity, v);
                break;
        }
    }
}
