/*
 * Shipping address form opened either to edit a saved address, passed as JSON under data, or to
 * add one for a QR payment result passed as JSON under QR_RESPONSE; with neither extra it finishes
 * at once. A background thread parses the region list from a raw resource into the volatile
 * regions field, from which the city and district pickers build their lists on the UI thread.
 * Submitting validates the fields, writes the address at the front of a JSON history in storage,
 * and either returns RESULT_OK for an edit or returns the QR response with the address attached.
 */
package com.brarador.qr;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class UpdateAddressQRActivity extends CommonActivity implements PickListener {

    /**
     * When this extra is true the main wrapper keeps the visibility the layout gives it; when
     * false or missing in the QR flow it is made visible.
     */
    public static final String DECIDE_DIRECT_KEY = "DECIDE_DIRECT";


    EditText personName;
    QRGTextView city, district;
    EditText address;
    EditText phone;
    EditText email;
    Button submitButton2;
    protected View wrapMain;

    /**
     * Request codes passed to the picker and received back in onOptionSelected to tell city picks
     * from district picks.
     */
    private final int CITY_REQUEST = 1;
    private final int DISTRICT_REQUEST = 2;
    private String cityId;
    private String districtId;

    /**
     * Null until the background parse finishes, or for good if it fails; showSelector checks it
     * before any picker opens.
     */
    volatile List<RegionEntity> regions;
    /**
     * cities is built once and reused; districts is dropped whenever a different city is chosen so
     * it is rebuilt for that city.
     */
    List<SearchItem> cities, districts;

    private SearchDialog picker;
    private boolean isUpdate = false;

    AddressQRShippingEntity shippingAddress;
    Bundle extras;

    /**
     * Reads the history list from the address_qr key, or starts an empty list. In update mode the
     * entry with the same id is removed first, so the edited address moves to the front instead of
     * appearing twice. Only the ten newest are kept: with ten saved and one added, the list holds
     * 11 and subList keeps indexes 0 to 9, dropping the oldest.
     */
    private void saveAddressHistory(AddressQRShippingEntity shipingAddress) {
        List<AddressQRShippingEntity> shippingEntities;
        String history = AppPreferences.getInstance().getStorage(this).getString("address_qr");
        if (TextUtils.isEmpty(history)) {
            shippingEntities = new ArrayList<>();
        } else {
            shippingEntities = AppPreferences.getInstance().getGson().fromJson(history, new TypeToken<List<AddressQRShippingEntity>>() {
            }.getType());
        }

        if (isUpdate) {
            for (AddressQRShippingEntity au : shippingEntities) {
                if (au.getId() == shipingAddress.getId()) {
                    shippingEntities.remove(au);
                    break;
                }
            }
        }

        shippingEntities.add(0, shipingAddress);

        if (shippingEntities.size() > 10) {
            shippingEntities = shippingEntities.subList(0, 10);
        }
        AppPreferences.getInstance().getStorage(this).putString("address_qr", AppPreferences.getInstance().getGson().toJson(shippingEntities));
    }

    private void bindViews() {
        personName = (EditText) findViewById(R.id.person_name);
        city = (QRGTextView) findViewById(R.id.city);
        district = (QRGTextView) findViewById(R.id.district);
        address = (EditText) findViewById(R.id.address);
        phone = (EditText) findViewById(R.id.phone);
        email = (EditText) findViewById(R.id.email);
        submitButton2 = (Button) findViewById(R.id.btn_submit);

        personName.addTextChangedListener(new LengthLimitWatcher(personName, 100, 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        locked = true;
        setContentView(R.layout.activity_add_new_address);
        bindViews();
        wrapMain = findViewById(R.id.wrap_main);
        ((TextView) findViewById(R.id.title_page)).setText(R.string.address_ship_to);

        extras = getIntent().getExtras();

        // The data extra takes precedence, so if both extras are present the form opens in update
        // mode.
        if (extras != null && extras.containsKey("data")) {
            isUpdate = true;
            shippingAddress = AppPreferences.getInstance().getGson().fromJson(extras.getString("data"), AddressQRShippingEntity.class);
            submitButton2.setText(R.string.update);
            fillForm(shippingAddress);
        } else if (extras != null && extras.containsKey("QR_RESPONSE")) {

            if (!extras.getBoolean(DECIDE_DIRECT_KEY, false))
                wrapMain.setVisibility(View.VISIBLE);

        } else {
            // Returning here skips the listeners and the region load, since the activity is
            // closing.
            finish();
            return;
        }

        city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCityClick();
            }
        });
        district.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDistrictClick();
            }
        });

        // Region parsing reads and decodes a raw file, so it runs off the UI thread; until it
        // ends, the city and district clicks do nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadAddresses(UpdateAddressQRActivity.this);
            }
        }).start();

    }

    /**
     * Copies the saved ids along with their display names, so a submit without new picks keeps the
     * stored city and district.
     */
    private void fillForm(AddressQRShippingEntity shippingEntity) {
        address.setText(shippingEntity.getAddress());
        phone.setText(shippingEntity.getPhone());
        email.setText(shippingEntity.getEmail());

        district.setText(shippingEntity.getDistrictName());
        districtId = shippingEntity.getDistrictId();

        city.setText(shippingEntity.getCityName());
        cityId = shippingEntity.getCityId();

        personName.setText(shippingEntity.getPersonName());
    }

    private void showSelector(int requestCode) {
        // The region file is still being parsed, so there is nothing to pick from yet.
        if (regions == null) {
            return;
        }
        if (picker == null) {
            picker = new SearchDialog(this);
        }

        if (requestCode == CITY_REQUEST) {
            buildCityList();
            picker.showItemsAt(getString(R.string.select_city), cities, this, CITY_REQUEST);
        } else if (requestCode == DISTRICT_REQUEST) {
            // Picking a district needs a chosen city, so without one the city picker opens instead
            // and an error is shown.
            if (TextUtils.isEmpty(cityId)) {
                showSelector(CITY_REQUEST);
                getDialog().getAlert().showError(R.string.error_qr_city_not_selected);
            } else {
                buildDistrictList();
                picker.showItemsAt(getString(R.string.select_district), districts, this, DISTRICT_REQUEST);
            }
        }
    }

    /**
     * Joins the lines of the UTF-8 raw resource without separators and parses the result as a JSON
     * array of RegionEntity. Any failure is printed and leaves regions null, which keeps the
     * pickers closed.
     */
    private void loadRegionData() {
        try {
            BufferedReader is = new BufferedReader(new InputStreamReader(getResources().
                    openRawResource(R.raw.address), "UTF-8"));
            StringBuilder total = new StringBuilder();
            for (String line; (line = is.readLine()) != null; ) {
                total.append(line);
            }
            is.close();
            regions = AppPreferences.getInstance().getGson().fromJson(total.toString(), new TypeToken<ArrayList<RegionEntity>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Linear scan over cities, used to skip repeated province ids; cities must already exist.
     */
    public boolean containsCity(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        for (SearchItem c : cities) {
            if (code.equals(c.getId())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Each region row carries its province, so cities keep only the first row per province id: two
     * rows with province id P give one item. The list is cached after the first build.
     */
    private void buildCityList() {
        if (cities == null) {
            cities = new ArrayList<SearchItem>();
            for (RegionEntity reg : regions) {
                if (!containsCity(reg.getProvinceId()))
                    cities.add(new SearchItem(reg.getProvinceId(), reg.getProvince()));
            }
        }
    }

    /**
     * Collects every region whose province id equals cityId, using the region's own id and
     * district name; cityId must be non-empty, which showSelector checks first.
     */
    private void buildDistrictList() {
        if (districts == null) {
            districts = new ArrayList<SearchItem>();
            for (RegionEntity reg : regions) {
                if (cityId.equals(reg.getProvinceId())) {
                    districts.add(new SearchItem(reg.getId(), reg.getDistrict()));
                }
            }
        }
    }

    /**
     * Choosing the current city again changes nothing; a different city resets the district id,
     * text and cached list, since districts belong to one city.
     */
    @Override
    public void onOptionSelected(Object item, int code) {
        SearchItem i = (SearchItem) item;
        if (code == CITY_REQUEST) {
            if (TextUtils.isEmpty(cityId) || !cityId.equals(i.getId())) {
                cityId = i.getId();
                city.setText(i.getName());
                districtId = null;
                district.setText(null);
                districts = null;
            }
        } else if (code == DISTRICT_REQUEST) {
            district.setText(i.getName());
            districtId = i.getId();
        }
    }

    public void onCityClick() {
        showSelector(CITY_REQUEST);
    }

    public void onDistrictClick() {
        showSelector(DISTRICT_REQUEST);
    }

    /**
     * Fields are checked in the order name, phone, city, district, address, email, and the first
     * failure shows its error and stops. The phone must be exactly 10 characters starting with 0,
     * so 0912345678 passes and 912345678 fails; email is optional but must match the platform
     * email pattern when given.
     */
    @Override
    public void onSubmit() {
        String name = personName.getText().toString();
        String add = address.getText().toString();
        String p = phone.getText().toString();
        String em = email.getText().toString();

        if (TextUtils.isEmpty(name)) {
            getDialog().getAlert().showError(R.string.error_empty_person_name);
            return;
        }

        if (TextUtils.isEmpty(p)) {
            getDialog().getAlert().showError(R.string.error_empty_phone);
            return;
        } else if (!p.startsWith("0") || p.length() != 10) {
            getDialog().getAlert().showError(R.string.error_phone_is_invalidate_qr);
            return;
        }

        if (TextUtils.isEmpty(cityId)) {
            getDialog().getAlert().showError(R.string.error_empty_city);
            return;
        }

        if (TextUtils.isEmpty(districtId)) {
            getDialog().getAlert().showError(R.string.error_empty_district);
            return;
        }

        if (TextUtils.isEmpty(add)) {
            getDialog().getAlert().showError(R.string.error_empty_address);
            return;
        }

        if (!TextUtils.isEmpty(em) && !Patterns.EMAIL_ADDRESS.matcher(em).matches()) {
            getDialog().getAlert().showError(R.string.error_qr_email_is_invalid);
            return;
        }

        // A new address gets System.nanoTime as its id, which saveAddressHistory and the
        // last_address entry use to identify it.
        if (shippingAddress == null) {
            shippingAddress = new AddressQRShippingEntity();
            shippingAddress.setId(System.nanoTime());
        }

        shippingAddress.setPersonName(name);
        shippingAddress.setCityId(cityId);
        shippingAddress.setCityName(city.getText().toString());

        shippingAddress.setDistrictId(districtId);
        shippingAddress.setDistrictName(district.getText().toString());

        shippingAddress.setAddress(add);
        shippingAddress.setPhone(p);
        shippingAddress.setEmail(em);

        saveAddressHistory(shippingAddress);
        // The id is stored with a leading #, so id 42 is saved as #42.
        getQrPresenter().putString("last_address", "#" + String.valueOf(shippingAddress.getId()));

        if (isUpdate) {
            this.setResult(RESULT_OK);
            finish();
        } else {
            // In the add flow the QR_RESPONSE extra is parsed and handed back with the address
            // attached.
            VnpayQRReturnEntity returnEntity = AppPreferences.getInstance().getGson().fromJson(extras.getString("QR_RESPONSE"), VnpayQRReturnEntity.class);
            returnEntity.setAddress(shippingAddress);
            returnResult(returnEntity);
        }
    }

    public static void loadAddresses(UpdateAddressQRActivity addressQRActivity) {
        addressQRActivity.loadRegionData();
    }
}
