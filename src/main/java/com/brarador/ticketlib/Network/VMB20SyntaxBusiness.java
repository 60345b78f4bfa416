/*
 * Builds the request objects for the flight-ticket calls and turns the shared request envelope
 * into JSON. Most builder methods construct an entity and pass it through fillBaseData, which
 * copies the phone, OTT token, bank token and service session id from VMB20TicketConfig and sets
 * the tETAG field. getBaseFlight then fills the outer Re_BaseFlightEntity with device details,
 * timestamps and session ids. It overwrites the token fields of its data when that is a
 * Re_FlightThamSoEntity, and returns the Gson output. flightDelete and flightDetailInternational
 * skip fillBaseData and return the entity as constructed.
 */
package com.brarador.ticketlib.Network;

import android.app.Activity;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Entity.PassengerEntity;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Request.Re_BookDetails;
import com.brarador.ticketlib.Entity.Request.Re_BookFlight;
import com.brarador.ticketlib.Entity.Request.Re_BookHistory;
import com.brarador.ticketlib.Entity.Request.Re_BookHistoryDetails;
import com.brarador.ticketlib.Entity.Request.Re_FlightAddEntity;
import com.brarador.ticketlib.Entity.Request.Re_FlightConfirmEntity;
import com.brarador.ticketlib.Entity.Request.Re_FlightDeleteEntity;
import com.brarador.ticketlib.Entity.Request.Re_FlightListPassengersEntity;
import com.brarador.ticketlib.Entity.Request.Re_FlightSearchEntity;
import com.brarador.ticketlib.Entity.Request.Re_FlightThamSoEntity;
import com.brarador.ticketlib.Entity.Request.Re_GetTectketDetailInternational;
import com.brarador.ticketlib.Entity.Request.Re_GetTicketDetailEntity;
import com.brarador.ticketlib.Entity.Request.Re_PassengersEntity;
import com.brarador.ticketlib.Utils.CommonData;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.Utils.cryptoflight.HMAC256;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.UUID;

public class VMB20SyntaxBusiness {



    /**
     * Passes every argument straight to the Re_BookFlight constructor in the same order, then
     * fills the base fields. Nearly all parameters are Strings, so two swapped arguments would
     * still compile; the order must match the constructor.
     */
    public static Re_BookFlight book(Activity context,
                            String inputInfo,
                            String fareOut,
                            String feeOut,
                            String taxOut,
                            String corpCode,
                            String companyName,
                            String companyAddress,
                            String mst,
                            String numberReceiver,
                            String emailReceiver,
                            String nameReceiver,
                            String addressReceiver,
                            String transId,
                            String signature,
                            String ruleGroup,
                            String rule,
                            String ruleViSinh,
                            String tenTuyen,
                            String book_code,
                            String departure_time,
                            String luggage,
                            String air_long,
                            ArrayList<PassengerEntity> adultsEntity,
                            ArrayList<PassengerEntity> childEntity,
                            ArrayList<PassengerEntity> babyEntity,
                            String agentCode, String agentTransId) {
        Re_BookFlight entity = new Re_BookFlight(inputInfo, fareOut, feeOut, taxOut,
                corpCode, companyName, companyAddress, mst, numberReceiver, emailReceiver,nameReceiver,addressReceiver,
                transId, signature, ruleGroup, rule, ruleViSinh,
                tenTuyen, book_code, departure_time, luggage, air_long,
                adultsEntity, childEntity, babyEntity, agentCode, agentTransId);
        fillBaseData(context, entity, "");
        return entity;
    }

    /**
     * Reads the config once and sets the four base fields from it, overwriting anything the
     * constructor put in them, then sets tETAG to the given tag. It returns the same object it
     * received, which is why callers can cast the result back to the type they passed in.
     */
    private static Re_FlightThamSoEntity fillBaseData(Activity context, Re_FlightThamSoEntity entity, String tETAG){
        VMB20TicketConfig.VMB20TicketInputBuilder inputData = VMB20TicketConfig.getConfig(context);
        entity.phone = inputData.getPhone();
        entity.ottToken = inputData.getOttToken();
        entity.bankToken = inputData.getBankToken();
        entity.serviceSessionId = inputData.getServiceSessionId();
        entity.tETAG = tETAG;
        return entity;
    }

    /**
     * The three passenger lists go to the constructor in the order given. fillBaseData runs
     * afterwards, so the base fields always carry the config values.
     */
    public static Re_FlightConfirmEntity flightConfirm(Activity context,
                                                       String tranIDInfo,
                                                       String tranInfo,
                                                       String baseInfo,
                                                       String inforPrice,
                                                       String ruleGroup,
                                                       String rule,
                                                       String ruleViSinh,
                                                       String serviceFee,
                                                       String luggage,
                                                       String airLong,
                                                       ArrayList<Re_PassengersEntity> ySConfirmAdultDetail,
                                                       ArrayList<Re_PassengersEntity> ySConfirmChdDetail,
                                                       ArrayList<Re_PassengersEntity> ySConfirmInfDetail
    ) {
        Re_FlightConfirmEntity entity = new Re_FlightConfirmEntity(tranIDInfo,
                tranInfo, baseInfo, inforPrice, ruleGroup,
                rule, ruleViSinh, serviceFee, luggage, airLong,
                ySConfirmAdultDetail, ySConfirmChdDetail, ySConfirmInfDetail
        );

        fillBaseData(context, entity, "");
        return entity;
    }

