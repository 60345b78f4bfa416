/*
 * Holds the flight detail response that Gson maps from JSON: data wraps a list of flight entries.
 * Each entry carries per-passenger-type amounts, fees, taxes and head counts as strings, plus meal
 * and bag options. The getters on each entry turn those strings into display text. They check the
 * needed fields with Utils_String.isNullOrEmpty, combine counts and per-person values in int or
 * BigDecimal arithmetic, format through Utils.formatCurrency or fj.s, and append Constant.CCY. The
 * getters only read the parsed fields and write none, so they can be called in any order once
 * deserialization is done.
 */
package com.brarador.ticketlib.Entity;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;
import com.telviren.idg.sdk.fj;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Root of the response; data stays null when the JSON has no "data" key.
 */
public class ListFlightDetailEntity {
    @SerializedName("data")
    public FlightDetailEntity data;

    public class FlightDetailEntity {
        @SerializedName("flight")
        public ArrayList<flightDetailEntity> flight;

        /**
         * One flight's pricing entry. Counts and money values arrive as strings and are parsed on
         * each getter call, so a non-numeric value throws NumberFormatException from
         * Integer.valueOf or the BigDecimal constructor rather than counting as zero.
         */
        public class flightDetailEntity {
            @SerializedName("flighId")
            public String flighId;
            @SerializedName("taxAdult")
            public String taxAdult;
            @SerializedName("amountAdult")
            public String amountAdult;
            @SerializedName("feeAdult")
            public String feeAdult;
            @SerializedName("feeChild")
            public String feeChild;
            @SerializedName("taxChild")
            public String taxChild;
            @SerializedName("amountChild")
            public String amountChild;
            @SerializedName("feeInfantService")
            public String feeInfantService;
            @SerializedName("taxInfant")
            public String taxInfant;
            @SerializedName("amountInfant")
            public String amountInfant;
            @SerializedName("feeInfant")
            public String feeInfant;
            /**
             * Meals and bags share the mealsEntity shape; either list is null when its key is
             * absent.
             */
            @SerializedName("meals")
            public ArrayList<mealsEntity> meals;
            @SerializedName("bags")
            public ArrayList<mealsEntity> bags;
            @SerializedName("totalAdult")
            public String totalAdult;
            @SerializedName("totalChild")
            public String totalChild;
            @SerializedName("totalInfant")
            public String totalInfant;
            @SerializedName("feeAdultService")
            public String feeAdultService;
            @SerializedName("feeChildService")
            public String feeChildService;
            @SerializedName("dkv")
            public String dkv;
            @SerializedName("dkvAirline")
            public String dkvAirline;
            @SerializedName("fClass")
            public String fClass;
            /**
             * A primitive int, so it reads 0 when the key is missing instead of null.
             */
            @SerializedName("payNowType")
            public int payNowType;

            /**
             * Joins the raw infant count, the string returned by
             * LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""), and
             * the vmb20_label_embe resource; a null totalInfant is concatenated as the text
             * "null".
             */
            public String getTotalInfantName(Context context) {
                return totalInfant + LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + context.getString(R.string.vmb20_label_embe);
            }

            /**
             * Same layout as the infant label, using totalChild and vmb20_label_treem.
             */
            public String getTotalChildName(Context context) {
                return totalChild + LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + context.getString(R.string.vmb20_label_treem);
            }

            /**
             * Same layout again, using totalAdult and vmb20_label_nguoilon.
             */
            public String getTotalAdultName(Context context) {
                return totalAdult + LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + context.getString(R.string.vmb20_label_nguoilon);
            }

            /**
             * Multiplies the infant count by the per-infant service fee in int arithmetic. For
             * example, totalInfant "2" and feeInfantService "15000" pass "30000" to
             * Utils.formatCurrency, then Constant.CCY is appended. Both strings must be whole
             * numbers, because Integer.valueOf rejects values like "15000.5". A product above
             * Integer.MAX_VALUE wraps around.
             */
            public String getTotalfeeInfantService() {
                if (!Utils_String.isNullOrEmpty(totalInfant) && !Utils_String.isNullOrEmpty(feeInfantService)) {
                    int total = Integer.valueOf(totalInfant);
                    int fee = Integer.valueOf(feeInfantService);
                    return Utils.formatCurrency(String.valueOf(total * fee)) + Constant.CCY;
                } else {
                    return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + Constant.CCY;
                }
            }

            /**
             * Same int multiplication as the infant service fee, using totalChild and
             * feeChildService.
             */
            public String getTotalfeeChildService() {
                if (!Utils_String.isNullOrEmpty(totalChild) && !Utils_String.isNullOrEmpty(feeChildService)) {
                    int total = Integer.valueOf(totalChild);
                    int fee = Integer.valueOf(feeChildService);
                    return Utils.formatCurrency(String.valueOf(total * fee)) + Constant.CCY;
                } else {
                    return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + Constant.CCY;
                }
            }

