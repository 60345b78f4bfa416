package com.ralleza.config;

import android.graphics.Typeface;
import android.util.Base64;

import com.ralleza.common.CurrencyFormatter;
import com.ralleza.common.StringUtils;
import com.ralleza.common.VNPConstants;
import com.ralleza.crypto.AesDecryptor;
import com.ralleza.model.PaymentParams;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;

/**
 * Default SDK configuration
 */

public class VNPDefaultConfig {

  /**
   * One configuration for the whole process. getConfig returns null until setConfig runs, and a
   * later setConfig replaces it for every caller.
   */
  private static VNPConfigBuilder configBuilder;

  public static VNPDefaultConfig.VNPConfigBuilder getConfig() {
    return configBuilder;
  }

  public static void setConfig(VNPConfigBuilder configBuilder) {
    VNPDefaultConfig.configBuilder = configBuilder;
  }

  // Builder class
  public static class VNPConfigBuilder {

    /**
     * All payment values live in this one PaymentParams. Each getter below reads the field its
     * matching setter writes, so keep every pair on the same field.
     */
    private PaymentParams settings = new PaymentParams();
    private LatLng currentPosition;

    /**
     * The license key, phone, source and channel go into the currency code, command, expire date
     * and bill mobile fields. getLicenseKey, getPhone, getSourcebook and getChanelbook read them
     * back from there.
     */
    public VNPConfigBuilder(String licenseKey, String phone, String sourcePayment, String channelPayment) {
      this.settings.setCurrencyCode(licenseKey);
      this.settings.setCommand(phone);
      this.settings.setExpireDate(sourcePayment);
      this.settings.setBillMobile(channelPayment);
    }

    /**
     * Customize Typeface
     *
     * @param fontStyle  FONT_STYLE.NORMAL, FONT_STYLE.BOLD
     * @param typeface {@link Typeface}
     */
    public void addFont(VNPConstants.FONT_STYLE fontStyle, Typeface typeface) {
      // The cache is static, so the font applies to every builder, not only this one.
      TypefaceCache.putTypeface(fontStyle, typeface);
    }

