/*
 * Carries one passenger's booking data as a Gson-mapped bean: identity details, chosen seat codes,
 * and per-leg extras (bag, meal, check-in) for the departing and returning flights, plus allow-buy
 * flags. Gson fills the annotated fields from JSON keys of the same names. The transient view and
 * seat-map references are skipped by Gson and left for other code to assign through the public
 * fields. getBaggages is the only method with logic: it turns name and amount pairs into a list of
 * VJAncillarySeat items tagged 1 for depart and 2 for return. The remaining methods are plain
 * getters and setters with no validation.
 */
package com.brarador.ticketlib.Entity;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Utils.Utils_String;

import java.util.ArrayList;

public class VJPassenger {
    /**
     * Names and personal details arrive as raw strings; no format is checked here, so birthday,
     * gender and type hold whatever the JSON carried.
     */
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("title")
    private String title;
    @SerializedName("gender")
    private String gender;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("type")
    private String type;
    @SerializedName("newName")
    private String newName;
    /**
     * passengerId is an int while passengerParentsId below is a long, so the two accept different
     * numeric ranges.
     */
    @SerializedName("passengerId")
    private int passengerId;
    @SerializedName("typeOfJourney")
    private int typeOfJourney;
    @SerializedName("disableCheck")
    private boolean disableCheck;
    @SerializedName("viewType")
    private int viewType;
    /**
     * isChoose and isChooseReturn hold per-leg selection state; their accessors are
     * getIsChoose/setChoose and getisChooseReturn/setChooseReturn.
     */
    @SerializedName("isChoose")
    private boolean isChoose;
    @SerializedName("isChooseReturn")
    private boolean isChooseReturn;
    @SerializedName("showTitle")
    private int showTitle;
    /**
     * Seat codes are kept per leg as strings; Gson matches SerializedName values literally, so the
     * key seatCodeRuturn must appear in the JSON with exactly this spelling.
     */
    @SerializedName("seatCode")
    private String seatCode;
    @SerializedName("seatCodeRuturn")
    private String seatCodeRuturn;

    /**
     * Departing-leg extras: for each of bag, check-in and meal there is an is-flag, a price, a
     * display name, an id and a weight. getBaggages reads only the name and amount of each; ids,
     * weights and the is-flags are stored but not consulted there.
     */
    @SerializedName("flightIdDepart")
    private int flightIdDepart;
    /**
     * The is-flags are ints, not booleans; this class attaches no meaning to particular values.
     */
    @SerializedName("isBaggageDepart")
    private int isBaggageDepart;
    @SerializedName("isPriorityDepart")
    private int isPriorityDepart;
    @SerializedName("isMealDepart")
    private int isMealDepart;
    /**
     * Amounts are doubles; a value of 0, the default, keeps the matching item out of getBaggages
     * even when its name is set.
     */
    @SerializedName("amountCheckInDepart")
    private double amountCheckInDepart;
    @SerializedName("amountMealDepart")
    private double amountMealDepart;
    @SerializedName("amountBagDepart")
    private double amountBagDepart;
    @SerializedName("nameBagDepart")
    private String nameBagDepart;
    @SerializedName("nameCheckInDepart")
    private String nameCheckInDepart;
    @SerializedName("nameMealDepart")
    private String nameMealDepart;
    @SerializedName("bagIdDepart")
    private int bagIdDepart;
    @SerializedName("checkInIdDepart")
    private int checkInIdDepart;
    @SerializedName("mealIdDepart")
    private int mealIdDepart;
    @SerializedName("bagweightDepart")
    private int bagweightDepart;
    @SerializedName("checkInweightDepart")
    private int checkInweightDepart;
    @SerializedName("mealweightDepart")
    private int mealweightDepart;