            /**
             * Adult version. For example, 3 adults at "20000" give "60000" before formatting.
             */
            public String getTotalfeeAdultService() {
                if (!Utils_String.isNullOrEmpty(totalAdult) && !Utils_String.isNullOrEmpty(feeAdultService)) {
                    int total = Integer.valueOf(totalAdult);
                    int fee = Integer.valueOf(feeAdultService);
                    return Utils.formatCurrency(String.valueOf(total * fee)) + Constant.CCY;
                } else {
                    return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + Constant.CCY;
                }
            }

            /**
             * Per-adult fee plus tax, without the head count. BigDecimal keeps decimals exact:
             * feeAdult "100.50" and taxAdult "9.50" sum to 110.00. Only feeAdult decides the
             * branch, so a missing taxAdult is replaced by the setAdult("") string, which still
             * goes through new BigDecimal.
             */
            public String getFreeAndTaxAdult() {
                if (!Utils_String.isNullOrEmpty(feeAdult)) {
                    String fee = !Utils_String.isNullOrEmpty(feeAdult) ? new BigDecimal(feeAdult).toString() : LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("");
                    String tax = !Utils_String.isNullOrEmpty(taxAdult) ? new BigDecimal(taxAdult).toString() : LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("");
                    // fee and tax are held as strings, so they are parsed a second time before
                    // being added.
                    BigDecimal total = new BigDecimal(fee).add(new BigDecimal(tax));
                    StringBuilder sbNumber = new StringBuilder();
                    // fj.s receives the sum and the builder; whatever it puts into sbNumber comes
                    // before the Constant.CCY suffix.
                    fj.s(total, sbNumber);
                    return sbNumber.append(Constant.CCY).toString();
                } else {
                    return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + Constant.CCY;
                }
            }

            /**
             * Child counterpart: the branch depends on feeChild, and taxChild is added to it.
             */
            public String getFeeAndTaxChild() {
                if (!Utils_String.isNullOrEmpty(feeChild)) {
                    String fee = !Utils_String.isNullOrEmpty(feeChild) ? new BigDecimal(feeChild).toString() : LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("");
                    String tax = !Utils_String.isNullOrEmpty(taxChild) ? new BigDecimal(taxChild).toString() : LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("");
                    BigDecimal total = new BigDecimal(fee).add(new BigDecimal(tax));
                    StringBuilder sbNumber = new StringBuilder();
                    fj.s(total, sbNumber);
                    return sbNumber.append(Constant.CCY).toString();
                } else {
                    return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + Constant.CCY;
                }
            }

            /**
             * Infant counterpart: the branch depends on feeInfant, and taxInfant is added to it.
             */
            public String getFeeAndTaxInfant() {
                if (!Utils_String.isNullOrEmpty(feeInfant)) {
                    String fee = !Utils_String.isNullOrEmpty(feeInfant) ? new BigDecimal(feeInfant).toString() : LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("");
                    String tax = !Utils_String.isNullOrEmpty(taxInfant) ? new BigDecimal(taxInfant).toString() : LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("");
                    BigDecimal total = new BigDecimal(fee).add(new BigDecimal(tax));
                    StringBuilder sbNumber = new StringBuilder();
                    fj.s(total, sbNumber);
                    return sbNumber.append(Constant.CCY).toString();
                } else {
                    return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + Constant.CCY;
                }
            }

            /**
             * Infant count times per-infant amount in int, with the same parsing and wrap-around
             * limits as the service fee getters. Unlike the adult and child totals, it returns an
             * empty string when either field is missing.
             */
            public String getTotalAmountInfant() {
                if (!Utils_String.isNullOrEmpty(totalInfant) && !Utils_String.isNullOrEmpty(amountInfant)) {
                    int total = Integer.valueOf(totalInfant);
                    int amount = Integer.valueOf(amountInfant);
                    return Utils.formatCurrency(String.valueOf(total * amount)) + Constant.CCY;
                } else {
                    return "";
                }
            }

            /**
             * Formats the single-infant amount as given, without multiplying by the count.
             */
            public String getAmountInfant() {
                if (!Utils_String.isNullOrEmpty(amountInfant)) {
                    return Utils.formatCurrency(amountInfant) + Constant.CCY;
                } else {
                    return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + Constant.CCY;
                }

            }

            /**
             * Child count times per-child amount. For example, "2" and "750000" give 1500000
             * before formatting.
             */
            public String getTotalAmountChild() {
                if (!Utils_String.isNullOrEmpty(totalChild) && !Utils_String.isNullOrEmpty(amountChild)) {
                    int total = Integer.valueOf(totalChild);
                    int amount = Integer.valueOf(amountChild);
                    return Utils.formatCurrency(String.valueOf(total * amount)) + Constant.CCY;
                } else {
                    return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + Constant.CCY;
                }
            }

            /**
             * Per-child amount; when amountChild is missing it returns an empty string, with no
             * currency suffix.
             */
            public String getAmountChild() {
                if (!Utils_String.isNullOrEmpty(amountChild)) {
                    return Utils.formatCurrency(amountChild) + Constant.CCY;
                } else {
                    return "";
                }
            }

