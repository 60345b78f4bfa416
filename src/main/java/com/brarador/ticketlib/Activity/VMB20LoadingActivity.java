package com.brarador.ticketlib.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.brarador.ticketlib.Component.TitleBar;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Dialog.DialogAlert;
import com.brarador.ticketlib.Dialog.DialogNotification;
import com.brarador.ticketlib.Dialog.DialogTraCuu;
import com.brarador.ticketlib.Dialog.SingleDialogNormal;
import com.brarador.ticketlib.Entity.BaseFlightEntity;
import com.brarador.ticketlib.Entity.InformationEntity;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Network.VMB20SyntaxBusiness;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.LogTicket;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.iface.IClick;

public class VMB20LoadingActivity extends VMB20BaseActivity {
    private LinearLayout llLoading;
    private TextView tvDiemDi, tvDiemDen;
    private ImageView ivKieuDiChuyen;
    private int mid;
    private Enums.KIEUDICHUYEN kieudichuyen;
    private Enums.CHANGBAY changbay;
    private Re_BaseFlightEntity baseFlightEntity;
    private InformationEntity informationEntity;
    private TextView tvDot;
    private TextView tvSearching;
    private ImageView iconLoading;
    private boolean isLoading = false;
    private String dataString;
    private TranslateAnimation animationLoading;