    /**
     * Returning-leg extras mirror the departing block field for field; getBaggages tags anything
     * built from them with journey type 2.
     */
    @SerializedName("flightIdReturn")
    private int flightIdReturn;
    @SerializedName("isBaggageReturn")
    private int isBaggageReturn;
    @SerializedName("isPriorityReturn")
    private int isPriorityReturn;
    @SerializedName("isMealReturn")
    private int isMealReturn;
    @SerializedName("amountCheckInReturn")
    private double amountCheckInReturn;
    @SerializedName("amountMealReturn")
    private double amountMealReturn;
    @SerializedName("amountBagReturn")
    private double amountBagReturn;
    @SerializedName("nameBagReturn")
    private String nameBagReturn;
    @SerializedName("nameCheckInReturn")
    private String nameCheckInReturn;
    @SerializedName("nameMealReturn")
    private String nameMealReturn;
    @SerializedName("bagIdReturn")
    private int bagIdReturn;
    @SerializedName("checkInIdReturn")
    private int checkInIdReturn;
    @SerializedName("mealIdReturn")
    private int mealIdReturn;
    @SerializedName("bagweightReturn")
    private int bagweightReturn;
    @SerializedName("checkInweightReturn")
    private int checkInweightReturn;
    @SerializedName("mealweightReturn")
    private int mealweightReturn;
    /**
     * checked is separate from isChoose and isChooseReturn; nothing in this class links the three.
     */
    @SerializedName("checked")
    private boolean checked;

    /**
     * Allow-buy values are ints read and written only through their accessors; getBaggages does
     * not check them, so an item is listed whenever its name and amount qualify.
     */
    @SerializedName("allowBuySeat")
    private int allowBuySeat;
    @SerializedName("allowBuyPriority")
    private int allowBuyPriority;
    @SerializedName("allowBuyDepartBag")
    private int allowBuyDepartBag;
    @SerializedName("allowBuyReturnBag")
    private int allowBuyReturnBag;
    @SerializedName("allowBuyMeal")
    private int allowBuyMeal;
    @SerializedName("passengerParentsId")
    private long passengerParentsId;

