/*
 * Sends a flight booking-details request for one booking code and maps the JSON reply into a
 * BookInformationEntity, which is handed on as JSON. The constructor builds the request body,
 * wraps VMB20LoadRequest in an anonymous subclass and calls loadRequest2 at once, so constructing
 * the object starts the request. Callers subclass and override onSuccess and the error hooks. An
 * error hook returns true to take over that error, or false so that the base VMB20LoadRequest
 * handling runs. onSuccess receives the mapped entity as a JSON string, not the raw server reply.
 */
package com.brarador.ticketlib.Network;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.brarador.ticketlib.Entity.BookInformationEntity;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Respon.TicketDetailsRespon;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_Date;
import com.brarador.ticketlib.Utils.Utils_String;
import com.telviren.idg.sdk.ViewHelpers;

import java.util.ArrayList;

public class VMB20RequestGetBookDetails {
    private final VMB20LoadRequest request;
    public VMB20RequestGetBookDetails(FragmentActivity context, String bookCode,boolean isBackGround) {
        Re_BaseFlightEntity<Object> baseDomesticEntity = new Re_BaseFlightEntity<>();
        // The booking code is trimmed before the body is built; a null bookCode throws
        // NullPointerException here, before any request is sent.
        baseDomesticEntity.data = VMB20SyntaxBusiness.getBookDetails(context, bookCode.trim());
        request = new VMB20LoadRequest(context) {
            @Override
            public void onError() {
                // The outer hooks return false by default, so the base handler runs unless a
                // subclass overrides the hook and returns true; the other error overrides below
                // follow the same pattern.
                if (!VMB20RequestGetBookDetails.this.onError()) {
                    super.onError();
                }
            }

            @Override
            public void onErrorMessage(int statusFake, String message) {
                if (!VMB20RequestGetBookDetails.this.onErrorMessage(statusFake, message)) {
                    super.onErrorMessage(statusFake, message);
                }

            }

            @Override
            public void onErrorMessageHasErrorCode(int statusFake, String message, String rc) {
                if (!VMB20RequestGetBookDetails.this.onErrorMessageHasErrorCode(statusFake, message, rc)) {
                    super.onErrorMessageHasErrorCode(statusFake, message, rc);
                }
            }
            @Override
            public void onSuccess(int statusFake, String string) {
                // The mapping below reads respon.data, lstFlights and lstPersons without null
                // checks; a reply with no data or an empty flight list throws inside this
                // callback.
                TicketDetailsRespon respon = (TicketDetailsRespon) ViewHelpers.fromJson2(string, TicketDetailsRespon.class);
                BookInformationEntity dataRooms = new BookInformationEntity();
                dataRooms.bookCode = respon.data.bookCode;
                dataRooms.expireDate = respon.data.expireDate;
                dataRooms.status = respon.data.status;
                // totalAmount is the display form, the formatted amount followed by Constant.CCY,
                // while amount and totalAmountPayment keep the raw value.
                dataRooms.totalAmount = Utils.formatCurrency(String.valueOf(respon.data.amount)) + Constant.CCY;
                dataRooms.amount = dataRooms.totalAmountPayment=respon.data.amount;
                // A promotionAmount equal to this one decoded value is replaced by an empty
                // string; any other value, including null or empty, is copied unchanged.
                if(!Utils_String.isNullOrEmpty(respon.data.promotionAmount)&&respon.data.promotionAmount.equals(AesStringDecoder.run(""))){
                    dataRooms.promotionAmount="";
                }
                else{
                    dataRooms.promotionAmount = respon.data.promotionAmount;
                }
                dataRooms.promotionCode = respon.data.promotionCode;
                dataRooms.promotionStatus = respon.data.promotionStatus;

                BookInformationEntity.FlightEntity flightEntity = new BookInformationEntity.FlightEntity();
                // The first leg is always mapped. dateOfDepartment, timeDeparture and timeArrive
                // are reformatted from the raw times through Utils_Date.getDate, and
                // dateOfDepartmentNotformat keeps the raw deptTime.
                flightEntity.dateOfDepartment = (Utils_Date.getDate(respon.data.lstFlights.get(0).deptTime, AesStringDecoder.run(""), AesStringDecoder.run("")));
                flightEntity.dateOfDepartmentNotformat=respon.data.lstFlights.get(0).deptTime;
                flightEntity.flightDepartureCode = respon.data.lstFlights.get(0).origCode;
                flightEntity.flightDepartureName = respon.data.lstFlights.get(0).origName;
                flightEntity.deptTime=respon.data.lstFlights.get(0).deptTime;
                flightEntity.arriveTime=respon.data.lstFlights.get(0).arriveTime;
                flightEntity.airlineCode=respon.data.lstFlights.get(0).airlineCode;
                flightEntity.flightArriveCode = respon.data.lstFlights.get(0).destCode;
                flightEntity.flightArriveName = respon.data.lstFlights.get(0).destName;
                flightEntity.flightNo=respon.data.lstFlights.get(0).flightNo;
                flightEntity.airlinePlaneName=respon.data.lstFlights.get(0).airlinePlaneName;
                flightEntity.timeDeparture=Utils_Date.getDate(respon.data.lstFlights.get(0).deptTime, AesStringDecoder.run(""), AesStringDecoder.run(""));
                flightEntity.timeArrive=Utils_Date.getDate(respon.data.lstFlights.get(0).arriveTime, AesStringDecoder.run(""), AesStringDecoder.run(""));
                dataRooms.flights.add(flightEntity);
                // A second leg is added only when the list holds exactly two flights; a list of
                // three or more keeps just the first leg. This entity leaves
                // dateOfDepartmentNotformat at its default.
                if (respon.data.lstFlights.size() == 2) {
                    flightEntity = new BookInformationEntity.FlightEntity();
                    flightEntity.dateOfDepartment = (Utils_Date.getDate(respon.data.lstFlights.get(1).deptTime, AesStringDecoder.run(""), AesStringDecoder.run("")));
                    flightEntity.flightDepartureCode = respon.data.lstFlights.get(1).origCode;
                    flightEntity.flightDepartureName = respon.data.lstFlights.get(1).origName;
                    flightEntity.flightArriveCode = respon.data.lstFlights.get(1).destCode;
                    flightEntity.flightArriveName = respon.data.lstFlights.get(1).destName;
                    flightEntity.deptTime=respon.data.lstFlights.get(1).deptTime;
                    flightEntity.arriveTime=respon.data.lstFlights.get(1).arriveTime;
                    flightEntity.airlineCode=respon.data.lstFlights.get(1).airlineCode;
                    flightEntity.flightNo=respon.data.lstFlights.get(1).flightNo;
                    flightEntity.airlinePlaneName=respon.data.lstFlights.get(1).airlinePlaneName;
                    flightEntity.timeDeparture=Utils_Date.getDate(respon.data.lstFlights.get(1).deptTime, AesStringDecoder.run(""), AesStringDecoder.run(""));
                    flightEntity.timeArrive=Utils_Date.getDate(respon.data.lstFlights.get(1).arriveTime, AesStringDecoder.run(""), AesStringDecoder.run(""));
                    dataRooms.flights.add(flightEntity);
                }
                // An empty lstPersons gives an empty list.
                ArrayList<String> persons =new ArrayList<>();
                // Full names of the passengers on the booking
                for (TicketDetailsRespon.DataObj.PersonObj tenPhong:respon.data.lstPersons) {
                    persons.add(tenPhong.fullName);
                }
                dataRooms.persons = persons;
                // The caller's onSuccess receives the entity re-serialized with Gson, with the
                // same status value.
                VMB20RequestGetBookDetails.this.onSuccess(statusFake, new Gson().toJson(dataRooms));
            }

            @Override
            public void onError(int statusFake) {
                if (!VMB20RequestGetBookDetails.this.onError(statusFake)) {
                    super.onError(statusFake);
                }
            }

            @Override
            public void onErrorMessageHasErrorCode(int statusFake, String message, String rc, String extrac) {
                if (!VMB20RequestGetBookDetails.this.onErrorMessageHasErrorCode(statusFake, message, rc, extrac)) {
                    super.onErrorMessageHasErrorCode(statusFake, message, rc, extrac);
                }
            }


        };
        // The request starts as soon as the object is constructed, with isBackGround passed
        // through unchanged to loadRequest2.
        request.loadRequest2(baseDomesticEntity, VMB20MessageRequest.FlightBookDetails, isBackGround);

    }

    /**
     * Does nothing by default; override to receive the mapped booking JSON.
     */
    public void onSuccess(int status_fake_code_new, String stringResult) {

    }

    /**
     * Returning false leaves the error to VMB20LoadRequest's own handling; the other hooks below
     * work the same way.
     */
    public boolean onErrorMessage(int status_fake_code_new, String messageServer) {
        return false;
    }
    public boolean onErrorMessageHasErrorCode(int status_fake_code_new, String messageServer, String rc) {
        return false;
    }
    public boolean onError(int status_fake_code_new) {
        return false;
    }
    public boolean onError() {
        return false;
    }
    public boolean onErrorMessageHasErrorCode(int status_fake_code_new, String messageServer, String rc, String extra) {
        return false;
    }

}
