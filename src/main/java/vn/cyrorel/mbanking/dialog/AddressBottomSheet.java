/*
 * Shows a bottom sheet that lists addresses of one level (city, district or ward), filters them as
 * the user types, and passes a tapped address to the caller's listener before closing. The caller
 * builds it with a context and listener, then calls setData with the level and the full list. The
 * title is picked from typeAdress only when the view is created, so setData must come before the
 * sheet is shown for the title to match. The adapter is built once. setData and each search
 * replace what it shows, while addressList keeps the full list that searches run against. The
 * sheet opens fully expanded with a fixed top offset.
 */
package vn.cyrorel.mbanking.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterUtils;
import vn.cyrorel.mbanking.adapter.creditregister.CreditAddressAdapter;
import vn.cyrorel.mbanking.model.CreditRegisterAddressInfo;

public class AddressBottomSheet extends BottomSheetDialogFragment {

    public static final String TAG = "AddressBottomSheet";
    /**
     * Holds what the list shows, which after a search is only the subset of addressList that
     * matched.
     */
    private CreditAddressAdapter adapter;
    public TextView titleView;
    public RecyclerView recyclerView;
    public ImageView closeButton;
    public final Context context;
    /**
     * Full, unfiltered list from the last setData. It starts empty, so a search before setData
     * shows nothing.
     */
    public ArrayList<CreditRegisterAddressInfo> addressList;
    public EditText searchEditText;
    /**
     * Only "city", "district" and "ward" set a title in onViewCreated. Any other value leaves the
     * layout's own title text.
     */
    public String typeAdress = "city";

    public interface ItemClickListener {
        void onItemClick(String item);
    }

    // A tap on an address: the caller's listener gets it, then the sheet closes
    public static void onItemPressed(AddressBottomSheet sheet, CreditAddressAdapter.OnClickCreditAddressListener listener, CreditRegisterAddressInfo info) {
        listener.onPressItem(info);
        sheet.dismiss();
    }

    public AddressBottomSheet(Context context, CreditAddressAdapter.OnClickCreditAddressListener listener) {
        this.context = context;
        addressList = new ArrayList<>();
        // The adapter starts with its own empty list, so nothing shows until setData. Its tap
        // callback forwards the address and then closes the sheet.
        adapter = new CreditAddressAdapter(new ArrayList<>(), context, info -> {
            listener.onPressItem(info);
            dismiss();
        });

    }

    /** The system rebuilds a restored sheet with no arguments, so it has no context or listener. */
    public AddressBottomSheet() {
        this(null, null);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // A restored sheet has lost its addresses and listener, so it is not shown again.
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_address, container, false);
        recyclerView = view.findViewById(R.id.rvAddress);
        closeButton = view.findViewById(R.id.imgClose);
        titleView = view.findViewById(R.id.txtAddressTitle);
        searchEditText = view.findViewById(R.id.edtSearchText);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The box is cleared before the watcher is added below, so this does not start a filter
        // pass.
        searchEditText.setText("");
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        closeButton.setOnClickListener(v -> onCloseClicked(v));
        switch (typeAdress) {
            case "city":
                titleView.setText(context.getResources().getString(R.string.choose_cities));
                break;
            case "district":
                titleView.setText(context.getResources().getString(R.string.choose_districts));
                break;
            case "ward":
                titleView.setText(context.getResources().getString(R.string.choose_wards));
                break;
        }

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filter addresses by the query, ignoring accents and case
                String query = editable.toString();
                ArrayList<CreditRegisterAddressInfo> filterList = new ArrayList<>();
                for (int i = 0; i < addressList.size(); i++) {
                    // Both sides are lowercased and trimmed, so a query "  noi " becomes "noi" and
                    // matches a name "Ha Noi". An empty query is contained in every name and
                    // brings back the full list.
                    String address=CreditRegisterUtils.deAccent(addressList.get(i).name).toLowerCase().trim();
                    if (address.contains(CreditRegisterUtils.deAccent(query.toLowerCase().trim()))) {
                        filterList.add(addressList.get(i));
                    }
                }
                // The adapter gets a new list on each keystroke, and addressList itself is never
                // changed by filtering.
                adapter.setData(filterList);
            }
        });
        // The base class creates a BottomSheetDialog, so the cast holds. Turning off
        // fit-to-contents lets the expanded offset apply, so the sheet opens 300 pixels below the
        // top.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        dialog.getBehavior().setFitToContents(false);
        dialog.getBehavior().setExpandedOffset(300);
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void setData(String typeAdress, ArrayList<CreditRegisterAddressInfo> listAddress) {

        // The list is kept by reference, not copied, so later changes the caller makes to it
        // change what searches find.
        addressList = listAddress;
        adapter.setData(listAddress);
        // Set after the adapter update. It affects the title only when the view is next created.
        this.typeAdress = typeAdress;


    }


    private void onCloseClicked(View v) {
        dismiss();
    }

    /**
     * Static helper that closes the given sheet the same way its close button does.
     */
    public static void onCloseClicked(AddressBottomSheet sheet, View v) {
        sheet.onCloseClicked(v);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
    }
}
