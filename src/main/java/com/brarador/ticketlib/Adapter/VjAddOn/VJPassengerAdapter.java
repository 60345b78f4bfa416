/*
 * Backs a RecyclerView of VJPassenger rows whose layout and behaviour depend on each passenger's
 * own view type: a selectable name row (types 0 and 3), an editable new-name row (1) or an
 * old-versus-new name summary (2). getItemViewType reads the type from the passenger,
 * onCreateViewHolder inflates one of three layouts for it, and onBindViewHolder fills the shared
 * ViewHolder and attaches listeners. Selection state and edited names are written straight into
 * the VJPassenger objects of the list given to the constructor, so the caller reads results from
 * that same list. The context must be a VMB20BaseActivity whenever a rename row is bound.
 */
package com.brarador.ticketlib.Adapter.VjAddOn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Entity.VJPassenger;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.HipHopCapture;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;

import java.util.List;

public class VJPassengerAdapter extends RecyclerView.Adapter<VJPassengerAdapter.ViewHolder> {
    /**
     * These constants are compared with the raw value VJPassenger.getViewType returns, so
     * passenger data must use exactly 0 to 3; types 0 and 3 share one layout but bind differently.
     */
    private static final int TYPE_PASSENGER = 0;
    private static final int TYPE_RENAME = 1;
    private static final int TYPE_UPDATE = 2;
    private static final int TYPE_CHANGE_FLIGHT = 3;
    private IClick click;
    private Context context;
    /**
     * Kept by reference, not copied: toggling checked or editing a name changes the caller's own
     * passenger objects.
     */
    private List<VJPassenger> passengers;

