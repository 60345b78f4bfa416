package com.brarador.qr;

/**
 * Told which entry was picked in a SearchDialog, with the request code the dialog was opened with.
 */
interface PickListener {
    void onOptionSelected(Object item, int code);

    /**
     * By default this forwards to onOptionSelected, so an implementer needs only that method.
     */
    default void onItemPicked(Object item, int code) {
        onOptionSelected(item, code);
    }
}
