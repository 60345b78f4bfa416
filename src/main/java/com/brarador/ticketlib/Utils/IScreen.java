/*
 * Declares an empty interface with no members, so implementing it adds no methods to a class.
 */
package com.brarador.ticketlib.Utils;

public interface IScreen {
}
