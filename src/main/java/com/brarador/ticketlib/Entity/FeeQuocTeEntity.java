/*
 * Gson model for a response whose per-flight records turn raw price strings into formatted
 * strings. data wraps a hasFee flag, a total price, a list of FeeQuocteItemEntity records and a
 * list of frequentAirlinesEntity entries. Each item's getters read its own fields for adult, child
 * or infant: amount and service getters pass values through Utils.formatCurrency, while
 * fee-and-tax getters add two BigDecimal values and hand the sum with a StringBuilder to fj.s.
 * Every null-or-empty path falls back on the string from
 * LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""), and results end
 * in Constant.CCY in all cases but that fallback in getFeeAdultService.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;
import com.telviren.idg.sdk.fj;

import java.math.BigDecimal;
import java.util.ArrayList;

public class FeeQuocTeEntity {
    @SerializedName("data")
    public Objectdata data;

    public class Objectdata {
        /**
         * Separate from the item-level hasFee flags; nothing in this class derives one from the
         * other.
         */
        @SerializedName("hasFee")
        public boolean hasFee;
        /**
         * Kept as the raw string; no getter formats it.
         */
        @SerializedName("totalPrice")
        public String totalPrice;
        @SerializedName("flight")
        public ArrayList<FeeQuocteItemEntity> flight;
        @SerializedName("frequentAirlines")
        public ArrayList<frequentAirlinesEntity> frequentAirlines;

        public class FeeQuocteItemEntity {
            @SerializedName("hasFee")
            public boolean hasFee;
            @SerializedName("amountAdult")
            public String amountAdult;
            @SerializedName("amountChild")
            public String amountChild;
            @SerializedName("amountInfant")
            public String amountInfant;

            /**
             * Formats feeAdultService and appends Constant.CCY; when the field is null or empty it
             * returns the setAdult("") string alone, with no Constant.CCY added, unlike the
             * sibling getters.
             */
            public String getFeeAdultService() {
                if (!Utils_String.isNullOrEmpty(feeAdultService))
                    return Utils.formatCurrency(feeAdultService) + Constant.CCY;
                return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("");
            }

            /**
             * Same steps for feeChildService, but here the fallback string also gets Constant.CCY
             * appended.
             */
            public String getFeeChildService() {
                if (!Utils_String.isNullOrEmpty(feeChildService))
                    return Utils.formatCurrency(feeChildService) + Constant.CCY;
                return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + Constant.CCY;
            }

            /**
             * Infant counterpart of getFeeChildService, reading feeInfantService.
             */
            public String getFeeInfantService() {
                if (!Utils_String.isNullOrEmpty(feeInfantService))
                    return Utils.formatCurrency(feeInfantService) + Constant.CCY;
                return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + Constant.CCY;
            }

            /**
             * Multiplies the per-adult service fee by the adult count before formatting, e.g.
             * "50000" and adult 3 give "150000" to Utils.formatCurrency, then Constant.CCY is
             * appended.
             */
            public String getTotalFeeServiceAdult(int adult) {
                if (!Utils_String.isNullOrEmpty(feeAdultService))
                    return Utils.formatCurrency(String.valueOf((Integer.valueOf(feeAdultService)) * adult)) + Constant.CCY;
                return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + Constant.CCY;
            }

            /**
             * Same multiply-then-format steps as getTotalFeeServiceAdult, using feeChildService
             * and the child count.
             */
            public String getTotalFeeServiceChild(int child) {
                if (!Utils_String.isNullOrEmpty(feeChildService))
                    return Utils.formatCurrency(String.valueOf((Integer.valueOf(feeChildService)) * child)) + Constant.CCY;
                return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + Constant.CCY;
            }

            /**
             * Same multiply-then-format steps as getTotalFeeServiceAdult, using feeInfantService
             * and the infant count.
             */
            public String getTotalFeeServiceInfant(int infant) {
                if (!Utils_String.isNullOrEmpty(feeInfantService))
                    return Utils.formatCurrency(String.valueOf((Integer.valueOf(feeInfantService)) * infant)) + Constant.CCY;
                return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + Constant.CCY;
            }

            /**
             * Formats the per-adult amount as received; no multiplication by passenger count
             * happens here.
             */
            public String getAmountAdult() {
                if (!Utils_String.isNullOrEmpty(amountAdult))
                    return Utils.formatCurrency(amountAdult) + Constant.CCY;
                return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + Constant.CCY;
            }

            /**
             * Child version of getAmountAdult, formatting amountChild.
             */
            public String getAmountChild() {
                if (!Utils_String.isNullOrEmpty(amountChild))
                    return Utils.formatCurrency(amountChild) + Constant.CCY;
                return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + Constant.CCY;
            }

            /**
             * Infant version of getAmountAdult, formatting amountInfant.
             */
            public String getAmountInfant() {
                if (!Utils_String.isNullOrEmpty(amountInfant))
                    return Utils.formatCurrency(amountInfant) + Constant.CCY;
                return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + Constant.CCY;
            }

            /**
             * Read only by the adult fee-and-tax getters, where a null or empty value is replaced
             * by the setAdult("") string before BigDecimal parsing.
             */
            @SerializedName("taxAdult")
            public String taxAdult;

            /**
             * Like getTotalFeeServiceAdult but multiplies amountAdult, e.g. "1200000" and 2 give
             * "2400000" to Utils.formatCurrency; the same int parsing and overflow limits apply.
             */
            public String getTotalAmountAdult(int adult) {
                if (!Utils_String.isNullOrEmpty(amountAdult))
                    return Utils.formatCurrency(String.valueOf((Integer.valueOf(amountAdult)) * adult)) + Constant.CCY;
                return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + Constant.CCY;
            }

            /**
             * Child version of getTotalAmountAdult, multiplying amountChild by the child count.
             */
            public String getTotalAmountChild(int child) {
                if (!Utils_String.isNullOrEmpty(amountChild))
                    return Utils.formatCurrency(String.valueOf((Integer.valueOf(amountChild)) * child)) + Constant.CCY;
                return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + Constant.CCY;
            }

            /**
             * Infant version of getTotalAmountAdult, multiplying amountInfant by the infant count.
             */
            public String getTotalAmountInfant(int infant) {
                if (!Utils_String.isNullOrEmpty(amountInfant))
                    return Utils.formatCurrency(String.valueOf((Integer.valueOf(amountInfant)) * infant)) + Constant.CCY;
                return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + Constant.CCY;
            }

            @SerializedName("taxChild")
            public String taxChild;
            @SerializedName("taxInfant")
            public String taxInfant;
            @SerializedName("feeAdult")
            public String feeAdult;

            /**
             * Adds feeAdult and taxAdult as BigDecimal values, so decimal strings work here where
             * the Integer-based getters throw, e.g. "100.50" plus "20" gives 120.50.
             */
            public String getFeeAndTaxAdult() {
                // The sum is only built when feeAdult is present; with no fee, taxAdult is ignored
                // and just the fallback string plus Constant.CCY is returned.
                if (!Utils_String.isNullOrEmpty(feeAdult)) {
                    BigDecimal fee = null;
                    if (!Utils_String.isNullOrEmpty(feeAdult)) {
                        fee = new BigDecimal(feeAdult);
                    } else {
                        fee = new BigDecimal(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                    }
                    BigDecimal tax = null;
                    // A null or empty tax is replaced by parsing the setAdult("") string, so new
                    // BigDecimal throws NumberFormatException if that string, or taxAdult itself,
                    // is not a decimal number.
                    if (!Utils_String.isNullOrEmpty(taxAdult)) {
                        tax = new BigDecimal(taxAdult);
                    } else {
                        tax = new BigDecimal(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                    }
                    BigDecimal total = fee.add(tax);
                    StringBuilder buffer = new StringBuilder();
                    // The text comes from whatever fj.s leaves in the buffer; Utils.formatCurrency
                    // is not used on this path, and Constant.CCY is appended afterwards.
                    fj.s(total, buffer);
                    return buffer.append(Constant.CCY).toString();
                }
                else
                return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + Constant.CCY;
            }

            /**
             * Child counterpart of getFeeAndTaxAdult, gated on feeChild and adding taxChild.
             */
            public String getFeeAndTaxChild() {
                if (!Utils_String.isNullOrEmpty(feeChild)) {
                    BigDecimal fee = null;
                    if (!Utils_String.isNullOrEmpty(feeChild)) {
                        fee = new BigDecimal(feeChild);
                    } else {
                        fee = new BigDecimal(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                    }
                    BigDecimal tax = null;
                    if (!Utils_String.isNullOrEmpty(taxChild)) {
                        tax = new BigDecimal(taxChild);
                    } else {
                        tax = new BigDecimal(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                    }
                    BigDecimal total = fee.add(tax);
                    StringBuilder buffer = new StringBuilder();
                    fj.s(total, buffer);
                    return buffer.append(Constant.CCY).toString();
                }
                else
                    return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + Constant.CCY;
            }

            /**
             * Infant counterpart of getFeeAndTaxAdult, gated on feeInfant and adding taxInfant.
             */
            public String getFeeAndTaxInfant() {
                if (!Utils_String.isNullOrEmpty(feeInfant)) {
                    BigDecimal fee = null;
                    if (!Utils_String.isNullOrEmpty(feeInfant)) {
                        fee = new BigDecimal(feeInfant);
                    } else {
                        fee = new BigDecimal(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                    }
                    BigDecimal tax = null;
                    if (!Utils_String.isNullOrEmpty(taxInfant)) {
                        tax = new BigDecimal(taxInfant);
                    } else {
                        tax = new BigDecimal(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                    }
                    BigDecimal total = fee.add(tax);
                    StringBuilder buffer = new StringBuilder();
                    fj.s(total, buffer);
                    return buffer.append(Constant.CCY).toString();
                }
                else
                return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + Constant.CCY;
            }

            /**
             * Computes (feeAdult + taxAdult) times adult in BigDecimal, e.g. fee "100", tax "20"
             * and adult 3 give 360, which goes to fj.s before Constant.CCY is appended.
             */
            public String getTotalFeeAndTaxAdult(int adult) {
                if (!Utils_String.isNullOrEmpty(feeAdult)) {
                    BigDecimal fee = null;
                    if (!Utils_String.isNullOrEmpty(feeAdult)) {
                        fee = new BigDecimal(feeAdult);
                    } else {
                        fee = new BigDecimal(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                    }
                    BigDecimal tax = null;
                    if (!Utils_String.isNullOrEmpty(taxAdult)) {
                        tax = new BigDecimal(taxAdult);
                    } else {
                        tax = new BigDecimal(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                    }
                    BigDecimal total = fee.add(tax);
                    BigDecimal totalAdult = null ;
                    // A zero count does not multiply by 0: the multiplier is parsed from the
                    // setAdult("") string instead, so the result then depends on that string;
                    // negative counts pass through and give a negative total.
                    if (adult==0){
                        totalAdult = new BigDecimal(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                    }else {
                        totalAdult = new BigDecimal(String.valueOf(adult));
                    }
                    total = totalAdult.multiply(total);
                    StringBuilder buffer = new StringBuilder();
                    fj.s(total, buffer);
                    return buffer.append(Constant.CCY).toString();
                }
                else
                return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + Constant.CCY;
            }

            /**
             * Child counterpart of getTotalFeeAndTaxAdult, using feeChild, taxChild and the child
             * count, with the same zero-count substitution.
             */
            public String getTotalFeeAndTaxChild(int child) {
                if (!Utils_String.isNullOrEmpty(feeChild)) {
                    BigDecimal fee = null;
                    if (!Utils_String.isNullOrEmpty(feeChild)) {
                        fee = new BigDecimal(feeChild);
                    } else {
                        fee = new BigDecimal(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                    }
                    BigDecimal tax = null;
                    if (!Utils_String.isNullOrEmpty(taxChild)) {
                        tax = new BigDecimal(taxChild);
                    } else {
                        tax = new BigDecimal(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                    }
                    BigDecimal total = fee.add(tax);
                    BigDecimal totalChild = null ;
                    if (child==0){
                        totalChild = new BigDecimal(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                    }else {
                        totalChild = new BigDecimal(String.valueOf(child));
                    }
                    total = totalChild.multiply(total);
                    StringBuilder buffer = new StringBuilder();
                    fj.s(total, buffer);
                    return buffer.append(Constant.CCY).toString();
                }
                else
                return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + Constant.CCY;
            }

            /**
             * Infant counterpart of getTotalFeeAndTaxAdult, using feeInfant, taxInfant and the
             * infant count, with the same zero-count substitution.
             */
            public String getTotalFeeAndTaxInfant(int infant) {
                if (!Utils_String.isNullOrEmpty(feeInfant)) {
                    BigDecimal fee = null;
                    if (!Utils_String.isNullOrEmpty(feeInfant)) {
                        fee = new BigDecimal(feeInfant);
                    } else {
                        fee = new BigDecimal(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                    }
                    BigDecimal tax = null;
                    if (!Utils_String.isNullOrEmpty(taxInfant)) {
                        tax = new BigDecimal(taxInfant);
                    } else {
                        tax = new BigDecimal(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                    }
                    BigDecimal total = fee.add(tax);
                    BigDecimal totalInfant = null ;
                    if (infant==0){
                        totalInfant = new BigDecimal(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                    }else {
                        totalInfant = new BigDecimal(String.valueOf(infant));
                    }
                    total = totalInfant.multiply(total);
                    StringBuilder buffer = new StringBuilder();
                    fj.s(total, buffer);
                    return buffer.append(Constant.CCY).toString();
                }
                else
                    return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + Constant.CCY;
            }

            @SerializedName("feeChild")
            public String feeChild;
            @SerializedName("feeInfant")
            public String feeInfant;
            /**
             * Service fees are parsed with Integer.valueOf by the total getters, so unlike
             * feeAdult they must be whole numbers within int range to be totalled.
             */
            @SerializedName("feeAdultService")
            public String feeAdultService;
            @SerializedName("feeChildService")
            public String feeChildService;
            @SerializedName("feeInfantService")
            public String feeInfantService;

            @SerializedName("dkv")
            public String dkv;
            @SerializedName("dkvAirline")
            public String dkvAirline;
            /**
             * Gson fills this only when the JSON uses the exact key spelling flighId.
             */
            @SerializedName("flighId")
            public String flighId;

            @SerializedName("segments")
            public ArrayList<segmentsEntity> segments;
            /**
             * meals and bags share the element type
             * ListFlightDetailEntity.FlightDetailEntity.mealsEntity.
             */
            @SerializedName("meals")
            public ArrayList<ListFlightDetailEntity.FlightDetailEntity.mealsEntity> meals;

            @SerializedName("bags")
            public ArrayList<ListFlightDetailEntity.FlightDetailEntity.mealsEntity> bags;

            public class baggagesEntity {

                /**
                 * Formats amount for one baggage entry, with the same setAdult("") fallback and
                 * Constant.CCY suffix as the amount getters above.
                 */
                public String getAmount() {
                    if (!Utils_String.isNullOrEmpty(amount))
                        return Utils.formatCurrency(amount) + Constant.CCY;
                    return LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + Constant.CCY;
                }

                /**
                 * Parsed as an int; an absent key leaves 0 and a non-integer value makes Gson
                 * throw JsonSyntaxException.
                 */
                @SerializedName("weight")
                public int weight;
                @SerializedName("fullbaggages")
                public String fullbaggages;
                @SerializedName("amount")
                public String amount;
            }
            /**
             * Primitive int, so it reads 0 when the key is absent.
             */
            @SerializedName("payNowType")
            public int payNowType;
        }

        /**
         * Plain holder with no logic; hasFrequenceCard stays false when the key is absent.
         */
        public class frequentAirlinesEntity {

            @SerializedName("hasFrequenceCard")
            public boolean hasFrequenceCard;
            @SerializedName("code")
            public String code;
            @SerializedName("name")
            public String name;
        }
    }
}
