/*
 * Empty marker interface that declares no methods for implementers.
 */
package com.brarador.ticketlib.iface;

public interface IModel {
}
