/*
 * Lets the user pick a saved shipping address for a scanned QR payment and hands the result back
 * to the caller. The addresses are kept as a JSON list under "address_qr" in the presenter. They
 * are decoded with Gson in onCreate, and decoded again by loadAddresses after the edit screen
 * reports a change. onSubmit has two outcomes. If the last-address view is shown and selected, it
 * returns the original QR response unchanged. Otherwise it attaches the selected list entry to the
 * decoded response and stores that entry's id under "last_address". The edit screen is opened for
 * a result, with the QR response passed through.
 */
package com.brarador.qr;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddressQRPayActivity extends CommonActivity {
    /**
     * The adapter is given this same list object, so loadAddresses clears and refills it in place
     * instead of replacing it; notifyDataSetChanged then shows the new entries.
     */
    List<AddressQRShippingEntity> addresses;
    RecyclerView addressList;
    View lastAddressView;
    View addButton;
    protected View wrapMain;
    /**
     * Code for the update screen; onActivityResult must read it as this.requestCode because its
     * parameter of the same name hides this field.
     */
    private final int requestCode = 1993;

    /**
     * Rebuilds the list from the stored JSON. If nothing decodes, or the list is empty, the screen
     * closes. Any exception is only logged, leaving the old list on screen.
     */
    private void loadAddresses() {
        try {
            if (addresses == null) {
                addresses = new ArrayList<>();
            } else
                addresses.clear();
            String addresses_string = this.getQrPresenter().getValue(
                    "address_qr");
            List<AddressQRShippingEntity> cards = AppPreferences.getInstance().getGson().fromJson(
                    addresses_string, new TypeToken<List<AddressQRShippingEntity>>() {
                            }.getType());
            if (cards == null || cards.isEmpty()) {
                this.finish();
                return;
            }
            addresses.addAll(cards);
            // The first entry starts selected so that onSubmit has a default choice.
            if (!addresses.isEmpty())
                addresses.get(0).setSelected(true);
            // At ten or more entries the add button is hidden; showAddButton is the only code here
            // that brings it back.
            if (addresses.size() >= 10) {
                addButton.setVisibility(View.GONE);
            }
            // An adapter from onCreate is reused; one is built here only when onCreate never set
            // one up, for example when nothing was stored yet.
            if (addressList.getAdapter() != null) {
                addressList.getAdapter().notifyDataSetChanged();
            } else {
                AddressQRAdapter addressQRAdapter = new AddressQRAdapter(
                        AddressQRPayActivity.this, addresses, lastAddressView,
                        this.getQrPresenter().getValue("last_address"));
                addressQRAdapter.attachSwipeToDelete(addressList);
                addressList.setAdapter(addressQRAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called with true from the add button, and with false when there is no usable stored list to
     * choose from.
     */
    public void openUpdateAddress(boolean directAdd) {
        Intent intent = new Intent(this, UpdateAddressQRActivity.class);
        intent.putExtra("QR_RESPONSE",
                this.getIntent().getStringExtra("QR_RESPONSE"));
        intent.putExtra("DECIDE_DIRECT", directAdd);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onSubmit() {
        // A visible, selected last-address view takes priority over the list: the saved
        // "last_address" key is cleared and the QR JSON is returned untouched.
        if (lastAddressView.getVisibility() == View.VISIBLE
                && lastAddressView.isSelected()) {
            this.getQrPresenter().removeValue("last_address");
            this.returnResultJson(this.getIntent().getStringExtra(
                    "QR_RESPONSE"));
            return;
        }
        AddressQRShippingEntity addressSelected = null;
        if (addresses != null) {
            // The first entry flagged as selected wins; later flags are ignored.
            for (AddressQRShippingEntity entity : addresses) {
                if (entity.isSelected()) {
                    addressSelected = entity;
                    break;
                }
            }
        }
        if (addressSelected != null) {
            VnpayQRReturnEntity entity = AppPreferences.getInstance().getGson()
                    .fromJson(this.getIntent()
                                    .getStringExtra("QR_RESPONSE"),
                            VnpayQRReturnEntity.class);
            entity.setAddress(addressSelected);
            // Stored as "#" plus the id; this value is what later screens pass to the adapter as
            // the last address.
            this.getQrPresenter().putValue("last_address",
                    "#" + addressSelected.getId());
            this.returnResult(entity);
        } else
            Toast.makeText(this, "Lỗi không tìm thấy địa chỉ được chọn",
                    Toast.LENGTH_SHORT).show();
    }

    /**
     * Reverses the ten-entry cap applied during loading.
     */
    public void showAddButton() {
        if (addButton.getVisibility() == View.GONE)
            addButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intentXXX) {
        super.onActivityResult(requestCode, resultCode, intentXXX);
        // 1002 reloads the list in place; a result for this screen's own code instead forwards the
        // returned intent to this screen's caller and closes.
        if (resultCode == RESULT_OK && requestCode == 1002) {
            loadAddresses();
        } else if (resultCode == RESULT_OK && this.requestCode == requestCode) {
            if (intentXXX != null) {
                setResult(RESULT_OK, intentXXX);
                finish();
            }
        } else if (addresses == null || addresses.isEmpty()) {
            this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locked = true;
        setContentView(R.layout.qr_activity_address_available);
        TextView title = (TextView) this.findViewById(R.id.title_page);
        addButton = this.findViewById(R.id.add_new_address);
        wrapMain = this.findViewById(R.id.wrap_main);
        lastAddressView = this.findViewById(R.id.at_tid);
        addressList = findViewById(R.id.items);
        title.setText(R.string.address_ship_to);
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            addressList.setLayoutManager(layoutManager);
            String addressesString = this.getQrPresenter().getValue(
                    "address_qr");
            // When nothing is stored, no adapter is set and addresses stays null, so the add
            // button is the only way forward.
            if (!TextUtils.isEmpty(addressesString)) {
                addresses = AppPreferences.getInstance().getGson().fromJson(addressesString,
                        new TypeToken<List<AddressQRShippingEntity>>() {
                        }.getType());
                // This return also skips the click listener and the wrap_main reveal below. The
                // catch path does not return, so after an exception the listener is still set and
                // wrap_main is still shown.
                if (addresses == null || addresses.isEmpty()) {
                    openUpdateAddress(false);
                    return;
                }
                if (addresses != null) {
                    if (!addresses.isEmpty()) {
                        addresses.get(0).setSelected(true);
                    }
                    if (addresses.size() >= 10) {
                        addButton.setVisibility(View.GONE);
                    }
                    AddressQRAdapter addressQRAdapter = new AddressQRAdapter(
                            AddressQRPayActivity.this, addresses,
                            lastAddressView, this.getQrPresenter().getValue(
                            "last_address"));
                    addressQRAdapter.attachSwipeToDelete(addressList);
                    addressList.setAdapter(addressQRAdapter);
                }
            }
        } catch (Exception e) {
            openUpdateAddress(false);
        }
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUpdateAddress(true);
            }
        });
        // The main content appears only once setup has reached this point.
        wrapMain.setVisibility(View.VISIBLE);
    }

}
