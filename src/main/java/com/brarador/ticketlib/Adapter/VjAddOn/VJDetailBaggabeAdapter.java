/*
 * Lists a passenger's purchased extras, such as baggage, meals, seats and priority check-in, with
 * one row per VJAncillarySeat. onBindViewHolder first branches on the journey type: 1 uses the
 * chieu_di / depart string resources and 2 uses the chieu_ve / return ones. Within each branch,
 * the bag-type string is turned into an index from 0 to 4, and that index picks the row label, the
 * name text, the visibility of the priority icon, and which amount is shown. For seats, a second
 * string-to-index step builds the seat name from the seat key. Every amount is formatted through
 * Utils.formatCurrency and handed with Constant.CCY to StringHelpers.appendToView for the value
 * view.
 */
package com.brarador.ticketlib.Adapter.VjAddOn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Entity.VJAncillarySeat;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;
import com.telviren.idg.sdk.StringHelpers;

import java.util.ArrayList;

/**
 * Each branch explicitly sets the visibility of tvName and ivPriority. Holders are recycled, so a
 * row that earlier showed the priority icon or hid the name must be reset.
 */
public class VJDetailBaggabeAdapter extends RecyclerView.Adapter<VJDetailBaggabeAdapter.Holder> {
    private Context context;
    /**
     * Used as passed in, not copied. A null list makes getItemCount return 0, so onBindViewHolder
     * is never reached.
     */
    private ArrayList<VJAncillarySeat> listAnci;