    private void initView() {
        tvDiemDi = (TextView) findViewById(R.id.tvDiemDi);
        tvDiemDen = (TextView) findViewById(R.id.tvDiemDen);
        ivKieuDiChuyen = (ImageView) findViewById(R.id.ivKieuDiChuyen);
        llLoading = (LinearLayout) findViewById(R.id.llLoading);
        tvSearching = (TextView) findViewById(R.id.tvSearching);
        iconLoading = (ImageView) findViewById(R.id.iconLoading);
        tvDot = (TextView) findViewById(R.id.tvDot);

        Animation animtext = AnimationUtils.loadAnimation(this, R.anim.vmb20_move);
        tvDot.startAnimation(animtext);
        TranslateAnimation moveAnimation = new TranslateAnimation(0, 100, 0, 0);
        moveAnimation.setDuration(1000);
        moveAnimation.setRepeatCount(Animation.INFINITE);
        moveAnimation.setFillAfter(false);
        tvDot.startAnimation(moveAnimation);

        if (Constant.isNA) {
            tvSearching.setTextColor(Utils.getColorByTheme(this, R.attr.vmb20_white));
            llLoading.setBackgroundColor(Utils.getColorByTheme(this, R.attr.vmb20_filled_default_color));

        } else {
            llLoading.setBackgroundColor(Utils.getColorByTheme(this, R.attr.vmb20_color_default_app));
        }

        animationLoading = new TranslateAnimation(-Utils.getWidth(this)*0.25f, 0, 0, 0);
        animationLoading.setDuration(18000);
        animationLoading.setFillAfter(true);
        llLoading.startAnimation(animationLoading);

        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())) {
            tvDiemDi.setAllCaps(true);
            tvDiemDen.setAllCaps(true);
        }


    }

    private void setUI() {
        tvDiemDi.setText(informationEntity.diaDiemString.name);
        tvDiemDen.setText(informationEntity.diaDiemString.value);
        ivKieuDiChuyen.setImageResource(informationEntity.diaDiemString.icLeft);
    }

    private void setClick() {
    }


    public void cancelAnimation() {
        llLoading.setAnimation(null);
    }

    @Override
    public void clickTitleBarSearch() {

    }

    @Override
    public void clickImageLeft() {
        super.clickImageLeft();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        } else {
            onBackPressed();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (llLoading != null) {
            llLoading.setAnimation(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.vmb20_activity_loading);
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue()) || VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE11.getValue()))
            initTitleBar(0);
        else
            initTitleBar(1);
        titleBar.setLayout(TitleBar.LAYOUTTYPE.twoText);
        titleBar.setImageRight(-1);
        try {
            if (getIntent().hasExtra(StringDecryptor.decrypt(""))) {
                mid = getIntent().getExtras().getInt(StringDecryptor.decrypt(""));
            }

            if (getIntent().hasExtra(StringDecryptor.decrypt(""))) {
                changbay = (Enums.CHANGBAY) getIntent().getSerializableExtra(StringDecryptor.decrypt(""));

            }

            if (getIntent().hasExtra(StringDecryptor.decrypt(""))) {
                kieudichuyen = (Enums.KIEUDICHUYEN) getIntent().getSerializableExtra(StringDecryptor.decrypt(""));

            }

            if (getIntent().hasExtra(StringDecryptor.decrypt(""))) {
                baseFlightEntity = BundleUtils.getBundleDataObject(getIntent().getExtras(), StringDecryptor.decrypt(""), Re_BaseFlightEntity.class);
            }

            if (getIntent().getExtras().containsKey(StringDecryptor.decrypt(""))) {
                informationEntity = BundleUtils.getBundleDataObject(getIntent().getExtras(), StringDecryptor.decrypt(""), InformationEntity.class);
            }
            titleBar.setRlTitle2(informationEntity.diaDiemCode);
            titleBar.setTitle2(informationEntity.Thoigian.name);

            initView();
            setUI();
            setClick();


            if (baseFlightEntity != null && baseFlightEntity.data != null) {
                LinkedTreeMap map = (LinkedTreeMap) baseFlightEntity.data;
                if (map != null && map.size() > 0) {
                    String vid = (String) map.get(StringDecryptor.decrypt(""));
                    String sessionid = (String) map.get(StringDecryptor.decrypt(""));
                    String Token = (String) map.get(StringDecryptor.decrypt(""));
                    String DepartCity = (String) map.get(StringDecryptor.decrypt(""));
                    String ArriveCity = (String) map.get(StringDecryptor.decrypt(""));
                    String DepartDate = (String) map.get(StringDecryptor.decrypt(""));
                    String ReturnDate = (String) map.get(StringDecryptor.decrypt(""));
                    String AdultNumber = (String) map.get(StringDecryptor.decrypt(""));
                    String ChildNumber = (String) map.get(StringDecryptor.decrypt(""));
                    String InfanNumber = (String) map.get(StringDecryptor.decrypt(""));

                    Re_BaseFlightEntity entity = new Re_BaseFlightEntity<>();
                    entity.data = VMB20SyntaxBusiness.flightSearch(this,
                            vid,
                            sessionid,
                            Token,
                            DepartCity,
                            ArriveCity,
                            DepartDate,
                            ReturnDate,
                            AdultNumber,
                            ChildNumber, InfanNumber);

                    loadRequestInBackground(entity, mid);
                }
            }


        } catch (Exception e) {
            LogTicket.d(StringDecryptor.decrypt(""), e.toString());
        }

    }


    @Override
    public void onSuccess(int mid, final String EncryptString) {
        super.onSuccess(mid, EncryptString);
        try {
            isLoading = true;
            cancelAnimation();
            Gson gson = new Gson();
            BaseFlightEntity baseFlightEntity = gson.fromJson(EncryptString, BaseFlightEntity.class);
            if (baseFlightEntity != null && baseFlightEntity.code.equals(StringDecryptor.decrypt(""))) {
                ActivityHelper.OpenListFlight(VMB20LoadingActivity.this, changbay, kieudichuyen, EncryptString, informationEntity, Enums.ACTIVITY_REQUESTCODE.searchFlight);
            } else if (baseFlightEntity != null && baseFlightEntity.code.equals(StringDecryptor.decrypt(""))) {
                DialogNotification dialogNotification = new DialogNotification(VMB20LoadingActivity.this, baseFlightEntity.desc, getString(R.string.vmb20_label_agree), getString(R.string.vmb20_label_cancel), new DialogTraCuu.ClickButton() {
                    @Override
                    public void OKClickButton(String s, int msg) {
                        if (msg == 0) {
                            ActivityHelper.OpenListFlight(VMB20LoadingActivity.this, changbay, kieudichuyen, EncryptString, informationEntity, Enums.ACTIVITY_REQUESTCODE.searchFlight);
                        } else {
                            clickImageLeft();
                            finish();
                        }


                    }
                });
                dialogNotification.show();
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    cancelAnimation();
                }
            });
        } catch (Exception e) {
            LogTicket.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("").concat(e.toString()));
        }


    }

    @Override
    public void onError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cancelAnimation();
            }
        });
        isLoading = true;
        super.onError();
    }

    @Override
    public void onErrorMessage(int mid, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cancelAnimation();
            }
        });
        isLoading = true;
        isLoad = false;
        if (!isFinishing()) {
            SingleDialogNormal dialogNormal = new SingleDialogNormal(this, message, new IClick() {
                @Override
                public void Click(int position, Object object) {
                    finish();
                }
            });
            dialogNormal.show();
        }
    }

    @Override
    public void onError(int mid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cancelAnimation();
            }
        });
        isLoading = true;
        String msg = Utils.errorNetwork(this, mid);
        isLoad = false;
        if (!isFinishing()) {
            DialogAlert.newInstance(
                    VMB20LoadingActivity.this.getString(R.string.vmb20_label_notifications),
                    msg,
                    VMB20LoadingActivity.this.getString(R.string.vmb20_label_agree)).setOnDialogClickListener(new DialogAlert.OnDialogClickListener() {
                @Override
                public void onOkClicked() {
                    finish();
                }
            }).show(getSupportFragmentManager(), StringDecryptor.decrypt(""));
        }
    }

    @Override
    public void onErrorMessageHasErrorCode(int mid, String message, String httpCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cancelAnimation();
            }
        });
        isLoading = true;
        super.onErrorMessageHasErrorCode(mid, message, httpCode);

    }

    @Override
    public void onErrorMessageHasErrorCode(int mid, String message, String httpCode, String statusMessage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cancelAnimation();
            }
        });
        isLoading = true;
        super.onErrorMessageHasErrorCode(mid, message, httpCode, statusMessage);

    }


}