    public VJPassengerAdapter(List<VJPassenger> vjPassengers, Context context, IClick click) {
        this.passengers = vjPassengers;
        this.context = context;
        this.click = click;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The item and the position are captured by the listeners set below, so each listener acts
        // on the passenger bound at this moment; rebinding replaces the listener.
        VJPassenger item = passengers.get(position);
        switch (this.getItemViewType(position)) {
            case TYPE_PASSENGER:
                //setup view passenger
                if (item != null) {
                    holder.tvTitle.setVisibility(View.GONE);
                    // The displayed name is always last name, a space, then first name, the same
                    // order used for the rename default and the update summary.
                    holder.tvName.setText(item.getLastName() + Constant.SPACE + item.getFirstName());

                    // A passenger whose type equals the marker returned by _access$400 gets the
                    // vmb20_em_be_di_kem note instead of a check icon and cannot be toggled.
                    if (!Utils_String.isNullOrEmpty(item.getType()) && item.getType().equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400(""))) {
                        holder.ivCheck.setVisibility(View.GONE);
                        holder.tvNote.setText(context.getString(R.string.vmb20_em_be_di_kem));
                        holder.tvNote.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivCheck.setVisibility(View.VISIBLE);
                        holder.tvNote.setVisibility(View.GONE);
                        if (item.getChecked()) {
                            holder.ivCheck.setImageResource(R.drawable.vmb20_ic_check);
                        } else {
                            holder.ivCheck.setImageResource(R.drawable.vmb20_ic_uncheck);
                        }
                    }

                    // showTitle selects the group header: 0 hides it, 1 shows the
                    // vmb20_label_nguoi_lon_so_it text, and any other value shows
                    // vmb20_label_tre_em_so_it.
                    if (item.getShowTitle() == 0) {
                        holder.tvTitle.setVisibility(View.GONE);
                    } else {
                        holder.tvTitle.setVisibility(View.VISIBLE);
                        if (item.getShowTitle() == 1) {
                            holder.tvTitle.setText(context.getString(R.string.vmb20_label_nguoi_lon_so_it));
                        } else {
                            holder.tvTitle.setText(context.getString(R.string.vmb20_label_tre_em_so_it));
                        }
                    }

                    // Tapping flips the checked flag and swaps the icon directly without notifying
                    // the adapter, so only this row changes on screen.
                    holder.llRoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Rows with a null or empty type ignore taps, as do marker rows.
                            if (!Utils_String.isNullOrEmpty(item.getType())) {
                                if (item.getType().equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400(""))) {
                                    return;
                                }
                                if (item.getChecked()) {
                                    holder.ivCheck.setImageResource(R.drawable.vmb20_ic_uncheck);
                                    item.setChecked(false);
                                } else {
                                    holder.ivCheck.setImageResource(R.drawable.vmb20_ic_check);
                                    item.setChecked(true);
                                }
                            }
                        }
                    });
                }
                break;
            case TYPE_RENAME:
                // The new name is seeded once from the current name, so the editor starts filled;
                // later edits are kept because it is no longer null.
                if (item.getNewName() == null) {
                    item.setNewName(item.getLastName() + Constant.SPACE + item.getFirstName());
                }

                if (item.getShowTitle() == 0) {
                    holder.tvNoteCustomer.setVisibility(View.GONE);
                } else {
                    holder.tvNoteCustomer.setVisibility(View.VISIBLE);
                    if (item.getShowTitle() == 1) {
                        holder.tvNoteCustomer.setText(context.getString(R.string.vmb20_label_nguoi_lon_so_it));
                    } else {
                        holder.tvNoteCustomer.setText(context.getString(R.string.vmb20_label_tre_em_so_it));
                    }
                }

                // The holder may be recycled from another passenger; removing its old watcher
                // first stops setText from firing it and writing this text into that other
                // passenger's new name, and stops watchers piling up.
                holder.edtName.removeTextChangedListener(holder.nameWatcher);
                holder.edtName.setText(item.getNewName());
                // The cast requires the context to be a VMB20BaseActivity; the watcher is stored
                // on the holder so the next bind can remove it.
                holder.edtName.addTextChangedListener(holder.nameWatcher = new HipHopCapture((VMB20BaseActivity) context, holder.edtName, 40, Enums.HIPHOP_TPYE.NON_NUMBER) {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        // Every keystroke is copied back into the passenger, which is where
                        // TYPE_UPDATE rows read the new name from.
                        item.setNewName(s.toString());
                    }
                });
                break;
            case TYPE_UPDATE:
                // Title and spacer are hidden first and shown only when showTitle is non-zero,
                // using the same 0, 1, other rule as the selectable rows.
                holder.tvNote3.setVisibility(View.GONE);
                if (item.getShowTitle() == 0) {
                    holder.space.setVisibility(View.GONE);
                    holder.tvNote3.setVisibility(View.GONE);
                } else {
                    holder.tvNote3.setVisibility(View.VISIBLE);
                    holder.space.setVisibility(View.VISIBLE);
                    if (item.getShowTitle() == 1) {
                        holder.tvNote3.setText(context.getString(R.string.vmb20_label_nguoi_lon_so_it));
                    } else {
                        holder.tvNote3.setText(context.getString(R.string.vmb20_label_tre_em_so_it));
                    }

                }
                // Old name is rebuilt from last and first name, while the new name is whatever the
                // rename row stored.
                holder.tvOld.setText(item.getLastName() + Constant.SPACE + item.getFirstName());
                holder.tvNew.setText(item.getNewName());
                break;
            case TYPE_CHANGE_FLIGHT:
                // The change-flight row reuses the passenger layout but also dims marker rows: a
                // checked marker row gets alpha 0.8, an unchecked one alpha 1.
                holder.tvTitle.setVisibility(View.GONE);
                holder.tvName.setText(item.getLastName() + Constant.SPACE + item.getFirstName());
                if (item.getChecked()) {
                    holder.ivCheck.setImageResource(R.drawable.vmb20_ic_check);
                    if (item.getType().equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400(""))) {
                        holder.llRoot.setAlpha(0.8f);
                    }
                } else {
                    if (item.getType().equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400(""))) {
                        holder.llRoot.setAlpha(1);
                    }
                    holder.ivCheck.setImageResource(R.drawable.vmb20_ic_uncheck);
                }
                // Unlike the TYPE_PASSENGER branch, the marker case here does not hide the check
                // icon; it only shows the note.
                if (!Utils_String.isNullOrEmpty(item.getType()) && item.getType().equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400(""))) {
                    holder.tvNote.setText(context.getString(R.string.vmb20_em_be_di_kem));
                    holder.tvNote.setVisibility(View.VISIBLE);
                } else {
                    holder.ivCheck.setVisibility(View.VISIBLE);
                    holder.tvNote.setVisibility(View.GONE);
                }

                if (item.getShowTitle() == 0) {
                    holder.tvTitle.setVisibility(View.GONE);
                } else {
                    holder.tvTitle.setVisibility(View.VISIBLE);
                    if (item.getShowTitle() == 1) {
                        holder.tvTitle.setText(context.getString(R.string.vmb20_label_nguoi_lon_so_it));
                    } else {
                        holder.tvTitle.setText(context.getString(R.string.vmb20_label_tre_em_so_it));
                    }
                }

                // Besides the marker check, this listener honours isDisableCheck and refreshes the
                // whole list after most changes, because a change can affect the following row as
                // well.
                holder.llRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A disabled passenger ignores taps entirely, whatever its type.
                        if (item.isDisableCheck()) {
                            return;
                        }
                        if (!Utils_String.isNullOrEmpty(item.getType())) {
                            if (item.getType().equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400(""))) {
                                return;
                            }
                            // case chọn không em bé

                            if (item.getChecked()) {
                                // này là bỏ tích unchecked
                                if (passengers != null && passengers.size() == 1) {
                                    // With a single passenger the flag and icon flip in place and,
                                    // when unchecking, the adapter is not notified.
                                    holder.ivCheck.setImageResource(R.drawable.vmb20_ic_uncheck);
                                    item.setChecked(false);
                                } else {
                                    // For any row but the last, the row after it is consulted; the
                                    // last row simply flips its own state.
                                    if (position != passengers.size() - 1) {
                                        if (item.getType().equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400(""))) {
                                            holder.ivCheck.setImageResource(R.drawable.vmb20_ic_uncheck);
                                            item.setChecked(false);
                                            if (passengers.get(position + 1).getType().equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400(""))) {
                                                holder.ivCheck.setImageResource(R.drawable.vmb20_ic_uncheck);
                                                passengers.get(position + 1).setChecked(false);
                                            }
                                        } else {
                                            holder.ivCheck.setImageResource(R.drawable.vmb20_ic_uncheck);
                                            item.setChecked(false);
                                        }

                                    } else {
                                        holder.ivCheck.setImageResource(R.drawable.vmb20_ic_uncheck);
                                        item.setChecked(false);
                                    }
                                    // Rebinding every row makes each icon match its passenger's
                                    // flag, including any neighbour changed above.
                                    notifyDataSetChanged();
                                }
                            } else {
                                // check chọn
                                if (passengers != null && passengers.size() == 1) {
                                    // Example: in a list of three, tapping unchecked position 0
                                    // with an ordinary type skips this branch, reaches the else at
                                    // position 0 != 2, sets checked true and then refreshes all
                                    // rows.
                                    holder.ivCheck.setImageResource(R.drawable.vmb20_ic_check);
                                    item.setChecked(true);
                                } else {
                                    if (position != passengers.size() - 1) {
                                        if (item.getType().equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400(""))) {
                                            holder.ivCheck.setImageResource(R.drawable.vmb20_ic_check);
                                            item.setChecked(true);
                                            if (passengers.get(position + 1).getType().equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400(""))) {
                                                holder.ivCheck.setImageResource(R.drawable.vmb20_ic_check);
                                                passengers.get(position + 1).setChecked(true);
                                            }
                                        } else {
                                            holder.ivCheck.setImageResource(R.drawable.vmb20_ic_check);
                                            item.setChecked(true);
                                        }
                                    } else {
                                        holder.ivCheck.setImageResource(R.drawable.vmb20_ic_check);
                                        item.setChecked(true);
                                    }
                                }
                                // Checking always ends with a full refresh, including the
                                // one-passenger case.
                                notifyDataSetChanged();

                            }
                        }
                    }
                });
                break;
            default:
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each known view type inflates a layout; a view type outside the four constants leaves
        // view null, so passenger data must only use those values.
        View view = null;
        switch (viewType) {
            case TYPE_PASSENGER:
            case TYPE_CHANGE_FLIGHT:
                // Types 0 and 3 share vj_item_passenger, which is why their binding code uses the
                // same ivCheck, tvName, tvNote, tvTitle and llRoot views.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vj_item_passenger, parent, false);
                break;
            case TYPE_RENAME:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vj_rename_item, parent, false);
                break;
            case TYPE_UPDATE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vj_info_update_item, parent, false);
                break;
            default:
        }
        // One ViewHolder class serves all layouts; it looks up every id, so views absent from the
        // inflated layout stay null and only the matching bind branch may touch them.
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty, so RecyclerView never calls getItemViewType or
        // onBindViewHolder on it.
        return passengers == null ? 0 : passengers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the passenger itself, so changing getViewType on an item and
        // refreshing swaps its layout.
        return passengers.get(position).getViewType();
    }

    /**
     * Holds the views of all three layouts together, plus the current rename watcher so it can be
     * detached when the holder is rebound.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivCheck;
        private TextView tvName, tvNote, tvTitle;
        private LinearLayout llRoot;
        private EditText edtName;
        private HipHopCapture nameWatcher;
        private TextView tvNoteCustomer;
        private TextView tvNote3;
        private TextView tvOld;
        private TextView tvNew;
        private LinearLayout line3;
        private LinearLayout space;

        /**
         * findViewById returns null for ids missing from this layout; fields for other row types
         * are therefore null rather than failing here.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ivCheck = itemView.findViewById(R.id.ivCheck);
            tvName = itemView.findViewById(R.id.tvName);
            tvNote = itemView.findViewById(R.id.tvNote);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            llRoot = itemView.findViewById(R.id.llRoot);

            edtName = itemView.findViewById(R.id.edtName);
            tvNoteCustomer = itemView.findViewById(R.id.tvNoteCustomer);

            tvNote3 = itemView.findViewById(R.id.tvNote3);
            tvOld = itemView.findViewById(R.id.tvOld);
            tvNew = itemView.findViewById(R.id.tvNew);
            line3 = itemView.findViewById(R.id.line3);
            space = itemView.findViewById(R.id.space);
        }
    }
}