    /**
     * Gson excludes transient fields by default, so these view and seat-map references never
     * round-trip through JSON and are null after deserialization until other code assigns them.
     */
    public transient AppCompatImageView imageView;
    public transient TextView tvSelectIndex;
    public transient AppCompatImageView imageViewReturn;
    /**
     * seatObj carries a SerializedName, but under default Gson settings the transient modifier
     * still makes Gson skip it.
     */
    @SerializedName("seatObj")
    public transient SeatMapVJ seatObj;
    public transient SeatMapVJ seatObjReturn;
    /**
     * Gson can use this no-argument constructor; every field starts at its Java default (null, 0,
     * false), so a fresh instance returns an empty list from getBaggages because all amounts are
     * 0.
     */
    public VJPassenger() {
    }
    /**
     * Builds a new list on each call, in fixed order: bag depart, bag return, meal depart, meal
     * return, check-in depart, check-in return. An entry is added only when
     * Utils_String.isNullOrEmpty returns false for its name and its amount is strictly above 0.
     * Example: nameBagDepart set with amountBagDepart 200000, nameMealReturn set with
     * amountMealReturn 0, and everything else empty gives a one-element list priced 200000 with
     * journey type 1.
     */
    public ArrayList<VJAncillarySeat> getBaggages() {
        // The list and its entries are created here, so changing them does not write back into
        // this passenger's fields.
        ArrayList<VJAncillarySeat> list = new ArrayList<>();

        {
            // Departing bag, journey type 1; negative and NaN amounts also fail the
            // greater-than-zero test.
            if (!Utils_String.isNullOrEmpty(nameBagDepart) && amountBagDepart > 0) {
                VJAncillarySeat seat = new VJAncillarySeat();
                seat.setDescription(nameBagDepart);
                seat.setTypeOfJourney(1);
                seat.setPrice(amountBagDepart);
                // Every entry gets the same bag type, the value returned by this setAdult("")
                // call, whatever kind of extra it describes.
                seat.setBagType(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                list.add(seat);
            }

            // Returning bag, journey type 2; the setters run in a different order than in the
            // depart branch, but the entry ends up with the same set of fields filled.
            if (!Utils_String.isNullOrEmpty(nameBagReturn) && amountBagReturn > 0) {
                VJAncillarySeat seat = new VJAncillarySeat();
                seat.setDescription(nameBagReturn);
                seat.setTypeOfJourney(2);
                seat.setBagType(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                seat.setPrice(amountBagReturn);
                list.add(seat);
            }
        }
        // Meals use the same VJAncillarySeat type and the same bag-type value as bags, so callers
        // can tell them apart only by description and position in the list.
        if (!Utils_String.isNullOrEmpty(nameMealDepart) && amountMealDepart > 0) {
            VJAncillarySeat seat = new VJAncillarySeat();
            seat.setDescription(nameMealDepart);
            seat.setTypeOfJourney(1);
            seat.setPrice(amountMealDepart);
            seat.setBagType(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
            list.add(seat);
        }

        // Returning meal, journey type 2, under the same name and amount test.
        if (!Utils_String.isNullOrEmpty(nameMealReturn) && amountMealReturn > 0) {
            VJAncillarySeat seat = new VJAncillarySeat();
            seat.setDescription(nameMealReturn);
            seat.setTypeOfJourney(2);
            seat.setPrice(amountMealReturn);
            seat.setBagType(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
            list.add(seat);
        }

        // Check-in items come last; only name and amount are read, so checkInIdDepart and
        // checkInweightDepart are not carried into the entry.
        if (!Utils_String.isNullOrEmpty(nameCheckInDepart) && amountCheckInDepart > 0) {
            VJAncillarySeat seat = new VJAncillarySeat();
            seat.setDescription(nameCheckInDepart);
            seat.setTypeOfJourney(1);
            seat.setPrice(amountCheckInDepart);
            seat.setBagType(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
            list.add(seat);
        }

        // Returning check-in, journey type 2, the last possible entry.
        if (!Utils_String.isNullOrEmpty(nameCheckInReturn) && amountCheckInReturn > 0) {
            VJAncillarySeat seat = new VJAncillarySeat();
            seat.setDescription(nameCheckInReturn);
            seat.setTypeOfJourney(2);
            seat.setPrice(amountCheckInReturn);
            seat.setBagType(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
            list.add(seat);
        }
        // Holds at most six entries, and is empty when no name and amount pair qualifies.
        return list;
    }

    /**
     * The getters below return fields unchanged, with no defaulting of null strings.
     */
    public int getAllowBuyDepartBag() {
        return allowBuyDepartBag;
    }

    public int getAllowBuyMeal() {
        return allowBuyMeal;
    }

    public int getAllowBuyPriority() {
        return allowBuyPriority;
    }

    public int getAllowBuyReturnBag() {
        return allowBuyReturnBag;
    }

    public int getAllowBuySeat() {
        return allowBuySeat;
    }

    public double getAmountBagDepart() {
        return amountBagDepart;
    }

    public double getAmountBagReturn() {
        return amountBagReturn;
    }

    public double getAmountCheckInDepart() {
        return amountCheckInDepart;
    }

    public double getAmountCheckInReturn() {
        return amountCheckInReturn;
    }

    public double getAmountMealDepart() {
        return amountMealDepart;
    }

    public double getAmountMealReturn() {
        return amountMealReturn;
    }

    public int getBagIdDepart() {
        return bagIdDepart;
    }

    public int getBagIdReturn() {
        return bagIdReturn;
    }

    public int getBagweightDepart() {
        return bagweightDepart;
    }

    public int getBagweightReturn() {
        return bagweightReturn;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCheckInIdDepart() {
        return checkInIdDepart;
    }

    public int getCheckInIdReturn() {
        return checkInIdReturn;
    }

    public int getCheckInweightDepart() {
        return checkInweightDepart;
    }

    public int getCheckInweightReturn() {
        return checkInweightReturn;
    }

    public boolean getChecked() {
        return checked;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getFlightIdDepart() {
        return flightIdDepart;
    }

    public int getFlightIdReturn() {
        return flightIdReturn;
    }

    /**
     * Joins lastName, then the string returned by setAdult(""), then firstName. Java string
     * concatenation turns a null name into the text null, so a missing name appears in the result
     * instead of being dropped.
     */
    public String getFullName() {
        return this.lastName
                + LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("")
                + this.firstName;
    }



    public String getGender() {
        return gender;
    }

    public int getIsBaggageDepart() {
        return isBaggageDepart;
    }

    public int getIsBaggageReturn() {
        return isBaggageReturn;
    }

    public boolean getIsChoose() {
        return isChoose;
    }

    public int getIsMealDepart() {
        return isMealDepart;
    }

    public int getIsMealReturn() {
        return isMealReturn;
    }

    public int getIsPriorityDepart() {
        return isPriorityDepart;
    }

    public int getIsPriorityReturn() {
        return isPriorityReturn;
    }

    public String getLastName() {
        return lastName;
    }

    public int getMealIdDepart() {
        return mealIdDepart;
    }

    public int getMealIdReturn() {
        return mealIdReturn;
    }

    public int getMealweightDepart() {
        return mealweightDepart;
    }

    public int getMealweightReturn() {
        return mealweightReturn;
    }

    public String getNameBagDepart() {
        return nameBagDepart;
    }

    public String getNameBagReturn() {
        return nameBagReturn;
    }

    public String getNameCheckInDepart() {
        return nameCheckInDepart;
    }

    public String getNameCheckInReturn() {
        return nameCheckInReturn;
    }

    public String getNameMealDepart() {
        return nameMealDepart;
    }

    public String getNameMealReturn() {
        return nameMealReturn;
    }

    public String getNewName() {
        return newName;
    }

    /**
     * Returns the int id; the parent id below is read through a separate long getter.
     */
    public int getPassengerId() {
        return this.passengerId;
    }

    public long getPassengerParentsId() {
        return this.passengerParentsId;
    }



    public String getSeatCode() {
        return seatCode;
    }

    public String getSeatCodeRuturn() {
        return seatCodeRuturn;
    }

    public int getShowTitle() {
        return showTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Returns the stored field; getBaggages does not read it and instead sets 1 or 2 on each item
     * according to its leg.
     */
    public int getTypeOfJourney() {
        return this.typeOfJourney;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Reads isChooseReturn, which is written by setChooseReturn.
     */
    public boolean getisChooseReturn() {
        return isChooseReturn;
    }

    public boolean isDisableCheck() {
        return disableCheck;
    }

    /**
     * Setters below store values as given, with no range or null checks; setting an amount to 0,
     * or a name to null or empty, drops that item from later getBaggages results.
     */
    public void setAllowBuyDepartBag(int allowBuyDepartBag) {
        this.allowBuyDepartBag = allowBuyDepartBag;
    }

    public void setAllowBuyMeal(int allowBuyMeal) {
        this.allowBuyMeal = allowBuyMeal;
    }

    public void setAllowBuyPriority(int allowBuyPriority) {
        this.allowBuyPriority = allowBuyPriority;
    }

    public void setAllowBuyReturnBag(int allowBuyReturnBag) {
        this.allowBuyReturnBag = allowBuyReturnBag;
    }

    public void setAllowBuySeat(int allowBuySeat) {
        this.allowBuySeat = allowBuySeat;
    }

    public void setAmountBagDepart(double amountBagDepart) {
        this.amountBagDepart = amountBagDepart;
    }

    public void setAmountBagReturn(double amountBagReturn) {
        this.amountBagReturn = amountBagReturn;
    }

    public void setAmountCheckInDepart(double amountCheckInDepart) {
        this.amountCheckInDepart = amountCheckInDepart;
    }

    public void setAmountCheckInReturn(double amountCheckInReturn) {
        this.amountCheckInReturn = amountCheckInReturn;
    }

    public void setAmountMealDepart(double amountMealDepart) {
        this.amountMealDepart = amountMealDepart;
    }

    public void setAmountMealReturn(double amountMealReturn) {
        this.amountMealReturn = amountMealReturn;
    }

    public void setBagIdDepart(int bagIdDepart) {
        this.bagIdDepart = bagIdDepart;
    }

    public void setBagIdReturn(int bagIdReturn) {
        this.bagIdReturn = bagIdReturn;
    }

    public void setBagweightDepart(int bagweightDepart) {
        this.bagweightDepart = bagweightDepart;
    }

    public void setBagweightReturn(int bagweightReturn) {
        this.bagweightReturn = bagweightReturn;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCheckInIdDepart(int checkInIdDepart) {
        this.checkInIdDepart = checkInIdDepart;
    }

    public void setCheckInIdReturn(int checkInIdReturn) {
        this.checkInIdReturn = checkInIdReturn;
    }

    public void setCheckInweightDepart(int checkInweightDepart) {
        this.checkInweightDepart = checkInweightDepart;
    }

    public void setCheckInweightReturn(int checkInweightReturn) {
        this.checkInweightReturn = checkInweightReturn;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Writes isChoose, the field read by getIsChoose.
     */
    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setChooseReturn(boolean chooseReturn) {
        isChooseReturn = chooseReturn;
    }

    public void setDisableCheck(boolean disableCheck) {
        this.disableCheck = disableCheck;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFlightIdDepart(int flightIdDepart) {
        this.flightIdDepart = flightIdDepart;
    }

    public void setFlightIdReturn(int flightIdReturn) {
        this.flightIdReturn = flightIdReturn;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIsBaggageDepart(int isBaggageDepart) {
        this.isBaggageDepart = isBaggageDepart;
    }

    public void setIsBaggageReturn(int isBaggageReturn) {
        this.isBaggageReturn = isBaggageReturn;
    }

    public void setIsMealDepart(int isMealDepart) {
        this.isMealDepart = isMealDepart;
    }

    public void setIsMealReturn(int isMealReturn) {
        this.isMealReturn = isMealReturn;
    }

    public void setIsPriorityDepart(int isPriorityDepart) {
        this.isPriorityDepart = isPriorityDepart;
    }

    public void setIsPriorityReturn(int isPriorityReturn) {
        this.isPriorityReturn = isPriorityReturn;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMealIdDepart(int mealIdDepart) {
        this.mealIdDepart = mealIdDepart;
    }

    public void setMealIdReturn(int mealIdReturn) {
        this.mealIdReturn = mealIdReturn;
    }

    public void setMealweightDepart(int mealweightDepart) {
        this.mealweightDepart = mealweightDepart;
    }

    public void setMealweightReturn(int mealweightReturn) {
        this.mealweightReturn = mealweightReturn;
    }

    public void setNameBagDepart(String nameBagDepart) {
        this.nameBagDepart = nameBagDepart;
    }

    public void setNameBagReturn(String nameBagReturn) {
        this.nameBagReturn = nameBagReturn;
    }

    public void setNameCheckInDepart(String nameCheckInDepart) {
        this.nameCheckInDepart = nameCheckInDepart;
    }

    public void setNameCheckInReturn(String nameCheckInReturn) {
        this.nameCheckInReturn = nameCheckInReturn;
    }

    public void setNameMealDepart(String nameMealDepart) {
        this.nameMealDepart = nameMealDepart;
    }

    public void setNameMealReturn(String nameMealReturn) {
        this.nameMealReturn = nameMealReturn;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }

    public void setPassengerId(int passengerId) {
        this.passengerId = passengerId;
    }

    /**
     * Takes a long, unlike setPassengerId, which takes an int.
     */
    public void setPassengerParentsId(long passengerParentsId) {
        this.passengerParentsId = passengerParentsId;
    }



    public void setSeatCode(String seatCode) {
        this.seatCode = seatCode;
    }

    public void setSeatCodeRuturn(String seatCodeRuturn) {
        this.seatCodeRuturn = seatCodeRuturn;
    }

    public void setShowTitle(int showTitle) {
        this.showTitle = showTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Changes only this field; it does not retag the items that getBaggages builds.
     */
    public void setTypeOfJourney(int typeOfJourney) {
        this.typeOfJourney = typeOfJourney;
    }

    /**
     * viewType and showTitle are stored ints with no meaning attached in this class.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
