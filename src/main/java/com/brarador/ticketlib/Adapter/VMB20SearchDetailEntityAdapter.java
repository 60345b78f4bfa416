/*
 * Shows DetailEntity rows from the filtered list in a RecyclerView as one of three row kinds
 * chosen by each item's typeRecycle: a header, a two-text body, or a body with a checkbox.
 * getItemViewType, onCreateViewHolder and CustomViewHolder all use that same value, so the views a
 * holder looks up match the fields onBindViewHolder sets. Tapping a checkbox flips the item's
 * isCheck flag and reports the item to the listener set with setCheckboxListener.
 */
package com.brarador.ticketlib.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.iface.BaseAdapterListener;
import com.brarador.ticketlib.iface.ICheckboxListener;

public class VMB20SearchDetailEntityAdapter extends VMB20SearchBaseAdapter<DetailEntity,VMB20SearchDetailEntityAdapter.CustomViewHolder> {

    /**
     * Optional receiver of checkbox changes; null until setCheckboxListener is called, and until
     * then clicks only update the list.
     */
    ICheckboxListener listener;


    @Override
    public int getItemViewType(int position) {
        // Returns the enum's int value, which onCreateViewHolder maps back to a layout.
        return mFilteredData.get(position).typeRecycle.getValue();
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        public TextView tvText1;
        public TextView tvText2;
        public TextView tvHeader;
        public CheckBox checkBox;
        /**
         * Looks up only the views of the given row type and leaves the rest null, so binding must
         * use the fields belonging to the same type.
         */
        public CustomViewHolder(View itemView, Enums.TYPERECYCLE typeRecycle) {
            super(itemView);
            switch (typeRecycle) {
                case header:
                    this.tvHeader = itemView.findViewById(R.id.tvHeader);

                    break;
                case body:
                    this.tvText1 = itemView.findViewById(R.id.tvText1);
                    this.tvText2 = itemView.findViewById(R.id.tvText2);
                    break;
                case bodyCheckBox:
                    this.tvText1 = itemView.findViewById(R.id.tvText1);
                    this.tvText2 = itemView.findViewById(R.id.tvText2);
                    this.checkBox = itemView.findViewById(R.id.checkBox);
                    break;
            }
        }
    }

    /*
     * Called when RecyclerView needs a new {@link ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if(viewType == Enums.TYPERECYCLE.header.getValue()){
            View view = inflater.inflate(R.layout.vmb20_item_head, parent, false);
            int padding = (int) parent.getContext().getResources().getDimension(R.dimen._13sdp);
            int paddingV = (int) parent.getContext().getResources().getDimension(R.dimen._10sdp);
            view.setPadding(padding,paddingV,padding,paddingV);
            return new CustomViewHolder(view, Enums.TYPERECYCLE.header);

        } else if(viewType == Enums.TYPERECYCLE.body.getValue()){
            View view = inflater.inflate(R.layout.vmb20_item_horizontal_text_text, parent, false);
            int padding = (int) parent.getContext().getResources().getDimension(R.dimen._13sdp);
            int paddingV = (int) parent.getContext().getResources().getDimension(R.dimen._10sdp);
            view.setPadding(padding,paddingV,padding,paddingV);
            return new CustomViewHolder(view, Enums.TYPERECYCLE.body);
        }
        else if(viewType == Enums.TYPERECYCLE.bodyCheckBox.getValue()){
            View view = inflater.inflate(R.layout.vmb20_item_horizontal_child_checbox, parent, false);
            int padding = (int) parent.getContext().getResources().getDimension(R.dimen._13sdp);
            int paddingV = (int) parent.getContext().getResources().getDimension(R.dimen._10sdp);
            // The checkbox row sets its right padding to 0, while header and body rows use equal
            // left and right padding.
            view.setPadding(padding,paddingV,0,paddingV);
            return new CustomViewHolder(view, Enums.TYPERECYCLE.bodyCheckBox);
        }

        // Reached for any view type that is not one of the three enum values.
        return null;
    }



    public VMB20SearchDetailEntityAdapter(Context context, BaseAdapterListener listener) {
        super(context,listener);
    }

    public void setCheckboxListener(ICheckboxListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int position) {
        // The base class binding runs before the type-specific text is set.
        super.onBindViewHolder(holder,position);
        final DetailEntity item = mFilteredData.get(position);
        switch (item.typeRecycle) {
            case body:
                holder.tvText1.setText(item.value);
                holder.tvText2.setText(item.name);
                break;
            case header:
                holder.tvHeader.setText(item.desc);
                break;
            case bodyCheckBox:
                holder.tvText1.setText(item.value);
                holder.tvText2.setText(item.name);
                holder.checkBox.setChecked(item.isCheck);
                // Stores the position on the checkbox because holders are recycled; the click
                // handler reads it back at click time, so it acts on the row this holder was last
                // bound to.
                holder.checkBox.setTag(position);
                holder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Integer tag = (Integer) holder.checkBox.getTag();
                        // Flips the stored flag to match the tap, so rebinding the row later
                        // redraws the checkbox in the same state.
                        if(mFilteredData.get(tag).isCheck){
                            // Uncheck
                            mFilteredData.get(tag).isCheck = false;
                        }else{
                           // Check
                            mFilteredData.get(tag).isCheck = true;
                        }
                        if(listener != null){
                            // Passes the changed item itself, with isCheck already updated.
                            listener.onCheckedChanged(mFilteredData.get(tag));
                        }

                    }
                });
                break;
            // Other enum values get no bound content.
            default:
                break;
        }
    }





}
