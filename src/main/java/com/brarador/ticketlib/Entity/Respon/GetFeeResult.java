/*
 * An envelope that binds data to DataFeeChangeFlight and adds no members of its own.
 */
package com.brarador.ticketlib.Entity.Respon;

import com.brarador.ticketlib.Entity.DataFeeChangeFlight;

public class GetFeeResult extends ResponseEntity<DataFeeChangeFlight> {
}
