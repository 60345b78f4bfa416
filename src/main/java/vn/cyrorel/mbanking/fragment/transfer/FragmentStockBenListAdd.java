/*
 * Shows a form for adding a stock account as a beneficiary: the user types the account number, and
 * once it reaches six characters the fragment looks up the account holder over the network. A
 * successful lookup fills in the holder name and, when the response lists sub-accounts, shows a
 * sub-account row whose picker lets the user change the selection. Editing the number to any other
 * length clears the name and hides that row again. As a click listener, the fragment also opens
 * the branch-choice screen for a result.
 */
package vn.cyrorel.mbanking.fragment.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.ekyc.IEkyc;
import vn.cyrorel.mbanking.activity.ekyc.Networking;
import vn.cyrorel.mbanking.activity.transfer.StockBenTransferChooseBranch;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.shs.requestInfoSHSAccount.RequestInfoShsAccount;
import vn.cyrorel.mbanking.model.shs.responseInfoSHSAccount.ResponseInfoShsAccount;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.datepicker.MyOptionsPickerView;

public class FragmentStockBenListAdd extends Fragment implements View.OnClickListener
{
    /**
     * Request code passed when the branch-choice screen is started for a result.
     */
    public final static int CODE_REQUEST = 888;
    public TextView tvPreAccountNo;
    public TextView tvSubAccount;
    public TextView tvAccountName;
    public TextView tvOwnerLabel;
    public EditText edtAccountNo;
    /**
     * Stays null until a successful lookup returns sub-accounts, and is replaced by a new picker
     * on each such lookup.
     */
    private MyOptionsPickerView pickerView;
    private LinearLayout lnSubAccount;
    private LinearLayout lnPickSubAccount;

    @Override
    public void onClick(View v)
    {
        // Stops before opening the next screen when the network check returns false.
        if (!UiUtils.checkNetworkDisconnect(getActivity()))
        {
            return;
        }

        Bundle b = new Bundle();
        // The branch-choice screen receives the transaction type TOPUP_SHS under the key
        // KEY_TRANSTYPE.
        b.putString("KEY_TRANSTYPE", "TOPUP_SHS");

        ActivityUtils.nextActivityForResult(this, StockBenTransferChooseBranch.class, CODE_REQUEST, b);
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_stockbenlist_add, container, false);

        lnSubAccount = view.findViewById(R.id.ln_sub_account);
        lnPickSubAccount = view.findViewById(R.id.ln_pick_sub_account);

        TextView txtPreAccountNo = (TextView) view.findViewById(R.id.txtPreAccountNo);
        edtAccountNo = (EditText) view.findViewById(R.id.txtAccountNo);
        tvPreAccountNo = (TextView) view.findViewById(R.id.txtPreAccountNo);
        tvSubAccount = (TextView) view.findViewById(R.id.tv_sub_account);
        tvOwnerLabel = (TextView) view.findViewById(R.id.billing_lblOwner);
        // Keeps the soft keyboard up while this form is shown, because the account number is the
        // first thing the user enters.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        UiUtils.showKeyboard(getActivity(), edtAccountNo);

        tvAccountName = (TextView) view.findViewById(R.id.txtAcctName);

