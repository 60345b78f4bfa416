/*
 * Shows one row per passenger on a check-in screen, filled from the Passenger list passed to the
 * constructor. Each row has a loyalty (FFP) section: if the passenger already has a card, its
 * airline, number and rank are shown; if not, an entry form lets the user verify one. Expand and
 * collapse flags live on the Passenger item, so the click handlers flip them there and then set
 * the view state from them. Verify, airline picker, save and preview actions go out through
 * callbacks that the host supplies by constructor or setter; each setter-supplied callback is
 * skipped while it is null.
 */
package com.brarador.ticketlib.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Entity.Passenger;
import com.brarador.ticketlib.Entity.Request.LoyaltyAccountEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.ItemClick;
import com.brarador.ticketlib.iface.SaveTicketListener;
import com.brarador.ticketlib.iface.TvItemClick;

import java.util.ArrayList;

public class VNACheckInInfoAdapter extends RecyclerView.Adapter<VNACheckInInfoAdapter.ViewHolder> {
    private VMB20BaseActivity context;
    private ArrayList<Passenger> lists;

    public int pos;
    private ItemClick click;
    private TvItemClick tvItemClick;

    public VNACheckInInfoAdapter(VMB20BaseActivity context, ArrayList<Passenger> arrayList, ItemClick click) {
        this.context = context;
        lists = arrayList;
        this.click = click;
    }

    private SaveTicketListener saveTicketListener;

    private SaveTicketListener previewItemClick;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout lnTicket;
        public AppCompatImageView ivArrowFFP;
        public TextView tvHang;
        public TextView tvHangCapThe;
        public LinearLayout lnHangCapThe;
        public LinearLayout lnFFPInfo;
        public LinearLayout lncontent;
        public LinearLayout lnPrint;
        public FrameLayout frXacThuc;
        public ProgressBar progressBar;
        public EditText edtFFP;
        public TextView tvDescription;
        public TextView tvName;
        public AppCompatImageView ivArrow;
        public LinearLayout lnXacThuc;
        public LinearLayout lnHang;
        public LinearLayout lnFFP;
        public TextView tvFFPRank;
        public TextView tvFFPNum;
        public LinearLayout llVerify;


