/*
 * Shows a searchable list of DetailEntity items passed in through the launching intent, lets the
 * user tick them, and returns the ticked ones as the activity result. Ticked entities are
 * collected in subjects_list and shown as removable bubble TextViews in a FlowLayout, with
 * textViews holding those bubbles in the same order. Row clicks (the adapter listener) and
 * checkbox changes (onCheckedChanged) both lead to getBubble to add and removeBuddle to remove.
 * The llAirSelected container is visible only while subjects_list is non-empty, and onCreate must
 * call initView before setUI because getBubble touches llAirSelected.
 */
package com.brarador.ticketlib.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.brarador.ticketlib.Adapter.VMB20SearchDetailEntityAdapter;
import com.brarador.ticketlib.Component.FlowLayout;
import com.brarador.ticketlib.Component.TitleBar;
import com.brarador.ticketlib.Component.item_editSearch;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.iface.BaseAdapterListener;
import com.brarador.ticketlib.iface.ICheckboxListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class VMB20HangHangKhongActivity extends VMB20BaseActivity implements ICheckboxListener {

    RecyclerView recycler_view;
    FlowLayout flowlayout;
    private VMB20SearchDetailEntityAdapter mAdapter;
    /**
     * Full entity list read from the intent; setAdapterData sorts it in place, and its isCheck
     * flags are changed as the user selects and removes items.
     */
    public ArrayList<DetailEntity> listFlight = new ArrayList<>();
    /**
     * Selected entities in the order they were added; this is what clickTvRight returns, and it
     * stays null until setUI creates it.
     */
    ArrayList<DetailEntity> subjects_list;
    ArrayList<TextView> textViews;
    private LinearLayout llAirSelected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.vmb20_activity_hanghangkhong);
        // TEMPLATE07 and TEMPLATE11 use title bar variant 0; every other template uses variant 1.
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())
                || VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE11.getValue())) {
            initTitleBar(0);
        } else {
            initTitleBar(1);
        }
        titleBar.setTitle1(getString(R.string.vmb20_lable_HangHangKhongUaThich));
        titleBar.setLayout(TitleBar.LAYOUTTYPE.oneText);
        titleBar.setTvTitleRight(getString(R.string.vmb20_lable_Xong));
        // The TypeToken carries the generic ArrayList<DetailEntity> type so the extras can be
        // turned back into typed entities.
        listFlight = BundleUtils.getBundleDataArrayList(getIntent().getExtras(), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), ArrayList.class, new TypeToken<ArrayList<DetailEntity>>() {
        }.getType());

        initView();
        setUI();
        setClick();
    }

    private void setClick() {

    }

    @Override
    public void clickTitleBarSearch() {

    }

    @Override
    public void clickTvRight() {
        Intent intent = new Intent();
        // A selection of more than six shows a dialog and keeps the screen open; for example,
        // seven picks are rejected, while exactly six are returned.
        if (subjects_list != null && subjects_list.size() > 6) {
            showDialog(getString(R.string.vmb20_label_select_over_6));
            return;
        }
        // The selection is stored under the key produced by the same call that onCreate uses to
        // read the list.
        BundleUtils.putDataBundle(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), subjects_list, intent);
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void clickImageLeft() {
        super.clickImageLeft();
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Finishing without setResult gives the caller RESULT_CANCELED, so back and the left image
        // discard the selection.
        finish();
    }

    private void initView() {
        recycler_view = findViewById(R.id.recycler_view);
        new item_editSearch(getWindow().getDecorView(), R.id.LinSearch1, new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // initView runs before setUI builds the adapter, so text typed before then is
                // ignored instead of causing a null dereference.
                if (mAdapter != null)
                    mAdapter.getFilter().filter(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        }) {
        };
        llAirSelected = (LinearLayout) findViewById(R.id.llAirSelected);
        llAirSelected.setVisibility(View.GONE);
    }

    private void setUI() {
        recycler_view.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);

        DividerItemDecoration itemDecorator = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(this, R.drawable.vmb20_bg_divider_default));
        recycler_view.addItemDecoration(itemDecorator);
        mAdapter = new VMB20SearchDetailEntityAdapter(this, new BaseAdapterListener() {
            @Override
            public void onItemClicked(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
                // An already ticked row is unticked by finding its bubble, which is matched by
                // trimmed text equal to the entity name. An unticked row is ticked directly on its
                // checkbox and on the entity, and then gets a bubble.
                final DetailEntity detailEntity = mAdapter.getItem(position);
                View subView = viewHolder.itemView;
                final CheckBox checkBox = subView.findViewById(R.id.checkBox);

                if (detailEntity.isCheck) {
                    for (TextView textView : textViews) {
                        if (textView.getText().toString().trim().equals(detailEntity.name)) {
                            removeBuddle(detailEntity, textView);
                            return;
                        }
                    }
                } else {
                    checkBox.setChecked(true);
                    detailEntity.isCheck = true;
                    getBubble(detailEntity);
                }


            }
        });
        // Checkbox toggles inside rows are reported to onCheckedChanged on this activity.
        mAdapter.setCheckboxListener(this);
        setAdapterData(listFlight);
        recycler_view.setAdapter(mAdapter);
        // Filtering once with an empty query fills the adapter's displayed rows before the user
        // types anything.
        if (mAdapter != null)
            mAdapter.getFilter().filter("");

        subjects_list = new ArrayList<>();
        textViews = new ArrayList<>();
        flowlayout = findViewById(R.id.flow_layout);
        // Entities that arrive already ticked get bubbles here, so an earlier selection is
        // restored when the screen opens.
        for (DetailEntity entity : this.listFlight) {
            if (entity.isCheck) {
                getBubble(entity);
            }
        }

    }

    @Override
    public void onCheckedChanged(Object item) {
        DetailEntity detailEntity = (DetailEntity) item;
        // isCheck is read as the state after the toggle. A cleared entity loses its bubble, and
        // only the first matching bubble is removed before returning.
        if (!detailEntity.isCheck) {
            for (TextView textView : textViews) {
                if (textView.getText().toString().trim().equals(detailEntity.name)) {
                    removeBuddle(detailEntity, textView);
                    return;
                }
            }
        } else {
            getBubble(detailEntity);
        }

    }


    private void getBubble(final DetailEntity detailEntity) {
        if (detailEntity != null) {
            // The contains check means repeated calls for the same entity add neither a second
            // list entry nor a second bubble.
            if (!subjects_list.contains(detailEntity)) {
                subjects_list.add(detailEntity);
                FlowLayout.LayoutParams params = new FlowLayout.LayoutParams((int) getResources().getDimension(R.dimen._10sdp), (int) getResources().getDimension(R.dimen._10sdp));
                TextView textView = new TextView(this);
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.vmb20_bg_radius_solidgray_strokewhite));
                textView.setPadding((int) getResources().getDimension(R.dimen._10sdp), (int) getResources().getDimension(R.dimen._5sdp), (int) getResources().getDimension(R.dimen._10sdp), (int) getResources().getDimension(R.dimen._5sdp));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextColor(Color.BLACK);
                textView.setText(detailEntity.name + VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""));
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(Utils.getBackgroundFromTheme(VMB20HangHangKhongActivity.this, R.attr.vmb20_close_customize).resourceId), null);
                // Tapping a bubble removes both the bubble and the selection it stands for.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeBuddle(detailEntity, v);
                    }
                });
                flowlayout.addView(textView, params);
                textViews.add(textView);
            }
        }

        // Visibility is recalculated even when nothing was added, so a null or duplicate entity
        // still leaves the container in a consistent state.
        if (subjects_list.size() > 0) {
            llAirSelected.setVisibility(View.VISIBLE);
        } else {
            llAirSelected.setVisibility(View.GONE);
        }
    }

    private void removeBuddle(DetailEntity detailEntity, View v) {
        // The bubble is removed from both the layout and textViews so the two stay matched. The
        // entity is removed from subjects_list using equals.
        subjects_list.remove(detailEntity);
        flowlayout.removeView(v);
        textViews.remove(v);

        // Unticking matches by name, so every entry in listFlight with that name is cleared, and
        // the adapter refresh then updates their checkboxes.
        for (DetailEntity entity : this.listFlight) {
            if (entity.name.equals(detailEntity.name)) {
                entity.isCheck = false;
            }
        }

        mAdapter.notifyDataSetChanged();

        if (subjects_list.size() > 0) {
            llAirSelected.setVisibility(View.VISIBLE);
        } else {
            llAirSelected.setVisibility(View.GONE);
        }
    }


    private void setAdapterData(ArrayList<DetailEntity> listFlight) {
        // The list is sorted by the compareTo order of value. Because the caller passes the
        // listFlight field, the field itself is reordered.
        Collections.sort(listFlight, new Comparator<DetailEntity>() {
            @Override
            public int compare(DetailEntity o1, DetailEntity o2) {
                return o1.value.compareTo(o2.value);
            }
        });
        mAdapter.setData(listFlight);
        mAdapter.notifyDataSetChanged();
    }

}
