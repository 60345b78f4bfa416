package com.brarador.vexemphim.config;

/**
 * Lets the host show the library's pop-ups in its own style. The host sets a PopupHandler; each
 * of its methods returns true when the host showed the pop-up, and false to leave it to the
 * library's own dialog. With no handler set, the library's dialog shows.
 */
public class DialogHandler {
    private static DialogHandler instance;
    /**
     * Both fields are static, so one handler serves the whole process and setting another replaces
     * it.
     */
    private static PopupHandler popupHandler;

    public interface OnSingleButton {
        void onPositiveClick();
    }

    public interface OnTwoButton {
        void onPositiveClick();

        void onNegativeClick();
    }

    public interface PopupHandler {
        boolean showPopup(String title, String content, String buttonText, OnSingleButton listener);

        boolean showPopupTwoButton(String title, String content, String positiveText, String negativeText, OnTwoButton listener);
    }

    public static DialogHandler getInstance() {
        return instance;
    }

    public static PopupHandler getPopupHandler() {
        return popupHandler;
    }

    // the host's pop-ups; null gives the library's own back
    public static void setPopupHandler(PopupHandler handler) {
        popupHandler = handler;
        // instance is set only along with a handler, so getInstance() is null exactly when no
        // handler is set.
        instance = handler == null ? null : new DialogHandler();
    }
}
