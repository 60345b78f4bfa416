/*
 * Serialize-only passenger entity made through PassengersBuilder. Gender, surname and last name
 * are required, the other five values are optional, and build copies every value through the
 * private constructor. tETAG is never set on this path.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;
import com.brarador.ticketlib.iface.Builder;

public class Re_PassengersEntity extends Re_FlightThamSoEntity{
    /**
     * With deserialize false, a Gson that requires Expose writes these fields but never fills them
     * when parsing.
     */
    @Expose(serialize = true, deserialize = false)
    public int gender;
    @Expose(serialize = true, deserialize = false)
    private String surName;
    @Expose(serialize = true, deserialize = false)
    private String lastName;
    @Expose(serialize = true, deserialize = false)
    private String birthday;
    @Expose(serialize = true, deserialize = false)
    public String type;
    @Expose(serialize = true, deserialize = false)
    private String passengerId;
    @Expose(serialize = true, deserialize = false)
    private String card;
    @Expose(serialize = true, deserialize = false)
    private String cardAirlineCode;
    /**
     * Private, so the builder is the only way to create one; optional values that were never set
     * stay null.
     */
    private Re_PassengersEntity(PassengersBuilder builder) {
        this.gender = builder.gender;
        this.surName = builder.surName;
        this.lastName = builder.lastName;
        this.birthday = builder.birthday;
        this.type = builder.type;
        this.passengerId = builder.passengerId;
        this.card = builder.card;
        this.cardAirlineCode = builder.cardAirlineCode;

    }

    public static class PassengersBuilder implements Builder<Re_PassengersEntity> {

        private final int gender;
        private final String surName;
        private final String lastName;

        //Optional

        private String birthday;
        private String type;
        private String passengerId;
        private String card;
        private String cardAirlineCode;

        /**
         * The required values are final. Each setter returns this so calls chain, and repeating a
         * setter overwrites its earlier value.
         */
        public PassengersBuilder(int gender, String surName, String lastName) {
            this.gender = gender;
            this.surName = surName;
            this.lastName = lastName;
        }
        public PassengersBuilder birthday(String birthday) {
            this.birthday = birthday;
            return this;
        }
        public PassengersBuilder type(String type) {
            this.type = type;
            return this;
        }
        public PassengersBuilder passengerId(String passengerId) {
            this.passengerId = passengerId;
            return this;
        }
        public PassengersBuilder card(String card) {
            this.card = card;
            return this;
        }
        public PassengersBuilder airlineCode(String cardAirlineCode) {
            this.cardAirlineCode = cardAirlineCode;
            return this;
        }

        @Override
        public Re_PassengersEntity build() {
            // Each call makes a new entity from the builder's current values.
            return new Re_PassengersEntity(this);
        }
    }
}
