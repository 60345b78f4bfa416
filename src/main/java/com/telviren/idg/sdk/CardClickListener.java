package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.activity.card.CardService;

/**
 * Kind 0 needs a CardService target, and any other kind needs a card ViewHolder. A mismatch fails
 * only when the click arrives.
 */
public final class CardClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CardClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CardService.openRegisterCard((CardService) this.target, view);
                return;
            default:
                CardService.CardAdapter.ViewHolder.onPromoClick((CardService.CardAdapter.ViewHolder) this.target, view);
                return;
        }
    }
}
