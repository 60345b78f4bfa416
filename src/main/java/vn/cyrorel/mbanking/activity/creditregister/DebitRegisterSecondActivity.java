package vn.cyrorel.mbanking.activity.creditregister;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseSupportActivity;
import vn.cyrorel.mbanking.adapter.creditregister.CreditAddressAdapter;
import vn.cyrorel.mbanking.databinding.ActivityDebitRegisterSeccondBinding;
import vn.cyrorel.mbanking.dialog.AddressBottomSheet;
import vn.cyrorel.mbanking.model.CreditRegisterAddressInfo;
import vn.cyrorel.mbanking.model.DebitRegisterRequest;
import vn.cyrorel.mbanking.type.ActionBarMode;

/**
 * Second step of the debit card registration: the address the card is delivered to (city,
 * district, optional ward, picked from the bank's lists, and the street line, capitals without
 * accents). Next opens the confirmation step with the request (DEBIT_REGISTER_REQUEST).
 */
public class DebitRegisterSecondActivity extends BaseSupportActivity implements CreditAddressAdapter.OnClickCreditAddressListener {
    public ActivityDebitRegisterSeccondBinding binding;
    public DebitRegisterRequest registerRequest;
    public CreditRegisterApiServices apiServices;
    public AddressBottomSheet addressBottomSheet;
    public ArrayList<CreditRegisterAddressInfo> cityList = new ArrayList<>();
    public ArrayList<CreditRegisterAddressInfo> districtList = new ArrayList<>();
    public ArrayList<CreditRegisterAddressInfo> wardList = new ArrayList<>();

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDebitRegisterSeccondBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The request and its address are read below without null checks, so the previous step
        // must pass both.
        registerRequest = (DebitRegisterRequest) getIntent().getSerializableExtra("DEBIT_REGISTER_REQUEST");
        apiServices = new CreditRegisterApiServices(this);
        backIcon.setImageResource(R.drawable.icon_back_credit);
        titleText.setText(String.format(getString(R.string.release_credit_card), registerRequest.cardName));

