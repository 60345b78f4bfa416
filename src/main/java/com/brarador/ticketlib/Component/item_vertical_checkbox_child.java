/*
 * Builds a custom view group holding a checkbox and, when a non-empty list of DetailEntity options
 * is given, a nested item_horizontal_Checkbox of choices under it. Checking the box enables and
 * resets the nested choices, and unchecking it disables and clears them. Either way it then
 * reports through the abstract onCheckedChange whether the nested group took part. The constructor
 * stores the list and value before calling init, because init reads the list to decide whether the
 * nested group is built.
 */
package com.brarador.ticketlib.Component;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.brarador.ticketlib.Config.VMB20FontConfig;
import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.R;

import java.util.ArrayList;

public abstract class item_vertical_checkbox_child extends BaseViewGroup {
    public CheckBox checkBox;
    private item_horizontal_Checkbox item_horizontal_Checkbox;
    /**
     * The inflated row holds the checkbox and the horizontal_checkbox container that several
     * methods look up.
     */
    View view;
    private ArrayList<DetailEntity> arrayList;
    private String value;

    public item_vertical_checkbox_child(final Context context, final ArrayList<DetailEntity> arrayList, String value) {
        super(context);
        this.value = value;
        this.arrayList = arrayList;
        init(context);
        setClick();
    }

    public String getChildValue() {
        // The visibility of the nested container decides whether there is a sub-choice; when it is
        // hidden, null is returned.
        if (view.findViewById(R.id.horizontal_checkbox).getVisibility() == View.VISIBLE) {
            return item_horizontal_Checkbox.getValueCheckbox();
        } else {
            return null;
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The row is inflated with attachToRoot false and added once at the end of init, so it is
        // attached only after its children are wired.
        view = LayoutInflater.from(mContext).inflate(getLayoutId(), this, false);
        checkBox = view.findViewById(R.id.checkBox);

        // With no options the nested container is hidden and item_horizontal_Checkbox stays null,
        // so callers must not use it in that case.
        if (arrayList == null || arrayList.size() == 0) {
            setVisibilityChild(View.GONE);
        } else {
            item_horizontal_Checkbox = new item_horizontal_Checkbox(context, view, R.id.horizontal_checkbox, this.arrayList) {
            };
        }
        addView(view);

    }

    public void setCheckBox(String checkBox, boolean isCheck) {
        this.checkBox.setText(checkBox);
        this.checkBox.setTypeface(VMB20FontConfig.typeface1);
        this.checkBox.setChecked(isCheck);
    }

    @TargetApi(11)
    public item_vertical_checkbox_child(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)

    public item_vertical_checkbox_child(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    private void setClick() {
        this.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                // Example: unchecking with options present disables the nested group and clears
                // every choice. Checking again re-enables it and restores the default choice, and
                // onCheckedChange then gets true.
                if (view.findViewById(R.id.horizontal_checkbox).getVisibility() == View.VISIBLE) {
                    if (!isChecked) {
                        item_horizontal_Checkbox.setEnableView(false);
                        item_horizontal_Checkbox.setClearCheckedForAll();
                    } else {
                        item_horizontal_Checkbox.setEnableView(true);
                        item_horizontal_Checkbox.setCheckBoxDefault();

                    }
                    onCheckedChange(checkBox, item_horizontal_Checkbox, true);
                } else {
                    // Here the nested group may be null, so the callback receives it as it is,
                    // together with false.
                    onCheckedChange(checkBox, item_horizontal_Checkbox, false);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.vmb20_item_vertical_checbox_child;
    }

    public String getValue() {
        return this.value;
    }

    public abstract void onCheckedChange(CheckBox checkBox, item_horizontal_Checkbox itemHorizontalCheckbox, boolean isCheckedChange);

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Hiding the container also makes getChildValue return null and makes later toggles skip the
     * nested group.
     */
    public void setVisibilityChild(int visibilityChild) {
        view.findViewById(R.id.horizontal_checkbox).setVisibility(visibilityChild);
    }

}
