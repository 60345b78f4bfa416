/*
 * Shows a credit card's details and lets the user pick a new cashback method before moving on to
 * confirmation. onCreate decodes the card from the intent JSON, fills the header texts, then posts
 * the card number and session token to the cashback info endpoint. On a successful reply the raw
 * text is kept in cardResponse, the methods are parsed into promotions, the current method's
 * description becomes oldCashBack, and the list adapter is built. A row tap reaches onClickItem,
 * which records the pick and switches the bar mode; onNextClick passes everything on in a Bundle.
 */
package vn.cyrorel.mbanking.activity.card.cashback;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.Utils;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterUtils;
import vn.cyrorel.mbanking.activity.ekyc.IEkyc;
import vn.cyrorel.mbanking.activity.ekyc.Networking;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.interfaces.IOnItemClick;
import vn.cyrorel.mbanking.model.CardInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.UiUtils;

public class UpdateCashBackActivity
  extends BaseActivity
  implements IOnItemClick
{
  public TextView cardTypeText, creditLimitText, remainingLimitText, statusText, labelText, feeText, programText;
  public ImageView cardImage;
  public ListView promotionListView;
  public CardInfo cardInfo;
  public UpdateCashBackAdapter adapter;
  public ProgressBar progressBar;
  /**
   * Set only by a reply whose status is "0", so it stays null after a failed or skipped request.
   */
  public ArrayList<PromotionCashBack> promotions;
  /**
   * Raw JSON text of the reply, forwarded unchanged to the confirm screen under KEY_CARD_RESPONSE.
   */
  public String cardResponse;
  /**
   * Id from the reply's currentCashBackMethod; it is compared with promotion ids ignoring case.
   */
  public String currentCashBackMethod;
  /**
   * Id of the row the user tapped; null until the first tap.
   */
  public String selectedCashBackMethod;
  /**
   * Both descriptions are taken in the app language that is active when they are set.
   */
  public String oldCashBack;
  public String newCashBack;
  
  /**
   * Returns AvailBal parsed as a double, or 0 when it is null or empty; for example "1500000"
   * gives 1500000.0, while a non-numeric value makes parseDouble throw NumberFormatException.
   */
  private double getBalance(CardInfo itemCard)
  {
    double mCash = 0;
    if (!TextUtils.isEmpty(itemCard.AvailBal)) {
      mCash = Double.parseDouble(itemCard.AvailBal);
    } else {
      mCash = 0;
    }
    return mCash;
  }
  
  /**
   * Must run after setContentView, since every findViewById here searches the layout set there.
   * The fee and program texts get bold type plus an extra paint flag, and each opens a fixed PDF
   * address in whatever app handles ACTION_VIEW.
   */
  private void initViews()
  {
    this.progressBar = ((ProgressBar)findViewById(R.id.progressBar));
    this.cardTypeText = ((TextView)findViewById(R.id.txtLoaiThe));
    this.labelText = ((TextView)findViewById(R.id.txtLabel));
    this.creditLimitText = ((TextView)findViewById(R.id.txtHanMucTD));
    this.remainingLimitText = ((TextView)findViewById(R.id.txtHanMucTDConLai));
    this.statusText = ((TextView)findViewById(R.id.txtTrangThai));
    this.feeText = ((TextView)findViewById(R.id.txtBieuPhi));
    this.programText = ((TextView)findViewById(R.id.txtChuongTrinhHT));
    this.cardImage = ((ImageView)findViewById(R.id.imgThe));
    this.promotionListView = ((ListView)findViewById(R.id.lvPromotion));
    this.feeText.setPaintFlags(this.feeText.getPaintFlags() | 0x8);
    this.programText.setPaintFlags(this.programText.getPaintFlags() | 0x8);
    this.programText.setTypeface(null, Typeface.BOLD);
    this.feeText.setTypeface(null, Typeface.BOLD);
    this.labelText.setTypeface(null, Typeface.BOLD);
    this.feeText.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.bank.example/wp-content/uploads/2024/03/Bi%E1%BB%83u-ph%C3%AD-d%E1%BB%8Bch-v%E1%BB%A5-Th%E1%BA%BB.pdf"));
        startActivity(browserIntent);
      }
    });
    this.programText.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.bank.example/wp-content/uploads/2024/10/Th%E1%BB%83-l%E1%BB%87-ch%C3%ADnh-s%C3%A1ch-ho%C3%A0n-ti%E1%BB%81n-th%E1%BA%BB-MC-Cashback_2110.pdf"));
        startActivity(browserIntent);
      }
    });
  }
  
  public ActionBarMode getMode()
  {
    return ActionBarMode.LEFT;
  }
  
  public String getTitleForActionBar()
  {
    return getString(R.string.cashback_promotion);
  }
  
  public void onBackClick()
  {
    finish();
  }
  
  /**
   * The adapter calls this with the tapped row index, and positionSpecial is always 0 from there.
   * Tapping the current method sets the bar to LEFT, any other id sets LEFT_RIGHT; for example,
   * with current "2", tapping a row whose id is "3" gives LEFT_RIGHT and stores that row's
   * description in newCashBack.
   */
  public void onClickItem(int positionSpecial, int index)
  {
    this.selectedCashBackMethod = this.promotions.get(index).id;
    if (this.selectedCashBackMethod.equalsIgnoreCase(this.currentCashBackMethod)) {
      setMode(ActionBarMode.LEFT);
    } else {
      setMode(ActionBarMode.LEFT_RIGHT);
    }
    if (BusinessUtils.getLanguage(this).equalsIgnoreCase("vi")) {
      this.newCashBack = this.promotions.get(index).descriptionVn;
    } else {
      this.newCashBack = this.promotions.get(index).descriptionEn;
    }
  }
  
  /**
   * Tooltips have no action on this screen.
   */
  public void onClickToolTip(int positionSpecial, int index) {}
  
  public final void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_update_cash_back);
    initViews();
    // The lines below read cardInfo fields, so the CARD_SELECTED extra must hold the card JSON.
    this.cardInfo = new Gson().fromJson(getIntent().getStringExtra("CARD_SELECTED"), CardInfo.class);
    CreditRegisterUtils.setCardImg(this, this.cardInfo, this.cardImage);
    this.cardTypeText.setText(this.cardInfo.ProductName);
    // Only a stored language of exactly "vi" picks StatusVn; any other value shows StatusEn.
    String lang = Preference.getInstance(this).getString(Preference.KEY_SETTING_LANG);
    this.statusText.setText(String.format("%s : %s", new Object[] {getString(R.string.card_service_txtTrangThai), lang.equals("vi") ? this.cardInfo.StatusVn : this.cardInfo.StatusEn }));
    // Goes through getBalance, so an empty AvailBal prints as zero VND.
    this.remainingLimitText.setText(String.format("%s : %s", new Object[] {getString(R.string.card_service_txtHMTinDungConLai), BusinessUtils.formatBalance(Double.valueOf(getBalance(this.cardInfo)), "VND") }));
    // ExceedLimit is parsed directly, so it must hold a number, unlike AvailBal.
    this.creditLimitText.setText(String.format("%s : %s", new Object[] {getString(R.string.card_service_txtHMTinDung), BusinessUtils.formatBalance(Double.valueOf(Double.parseDouble(this.cardInfo.ExceedLimit)), "VND") }));
    // Without a network the warning is shown and no request is made, so promotions, cardResponse
    // and the adapter all stay unset.
    if (!UiUtils.isNetworkAvailable(this))
    {
      new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect), null).show();
      return;
    }
    // Both the spinner and the touch block set here are undone at the start of onError and
    // onSuccess.
    this.progressBar.setVisibility(View.VISIBLE);
    // block touches while the request is running
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    HashMap<String, String> map = new HashMap();
    map.put("cardMD5", this.cardInfo.CardNo);
    map.put("ebToken", BusinessUtils.getToken(this));
    Networking.callApiPost(this, "https://apigw.bank.example/external_nhs_card/v1/api/card/get_cashback_info", new JSONObject(map), new IEkyc()
    {
      // Restores touch and hides the spinner first, then shows the no-connection message for any
      // kind of failure.
      public void onError(VolleyError error)
      {
        Objects.toString(error);
        UpdateCashBackActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        UpdateCashBackActivity.this.progressBar.setVisibility(View.GONE);
        Utils.checkErrorFail(UpdateCashBackActivity.this, "error", UpdateCashBackActivity.this.getString(R.string.alert_NoConnect), UpdateCashBackActivity.this.getString(R.string.alert_NoConnect));
        String errorRespones = "";
        if (error.networkResponse != null)
        {
          String statusCode = String.valueOf(error.networkResponse.statusCode);
          try
          {
            errorRespones = new String(error.networkResponse.data, "UTF-8");
          }
          catch (UnsupportedEncodingException e) {}
        }
      }
      
      // The raw reply is stored before parsing, so cardResponse holds it even when the parsing
      // below throws.
      public void onSuccess(JSONObject response)
      {
        Objects.toString(response);
        String responseStr = response.toString();
        UpdateCashBackActivity.this.cardResponse = responseStr;
        UpdateCashBackActivity.this.progressBar.setVisibility(View.GONE);
        UpdateCashBackActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        try
        {
          // A missing status key throws JSONException, which goes to the catch below with no
          // message shown to the user.
          String status = response.getString("status");
          String errorMessage;
          // The error text comes from statusDetail.respDescVn when present, else from "error". If
          // neither key exists, the error text is empty.
          if (response.has("statusDetail")) {
            errorMessage = response.getJSONObject("statusDetail").getString("respDescVn");
          } else {
            errorMessage = response.optString("error");
          }
          // Only status "0" builds the list; any other value is passed to Utils.checkErrorFail
          // together with errorMessage.
          if (status.equalsIgnoreCase("0"))
          {
            UpdateCashBackActivity.this.currentCashBackMethod = response.getString("currentCashBackMethod");
            UpdateCashBackActivity.this.promotions = new ArrayList();
            JSONArray cashBackMethods = response.getJSONArray("listCardBackMethods");
            // Each item needs all seven keys; a missing one throws JSONException, which ends the
            // loop with the list half filled and no adapter set.
            if (cashBackMethods.length() > 0) {
              for (int i = 0; i < cashBackMethods.length(); i++)
              {
                PromotionCashBack promotion = new PromotionCashBack();
                JSONObject objectPromotion = cashBackMethods.getJSONObject(i);
                promotion.id = objectPromotion.getString("id");
                promotion.name = objectPromotion.getString("name");
                promotion.descriptionEn = objectPromotion.getString("descriptionEn");
                promotion.descriptionVn = objectPromotion.getString("descriptionVn");
                promotion.cashbackPerTrans = objectPromotion.getString("cashbackPerTrans");
                promotion.maxAmountPerBill = objectPromotion.getString("maxAmountPerBill");
                promotion.maxAmountPerYear = objectPromotion.getString("maxAmountPerYear");
                UpdateCashBackActivity.this.promotions.add(promotion);
              }
            }
            // An empty method list sets no adapter, so the list view stays blank.
            if (UpdateCashBackActivity.this.promotions.size() > 0)
            {
              String language = BusinessUtils.getLanguage(UpdateCashBackActivity.this);
              // Takes the first promotion whose id matches the current method, ignoring case; with
              // no match oldCashBack stays unset.
              for (PromotionCashBack item : UpdateCashBackActivity.this.promotions)
              {
                if (UpdateCashBackActivity.this.currentCashBackMethod.equalsIgnoreCase(item.id))
                {
                  if (language.equalsIgnoreCase("vi")) {
                    UpdateCashBackActivity.this.oldCashBack = item.descriptionVn;
                  } else {
                    UpdateCashBackActivity.this.oldCashBack = item.descriptionEn;
                  }
                  break;
                }
              }
              // The adapter gets this activity as its click listener plus the current id, so it
              // can check that row on first draw.
              UpdateCashBackActivity.this.adapter = new UpdateCashBackAdapter(UpdateCashBackActivity.this, UpdateCashBackActivity.this.promotions, UpdateCashBackActivity.this, UpdateCashBackActivity.this.currentCashBackMethod);
              UpdateCashBackActivity.this.promotionListView.setAdapter(UpdateCashBackActivity.this.adapter);
              return;
            }
          }
          else
          {
            Utils.checkErrorFail(UpdateCashBackActivity.this, status, errorMessage, errorMessage);
          }
        }
        catch (JSONException e)
        {
          e.printStackTrace();
        }
      }
    });
  }
  
  /**
   * Returns early when the stored reply is empty; otherwise it forwards the raw reply, the card
   * serialized back to JSON, both descriptions and the picked id to UpdateCashBackConfirmActivity.
   */
  public void onNextClick()
  {
    if (this.cardResponse.length() <= 0) {
      return;
    }
    Bundle b = new Bundle();
    b.putString("KEY_CARD_RESPONSE", this.cardResponse);
    b.putString("KEY_CARD_INFO", new Gson().toJson(this.cardInfo));
    b.putString("KEY_OLD_CASHBACK", this.oldCashBack);
    b.putString("KEY_NEW_CASHBACK", this.newCashBack);
    b.putString("KEY_CASHBACK_METHOD", this.selectedCashBackMethod);
    ActivityUtils.nextActivity(this, UpdateCashBackConfirmActivity.class, b);
  }
  
  /**
   * Sends bar-mode changes from onClickItem to applyActionBarMode.
   */
  public void setMode(ActionBarMode mode)
  {
    applyActionBarMode(mode);
  }
}