        // AllCaps is appended to the layout's filters rather than replacing them, so any filter
        // set there keeps working.
        InputFilter[] filters = binding.edtAddressDetail.getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = new InputFilter.AllCaps();
        binding.edtAddressDetail.setFilters(newFilters);
        binding.edtAddressDetail.addTextChangedListener(new CreditAdressTextWatcher(binding.edtAddressDetail) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the typed length against 35, and the Next state is checked
                // again on each change.
                binding.txtAddressMaxLength.setText(String.format(getString(R.string.max_word_length), String.valueOf(s.length()), "35"));
                validateAddress();
                super.onTextChanged(s, start, before, count);
            }
        });
        // The watcher is added first, so this setText also updates the counter and the Next state
        // for a street line carried over from an earlier visit.
        if (registerRequest.address.addressDetail != null) {
            binding.edtAddressDetail.setText(registerRequest.address.addressDetail);
        }
        showAddress();

        binding.txtCity.setOnClickListener(this::onAddressClick);
        binding.txtDistrict.setOnClickListener(this::onAddressClick);
        binding.txtWard.setOnClickListener(this::onAddressClick);
        binding.btnNext.setOnClickListener(v -> openThirdStep());
        backIcon.setOnClickListener(this);

        // Each level that is already chosen gets its list, so on returning to this step the
        // customer can change a district or ward without picking the city again.
        getListAddress("city");
        if (registerRequest.address.city != null) {
            getListAddress("district");
        }
        if (registerRequest.address.district != null) {
            getListAddress("ward");
        }
    }

    /**
     * A district needs a city and a ward needs a district; otherwise the missing one's error shows.
     */
    private void onAddressClick(View v) {
        // Both errors are cleared on every click; only the missing prerequisite's error shows
        // again.
        binding.txtCityError.setVisibility(View.GONE);
        binding.txtDistrictError.setVisibility(View.GONE);
        String type;
        ArrayList<CreditRegisterAddressInfo> list;
        if (v == binding.txtCity) {
            type = "city";
            list = cityList;
        } else if (v == binding.txtDistrict) {
            if (registerRequest.address.city == null) {
                binding.txtCityError.setVisibility(View.VISIBLE);
                return;
            }
            type = "district";
            list = districtList;
        } else {
            if (registerRequest.address.district == null) {
                binding.txtDistrictError.setVisibility(View.VISIBLE);
                // A ward click with no district also flags the city when that is missing too.
                binding.txtCityError.setVisibility(registerRequest.address.city == null ? View.VISIBLE : View.GONE);
                return;
            }
            type = "ward";
            list = wardList;
        }
        addressBottomSheet = new AddressBottomSheet(this, this);
        addressBottomSheet.setData(type, list);
        addressBottomSheet.show(getSupportFragmentManager(), "AddressBottomSheet");
    }

    @Override
    public void onPressItem(CreditRegisterAddressInfo info) {
        switch (addressBottomSheet.typeAdress) {
            case "city":
                // Picking the same city again keeps the district and ward. A different city clears
                // both, because they belong to the old city, and loads the new city's districts.
                if (registerRequest.address.city == null || !TextUtils.equals(registerRequest.address.city.id, info.id)) {
                    registerRequest.address.district = null;
                    registerRequest.address.ward = null;
                    registerRequest.address.city = info;
                    getListAddress("district");
                }
                break;
            case "district":
                // A different district clears the ward and loads the new district's wards; the
                // same district keeps the ward.
                if (registerRequest.address.district == null || !TextUtils.equals(registerRequest.address.district.id, info.id)) {
                    registerRequest.address.ward = null;
                    registerRequest.address.district = info;
                    getListAddress("ward");
                }
                break;
            case "ward":
                registerRequest.address.ward = info;
                break;
        }
        showAddress();
    }

    private void showAddress() {
        // A null name clears the field.
        binding.txtCity.setText(registerRequest.address.city != null ? registerRequest.address.city.name : null);
        binding.txtDistrict.setText(registerRequest.address.district != null ? registerRequest.address.district.name : null);
        binding.txtWard.setText(registerRequest.address.ward != null ? registerRequest.address.ward.name : null);
        validateAddress();
    }

    /**
     * Next needs a street line, a district and a city; the ward is optional.
     */
    private void validateAddress() {
        // A street line of only spaces does not count.
        boolean valid = binding.edtAddressDetail.getText().toString().trim().length() > 0
                && registerRequest.address.district != null && registerRequest.address.city != null;
        binding.btnNext.setEnabled(valid);
    }

    /**
     * The type must be "city", "district" or "ward", and any other value fills wardList. A city
     * request sends no codes, "district" needs a city chosen, and "ward" needs both a city and a
     * district.
     */
    public void getListAddress(String type) {
        String cityCode = "";
        String districtCode = "";
        if (type.equals("district")) {
            cityCode = registerRequest.address.city.id;
        } else if (type.equals("ward")) {
            cityCode = registerRequest.address.city.id;
            districtCode = registerRequest.address.district.id;
        }
        apiServices.callApiGetAddress("", "", districtCode, cityCode, "", new CreditRegisterApiServices.GetAddressListener() {
            @Override
            public void onFinish(CreditRegisterApiServices.AddressListResponse response) {
                switch (type) {
                    case "city":
                        cityList = response.provinces;
                        break;
                    case "district":
                        districtList = response.districts;
                        break;
                    default:
                        wardList = response.wards;
                        break;
                }
            }

            // On error the previous list stays in place.
            @Override
            public void onError(VolleyError error) {
            }
        });
    }

    private void openThirdStep() {
        // The street line is stored only here, at Next, as the field holds it.
        registerRequest.address.setAddressDetail(binding.edtAddressDetail.getText().toString());
        Intent intent = new Intent(this, DebitRegisterThirdActivity.class);
        intent.putExtra("DEBIT_REGISTER_REQUEST", registerRequest);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgActionBarBack) {
            onBackPressed();
        }
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.choose_card);
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
    }
}
