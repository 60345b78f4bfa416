/*
 * Models cabin seat layouts, one Cabin per origin and destination segment. Each Cabin carries a
 * type, an index and a seat map of string rows. Gson fills the list from the "cabin" key.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CabinEntity
{
    /**
     * Has no initializer, so it is null when the "cabin" key is absent.
     */
    @SerializedName("cabin")
    public ArrayList<Cabin> cabins;

    /**
     * A non-static inner class, so creating one in Java code requires an enclosing CabinEntity
     * instance.
     */
    public class Cabin
    {

        @SerializedName("original")
        public String original;

        @SerializedName("destination")
        public String destination;

        /**
         * Read as a string here, whereas CabinVJ reads its cabin_index as an int.
         */
        @SerializedName("cabin_index")
        public String cabin_index;

        @SerializedName("original_name")
        public String original_name;

        @SerializedName("cabin_type")
        public String cabin_type;

        @SerializedName("destination_name")
        public String destination_name;

        /**
         * The outer list holds the rows and each inner list holds one row's seat strings. A
         * missing key leaves null.
         */
        @SerializedName("seat_map")
        public ArrayList<ArrayList<String>> seat_map;
    }

}
