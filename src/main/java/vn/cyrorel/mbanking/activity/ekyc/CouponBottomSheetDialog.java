/*
 * Shows a bottom sheet listing coupon entries parsed from one string and reports the one the user
 * picks. The coupon string is split on "@" into list rows, and the index saved under
 * Preference.KEY_COUPON preselects a row. On the select button the part of the chosen entry before
 * "#" goes to the listener, and that index is saved again for the next showing.
 */
package vn.cyrorel.mbanking.activity.ekyc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.utility.Preference;

public class CouponBottomSheetDialog extends BottomSheetDialogFragment {

    private Button btnSelect;
    private String coupon;

    private ItemClickListener itemClick;
    private CouponAdapter couponAdapter;
    private RecyclerView rvLocation;
    private ImageView imgClose;
    private ArrayList<String> list;
    public static final String KEY_COUPON_EKYC = "KEY_COUPON_EKYC";

    public CouponBottomSheetDialog(String coupon, ItemClickListener itemClick) {
        this.coupon = coupon;
        this.itemClick = itemClick;

    }

    /** The system rebuilds a restored sheet with no arguments, so it has no coupons. */
    public CouponBottomSheetDialog() {
        this(null, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Entries are "@"-separated, so "A#x@B#y" gives two rows. With a saved index of 1, "B#y"
        // is preselected and confirming it reports "B".
        String[] result = coupon.split("@");
        list = new ArrayList<>(Arrays.asList(result));
        int selectedItem = Preference.getInstance(requireContext()).getInt(Preference.KEY_COUPON,-1);
        // A saved index may point past a shorter coupon list, so it falls back to -1, which means
        // nothing is preselected.
        if (selectedItem >= list.size()) {
            selectedItem = -1;
        }
        // The current choice is read back from the adapter through getSelectedItem when the select
        // button is pressed.
        couponAdapter = new CouponAdapter(requireContext(), list, selectedItem, new NoOpCouponClickListener());

        rvLocation = view.findViewById(R.id.rv_list_location);
        btnSelect = view.findViewById(R.id.btn_select);
        imgClose = view.findViewById(R.id.img_close);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        rvLocation.setLayoutManager(linearLayoutManager);
        rvLocation.setAdapter(couponAdapter);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BottomSheetDialog) getDialog()).dismiss();
            }
        });
        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BottomSheetDialog) getDialog()).dismiss();
                // With no choice (-1) the sheet only closes: the listener is not called and the
                // stored index is kept.
                if(couponAdapter.getSelectedItem()!=-1) {
                    // Only the text before the first "#" is passed on. An entry without "#" is
                    // passed whole.
                    itemClick.onItemClick(list.get(couponAdapter.getSelectedItem()).split("#")[0]);
                    // The position is stored rather than the coupon text, so it preselects the
                    // same row only while the list keeps its order.
                    Preference.getInstance(requireContext()).setInt(Preference.KEY_COUPON, couponAdapter.getSelectedItem());

                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored sheet has lost its coupons and listener, so it is not shown again.
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottomsheet_coupon, null);
    }

    public interface ItemClickListener {
        void onItemClick(String item);
    }
}
