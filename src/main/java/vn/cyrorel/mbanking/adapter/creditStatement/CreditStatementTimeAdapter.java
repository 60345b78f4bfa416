/*
 * Lists month labels as selectable rows, showing the one at selectedItemIndex in bold orange and
 * the rest in grey. Rows past indexOfLimitedItem are greyed out and made unclickable. A click on
 * an enabled row stores its position, reports it to MonthPickerListener and rebinds every row so
 * the highlight moves. The default indexOfLimitedItem of -1 leaves all rows enabled.
 */
package vn.cyrorel.mbanking.adapter.creditStatement;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;

public class CreditStatementTimeAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so getItemCount follows whatever the caller's list currently holds.
     */
    public ArrayList<String> listData;
    private MonthPickerListener listener;
    /**
     * Starts at 0, so the first month is highlighted before any click; a caller that changes it
     * directly must refresh the adapter itself.
     */
    public int selectedItemIndex = 0;
    /**
     * Last clickable row index; -1 turns the limit off, while 2 greys out rows 3 onward.
     */
    public int indexOfLimitedItem = -1;

    private Context context;

    public CreditStatementTimeAdapter(Context context, ArrayList<String> listData, MonthPickerListener listener){
        this.listData = listData;
        this.listener = listener;
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView txtMonth;
        public LinearLayout container;

        public ViewHolder(View itemView){
            super(itemView);
            txtMonth = (TextView) itemView.findViewById(R.id.txtMonth);
            container = (LinearLayout) itemView.findViewById(R.id.container);
        }

        public void binding(String data, Integer position){
            // Colours are looked up on each bind; shb_dark_gray_07 is kept for limited rows.
            Integer colorOrange = context.getResources().getColor(R.color.shb_orange);
            Integer colorGrey = context.getResources().getColor(R.color.shb_dark_gray_01);
            Integer colorLimited = context.getResources().getColor(R.color.shb_dark_gray_07);

            // Limited rows drop any listener a recycled holder kept from its previous row.
            if(indexOfLimitedItem >= 0 && position > indexOfLimitedItem){
                txtMonth.setText(data);
                txtMonth.setTextColor(colorLimited);
                container.setOnClickListener(null);
                container.setClickable(false);
                return;
            }

            // The listener is replaced on every bind because it captures this row's position, and
            // a recycled holder would otherwise report its old row.
            container.setOnClickListener((v) -> onItemClick(position, v));

            if(position == selectedItemIndex){
                txtMonth.setTextColor(colorOrange);
                // The label is passed through Html.fromHtml inside <b> tags, so any markup in it
                // is interpreted rather than shown literally.
                txtMonth.setText(Html.fromHtml("<b>" + data + "</b>"));
            } else{
                txtMonth.setText(data);
                txtMonth.setTextColor(colorGrey);
            }
        }

        /**
         * Selection is stored before the listener runs, so the callback already sees the new
         * selectedItemIndex; the notify then rebinds all rows to move the colour.
         */
        private void onItemClick(Integer position, View v){
            selectedItemIndex = position;
            listener.onClickItem(position);
            notifyDataSetChanged();
        }

        /**
         * Static entry point that runs the same click path as a real tap, for a given holder and
         * position.
         */
        public static void onItemClick(ViewHolder holder, Integer position, View v) {
            holder.onItemClick(position, v);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_statement_month_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position){
        String data = listData.get(position);
        ((ViewHolder)holder).binding(data, position);
    }

    @Override
    public int getItemCount(){
        return listData.size();
    }

    /**
     * Receives the zero-based index of the tapped month in listData.
     */
    public interface MonthPickerListener{
        void onClickItem(int index);
    }
}
