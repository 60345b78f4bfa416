/*
 * Presents a list of amounts as radio rows, formatted by CreditRegisterUtils.formatMoney, with the
 * row at selectedIndex checked. Checking a row stores its index, refreshes the list so only that
 * row is drawn checked, and then forwards the event to checkedListener. getSelectedItem returns
 * the amount at the stored index.
 */
package vn.cyrorel.mbanking.adapter.creditregister;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterUtils;

public class CreditRadioRowAdapter extends BaseAdapter {

    public final List<Double> amounts;
    public final CompoundButton.OnCheckedChangeListener checkedListener;
    /**
     * Public and changed by clicks; the rows reflect a direct change only after the adapter is
     * refreshed.
     */
    public int selectedIndex;
    private Context context;

    /**
     * @param context         context used to inflate rows and format amounts
     * @param amounts         list of amounts to display
     * @param selectedIndex   index of radio row selected in amounts list
     * @param checkedListener callback for when a radio row's checked state changes
     */
    public CreditRadioRowAdapter(Context context, List<Double> amounts, int selectedIndex, CompoundButton.OnCheckedChangeListener checkedListener){
        this.context = context;
        this.amounts = amounts;
        this.selectedIndex = selectedIndex;
        this.checkedListener = checkedListener;
    }

    @Override
    public int getCount(){
        return amounts.size();
    }

    @Override
    public Object getItem(int i){
        return amounts.get(i);
    }

    @Override
    public long getItemId(int i){
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup){
        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Each call inflates a new row and ignores the recycled view, so no listener carries over
        // from an earlier row.
        View row = mInflater.inflate(R.layout.credit_radio_btn_item, null);

        RadioButton rdbAmount = (RadioButton) row.findViewById(R.id.radioButton);
        var data = amounts.get(i);

        rdbAmount.setText(CreditRegisterUtils.formatMoney(context, data.doubleValue()));
        // The checked state is set before the listener is attached, so building the row does not
        // fire onAmountChecked.
        rdbAmount.setChecked(selectedIndex == i);

        rdbAmount.setOnCheckedChangeListener((compoundButton, b) -> onAmountChecked(i, compoundButton, b));

        return row;
    }

    /**
     * Runs for any checked-state change and stores i whichever way b points. The refresh comes
     * before the callback, so the listener sees selectedIndex already updated.
     */
    private void onAmountChecked(int i, CompoundButton compoundButton, boolean b){
        selectedIndex = i;
        notifyDataSetChanged();
        checkedListener.onCheckedChanged(compoundButton, b);
    }

    /**
     * selectedIndex must be a valid index into amounts; with 3 amounts, an index of 3 or -1 throws
     * IndexOutOfBoundsException.
     */
    public Double getSelectedItem(){
        return amounts.get(selectedIndex);
    }
}
