/*
 * Lists news items using one promotion row layout, in one of two modes fixed by the page number
 * given to the constructor. On page 1 each row shows the item's content, and rows are not
 * clickable. On any other page a row shows the title, bold when unread, and a tap reports the item
 * through NewsListListener. onBindViewHolder passes the mode to NewsViewHolderPromotion.setData as
 * its claim flag.
 */
package vn.cyrorel.mbanking.adapter.news;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.News;

public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_CATEGORY = 0;
    private static final int VIEW_ITEM = 1;

    private Context mContext;
    /**
     * Fixed at construction: 1 selects the content mode, and any other value selects the title
     * mode with click handling.
     */
    private int page;
    private ArrayList<News> dataList = new ArrayList<News>();

    public ArrayList<News> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<News> dataList) {
        this.dataList = dataList;
    }

    public NewsListAdapter(Context context, int page) {
        this.mContext = context;
        this.page = page;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Both branches inflate the same layout, so page does not change which row view is built.
        if(page!= 1) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_new_promotion, viewGroup, false);
            return new NewsViewHolderPromotion(v);
        }else {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_new_promotion, viewGroup, false);
            return new NewsViewHolderPromotion(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {



        // Page 1 binds with claim true, which shows the content text; other pages bind with claim
        // false, which shows the title. Null entries are skipped.
        if(page!= 1) {
            if (dataList.get(i) != null) {
                News item = dataList.get(i);
                ((NewsViewHolderPromotion) viewHolder).setData(mListener, i, item, false);
            }
        }else{
                if (dataList.get(i) != null) {
                    News item = dataList.get(i);
                    ((NewsViewHolderPromotion) viewHolder).setData(mListener, i, item, true);
                }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public News getItem(int position) {
        return dataList.get(position);
    }

    private NewsListListener mListener;

    public void setListener(NewsListListener mListener) {
        this.mListener = mListener;
    }

    public interface NewsListListener {
        void onItemSelected(int position, News item);
        void onClickShare(View view);
    }

    /**
     * ========================== ItemHolder ==========================
     */

    public class NewsViewHolderPromotion extends RecyclerView.ViewHolder {
        private View mView;

        private TextView tvLabel;
        private TextView tvDatetime;
        private TextView tvTitle;

        private NewsListListener mListener;
        private int mPosition;
        private News mNews;

        public NewsViewHolderPromotion(View itemView) {
            super(itemView);
            tvLabel = itemView.findViewById(R.id.tv_lable);
            tvDatetime = itemView.findViewById(R.id.tv_datetime);
            tvTitle = itemView.findViewById(R.id.tv_title);

            // The click listener is attached only off page 1, so page-1 rows never call
            // onItemSelected.
            if(page != 1 ) {
                itemView.findViewById(R.id.rr_item_news).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemSelected(mPosition, mNews);
                        }
                    }
                });

            }


        }

        public void setData(NewsListListener listener, int position, News news, Boolean claim) {
            this.mListener = listener;
            this.mPosition = position;
            this.mNews = news;

            tvDatetime.setText(news.getDatetime());


            // The typeface is set only in title mode; since page is fixed per adapter, every
            // holder of one adapter stays in the same mode.
            if(!claim)
            tvTitle.setTypeface(news.isReaded()? Typeface.DEFAULT: Typeface.DEFAULT_BOLD);

            if(claim){
                tvTitle.setText(news.getContent());

            }else{
                tvTitle.setText(news.getTitle());

            }
        }

    }
}
