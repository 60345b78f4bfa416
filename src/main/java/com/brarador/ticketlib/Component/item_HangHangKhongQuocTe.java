/*
 * Shows a list of DetailEntity items as removable chip-style TextViews inside a FlowLayout, next
 * to an image. setEntities takes a list and rebuilds one bubble per entity. Tapping a bubble
 * removes it from the list, the layout and the view list together, then calls the subclass's
 * onClear. Tapping the image calls onViewClick, so both reactions are left to subclasses. The
 * entity list is held by reference, so removals show up in the list the caller passed in.
 */
package com.brarador.ticketlib.Component;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.R;

import java.util.ArrayList;

abstract class item_HangHangKhongQuocTe {

    /**
     * Found by id in the caller's view; flowlayout and ivImage are looked up inside it, so the
     * container layout must hold both ids.
     */
    private LinearLayout convertView;

    private FlowLayout flowlayout;
    Context context;
    private ImageView ivImage;
    /**
     * Starts empty, so the initView run from the constructor only wires the image click; bubbles
     * appear after setEntities.
     */
    private ArrayList<DetailEntity> entities = new ArrayList<>();

    /**
     * Mirrors the bubbles in flowlayout and is kept in step on add, remove and rebuild.
     */
    private ArrayList<TextView> textViews;

    public item_HangHangKhongQuocTe(Context context, View view, int idRes) {
        this.convertView = (LinearLayout) view.findViewById(idRes);
        this.context = context;

        flowlayout = (FlowLayout) convertView.findViewById(R.id.flow_layout);
        ivImage = (ImageView) convertView.findViewById(R.id.ivImage);
        textViews = new ArrayList<>();
        initView();
    }

    private void getBubble(final DetailEntity entity, FlowLayout layout, ArrayList<TextView> views) {
        // Null entries are skipped, so the list may hold more entities than there are bubbles.
        if (entity != null) {
            final TextView textView = new TextView(context);
            FlowLayout.LayoutParams tvMarginParam = new FlowLayout.LayoutParams((int) context.getResources().getDimension(R.dimen._10sdp),
                    (int) context.getResources().getDimension(R.dimen._10sdp));
            textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.vmb20_bg_radius_solidgray_strokewhite));
            textView.setPadding((int) context.getResources().getDimension(R.dimen._10sdp), (int) context.getResources().getDimension(R.dimen._5sdp),
                    (int) context.getResources().getDimension(R.dimen._10sdp), (int) context.getResources().getDimension(R.dimen._5sdp));
            textView.setTextSize(COMPLEX_UNIT_SP, 12);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(Color.BLACK);
            textView.setText(entity.name + StringTable.initView(""));
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.vmb20_close_customize), null);
            // The listener captures the entity, so removal acts on the exact object this bubble
            // was built from.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    removeBuddle(entity, view);
                }
            });

            layout.addView(textView, tvMarginParam);
            views.add(textView);
        }
    }

    private void initView() {
        for (DetailEntity entity : entities) {
            getBubble(entity, flowlayout, textViews);
        }
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClick();
            }
        });
    }

    private void removeBuddle(DetailEntity entity, View view) {
        // The entity and its view are dropped first. Then isCheck is cleared on any remaining
        // entity with an equal name, so duplicates by name are unchecked too. onClear runs last,
        // after the list is already updated.
        entities.remove(entity);
        flowlayout.removeView(view);
        textViews.remove(view);
        for (DetailEntity e : entities) {
            if (e.name.equals(entity.name)) {
                e.isCheck = false;
            }
        }
        onClear();

    }

    public void setEntities(ArrayList<DetailEntity> entities) {
        // Clearing textViews and the layout before initView keeps old bubbles from piling up;
        // initView also sets the image listener again, replacing the earlier one.
        this.entities = entities;
        textViews.clear();
        flowlayout.removeAllViews();
        initView();
    }

    public ArrayList<DetailEntity> getEntities() {
        // Returns the live list, including any removals made by tapping bubbles.
        return entities;
    }

    public abstract void onClear();

    public abstract void onViewClick();
}