    /**
     * fillBaseData runs after the constructor, so the base phone field ends up holding the
     * configured phone. The phone argument reaches only what the constructor does with it.
     */
    public static Re_GetTicketDetailEntity flightDetail(Activity context, String accountNo, String tranRef, String phone, String tranId, String transType){
        Re_GetTicketDetailEntity obj = new Re_GetTicketDetailEntity(accountNo, tranRef, phone, tranId, transType);
        fillBaseData(context, obj, "");
        return obj;
    }

    /**
     * tetag goes only to the constructor. fillBaseData then sets the base tETAG field to an empty
     * string.
     */
    public static Re_FlightSearchEntity flightSearch(Activity context, String from_city, String to_city, String departure_date, String return_date, String quantity, String cabin_class, String seach_type, String air_company, String trip, String tetag){
        Re_FlightSearchEntity obj = new Re_FlightSearchEntity(from_city, to_city, departure_date, return_date, quantity, cabin_class, seach_type, air_company, trip, tetag);
        fillBaseData(context, obj, "");
        return obj;
    }

    /**
     * Fills the caller's envelope in place and returns its JSON, so the passed entity keeps every
     * field set here. lang must not be null, because it is upper-cased first.
     */
    public static String getBaseFlight(Activity context,String mid,Re_BaseFlightEntity entity,String lang){
        entity.lang = lang.toUpperCase();
        entity.version = AesStringDecoder.run("");
        entity.version = CommonData.get_mobileVersion(context);
        entity.deviceType = AesStringDecoder.run("");
        entity.imei = CommonData.get_mEmei(context);
        entity.isRoot = CommonData.get_misRoot();
        Calendar requestTimeCl = Calendar.getInstance();
        int mon = requestTimeCl.get(Calendar.MONTH);
        int day = requestTimeCl.get(Calendar.DAY_OF_MONTH);

        // requestTime and nonce come from two separate clock reads, so they can differ by a
        // millisecond. requestTime, as a decimal string, is the one that goes into the HMAC input.
        entity.requestTime = String.valueOf(System.currentTimeMillis());
        entity.nonce = System.currentTimeMillis();

        entity.deviceModel = CommonData.get_mOSModel(context);
        entity.screenSize = CommonData.get_mwidth(context) + AesStringDecoder.run("") + CommonData.get_mheight(context);
        entity.sdkVersion = CommonData.get_msdkVersion();


        String strHashcode = "";
        // With a license key, the HMAC input is the phone, license key, requestTime and bank code
        // joined in that order. That input and the phone's bytes go to HMAC256.createMac, and the
        // result is Base64 encoded without line breaks. If the algorithm or key is rejected, the
        // stack trace is printed and the value falls back to an empty string.
        if (!Utils_String.isNullOrEmpty(CommonData.getBankTokenLicenseKey())) {
            try {
                strHashcode = VMB20TicketConfig.getConfig(context).getPhone()
                        + CommonData.getBankTokenLicenseKey()
                        + entity.requestTime + CommonData.getBankCodeFlight();
                strHashcode = Base64.encodeToString(HMAC256.createMac(strHashcode.getBytes(),
                        VMB20TicketConfig.getConfig(context).getPhone().getBytes()),
                        Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                strHashcode = "";
            } catch (InvalidKeyException e) {
                e.printStackTrace();
                strHashcode = "";
            }
        }

        // A configured bank token takes precedence and replaces any HMAC computed above; with
        // neither a license key nor a bank token, strHashcode stays empty. The result then
        // overwrites bankToken on entity.data when that is a Re_FlightThamSoEntity, replacing what
        // fillBaseData set earlier. In that case token is given the same OTT token as ottToken.
        if (!Utils_String.isNullOrEmpty(VMB20TicketConfig.getConfig(context).getBankToken())) {
            strHashcode = VMB20TicketConfig.getConfig(context).getBankToken();
        }

// Post bankToken
        if (entity.data instanceof Re_FlightThamSoEntity) {
            ((Re_FlightThamSoEntity) entity.data).bankToken = strHashcode;
            ((Re_FlightThamSoEntity) entity.data).ottToken = VMB20TicketConfig.getConfig(context).getOttToken();
            ((Re_FlightThamSoEntity) entity.data).phone = VMB20TicketConfig.getConfig(context).getPhone();
            ((Re_FlightThamSoEntity) entity.data).token = VMB20TicketConfig.getConfig(context).getOttToken();
        }

        // The session id is read from the activity's shared preferences only when the context is a
        // VMB20BaseActivity; otherwise the field keeps its earlier value.
        if (context != null && context instanceof VMB20BaseActivity) {
            entity.serviceSessionId = ((VMB20BaseActivity) context).getSPFInstance().getString(AesStringDecoder.run(""));
        }

        // A new random UUID is made on every call, with each occurrence of the string returned by
        // run removed.
        entity.mSessionID = UUID.randomUUID().toString().replace(AesStringDecoder.run(""),"");
        entity.mid = mid;
        entity.lat = AesStringDecoder.run("");
        entity.lng = AesStringDecoder.run("");
        entity.gcmId = VMB20TicketConfig.getConfig(context).getPhone();

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Only fields annotated with @Expose reach the JSON, so any field set above that lacks the
        // annotation is left out without error.
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        Gson gson = gsonBuilder.create();
        String jsonObj = gson.toJson(entity);

        return jsonObj;
    }

    /**
     * origin is set after the base fields, and the tag is empty, as in most builders here.
     */
    public static Re_FlightThamSoEntity getThamSoQuocTeChieuVeMayBay(Activity context, String origin) {
        Re_FlightThamSoEntity entity = new Re_FlightThamSoEntity();
        entity = fillBaseData(context, entity, "");
        entity.origin = origin;
        return entity;
    }
    /**
     * Builds the same Re_BookDetails request as getBookDetails, but with an account number where a
     * booking code would go.
     */
    public static Re_FlightThamSoEntity addFrequentCard(Activity context, String accountNo){
        Re_BookDetails obj = new Re_BookDetails(accountNo);
        return fillBaseData(context, obj, "");
    }
    /**
     * The cast succeeds because fillBaseData returns the object it was given.
     */
    public static Re_FlightAddEntity flightAddPassenger(Activity context, ArrayList<Re_PassengersEntity> passengers){
        Re_FlightAddEntity entity = new Re_FlightAddEntity(passengers);
        return (Re_FlightAddEntity) fillBaseData(context, entity, "");
    }
    /**
     * Unlike most builders, fills in no config fields or tag, so the entity holds only what its
     * constructor sets.
     */
    public static Re_FlightDeleteEntity flightDelete(String paxId){
        Re_FlightDeleteEntity obj = new Re_FlightDeleteEntity(paxId);
        return obj;
    }
    /**
     * Also returned without fillBaseData, so the phone here is whatever the caller passes, not the
     * configured one.
     */
    public static Re_GetTectketDetailInternational flightDetailInternational(String fOrderCode, String accountNo, String tranRef, String phone, String tranId){
        Re_GetTectketDetailInternational obj = new Re_GetTectketDetailInternational(fOrderCode, accountNo, tranRef, phone, tranId);
        return obj;
    }
    /**
     * Same cast pattern as flightAddPassenger; the entity has no arguments of its own, only the
     * base fields.
     */
    public static Re_FlightListPassengersEntity flightListBeni(Activity context){
        Re_FlightListPassengersEntity obj = new Re_FlightListPassengersEntity();
        return (Re_FlightListPassengersEntity) fillBaseData(context, obj, "");
    }

    public static Re_FlightThamSoEntity getBookDetails(Activity context, String book_code){
        Re_BookDetails obj = new Re_BookDetails(book_code);
        return fillBaseData(context, obj, "");
    }
    /**
     * The page number is sent as its decimal string; for example, page 2 becomes "2".
     */
    public static Re_FlightThamSoEntity getBookHistory(Activity context, int page){
        Re_BookHistory obj = new Re_BookHistory(String.valueOf(page));
        return fillBaseData(context, obj, "");
    }

    public static Re_FlightThamSoEntity getBookHistoryDetails(Activity context, String book_code){
        Re_BookHistoryDetails obj = new Re_BookHistoryDetails(book_code);
        return fillBaseData(context, obj, "");
    }
    public static Re_FlightThamSoEntity getPassenger(Activity context){
        Re_FlightThamSoEntity obj = new Re_FlightThamSoEntity();
        return fillBaseData(context, obj, "");
    }

    /**
     * The only builder here that passes a caller-supplied tag to fillBaseData; every other one
     * passes an empty string.
     */
    public static Re_FlightThamSoEntity getThamSoMayBay(Activity context, String tEtag) {
        Re_FlightThamSoEntity entity = new Re_FlightThamSoEntity();
        return fillBaseData(context, entity, tEtag);
    }
    /**
     * Builds the same bare base entity as getPassenger, with config fields and an empty tag only.
     */
    public static Re_FlightThamSoEntity openSession(Activity context){
        Re_FlightThamSoEntity obj = new Re_FlightThamSoEntity();
        return fillBaseData(context, obj, "");
    }
}
