/*
 * Spinner adapter that shows each AddressInfo by its name, using one row layout for both the
 * closed spinner and its dropdown.
 */
package vn.cyrorel.mbanking.activity.ekyc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.AddressInfo;

public class CustomAdapter extends ArrayAdapter<AddressInfo> {
    public CustomAdapter(Context context, List<AddressInfo> list) {
        // Resource id 0 is passed because rowview inflates its own layout instead of relying on
        // ArrayAdapter's default view creation.
        super(context, 0, list);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return rowview(convertView, position,parent);
    }

    @Override
    public View getView(int position,View convertView, ViewGroup parent) {
        return rowview(convertView,position,parent);
    }

    private View rowview(View convertView, int position,ViewGroup parent) {

        // Reuses a recycled row when given one; a fresh item_dropdown_spinner row is inflated only
        // when convertView is null.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.item_dropdown_spinner,
                    parent,
                    false
            );
        }
        TextView txtName = convertView.findViewById(R.id.text1);
        AddressInfo item = getItem(position);
        // A null item leaves whatever text the recycled row already held.
        if (item != null) {
            txtName.setText(item.getName());
        }
        return convertView;
    }


}
