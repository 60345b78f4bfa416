/*
 * Adds no fields; it carries only what Re_FlightThamSoEntity holds.
 */
package com.brarador.ticketlib.Entity.Request;

public class Re_FlightListPassengersEntity extends Re_FlightThamSoEntity {
}
