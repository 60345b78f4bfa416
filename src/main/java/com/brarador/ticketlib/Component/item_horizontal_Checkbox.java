/*
 * Builds a horizontal radio group from a list of DetailEntity items and adds it to LinearLayout01
 * inside the container found by id. Each entry becomes one radio button labelled with its name, in
 * list order, so a button's child index equals its entity's list index. The getters rely on this
 * to map the checked button back to an entity. The first two entries get left and right segment
 * backgrounds that switch with their checked state. setCheckBoxDefault, setEnableView and
 * setClearCheckedForAll then adjust selection and enabled state.
 */
package com.brarador.ticketlib.Component;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.brarador.ticketlib.Config.VMB20FontConfig;
import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.Utils;

import java.util.ArrayList;

abstract class item_horizontal_Checkbox {
    private LinearLayout convertView;
    private LinearLayout LinearLayout01;
    private ArrayList<DetailEntity> arrayList;
    Context context;
    RadioGroup rg;

    public item_horizontal_Checkbox(Context context, View parent, int id, ArrayList<DetailEntity> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        convertView = parent.findViewById(id);
        LinearLayout01 = convertView.findViewById(R.id.LinearLayout01);
        initView();
    }

    public String getValueCheckbox() {
        // With nothing checked the id is -1, the lookup yields null and indexOfChild returns -1,
        // so the method returns null; otherwise it returns the value of the entity at the button's
        // index.
        int selectedId = rg.getCheckedRadioButtonId();
        RadioButton radioButton = (RadioButton) rg.findViewById(selectedId);
        int index = rg.indexOfChild(radioButton);
        return index < 0 ? null : arrayList.get(index).value;
    }

    public void initView() {
        rg = new RadioGroup(context);
        rg.setOrientation(LinearLayout.HORIZONTAL);
        for (DetailEntity entity : arrayList) {
            AppCompatRadioButton radioButton = new AppCompatRadioButton(context);
            // Every button shares the same theme-provided check drawable, font and 5sdp padding on
            // each side, with text at 14sp.
            radioButton.setButtonDrawable(Utils.getBackgroundFromTheme(context, R.attr.vmb20_checkbox_custome_type2).resourceId);
            radioButton.setText(entity.name);
            radioButton.setTypeface(VMB20FontConfig.typeface1);
            radioButton.setPadding((int) context.getResources().getDimension(R.dimen._5sdp), (int) context.getResources().getDimension(R.dimen._5sdp), (int) context.getResources().getDimension(R.dimen._5sdp), (int) context.getResources().getDimension(R.dimen._5sdp));
            radioButton.setTextColor(Utils.getColorByTheme(context, R.attr.vmb20_color_text_content_level_1));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Weight 1 on every button lets them share the group's width equally.
            params.weight = 1;
            // indexOf compares with equals, so two equal entities both map to the first one's
            // position. Only positions 0 and 1 get segment styling and listeners; entries from
            // index 2 on keep the default look.
            if (arrayList.indexOf(entity) == 0) {
                radioButton.setBackgroundResource(R.drawable.vmb20_);
                radioButton.setTextColor(Utils.getColorByTheme(context, R.attr.vmb20_color_text_content_level_3));
                radioButton.setOnCheckedChangeListener(new 	CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged (CompoundButton button,boolean isChecked){
                        if (isChecked) {
                            radioButton.setBackgroundResource(R.drawable.vmb20_);
                            radioButton.setTextColor(Utils.getColorByTheme(context, R.attr.vmb20_color_text_content_level_1));
                            // Unchecks every other child by position so only this segment stays
                            // checked; an unchecked sibling's own listener then restores its white
                            // style if it had been checked.
                            for (int i = 0; i < rg.getChildCount(); i++) {
                                if (i != arrayList.indexOf(entity)) {
                                    ((AppCompatRadioButton) rg.getChildAt(i)).setChecked(false);
                                }
                            }
                        } else {
                            radioButton.setBackgroundResource(R.drawable.vmb20_bg_radius_left_white_gray);
                            radioButton.setTextColor(Utils.getColorByTheme(context, R.attr.vmb20_color_text_content_level_3));
                        }
                    }
                });
                // A negative right margin of _minus1sdp pulls the second segment over the first,
                // so the two segments overlap by that amount.
                params.setMargins(0, 0, (int) context.getResources().getDimension(R.dimen._minus1sdp), 0);
            } else if (arrayList.indexOf(entity) == 1) {
                radioButton.setBackgroundResource(R.drawable.vmb20_bg_radius_right_white_gray);
                radioButton.setTextColor(Utils.getColorByTheme(context, R.attr.vmb20_color_text_content_level_3));
                radioButton.setOnCheckedChangeListener(new 	CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged (CompoundButton button,boolean isChecked){
                        if (isChecked) {
                            radioButton.setBackgroundResource(R.drawable.vmb20_bg_radius_right_color_gray);
                            radioButton.setTextColor(Utils.getColorByTheme(context, R.attr.vmb20_color_text_content_level_1));

                            for (int i = 0; i < rg.getChildCount(); i++) {
                                if (i !=  arrayList.indexOf(entity)) {
                                    ((AppCompatRadioButton) rg.getChildAt(i)).setChecked(false);
                                }
                            }
                        } else {
                            radioButton.setBackgroundResource(R.drawable.vmb20_bg_radius_right_white_gray);
                            radioButton.setTextColor(Utils.getColorByTheme(context, R.attr.vmb20_color_text_content_level_3));
                        }
                    }
                });
            }

            // Every button starts unchecked. The listeners attached above are already in place,
            // but setChecked(false) on an unchecked button does not change its state, so they are
            // not called.
            radioButton.setChecked(false);
            rg.addView(radioButton,params);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout01.addView(rg, layoutParams);
    }

    /**
     * Enables all buttons, then checks each button whose label equals the text returned by
     * toString(Activity) for LOAIVE.PhoThong or PhoThong1, and unchecks the rest. The context must
     * be an Activity, since it is cast for that lookup; otherwise a ClassCastException is thrown.
     */
    public void setCheckBoxDefault() {
        setEnableView(true);
        for (int i = 0; i <rg.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) rg.getChildAt(i);
            String s = ((RadioButton) rg.getChildAt(i)).getText().toString();
            Enums.LOAIVE loaiVe = Enums.LOAIVE.PhoThong;
            loaiVe.toString((Activity) context);
            // Matching is exact and case-sensitive, so a label differing only in spacing or case
            // is left unchecked.
            boolean check = (((RadioButton) rg.getChildAt(i)).getText().toString().equals(
                    Enums.LOAIVE.PhoThong.toString((Activity)context)) ||
                    ((RadioButton) rg.getChildAt(i)).getText().toString().equals(
                            Enums.LOAIVE.PhoThong1.toString((Activity)context)
                    ));
            if (check) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
        }
    }

    public void setEnableView(boolean enable) {
        for (int i = 0; i <rg.getChildCount(); i++) {
            rg.getChildAt(i).setEnabled(enable);
        }
    }

    public DetailEntity getValue() {
        // Same mapping as getValueCheckbox, but returns the whole entity, or null when no button
        // is checked.
        int index = rg.indexOfChild(rg.findViewById(rg.getCheckedRadioButtonId()));
        return index < 0 ? null : arrayList.get(index);
    }

    public void setClearCheckedForAll() {
        // clearCheck unchecks whichever button the group records as checked.
        rg.clearCheck();
    }
}
