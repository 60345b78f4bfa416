/*
 * Global settings held in mutable static fields that other code reads and changes directly; among
 * the flags, only isPayment starts enabled.
 */
package com.brarador.ticketlib.Config;

public class AppConfig {
    public static String email = "";
    public static boolean isPayment = true;
    public static boolean isPromotionCode = false;
    public static boolean isVjAddOn = false;
    public static boolean isLoginBank = false;
    public static  boolean isCheckIn = false;
    public static  boolean isBambo = false;
    public static boolean isGradient = false;
}
