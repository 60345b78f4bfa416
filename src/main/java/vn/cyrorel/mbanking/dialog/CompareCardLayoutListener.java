/*
 * A one-shot layout callback. Once the card list has been measured, it builds the comparison
 * adapter from the list's width and the sheet's initial card and travel-insurance flag. It lays
 * the cards out horizontally and forwards each card click to the sheet's listener with the
 * adapter's selected position.
 */
package vn.cyrorel.mbanking.dialog;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;

import vn.cyrorel.mbanking.adapter.creditregister.CardCompareAdapter;

class CompareCardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final CompareCardBottomSheet owner;

    public CompareCardLayoutListener(CompareCardBottomSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so that later layouts do not rebuild the adapter and reset the user's
        // selection.
        this.owner.cardList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.owner.cardAdapter = new CardCompareAdapter(this.owner.context, CompareCardBottomSheet.getListItems(this.owner), this.owner.cardList.getWidth(), this.owner.initialItem, this.owner.hideTravelInsurance, this::notifyItemClick);
        // Horizontal orientation, so cards scroll side by side.
        this.owner.cardList.setLayoutManager(new LinearLayoutManager(this.owner.context, LinearLayoutManager.HORIZONTAL, false));
        this.owner.cardList.setAdapter(this.owner.cardAdapter);
    }

    private void notifyItemClick(final View view) {
        // Reports on each card click, apart from the report the sheet makes on dismissal, so the
        // listener can be called more than once per sheet.
        this.owner.listener.onItemClick(this.owner.cardAdapter.getSelectedItem());
    }

    public static void forwardItemClick(CompareCardLayoutListener listener, View view) {
        listener.notifyItemClick(view);
    }
}
