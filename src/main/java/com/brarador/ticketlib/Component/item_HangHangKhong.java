/*
 * Builds an airline-preference section that shows either a domestic checklist or an international
 * picker, depending on the flight type. setCHANGBAY must be called before setThamSoEntity and
 * getValueNoiDia, because both read CHANGBAY and a null enum there throws NullPointerException.
 * For domestic flights setThamSoEntity creates one checkbox row per airline and keeps them in
 * children. For international flights the nested picker holds the entity list and setDataQuocTe
 * swaps between that list and a placeholder row. The getValue methods join the selections into a
 * DetailEntity carrying preferAirline, plus preferClassify for domestic.
 */
package com.brarador.ticketlib.Component;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.Entity.ThamSoEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.LogTicket;

import java.util.ArrayList;

public abstract class item_HangHangKhong {
    private Activity context;
    private ImageView ivImage;
    private TextView tvText;
    private ThamSoEntity thamSoEntity;
    private Enums.CHANGBAY CHANGBAY;
    private LinearLayout convertView;
    private LinearLayout linNoiDia;
    private LinearLayout linQuocTe;
    private item_horizontal_text_image dsHangKhongQuocTe;
    private item_HangHangKhongQuocTe item_hangHangKhongQuocTe;
    /**
     * Domestic airline rows in creation order; the check guard and getValueNoiDia both scan this
     * list.
     */
    private ArrayList<item_vertical_checkbox_child> children = new ArrayList<>();

    public item_HangHangKhong(VMB20BaseActivity context, View view, int id) {
        convertView = (LinearLayout) view.findViewById(id);
        this.context = context;
        initView();
    }

    private void initView() {
        ivImage = convertView.findViewById(R.id.ivImage);
        tvText = convertView.findViewById(R.id.tvText);


        linNoiDia = convertView.findViewById(R.id.linNoiDia);
        linQuocTe = convertView.findViewById(R.id.linQuocTe);
        // Placeholder row shown while no international airline is picked; tapping it asks the
        // subclass to open the picker.
        dsHangKhongQuocTe = new item_horizontal_text_image(convertView, R.id.dsHangKhongQuocTe) {
            @Override
            public void setItem_horizontal_text_imageClick() {
                onItem_HangHangKhongClick();
            }
        };
        item_hangHangKhongQuocTe = new item_HangHangKhongQuocTe(context, convertView, R.id.dsHangKhongQuocTe1) {
            @Override
            public void onClear() {
                // Clearing the picked airlines falls back to the placeholder row.
                setDataQuocTe();
            }

            @Override
            public void onViewClick() {
                onItem_HangHangKhongClick();
            }
        };
        DetailEntity en1 = new DetailEntity.builder(context.getString(R.string.vmb20_lable_ChonHangHangKhong)).build();
        dsHangKhongQuocTe.setTvText(en1);


    }

    public abstract void onItem_HangHangKhongClick();

