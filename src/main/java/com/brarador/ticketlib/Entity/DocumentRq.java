/*
 * Request model that adds a DocumentEntity, set by the constructor, to the fields inherited from
 * Re_FlightThamSoEntity, marked for JSON output only.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.Expose;
import com.brarador.ticketlib.Entity.Request.Re_FlightThamSoEntity;

public class DocumentRq extends Re_FlightThamSoEntity {
   @Expose(deserialize = false,serialize = true)
   public DocumentEntity document;

    public DocumentRq(DocumentEntity document) {
        this.document = document;
    }
}
