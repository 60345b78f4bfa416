/*
 * Generic contract whose build() returns an instance of type T.
 */
package com.brarador.ticketlib.iface;

public interface Builder <T>{
    T build();
}