            /**
             * Adult count times per-adult amount, with the same int parsing and overflow limits as
             * the other int totals.
             */
            public String getTotalAmountAdult() {
                if (!Utils_String.isNullOrEmpty(totalAdult) && !Utils_String.isNullOrEmpty(amountAdult)) {
                    int total = Integer.valueOf(totalAdult);
                    int amount = Integer.valueOf(amountAdult);
                    return Utils.formatCurrency(String.valueOf(total * amount)) + Constant.CCY;
                } else {
                    return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + Constant.CCY;
                }
            }

            /**
             * Computes count × (fee + tax) in BigDecimal, so counts and money may carry decimals.
             * For example, totalAdult "2", feeAdult "100" and taxAdult "20" give 2 × 120 = 240.
             * The branch needs both totalAdult and feeAdult; taxAdult falls back to the
             * setAdult("") string when missing.
             */
            public String getTotalFeeAndTaxAdult() {
                if (!Utils_String.isNullOrEmpty(totalAdult) && !Utils_String.isNullOrEmpty(feeAdult)) {
                    String fee = !Utils_String.isNullOrEmpty(feeAdult) ? new BigDecimal(feeAdult).toString() : LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("");
                    String tax = !Utils_String.isNullOrEmpty(taxAdult) ? new BigDecimal(taxAdult).toString() : LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("");
                    BigDecimal total = !Utils_String.isNullOrEmpty(totalAdult) ? new BigDecimal(totalAdult) : new BigDecimal(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                    BigDecimal totalFee = total.multiply(new BigDecimal(fee).add(new BigDecimal(tax)));
                    StringBuilder sbNumber = new StringBuilder();
                    fj.s(totalFee, sbNumber);
                    return sbNumber.append(Constant.CCY).toString();
                } else {
                    return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + Constant.CCY;
                }
            }

            /**
             * Child version: totalChild × (feeChild + taxChild), with the same branch rule on
             * count and fee.
             */
            public String getTotalFeeAndTaxChild() {
                if (!Utils_String.isNullOrEmpty(totalChild) && !Utils_String.isNullOrEmpty(feeChild)) {
                    String fee = !Utils_String.isNullOrEmpty(feeChild) ? new BigDecimal(feeChild).toString() : LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("");
                    String tax = !Utils_String.isNullOrEmpty(taxChild) ? new BigDecimal(taxChild).toString() : LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("");
                    BigDecimal total = !Utils_String.isNullOrEmpty(totalChild) ? new BigDecimal(totalChild) : new BigDecimal(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                    BigDecimal totalFee = total.multiply(new BigDecimal(fee).add(new BigDecimal(tax)));
                    StringBuilder sbNumber = new StringBuilder();
                    fj.s(totalFee, sbNumber);
                    return sbNumber.append(Constant.CCY).toString();
                } else {
                    return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + Constant.CCY;
                }
            }

            /**
             * Infant version: totalInfant × (feeInfant + taxInfant). For example, 1 × (50 + 5) =
             * 55.
             */
            public String getTotalFeeAndTaxInfant() {
                if (!Utils_String.isNullOrEmpty(totalInfant) && !Utils_String.isNullOrEmpty(feeInfant)) {
                    String fee = !Utils_String.isNullOrEmpty(feeInfant) ? new BigDecimal(feeInfant).toString() : LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("");
                    String tax = !Utils_String.isNullOrEmpty(taxInfant) ? new BigDecimal(taxInfant).toString() : LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("");
                    BigDecimal total = !Utils_String.isNullOrEmpty(totalInfant) ? new BigDecimal(totalInfant) : new BigDecimal(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                    BigDecimal totalFee = total.multiply(new BigDecimal(fee).add(new BigDecimal(tax)));
                    StringBuilder sbNumber = new StringBuilder();
                    fj.s(totalFee, sbNumber);
                    return sbNumber.append(Constant.CCY).toString();
                } else {
                    return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + Constant.CCY;
                }
            }

            /**
             * Per-adult amount through Utils.formatCurrency with the currency suffix; a missing
             * value gives the setAdult("") string plus Constant.CCY.
             */
            public String getAmountAdult() {
                if (!Utils_String.isNullOrEmpty(amountAdult)) {
                    return Utils.formatCurrency(amountAdult) + Constant.CCY;
                } else {
                    return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + Constant.CCY;
                }

            }

        }

        /**
         * One meal or bag option. All amounts stay as unparsed strings, and no getter here
         * combines fareAmount, taxAmount, discount or totalAmount.
         */
        public class mealsEntity {
            @SerializedName("id")
            public String id;
            @SerializedName("taxAmount")
            public String taxAmount;
            @SerializedName("discount")
            public String discount;
            @SerializedName("fareAmount")
            public String fareAmount;
            @SerializedName("name")
            public String name;
            @SerializedName("totalAmount")
            public String totalAmount;
        }

    }
}
