/*
 * Shows saving choices in two ways: fixed option views with tip icons, and a ListView of products
 * fetched from the server. callApiGetMenu posts cifNo, deviceInfo and channelId, and on status "0"
 * turns each listProduct entry into an ItemListSaving in listData, which backs a ListSavingAdapter
 * that reports taps back to this activity. onClickItem and onClickToolTip both index listData with
 * id and branch on productCode: "523" leads to the flexible screen, "532" to the auto screen, and
 * "500" and any other code to SavingOnlineOpen with the code passed as KEY_PRODUCT_CODE. Opening
 * the flexible screen from the fixed option view also requires the EOD check to report
 * eligibility.
 */
package vn.cyrorel.mbanking.activity.saving;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.ekyc.IEkyc;
import vn.cyrorel.mbanking.activity.ekyc.Networking;
import vn.cyrorel.mbanking.adapter.saving.ListSavingAdapter;
import vn.cyrorel.mbanking.controller.BaseController;
import vn.cyrorel.mbanking.controller.saving.SavingOnlineOptionsController;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.interfaces.IOnItemClick;
import vn.cyrorel.mbanking.model.ItemListSaving;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.DeviceUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.UiUtils;

public class SavingOnlineOptionsActivity extends BaseActivity implements IOnItemClick {
    /**
     * Entries are only appended, and callApiGetMenu runs only from onCreate, so the list is filled
     * once for each activity instance.
     */
    private ArrayList<ItemListSaving> listData = new ArrayList<ItemListSaving>();
    private ListSavingAdapter adapter;
    private ListView mLvSaving;
    private SavingOnlineOptionsController mSavingOnlineOptionsController;


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving_online_options);
        mLvSaving = (ListView) findViewById(R.id.lvSaving);
        mSavingOnlineOptionsController = new SavingOnlineOptionsController(this);
        initControls();
        callApiGetMenu();
    }

    private void callApiGetMenu() {
        // Without a network no request is sent, and the list stays empty behind the warning
        // dialog.
        if (!UiUtils.isNetworkAvailable(SavingOnlineOptionsActivity.this)) {
            DialogMessage dialog = new DialogMessage(SavingOnlineOptionsActivity.this,
                    getResources().getString(R.string.dialogTitle_warning),
                    getString(R.string.alert_NoConnect),
                    null);
            dialog.show();
        } else {
            String identity = BusinessUtils.getCifCode(SavingOnlineOptionsActivity.this);
            Map<String, String> params = new HashMap<>();
            params.put("cifNo", identity);
            params.put("deviceInfo", DeviceUtils.getDeviceInfo());
            params.put("channelId", "MOB");
            // The map becomes the JSON body; all three values are sent as strings.
            JSONObject body = new JSONObject(params);
            Networking.callApiPost(this,
                    "https://apigw.bank.example/external_ebanking/v1/api/ebanking/ebankuser/getSavingPackage",
                    body,
                    new IEkyc() {
                        @Override
                        public void onSuccess(JSONObject object) {
                            try {
                                // Only status "0" counts as success; a missing status throws
                                // JSONException, which is caught at the end of onSuccess.
                                boolean status = object.getString("status").equalsIgnoreCase("0");
                                if (status) {
                                    JSONArray jsonArray = object.getJSONArray(
                                            "listProduct"
                                    );

                                    // Every field is read with getString, so an item missing a key
                                    // throws JSONException. The items added before it stay in
                                    // listData, but the adapter is never set.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject data = jsonArray.getJSONObject(i);
                                        ItemListSaving listSaving = new ItemListSaving();
                                        listSaving.productCode = data.getString("productCode");
                                        listSaving.productTypeVn = data.getString("productTypeVn");
                                        listSaving.productTypeEn = data.getString("productTypeEn");
                                        listSaving.titleVn = data.getString("titleVn");
                                        listSaving.titleEn = data.getString("titleEn");
                                        listSaving.descriptionVn = data.getString("descriptionVn");
                                        listSaving.descriptionEn = data.getString("descriptionEn");
                                        listSaving.isLinkPromotion = data.getString("isLinkPromotion");
                                        listData.add(listSaving);
                                    }
                                    // The activity is passed as the item listener, which routes
                                    // row taps to onClickItem and onClickToolTip.
                                    adapter = new ListSavingAdapter(
                                            SavingOnlineOptionsActivity.this, listData, SavingOnlineOptionsActivity.this);
                                    mLvSaving.setAdapter(adapter);

                                } else {
                                    try {
                                        String messageVn = "";
                                        String messageEn = "";
                                        // statusDetail supplies both languages. Otherwise only the
                                        // Vietnamese message comes from "error", and messageEn
                                        // stays "", so an English-language device would show an
                                        // empty message.
                                        if (object.has("statusDetail")) {
                                            JSONObject jsonObject = object.getJSONObject("statusDetail");
                                            messageVn = jsonObject.getString("respDescVn");
                                            messageEn = jsonObject.getString("respDescEn");
                                        } else {
                                            messageVn = object.getString("error");
                                        }
                                        // Only a language of "vi", compared ignoring case, selects
                                        // the Vietnamese text; any other value selects the English
                                        // text.
                                        String language = BusinessUtils.getLanguage(SavingOnlineOptionsActivity.this);
                                        DialogMessage dialog;
                                        if (language.equalsIgnoreCase("vi")) {
                                            dialog = new DialogMessage(SavingOnlineOptionsActivity.this,
                                                    getResources().getString(R.string.Warning), messageVn, null);
                                        } else {
                                            dialog = new DialogMessage(SavingOnlineOptionsActivity.this,
                                                    getResources().getString(R.string.Warning), messageEn, null);
                                        }
                                        dialog.show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(VolleyError error) {
                            try {
                                DialogMessage dialog = new DialogMessage(SavingOnlineOptionsActivity.this,
                                        getResources().getString(R.string.Warning),
                                        getString(R.string.alert_NoConnect),
                                        null);
                                dialog.show();
                                // Errors without a server reply (timeouts, no connection) carry no response
                                if (error.networkResponse != null) {
                                    String responseBody = new String(error.networkResponse.data, "UTF-8");
                                }
                            } catch (UnsupportedEncodingException e) {
                            }
                        }
                    });


        }
    }


    /**
     * Wires the three fixed option views and their tip icons. Each tip icon plays the drop-up
     * animation and then shows its explanation dialog.
     */
    private void initControls() {

        findViewById(R.id.v_option_normal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.nextActivity(SavingOnlineOptionsActivity.this, SavingOnlineOpen.class);
            }
        });
        findViewById(R.id.v_option_flexible).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flexible screen opens only when checkEODStatus calls isElegible; otherwise
                // this click does nothing further here.
                mSavingOnlineOptionsController.checkEODStatus(new BaseController.CheckEODListener() {
                    @Override
                    public void isElegible() {
                        ActivityUtils.nextActivity(SavingOnlineOptionsActivity.this, SavingOnlineFlexOpen.class);
                    }
                });
            }
        });
        findViewById(R.id.v_saving_auto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.nextActivity(SavingOnlineOptionsActivity.this, SavingAutoOpen.class);
            }
        });
        final ImageView normalTipIcon = findViewById(R.id.iv_saving_nomal_tip);
        final ImageView flexibleTipIcon = findViewById(R.id.iv_saving_flexible_tip);
        final ImageView autoTipIcon = findViewById(R.id.iv_saving_auto);
        normalTipIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = getAnimDropUp();
                normalTipIcon.startAnimation(animation);
                DialogMessage dialog = new DialogMessage(SavingOnlineOptionsActivity.this,
                        getResources().getString(R.string.saving_options_normal),
                        getResources().getString(R.string.saving_options_normal_tips), null);
                dialog.show();
            }
        });
        flexibleTipIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = getAnimDropUp();
                flexibleTipIcon.startAnimation(animation);
                DialogMessage dialog = new DialogMessage(SavingOnlineOptionsActivity.this,
                        getResources().getString(R.string.saving_options_flexible),
                        getResources().getString(R.string.saving_options_flexible_tips), null);
                dialog.show();
            }
        });
        autoTipIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = getAnimDropUp();
                autoTipIcon.startAnimation(animation);
                DialogMessage dialog = new DialogMessage(SavingOnlineOptionsActivity.this,
                        getResources().getString(R.string.saving_auto),
                        getResources().getString(R.string.auto_saving_tip), null);
                dialog.show();
            }
        });
    }


    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public void setMode(ActionBarMode mode) {

    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.saving_txtTitleActionBar2);
    }

    @Override
    public void onBackClick() {
        finish();
    }


    @Override
    public void onNextClick() {

    }

    @Override
    public void onClick(View v) {
        LogUtils.LogDebug("view.getId(): " + v.getId());
        super.onClick(v);
        switch (v.getId()) {
        }
    }

    /**
     * id, not position, indexes listData. For example, id 1 whose productCode is "523" opens
     * SavingOnlineFlexOpen with no extras.
     */
    @Override
    public void onClickItem(int position, int id) {
        Bundle bundle = new Bundle();
        switch (listData.get(id).productCode) {
            case "500":   //saving
                // SavingOnlineOpen reads this key, and "500" selects its normal policy text.
                bundle.putString("KEY_PRODUCT_CODE",
                        listData.get(id).productCode);
                Intent openSaving = new Intent(SavingOnlineOptionsActivity.this, SavingOnlineOpen.class);
                openSaving.putExtras(bundle);
                startActivity(openSaving);
                break;

            case "523":
                ActivityUtils.nextActivity(SavingOnlineOptionsActivity.this, SavingOnlineFlexOpen.class);
                break;
            case "532": //saving auto
                ActivityUtils.nextActivity(this, SavingAutoOpen.class);
                break;
            // Unknown codes follow the same route as "500", so SavingOnlineOpen shows its bonus
            // text and dialog for them.
            default:
                bundle.putString("KEY_PRODUCT_CODE", listData.get(id).productCode);
                Intent openSaving1 = new Intent(SavingOnlineOptionsActivity.this, SavingOnlineOpen.class);
                openSaving1.putExtras(bundle);
                startActivity(openSaving1);
                break;
        }
    }

    /**
     * Animates the row's tip icon, then shows the explanation that matches the row's productCode.
     */
    @Override
    public void onClickToolTip(int position, int id) {
        // id is the index into listData. The child view is found by its offset from the first
        // visible row.
        View view = mLvSaving.getChildAt(id - mLvSaving.getFirstVisiblePosition());
        final View imgTip = view.findViewById(R.id.ivSaving);
        Animation animation = getAnimDropUp();
        imgTip.startAnimation(animation);
        switch (listData.get(id).productCode) {
            case "500":
                DialogMessage dialog = new DialogMessage(SavingOnlineOptionsActivity.this,
                        getResources().getString(R.string.saving_options_normal),
                        getResources().getString(R.string.saving_options_normal_tips), null);
                dialog.show();
                break;
            case "523":
                DialogMessage dialog2 = new DialogMessage(SavingOnlineOptionsActivity.this,
                        getResources().getString(R.string.saving_options_flexible),
                        getResources().getString(R.string.saving_options_flexible_tips), null);
                dialog2.show();
                break;
            case "532":
                DialogMessage dialogAuto = new DialogMessage(SavingOnlineOptionsActivity.this,
                        getResources().getString(R.string.saving_auto),
                        getResources().getString(R.string.auto_saving_tip), null);
                dialogAuto.show();
                break;
            // Any code without its own case gets the bonus explanation, the same title and text
            // SavingOnlineOpen shows on start for codes other than "500".
            default:
                DialogMessage dialog1 = new DialogMessage(SavingOnlineOptionsActivity.this,
                        getResources().getString(R.string.saving_options_normal_bonus),
                        getResources().getString(R.string.open_saving_bonus_des), null);
                dialog1.show();
                break;
        }
    }
}
