/*
 * Single-choice RecyclerView list of Branch entries, each row showing the name from getBranchName1
 * and the address from getBranchAddress1. The adapter keeps the checked index. Tapping a row or
 * its checkbox reports that index to the IOnItemClick, moves the selection there and redraws all
 * rows, so one row is checked and highlighted while the index is in range. The list is held by
 * reference, so clearData and getDataList work on the caller's object.
 */
package vn.cyrorel.mbanking.activity.ekyc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.interfaces.IOnItemClick;
import vn.cyrorel.mbanking.model.ekyc.Branch;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.ViewHolderNumber> {
    private ArrayList<Branch> data;
    private Context context;
    /**
     * Starts as the constructor argument; a value outside the list leaves no row checked until a
     * click.
     */
    private int selectedPosition = 0;
    private IOnItemClick mListener;

    public LocationAdapter(Context context, ArrayList<Branch> data, int selectedPosition, IOnItemClick listener) {
        this.context = context;
        this.data = data;
        this.selectedPosition = selectedPosition;
        this.mListener = listener;
    }

    /**
     * Clears the shared list in place and redraws, leaving an empty list.
     */
    public void clearData(){
        data.clear();
        notifyDataSetChanged();
    }



    @Override
    public void onBindViewHolder(@NonNull ViewHolderNumber holder, int position) {
        holder.setData(position,mListener);
    }

    @NonNull
    @Override
    public ViewHolderNumber onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Create a new view, which defines the UI of the list item
        View rowItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_location, parent, false);

        return new ViewHolderNumber(rowItem);
    }

    public ArrayList<Branch> getDataList() {
        return data;
    }



    @Override
    public int getItemCount() {
        return this.data.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Index last chosen. Inside the click callback it still holds the previous index, because the
     * listener runs before selectedPosition is updated.
     */
    public int getSelectedItem() {
        return selectedPosition;
    }

    public class ViewHolderNumber extends RecyclerView.ViewHolder {
        private TextView txtName, txtAmount2, txtLocation;
        private CheckBox cbAcct;
        private LinearLayout llItemAcct;

        public ViewHolderNumber (View convertView){
            super(convertView);
            txtName = (TextView) convertView.findViewById(R.id.txtName);
            txtLocation = (TextView) convertView.findViewById(R.id.txtLocation);
            cbAcct = (CheckBox) convertView.findViewById(R.id.cbAcct);
            llItemAcct = (LinearLayout)convertView.findViewById(R.id.llItemAcct);
        }
        public void setData(final int position, final IOnItemClick listener){
            txtName.setText(data.get(position).getBranchName1());
            txtLocation.setText(data.get(position).getBranchAddress1());
            // Check state and background both come from selectedPosition, so the rebind after a
            // click restyles both the old and the new row.
            cbAcct.setChecked(position == selectedPosition);
            llItemAcct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Order matters: the callback runs first, then the new index is stored, then
                    // notifyDataSetChanged rebinds every visible row.
                    listener.onClickItem(0, position);
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            });
            if (selectedPosition == position) {
                llItemAcct.setBackgroundColor(ContextCompat.getColor(context, R.color.selected_item_light));
            } else {
                llItemAcct.setBackgroundColor(ContextCompat.getColor(context, R.color.shb_white));
            }
            // Same handler as the row, so the checkbox never stays toggled on its own; the rebind
            // resets it from selectedPosition.
            cbAcct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickItem(0, position);
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            });
        }
    }
}
