package vn.cyrorel.mbanking.activity.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.transfer.IntraBenTransfer;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogSearchTopup;
import vn.cyrorel.mbanking.fragment.payment.FragmentOtherTopUpBenList;
import vn.cyrorel.mbanking.interfaces.IDialogDataObject;
import vn.cyrorel.mbanking.model.MainMenuItem;
import vn.cyrorel.mbanking.model.ServiceInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;

/**
 * Top-up of another account (e-wallet, service), first step: the saved accounts
 * (FragmentOtherTopUpBenList, which goes on by itself), or a new one, whose provider is chosen
 * from the TOPUP_OTHER services. A provider whose price type is "1" goes on to
 * OtherTopUpBenStep2Type2, any other to OtherTopUpBenStep2.
 */
public class OtherTopUpBen extends IntraBenTransfer {

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.othertopup_titleActionBar);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void actionTabOne() {
        setMode(ActionBarMode.LEFT);
        changeFrag(new FragmentOtherTopUpBenList());
    }

    @Override
    public void actionTabTwo() {
        setMode(ActionBarMode.LEFT_RIGHT);
        changeFrag(new FragmentOtherTopUpBenAdd());
    }

    @Override
    public void nextFrm() {
        // nextFrm must only run while FragmentOtherTopUpBenAdd is the current fragment; the cast
        // fails otherwise.
        FragmentOtherTopUpBenAdd fragment = (FragmentOtherTopUpBenAdd) currentFragment;
        String accountNo = fragment.accountInput.getText().toString().trim();
        // The provider is checked before the account number, even though the number is read first.
        if (fragment.service == null) {
            // The provider label itself doubles as the warning text.
            warn(R.string.billing_txtNhaCungCap);
            return;
        }
        if (accountNo.equals("")) {
            warn(R.string.alert_NoAccount);
            return;
        }
        String name = fragment.nameInput.getText().toString().trim();
        ServiceInfo service = fragment.service;
        Bundle bundle = new Bundle();
        bundle.putString("KEY_SERVICE_ID", service.ServiceId);
        bundle.putString("KEY_SERVICE_CODE", service.ServiceCode);
        bundle.putString("KEY_CATEGORY_ID", service.CategoryId);
        bundle.putString("KEY_CATEGORY_CODE", service.CategoryCode);
        bundle.putString("KEY_PARTNER_ID", service.PartnerId);
        bundle.putString("KEY_ACCOUNT_NO", accountNo);
        // An empty name falls back to the account number, unlike mobile top-up, which sends
        // "_NULL_".
        bundle.putString("KEY_ACCOUNT_NAME", name.equals("") ? accountNo : name);
        bundle.putString("KEY_ACCOUNT_DESC", "_NULL_");
        bundle.putString("KEY_SAVE_BEN", fragment.saveCheck.isChecked() ? "1" : "0");
        // "1".equals stays false for a null price type, so such a provider goes to
        // OtherTopUpBenStep2.
        if ("1".equals(service.ServicePriceType)) {
            ActivityUtils.nextActivity(this, OtherTopUpBenStep2Type2.class, bundle);
        } else {
            ActivityUtils.nextActivity(this, OtherTopUpBenStep2.class, bundle);
        }
    }

    private void warn(int message) {
        new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                getResources().getString(message), null).show();
    }

    /**
     * The new-account form: provider, account number, name, and whether to save it.
     */
    public static class FragmentOtherTopUpBenAdd extends Fragment {
        /**
         * service is null until a provider is picked; nextFrm refuses to go on while it is null.
         */
        public ServiceInfo service;
        public TextView providerText;
        public EditText accountInput;
        public EditText nameInput;
        public ToggleButton saveCheck;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.activity_othertopup_add_step2, container, false);
            providerText = view.findViewById(R.id.txtNhaCungCap);
            accountInput = view.findViewById(R.id.edtTaiKhoan);
            nameInput = view.findViewById(R.id.edtTenTaiKhoan);
            saveCheck = view.findViewById(R.id.chkState);
            view.findViewById(R.id.holderNhaCungCap).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogSearchTopup dialog = new DialogSearchTopup(getActivity());
                    // The picker lists TOPUP_OTHER services, with CategoryId passed as "_NULL".
                    dialog.transType = "TOPUP_OTHER";
                    dialog.CategoryId = "_NULL";
                    dialog.setDataInterface(new IDialogDataObject() {
                        @Override
                        public void finish(Object selected) {
                            // The picker must hand back a ServiceInfo. Each pick replaces both the
                            // kept service and the shown name.
                            service = (ServiceInfo) selected;
                            providerText.setText(service.ServiceName);
                        }
                    });
                    dialog.show();
                }
            });
            return view;
        }
    }
}
