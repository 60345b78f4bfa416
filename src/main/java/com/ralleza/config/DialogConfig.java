/*
 * Static holder for one Context and one PaymentHandler, plus the callback interfaces a handler
 * receives. init stores both at once, and getContext and getHandler return whatever the last init
 * stored, or null if init has not run.
 */
package com.ralleza.config;

import android.content.Context;

/**
 * Holds the application context and payment handler.
 */
public class DialogConfig {
    private static Context context;
    private static PaymentHandler handler;

    private DialogConfig() {

    }

    public static Context getContext() {
        return context;
    }

    public static void init(Context context , PaymentHandler handler) {
        DialogConfig.context = context;
        DialogConfig.handler = handler;
    }

    public static PaymentHandler getHandler() {
        return handler;
    }

    public interface PaymentHandler {
        /**
         * Both methods return a boolean. This variant completes through ConfirmListener.onDone,
         * while startPaymentWithCallback takes an extra id and reports success or failure through
         * ChoiceListener.
         */
        boolean startPayment(String cardNumberMasking, String otp, String book_id, DialogConfig.ConfirmListener listener);
        boolean startPaymentWithCallback(String cardNumberMasking, String otp, String book_id,String UUiD, DialogConfig.ChoiceListener listener);
    }

    public interface ConfirmListener {
        void onDone();
    }

    public interface ChoiceListener {
        void onSuccess();

        void onFailure();
    }
}
