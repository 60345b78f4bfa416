package vn.cyrorel.mbanking.activity.creditregister;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import vn.cyrorel.mbanking.model.CreateCreditResponse;
import vn.cyrorel.mbanking.model.CreditRegisterAddressInfo;
import vn.cyrorel.mbanking.model.CreditRegisterFormData;
import vn.cyrorel.mbanking.model.DebitRegisterRequest;
import vn.cyrorel.mbanking.model.GetDebitInvitationInfoResponse;
import vn.cyrorel.mbanking.model.GetDebitRegisterAccountResponse;
import vn.cyrorel.mbanking.model.PromoStatusDetail;
import vn.cyrorel.mbanking.model.SendSecureQuesCreditRes;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.GatewayCall;

/**
 * Client of the card registration JSON gateway: the registration steps reached (for the bank's
 * follow-up), the address lists, creating and confirming a credit card application, the secure
 * question, the contract and policy documents, and the debit card offer and its accounts. Every
 * request carries the customer's CIF, session token and channel; status "0" means success.
 */
public class CreditRegisterApiServices {

    /**
     * Each path below is appended to this base, so it must keep its trailing slash.
     */
    public static final String URL_CARD_REGISTER = "https://apigw.bank.example/external_nhs4_ebanking/v1/api/ebankuser/card-register/";

    public final Context context;

    public CreditRegisterApiServices(Context context) {
        this.context = context;
    }

    public interface CardCallApiListener<T> extends GatewayCall.Reply<T> {
    }

    public interface CreateCreditListener extends GatewayCall.Reply<CreateCreditResponse> {
    }

    public interface GetAddressListener extends GatewayCall.Reply<AddressListResponse> {
    }

    public interface SendSecureQuesListener extends GatewayCall.Reply<SendSecureQuesCreditRes> {
    }

    /**
     * One level of the address lists: provinces, the districts of a province or the wards of a
     * district.
     */
    public static class AddressListResponse {
        public String status;
        public PromoStatusDetail statusDetail;
        public ArrayList<CreditRegisterAddressInfo> provinces = new ArrayList<>();
        public ArrayList<CreditRegisterAddressInfo> districts = new ArrayList<>();
        public ArrayList<CreditRegisterAddressInfo> wards = new ArrayList<>();
    }

    /**
     * A reply that carries a single value in data (a document's address).
     */
    private static class DataResponse {
        public String status;
        public String data;
    }

    private JSONObject baseRequest() throws JSONException {
        return GatewayCall.baseRequest(context);
    }

    /**
     * Sends the request; a reply whose status is not "0", or that cannot be read as the model,
     * reaches the listener as an error.
     */
    private <T> void post(String path, JSONObject request, Class<T> model, GatewayCall.Reply<T> listener) {
        // create and create-debit call GatewayCall directly with false instead of the true passed
        // here, so changes to this method do not reach them.
        GatewayCall.post(context, URL_CARD_REGISTER + path, request, model, true, listener);
    }

    /**
     * Shared by create and save-step so that both send the same application fields. JSONObject.put
     * with a null value removes the key, so a null cardName, contractId or messageId is left out.
     * account, debitMethod and address are added only when set. A missing city, district or ward
     * is sent as "" so its key is still present.
     */
    private JSONObject formRequest(CreditRegisterFormData formData) throws JSONException {
        JSONObject request = baseRequest();
        request.put("cardName", formData.cardName);
        request.put("contractId", formData.contractId);
        request.put("debitLimit", formData.debitLimit);
        request.put("validityMonth", formData.validityMonth);
        request.put("messageId", formData.messageId);
        if (formData.account != null) {
            request.put("account", formData.account.AccountNo);
        }
        if (formData.debitMethod != null) {
            request.put("debitMethod", formData.debitMethod.code);
        }
        if (formData.address != null) {
            request.put("addressDetail", formData.address.addressDetail);
            request.put("cityId", formData.address.city == null ? "" : formData.address.city.id);
            request.put("districtId", formData.address.district == null ? "" : formData.address.district.id);
            request.put("wardId", formData.address.ward == null ? "" : formData.address.ward.id);
        }
        return request;
    }

    /**
     * Records how far the customer got in the registration, so the bank can follow it up; the
     * reply is not waited for.
     */
    public void saveCustomerStep(CreditRegisterFormData formData, int step) {
        // No listener and no referral code; refCode is sent as "".
        saveCustomerStep(formData, step, null, "");
    }

    /**
     * Full form, where listener and refCode are optional. CreditPendingActivity uses it to send
     * step 8 with the referral code.
     */
    public void saveCustomerStep(CreditRegisterFormData formData, int step, CardCallApiListener<SendSecureQuesCreditRes> listener, String refCode) {
        try {
            JSONObject request = formRequest(formData);
            request.put("step", step);
            request.put("refCode", refCode);
            // The short overload passes a null listener, so nothing reads that reply.
            post("save-step", request, SendSecureQuesCreditRes.class, listener);
        } catch (JSONException e) {
            // A request that cannot be built is only logged: nothing is sent and the listener is
            // never called. The same holds in every method below.
            e.printStackTrace();
        }
    }

