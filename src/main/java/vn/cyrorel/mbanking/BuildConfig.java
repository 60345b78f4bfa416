package vn.cyrorel.mbanking;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "vn.cyrorel.mbanking";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 966;
  public static final String VERSION_NAME = "5.24.1";
  public static final String END_POINT_OD = "external_nhs_overdraft/v1/";
  public static final String SRV_MONITORING_URL = "https://mbanking.bank.example/stop_mobile/index.html";
  public static final String NHS_CORE_BANKING = "external_nhs_corebanking/v1/";
  public static final String END_POINT_EB = "external_nhs4_ebanking/v1/";
  public static final String NHS_EXTERNAL_BILLING = "external_nhs_billing/v1/";
  public static final String EXTERNAL_CARD = "external_nhs_card/v1/api/";
  public static final String LOAN_AMOUNT = "external_nhs_vlp_loan/v1/api/";
  public static final String EBANKING = "external_ebanking/v1/api/";
  public static final String SERV_DOMAIN = "https://mbanking.bank.example/mbgwretail/";
  public static final String SERV_URL = "https://mbanking.bank.example/mbgwretail/process_new.aspx";
  public static final String SDK_KEY_PASS_TOKEN_URL = "https://tokenprd.bank.example/keypass.wsmobile/";
  public static final String SVN = "PROD";
  public static final String EKYC_BASE_URL = "https://apigw.bank.example/";
  public static final String EKYC_FPT_BASE_URL = "https://apigw.bank.example/external_ekyc/v1/";
  public static final String EKYC_TOKEN_NHS = "YOUR_EKYC_TOKEN";
  public static final String EKYC_TOKEN = "YOUR_EKYC_TOKEN";
  public static final boolean FPT_SDK = true;
}
