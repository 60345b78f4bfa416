/*
 * Shows a bottom sheet that loads bank branches from a remote endpoint by keyword, lists them in a
 * RecyclerView through LocationAdapter, and hands the chosen Branch back through
 * ItemClickListener. The first search uses the keyword given to the constructor. After that,
 * non-empty edits in the search field are debounced with a Timer, and the latest text is searched
 * again on the UI thread. callList posts the keyword with the JWT token and refills the shared
 * list, filtered by branch code when isNeu or isPtit is set. The picked row index is saved in
 * Preference under KEY_LOCATION and passed to the adapter the next time the sheet is built.
 */
package vn.cyrorel.mbanking.activity.ekyc;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.interfaces.IOnItemClick;
import vn.cyrorel.mbanking.model.ekyc.Branch;
import vn.cyrorel.mbanking.model.ekyc.ResponseListPlace;
import vn.cyrorel.mbanking.utility.Preference;

public class LocationBottomSheetDialog extends BottomSheetDialogFragment {

    private LocationAdapter locationAdapter;
    /**
     * The adapter is given this same instance, so clearing or adding here followed by
     * notifyDataSetChanged is how the rows are updated.
     */
    private ArrayList<Branch> list;
    /**
     * Keyword for the first search, sent by callList from onViewCreated before the user types
     * anything.
     */
    private final String location;
    private final ItemClickListener itemClick;
    private Button btnSelect;
    private ProgressBar progressBar;
    private EditText edtSearchPlace;
    /**
     * Quiet period after the last keystroke before a search is sent. For example, typing "ha" and
     * then "han" within one second sends a single request, for "han".
     */
    private final long DELAY = 1000; // in ms
    /**
     * Replaced on every edit because a cancelled java.util.Timer cannot schedule new tasks.
     */
    private Timer timer = new Timer();
    private ImageView imgClose;
    private RecyclerView rvLocation;
    private final String jwtToken;
    /**
     * isNeu is checked first in onSuccess, so when both flags are true only the NEU branch codes
     * are kept.
     */
    private final boolean isNeu, isPtit;

    public interface ItemClickListener {
        void onItemClick(Branch location);
    }

    public LocationBottomSheetDialog(String location, String jwtToken,
                                     boolean isNeu, boolean isPtit, ItemClickListener itemClick) {
        this.location = location;
        this.jwtToken = jwtToken;
        this.itemClick = itemClick;
        this.isNeu = isNeu;
        this.isPtit = isPtit;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run here, before the dialog is created, for the theme to apply to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View v = inflater.inflate(R.layout.dialog_location_ekyc, null);

        getDialog().setTitle("Chọn đơn vị quản lý");
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list = new ArrayList<>();

        // -1 means no index has been saved yet.
        int selectedLocation = Preference.getInstance(requireContext()).getInt(Preference.KEY_LOCATION, -1);

        // Both item callbacks do nothing. The chosen row is read later through getSelectedItem
        // when Select is pressed.
        locationAdapter = new LocationAdapter(requireContext(), list, selectedLocation, new IOnItemClick() {
            @Override
            public void onClickItem(int pos, int type) {

            }

            @Override
            public void onClickToolTip(int pos, int type) {

            }
        });

        rvLocation = view.findViewById(R.id.rv_list_location);
        btnSelect = view.findViewById(R.id.btn_select);
        progressBar = view.findViewById(R.id.progressBar);
        edtSearchPlace = view.findViewById(R.id.edt_search_place);
        imgClose = view.findViewById(R.id.img_close);

        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(requireContext());
        rvLocation.setLayoutManager(mLayoutManager1);
        rvLocation.setAdapter(locationAdapter);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
                // The saved index is a position in the current list, so it can be out of range
                // after a search or filter shrinks the list. For example, with a stored index of 5
                // and 3 results, nothing is returned and the preference is left unchanged.
                if (locationAdapter.getSelectedItem() != -1 && locationAdapter.getSelectedItem() < list.size()) {
                    itemClick.onItemClick(list.get(locationAdapter.getSelectedItem()));
                    Preference.getInstance(requireContext()).setInt(Preference.KEY_LOCATION, locationAdapter.getSelectedItem());
                }
            }
        });

        // Loads the list once with the constructor keyword, which also fills the sheet before any
        // typing.
        callList(location);

        edtSearchPlace.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field schedules nothing and cancels nothing, so the previous results
                // stay and any pending search still fires.
                if (!s.toString().isEmpty()) {
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    // TimerTask.run executes on the Timer's own thread, but the
                                    // adapter and views may only be touched on the main thread.
                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            list.clear();
                                            locationAdapter.notifyDataSetChanged();
                                            // Reads the field at fire time rather than the
                                            // Editable captured earlier, so the latest text is
                                            // searched.
                                            callList(edtSearchPlace.getText().toString());
                                        }
                                    });
                                }
                            },
                            DELAY
                    );
                }
            }
        });

        ((BottomSheetDialog) getDialog()).getBehavior().setFitToContents(false);
        ((BottomSheetDialog) getDialog()).getBehavior().setExpandedOffset(0);
        ((BottomSheetDialog) getDialog()).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onDestroyView() {
        // Stops a pending debounced search from running requireActivity and callList after the
        // view is gone.
        timer.cancel();
        super.onDestroyView();
    }

    /**
     * Shows the progress bar, then posts {"keyWord": placeInput} with the token. Results or an
     * error dialog arrive through the IEkyc callbacks.
     */
    private void callList(String placeInput) {
        progressBar.setVisibility(View.VISIBLE);

        Map<String, String> params = new HashMap<>();
        params.put("keyWord", placeInput);

        Networking.callApiPostWithTokenBranch(requireContext(), "https://apigw.bank.example/external_nhs_billing/v1/api/ebanking/get/getListBranch", new JSONObject(params), jwtToken, new IEkyc() {
            @Override
            public void onError(VolleyError volleyError) {
                progressBar.setVisibility(View.GONE);
                // Also clears FLAG_NOT_TOUCHABLE on the host activity's window, so that window
                // accepts touches again after a failure.
                requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                new DialogMessage(requireContext(), getResources().getString(R.string.Warning), "Xảy ra lỗi trong quá trình thực hiện", null).show();
            }

            @Override
            public void onSuccess(JSONObject response) {
                ResponseListPlace responseListPlace = new Gson().fromJson(String.valueOf(response), ResponseListPlace.class);
                progressBar.setVisibility(View.INVISIBLE);
                // Arrays.binarySearch needs sorted arrays. These codes are in ascending order, and
                // any code added must keep that order or matching branches will be missed.
                String[] branchPosProjectNEU = {"111400", "111405"};
                String[] branchPosProjectPTIT = {"131903"};
                // Results replace the list instead of adding to it, so rows cleared by the search
                // watcher are not shown twice.
                list.clear();
                if (isNeu) {
                    for (Branch b: responseListPlace.getBranch()) {
                        if (Arrays.binarySearch(branchPosProjectNEU, b.getBranchPos()) >= 0) {
                            list.add(b);
                        }
                    }
                } else if (isPtit) {
                    for (Branch b: responseListPlace.getBranch()) {
                        if (Arrays.binarySearch(branchPosProjectPTIT, b.getBranchPos()) >= 0) {
                            list.add(b);
                        }
                    }
                } else list.addAll(responseListPlace.getBranch());

                locationAdapter.notifyDataSetChanged();
            }
        });
    }

}