        // Tapping the sub-account row does nothing until a lookup has created the picker. The
        // keyboard is hidden first so that it does not cover the picker.
        lnPickSubAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( pickerView != null ) {
                    UiUtils.hideKeyboard(getActivity(), edtAccountNo);
                    pickerView.show();
                }
            }
        });

        edtAccountNo.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Only an exact length of 6 starts a lookup. Pasting seven characters or deleting
                // one goes to the else branch and clears the earlier result instead.
                int lenAcct = s.length();
                // A complete account number triggers the holder lookup
                if (lenAcct == 6)
                {

                    UiUtils.hideKeyboard(getActivity(), edtAccountNo);
                    // The number sent is the prefix label's text followed by the six typed
                    // characters, for example a prefix "A" and input "123456" give "A123456".
                    callApiGetInfo(tvPreAccountNo.getText().toString() + edtAccountNo.getText().toString());
                }
                else
                {
                    // Resets only when a name is shown, and also removes the gray backgrounds that
                    // a successful lookup set.
                    if (!tvAccountName.getText().toString().isEmpty())
                    {
                        tvOwnerLabel.setBackground(null);
                        tvAccountName.setBackground(null);
                        tvAccountName.setText("");
                    }
                    if(lnSubAccount.getVisibility() == View.VISIBLE) {
                        lnSubAccount.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
        // Focus and the keyboard are requested again 100 ms after the view is built. The activity
        // check skips this if the fragment was detached in the meantime.
        edtAccountNo.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (getActivity() != null)
                {
                    edtAccountNo.requestFocus();
                    UiUtils.showKeyboard(getActivity(), edtAccountNo);
                }
            }
        }, 100);
        return view;
    }

    private void callApiGetInfo(String stockAccount)
    {

        // The loading dialog is dismissed on every exit path: a conversion failure, a network
        // error, and a response.
        final DialogLoading dialogLoading = new DialogLoading(requireActivity());
        dialogLoading.show();

        //Call API
        String cif = BusinessUtils.getCifCode(requireContext());

        RequestInfoShsAccount requestInfoShsAccount = new RequestInfoShsAccount();
        requestInfoShsAccount.setCif(cif);
        requestInfoShsAccount.setStockAcc(stockAccount);
        requestInfoShsAccount.setChannelId("MOB");
        String ebToken = BusinessUtils.getToken(requireContext());
        requestInfoShsAccount.setEbToken(ebToken);

        Gson gson = new Gson();
        String jsonString = gson.toJson(requestInfoShsAccount);

        // The request object is serialized with Gson and then parsed into a JSONObject, because
        // the networking helper takes a JSONObject.
        JSONObject jsonObject = null;
        try
        {
            jsonObject = new JSONObject(jsonString);

        }
        catch (JSONException e)
        {
            e.printStackTrace();

            dialogLoading.dismiss();

            // If the conversion fails, the same warning used for a failed lookup is shown and no
            // request is sent.
            DialogMessage dialogMessage = new DialogMessage(requireContext(), getResources().getString(R.string.dialogTitle_warning),
                    getResources().getString(R.string.message_length_shs_10_character), null);
            dialogMessage.show();

            return;
        }

        final String UrlCash = "https://apigw.bank.example/billing/v1/api/stock/getInfoStockAccount";

        Networking.callApiPostDateBilling(requireContext(), UrlCash, jsonObject, new IEkyc()
        {
            @Override
            public void onError(VolleyError volleyError)
            {
                dialogLoading.dismiss();
                // The user may have left the screen while the lookup ran; there is then nothing to show.
                if (getActivity() == null)
                {
                    return;
                }
                DialogMessage dialogMessage = new DialogMessage(requireContext(), getResources().getString(R.string.dialogTitle_warning),
                        getResources().getString(R.string.message_length_shs_10_character), null);
                dialogMessage.show();
            }

            @Override
            public void onSuccess(JSONObject response)
            {
                Gson gson = new Gson();
                // The response is parsed before the dialog is dismissed, so the dismiss happens
                // even when the fragment has since detached.
                ResponseInfoShsAccount responseInfoShsAccount = gson.fromJson(String.valueOf(response), ResponseInfoShsAccount.class);

                dialogLoading.dismiss();
                if (getActivity() == null)
                {
                    return;
                }
                // Status "0" means found, "14" sends the user back to login, and "30" or any other
                // status shows the generic warning.
                if (responseInfoShsAccount.getStatus().equals("0"))
                {
                    tvAccountName.setText(responseInfoShsAccount.getStockAccountName());
                    tvOwnerLabel.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_gray_disable));
                    tvAccountName.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_gray_disable));

                    // Sub-accounts arrive as one comma-separated string. For example "01,02"
                    // becomes the picker items ".01" and ".02", and ".01" is shown and
                    // preselected.
                    if(!responseInfoShsAccount.getSubAccounts().isEmpty()) {
                        lnSubAccount.setVisibility(View.VISIBLE);
                        String[] subAccounts = responseInfoShsAccount.getSubAccounts().split(",");

                        tvSubAccount.setText("." + subAccounts[0]);

                        pickerView = new MyOptionsPickerView(requireContext());

                        ArrayList<String> items = new ArrayList<>();

                        for(int i = 0; i < subAccounts.length; i++) {
                            items.add("." + subAccounts[i]);
                        }

                        pickerView.setPicker(items);
                        pickerView.setTitle(getString(R.string.choose_sub_account));
                        pickerView.setSubmitButtonText(R.string.select);
                        pickerView.setCyclic(false);
                        pickerView.setSelectOptions(0);

                        // The chosen item replaces the sub-account label. The number the user
                        // typed is left unchanged.
                        pickerView.setOnoptionsSelectListener((options1, option2, options3) -> {
                            tvSubAccount.setText(items.get(options1));
                            String selectedItem = items.get(options1);
                        });
                    }
                }
                else if (responseInfoShsAccount.getStatus().equals("14"))
                {
                    DialogMessage dialogMessage = new DialogMessage(requireActivity(), "Example Bank", getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // The clear-task flags make the login screen the only activity left,
                            // and finishing the current activity also closes this screen behind
                            // it.
                            Intent intent = new Intent(requireActivity(), Login.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            requireActivity().finish();
                        }
                    });
                    dialogMessage.show();
                }
                else if (responseInfoShsAccount.getStatus().equals("30"))
                {
                    DialogMessage dialogMessage = new DialogMessage(requireContext(), getResources().getString(R.string.dialogTitle_warning),
                            getResources().getString(R.string.message_length_shs_10_character), null);
                    dialogMessage.show();
                }
                else
                {
                    DialogMessage dialogMessage = new DialogMessage(requireContext(), getResources().getString(R.string.dialogTitle_warning),
                            getResources().getString(R.string.message_length_shs_10_character), null);
                    dialogMessage.show();
                }

            }
        });
    }
}
