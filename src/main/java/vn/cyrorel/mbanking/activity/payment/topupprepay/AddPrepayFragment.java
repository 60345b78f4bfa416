package vn.cyrorel.mbanking.activity.payment.topupprepay;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.PrepayDetail;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;

/**
 * "New card" tab of the prepaid-card top-up: the card number typed here is looked up
 * (GET_PREPAID_CARD_DETAIL by CARD_NUM) into prepayDetail, whose holder and card type are shown.
 * Typing again marks the card as changed (isChangeCardNumber) until the next lookup; the host
 * screen looks the card up or, once found, goes on with it.
 */
public class AddPrepayFragment extends Fragment {

    public PrepayDetail prepayDetail;
    /**
     * Set by any edit, including setText, and cleared only by a successful lookup; a failed lookup
     * leaves it set.
     */
    public boolean isChangeCardNumber;
    public EditText edtCardNumber;
    public EditText edtCardHolder;
    public EditText edtCardType;
    public EditText edtNameMemory;
    public ToggleButton chkState;
    public ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_prepay, container, false);
        edtCardNumber = view.findViewById(R.id.edtCardNumber);
        edtCardHolder = view.findViewById(R.id.edtCardHolder);
        edtCardType = view.findViewById(R.id.edtCardType);
        edtNameMemory = view.findViewById(R.id.edtNameMemory);
        chkState = view.findViewById(R.id.chkState);
        progressBar = view.findViewById(R.id.progressBar);
        // Holder and type are filled only from the lookup result.
        edtCardHolder.setEnabled(false);
        edtCardType.setEnabled(false);
        edtCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // prepayDetail is kept after an edit even though it may no longer match the
                // number, so the host must check this flag.
                isChangeCardNumber = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }

    /**
     * Looks up the typed card.
     */
    public void getInforCard() {
        String cardNumber = edtCardNumber.getText().toString().trim();
        // A number made only of spaces counts as empty; the warning shows and no request is sent.
        if (cardNumber.isEmpty()) {
            new DialogMessage(getActivity(), getString(R.string.dialogTitle_warning),
                    getString(R.string.alert_topup_prepay_card_number), null).show();
            return;
        }
        GetPrepayWorker worker = new GetPrepayWorker(getActivity(), "");
        worker.setProgressBar(progressBar);
        // The lookup is by number, so CARD_MD5 goes as "_NULL_".
        worker.executeOnExecutor(SHBApplication.getInstance().gPool,
                String.format("CMD#GET_PREPAID_CARD_DETAIL|CIF_NO#%s|CARD_NUM#%s|CARD_MD5#%s|TOKEN#%s",
                        BusinessUtils.getCifCode(getActivity()), cardNumber, "_NULL_", BusinessUtils.getToken(getActivity())));
    }

    public class GetPrepayWorker extends QueryAndCheckCodeAsyncTask {

        public GetPrepayWorker(Context context, String asset) {
            super(context, asset);
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            PrepayDetail detail = new PrepayDetail();
            detail.setCardNum(message.getValue("CARD_NUM"));
            detail.setCardMd5(message.getValue("CARD_MD5"));
            detail.setEmBossName(message.getValue("EMBOSS_NAME"));
            detail.setCardTypeCode(message.getValue("CARD_TYPE_CODE"));
            detail.setCardTypeDesc(message.getValue("CARD_TYPE_DESC"));
            detail.setCardStatus(message.getValue("CARD_STATUS"));
            detail.setAvalBalance(message.getValue("AVAL_BALANCE"));
            detail.setCurrency(message.getValue("CURRENCY"));
            detail.setTopupLimitAmount(message.getValue("TOPUP_LIMIT_AMOUNT"));
            String nameMemory = edtNameMemory.getText().toString().trim();
            // Without a nickname, the card's embossed name is used.
            detail.setNameMemory(nameMemory.isEmpty() ? detail.getEmBossName() : nameMemory);
            // notSave is the inverse of the toggle: an unchecked toggle means the card is not
            // saved.
            detail.setNotSave(!chkState.isChecked());
            prepayDetail = detail;
            // Cleared only after prepayDetail holds the new card, so the host can go on with it.
            isChangeCardNumber = false;
            edtCardHolder.setText(detail.getEmBossName());
            edtCardType.setText(detail.getCardTypeDesc());
        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();
            // The earlier card is dropped so the host cannot go on with it; the changed flag stays
            // as it was.
            prepayDetail = null;
            // The fragment may be detached by the time the response arrives.
            if (getActivity() != null) {
                new DialogMessage(getActivity(), getString(R.string.dialogTitle_warning),
                        getString(R.string.alert_NoFindAccountCard), null).show();
            }
        }
    }
}