    /**
     * &#160Build configuration from the license key
     *
     * @return instance {@link Error}
     */
    public Error build() {
      StringUtils.isNullOrEmpty(settings.getCurrencyCode());
      // Returns null on success and otherwise an Error for the first check that fails. The phone
      // must be non-empty before the license key is read.
      if (StringUtils.isNullOrEmpty(settings.getCommand())) {
        return new Error(new Exception("phone error, don't null or empty"));
      }

      String s = null;
      try {
        // first 16 bytes are the IV, the rest is the encrypted payload
        byte[] en = Base64.decode(settings.getCurrencyCode(), Base64.NO_WRAP);
        // If the decoded key is shorter than 16 bytes, a copy throws and the error is reported as
        // a decrypt failure. For example, 48 decoded bytes give a 16-byte IV and a 32-byte
        // payload.
        byte[] iv = new byte[16];
        System.arraycopy(en, 0, iv, 0, 16);
        byte[] crypt = new byte[en.length - 16];
        System.arraycopy(en, 16, crypt, 0, crypt.length);
        // The decryption key comes from settings.getApiKey(), not from the license key.
        s = AesDecryptor.decrypt(settings.getApiKey(), crypt, iv);
      } catch (Exception e) {
        // Any failure while decoding, splitting or decrypting gives this same message.
        return new Error(new Exception("can't decrypt licenseKey"));
      }

      // Each required field must be present and non-empty. Values are stored as they are read, so
      // a later failure leaves the earlier ones in settings and NetworkConfig.
      try {
        JSONObject jsonObject = new JSONObject(s);
        if (jsonObject.has("aesKey")) {
          String aesKey = jsonObject.getString("aesKey");
          settings.setBankCode(aesKey);
          if (StringUtils.isNullOrEmpty(settings.getBankCode())) {
            return new Error(new Exception("licenseKey error format"));
          }
        } else {
          return new Error(new Exception("licenseKey error format"));
        }
        if (jsonObject.has("macKey")) {
          String macKey = jsonObject.getString("macKey");
          settings.setOrderInfo(macKey);
          if (StringUtils.isNullOrEmpty(settings.getOrderInfo())) {
            return new Error(new Exception("licenseKey error format"));
          }
        } else {
          return new Error(new Exception("licenseKey error format"));
        }
        if (jsonObject.has("bankCode")) {
          // Read with get and String.valueOf, so a numeric bankCode is accepted too. For example,
          // 970 becomes "970".
          String bankCode = String.valueOf(jsonObject.get("bankCode"));
          settings.setOrderType(bankCode);
          if (StringUtils.isNullOrEmpty(settings.getOrderType())) {
            return new Error(new Exception("licenseKey error format"));
          }
        } else {
          return new Error(new Exception("licenseKey error format"));
        }
        if (jsonObject.has("bankName")) {
          String bankName = jsonObject.getString("bankName");
          settings.setReturnUrl(bankName);
          if (StringUtils.isNullOrEmpty(settings.getReturnUrl())) {
            return new Error(new Exception("licenseKey error format"));
          }
        } else {
          return new Error(new Exception("licenseKey error format"));
        }
        if (jsonObject.has("keyId")) {
          String keyId = jsonObject.getString("keyId");
          settings.setIpAddress(keyId);
          if (StringUtils.isNullOrEmpty(settings.getIpAddress())) {
            return new Error(new Exception("licenseKey error format"));
          }
        } else {
          return new Error(new Exception("licenseKey error format"));
        }
        if (jsonObject.has("urlRoot")) {
          String urlRoot = jsonObject.getString("urlRoot");
          // These values are written to static NetworkConfig, so they are shared across the
          // process and not kept in this builder.
          NetworkConfig.setUrlRoot(urlRoot);
          if (StringUtils.isNullOrEmpty(NetworkConfig.getUrlRoot())) {
            return new Error(new Exception("licenseKey error format"));
          }
        } else {
          return new Error(new Exception("licenseKey error format"));
        }

        if (jsonObject.has("hostName")) {
          String hostName = jsonObject.getString("hostName");
          NetworkConfig.setHostName(hostName);
          if (StringUtils.isNullOrEmpty(NetworkConfig.getHostName())) {
            return new Error(new Exception("licenseKey error format"));
          }
        } else {
          return new Error(new Exception("licenseKey error format"));
        }

        // The three pinning entries are optional. A missing entry leaves the previous
        // NetworkConfig value in place.
        if (jsonObject.has("pinning1")) {
          String pinning1 = jsonObject.getString("pinning1");
          NetworkConfig.setPinning1(pinning1);
          StringUtils.isNullOrEmpty(NetworkConfig.getPinning1());
        }
        if (jsonObject.has("pinning2")) {
          String pinning2 = jsonObject.getString("pinning2");
          NetworkConfig.setPinning2(pinning2);
          StringUtils.isNullOrEmpty(NetworkConfig.getPinning2());
        }
        if (jsonObject.has("pinning3")) {
          String pinning3 = jsonObject.getString("pinning3");
          NetworkConfig.setPinning3(pinning3);
          StringUtils.isNullOrEmpty(NetworkConfig.getPinning3());
        }
        if (jsonObject.has("userName")) {
          String userName = jsonObject.getString("userName");
          NetworkConfig.setUserName(userName);
          if (StringUtils.isNullOrEmpty(NetworkConfig.getUserName())) {
            return new Error(new Exception("licenseKey error format"));
          }
        } else {
          return new Error(new Exception("licenseKey error format"));
        }

        if (jsonObject.has("password")) {
          String password = jsonObject.getString("password");
          NetworkConfig.setPassword(password);
          if (StringUtils.isNullOrEmpty(NetworkConfig.getPassword())) {
            return new Error(new Exception("licenseKey error format"));
          }
        } else {
          return new Error(new Exception("licenseKey error format"));
        }

        // An action set before build is kept. Otherwise it is derived from the bank code, e.g.
        // bankCode "970" gives "app970_bookinghotel_payment".
        if (StringUtils.isNullOrEmpty(settings.getTxnRef())) {
          settings.setTxnRef("app" + settings.getOrderType() + "_bookinghotel_payment");
        }
      } catch (Exception e) {
        // Malformed JSON ends here with the same generic format error.
        return new Error(new Exception("licenseKey error format"));
      }
      return null;
    }

    /**
     * Action key for receiving booking data
     *
     * @return action
     */
    public String getActionKeyReceiverDataBooking() {
      return settings.getTxnRef();
    }

    /**
     * Keys of the request cipher and signature, as build read them from the license
     *
     * @return {@link Credentials}
     */
    public Credentials getCredentials() {
      return new Credentials(settings);
    }

    /**
     * The app's own parameters; getApiKey is the key that opens the license
     *
     * @return the underlying parameters
     */
    public PaymentParams getAppInfo() {
      return settings;
    }

    /**
     * @return the underlying parameters
     */
    public PaymentParams getB() {
      // Returns the live instance, so changes made through it show in this builder.
      return settings;
    }

    /**
     * Token card payment
     *
     * @return bankToken
     */
    public String getBankToken() {
      return settings.getAmount();
    }