    public VJDetailBaggabeAdapter(Context context, ArrayList<VJAncillarySeat> listAnci) {
        this.context = context;
        this.listAnci = listAnci;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The position is below getItemCount, so get does not go out of range.
        VJAncillarySeat mAnci = listAnci.get(position);
        // A null entry skips all binding, so the holder keeps its previous contents.
        if(mAnci != null) {
            // loại dịch vụ theo chiều
            switch (mAnci.getTypeOfJourney()) {
                // Journey type 1 fills the row with the depart-side resources.
                case 1:
                    // A null or empty bag type leaves the row unbound, because bagType.hashCode()
                    // below must not run on null.
                    if(!Utils_String.isNullOrEmpty(mAnci.getBagType())) {
                        String bagType = mAnci.getBagType();
                        int bagIndex;
                        // The hash narrows the string to one candidate. The equals check then
                        // confirms it against the value returned by the helper. A different string
                        // that shares a hash still ends with index -1.
                        switch (bagType.hashCode()) {
                            case -1415181330:
                                bagIndex = bagType.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 0 : -1;
                                break;
                            case -382834268:
                                bagIndex = bagType.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 4 : -1;
                                break;
                            case 65512:
                                bagIndex = bagType.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 1 : -1;
                                break;
                            case 2362307:
                                bagIndex = bagType.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 2 : -1;
                                break;
                            case 2541061:
                                bagIndex = bagType.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 3 : -1;
                                break;
                            // An unrecognised bag type gives -1. The next switch has no case for
                            // -1, so the label, name and value are left untouched.
                            default:
                                bagIndex = -1;
                                break;
                        }
                        // Indexes 0 and 1 share the baggage branch, so both bag-type values show
                        // the same label and layout.
                        switch (bagIndex) {
                            case 0:
                            case 1:
                                holder.tvLabel.setText(context.getString(R.string.vmb20_label_hanhly_chieudi));
                                // The priority icon is hidden here because the holder may come
                                // from a row that took index 4 and showed it.
                                holder.ivPriority.setVisibility(View.GONE);
                                holder.tvName.setText(mAnci.getDescription());
                                holder.tvName.setVisibility(View.VISIBLE);
                                // The price is converted to a String and passed through
                                // Utils.formatCurrency. Constant.SPACE is appended, and the
                                // builder is passed with Constant.CCY to
                                // StringHelpers.appendToView targeting tvValue.
                                StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(String.valueOf(mAnci.getPrice()))).append(Constant.SPACE), Constant.CCY, holder.tvValue);
                                break;
                            case 2:
                                holder.ivPriority.setVisibility(View.GONE);
                                // Index 2 is the meal row. It uses the same description and price
                                // layout as baggage, with the vmb20_label_suat_an_chieu_di label.
                                holder.tvLabel.setText(context.getString(R.string.vmb20_label_suat_an_chieu_di));
                                holder.tvName.setText(mAnci.getDescription());
                                holder.tvName.setVisibility(View.VISIBLE);
                                StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(String.valueOf(mAnci.getPrice()))).append(Constant.SPACE), Constant.CCY, holder.tvValue);
                                break;
                            case 3:
                                holder.ivPriority.setVisibility(View.GONE);
                                // Index 3 is the seat row. The seat name below is chosen in three
                                // steps, tried in order.
                                holder.tvLabel.setText(context.getString(R.string.vmb20_cho_ngoi_chieu_di));
                                // tên ghế
                                if(mAnci.getRowIdentifier() > 0 && !Utils_String.isNullOrEmpty(mAnci.getSeatIdentifier())) {
                                    // The preferred form applies when the row is positive and the
                                    // seat identifier is non-empty. The number and letter are
                                    // concatenated, so row 12 with identifier "A" gives "12A",
                                    // which is formatted into vmb20_seat_number.
                                    holder.tvName.setText(String.format(context.getString(R.string.vmb20_seat_number), mAnci.getRowIdentifier() + mAnci.getSeatIdentifier()));
                                } else if (!Utils_String.isNullOrEmpty(mAnci.getSeatKey())) {
                                    // seatKey starts empty, so a seat key matching none of the
                                    // known values sets tvName to an empty string instead of
                                    // leaving stale text.
                                    String seatKey = "";
                                    String key = mAnci.getSeatKey();
                                    int seatIndex;
                                    // This uses the same hash-then-equals matching as the bag
                                    // type. Only an exact string match produces an index from 0 to
                                    // 4.
                                    switch (key.hashCode()) {
                                        case -1986416409:
                                            seatIndex = key.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 0 : -1;
                                            break;
                                        case 290953887:
                                            seatIndex = key.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 1 : -1;
                                            break;
                                        case 318226812:
                                            seatIndex = key.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 2 : -1;
                                            break;
                                        case 893080364:
                                            seatIndex = key.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 3 : -1;
                                            break;
                                        case 1811244820:
                                            seatIndex = key.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 4 : -1;
                                            break;
                                        default:
                                            seatIndex = -1;
                                            break;
                                    }
                                    switch (seatIndex) {
                                        case 0:
                                            // The seat text is the seat code, then the helper's
                                            // returned value, then the label for the seat
                                            // category.
                                            seatKey = mAnci.getSeatCode() + VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("") + context.getString(R.string.vmb20_ghe_thuong);
                                            break;
                                        case 1:
                                            seatKey = mAnci.getSeatCode() + VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("") + context.getString(R.string.vmb20_ghe_phia_truoc);
                                            break;
                                        case 2:
                                            seatKey = mAnci.getSeatCode() + VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("") + context.getString(R.string.vmb20_ghe_dac_biet);
                                            break;
                                        case 3:
                                        // Indexes 3 and 4 are two seat-key values that both map to
                                        // the vmb20_ghr_thoat_hiem label.
                                        case 4:
                                            seatKey = mAnci.getSeatCode() + VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("") + context.getString(R.string.vmb20_ghr_thoat_hiem);
                                            break;
                                        default:
                                            break;
                                    }
                                    holder.tvName.setText(seatKey);
                                } else {
                                    // When there is neither a usable row and identifier nor a seat
                                    // key, the bare seat code is formatted into vmb20_seat_number.
                                    holder.tvName.setText(String.format(context.getString(R.string.vmb20_seat_number), mAnci.getSeatCode()));
                                }
                                // tvName is made visible after any of the three seat-name paths,
                                // undoing a GONE left by a recycled index-4 row.
                                holder.tvName.setVisibility(View.VISIBLE);
                                // Seat rows show getTotalAmount, while the baggage, meal and
                                // priority rows show getPrice.
                                StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(String.valueOf(mAnci.getTotalAmount()))).append(Constant.SPACE), Constant.CCY, holder.tvValue);
                                break;
                            case 4:
                                // Index 4 is priority check-in. It shows the icon in place of a
                                // name, so tvName is hidden and no description is set.
                                holder.tvLabel.setText(context.getString(R.string.vmb20_checkin_fast_depart));
                                holder.ivPriority.setVisibility(View.VISIBLE);
                                holder.tvName.setVisibility(View.GONE);
                                StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(String.valueOf(mAnci.getPrice()))).append(Constant.SPACE), Constant.CCY, holder.tvValue);
                                break;
                        }
                    }
                    break;
                // Journey type 2 mirrors type 1 with the return-side resources.
                case 2:
                    if(!Utils_String.isNullOrEmpty(mAnci.getBagType())) {
                        String bagType = mAnci.getBagType();
                        int bagIndex;
                        switch (bagType.hashCode()) {
                            case -1415181330:
                                // Compared with type 1, the two hashes mapped to indexes 0 and 1
                                // are swapped here. Both indexes reach the same baggage branch, so
                                // the displayed row is the same either way.
                                bagIndex = bagType.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 1 : -1;
                                break;
                            case -382834268:
                                bagIndex = bagType.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 4 : -1;
                                break;
                            case 65512:
                                bagIndex = bagType.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 0 : -1;
                                break;
                            case 2362307:
                                bagIndex = bagType.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 2 : -1;
                                break;
                            case 2541061:
                                bagIndex = bagType.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 3 : -1;
                                break;
                            default:
                                // As in type 1, an unmatched bag type gives -1 and no case below
                                // handles it.
                                bagIndex = -1;
                                break;
                        }
                        switch (bagIndex) {
                            case 0:
                            case 1:
                                // This is the return-side baggage label. The rest of the row is
                                // filled exactly as in the type 1 baggage branch.
                                holder.tvLabel.setText(context.getString(R.string.vmb20_label_hanhly_chieuve));
                                holder.ivPriority.setVisibility(View.GONE);
                                holder.tvName.setText(mAnci.getDescription());
                                holder.tvName.setVisibility(View.VISIBLE);
                                // The same price formatting as the other non-seat rows: getPrice,
                                // currency-formatted, then a space and Constant.CCY.
                                StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(String.valueOf(mAnci.getPrice()))).append(Constant.SPACE), Constant.CCY, holder.tvValue);
                                break;
                            case 2:
                                // The meal row for journey type 2 uses
                                // vmb20_label_suat_an_chieu_ve. The description and price are
                                // handled as for baggage.
                                holder.tvLabel.setText(context.getString(R.string.vmb20_label_suat_an_chieu_ve));
                                holder.ivPriority.setVisibility(View.GONE);
                                holder.tvName.setText(mAnci.getDescription());
                                holder.tvName.setVisibility(View.VISIBLE);
                                StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(String.valueOf(mAnci.getPrice()))).append(Constant.SPACE), Constant.CCY, holder.tvValue);
                                break;
                            case 3:
                                holder.ivPriority.setVisibility(View.GONE);
                                // The return-side seat row follows the same three-step seat-name
                                // choice as type 1.
                                holder.tvLabel.setText(context.getString(R.string.vmb20_cho_ngoi_chieu_ve));
                                // tên ghế
                                if(mAnci.getRowIdentifier() > 0 && !Utils_String.isNullOrEmpty(mAnci.getSeatIdentifier())) {
                                    // For example, row 7 with identifier "C" gives "7C" inside
                                    // vmb20_seat_number. This path requires a positive row and a
                                    // non-empty identifier.
                                    holder.tvName.setText(String.format(context.getString(R.string.vmb20_seat_number), mAnci.getRowIdentifier() + mAnci.getSeatIdentifier()));
                                } else if (!Utils_String.isNullOrEmpty(mAnci.getSeatKey())) {
                                    // This is an empty default, so a seat key outside the five
                                    // matched values clears the name text.
                                    String seatKey = "";
                                    String key = mAnci.getSeatKey();
                                    int seatIndex;
                                    switch (key.hashCode()) {
                                        case -1986416409:
                                            // Each hash case still checks equals, so an index is
                                            // set only when the key matches the helper's value
                                            // exactly.
                                            seatIndex = key.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 0 : -1;
                                            break;
                                        case 290953887:
                                            seatIndex = key.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 1 : -1;
                                            break;
                                        case 318226812:
                                            seatIndex = key.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 2 : -1;
                                            break;
                                        case 893080364:
                                            seatIndex = key.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 3 : -1;
                                            break;
                                        case 1811244820:
                                            seatIndex = key.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 4 : -1;
                                            break;
                                        default:
                                            seatIndex = -1;
                                            break;
                                    }
                                    switch (seatIndex) {
                                        case 0:
                                            // The seat code and helper value come before the
                                            // category label, in the same order as the depart
                                            // side.
                                            seatKey = mAnci.getSeatCode() + VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("") + context.getString(R.string.vmb20_ghe_thuong);
                                            break;
                                        case 1:
                                            seatKey = mAnci.getSeatCode() + VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("") + context.getString(R.string.vmb20_ghe_phia_truoc);
                                            break;
                                        case 2:
                                            seatKey = mAnci.getSeatCode() + VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("") + context.getString(R.string.vmb20_ghe_dac_biet);
                                            break;
                                        case 3:
                                        case 4:
                                            // Indexes 3 and 4 share the vmb20_ghr_thoat_hiem
                                            // label, as on the depart side.
                                            seatKey = mAnci.getSeatCode() + VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("") + context.getString(R.string.vmb20_ghr_thoat_hiem);
                                            break;
                                        default:
                                            break;
                                    }
                                    holder.tvName.setText(seatKey);
                                } else {
                                    // The fallback when there is no positive row with an
                                    // identifier and no seat key: only the seat code is formatted
                                    // into vmb20_seat_number.
                                    holder.tvName.setText(String.format(context.getString(R.string.vmb20_seat_number), mAnci.getSeatCode()));
                                }
                                holder.tvName.setVisibility(View.VISIBLE);
                                // As on the depart side, the seat row shows getTotalAmount rather
                                // than getPrice.
                                StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(String.valueOf(mAnci.getTotalAmount()))).append(Constant.SPACE), Constant.CCY, holder.tvValue);
                                break;
                            case 4:
                                // The return-side priority check-in row shows the icon, hides
                                // tvName and shows getPrice.
                                holder.tvLabel.setText(context.getString(R.string.vmb20_checkin_fast_return));
                                holder.ivPriority.setVisibility(View.VISIBLE);
                                holder.tvName.setVisibility(View.GONE);
                                StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(String.valueOf(mAnci.getPrice()))).append(Constant.SPACE), Constant.CCY, holder.tvValue);
                                break;
                        }
                    }
                    break;
                // Journey types other than 1 and 2 bind nothing, so the row keeps its recycled
                // contents.
                default:
                    break;
            }
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The last argument is false so that RecyclerView, not the inflater, attaches the row to
        // the parent. The parent is still passed so the layout params are resolved.
        View view = LayoutInflater.from(context).inflate(R.layout.vj_detail_baggage_item, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, showing zero rows.
        return listAnci == null ? 0 : listAnci.size();
    }

    /**
     * Looks up the four views once per inflated row, so repeated binds on a recycled holder do not
     * search the view tree again.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private TextView tvLabel, tvName, tvValue;
        private ImageView ivPriority;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvLabel = itemView.findViewById(R.id.tvLabel);
            tvName = itemView.findViewById(R.id.tvName);
            tvValue = itemView.findViewById(R.id.tvValue);
            ivPriority = itemView.findViewById(R.id.ivPriority);
        }
    }
}
