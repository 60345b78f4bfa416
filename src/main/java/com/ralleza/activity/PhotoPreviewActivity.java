/*
 * Shows photo URLs from a JSON list in the EXTRA_DATA extra as a grid, and opens a full-screen
 * preview dialog at the tapped photo. onCreate reads the list before initViews builds the grid
 * adapter from it.
 */
package com.ralleza.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.ralleza.R;
import com.ralleza.adapter.PhotoGridAdapter;
import com.ralleza.base.BaseActivity2;
import com.ralleza.common.DeviceUtils;
import com.ralleza.dialog.PreviewPhotoDialog;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class PhotoPreviewActivity extends BaseActivity2 {

    /**
     * Replaced with the parsed list in readIntentData before the adapter and dialog use it.
     */
    private ArrayList<String> photoUrls = new ArrayList<>();
    private GridView photoGrid;
    private PreviewPhotoDialog previewDialog;

    /**
     * Creates the dialog on the first tap and gives it the whole list once. Later taps reuse the
     * dialog and only move it to the tapped position.
     */
    private void showPreview(int position) {
        if (getPreviewDialog() == null) {
            previewDialog = new PreviewPhotoDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            previewDialog.setPhotos(photoUrls);
        }

        getPreviewDialog().setCurrentPhoto(position);
        getPreviewDialog().show();
    }

    private void readIntentData() {
        photoUrls = gson.fromJson(getIntent().getStringExtra("EXTRA_DATA"), new TypeToken<ArrayList<String>>(){}.getType());
    }

    private void initViews() {
        setupBackButton();
        findViewById(R.id.llStatusBar).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.getStatusBarHeight(this)));
        photoGrid = (GridView) findViewById(R.id.gvListPhoto);
        photoGrid.setAdapter(new PhotoGridAdapter(this, photoUrls));
    }

    private void bindItemClick() {
        photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showPreview(position);
            }
        });
    }

    /**
     * Returns null until the first showPreview call creates the dialog.
     */
    public PreviewPhotoDialog getPreviewDialog() {
        return previewDialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(0);
        setContentView(R.layout.bh_activity_photo_preview);
        readIntentData();
        initViews();
        bindItemClick();
    }
}