    private void setDataQuocTe() {
        // A null or empty list shows the placeholder; one or more entities shows the picker list
        // instead.
        if (item_hangHangKhongQuocTe.getEntities() != null && item_hangHangKhongQuocTe.getEntities().size() > 0) {
            convertView.findViewById(R.id.dsHangKhongQuocTe1).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.dsHangKhongQuocTe).setVisibility(View.GONE);
        } else {
            convertView.findViewById(R.id.dsHangKhongQuocTe1).setVisibility(View.GONE);
            convertView.findViewById(R.id.dsHangKhongQuocTe).setVisibility(View.VISIBLE);

        }
    }

    private void genNoiDia() {

        // Each airline's value keys its class sub-options through filterAirLineClass.
        ArrayList<DetailEntity> listAirLine = thamSoEntity.data.processAirLine(context);
        for (DetailEntity entity : listAirLine) {
            item_vertical_checkbox_child item_horizontal_text_checkbox = new item_vertical_checkbox_child(context, thamSoEntity.data.filterAirLineClass(context, entity.value), entity.value) {
                @Override
                public void onCheckedChange(CheckBox checkBox, item_horizontal_Checkbox item_horizontal_checkbox, boolean value) {
                    // Keep at least one airline selected
                    boolean isNone = true;
                    // The callback runs after the box has changed, so if the scan finds no checked
                    // row, the one just toggled is forced back on. For example, with two airlines,
                    // unchecking the last checked one re-checks it. When value is true, the
                    // horizontal checkbox is also reset to its default.
                    for (item_vertical_checkbox_child child : children) {
                        if (child.checkBox.isChecked()) {
                            isNone = false;
                            break;
                        }
                    }
                    if (isNone) {
                        checkBox.setChecked(true);
                        if(value) item_horizontal_checkbox.setCheckBoxDefault();
                    }
                }
            };

            item_horizontal_text_checkbox.setCheckBox(entity.name, true);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, (int) context.getResources().getDimension(R.dimen._13sdp), (int) context.getResources().getDimension(R.dimen._13sdp), 0);
            linNoiDia.addView(item_horizontal_text_checkbox, params);
            children.add(item_horizontal_text_checkbox);
        }
    }


    public DetailEntity getValueNoiDia() {
        // For any other flight type the result is null.
        if (CHANGBAY.equals(Enums.CHANGBAY.NoiDia)) {

            StringBuilder value = new StringBuilder();
            StringBuilder childvalue = new StringBuilder();
            // com starts empty so nothing precedes the first checked value; after the first match
            // it holds the result of StringTable.initView, which is placed before each later
            // value.
            String com = "";
            for (item_vertical_checkbox_child child : children) {
                if (child.checkBox.isChecked()) {
                    // Both builders get the separator together, so their entries stay aligned even
                    // when a child returns a null value or childValue.
                    value.append(com);
                    childvalue.append(com);
                    com = StringTable.initView("");

                    if (child.getValue() != null)
                        value.append(child.getValue());

                    if (child.getChildValue() != null)
                        childvalue.append(child.getChildValue());
                }
            }
            try {
                if (value.toString().endsWith(com)) {
                    value.deleteCharAt(value.lastIndexOf(com));
                }
                if (childvalue.toString().endsWith(com)) {
                    childvalue.deleteCharAt(childvalue.lastIndexOf(com));
                }
            } catch (Exception e) {
                LogTicket.e(StringTable.initView(""), e);
            }
            return new DetailEntity.builder("").preferAirline(value.toString()).preferClassify(childvalue.toString()).build();
        }

        return null;
    }

    /**
     * Joins the value of each entity with isCheck set, in list order, putting the result of
     * StringTable.initView between them. For example, A checked, B unchecked and C checked gives
     * A, the separator, then C. A null list, an empty list or a list with nothing checked gives an
     * empty preferAirline.
     */
    public DetailEntity getValueQuocTe(ArrayList<DetailEntity> entities) {
        StringBuilder value = new StringBuilder();
        if (entities != null) {
            for (DetailEntity entity : entities) {
                if (entity.isCheck) {
                    if (value.length() == 0) {
                        value.append(entity.value);
                    } else {
                        value.append(StringTable.initView("") + entity.value);
                    }
                }
            }
        }
        return new DetailEntity.builder("").preferAirline(value.toString()).build();
    }

    public void setColorHeader(int color) {
        tvText.setTextColor(color);
    }

    public void setCHANGBAY(Enums.CHANGBAY changbay) {
        this.CHANGBAY = changbay;
        // Shows exactly one of the two sections; the international branch also refreshes the
        // placeholder and list toggle.
        switch (CHANGBAY) {
            case NoiDia:
                linNoiDia.setVisibility(View.VISIBLE);
                linQuocTe.setVisibility(View.GONE);
                break;
            case QuocTe:
                linNoiDia.setVisibility(View.GONE);
                linQuocTe.setVisibility(View.VISIBLE);
                setDataQuocTe();
                break;
        }
    }

    public void setEntities(ArrayList<DetailEntity> listHangKhongQuocTe) {
        // Refreshes visibility right away so the placeholder disappears as soon as a non-empty
        // list arrives.
        item_hangHangKhongQuocTe.setEntities(listHangKhongQuocTe);
        setDataQuocTe();
    }

    public void setHeader(String header) {
        tvText.setText(header);
    }

    public void setIvImage(int resource) {
        ivImage.setImageResource(resource);
    }

    public  void setThamSoEntity(ThamSoEntity thamSoEntity) {
        this.thamSoEntity = thamSoEntity;
        // Only the domestic case builds rows here; international data arrives through setEntities
        // instead.
        switch (CHANGBAY) {
            case NoiDia:
                genNoiDia();
                break;
            case QuocTe:
                break;
        }
    }

    public ArrayList<DetailEntity> getEntities() {
        return item_hangHangKhongQuocTe.getEntities();
    }
}
