/*
 * A bottom sheet that shows credit card offers side by side and reports the card the user picks.
 * onViewCreated decides whether the travel insurance row is shown, wires the confirm text and
 * registers CompareCardLayoutListener, which builds the adapter once the list has a width. onStart
 * sizes the sheet to the screen height minus 350 px. Each dismissal, confirmed or not, calls
 * listener.onItemClick with selectedItem. confirmSelection updates selectedItem from the adapter
 * just before it dismisses.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.adapter.creditregister.CardCompareAdapter;
import vn.cyrorel.mbanking.model.CreditCardPromoDetail;

public class CompareCardBottomSheet extends BottomSheetDialogFragment {
    public static final String TAG = "AddressBottomSheet";

    public TextView confirmView;
    public RecyclerView cardList;
    public CardCompareAdapter cardAdapter;
    /**
     * Must be an Activity, because onStart casts it to read the display size.
     */
    public final Context context;
    public final ItemClickListener listener;
    private ArrayList<CreditCardPromoDetail> listItems;
    public int initialItem = 0;
    /**
     * Starts equal to initialItem and changes only on confirm. So closing the sheet any other way
     * reports the initial card.
     */
    public int selectedItem;
    /**
     * Starts true and is cleared in onViewCreated if any card offers global travel insurance. An
     * empty list keeps it true.
     */
    public boolean hideTravelInsurance = true;

    public CompareCardBottomSheet(
            Context context,
            ArrayList<CreditCardPromoDetail> listItems,
            ItemClickListener listener,
            int currentItem) {
        this.context = context;
        this.listItems = listItems;
        this.listener = listener;
        this.initialItem = currentItem;
        this.selectedItem = currentItem;
    }

    /**
     * Reads the BottomSheetBehavior from the CoordinatorLayout params of the fragment view's
     * parent. It sets the collapsed height equal to the sheet height, so the sheet first appears
     * at its full height.
     */
    private static void setSheetPeekHeight(View view, int screenHeight) {
        View parent = (View) view.getParent();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
        behavior.setPeekHeight(screenHeight - 350);
    }

    private void confirmSelection(View view) {
        // The adapter's selection is copied before dismissing because onDismiss reports
        // selectedItem.
        selectedItem = cardAdapter.getSelectedItem();
        this.dismiss();
    }

    public static void confirmSelection(CompareCardBottomSheet sheet, View view) {
        sheet.confirmSelection(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs on every dismissal, including back press or swipe, so the listener is always told a
        // position.
        listener.onItemClick(selectedItem);
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        View parentView = getView();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;

        if (dialog != null) {
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            // Example: a 2000 px tall screen gives a 1650 px sheet, and the peek height is set to
            // the same 1650 px.
            bottomSheet.getLayoutParams().height = screenHeight - 350;
        }
        // Posted to the view's queue so that the behavior change runs after the current pass, not
        // inside onStart.
        parentView.post(() -> setSheetPeekHeight(parentView, screenHeight));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stops at the first card with global travel insurance. The flag is final before the
        // layout listener reads it to build the adapter.
        for (int i = 0; i < listItems.size(); i++) {
            if (listItems.get(i).globalTravelInsurance) {
                hideTravelInsurance = false;
                break;
            }
        }

        cardList = view.findViewById(R.id.rcvCompareCards);
        confirmView = view.findViewById(R.id.txtConfirm);

        // The adapter is not built here because it needs the list's measured width, which is known
        // only after layout.
        cardList.getViewTreeObserver().addOnGlobalLayoutListener(new CompareCardLayoutListener(this));

        confirmView.setOnClickListener(this::confirmSelection);

        // With no travel insurance the row's header is removed, and the card-limit header gets a
        // white background.
        if (hideTravelInsurance) {
            TextView txtInsuranceTravel = view.findViewById(R.id.txtInsuranceTravel);
            TextView txtCardLimit = view.findViewById(R.id.txtCardLimit);
            txtCardLimit.setBackgroundColor(context.getResources().getColor(R.color.bh_white));
            txtInsuranceTravel.setVisibility(View.GONE);
        }
    }

    public static ArrayList<CreditCardPromoDetail> getListItems(CompareCardBottomSheet sheet) {
        return sheet.listItems;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_compare_cards, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
    }

    /**
     * Returns the current selection, which equals the initial item until the user confirms.
     */
    public int getInitSelectedItem() {
        return selectedItem;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