        public ViewHolder(View itemView) {
            super(itemView);
            lnTicket = itemView.findViewById(R.id.lnTicket);
            ivArrowFFP = itemView.findViewById(R.id.ivArrowFFP);
            tvHang = itemView.findViewById(R.id.tvHang);
            tvHangCapThe = itemView.findViewById(R.id.tvHangCapThe);
            lnHangCapThe = itemView.findViewById(R.id.lnHangCapThe);
            lnFFPInfo = itemView.findViewById(R.id.lnFFPInfo);
            lncontent = itemView.findViewById(R.id.lncontent);
            lnPrint = itemView.findViewById(R.id.lnPrint);
            frXacThuc = itemView.findViewById(R.id.frXacThuc);
            progressBar = itemView.findViewById(R.id.progressBar);
            edtFFP = itemView.findViewById(R.id.edtFFP);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvName = itemView.findViewById(R.id.tvName);
            ivArrow = itemView.findViewById(R.id.ivArrow);
            lnXacThuc = itemView.findViewById(R.id.lnXacThuc);
            lnHang = itemView.findViewById(R.id.lnHang);
            lnFFP = itemView.findViewById(R.id.lnFFP);
            tvFFPRank = itemView.findViewById(R.id.tvFFPRank);
            tvFFPNum = itemView.findViewById(R.id.tvFFPNum);
            llVerify = itemView.findViewById(R.id.llVerify);
        }
    }

    /**
     * Checks the airline text first and the card number second, and shows a dialog only for the
     * first one that is empty. It returns false without calling any callback.
     */
    private boolean validate(final VNACheckInInfoAdapter.ViewHolder holder) {
        if (Utils_String.isNullOrEmpty(holder.tvHang.getText().toString())) {
            context.showDialog(context.getString(R.string.Vui_long_chon_hang_hang_khong));
            return false;
        }

        if (Utils_String.isNullOrEmpty(holder.edtFFP.getText().toString())) {
            context.showDialog(context.getString(R.string.Vui_long_nhap_so_the_ffp));
            return false;
        }


        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each bind first collapses the card-detail rows and the entry form, because recycled
        // holders keep whatever visibility a previous passenger left.
        final Passenger item = lists.get(position);
        holder.tvDescription.setText(item.getDescription());
        holder.tvName.setText(item.getFullName());
        holder.lnHangCapThe.setVisibility(View.GONE);
        holder.lncontent.setVisibility(View.GONE);
        holder.lnFFP.setVisibility(View.GONE);
        // check ffp info
        if (item.ffps != null && item.ffps.size() > 0) {
            holder.tvHangCapThe.setText(item.ffps.get(0).memberAirline);
            holder.tvFFPNum.setText(item.ffps.get(0).memberId);
            holder.tvFFPRank.setText(item.ffps.get(0).ffpClass);
            holder.lnXacThuc.setVisibility(View.GONE);
            holder.lnFFPInfo.setVisibility(View.VISIBLE);
        } else {
            holder.lnXacThuc.setVisibility(View.VISIBLE);
            holder.lnFFPInfo.setVisibility(View.GONE);
        }

        // The arrow comes from the item's flag, but the rows it controls were just collapsed, so a
        // rebound row can show an expanded arrow over hidden details.
        holder.ivArrowFFP.setImageResource(item.getCheckFFPInfo() ? R.drawable.ic_chung_morong_1 : R.drawable.ic_chung_thugon_1);

        holder.frXacThuc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate(holder)) {
                    // The airline value is read from tvHang's tag, not its text. validate only
                    // checks the text, so the tag must already be set whenever the text is, or
                    // toString fails on a null tag.
                    click.ClickedItem(new LoyaltyAccountEntity(holder.tvHang.getTag().toString(),
                            holder.edtFFP.getText().toString()), item, holder);
                }

            }
        });

        holder.lnXacThuc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped on the item itself, so it stays with the passenger rather
                // than with the recycled holder.
                item.setCheck(!item.getCheck());
                holder.lncontent.setVisibility(item.getCheck() ?  View.VISIBLE: View.GONE);
                holder.ivArrow.setImageResource(item.getCheck() ? R.drawable.ic_chung_morong_1 : R.drawable.ic_chung_thugon_1);
            }
        });


        holder.lnHang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvItemClick != null) {
                    // The picker receives the airline TextView itself, so whatever it writes
                    // there, text and tag, is what validate and the verify handler later read.
                    tvItemClick.Click(holder.tvHang, null);
                }
            }
        });

        holder.lnFFPInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This one flag controls both the card-airline row and the card-details row, so
                // they always open and close together.
                item.setCheckFFPInfo(!item.getCheckFFPInfo());
                holder.lnHangCapThe.setVisibility(item.getCheckFFPInfo() ?  View.VISIBLE: View.GONE);
                holder.lnFFP.setVisibility(item.getCheckFFPInfo() ?  View.VISIBLE: View.GONE);
                holder.ivArrowFFP.setImageResource(item.getCheckFFPInfo() ? R.drawable.ic_chung_morong_1 : R.drawable.ic_chung_thugon_1);
            }
        });

        holder.lnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saveTicketListener != null) {
                    if (item.getCheckedInFlis() != null && item.getCheckedInFlis().size() > 0) {
                        // The checked-in flight list is passed through a raw ArrayList cast to
                        // match the listener's parameter type. An empty or null list shows a toast
                        // instead.
                        saveTicketListener.OnSaveImage((ArrayList) item.getCheckedInFlis());
                    } else {
                        Toast.makeText(context, R.string.Khong_the_luu_ve, Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });

        holder.lnTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (previewItemClick != null) {
                    if (item.getCheckedInFlis() != null && item.getCheckedInFlis().size() > 0) {
                        // Preview reuses the SaveTicketListener interface but calls the separate
                        // previewItemClick instance, so save and preview can be handled
                        // differently with the same argument.
                        previewItemClick.OnSaveImage((ArrayList) item.getCheckedInFlis());
                    } else {
                        Toast.makeText(context, R.string.Khong_the_xem_truoc, Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });
    }

    @NonNull
    @Override
    public VNACheckInInfoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.vna_checkin_info_item, parent, false);
        return new VNACheckInInfoAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setPreviewClick(SaveTicketListener previewItemClick) {
        this.previewItemClick = previewItemClick;
    }

    public void setSaveTicketListener(SaveTicketListener saveTicketListener) {
        this.saveTicketListener = saveTicketListener;
    }

    public void setTvItemClick(TvItemClick tvItemClick) {
        this.tvItemClick = tvItemClick;
    }
}
