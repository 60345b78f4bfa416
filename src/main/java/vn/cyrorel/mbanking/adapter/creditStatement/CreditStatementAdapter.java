/*
 * Shows credit statement transactions in a RecyclerView, with the list first capped at a few rows
 * and an option to reveal the rest. setData stores the list and computes visibleCount.
 * getItemCount reports that count, so only the first visibleCount entries are ever bound, and
 * showAll lifts the cap and rebinds. Each row shows place, date and a formatted amount coloured by
 * credit or debit, and hides its divider on the last visible row.
 */
package vn.cyrorel.mbanking.adapter.creditStatement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.CreditStatement;
import vn.cyrorel.mbanking.utility.BusinessUtils;

public class CreditStatementAdapter extends RecyclerView.Adapter {

    /**
     * Cap applied by setData: with 5 statements and a limit of 3, visibleCount becomes 3.
     */
    public int LIMIT_AMOUNT = 3;
    /**
     * Row count reported to RecyclerView and used by binding to find the last visible row; it
     * stays 0 until setData runs, so the list is empty before then.
     */
    public int visibleCount = 0;

    public ArrayList<CreditStatement> listStatement = new ArrayList<>();
    private Context context;

    public CreditStatementAdapter(Context context){
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView txtTitle, txtMoney, txtDate;
        public View footerLine;

        public ViewHolder(View itemView){
            super(itemView);
            footerLine = itemView.findViewById(R.id.footerLine);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtMoney = (TextView) itemView.findViewById(R.id.txtMoney);
            txtDate = (TextView) itemView.findViewById(R.id.txtDate);
        }

        public void binding(CreditStatement data, Integer position){
            // Only row visibleCount - 1 loses its divider, e.g. row 2 when 3 of 5 are shown; after
            // showAll every row rebinds, so the divider moves to the true last row.
            if(position == visibleCount - 1){
                footerLine.setVisibility(View.GONE);
            } else{
                footerLine.setVisibility(View.VISIBLE);
            }

            txtTitle.setText(data.tranPlace);
            txtDate.setText(data.tranDt);

            Integer colorGreen = context.getResources().getColor(R.color.shb_warning_green);
            Integer colorRed = context.getResources().getColor(R.color.shb_warning_red);

            // A null or blank crAmt marks a debit, so drAmt is shown in red; otherwise crAmt is
            // shown in green. Whichever string is chosen must parse as a number.
            if(data.crAmt == null || data.crAmt.trim().length() == 0){
                txtMoney.setText(BusinessUtils.formatBalance(Double.parseDouble(data.drAmt)) + " VND");
                txtMoney.setTextColor(colorRed);
            } else{
                txtMoney.setText(BusinessUtils.formatBalance(Double.parseDouble(data.crAmt)) + " VND");
                txtMoney.setTextColor(colorGreen);
            }

        }
    }

    /**
     * Takes the caller's list by reference and does not notify, so the new data shows only once
     * the adapter is attached or refreshed.
     */
    public void setData(ArrayList<CreditStatement> _listStatement){
        this.listStatement = _listStatement;

        visibleCount = listStatement.size();
        if(listStatement.size() > LIMIT_AMOUNT){
            visibleCount = LIMIT_AMOUNT;
        }
    }

    public void showAll(){
        visibleCount = listStatement.size();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_statement_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position){
        // position is always below visibleCount, which setData and showAll never set above the
        // list size, so get stays in range.
        CreditStatement data = listStatement.get(position);
        ((ViewHolder)holder).binding(data, position);
    }

    @Override
    public int getItemCount(){
        return visibleCount;
    }
}
