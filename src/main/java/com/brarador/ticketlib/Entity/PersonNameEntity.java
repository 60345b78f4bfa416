/*
 * Holds a prefix, first name and last name set once through the constructor. When @Expose is
 * honoured, Gson writes them under these field names and never reads them back.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.Expose;

public class PersonNameEntity {
    @Expose(deserialize = false, serialize = true)
    public String prefix;
    @Expose(deserialize = false, serialize = true)
    public String first;
    @Expose(deserialize = false, serialize = true)
    public String last;

    public PersonNameEntity(String prefix, String first, String last) {
        this.prefix = prefix;
        this.first = first;
        this.last = last;
    }
}
