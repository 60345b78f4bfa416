package com.brarador.ticketlib.Entity;

/**
 * Contact person of a booking, as entered on the passenger form.
 */
public class InfoContactEntity {
    public String fullName;
    public String phone;
    public String email;
}
