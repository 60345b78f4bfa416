/*
 * Shows menu entries built from DetailEntity items. Each has a title, an optional left icon and,
 * depending on item.menu, an expand arrow, a check-in sub-panel or a nested list. Taps are passed
 * on through IClick as (position, item) pairs. A row tap sends its position, the two sub-panel
 * buttons send -100 and -101 instead, and entries in a nested list pass through their own
 * positions. A MANA row does not pass on row taps; it toggles its nested list locally.
 */
package com.brarador.ticketlib.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Adapter.VjAddOn.VJAdapterList;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.iface.IClick;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.Holder> {
    private ArrayList<DetailEntity> lists;
    private Context context;
    private IClick click;

    public MenuAdapter(Context context, ArrayList<DetailEntity> lists, IClick click) {
        this.context = context;
        this.lists = lists;
        this.click = click;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vmb20_item_detailentity, viewGroup, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final DetailEntity item = lists.get(position);
        // Null entries are skipped.
        if (item != null) {
            holder.tvContent.setText(item.name);
            // A value of -1 means no left icon. Otherwise the icon is tinted with the theme
            // colour, except under TEMPLATE07, where the empty branch leaves it untinted.
            if (item.icLeft != -1) {
                holder.ivLeft.setImageResource(item.icLeft);
                if (VMB20TicketConfig.getConfig(context).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())) {
                } else {
                    holder.ivLeft.setColorFilter(Utils.getColorByTheme(context, R.attr.vmb20_color_default_app));
                }
            }
            // CHECK_IN shows its sub-panel only when isCheck and isExpander are both true. MANA
            // shows a collapsed arrow and starts with its nested list hidden. Any other menu hides
            // both the arrow and the sub-panel.
            switch (item.menu) {
                case CHECK_IN:
                    holder.ivRight.setVisibility(View.GONE);
                    if (item.isCheck) {
                        if (item.isExpander) {
                            holder.llSub.setVisibility(View.VISIBLE);
                        } else {
                            holder.llSub.setVisibility(View.GONE);
                        }
                    } else {
                        holder.llSub.setVisibility(View.GONE);
                    }
                    break;
                case MANA:
                    holder.ivRight.setVisibility(View.VISIBLE);

                    holder.rvList.setVisibility(View.GONE);
                    holder.ivRight.setImageResource(R.drawable.ic_chung_morong_1);
                    holder.llSub.setVisibility(View.GONE);
                    break;
                default:
                    holder.ivRight.setVisibility(View.GONE);
                    holder.llSub.setVisibility(View.GONE);
                    break;
            }
            // The nested adapter is built on every bind, but the list stays hidden here; only a
            // tap on a MANA row shows it. The positions it passes on are indices within
            // item.lists, not rows of this adapter.
            if (item.lists != null && item.lists.size() > 0) {
                holder.rvList.setVisibility(View.GONE);
                VJAdapterList vjAdapterList = new VJAdapterList(item.lists, context, new IClick() {
                    @Override
                    public void Click(int position, Object obj) {
                        click.Click(position, obj);
                    }
                });
                holder.rvList.setAdapter(vjAdapterList);
            } else {
                holder.rvList.setVisibility(View.GONE);
            }
            // Both -100 and -101 are below any row index, so the receiver can tell these sub-panel
            // taps apart from row taps.
            holder.lnVn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        click.Click(-100, item);
                    }
                }
            });
            holder.lnVj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {

                        click.Click(-101, item);
                    }
                }
            });
            holder.LinearLayout01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        // The current visibility of rvList is the open or closed state. Each tap
                        // flips it and swaps the arrow icon, and nothing happens while click is
                        // null.
                        if (item.menu == Enums.MENUS.MANA) {
                            if (holder.rvList.getVisibility() == View.VISIBLE) {

                                holder.rvList.setVisibility(View.GONE);
                                holder.ivRight.setImageResource(R.drawable.ic_chung_morong_1);
                            } else {
                                holder.ivRight.setImageResource(R.drawable.ic_chung_thugon_1);
                                holder.rvList.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Rows other than MANA hide the arrow and report the position captured
                            // when the row was bound.
                            holder.ivRight.setVisibility(View.GONE);
                            click.Click(position, item);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return lists == null ? 0 : lists.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        TextView tvContent;
        ImageView ivLeft, ivRight;
        LinearLayout LinearLayout01, llSub, lnVj, lnVn;
        private RecyclerView rvList;

        public Holder(@NonNull final View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tvContent);
            ivLeft = (ImageView) itemView.findViewById(R.id.ivLeft);
            ivRight = (ImageView) itemView.findViewById(R.id.ivRight);
            LinearLayout01 = (LinearLayout) itemView.findViewById(R.id.LinearLayout01);
            llSub = (LinearLayout) itemView.findViewById(R.id.llSub);
            lnVj = (LinearLayout) itemView.findViewById(R.id.lnVj);
            lnVn = (LinearLayout) itemView.findViewById(R.id.lnVn);
            rvList = (RecyclerView) itemView.findViewById(R.id.rvList);
            // Each holder gets its own vertical layout manager once, so rebinding only swaps the
            // nested adapter.
            rvList.setLayoutManager(new LinearLayoutManager(context));
            rvList.setHasFixedSize(true);
        }
    }
}
