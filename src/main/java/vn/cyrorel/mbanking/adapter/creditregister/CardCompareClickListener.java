/*
 * Forwards a click on a card-compare item view to one of two static handlers on
 * CardCompareViewHolder. It passes along the holder and position captured when the listener was
 * built, plus the clicked view.
 */
package vn.cyrorel.mbanking.adapter.creditregister;

import android.view.View;

public final class CardCompareClickListener implements View.OnClickListener {
    public final int type;
    public final CardCompareAdapter.CardCompareViewHolder holder;
    public final int position;

    public CardCompareClickListener(CardCompareAdapter.CardCompareViewHolder holder, int position, int type) {
        this.type = type;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        int position = this.position;
        CardCompareAdapter.CardCompareViewHolder holder = this.holder;
        // The type selects which of the holder's click handlers runs
        switch (type) {
            case 0:
                CardCompareAdapter.CardCompareViewHolder.handlePrimaryClick(holder, position, view);
                return;
            // Every type other than 0, such as 1 or -1, runs the secondary handler.
            default:
                CardCompareAdapter.CardCompareViewHolder.handleSecondaryClick(holder, position, view);
                return;
        }
    }
}
