/*
 * Lists saved shipping addresses in a RecyclerView where one choice is selected, and lets the user
 * edit or delete them. The constructor picks which entry starts selected. Each bound row shows its
 * check state, name, HTML-formatted address and phone. A row click moves the selection to that row
 * and deselects a separate outside option view, while a click on that option view clears every
 * row. Deletion, through the confirm dialog or a swipe, removes the entry from the shared list,
 * saves the whole list as JSON under the "address_qr" preference key and asks the hosting activity
 * to show its add button.
 */
package com.brarador.qr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.telviren.idg.sdk.StringHelpers;

import java.util.List;

public class AddressQRAdapter extends RecyclerView.Adapter<AddressQRAdapter.AddressViewHolder>{

    /**
     * Used for inflation, strings and preferences. Deletion casts it to AddressQRPayActivity and
     * editing casts it to Activity, so it must be that hosting activity.
     */
    Context context;
    /**
     * Held by reference, not copied: selection flags and removals change the caller's list, and
     * the saved JSON is written from this same list.
     */
    List<AddressQRShippingEntity> addresses;

    /**
     * The option outside the list. The adapter only toggles its selected state, so it and the rows
     * behave as one choice group.
     */
    private final View emptyOptionView;

    public AddressQRAdapter(Context context, List<AddressQRShippingEntity> addresses, View alwaysOption, String tempId) {
        this.context = context;
        this.addresses = addresses;
        this.emptyOptionView = alwaysOption;
        boolean needSelectDefault = true;
        // A saved choice is stored as "#" plus the address id. The loop clears each entry it
        // passes and stops at the first match; e.g. tempId "#7" with ids 3, 7, 9 leaves 3 false, 7
        // true and 9 untouched.
        if(!TextUtils.isEmpty(tempId)){
            for(AddressQRShippingEntity address: addresses) {
                address.setSelected(tempId.equals("#" + address.getId()));
                if(address.isSelected()) {
                    needSelectDefault = false;
                    break;
                }
            }
        }
        // With an empty tempId or no match, the first entry becomes the default. An empty list
        // selects nothing.
        if(addresses.size() > 0 && needSelectDefault) {
            addresses.get(0).setSelected(true);
        }
        alwaysOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting the outside option deselects every row and rebinds them all.
                alwaysOption.setSelected(true);
                clearSelection();
            }
        });
    }

    private void clearSelection() {
        // Clear current selection
        deselectAll();
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.qr_adapter_item_address, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        AddressQRShippingEntity address = getAddressAt(position);
        holder.checkIcon.setSelected(address.isSelected());
        holder.nameText.setText(address.getPersonName());
        String addressD = address.getAddress();
        // The district separator holds an HTML <br> tag, which Html.fromHtml below renders as a
        // line break; the city separator is plain text. An empty or null district or city is
        // skipped.
        if(!TextUtils.isEmpty(address.getDistrictName())) {
            addressD = StringHelpers.newBuilderWithTwo(addressD, ",<br> ").append(address.getDistrictName()).toString();
        }
        if(!TextUtils.isEmpty(address.getCityName())) {
            addressD = StringHelpers.newBuilderWithTwo(addressD, ", ").append(address.getCityName()).toString();
        }

        holder.addressText.setText(Html.fromHtml(addressD));
        // The phone is passed as the format argument of the R.string.phone_text template.
        holder.phoneText.setText(context.getString(R.string.phone_text, address.getPhone()));
    }
    @Override
    public int getItemCount() {
        return addresses.size();
    }

    private AddressQRShippingEntity getAddressAt(int position) {
        return addresses.get(position);
    }

    private void removeAddress(int position) {
        addresses.remove(position);
        // Persists the whole remaining list, not just the change, so storage mirrors the adapter
        // after each deletion.
        AppPreferences.getInstance().getPreferences(context).putString("address_qr", AppPreferences.getInstance().getGson().toJson(addresses));
        notifyItemRemoved(position);
        ((AddressQRPayActivity) context).showAddButton();
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {

        ImageView checkIcon;
        TextView nameText;
        TextView addressText;
        TextView phoneText;

        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);
            checkIcon = itemView.findViewById(R.id.icon_check);
            nameText = itemView.findViewById(R.id.person_name);
            addressText = itemView.findViewById(R.id.address);
            phoneText = itemView.findViewById(R.id.phone);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every flag and then sets only the clicked row, so exactly one row
                    // ends up selected. notifyDataSetChanged rebinds all rows because the
                    // previously checked row may be anywhere in the list.
                    int selectedPosition = getAdapterPosition();
                    for(AddressQRShippingEntity address: addresses){
                        address.setSelected(false);
                    }
                    addresses.get(selectedPosition).setSelected(true);
                    getEmptyOptionView().setSelected(false);
                    notifyDataSetChanged();
                }
            });

            itemView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDelete();
                }
            });
            itemView.findViewById(R.id.edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editAddress();
                }
            });
        }
        public void confirmDelete(){
            // The position is captured when the dialog is built and is used later, when the user
            // confirms.
            final int selectedPosition = getAdapterPosition();
            AddressQRPayActivity activity = (AddressQRPayActivity) context;
            activity.getDialog().prepare().setMessage(context.getString(R.string.decide_remove_address))
                    .setPositiveButton(context.getString(R.string.sure), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addresses.remove(selectedPosition);
                            AppPreferences.getInstance().getPreferences(context).putString("address_qr", AppPreferences.getInstance().getGson().toJson(addresses));
                            notifyItemRemoved(selectedPosition);
                            activity.getDialog().dismiss();
                            activity.showAddButton();
                        }
                    })
                    .setNegativeButton(context.getString(R.string.cancel));
        }
        public void editAddress() {
            int selectedPosition = getAdapterPosition();
            Intent intent = new Intent(context, UpdateAddressQRActivity.class);
            // Passes the entry as Gson JSON under "data". The reply arrives with request code 1002
            // in the hosting activity's onActivityResult, not in this adapter.
            intent.putExtra("data", AppPreferences.getInstance().
                    getGson().toJson(getAddressOf(selectedPosition)));
            ((Activity) context).startActivityForResult(intent, 1002);
        }
    }

    private AddressQRShippingEntity getAddressOf(int position) {
        return addresses.get(position);
    }

    private void deselectAll() {
        for(AddressQRShippingEntity address: addresses){
            address.setSelected(false);
        }
        this.notifyDataSetChanged();
    }

    public void attachSwipeToDelete(RecyclerView recyclerView) {
        // No drag flags (0) and left or right swipe. A swipe deletes at once with no confirmation
        // dialog, unlike the delete button.
        ItemTouchHelper.SimpleCallback swipeHandler = new ItemTouchHelper.SimpleCallback( 0, ItemTouchHelper.LEFT|ItemTouchHelper.RIGHT) {

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Reordering is not supported, so every move is refused.
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                int adapterPosition = viewHolder.getAdapterPosition();
                removeAddressAt(adapterPosition);
            }

            @Override
            public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                // Swiping is allowed only while more than one address remains, so the last entry
                // cannot be swiped away. The delete button has no such limit.
                return getItemCount() > 1;
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeHandler);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }


    private void removeAddressAt(int adapterPosition) {
        removeAddress(adapterPosition);
    }

    private View getEmptyOptionView() {
        return emptyOptionView;
    }

}
