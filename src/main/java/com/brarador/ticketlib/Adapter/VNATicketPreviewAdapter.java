/*
 * Shows each check-in entry's boarding pass as an image in a RecyclerView list. On bind, the
 * adapter Base64-decodes the entry's broadingPass string into bytes. It turns those bytes into a
 * Bitmap with BitmapFactory and places it in the row's ImageView. When the entry is null or its
 * string is empty, bind does not set the image view.
 */
package com.brarador.ticketlib.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Entity.CheckinFlyEntity;
import com.brarador.ticketlib.R;

import java.util.ArrayList;

public class VNATicketPreviewAdapter extends RecyclerView.Adapter<VNATicketPreviewAdapter.ViewHolder> {
    private Context context;
    private ArrayList<CheckinFlyEntity> lists;

    public VNATicketPreviewAdapter(Context context, ArrayList<CheckinFlyEntity> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CheckinFlyEntity entity = lists.get(position);

        if (entity != null && !TextUtils.isEmpty(entity.broadingPass)){
            // Flag 0 is Base64.DEFAULT. Android's decode throws IllegalArgumentException on
            // malformed Base64, and decodeByteArray returns null when the bytes are not an image.
            byte[] decodedBytes = Base64.decode(entity.broadingPass, 0);
            Bitmap image = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
            holder.imageView.setImageBitmap(image);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.vna_ticket_preview_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before any data is
        // present.
        return lists == null ? 0 : lists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