    /**
     * Get the channel booking
     *
     * @return channelBook
     */
    public String getChanelbook() {
      return settings.getBillMobile();
    }

    /**
     * Get current position
     *
     * @return {@link LatLng}
     */
    public LatLng getCurrentPosition() {
      // Null until setCurrentPosition is called.
      return currentPosition;
    }

    /**
     * @return customer email
     */
    public String getCustomerEmail() {
      return settings.getBillFullName();
    }

    /**
     * @return customer full name
     */
    public String getCustomerFullName() {
      return settings.getBillEmail();
    }

    /**
     * Get language
     *
     * @return language
     */
    public String getLanguage() {
      return settings.getLocale();
    }

    /**
     * Get license key
     *
     * @return licenseKey
     */
    public String getLicenseKey() {
      return settings.getCurrencyCode();
    }

    /**
     * Get customer ott token
     *
     * @return ottToken
     */
    public String getOttToken() {
      return settings.getMerchantCode();
    }

    /**
     * Get customer phone
     *
     * @return phone
     */
    public String getPhone() {
      return settings.getCommand();
    }

    /**
     * Session information of a service provider.
     *
     * @return session of service
     */
    public String getServiceSession() {
      return settings.getCreateDate();
    }

    /**
     * Get source of the transaction
     *
     * @return source
     */
    public String getSourcebook() {
      return settings.getExpireDate();
    }

    public String getTAG() {
      return settings.getVersion();
    }

    /**
     * @return appVersion
     */
    public String getVersionName() {
      return settings.getBillAddress();
    }

    /**
     * &#160
     *
     * @param action Enter parameter as "action"
     * @return action {@link VNPConfigBuilder}
     */
    public VNPConfigBuilder setActionKeyReceiverDataBooking(String action) {
      settings.setTxnRef(action);
      return this;
    }

    /**
     * &#160
     *
     * @param token Enter parameter as "token"
     * @return bankToken {@link VNPConfigBuilder}
     */
    public VNPConfigBuilder setBankToken(String token) {
      // A null token is stored as an empty string, so getBankToken never returns null after this
      // call.
      token = token == null ? "" : token;
      settings.setAmount(token);
      return this;
    }

    /**
     * &#160
     *
     * @param currentPosition Enter parameter as "currentPosition LatLng"
     * @return currentPosition {@link VNPConfigBuilder}
     */
    public VNPConfigBuilder setCurrentPosition(LatLng currentPosition) {
      this.currentPosition = currentPosition;
      return this;
    }

    /**
     * &#160
     *
     * @param email Enter parameter as "customer email"
     * @return email {@link VNPConfigBuilder}
     */
    public VNPConfigBuilder setCustomerEmail(String email) {
      // The email goes into the bill full name field, and getCustomerEmail reads it from there.
      // The full name uses the bill email field the same way.
      settings.setBillFullName(email);
      return this;
    }

    /**
     * &#160
     *
     * @param fullName Enter parameter as "customer full name"
     * @return fullname{@link VNPConfigBuilder}
     */
    public VNPConfigBuilder setCustomerFullName(String fullName) {
      settings.setBillEmail(fullName);
      return this;
    }

    /**
     * Set language
     *
     * @param language language
     * @return language {@link VNPConfigBuilder}
     */
    public VNPConfigBuilder setLanguage(VNPConstants.LANGUAGE language) {
      // A null language throws here.
      settings.setLocale(language.getValue());
      return this;
    }

    /**
     * &#160
     *
     * @param ottToken Enter parameter as "ottToken"
     * @return ottToken {@link VNPConfigBuilder}
     */
    public VNPConfigBuilder setOttToken(String ottToken) {
      // A null token is stored as an empty string.
      ottToken = ottToken == null ? "" : ottToken;
      settings.setMerchantCode(ottToken);
      return this;
    }

    /**
     * Session information of a service provider.
     *
     * @param session Enter parameter as "session information"
     * @return session of service {@link VNPConfigBuilder}
     */
    public VNPConfigBuilder setServiceSession(String session) {
      settings.setCreateDate(session);
      return this;
    }

    /**
     * Format price
     *
     * @param typeMoney money format type
     * @return format price {@link VNPConfigBuilder}
     */
    public VNPConfigBuilder setTypeMoneyFormat(VNPConstants.TYPE_MONEY typeMoney) {
      // This is a static call, so the format applies beyond this builder.
      CurrencyFormatter.setFormat(typeMoney);
      return this;
    }

    public VNPConfigBuilder setVersionName(String versionApp) {
      // Stored in the bill address field, which getVersionName reads.
      settings.setBillAddress(versionApp);
      return this;
    }
  }

}
