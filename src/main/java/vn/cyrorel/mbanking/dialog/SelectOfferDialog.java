/*
 * Lists PromotionCashBack offers, lets the user pick one and reports the pick to an onSelect
 * listener once a network connection is present. onCreate finds the views, then initData sets the
 * title and builds a SlimAdapter. Its row injector colours each row by its choose flag and shows
 * either the name or the description, depending on the app language. A row click marks that offer
 * as chosen and all others as not. checkNetwork then either shows a no-connection message and
 * keeps the dialog open, or notifies the listener and dismisses.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telviren.idg.sdk.fj;

import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.Utils;
import vn.cyrorel.mbanking.activity.card.cashback.PromotionCashBack;
import vn.cyrorel.mbanking.fragment.utils.slimadapter.SlimAdapter;
import vn.cyrorel.mbanking.fragment.utils.slimadapter.SlimInjector;
import vn.cyrorel.mbanking.fragment.utils.slimadapter.viewinjector.IViewInjector;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.UiUtils;

public class SelectOfferDialog extends AlertDialog implements View.OnClickListener {

    private ImageView imgCloseDialog;
    private RecyclerView rcvCityProvince;
    public TextView tvTitle;
    private Integer positions;
    /**
     * Listener told which offer was chosen; if it is never set, checkNetwork only dismisses.
     */
    private onSelect passDataSaving;
    /**
     * Offers handed to the adapter at the end of initData.
     */
    private List<PromotionCashBack> listProvinces;
    private SlimAdapter slimAdapter;

    public SelectOfferDialog(Activity activity, List<PromotionCashBack> listProvinces) {
        super(activity);
        this.listProvinces = listProvinces;
    }

    private void initData() {
        tvTitle.setText(getContext().getString(R.string.str_select_preferential_industry_group));

        slimAdapter = SlimAdapter.create()
                .register(R.layout.item_endow, new SlimInjector<PromotionCashBack>() {
                    @Override
                    public void onInject(@NonNull PromotionCashBack data, @NonNull IViewInjector injector) {
                        // Looks up the row's own title view; this local hides the dialog's tvTitle
                        // field.
                        TextView tvTitle = injector.findViewById(R.id.txtTitle);
                        // The chosen offer is drawn in the orange colour resource, every other
                        // offer in the dark grey one.
                        if (data.isChoose()) {
                            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.shb_orange_loan_amount));
                        } else {
                            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                        }
                        // Starts empty so the row shows an empty string when the field for the
                        // current language is null or empty. Language "vi" uses name and any other
                        // language uses description, so "en" with an empty description shows "".
                        String result = "";
                        if (BusinessUtils.getLanguage(getContext()).equalsIgnoreCase("vi")){
                            if (!TextUtils.isEmpty(data.name)) {
                                result = data.name;
                            }
                        }else {
                            if (!TextUtils.isEmpty(data.description)){
                                result = data.description;
                            }
                        }
                        injector.text(R.id.txtTitle, result);
                        // Each bind sets a fresh click handler that captures this row's data.
                        injector.clicked(R.id.rltClick, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Utils.isClick(v);
                                // Walks every item in the adapter and sets choose to true only
                                // where its id equals the clicked offer's id, so two offers
                                // sharing an id would both be marked.
                                for (int i = 0; i < slimAdapter.getData().size(); i++) {
                                    if (slimAdapter.getData().get(i) instanceof PromotionCashBack) {
                                        PromotionCashBack changes = (PromotionCashBack) slimAdapter.getData().get(i);
                                        changes.setChoose(changes.id.equals(data.id));
                                    }
                                }
                                // The flags are set before the network check, so they stay changed
                                // even when the no-connection message keeps the dialog open.
                                checkNetwork(data);
                            }
                        });
                    }
                })
                .enableDiff()
                .attachTo(rcvCityProvince);

        rcvCityProvince.setLayoutManager(new LinearLayoutManager(getOwnerActivity()));
        // Loads the offers; this runs after the adapter is attached and the layout manager is set.
        slimAdapter.updateData(listProvinces);
    }

    private void initView() {
        fj.q(0, this.getWindow());
    }


    /**
     * Called from the row click. With no connection it shows a warning DialogMessage and returns,
     * leaving this dialog open; otherwise it notifies the listener if one is set and dismisses.
     */
    public void checkNetwork(PromotionCashBack promotionCashBack) {
        if (!UiUtils.isNetworkAvailable(getContext())) {
            new DialogMessage(getContext(), getContext().getString(R.string.dialogTitle_warning), getContext().getString(R.string.alert_NoConnect), null).show();
            return;
        }
        if (passDataSaving != null) {
            passDataSaving.onChoose(promotionCashBack);
        }
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgCloseDialog:
                this.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * The views must be found before initData, which writes the title and attaches the adapter to
     * rcvCityProvince.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_city_province);
        rcvCityProvince = findViewById(R.id.rcvCityProvince);
        imgCloseDialog = findViewById(R.id.imgCloseDialog);
        tvTitle = findViewById(R.id.textView16);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        imgCloseDialog.setOnClickListener(this);
    }

    /**
     * Receives the offer the user picked.
     */
    public interface onSelect {
        void onChoose(PromotionCashBack selected);
    }

    /**
     * Registers the listener; it is read only when an offer is clicked, so it may be set before or
     * after the dialog is shown.
     */
    public void setData(onSelect passDataSaving) {
        this.passDataSaving = passDataSaving;
    }

}
