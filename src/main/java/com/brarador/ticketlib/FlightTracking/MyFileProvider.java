/*
 * Adds nothing to FileProvider and only gives the library its own provider class.
 */
package com.brarador.ticketlib.FlightTracking;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
