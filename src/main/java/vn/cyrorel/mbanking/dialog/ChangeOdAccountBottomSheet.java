/*
 * Bottom sheet for picking the account that pays an overdraft. It shows the overdue interest, the
 * fee plus VAT and their total, and the chosen account with its available balance, and it allows
 * confirming only when that balance covers the total. Tapping the account row opens a separate
 * account dialog that shares the same adapter. Picking an account there updates the adapter's
 * selection, closes that dialog and recomputes the figures. Confirming stores the selected
 * account, closes the sheet and then calls the caller's click listener, which can read the choice
 * through getSelectedAcc.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.adapter.overdraft.OdAccountAdapter;
import vn.cyrorel.mbanking.dialog.overdraft.CloseOdSelectAccDialog;
import vn.cyrorel.mbanking.model.LoanAmount;
import vn.cyrorel.mbanking.model.OverDraftAccount;
import vn.cyrorel.mbanking.utility.BusinessUtils;

public class ChangeOdAccountBottomSheet extends BottomSheetDialogFragment {
    public static final String TAG = "ChangeOdAccountBottomSheet";
    public LinearLayout accountLayout;
    public TextView overdraftIntView;
    public TextView manageFeeView;
    public TextView payAmountView;
    public TextView odAccountView;
    public TextView odAccountBalanceView;
    public LinearLayout warningLayout;
    public Button confirmButton;
    public ImageView closeImage;
    /**
     * Shared with accountDialog. Its current selection is the only account that initData reads.
     */
    public final OdAccountAdapter adapter;
    public final CloseOdSelectAccDialog accountDialog;
    public final View.OnClickListener clickListener;
    /**
     * Null until the user confirms. It is set from the adapter just before the listener is called.
     */
    public OverDraftAccount selectedAccount;
    public LoanAmount loanAmount;

    public interface ItemClickListener {
        void onItemClick(String item);
    }

    public ChangeOdAccountBottomSheet(Context context, ArrayList<OverDraftAccount> listSelectAcc, LoanAmount loanAmount, View.OnClickListener clickListener) {

        this.loanAmount = loanAmount;
        this.clickListener = clickListener;
        // listSelectAcc must hold at least one account, because the first one is the initial
        // selection. context must be an Activity for the cast below.
        adapter = new OdAccountAdapter(context, listSelectAcc, listSelectAcc.get(0), position -> {
            selectAccount(listSelectAcc, position);
        });
        accountDialog = new CloseOdSelectAccDialog((Activity) context, adapter);
    }

    /** The system rebuilds a restored sheet with no arguments, so it has no accounts. */
    public ChangeOdAccountBottomSheet() {
        adapter = null;
        accountDialog = null;
        clickListener = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // A restored sheet has lost its accounts, loan and listener, so it is not shown again.
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_change_od_account, container, false);

        accountLayout = view.findViewById(R.id.layoutAccountOd);
        overdraftIntView = view.findViewById(R.id.txtOverdureIntAmtOd);
        manageFeeView = view.findViewById(R.id.txtManageFee);
        payAmountView = view.findViewById(R.id.txtPayAmount);
        odAccountView = view.findViewById(R.id.txtOdAccount);
        odAccountBalanceView = view.findViewById(R.id.txtOdAccountBalance);
        warningLayout = view.findViewById(R.id.layoutWarning);
        confirmButton = view.findViewById(R.id.btnConfirm);
        closeImage = view.findViewById(R.id.imgClose);

        accountLayout.setOnClickListener(v -> showAccountDialog(v));
        closeImage.setOnClickListener(v -> dismissSheet(v));
        confirmButton.setOnClickListener(v -> confirmSelection(v));
        adapter.setSelectedItem(adapter.getSelectedItem());

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData writes into the views found in onCreateView, so it has to run after them.
        initData();


    }

    /**
     * If this is called before the views exist, initData fails inside its own catch and only logs
     * the error. onViewCreated then runs it again.
     */
    public void setData(LoanAmount loanAmount) {
        this.loanAmount = loanAmount;
        initData();

    }

    private void initData() {
        OverDraftAccount odAccount = adapter.getSelectedItem();
        try {

            double manageFee = loanAmount.getOdFee();
            double vat = loanAmount.getOdVatFee();
            // Worked example: a 50,000 fee, 5,000 VAT and 100,000 overdue interest give a total of
            // 155,000, while the fee line shows 55,000.
            double payAmount = manageFee + vat + loanAmount.getOverdureIntAmt();
            overdraftIntView.setText(BusinessUtils.formatBalance(loanAmount.getOverdureIntAmt()) + " " + loanAmount.getCurrency());
            manageFeeView.setText(BusinessUtils.formatBalance(manageFee + vat) + " " + loanAmount.getCurrency());
            payAmountView.setText(BusinessUtils.formatBalance(payAmount) + " " + loanAmount.getCurrency());
            odAccountView.setText(odAccount.AccountNo);
            // The balance is labelled with the loan's currency, not with one taken from the
            // account.
            odAccountBalanceView.setText(BusinessUtils.formatBalance(odAccount.AvaiBalance) + " " + loanAmount.getCurrency());

            // Confirming is only allowed when the balance covers the amount due
            if (odAccount.AvaiBalance >= payAmount) {
                // An equal balance counts as covering, so 155,000 against a 155,000 total enables
                // confirm.
                warningLayout.setVisibility(View.GONE);
                confirmButton.setEnabled(true);
            } else {
                warningLayout.setVisibility(View.VISIBLE);
                confirmButton.setEnabled(false);
            }
        } catch (Exception e) {
            // Any failure, such as a missing loan amount, is only logged, and the views keep
            // whatever they showed before.
            e.printStackTrace();
        }


    }

    public static void selectAccount(ChangeOdAccountBottomSheet sheet, ArrayList<OverDraftAccount> listSelectAcc, int position) {
        sheet.selectAccount(listSelectAcc, position);
    }

    private void selectAccount(ArrayList<OverDraftAccount> listSelectAcc, int position) {

        // position indexes the same list that was given to the adapter.
        OverDraftAccount account = listSelectAcc.get(position);
        adapter.setSelectedItem(account);
        adapter.notifyDataSetChanged();
        // The account dialog is closed before the figures are recomputed for the new choice.
        accountDialog.dismiss();
        setData(loanAmount);
    }


    private void showAccountDialog(View v) {
        accountDialog.show();
    }

    private void dismissSheet(View v) {
        dismiss();
    }

    private void confirmSelection(View v) {
        // The choice is stored before the sheet closes and before the listener runs, so the
        // listener can read it.
        selectedAccount = adapter.getSelectedItem();
        dismiss();
        // The listener receives the confirm button's view, not the account.
        clickListener.onClick(v);
    }

    public static void showAccountDialog(ChangeOdAccountBottomSheet sheet, View v) {
        sheet.showAccountDialog(v);
    }

    public static void dismissSheet(ChangeOdAccountBottomSheet sheet, View v) {
        sheet.dismissSheet(v);
    }

    public static void confirmSelection(ChangeOdAccountBottomSheet sheet, View v) {
        sheet.confirmSelection(v);
    }

    /**
     * Returns null if the sheet was closed without confirming.
     */
    public OverDraftAccount getSelectedAcc() {
        return selectedAccount;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
    }
}
