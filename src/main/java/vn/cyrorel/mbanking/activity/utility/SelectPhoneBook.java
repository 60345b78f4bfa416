package vn.cyrorel.mbanking.activity.utility;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.adapter.PhoneBookAdapter;
import vn.cyrorel.mbanking.model.ContactItem;
import vn.cyrorel.mbanking.type.ActionBarMode;

/**
 * Picks a phone number from the device contacts (asking for READ_CONTACTS first). The search box
 * filters by name or number; the tapped contact is the result, as "Name" and "PhoneNo".
 */
public class SelectPhoneBook extends BaseActivity {

    /**
     * This is the code that onRequestPermissionsResult matches.
     */
    private static final int REQUEST_CONTACTS = 1;

    public ListView contactList;
    public EditText searchText;
    public List<ContactItem> allContacts = new ArrayList<>();
    public PhoneBookAdapter adapter;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectphonebook);

        contactList = (ListView) findViewById(R.id.gridView);
        adapter = new PhoneBookAdapter(this, new ArrayList<ContactItem>());
        contactList.setAdapter(adapter);
        contactList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This reads the adapter's current filtered list, not allContacts, so the position
                // matches the row that was tapped.
                ContactItem item = (ContactItem) adapter.getList().get(position);
                Intent data = new Intent();
                data.putExtra("Name", item.Name);
                data.putExtra("PhoneNo", item.PhoneNo);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });

        searchText = (EditText) findViewById(R.id.txtFindBen);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.imgClearText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher, which shows every contact again.
                searchText.setText("");
            }
        });

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            // If the permission is refused, nothing loads. The list stays empty and the search
            // finds nothing.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is interrupted, counts as a refusal.
        if (requestCode == REQUEST_CONTACTS && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        }
    }

    private void loadContacts() {
        allContacts.clear();
        // There is one row per phone number, so a contact with two numbers appears twice. Rows are
        // sorted by display name.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    ContactItem item = new ContactItem();
                    // Null names and numbers become "" so filter can call toLowerCase and contains
                    // on them.
                    item.Name = cursor.getString(0) == null ? "" : cursor.getString(0);
                    item.PhoneNo = cursor.getString(1) == null ? "" : cursor.getString(1);
                    allContacts.add(item);
                }
            } finally {
                cursor.close();
            }
        }
        // Applying the current search keeps any text typed before the load in effect.
        filter(searchText.getText().toString());
    }

    private void filter(String value) {
        // Names match without regard to case, but numbers must match exactly as stored. The key
        // "0912345" does not match "0912 345 678".
        String key = value.trim().toLowerCase(Locale.ROOT);
        // filter builds a new list each time and never changes allContacts.
        List<ContactItem> shown = new ArrayList<>();
        for (ContactItem item : allContacts) {
            if (key.isEmpty() || item.Name.toLowerCase(Locale.ROOT).contains(key) || item.PhoneNo.contains(key)) {
                shown.add(item);
            }
        }
        adapter.setList(shown);
        adapter.notifyDataSetChanged();
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.mobiletopup_titleActionBar);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
    }
}
