package vn.cyrorel.mbanking.activity.creditregister;

import android.widget.EditText;

import vn.cyrorel.mbanking.utility.MoneyTextWatcher;

/**
 * The card registration's amount watcher: a VND amount grouped by thousands as it is typed
 * (MoneyTextWatcher with the currency fixed).
 */
public class MoneyTextWatcherCard extends MoneyTextWatcher {

    public MoneyTextWatcherCard(EditText editText) {
        // Fixes the currency to "VND", so the caller only supplies the field.
        super(editText, "VND");
    }
}
