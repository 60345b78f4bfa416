/*
 * Lists news items in a RecyclerView and loads each item's cover image over the network in the
 * background. onBindViewHolder passes each non-null item to NewsViewHolder.setData, which sets the
 * date and title and bolds unread titles. For a long enough image URL, setData tags the cover view
 * with that URL and starts a LoadImage task. LoadImage reads the URL's content as a stream and
 * decodes it into a Drawable. On the main thread it applies the Drawable only if the view's tag
 * still matches its URL, so recycled rows don't show another item's image.
 */
package vn.cyrorel.mbanking.adapter.news;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.News;

public class NewListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_CATEGORY = 0;
    private static final int VIEW_ITEM = 1;

    private Context mContext;

    private ArrayList<News> dataList = new ArrayList<News>();

    public ArrayList<News> getDataList() {
        return dataList;
    }

    /**
     * Only swaps the reference and does not notify RecyclerView, so the caller has to call a
     * notify method for rows to refresh.
     */
    public void setDataList(ArrayList<News> dataList) {
        this.dataList = dataList;
    }

    public NewListAdapter(Activity context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_new, viewGroup, false);
        return new NewsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // A null entry is skipped, leaving a recycled holder with its previous content and image.
        if (dataList.get(i) != null) {
            News item = dataList.get(i);
            ((NewsViewHolder) viewHolder).setData(mListener, i, item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same type, so onCreateViewHolder always builds a NewsViewHolder.
        return 0;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public News getItem(int position) {
        return dataList.get(position);
    }

    /**
     * Handed to each holder at bind time, so a listener set later reaches a row only after it is
     * rebound.
     */
    private NewsListListener mListener;

    public void setListener(NewsListListener mListener) {
        this.mListener = mListener;
    }

    public interface NewsListListener {
        void onItemSelected(int position, News item);
    }

    /**
     * ========================== ItemHolder ==========================
     */

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        private View mView;

        private TextView tvLabel;
        private TextView tvDatetime;
        private TextView tvTitle;
        private ImageView ivCover;
        private ImageView ivNewsUnread;

        private NewsListListener mListener;
        private int mPosition;
        private News mNews;

        public NewsViewHolder(View itemView) {
            super(itemView);
            tvLabel = itemView.findViewById(R.id.tv_lable);
            tvDatetime = itemView.findViewById(R.id.tv_datetime);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivCover = itemView.findViewById(R.id.imgCover);
            ivNewsUnread = itemView.findViewById(R.id.iv_news_unread);

            itemView.findViewById(R.id.ln_item_news).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener, position and item used here come from the latest setData call
                    // on this holder.
                    if (mListener != null) {
                        mListener.onItemSelected(mPosition, mNews);
                    }
                }
            });
        }

        public void setData(NewsListListener listener, int position, News news) {
            this.mListener = listener;
            this.mPosition = position;
            this.mNews = news;

            tvDatetime.setText(news.getDatetime());
            tvTitle.setText(news.getTitle());

            // Unread items get a bold title and read ones the default typeface; a recycled row
            // therefore never keeps the previous item's style.
            tvTitle.setTypeface(news.isReaded()? Typeface.DEFAULT: Typeface.DEFAULT_BOLD);
            // Only URLs longer than 10 characters trigger a load. For shorter or null URLs,
            // ivCover is cleared.
            ivCover.setTag(news.getImageUrl());
            if(news.getImageUrl() != null && news.getImageUrl().length() > 10) {
                // Each bind starts a fresh task; the task ignores its empty parameter array and
                // uses the URL given to its constructor.
                new LoadImage(ivCover, news.getImageUrl()).execute(new String[0]);
            } else {
                ivCover.setImageDrawable(null);
            }
        }
    }
    /**
     * Takes the last path segment and drops its last four characters, e.g. "img/banner.png" gives
     * "banner"; a segment shorter than four characters throws inside the try and yields an empty
     * string.
     */
    private String getImageNameFromUrl(String imageUrl) {
        String imageName = "";

        try {
            String[] parts = imageUrl.split("/");
            imageName = parts[parts.length-1];

            imageName = imageName.substring(0,imageName.length() -4);

        }catch (Exception ex) {
            ex.printStackTrace();
            imageName = "";
        }
        return imageName;

    }

    public class LoadImage extends AsyncTask   {
        private String imageName;
        private String imageUrl;
        private ImageView mImgView;
        public LoadImage(ImageView image, String imageUrl) {
            this.imageUrl = imageUrl;
            this.mImgView = image;

            // The derived name is used only as the source name passed to
            // Drawable.createFromStream.
            imageName = getImageNameFromUrl(imageUrl);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            String url = imageUrl;
            Drawable d = null;
            try {
                // fetch returns URL.getContent(), which is cast here to InputStream; a network
                // error, a failed cast or a decode failure is printed and leaves d null.
                d = Drawable.createFromStream((InputStream) this.fetch(url), imageName);
            }catch (Exception ex) {
                ex.printStackTrace();
            }
            return d;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            Drawable d = (Drawable) o;

            // This runs on the main thread and targets the ImageView captured at construction. A
            // null result clears the image. The result is dropped if the view now shows another URL.
            if (imageUrl.equals(mImgView.getTag())) {
                mImgView.setImageDrawable(d);
            }
        }

        /**
         * Called from doInBackground, so the network access happens off the main thread.
         */
        private Object fetch(String address) throws IOException {
            URL url = new URL(address);
            return url.getContent();
        }
    }
}
