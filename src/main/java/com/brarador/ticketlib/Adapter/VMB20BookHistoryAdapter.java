/*
 * Binds booking-history entries to list rows and reuses each inflated row through a ViewHolder
 * kept in its tag. For each row, getView turns the request date into a time string and a date
 * string, and shows the formatted amount, the book code and a status label. It also switches which
 * views are visible according to the configured template. Tapping the check-in view passes the
 * row's position and entry to the IClick callback given at construction. The entries list is held
 * by reference, so changes the caller makes appear once the list view refreshes.
 */
package com.brarador.ticketlib.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Entity.Respon.BookHistoryRespon;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.LogTicket;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.iface.IClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class VMB20BookHistoryAdapter extends BaseAdapter {
    /**
     * May be null; getCount then reports zero rows, so the list view never asks getItem or getView
     * for a position.
     */
    private final ArrayList<BookHistoryRespon.DataObj.BookObj> books;
    private Activity activity;
    private IClick click;
    public VMB20BookHistoryAdapter(Activity activity, ArrayList<BookHistoryRespon.DataObj.BookObj> books, IClick click) {
        this.activity = activity;
        this.books = books;
        this.click = click;
    }
    // Whether the given date lies between 1 and 24 hours from now; true when it cannot be parsed
    private boolean checkTime(String requestDate){
        Date date = new Date();
        final String format = VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder.decode("");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        int hourFromNow = 0;
        try {
            Date parsed = simpleDateFormat.parse(requestDate);
             // The millisecond difference is divided by 3,600,000 and truncated toward zero. For
             // example, 90 minutes ahead gives 1 (true) and 30 minutes ahead gives 0 (false). 30
             // minutes in the past also gives 0, so it fails the range test below rather than this
             // negative check.
             hourFromNow = (int)((parsed.getTime() - date.getTime())/(60 * 60000));
             // Only dates at least one full hour in the past reach this branch.
             if(hourFromNow < 0){
                 return false;
            }
             return hourFromNow >=1 && hourFromNow <=24;
        } catch (Exception exception) {
            LogTicket.d(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder.decode(""),exception.toString());
        }
        // Reached only when parsing throws, for example on a null or malformed requestDate.
        return true;
    }
    @Override
    public int getCount() {
        return books == null ? 0: books.size();
    }

    @Override
    public BookHistoryRespon.DataObj.BookObj getItem(int position) {
        return books.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Throws NumberFormatException when txnId is not a decimal number that fits in a long.
        return Long.parseLong(getItem(position).txnId);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // On first use of a row view, the layout is inflated, its child views are looked up once,
        // and the holder is stored in the tag so that later recycles skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = activity.getLayoutInflater().inflate(R.layout.vmb20_item_book_history, parent, false);
            holder.tvTime = convertView.findViewById(R.id.tvTime);
            holder.tvBookCode = convertView.findViewById(R.id.tvBookCode);
            holder.tvSpace=convertView.findViewById(R.id.tvSpace);
            holder.tvDate1=convertView.findViewById(R.id.tvDate1);
            holder.tvAmount = convertView.findViewById(R.id.tvAmount);
            holder.tvStatus = convertView.findViewById(R.id.tvStatus);
            holder.ivArrowRight = convertView.findViewById(R.id.ivArrowRight);
            holder.tvCheckIn = convertView.findViewById(R.id.tvCheckIn);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        BookHistoryRespon.DataObj.BookObj obj = getItem(position);


        String time, date;
        // The request date is parsed once for each output pattern, giving a time string and a date
        // string. If a parse fails, the raw requestDate is shown as the time and the date is left
        // empty.
        try{
            SimpleDateFormat hourFormat = new SimpleDateFormat(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder.decode(""));
            SimpleDateFormat currentFormater = new SimpleDateFormat(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder.decode(""));
            Date date1 = currentFormater.parse(obj.requestDate);
            SimpleDateFormat dateFormat = new SimpleDateFormat(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder.decode(""));
            SimpleDateFormat currentFormater1 = new SimpleDateFormat(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder.decode(""));
            Date parsed= currentFormater1.parse(obj.requestDate);
            time = hourFormat.format(date1);
            date = dateFormat.format(parsed);
        }catch (Exception ex){
            time = obj.requestDate;
            LogTicket.e(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder.decode(""),ex);
            date="";
        }

        // A new listener is set on every bind so that it captures this call's position and entry;
        // otherwise a recycled row would report the entry it showed before.
        holder.tvCheckIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (click != null) {
                    click.Click(position, obj);
                }
            }
        });

        // The amount is turned into text, formatted by Utils.formatCurrency, and followed by the
        // text returned from the decode helper.
        holder.tvAmount.setText(Utils.formatCurrency(String.valueOf(obj.amount)) + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder.decode(""));
        holder.tvTime.setText(time);
        holder.tvBookCode.setText(obj.bookCode);

        // TEMPLATE05 shows only the date line and hides the time and its spacer. Every other
        // template keeps the time and hides the arrow icon.
        if (VMB20TicketConfig.getConfig(activity).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue())){
            holder.tvDate1.setText(date);
            holder.tvTime.setVisibility(View.GONE);
            holder.tvSpace.setVisibility(View.GONE);
            holder.tvDate1.setVisibility(View.VISIBLE);
        }
        else{
            holder.ivArrowRight.setVisibility(View.GONE);
        }
        // status is a numeric string, and Integer.parseInt throws NumberFormatException if it is
        // not. The three waiting-for-payment codes share one label, and the text colour depends on
        // the template.
        if (Integer.parseInt(obj.status) == Constant.TICKET_STATUS.WAITING_PAY_01.getValue()
                || Integer.parseInt(obj.status) == Constant.TICKET_STATUS.WAITING_PAY_02.getValue()
                || Integer.parseInt(obj.status) == Constant.TICKET_STATUS.WAITING_PAY_03.getValue()) {
            holder.tvStatus.setText(R.string.vmb20_cho_thanh_toan);
            if (VMB20TicketConfig.getConfig(activity).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue())) {
                holder.tvStatus.setTextColor(Utils.getColorByTheme(activity, R.attr.vmb20_color_text_total_amount));
            } else {
                holder.tvStatus.setTextColor(Utils.getColorByTheme(activity, R.attr.vmb20_color_text_content_focus));
            }
        }
        else if (Integer.parseInt(obj.status) == Constant.TICKET_STATUS.PAID.getValue()) {
            // Paid entries use the focus colour under every template.
            holder.tvStatus.setText(R.string.vmb20_da_thanh_toan);
            holder.tvStatus.setTextColor(Utils.getColorByTheme(activity, R.attr.vmb20_color_text_content_focus));
        }
        else if (Integer.parseInt(obj.status) == Constant.TICKET_STATUS.EXPIRED.getValue()) {
            // Expired entries use the total-amount colour under TEMPLATE05 and the level-2 content
            // colour otherwise.
            holder.tvStatus.setText(R.string.vmb20_het_han_thanh_toan);
            if (VMB20TicketConfig.getConfig(activity).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue())) {
                holder.tvStatus.setTextColor(Utils.getColorByTheme(activity, R.attr.vmb20_color_text_total_amount));
            } else {
                holder.tvStatus.setTextColor(Utils.getColorByTheme(activity, R.attr.vmb20_color_text_content_level_2));
            }
        }
        return convertView;
    }

    /**
     * Caches a row's child views; there is one instance per inflated row, stored in that row's
     * tag.
     */
    public class ViewHolder {
        public TextView tvTime;
        public TextView tvBookCode;
        private TextView tvSpace;
        public TextView tvDate1;
        public TextView tvAmount;
        public TextView tvStatus;
        public TextView tvCheckIn;
        public ImageView ivArrowRight;
    }
}
