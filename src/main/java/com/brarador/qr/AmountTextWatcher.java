/*
 * Keeps a product's quantity in step with a quantity input field. Each edit is parsed into an
 * integer and stored on the holder's product, and then the holder's total is refreshed.
 */
package com.brarador.qr;

import android.text.Editable;
import android.text.TextWatcher;

class AmountTextWatcher implements TextWatcher {
    QrItemAdapter.ProductViewHolder presenter;
    CharSequence previousText;

    public AmountTextWatcher(QrItemAdapter.ProductViewHolder productViewHolder) {
        presenter = productViewHolder;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // An empty field counts as quantity 1, so clearing it resets the quantity instead of
        // keeping the last number.
        if (s.length() > 0) {
            try {
                String quantity =  s.toString();
                // A leading zero clears the field. The listener is taken off around setText so the
                // clearing doesn't re-enter this method, and the early return skips refreshTotal.
                if (quantity.startsWith("0")) {
                    presenter.quantityInput.removeTextChangedListener(this);
                    presenter.quantityInput.setText(null);
                    presenter.quantityInput.addTextChangedListener(this);
                    return;
                }

                quantity = quantity.replaceAll("\\D", "");
                quantity = quantity.replaceAll("^[0]{1,}", "");

                // Non-digits were stripped, so "1a2" parses as 12. Text too long for an int, such
                // as "99999999999", throws here; the catch keeps the previous quantity and the
                // total is still refreshed.
                int number = Integer.parseInt(quantity);
                if (number == 0) {
                    presenter.quantityInput.setText(null);
                } else {
                    presenter.getProduct().setQuantity(number);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            presenter.getProduct().setQuantity(1);
        }
        presenter.refreshTotal();

    }
}
