/*
 * Fetches one news item and shows it in the activity's web view. getNewsDetail stores the news and
 * parent ids and sends a view command to a worker on the application's shared pool. On success
 * that worker decodes the HTML content, sets up the details button from the inside link or a gift
 * payload, and then sends the SET_UNREAD_NEWS command with the stored ids. A gift payload starts a
 * second worker, whose gift status decides whether the button shows the open-gift label.
 * getNewsDetail must run first, because unReadNews reuses the ids it stores.
 */
package vn.cyrorel.mbanking.controller.news;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import org.json.JSONObject;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.gift.GiftHistoryActivity;
import vn.cyrorel.mbanking.activity.news.NewsDetailActivity;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;

public class NewsDetailsController {
	private NewsDetailActivity mNewsDetailActivity;
	/**
	 * Empty until getNewsDetail sets it; unReadNews reads both ids from these fields.
	 */
	private String mNewsId = "";
	private String mpParentId = "";
	/**
	 * Replaced each time a response carries a gift payload.
	 */
	private OpenGiftWorker openWorker;

	public NewsDetailsController(NewsDetailActivity activity) {
		this.mNewsDetailActivity = activity;
	}

	/**
	 * type_news "KHAC" selects VIEW_NEWS_ANON and any other value selects VIEW_NEWS. For example,
	 * id "12" gives "CMD#VIEW_NEWS|CIF_NO#…|TOKEN#…|NEWS_ID#12". A null type_news throws inside
	 * the try, and the exception is only printed.
	 */
	public void getNewsDetail(String newsId, String parentId, String type_news) {
		mNewsId = newsId;
		mpParentId = parentId;
		try {
			String cifNo = BusinessUtils.getCifCode(mNewsDetailActivity);
			String token = BusinessUtils.getToken(mNewsDetailActivity);

			GetNewDetailWorker worker= new GetNewDetailWorker(mNewsDetailActivity, "");
			if (type_news.equals("KHAC"))
			{
				worker.executeOnExecutor(
						SHBApplication.getInstance().gPool,
						String.format(
								"CMD#VIEW_NEWS_ANON|CIF_NO#%s|TOKEN#%s|NEWS_ID#%s",
								cifNo, token, mNewsId));
			}

			else {
				worker.executeOnExecutor(
						SHBApplication.getInstance().gPool,
						String.format(
								"CMD#VIEW_NEWS|CIF_NO#%s|TOKEN#%s|NEWS_ID#%s",
								cifNo, token, mNewsId));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public class GetNewDetailWorker extends QueryAsyncTask {
		public GetNewDetailWorker(Context context, String mCifNo) {
			super(context, mCifNo, true);
		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public final void onPostExecute(Object result) {

			// The base class handles the result before it is parsed into message below.
			super.onPostExecute((String) result);
			if (result != null) {
				try {
					message.putToHash((String) result);
					if (message.getValue("ERR_CODE").equals("00")) {

						final String content = message
								.getValue("NEWS_CONTENT");
						final String payLoad = message.getValue("PAYLOAD_DATA");
						final String link = message.getValue("NEWS_INSIDE_LINK");
						// Links of five characters or fewer count as absent; for example "http"
						// (4) hides the button.
						if (link != null && link.length() > 5){
							getActivity().getmBtnViewDetails().setVisibility(View.VISIBLE);
						}else{
							getActivity().getmBtnViewDetails().setVisibility(View.GONE);
						}
						// A gift payload sends GIFT_DETAIL on the RECEIVE tab with the payload's
						// "id", and OpenGiftWorker then sets the button. Without the gift marker,
						// the button is hidden here, which overrides the link check above.
						if (payLoad != null && payLoad.contains("key_push_by_gift")) {
							JSONObject pushRoot = new JSONObject(payLoad);
							final String id = pushRoot.getString("id");
							String cmd = String.format("CMD#GIFT_DETAIL|CIF_NO#%s|TOKEN#%s|GIFT_TAB#%s|REF_NO#%s",
									BusinessUtils.getCifCode(getActivity()),
									BusinessUtils.getToken(getActivity()),
									"RECEIVE",
									id);
							openWorker = new OpenGiftWorker(getActivity(), "");
							openWorker.executeOnExecutor(SHBApplication.getInstance().gPool, cmd);

						} else {
							getActivity().getmBtnViewDetails().setVisibility(View.GONE);
						}
						// The choice between the gift history screen and the link is made again
						// when the button is clicked, using the same payload and link.
						getActivity().getmBtnViewDetails().setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (payLoad != null && payLoad.contains("key_push_by_gift")) {
									ActivityUtils.nextActivity(getActivity(), GiftHistoryActivity.class);
								}else{
									Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(link));
									getActivity().startActivity(i);

								}
							}
						});

						if (content != null) {
							// The content arrives Base64-encoded and is read as UTF-8 text.
							byte data[] =  Base64.decode(content, Base64.NO_WRAP);
							String resultText = new String(data, "UTF-8");
							// Three parts means exactly two "<body>" markers. Newlines after the
							// second marker become "</br></br>", except for KMSN_31 payloads. For
							// example, "a<body>b<body>c\nd" is rebuilt as
							// "a<body>b<body>c</br></br>d".
							String [] temps = resultText.split("<body>");
							if (temps.length == 3 && !payLoad.contains("KMSN_31"))
							{
								String temp2 = temps[2];
								temp2 = temp2.replace("\n", "</br></br>");
								temps[2] = temp2;
								StringBuilder builder = new StringBuilder();
								builder.append(temps[0]);
								for (int i = 1 ; i < temps.length ; i++)
								{
									builder.append("<body>").append(temps[i]);
								}
								resultText = builder.toString();
							}
							// The page loads with no base URL, so only absolute links inside it
							// resolve.
							getActivity().getWebView().loadDataWithBaseURL(
									null, resultText, "text/html", "UTF-8",
									null);
							// The register button is only ever shown here, never hidden.
							if (resultText.contains("PUSH_COUNT_SMS_NOTI")){
								getActivity().getmBtnRegisterNow().setVisibility(View.VISIBLE);
							}
							// Runs only when content was present and the code was "00".
							unReadNews();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public class OpenGiftWorker extends QueryAsyncTask {
		public OpenGiftWorker(Context context, String mCifNo) {
			super(context, mCifNo, true);
		}

		@Override
		public String doInBackground(String... params) {
			return super.doInBackground(params);
		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public final void onPostExecute(Object result) {
			super.onPostExecute((String) result);
			// The result is parsed without a null check, unlike the other workers.
			message.putToHash((String) result);
			// Both "0000" and "00" count as success; any other code hides the button.
			if (message.getValue("ERR_CODE").equals("0000")
					|| message.getValue("ERR_CODE").equals("00")) {

				// Reads the STATUS record at row 0, column 1. Opened or expired gifts hide the
				// button, and any other status relabels it with the open-gift text.
				String giftStatus = message.getValueForRecord("STATUS", 0, 1);
				if (giftStatus.contains("Opened")
						|| giftStatus.contains("Expired")) {
					getActivity().getmBtnViewDetails().setVisibility(View.GONE);
				} else {
					getActivity().getmBtnViewDetails().setVisibility(View.VISIBLE);
					getActivity().getmBtnViewDetails().setText(getActivity().getString(R.string.open_gift_now));
				}


			} else {
				getActivity().getmBtnViewDetails().setVisibility(View.GONE);
			}
		}
	}



	public class UnReadNewsWorker extends QueryAsyncTask {

		public UnReadNewsWorker(Context context, String mCifNo) {
			super(context, mCifNo, true);
		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		public final void onPostExecute(Object result) {
			super.onPostExecute((String) result);
			if (result != null) {
				try {
					message.putToHash((String) result);
					// The response is parsed, but nothing further is done on success.
					if (message.getValue("ERR_CODE").equals("00")) {

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Uses the ids from the most recent getNewsDetail call.
	 */
	private void unReadNews() {
		try {
			String cifNo = BusinessUtils.getCifCode(mNewsDetailActivity);
			String token = BusinessUtils.getToken(mNewsDetailActivity);

			UnReadNewsWorker sms = new UnReadNewsWorker(mNewsDetailActivity, "");
			sms.executeOnExecutor(
					SHBApplication.getInstance().gPool,
					String.format(
							"CMD#SET_UNREAD_NEWS|CIF_NO#%s|TOKEN#%s|NEWS_ID#%s|PARENT_ID#%s",
							cifNo, token, mNewsId, mpParentId));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private NewsDetailActivity getActivity() {
		return mNewsDetailActivity;
	}
}