    /**
     * The referral code given after the application (creditNumber is its transaction id).
     */
    public void saveRefCode(String creditNumber, String messageId, String refCode) {
        try {
            JSONObject request = baseRequest();
            // creditNumber is sent as ebTranId. There is no listener, so the outcome is not seen.
            request.put("ebTranId", creditNumber);
            request.put("messageId", messageId);
            request.put("refCode", refCode);
            post("save-ref-code", request, SendSecureQuesCreditRes.class, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The provinces (no city given), the districts of cityId, or the wards of districtId.
     */
    public void callApiGetAddress(String keyword, String wardId, String districtId, String cityId, String countryId,
            GetAddressListener listener) {
        try {
            // Null arguments leave their keys out, since put removes a key for a null value.
            JSONObject request = baseRequest();
            request.put("keyword", keyword);
            request.put("wardId", wardId);
            request.put("districtId", districtId);
            request.put("cityId", cityId);
            request.put("countryId", countryId);
            post("address", request, AddressListResponse.class, listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the application; the reply's status decides (the screen reads it): "0" with the OTP
     * to confirm it, "28" when the customer has no active token for it.
     */
    public void createCreditCard(CreditRegisterFormData formData, String inviteCode, CreateCreditListener listener) {
        try {
            // inviteCode goes with the application fields; typeOtp is the customer's current
            // authentication method.
            JSONObject request = formRequest(formData);
            request.put("inviteCode", inviteCode);
            request.put("typeOtp", BusinessUtils.getAuthMethod(context));
            // Posted with false rather than through post, which passes true; the screen reads the
            // status itself, "28" included.
            GatewayCall.post(context, URL_CARD_REGISTER + "create", request, CreateCreditResponse.class, false, listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirms the application with its OTP: the card is approved, or approved in principle
     * (approvalType PRINCIPLE_APPROVAL) pending the bank's checks.
     */
    public void confirmCreateCreditCard(String otpCode, String reqOtpId, String reqTranId, CreateCreditListener listener) {
        try {
            JSONObject request = baseRequest();
            request.put("otpCode", otpCode);
            request.put("reqOtpId", reqOtpId);
            request.put("reqTranId", reqTranId);
            post("confirm", request, CreateCreditResponse.class, listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a debit card application (the card, the account it is issued on, the delivery
     * address); as for a credit card, status "0" comes with the OTP to confirm it.
     */
    public void createDebitCard(DebitRegisterRequest request, CreateCreditListener listener) {
        try {
            JSONObject body = baseRequest();
            body.put("cardName", request.cardName);
            body.put("cardType", request.cardType);
            body.put("contractId", request.contractId);
            body.put("account", request.account == null ? "" : request.account.accountNo);
            // request.address must be set, because it is read without a null check; a missing
            // account is sent as "" instead.
            body.put("addressDetail", request.address.addressDetail);
            body.put("cityId", request.address.city == null ? "" : request.address.city.id);
            body.put("districtId", request.address.district == null ? "" : request.address.district.id);
            body.put("wardId", request.address.ward == null ? "" : request.address.ward.id);
            body.put("typeOtp", BusinessUtils.getAuthMethod(context));
            // Posted with false, like createCreditCard.
            GatewayCall.post(context, URL_CARD_REGISTER + "create-debit", body, CreateCreditResponse.class, false, listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirms the debit card application with its OTP.
     */
    public void confirmCreateDebitCard(String otpCode, String reqOtpId, String reqTranId, CreateCreditListener listener) {
        try {
            JSONObject request = baseRequest();
            request.put("otpCode", otpCode);
            request.put("reqOtpId", reqOtpId);
            request.put("reqTranId", reqTranId);
            post("confirm-debit", request, CreateCreditResponse.class, listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The answer to the secure question the bank asks when it calls about the card.
     */
    public void sendSecureQuestionCredit(String answer, String cifCode, String refId, SendSecureQuesListener listener) {
        try {
            JSONObject request = baseRequest();
            request.put("cif", cifCode);
            request.put("secureQuestion", answer);
            request.put("refId", refId);
            post("secure-question", request, SendSecureQuesCreditRes.class, listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The credit card contract filled with the application's terms: the address of its PDF.
     */
    public void getRegisterCreditPolicy(String cardName, String contractId, String address, double debitLimit,
            double validityMonth, CardCallApiListener<String> listener) {
        try {
            JSONObject request = baseRequest();
            request.put("cardName", cardName);
            request.put("contractId", contractId);
            request.put("address", address);
            // debitLimit and validityMonth must be finite. put throws for NaN or infinity, and the
            // listener is then never called.
            request.put("debitLimit", debitLimit);
            request.put("validityMonth", validityMonth);
            postForDocument("credit-policy", request, listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The debit card terms: the address of their PDF.
     */
    public void getRegisterDebitPolicy(CardCallApiListener<String> listener) {
        try {
            postForDocument("debit-policy", baseRequest(), listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unwraps the reply so callers get only the document's address; post has already checked the
     * status.
     */
    private void postForDocument(String path, JSONObject request, CardCallApiListener<String> listener) {
        post(path, request, DataResponse.class, new CardCallApiListener<DataResponse>() {
            @Override
            public void onFinish(DataResponse result) {
                listener.onFinish(result.data);
            }

            @Override
            public void onError(VolleyError error) {
                listener.onError(error);
            }
        });
    }

    /**
     * The current accounts a debit card can be issued on.
     */
    public void getAccountDebitRegister(CardCallApiListener<GetDebitRegisterAccountResponse> listener) {
        try {
            post("debit-accounts", baseRequest(), GetDebitRegisterAccountResponse.class, listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The debit cards the customer is invited to (page, from 1).
     */
    public void getDebitInvitationInfo(int page, CardCallApiListener<GetDebitInvitationInfoResponse> listener) {
        try {
            JSONObject request = baseRequest();
            request.put("page", page);
            post("debit-invitation-info", request, GetDebitInvitationInfoResponse.class, listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
