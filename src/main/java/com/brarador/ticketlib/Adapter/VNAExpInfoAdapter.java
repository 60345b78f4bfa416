/*
 * Binds a list of Passenger records to expandable form rows, one row per passenger, where the user
 * picks gender, birthday, nationality, issuing country and expiry date and types a document
 * number. getView fills each row through a ChHolder, wires click listeners that write choices back
 * into the Passenger, and stores the holder on the passenger so that validate and getData can
 * later read the entered values from the row widgets. Country dropdowns open a picker over the
 * held country list, or, when none is held, hand the clicked dropdown to the dropBoxOnClick host.
 * Each picked date is kept twice: as shown text and as a separately formatted string in the
 * content view's tag.
 */
package com.brarador.ticketlib.Adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Component.VMB20ThongTinDropBox;
import com.brarador.ticketlib.Component.VMB20ThongTinInput;
import com.brarador.ticketlib.Dialog.ListDialogNormal;
import com.brarador.ticketlib.Entity.DocumentEntity;
import com.brarador.ticketlib.Entity.KeyValueEntity;
import com.brarador.ticketlib.Entity.Passenger;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;
import com.brarador.ticketlib.iface.dropBoxOnClick;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class VNAExpInfoAdapter extends BaseAdapter {
    private ArrayList<Passenger> listGroups;
    private VMB20BaseActivity context;
    /**
     * Shared by every row's country dropdowns; it starts as an empty list rather than null, so
     * clicks go to the host until setListQuocGia stores a non-empty list.
     */
    private ArrayList<KeyValueEntity> listQuocGia = new ArrayList<>();
    /**
     * May be null, in which case a country dropdown clicked while no list is held does nothing.
     */
    private dropBoxOnClick itemClick;

    public VNAExpInfoAdapter(ArrayList<Passenger> listGroups, VMB20BaseActivity context, dropBoxOnClick host) {
        this.listGroups = listGroups;
        this.context = context;
        this.itemClick = host;
    }

    @Override
    public int getCount() {
        // A null passenger list counts as zero rows, and getItem below returns null instead of
        // throwing.
        return listGroups == null ? 0 : listGroups.size();
    }

    @Override
    public Object getItem(int position) {
        return listGroups != null ? listGroups.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, which is consistent with hasStableIds returning false.
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    // one row kind per passenger: the list hands a row back only to its own passenger, whose holder keeps what was entered
    @Override
    public int getViewTypeCount() {
        // Math.max keeps the count at one or more even for an empty list, because the list view
        // rejects a view type count below one.
        return Math.max(1, getCount());
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own type, so with three passengers getViewTypeCount is 3 and
        // position 2 reports type 2, within the required range 0 to count minus 1.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        ChHolder holder;
        // A fresh row gets a new ChHolder, whose constructor builds the country, expiry and
        // passport widgets once. A recycled view is the same passenger's row, so its holder and
        // the values typed into it carry over.
        if (convertView == null) {
            LayoutInflater infalInflater = LayoutInflater.from(context);
            view = infalInflater.inflate(R.layout.vna_update_info_item, parent, false);

            holder = new ChHolder(view);
            view.setTag(holder);
        } else {
            holder = (ChHolder) convertView.getTag();
            view = convertView;
        }
        final Passenger item = listGroups.get(position);
        // The arrow icon, its tint and the body visibility follow the passenger's expander flag;
        // the header click listener below repeats this logic, so both places must change together.
        holder.ivCheck.setImageResource(item.getExpander() ? R.drawable.ic_chung_thugon_1 : R.drawable.ic_chung_morong_1);
        if (item.getExpander()) {
            holder.ivCheck.setColorFilter(Utils.getColorByTheme(context, R.attr.vmb20_color_default_app));
        } else {
            holder.ivCheck.setColorFilter(context.getResources().getColor(R.color.vmb20_gray7));
        }
        holder.llParent.setVisibility(item.getExpander() ? View.VISIBLE : View.GONE);
        // The passenger type is compared with two type values in turn, and any other type falls to
        // the last branch. Each branch sets the row title and rebuilds the birthday dropdown with
        // its own date window for the picker.
        if (item.getType().equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""))) {
            holder.tvCustomerTitle.setText(String.format(context.getString(R.string.FFP_TRA_lbl_customer_adult_1), String.valueOf(position + 1)));
            // A new birthday dropdown is bound to the row on every getView call, so its click
            // handler always uses this branch's window. _last, twelve years before today, goes in
            // the slot where the other branches pass their upper bound, and null goes in the
            // lower-bound slot.
            holder.layoutNgaySinh = new VMB20ThongTinDropBox(view, R.id.layoutNgaySinh) {
                @Override
                public void onClickContent() {
                    Calendar _last = Calendar.getInstance();
                    Calendar earliestDate = Calendar.getInstance();
                    _last.add(Calendar.YEAR, -12);
                    Utils.showDialogDay(context, null, _last, earliestDate, new Utils.OnDaySelect() {
                        @Override
                        public void onSelected(Calendar calendar) {
                            if (calendar != null) {
                                // The chosen day is formatted once for the shown text and once
                                // more for the tag; validate checks the shown content, not the
                                // tag.
                                String ngaySinh = new SimpleDateFormat(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("")).format(calendar.getTime());
                                holder.layoutNgaySinh.setTextTvContent(ngaySinh);
                                DateFormat dataFormat = new SimpleDateFormat(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""));
                                holder.layoutNgaySinh.llContent.setTag(dataFormat.format(calendar.getTime()));
                            }
                        }
                    });
                }
            };
        } else if (item.getType().equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""))) {
            holder.tvCustomerTitle.setText(String.format(context.getString(R.string.FFP_TRA_lbl_customer_adult_1), String.valueOf(position + 1)));
            holder.layoutNgaySinh = new VMB20ThongTinDropBox(view, R.id.layoutNgaySinh) {
                @Override
                public void onClickContent() {
                    // The window runs from twelve years ago to two years ago: opened on the 10th
                    // of a month, it allows days from the 10th twelve years back through the 10th
                    // two years back.
                    Calendar _max = Calendar.getInstance();
                    Calendar _min = Calendar.getInstance();
                    _max.add(Calendar.YEAR, -2);
                    _min.add(Calendar.YEAR, -12);
                    Calendar currentDate = Calendar.getInstance();
                    Utils.showDialogDay(context, _min, _max, currentDate, new Utils.OnDaySelect() {
                        @Override
                        public void onSelected(Calendar calendar) {
                            if (calendar != null) {
                                String ngaySinh = new SimpleDateFormat(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("")).format(calendar.getTime());
                                holder.layoutNgaySinh.setTextTvContent(ngaySinh);
                                DateFormat dataFormat = new SimpleDateFormat(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""));
                                holder.layoutNgaySinh.llContent.setTag(dataFormat.format(calendar.getTime()));
                            }
                        }
                    });
                }
            };
        } else {
            holder.tvCustomerTitle.setText(String.format(context.getString(R.string.FFP_TRA_lbl_customer_infant_1), String.valueOf(position + 1)));
            holder.layoutNgaySinh = new VMB20ThongTinDropBox(view, R.id.layoutNgaySinh) {
                @Override
                public void onClickContent() {
                    // The window runs from two years before today up to today, and the picker is
                    // opened at today's date.
                    Calendar _min = Calendar.getInstance();
                    _min.add(Calendar.YEAR, -2);
                    Calendar currentDate = Calendar.getInstance();
                    Utils.showDialogDay(context, _min, Calendar.getInstance(), currentDate, new Utils.OnDaySelect() {
                        @Override
                        public void onSelected(Calendar calendar) {
                            if (calendar != null) {
                                String ngaySinh = new SimpleDateFormat(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("")).format(calendar.getTime());
                                holder.layoutNgaySinh.setTextTvContent(ngaySinh);
                                DateFormat dataFormat = new SimpleDateFormat(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""));
                                holder.layoutNgaySinh.llContent.setTag(dataFormat.format(calendar.getTime()));
                            }
                        }
                    });
                }
            };
        }
        // The label is set after the branches because the birthday dropdown was just replaced.
        holder.layoutNgaySinh.setTvInfoContent(context.getString(R.string.Label_ngay_sinh));
        holder.tvCustomerName.setText(item.getFullName());

        // When a prefix exists, the gender chooser is hidden and the gender is taken from the
        // prefix instead. The prefix is upper-cased before comparison, so its case does not
        // matter; one value maps to one gender, and any other non-empty prefix maps to the other.
        holder.lnSex.setVisibility(!TextUtils.isEmpty(item.getPrefix()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(item.getPrefix())) {
            if (item.getPrefix().toUpperCase().equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("")))
                item.setGender(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""));
            else
                item.setGender(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""));
        }
        // getGender must not be null here, since equals is called on it. The tick icons mirror the
        // stored gender, and a gender that matches none of the three values leaves all three
        // unticked.
        if (item.getGender().equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""))) {
            holder.ivMale.setImageResource(R.drawable.ic_tick_2);
            holder.ivMale.setColorFilter(Utils.getColorByTheme(context, R.attr.vmb20_color_default_app));
            holder.ivFeMale.setImageResource(R.drawable.ic_untick);
            holder.ivINF.setImageResource(R.drawable.ic_untick);
        } else if (item.getGender().equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""))) {
            holder.ivMale.setImageResource(R.drawable.ic_untick);
            holder.ivFeMale.setImageResource(R.drawable.ic_tick_2);
            holder.ivFeMale.setColorFilter(Utils.getColorByTheme(context, R.attr.vmb20_color_default_app));
            holder.ivINF.setImageResource(R.drawable.ic_untick);
        } else if (item.getGender().equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""))) {
            holder.ivMale.setImageResource(R.drawable.ic_untick);
            holder.ivFeMale.setImageResource(R.drawable.ic_untick);
            holder.ivINF.setImageResource(R.drawable.ic_tick_2);
            holder.ivINF.setColorFilter(Utils.getColorByTheme(context, R.attr.vmb20_color_default_app));
        } else {
            holder.ivMale.setImageResource(R.drawable.ic_untick);
            holder.ivFeMale.setImageResource(R.drawable.ic_untick);
            holder.ivINF.setImageResource(R.drawable.ic_untick);
        }
        // Each gender listener stores the gender, sets genderSelect so that validate accepts a
        // passenger without a prefix, updates the ticks in place and writes a matching prefix.
        // Listeners are reassigned on every bind, so they always capture the passenger currently
        // shown in this row.
        holder.lnMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setGender(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""));
                item.setGenderSelect(true);
                holder.ivMale.setImageResource(R.drawable.ic_tick_2);
                holder.ivMale.setColorFilter(Utils.getColorByTheme(context, R.attr.vmb20_color_default_app));
                holder.ivFeMale.setImageResource(R.drawable.ic_untick);
                holder.ivINF.setImageResource(R.drawable.ic_untick);
                item.setPrefix(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""));
            }
        });
        // Same steps as the first option for the second gender value; only the ticked icon and the
        // stored values differ.
        holder.lnFeMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setGender(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""));
                item.setGenderSelect(true);
                holder.ivMale.setImageResource(R.drawable.ic_untick);
                holder.ivFeMale.setImageResource(R.drawable.ic_tick_2);
                holder.ivFeMale.setColorFilter(Utils.getColorByTheme(context, R.attr.vmb20_color_default_app));
                holder.ivINF.setImageResource(R.drawable.ic_untick);
                item.setPrefix(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""));
            }
        });
        // Same steps for the third option, which ticks ivINF and untick the other two.
        holder.lnINF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setGender(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""));
                item.setGenderSelect(true);
                holder.ivMale.setImageResource(R.drawable.ic_untick);
                holder.ivFeMale.setImageResource(R.drawable.ic_untick);
                holder.ivINF.setImageResource(R.drawable.ic_tick_2);
                holder.ivINF.setColorFilter(Utils.getColorByTheme(context, R.attr.vmb20_color_default_app));
                item.setPrefix(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""));
            }
        });


        // Toggling updates the views directly instead of asking the adapter to rebind, so no other
        // row is redrawn.
        holder.llParentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setExpander(!item.getExpander());
                holder.llParent.setVisibility(item.getExpander() ? View.VISIBLE : View.GONE);
                holder.ivCheck.setImageResource(item.getExpander() ? R.drawable.ic_chung_thugon_1 : R.drawable.ic_chung_morong_1);
                if (item.getExpander()) {
                    holder.ivCheck.setColorFilter(Utils.getColorByTheme(context, R.attr.vmb20_color_default_app));
                } else {
                    holder.ivCheck.setColorFilter(context.getResources().getColor(R.color.vmb20_gray7));
                }
            }
        });
        // This link is what validate and getData read from. A passenger whose row was never bound
        // here has no holder from this adapter, and validate then reports a missing birthday.
        item.viewHolder = holder;

        return view;
    }

    /**
     * The list is stored even when it is null or empty. In that case no picker opens, and later
     * dropdown clicks go back to the host.
     */
    public void setListQuocGia(ArrayList<KeyValueEntity> listQuocGia, VMB20ThongTinDropBox button) {
        this.listQuocGia = listQuocGia;
        if(listQuocGia != null && listQuocGia.size() > 0) {
            showDialogQuocGia(button);
        }
    }

    private void showDialogQuocGia(final VMB20ThongTinDropBox button) {
        // The dialog shows the held countries in two-line mode. The picked entry's key becomes the
        // button's shown text and its value becomes the button's tag. Because the button is a
        // parameter, one dialog serves both the nationality and issuing-country dropdowns of any
        // row.
        ListDialogNormal dialog = new ListDialogNormal(context, this.listQuocGia, false, Enums.MODE_LINE.TWO.getMode(), context.getString(R.string.vmb20_chon_quoc_gia), new IClick() {
            @Override
            public void Click(int position, Object item) {
                KeyValueEntity itemClick = (KeyValueEntity) item;
                button.setTextTvContent(itemClick.getKey());
                button.llContent.setTag(itemClick.getValue());
            }
        });
        dialog.show();
    }

    public DocumentEntity getDocument() {
        return null;
    }

    /**
     * Builds one DocumentEntity per passenger from that passenger's holder: the number comes from
     * the text input, the birthday from the shown content, and nationality, issuing country and
     * expiry from the content tags. Every passenger therefore needs a bound holder whose tags were
     * set by a picker. Each entity is stored on its passenger and also collected into the returned
     * list.
     */
    private ArrayList<DocumentEntity> getData() {
        ArrayList<DocumentEntity> list = new ArrayList<>();
        for (Passenger passenger : listGroups) {
            passenger.setDocumentEntity(new DocumentEntity(passenger.viewHolder.layoutSoHC.getContent(), null, passenger.viewHolder.layoutQuocTich.llContent.getTag().toString(),
                    "", passenger.viewHolder.layoutNgaySinh.getContent(),
                    passenger.viewHolder.layoutQuocGia.llContent.getTag().toString(),
                    "", "", passenger.viewHolder.layoutNgayHetHan.llContent.getTag().toString(),
                    passenger.getGender(),  VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("")));
            list.add(passenger.getDocumentEntity());
        }
        return list;
    }

    /**
     * Passengers are checked in list order, and within each passenger in a fixed order: gender,
     * birthday, nationality, number, issuing country, expiry. The first gap found shows its
     * message and returns false; a null or fully filled list returns true.
     */
    public boolean validate() {
        if (listGroups != null) {
            for (Passenger passenger : listGroups) {
                // Gender counts as given when the passenger has a prefix or a gender was picked by
                // a click.
                if (Utils_String.isNullOrEmpty(passenger.getPrefix()) && passenger.getGenderSelect() == false) {
                    context.showDialog(context.getString(R.string.vmb20_pls_input_gender));
                    return false;
                }
                // The null test sits in this check, so every later check in the loop can read the
                // holder without testing it again.
                if (passenger.viewHolder == null || Utils_String.isNullOrEmpty(passenger.viewHolder.layoutNgaySinh.getContent())) {
                    context.showDialog(context.getString(R.string.vmb20_pls_input_birthday));
                    return false;
                }
                if (Utils_String.isNullOrEmpty(passenger.viewHolder.layoutQuocTich.getContent())) {
                    context.showDialog(context.getString(R.string.vmb20_pls_input_national_quoctich));
                    return false;
                }
                if (Utils_String.isNullOrEmpty(passenger.viewHolder.layoutSoHC.getContent())) {
                    context.showDialog(context.getString(R.string.vmb20_pls_input_passport));
                    return false;
                }
                if (Utils_String.isNullOrEmpty(passenger.viewHolder.layoutQuocGia.getContent())) {
                    context.showDialog(context.getString(R.string.vmb20_pls_select_country_issue_document));
                    return false;
                }
                if (Utils_String.isNullOrEmpty(passenger.viewHolder.layoutNgayHetHan.getContent())) {
                    context.showDialog(context.getString(R.string.vmb20_pls_input_expire_date));
                    return false;
                }

            }
        }
        return true;
    }

    /**
     * Holds one row's widgets. The date, country and number widgets are public because the adapter
     * reads them later through Passenger.viewHolder.
     */
    public class ChHolder {
        private LinearLayout lnMale;
        private TextView tvCustomerTitle;
        private TextView tvCustomerName;
        private AppCompatImageView ivCheck;
        private LinearLayout lnFeMale;
        private LinearLayout lnINF;
        private AppCompatImageView ivMale;
        private AppCompatImageView ivFeMale;
        private AppCompatImageView ivINF;
        private LinearLayout lnSex;
        private LinearLayout llParentHeader;
        private LinearLayout llParent;

        public VMB20ThongTinDropBox layoutNgaySinh;

        public VMB20ThongTinDropBox layoutQuocTich;
        public VMB20ThongTinInput layoutSoHC;

        public VMB20ThongTinDropBox layoutQuocGia;
        public VMB20ThongTinDropBox layoutNgayHetHan;


        /**
         * The birthday dropdown is not built here because its date window depends on the passenger
         * type known only in getView.
         */
        public ChHolder(View view) {
            // male
            lnMale = (LinearLayout) view.findViewById(R.id.lnMale);
            tvCustomerTitle = (TextView) view.findViewById(R.id.tvCustomerTitle);
            tvCustomerName = (TextView) view.findViewById(R.id.tvCustomerName);
            ivCheck = (AppCompatImageView) view.findViewById(R.id.ivCheck);
            lnFeMale = (LinearLayout) view.findViewById(R.id.lnFeMale);
            lnINF = (LinearLayout) view.findViewById(R.id.lnINF);
            ivMale = (AppCompatImageView) view.findViewById(R.id.ivMale);
            ivFeMale = (AppCompatImageView) view.findViewById(R.id.ivFeMale);
            ivINF = (AppCompatImageView) view.findViewById(R.id.ivINF);
            lnSex = (LinearLayout) view.findViewById(R.id.lnSex);
            llParentHeader = (LinearLayout) view.findViewById(R.id.llParentHeader);
            llParent = (LinearLayout) view.findViewById(R.id.llParent);


            // With no country list held, the dropdown hands itself to the host; otherwise it opens
            // the shared picker over the held list.
            layoutQuocTich = new VMB20ThongTinDropBox(view, R.id.layoutQuocTich) {
                @Override
                public void onClickContent() {
                    if (VNAExpInfoAdapter.this.listQuocGia == null || VNAExpInfoAdapter.this.listQuocGia.size() == 0) {
                        if (itemClick != null)
                            itemClick.ClickedItem(layoutQuocTich);
                    } else
                        showDialogQuocGia(layoutQuocTich);
                }
            };


            // Works the same way as the nationality dropdown, and the picker writes into this
            // widget instead.
            layoutQuocGia = new VMB20ThongTinDropBox(view, R.id.layoutQuocGia) {
                @Override
                public void onClickContent() {
                    if (VNAExpInfoAdapter.this.listQuocGia == null || VNAExpInfoAdapter.this.listQuocGia.size() == 0) {
                        if (itemClick != null)
                            itemClick.ClickedItem(layoutQuocGia);
                    } else
                        showDialogQuocGia(layoutQuocGia);
                }
            };
            // Today is passed in the lower-bound slot and null in the upper-bound slot, so the
            // picker allows dates from today onward. The picked day is shown in one format and
            // stored in the tag in another, and getData reads the tag.
            layoutNgayHetHan = new VMB20ThongTinDropBox(view, R.id.layoutNgayHetHan) {
                @Override
                public void onClickContent() {
                    Calendar currentDate = Calendar.getInstance();
                    Calendar earliestDate = Calendar.getInstance();
                    Utils.showDialogDay(context, currentDate, null, earliestDate, new Utils.OnDaySelect() {
                        @Override
                        public void onSelected(Calendar calendar) {
                            if (calendar != null) {
                                DateFormat dateFormatter = new SimpleDateFormat(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""));
                                DateFormat network = new SimpleDateFormat(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""));
                                String tvContent = dateFormatter.format(calendar.getTime());
                                layoutNgayHetHan.setTextTvContent(tvContent);
                                layoutNgayHetHan.llContent.setTag(network.format(calendar.getTime()));
                            }
                        }
                    });
                }
            };


            // Clicking does nothing because the value is typed into the input rather than picked.
            layoutSoHC = new VMB20ThongTinInput(view.getContext(), view, R.id.layoutSoHC) {
                @Override
                public void onClickContent() {

                }
            };
            // The input is limited to 14 characters twice: by the text filter, which also applies
            // the TEXT_ONLY type, and by the widget's own maximum length.
            Utils_String.edtFilter(context, layoutSoHC.edtContent, 14, Enums.HIPHOP_TPYE.TEXT_ONLY);
            layoutSoHC.setMaxLenghtContent(14);
            layoutSoHC.setTvInfoContent(context.getString(R.string.vmb20_id_number));
            layoutQuocTich.setTvInfoContent(context.getString(R.string.vmb20_quoc_tich_vung));
            layoutQuocGia.setTvInfoContent(context.getString(R.string.vmb20_chon_quoc_gia_cap_giay_to_tuy_than));
            layoutNgayHetHan.setTvInfoContent(context.getString(R.string.vmb20_expire_date));

        }
    }

}
