/*
 * Fetches pages of news from the server and shows them in the activity's list view. getNewList
 * shows a progress dialog and sends a pipe-delimited LIST_NEWS command through GetNewsListWorker
 * on the application's shared pool. The worker's onPostExecute dismisses the dialog, turns the
 * reply into News objects, and either builds a new adapter or appends the page to the current one.
 * mListViewAdapter is the shared state that picks the path: null or empty means first page,
 * otherwise load more. The inner ListViewAdapter, ViewHolder and LoadImage bind rows and download
 * cover images.
 */
package vn.cyrorel.mbanking.controller.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.news.NewsDetailActivity;
import vn.cyrorel.mbanking.activity.news.NewsListActivity;
import vn.cyrorel.mbanking.adapter.news.NewListAdapter;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.News;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class NewListController {
	/**
	 * Supplies the progress dialog, list view, no-data text and load-more flags that this
	 * controller drives.
	 */
	private NewsListActivity mNewsListActivity;
	/**
	 * Stays null until a successful reply arrives; after that, later pages are appended to it
	 * rather than replacing it.
	 */
	private NewListAdapter mListViewAdapter;

	public NewListController(NewsListActivity newsListActivity) {
		mNewsListActivity = newsListActivity;
	}

	/**
	 * Only starts the request; the outcome is handled in GetNewsListWorker.onPostExecute. TAB_TYPE
	 * is always sent empty, and the page size and index are formatted as text with %s.
	 */
	public void getNewList(int page_size, int page_index) {
		mNewsListActivity.getProgressbarDialog().show();
		try {
			String cifNo = BusinessUtils.getCifCode(mNewsListActivity);
			String token = BusinessUtils.getToken(mNewsListActivity);
			new GetNewsListWorker(mNewsListActivity, "")
					.executeOnExecutor(
							SHBApplication.getInstance().gPool,
							String.format(
									"CMD#LIST_NEWS|CIF_NO#%s|TOKEN#%s|PAGE_SIZE#%s|PAGE_INDEX#%s|TAB_TYPE#%s",
									cifNo, token, page_size, page_index, ""));
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Changes nothing unless an adapter exists and the batch has at least one item, so an empty
	 * page leaves the loading flag as it was.
	 */
	public void loadMoreData(ArrayList<News> newMsg) {
		if (mListViewAdapter != null && newMsg.size() > 0) {
			mListViewAdapter.getDataList().addAll(newMsg);
			mListViewAdapter.notifyDataSetChanged();
			// Clearing the flag lets the activity ask for the next page.
			mNewsListActivity.setFlagLoading(false);
		}
	}

	/**
	 * Reads each row of the LIST_NEWS record into a News. An exception on any row stops the loop
	 * and returns the rows parsed before it, so a bad row truncates the page.
	 */
	private ArrayList<News> parseDataFromMessage(SHBMessage message) {
		ArrayList<News> newsList = new ArrayList<News>();
		try {
			int rows = message.getLengthRowForRecord("LIST_NEWS");
			for (int i = 0; i < rows; i++) {
				News data = new News();
				data.setId(message.getValueForRecordByNamekey("LIST_NEWS", i,
						"NEWS_ID"));
				data.setParentId(message.getValueForRecordByNamekey("LIST_NEWS",
						i, "PARENT_ID"));
				data.setTitle(message.getValueForRecordByNamekey("LIST_NEWS", i,
						"NEWS_TITLE"));
				data.setDatetime(message.getValueForRecordByNamekey(
						"LIST_NEWS", i, "NEWS_DATE"));
				data.setImageUrl(message.getValueForRecordByNamekey(
						"LIST_NEWS", i, "NEWS_IMG"));
				// A row counts as read only when IS_READ is exactly the string "1.0".
				data.setReaded(message.getValueForRecordByNamekey("LIST_NEWS",
						i, "IS_READ").equals("1.0"));
				newsList.add(data);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return newsList;
	}

	/**
	 * Always creates a new adapter, which drops any rows shown before.
	 */
	private void setListData(ArrayList<News> sentBatchAdapter) {
		mListViewAdapter = new NewListAdapter(mNewsListActivity);
		mListViewAdapter.setDataList(sentBatchAdapter);
		mListViewAdapter
				.setListener(new NewListAdapter.NewsListListener() {

					@Override
					public void onItemSelected(int position, News data) {
						// Sets the static Login.isSingined flag before the detail screen starts.
						Login.isSingined = true;
						Intent intent = new Intent(
								mNewsListActivity,
								NewsDetailActivity.class);
						intent.putExtra("NEWS_ID", data.getId());
						intent.putExtra("PARENT_ID", data.getParentId());
						mNewsListActivity.startActivity(
										intent);
						// Marks the row read only in the local list, so its title loses the bold
						// style at once without another request.
						mListViewAdapter.getDataList()
								.get(position).setReaded(true);
						mListViewAdapter.notifyDataSetChanged();
					}
				});
		mNewsListActivity.getLvNewsList().setAdapter(
				mListViewAdapter);
		mListViewAdapter.notifyDataSetChanged();
	}

	/**
	 * Example: "a/b/photo.jpg" gives last segment "photo.jpg", then "photo". A null src or a
	 * segment shorter than four characters, such as "ab", throws and yields "".
	 */
	private String getImageNameFromUrl(String src) {
		String imgName = "";
		try {
			// take the last path segment
			String str = src.split("/")[src.split("/").length - 1];
			// drop the four-character file extension
			imgName = str.substring(0, str.length() - 4);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return imgName;
	}

	/**
	 * --------------------------------------------------------------------------------------------------------- AsyncTask Implementation
	 * --------------------------------------------------------------------------------------------------------------
	 */
	public class GetNewsListWorker extends QueryAsyncTask {

		public GetNewsListWorker(Context context,
				String detailTransationType) {
			super(context, detailTransationType, true);
		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public final void onPostExecute(Object result) {
			// Passes the reply to the base class before the dialog is dismissed.
			super.onPostExecute((String) result);
			mNewsListActivity.getProgressbarDialog()
					.dismiss();
			// The network is checked only after the request has finished. With no connection a
			// warning dialog is shown and the result is ignored.
			if (!UiUtils.isNetworkAvailable(context)) {
				new DialogMessage(
						context,
						mNewsListActivity
								.getResources()
								.getString(
										R.string.dialogTitle_warning),
						mNewsListActivity
								.getResources()
								.getString(
										R.string.alert_NoConnect),
						null).show();
				return;
			}
			if (result != null) {
				// Loads the raw reply into the inherited message so getValue and the record
				// lookups can read it.
				message.putToHash((String) result);
				String errCode = message
						.getValue("ERR_CODE");
				// "00" is the only success code. On any other code the list is hidden only when
				// nothing is shown yet, so a failed later page keeps the rows already on screen.
				if (errCode.equals("00")) {
					ArrayList<News> sendBatchAdapter = parseDataFromMessage(message);
					// a full page means more data may follow
					if (sendBatchAdapter.size() == 10) {
						mNewsListActivity.setEnableLoadMore(
								true);
					} else {
						mNewsListActivity.setEnableLoadMore(
								false);
					}

					if (mListViewAdapter == null
							|| mListViewAdapter.getDataList() == null
							|| mListViewAdapter.getDataList()
									.size() == 0) {
						setListData(sendBatchAdapter);
						mNewsListActivity.getTvNodata()
								.setVisibility(View.GONE);
						mNewsListActivity.getLvNewsList()
								.setVisibility(View.VISIBLE);
					} else {
						// add more msg
						NewListController.this
								.loadMoreData(sendBatchAdapter);
					}
				} else {
					if (mListViewAdapter == null
							|| mListViewAdapter.getDataList() == null
							|| mListViewAdapter.getDataList()
									.size() == 0) {
						mNewsListActivity.getTvNodata()
								.setVisibility(View.VISIBLE);
						mNewsListActivity.getLvNewsList()
								.setVisibility(View.GONE);
					}
				}
			}
		}

		@Override
		public String doInBackground(String... params) {
			return super.doInBackground(params);
		}
	}

	/**
	 * Downloads an image off the UI thread and places it into the given ImageView when done.
	 */
	public class LoadImage extends AsyncTask<String, Object, Object> {
		private ImageView mImgView;
		private String imageUrl;
		private String imageName;

		public LoadImage(ImageView mCategoryIcon, String imgUrl) {
			this.imageUrl = imgUrl;
			this.mImgView = mCategoryIcon;
			imageName = NewListController.this
					.getImageNameFromUrl(imgUrl);
		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public final Object doInBackground(String... args) {
			Drawable image = null;
			try {
				// URL.getContent is cast to InputStream; if the content is some other type the
				// cast throws, the exception is caught, and the result is null.
				InputStream is = (InputStream) this.fetch(imageUrl);
				image = Drawable.createFromStream(is, imageName);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return image;
		}

		private Object fetch(String address) throws IOException {
			URL url = new URL(address);
			return url.getContent();
		}

		@Override
		public final void onPostExecute(Object result) {
			super.onPostExecute((Drawable) result);
			Drawable image = (Drawable) result;
			// A null result clears the ImageView's current image.
			mImgView.setImageDrawable(image);
		}
	}

	/**
	 * Keeps its own reference to the list it was given; getCount returns 0 when that list is null.
	 */
	public class ListViewAdapter extends ArrayAdapter<News> {

		public final ArrayList<News> newsList;

		private NewsListListener mNewsListListener;

		public ListViewAdapter(Context context, ArrayList<News> titles) {
			super(context, 0, titles);
			newsList = titles;
		}

		@Override
		public int getCount() {
			return newsList == null ? 0 : newsList.size();
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			News news = newsList.get(position);

			ViewHolder holder;
			// New views are inflated and given a holder that is stored in the tag; recycled views
			// reuse that holder.
			if (convertView == null) {
				convertView = LayoutInflater.from(
						mNewsListActivity).inflate(
						R.layout.item_new, parent, false);
				holder = new ViewHolder(convertView, position, news);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The listener and data are set again on every bind, so a recycled view shows and
			// reports its current item.
			if (news != null) {
				holder.setListener(mNewsListListener);
				holder.setData(position, news);
			}
			return convertView;
		}

		public void setListener(NewsListListener listener) {
			mNewsListListener = listener;
		}

		public void setDefaultAccountNo(String defAccNo) {

		}

		public class ViewHolder {
			private View mView;
			private int mPosition;
			private News mNews;
			private TextView tvLabel;
			private TextView tvTitle;
			private TextView tvDatetime;
			private ImageView ivCover;
			private ImageView ivNewsUnread;
			private NewsListListener _listener;

			/**
			 * Looks up the child views once per inflated view and registers the click handler on
			 * the ln_item_news container.
			 */
			public ViewHolder(View convertView, final int position,
					News news) {
				mPosition = position;
				mView = convertView;
				mNews = news;

				tvLabel = (TextView) convertView
						.findViewById(R.id.tv_lable);
				tvDatetime = (TextView) convertView
						.findViewById(R.id.tv_datetime);
				tvTitle = (TextView) convertView
						.findViewById(R.id.tv_title);
				ivCover = (ImageView) convertView
						.findViewById(R.id.imgCover);
				ivNewsUnread = (ImageView) convertView
						.findViewById(R.id.iv_news_unread);

				// Set Event
				convertView
						.findViewById(R.id.ln_item_news)
						.setOnClickListener(
								new View.OnClickListener() {

									@Override
									public void onClick(
											View v) {

										// Clicks before setListener has been called are ignored.
										if (_listener != null) {
											_listener
													.onItemSelected(
															position,
															mNews);
										}

									}
								});
			}

			public void setListener(NewsListListener listener) {
				_listener = listener;
			}

			/**
			 * Updating mNews here makes the click handler pass the item that is currently bound.
			 */
			public void setData(int position, News news) {
				mPosition = position;
				mNews = news;
				tvDatetime.setText(news.getDatetime());

				tvTitle.setText(news.getTitle());
				// Unread items are shown in bold.
				tvTitle.setTypeface(news.isReaded() ? Typeface.DEFAULT
						: Typeface.DEFAULT_BOLD);
				// Image URLs of 10 characters or fewer are skipped. Each bind starts a new
				// LoadImage with AsyncTask's default executor.
				if (news.getImageUrl() != null
						&& news.getImageUrl().length() > 10) {
					new LoadImage(ivCover, news.getImageUrl())
							.execute(new String[] {});
				}

			}
		}
	}

	/**
	 * The callback a row uses to report which item was selected.
	 */
	public interface NewsListListener {
		void onItemSelected(int position, News data);
	}

	/**
	 * Returns null until the first successful page has been shown.
	 */
	public NewListAdapter getListViewAdapter() {
		return mListViewAdapter;
	}

}
