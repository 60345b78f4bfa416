/*
 * Shows DetailEntity rows in a RecyclerView, each with a title, optional left and right icons, and
 * a sub-panel. A tap on a row's main layout is forwarded to an AdapterView.OnItemClickListener
 * along with the adapter position. The two views inside the sub-panel each call the IClick
 * callback with a fixed code, 1 or 2, and no item. The data list is held by reference and shared
 * with the view holders, which insert into it and remove from it.
 */
package com.brarador.ticketlib.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.IScreen;
import com.brarador.ticketlib.iface.IClick;

import java.util.ArrayList;

public abstract class VMB20DetailEntityAdapter extends RecyclerView.Adapter<VMB20DetailEntityAdapter.ViewHolder> {
    private ArrayList<DetailEntity> DetailEntities;
    /**
     * Declared as IScreen but cast to android.content.Context when binding, so the object passed
     * in must also be a Context, or binding throws ClassCastException.
     */
    private IScreen Context;
    private AdapterView.OnItemClickListener onItemClickListener;
    private IClick click;

    public VMB20DetailEntityAdapter(IScreen context, AdapterView.OnItemClickListener listener, ArrayList<DetailEntity> myDataset, IClick click) {
        Context = context;
        DetailEntities = myDataset;
        this.onItemClickListener = listener;
        this.click = click;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvContent;
        ImageView ivLeft, ivRight;
        LinearLayout LinearLayout01, llSub;
        LinearLayout lnVn, lnVj;

        public ViewHolder(View v) {
            super(v);
            tvContent = v.findViewById(R.id.tvContent);
            ivLeft = v.findViewById(R.id.ivLeft);
            ivRight = v.findViewById(R.id.ivRight);
            LinearLayout01 = v.findViewById(R.id.LinearLayout01);
            llSub = v.findViewById(R.id.llSub);
            lnVj = v.findViewById(R.id.lnVj);
            lnVn = v.findViewById(R.id.lnVn);
            // Only the main layout gets this listener, and onItemClickListener must be non-null
            // when a tap arrives.
            LinearLayout01.setOnClickListener(this);
        }

        public void add(int position, DetailEntity item) {
            DetailEntities.add(position, item);
            // Notifying only the inserted position lets RecyclerView add one row instead of
            // rebinding them all.
            notifyItemInserted(position);
        }

        public void remove(String item) {
            int position = DetailEntities.indexOf(item);
            DetailEntities.remove(position);
            notifyItemRemoved(position);
        }

        @Override
        public void onClick(View view) {
            // The AdapterView argument is null, and the id passed is the clicked view's resource
            // id, not an item id. getAdapterPosition can return NO_POSITION (-1) while the row is
            // being removed.
            onItemClickListener.onItemClick(null, view, getAdapterPosition(), view.getId());
        }
    }

    @Override
    public VMB20DetailEntityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.vmb20_item_detailentity, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DetailEntity DetailEntity = DetailEntities.get(position);
        if (DetailEntity != null) {
            holder.tvContent.setText(DetailEntity.name);
            // -1 marks an entity with no left icon. When an icon is set, it is tinted with the
            // app's default colour except under TEMPLATE07.
            if (DetailEntity.icLeft != -1) {
                holder.ivLeft.setImageResource(DetailEntity.icLeft);
                if(!VMB20TicketConfig.getConfig((Context) Context).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())) {
                    holder.ivLeft.setColorFilter(((Context) Context).getResources().getColor(R.color.vmb20_color_default_app));
                }
            }
            // The sub-panel is visible only when isCheck and isExpander are both true; for
            // example, an entity that is checked but not expanded has it hidden, and so does an
            // unchecked one.
            if (DetailEntity.isCheck) {

                if (DetailEntity.isExpander) {
                    holder.llSub.setVisibility(View.VISIBLE);
                } else {
                    holder.llSub.setVisibility(View.GONE);
                }

            } else {
                holder.llSub.setVisibility(View.GONE);
            }

            // These listeners are reattached on each bind, and the callback tells the two panels
            // apart by the first argument, 1 or 2.
            holder.lnVn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (click != null) {
                        click.Click(1, null);
                    }
                }
            });

            holder.lnVj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (click != null) {
                        click.Click(2, null);
                    }
                }
            });

            if (DetailEntity.icRight != -1) holder.ivRight.setImageResource(DetailEntity.icRight);
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null. Both branches yield its size, so an empty list gives 0.
        return DetailEntities.size() != 0 ? DetailEntities.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Uses RecyclerView.Adapter's default, which returns NO_ID unless a subclass overrides it.
        return super.getItemId(position);
    }

}
