/*
 * Shows a list of Passenger rows in a RecyclerView, choosing each row's layout from the
 * passenger's template value: a header, an info row with a nested seat list, or a check-in row
 * with a check-ticket button. The constructor numbers the non-header passengers in list order, and
 * those numbers appear in the row titles. The adapter-wide type switches info rows between a
 * status display (1) and a selection mode (0), where tapping an eligible row reports the passenger
 * to the choose listener. Callers then read the selection back through getListSelected or
 * validate, which both rely on Passenger.getChecked. The check-ticket button reports to a second
 * listener set with setOnCheckTicketCodeListener.
 */
package com.brarador.ticketlib.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Entity.Passenger;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Utils;

import java.util.ArrayList;

public class VNAPassengerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These view-type constants are compared directly with Passenger.getTemplate(), because
     * getItemViewType returns the template unchanged.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_ITEM_CHEKIN = 1;
    private static final int TYPE_HEADER = 2;
    private ArrayList<Passenger> listData;
    Context context;
    /**
     * Holds the row view inflated most recently; onBindViewHolder takes the context for the nested
     * seat adapter from it.
     */
    private View tripView;
    private onChooseItemListener onChooseItemListener;
    /**
     * Display mode for info rows: 1 shows the status text and hides the check icon, 0 enables
     * selection, and any other value leaves both views as they are.
     */
    private int type;
    /**
     * Running counter for passenger numbering; the constructor advances it and nothing resets it.
     */
    private int index = 0;

    /**
     * The adapter keeps this list by reference and writes an index into each Passenger. For
     * example, templates [2, 0, 0, 2, 1] give indexes 1, 2 and 3 to the three non-headers, so
     * numbering runs on across headers instead of restarting.
     */
    public VNAPassengerAdapter(Context context, int type, ArrayList<Passenger> list, onChooseItemListener listener) {
        this.listData = list;
        this.context = context;
        this.onChooseItemListener = listener;
        this.type = type;
        for (Passenger p : list) {
            if (p.getTemplate() != TYPE_HEADER) {
                p.setIndex(++index);
            }
        }
    }

    /**
     * Builds a new list on each call with the checked passengers in display order, skipping null
     * entries.
     */
    public ArrayList<Passenger> getListSelected() {
        ArrayList<Passenger> result = new ArrayList<>();
        for (Passenger p : listData) {
            if (p != null && p.getChecked()) {
                result.add(p);
            }
        }
        return result;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater inflate = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_ITEM: {
                tripView = inflate.inflate(R.layout.vna_item_info_passenger, parent, false);
                return new ViewHolder(tripView);
            }
            case TYPE_ITEM_CHEKIN: {
                tripView = inflate.inflate(R.layout.vna_item_checkin_passenger, parent, false);
                return new VNAPassengerAdapter.CheckinViewHolder(tripView);
            }
            case TYPE_HEADER: {
                tripView = inflate.inflate(R.layout.vna_header_info_passenger, parent, false);
                return new HeaderViewHolder(tripView);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry in the list gets no binding, so the recycled views keep whatever they
        // showed before.
        final Passenger entity = listData.get(position);
        switch (getItemViewType(position)) {
            case TYPE_ITEM: {
                ViewHolder holderProducts = (ViewHolder) holder;
                if (entity != null) {
                    // The title label is picked by comparing the passenger type against two
                    // constant values; any type that matches neither gets the third label. In
                    // every case the passenger index is formatted into the string.
                    if (entity.getType().equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder.decode(""))) {
                        String customerCount1 = String.format(context.getString(R.string.FFP_TRA_lbl_customer_adult_1), String.valueOf(entity.getIndex()));
                        holderProducts.tvTitle.setText(customerCount1);
                    } else if (entity.getType().equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder.decode(""))) {
                        String customerCount1 = String.format(context.getString(R.string.FFP_TRA_lbl_customer_child_1), String.valueOf(entity.getIndex()));
                        holderProducts.tvTitle.setText(customerCount1);
                    }
                    else {
                        String customerCount1 = String.format(context.getString(R.string.FFP_TRA_lbl_customer_infant_1), String.valueOf(entity.getIndex()));
                        holderProducts.tvTitle.setText(customerCount1);
                    }

                    switch (type) {
                        case 1: {
                            holderProducts.ivCheck.setVisibility(View.GONE);
                            holderProducts.tvStatus.setVisibility(View.VISIBLE);
                            break;
                        }
                        case 0: {
                            // The tick icon mirrors the passenger's checked flag and takes its
                            // tint from a theme attribute; the adapter never changes the flag
                            // itself.
                            if (entity.getChecked()) {
                                holderProducts.ivCheck.setImageResource(R.drawable.ic_tick_2);
                                holderProducts.ivCheck.setColorFilter(Utils.getColorByTheme(context, R.attr.vmb20_color_default_app));
                            } else
                                holderProducts.ivCheck.setImageResource(R.drawable.ic_untick);

                            // Only passengers whose check-in status equals one of four constant
                            // values can be selected. For all others the icon is hidden and the
                            // click listener is cleared, so a recycled row cannot keep a listener
                            // from an earlier passenger.
                            if (VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder.decode("").equals(entity.getCheckinStatus())
                                    || VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder.decode("").equals(entity.getCheckinStatus())
                                    || VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder.decode("").equals(entity.getCheckinStatus())
                                    || VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder.decode("").equals(entity.getCheckinStatus())) {
                                holderProducts.ivCheck.setVisibility(View.VISIBLE);
                                holderProducts.llParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The listener is expected to change the checked state and
                                        // refresh the list; tapping a row does nothing else here.
                                        if (onChooseItemListener != null)
                                            onChooseItemListener.ChooseItem(entity);
                                    }
                                });
                            } else {
                                holderProducts.ivCheck.setVisibility(View.GONE);
                                holderProducts.llParent.setOnClickListener(null);
                            }
                            break;
                        }
                    }
                    holderProducts.tvName.setText(entity.getFullName());

                    // Runs after the mode switch, so in mode 1 the status text shown above is
                    // hidden again whenever the passenger has seat data.
                    if (entity.getListData() != null && entity.getListData().size() > 0) {
                        holderProducts.tvStatus.setVisibility(View.GONE);
                    }
                    // A new seat adapter is created on each bind; the layout manager for the
                    // nested list was already set in the ViewHolder.
                    SeatDataAdapter adapterSeatAdapter = new SeatDataAdapter(tripView.getContext(), entity.getListData());
                    holderProducts.recycler_view.setAdapter(adapterSeatAdapter);
                }
                break;
            }

            case TYPE_ITEM_CHEKIN: {
                VNAPassengerAdapter.CheckinViewHolder holderProducts = (VNAPassengerAdapter.CheckinViewHolder) holder;
                if (entity != null) {
                    if (entity.getType().equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder.decode(""))) {
                        String customerCount1 = String.format(context.getString(R.string.FFP_TRA_lbl_customer_adult_1), String.valueOf(entity.getIndex()));
                        holderProducts.tvTitle.setText(customerCount1);
                    } else if (entity.getType().equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder.decode(""))) {
                        String customerCount1 = String.format(context.getString(R.string.FFP_TRA_lbl_customer_child_1), String.valueOf(entity.getIndex()));
                        holderProducts.tvTitle.setText(customerCount1);
                    }
                    else {
                        String customerCount1 = String.format(context.getString(R.string.FFP_TRA_lbl_customer_infant_1), String.valueOf(entity.getIndex()));
                        holderProducts.tvTitle.setText(customerCount1);
                    }
                    holderProducts.tvName.setText(entity.getFullName());
                    holderProducts.tvCheckTicket.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The field is read when the button is clicked, not when the row is
                            // bound, so a listener set after binding still takes effect.
                            if (onCheckTicketCodeListener != null) {
                                onCheckTicketCodeListener.ChooseItem(entity);
                            }

                        }
                    });
                }
                break;
            }

            // Header rows get no data, and their title keeps whatever the layout provides.
            case TYPE_HEADER: {

                break;
            }
        }
    }

    /**
     * Returns true as soon as one passenger is checked, and false for a null or empty list or when
     * none is checked.
     */
    public boolean validate() {
        if (listData == null) {
            return false;
        }
        for (Passenger p : listData) {
            if (p.getChecked()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return listData != null ? listData.size() : 0;
    }

    /**
     * Holder for check-in rows: title, name and the check-ticket button.
     */
    public class CheckinViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle, tvName,tvCheckTicket;
        public CheckinViewHolder(View view) {
            super(view);
            tvCheckTicket = view.findViewById(R.id.tvCheckTicket);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvName = view.findViewById(R.id.tvName);
        }

    }

    /**
     * Holder for info rows; the status text starts hidden, and the nested list gets its layout
     * manager once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle, tvName, tvStatus;
        public AppCompatImageView ivCheck;
        private LinearLayout llParent;
        private RecyclerView recycler_view;

        public ViewHolder(View view) {
            super(view);
            ivCheck = view.findViewById(R.id.ivCheck);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvName = view.findViewById(R.id.tvName);
            tvStatus = view.findViewById(R.id.tvStatus);
            tvStatus.setVisibility(View.GONE);

            llParent = view.findViewById(R.id.llParent);
            recycler_view = view.findViewById(R.id.recycler_view);
            recycler_view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle;

        public HeaderViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each passenger's template must be 0, 1 or 2 to match a layout in onCreateViewHolder.
        return listData.get(position).getTemplate();
    }

    /**
     * Used by both the row-choice callback and the check-ticket callback.
     */
    public interface onChooseItemListener {
        public void ChooseItem(Passenger entity);
    }
    /**
     * Optional; when it is null, clicks on the check-ticket button do nothing.
     */
    private onChooseItemListener onCheckTicketCodeListener;

    public void setOnCheckTicketCodeListener(onChooseItemListener onCheckTicketCodeListener) {
        this.onCheckTicketCodeListener = onCheckTicketCodeListener;
    }

}
