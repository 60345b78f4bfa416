/*
 * Fetches the customer's account list from the server and shows it as an expandable list grouped
 * by account type and currency, with a pie chart of current-account versus term-deposit balances.
 * onCreate binds each view field once, configures the chart, cancels any earlier query task and
 * starts a QueryAccountInforWorker on the application's thread pool with a command string built
 * from the CIF code and token. The worker's onPostExecute loads the response into the message
 * object and reads the RECORD rows into GroupTypeAccount groups. It then computes the chart
 * percentages and installs an AccountAdapter. A tap on an account row then opens a detail screen
 * chosen by the group's type, with the account fields passed in a Bundle. Error code "77" sends
 * the user back to Login instead.
 */
package vn.cyrorel.mbanking.activity.query;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.Gson;
import com.telviren.idg.sdk.ViewHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.saving.SavingOnline;
import vn.cyrorel.mbanking.activity.saving.SavingOnlineDetail;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.GroupTypeAccount;
import vn.cyrorel.mbanking.model.SavingInfo;
import vn.cyrorel.mbanking.model.TypeAccount;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

/**
 * Listens for taps on account rows itself; group header taps are consumed separately in onCreate.
 */
public class QueryAccount extends BaseActivity implements
		ExpandableListView.OnChildClickListener {

	/**
	 * The four view fields are public and null-checked before lookup in onCreate, and the worker
	 * checks each for null before touching it.
	 */
	public PieChart pieChart;
	public ExpandableListView listView;
	public ProgressBar progressBar;
	public ScrollView scrollView;

	/**
	 * Starts Home with NEW_TASK and CLEAR_TASK so the whole back stack, this screen included, is
	 * dropped rather than just popping back one screen; both the hardware back key and the action
	 * bar back use it.
	 */
	private void backAndClearStack() {
		Intent intent = new Intent(this, Home.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}

	/**
	 * Returns silently when the chart or its context is null. Labels in xValue and entries in
	 * yValue are paired by order, and the two colors are applied per slice in turn, so slice 0 is
	 * orange and slice 1 is green.
	 */
	private void setDataForPieChart(List<String> xValue, List<Entry> yValue) {
		if (pieChart == null) {
			return;
		}
		if (pieChart.getContext() == null) {
			return;
		}

		/* add data */
		PieDataSet dataSet = new PieDataSet(yValue, "");
		dataSet.setSliceSpace(5f);
		dataSet.setSelectionShift(5f);

		ArrayList<Integer> colors = new ArrayList<>();
		colors.add(pieChart.getContext().getResources().getColor(
				R.color.shb_orange));
		colors.add(pieChart.getContext().getResources()
				.getColor(R.color.shb_green));

		dataSet.setColors(colors);
		PieData data = new PieData(xValue, dataSet);
		// PercentFormatter adds a percent sign to each value, which suits entries that the worker
		// already expresses as percentages.
		data.setValueFormatter(new PercentFormatter());
		data.setValueTextSize(11f);
		data.setValueTextColor(Color.WHITE);
		pieChart.setData(data);
		// Clears any highlight left from earlier data before the chart is redrawn by invalidate.
		pieChart.highlightValues(null);

		pieChart.invalidate();
	}

	/**
	 * Navigates only while UiUtils.checkNetworkDisconnect returns true; otherwise returns false
	 * and the click is not consumed. A description starting with "523" opens SavingOnlineDetail;
	 * every other account opens a query screen chosen by the group's Type.
	 */
	@Override
	public boolean onChildClick(ExpandableListView parent, View view,
								int groupPosition, int childPosition, long id) {
		if (UiUtils.checkNetworkDisconnect(this)) {
			AccountAdapter adapter = (AccountAdapter) parent
					.getExpandableListAdapter();
			GroupTypeAccount groupSeletion = (GroupTypeAccount) adapter
					.getGroup(groupPosition);

			// Any exception thrown while building the bundle or starting the screen is printed and
			// swallowed, and the method still returns true.
			try {
				TypeAccount item = (TypeAccount) adapter.getChild(
						groupPosition, childPosition);

				// kiem tra xem neu so tai khoan bat dau bang tai khoan tiet
				// kiem tra san
				// book ID 523: Chuyen sang man hinh chi tiet mo so tiet kiem
				// truc tuyen
				if (item.Description != null
						&& item.Description.startsWith("523")) {
					SavingInfo savinginfo = new SavingInfo();
					savinginfo.AccountNo = item.AccountNumber;
					// ProductCode must be integer text, e.g. "12" becomes 12; a non-numeric value
					// throws and lands in the catch below, so no screen opens.
					savinginfo.ProductCode = Integer
							.parseInt(item.ProductCode);
					savinginfo.titleBook = item.Description;
					savinginfo.setCurrency(item.TypeCurrency);

					Gson _gson = new Gson();
					// SavingInfo travels as one JSON string under KEY_TIETKIEM_SAVING_INFO, which
					// the receiving screen must read back with the same model.
					String saving_json = _gson.toJson(savinginfo);
					Bundle bundle = new Bundle();
					bundle.putString("KEY_TIETKIEM_SAVING_INFO", saving_json);
					ActivityUtils.nextActivity(this,
							SavingOnlineDetail.class, bundle);
				}
				else {
					Bundle bundle = new Bundle();
					bundle.putString("KEY_ACCOUNT_NO", item.AccountNumber);
					bundle.putString("KEY_TIETKIEM_LOAITIEN", item.TypeCurrency);
					bundle.putString("KEY_PRODUCTION_CODE", item.ProductCode);
					bundle.putString("KEY_ACCOUNT_DESC", item.Description);
					// Trang thai tai khoan
					bundle.putString("KEY_LABEL_CUR_MONTH", item.labelCurMonth);
					bundle.putString("KEY_LABEL_LAST_MONTH",
							item.labelLastMonth);
					bundle.putDouble("KEY_LAST_MONTH", item.lastMonth);
					bundle.putString("KEY_OPEN_DATE", item.openDate);
					bundle.putDouble("KEY_CUR_MONTH", item.curMonth);
					// Overdraft accounts, whose odType is "OD" in any case, also carry the whole
					// TypeAccount as a Serializable so the next screen can read the overdraft
					// fields.
					if (item.odType != null && item.odType.equalsIgnoreCase("OD")) {
						//overdraft
						bundle.putBoolean("KEY_IS_OD", true);
						bundle.putSerializable("OVERDRAFT_FORM_DATA_KEY", item);
					}
					
					// The group codes are "001", "002", "003" and the "THAU CHI" group that the
					// worker creates for overdrafts, which reuses the current-account screen. Only
					// one test can match a group, and a group with any other type opens nothing.
					if (groupSeletion.Type.equals("001")) {
						ActivityUtils.nextActivity(this,
								QueryCasaAccount.class, bundle);
					}
					if (groupSeletion.Type.equals("002")) {
						ActivityUtils.nextActivity(this,
								QueryTideAccount.class, bundle);
					}
					if (groupSeletion.Type.equals("003")) {
						ActivityUtils.nextActivity(this,
								QueryLoanAccount.class, bundle);
					}
					if (groupSeletion.Type.equals("THAU CHI")) {
						ActivityUtils.nextActivity(this,
								QueryCasaAccount.class, bundle);
					}
				}
			} catch (Exception e) {

				e.printStackTrace();
			}

		} else {
			return false;
		}
		return true;
	}

	/**
	 * Group clicks return true so the user can't collapse a group; the worker expands every group
	 * once the adapter is set, so all accounts stay visible.
	 */
	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_query_account);
		if (progressBar == null) {
			progressBar = (ProgressBar) findViewById(R.id.progressBar);
			tintProgressBar(progressBar);
		}
		if (listView == null) {
			listView = (ExpandableListView) findViewById(R.id.listViewAccount);
			listView.setOnChildClickListener(this);
			listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
				@Override
				public boolean onGroupClick(ExpandableListView parent, View v,
						int groupPosition, long id) {
					return true;
				}
			});
		}
		if (pieChart == null) {
			pieChart = (PieChart) findViewById(R.id.chartQueryAccountActivity);
			pieChart.setDescription("");
			pieChart.setDragDecelerationFrictionCoef(0.95f);
			pieChart.setTransparentCircleColor(Color.WHITE);
			pieChart.setTransparentCircleAlpha(110);
			pieChart.setHoleRadius(30f);
			pieChart.setHoleColor(Color.TRANSPARENT);
			pieChart.setTransparentCircleRadius(31f);

			pieChart.setRotationAngle(0);
			// disable rotation of the chart by touch
			pieChart.setRotationEnabled(false);
			pieChart.setHighlightPerTapEnabled(true);

			Legend l = pieChart.getLegend();
			l.setTextColor(getResources().getColor(R.color.shb_white));
			l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
			l.setXEntrySpace(10f);
			l.setYEntrySpace(10f);
			l.setYOffset(10f);
		}
		if (scrollView == null) {
			scrollView = (ScrollView) findViewById(R.id.scrollViewQueryAccountHolder);
		}

		// Cancels an earlier task, with interruption allowed, and drops it, so that only the task
		// started here fills the screen.
		if (queryTask != null) {
			queryTask.cancel(true);
			queryTask = null;
		}
		String cif = BusinessUtils.getCifCode(this);
		String tk = BusinessUtils.getToken(this);
		queryTask = new QueryAccountInforWorker(this, "QueryAccount.txt");
		SHBApplication application = SHBApplication.getInstance();
		// The request is pipe-separated KEY#value pairs; for cif "123" and token "abc" it reads
		// "CMD#GET_ACCT_LIST_QRY_N|CIF_NO#123|TOKEN#abc". It runs on application.gPool instead of
		// the default AsyncTask executor.
		queryTask.executeOnExecutor(application.gPool, String.format("CMD#GET_ACCT_LIST_QRY_N|CIF_NO#%s|TOKEN#%s", cif, tk));
	}

	/**
	 * Each group shows its accounts followed by one extra footer child that holds the group total,
	 * so the footer is always at the last child position.
	 */
	public class AccountAdapter extends
			BaseExpandableListAdapter {

		private Context context;
		public ArrayList<GroupTypeAccount> data;
		public final ExpandableListView listView;

		public AccountAdapter(Context mContext,
							  ArrayList<GroupTypeAccount> data, ExpandableListView lst) {

			this.data = data;
			this.context = mContext;
			listView = lst;
		}

		public long getChildId(int groupPosition, int childPosition) {
			// Packs both positions into one id, e.g. group 2 child 5 gives 2005. Ids stay unique
			// only while a group has fewer than 1000 children, and hasStableIds returns false, so
			// the list does not rely on them across data changes.
			return groupPosition * 1000 + childPosition;
		}

		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		public boolean hasStableIds() {
			return false;
		}

		public int getGroupCount() {
			return data.size();
		}

		public int getChildrenCount(int groupPosition) {
			// Plus one for the footer row.
			return data.get(groupPosition).AccountList.size() + 1;
		}

		public Object getGroup(int groupPosition) {
			return data.get(groupPosition);
		}

		public Object getChild(int groupPosition, int childPosition) {
			// Valid only for positions below AccountList.size(); the footer position has no
			// backing element.
			return data.get(groupPosition).AccountList.get(childPosition);
		}

		/**
		 * Inflates a fresh row on every call and ignores reusableView, so a recycled row from the
		 * other layout (account versus footer) is never reused.
		 */
		public View getChildView(int groupPosition, int childPosition,
								 boolean isLastChild, View reusableView, ViewGroup parentView) {

			View v = null;

			GroupTypeAccount group = (GroupTypeAccount) getGroup(groupPosition);

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Account rows occupy positions 0 to AccountList.size() - 1; the footer branch below
			// handles the remaining position.
			if (childPosition >= 0
					&& childPosition < getChildrenCount(groupPosition) - 1) {
				TypeAccount item = group.AccountList.get(childPosition);
				v = inflater.inflate(R.layout.item_account_text, null);
				TextView txtAcctNo = (TextView) v.findViewById(R.id.txtAcctNo);
				TextView txtAcctDesc = (TextView) v
						.findViewById(R.id.txtAcctDesc);
				TextView txtAcctNumber = (TextView) v
						.findViewById(R.id.txtAcctCurrency);
				txtAcctNumber.setVisibility(View.VISIBLE);

				// The combo package is appended only when it is longer than one character, e.g.
				// "0123 - GOLD"; an empty or one-character value shows the number alone.
				if (item.comboPackage != null && item.comboPackage.length() > 1) {
					txtAcctNo.setText(item.AccountNumber + " - "
							+ item.comboPackage);
				} else {
					txtAcctNo.setText(item.AccountNumber);
				}
				txtAcctDesc.setText(item.Description);
				txtAcctNumber.setText(BusinessUtils.formatBalance(item.Amount,
						item.TypeCurrency));
			}

			// The footer shows the group's NameFooter and TotalAmount, formatted in the group's
			// currency.
			if (childPosition == getChildrenCount(groupPosition) - 1) {
				v = inflater.inflate(R.layout.footer_list_account, null);
				((TextView) v.findViewById(R.id.txtTitle))
						.setText(group.NameFooter);
				((TextView) v.findViewById(R.id.txtAmount)).setText(BusinessUtils.formatBalance(
						group.TotalAmount, group.TypeCurrency));
			}
			return v;
		}

		public View getGroupView(int groupPosition, boolean isExpanded,
								 View convertView, ViewGroup parent) {
			// All headers share one layout, so a recycled convertView can be rebound directly.
			View v = convertView;
			if (v == null) {
				v = LayoutInflater.from(context).inflate(
						R.layout.header_list_account, null);
			}
			GroupTypeAccount group = data.get(groupPosition);
			((TextView) v.findViewById(R.id.txtTitle)).setText(group.NameHeader);

			// Removes the list dividers each time a header is bound.
			listView.setDividerHeight(0);
			return v;
		}

		/**
		 * The footer row can't be selected; account rows can.
		 */
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			if (childPosition == getChildrenCount(groupPosition) - 1) {
				return false;
			}
			return true;
		}
	}

	/**
	 * Going home does not consume the key; the event is still passed to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backAndClearStack();
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Hides the scroll view and shows the progress bar before the request, leaves the request to
	 * QueryAsyncTask and builds the screen from the response.
	 */
	public class QueryAccountInforWorker extends QueryAsyncTask {
		public QueryAccountInforWorker(Context mContext, String asset) {
			super(mContext, asset, true);
		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
			if (null != progressBar) {
				progressBar.setVisibility(View.VISIBLE);
			}
			if (null != scrollView) {
				scrollView.setVisibility(View.GONE);
			}
		}

		@Override
		public String doInBackground(String... params) {
			return super.doInBackground(params);
		}

		@Override
		public final void onPostExecute(Object o) {
			// The result arrives as Object and is cast to String before the superclass handles it.
			String s = (String) o;
			super.onPostExecute(s);
			ViewHelpers.printConcatenated("QueryAccountInforWorker.s = ", s, System.out);
			Context context = this.context;

			// Connectivity is checked before the response is read. With no network the progress
			// bar is hidden, a warning dialog is shown and nothing is parsed.
			if (!UiUtils.isNetworkAvailable(context)) {
				if (null != progressBar) {
					progressBar.setVisibility(View.GONE);
				}
				String title = getResources().getString(R.string.dialogTitle_warning);
				new DialogMessage(context, title, getString(R.string.alert_NoConnect), null).show();
				return;
			}


			if (s == null) {
				return;
			}

			// Loads the raw response into message so that getValue and getValueForRecord can read
			// named values and RECORD cells from it.
			message.putToHash(s);
			if (message.getValue("ERR_CODE").equals("00")) {
				// / for pie chart
				List<String> xlabel = Arrays.asList(getResources().getString(
								R.string.fastPFMFrag_DDType),
						getResources().getString(R.string.fastPFMFrag_FDType)

				);

				ArrayList<Entry> yvalues = new ArrayList<Entry>();

				String CASA_TOTAL = message.getValue("CASA_TOTAL");
				String TIDE_TOTAL = message.getValue("TIDE_TOTAL");
				String LOAN_TOTAL = message.getValue("LOAN_TOTAL");

				double total_casa = Double.parseDouble(CASA_TOTAL);
				double total_tide = Double.parseDouble(TIDE_TOTAL);
				double total_loan = Double.parseDouble(LOAN_TOTAL);

				// The chart compares only current-account and term-deposit totals; the loan total
				// is parsed but not charted.
				double total = total_casa + total_tide;
				double percent_casa, percent_tide;

				// Flooring the first share and subtracting it from 100 keeps the two slices
				// summing to 100: for totals 1 and 2 the first share is 33.33, floored to 33, and
				// the second becomes 67; for 300 and 700 it is 30 and 70.
				percent_casa = (total_casa * 100) / (total);
				percent_casa = Math.floor(percent_casa);
				percent_tide = 100 - percent_casa;

				yvalues.add(new Entry((float) percent_casa, 0));
				yvalues.add(new Entry((float) percent_tide, 1));

				setDataForPieChart(xlabel, yvalues);

				if (null != progressBar) {
					progressBar.setVisibility(View.GONE);
				}
				if (null != pieChart) {
					pieChart.setVisibility(View.GONE);
				}
				if (null != scrollView) {
					scrollView.setVisibility(View.GONE);

				}
				ArrayList<TypeAccount> listAcct = new ArrayList<TypeAccount>();
				ArrayList<GroupTypeAccount> listGroupAcct = new ArrayList<GroupTypeAccount>();

				ArrayList<Integer> listAcctLimit = new ArrayList<Integer>();
				// Cell indexes per row: 0 type, 1 account number, 2 currency, 3 description, 4
				// amount, 19 overdraft type, 23 product code, 27 svn. A row whose column 19 is
				// "OD" has its type replaced by "THAU CHI" so it joins an overdraft group.
				int tmpRecordRow = message.getLengthRowForRecord("RECORD");
				for (int k = 0; k < tmpRecordRow; k++) {
					String type = message.getValueForRecord("RECORD", k, 0);

					String overdraft_type = message.getValueForRecord("RECORD",
							k, 19);
					if (overdraft_type != null && overdraft_type.equalsIgnoreCase("OD")) {
						type = "THAU CHI";
					}

					String currencyType = message
							.getValueForRecord("RECORD", k, 2);
					// Get group by Type of Account,
					GroupTypeAccount gGroupAcct = null;
					// Linear search for a group with the same type and currency, both compared
					// ignoring case; gGroupAcct is reset after each miss so it is null afterwards
					// only when nothing matched. Rows (001,VND), (002,VND), (001,USD), (001,VND)
					// give three groups, the first holding two accounts.
					int groupaccount_type_count = listGroupAcct.size();
					for (int i = 0; i < groupaccount_type_count; i++) {
						gGroupAcct = listGroupAcct.get(i);
						if (gGroupAcct.Type.equalsIgnoreCase(type)
								&& gGroupAcct.TypeCurrency
								.equalsIgnoreCase(currencyType)) {
							break;
						}

						gGroupAcct = null;
					}
					if (gGroupAcct == null) {
						gGroupAcct = new GroupTypeAccount();
						gGroupAcct.Type = type;
						gGroupAcct.TypeCurrency = currencyType;

						listGroupAcct.add(gGroupAcct);
					}

					if (gGroupAcct.AccountList == null) {
						gGroupAcct.AccountList = new ArrayList<TypeAccount>();
					}
					TypeAccount gAcct = new TypeAccount();
					gAcct.AccountNumber = message.getValueForRecord("RECORD", k,
							1);
					gAcct.Description = message
							.getValueForRecord("RECORD", k, 3);
					gAcct.TypeCurrency = currencyType;
					gAcct.Amount = Double.parseDouble(message
							.getValueForRecord("RECORD", k, 4));
					gAcct.ProductCode = message
							.getValueForRecord("RECORD", k, 23);
					gAcct.svn = message.getValueForRecord("RECORD", k, 27);
					// The monthly and overdraft fields are read only when column 10 is non-empty.
					// A "vi" language setting takes the month labels from columns 11 and 8; any
					// other setting uses 12 and 9.
					if (message.getValueForRecord("RECORD", k, 10) != null
							&& message.getValueForRecord("RECORD", k, 10)
							.length() > 0) {
						if (BusinessUtils.getLanguage(QueryAccount.this).equalsIgnoreCase("vi")) {
							gAcct.labelCurMonth = message.getValueForRecord("RECORD", k, 11);// Thang
							// hien
							// tai
							gAcct.labelLastMonth = message.getValueForRecord("RECORD", k, 8);
						} else {
							gAcct.labelCurMonth = message.getValueForRecord("RECORD", k, 12);// Thang
							// hien
							// tai
							gAcct.labelLastMonth = message.getValueForRecord("RECORD", k, 9);
						}

						gAcct.lastMonth = Double.parseDouble(message
								.getValueForRecord("RECORD", k, 10));
						gAcct.curMonth = Double.parseDouble(message
								.getValueForRecord("RECORD", k, 13));
						gAcct.openDate = message.getValueForRecord("RECORD", k, 14);
						String limitAmount = message
								.getValueForRecord("RECORD", k, 15);
						String expectedRate = message.getValueForRecord(
								"RECORD", k, 17);

						gAcct.odRate = message.getValueForRecord("RECORD", k,
								16);// Ty le
						gAcct.odOutDate = message.getValueForRecord("RECORD", k,
								18);
						gAcct.odType = message.getValueForRecord("RECORD", k,
								19);// OD type
						gAcct.odDebitAccount = message.getValueForRecord(
								"RECORD", k, 20);
						gAcct.odCloseFlg = message.getValueForRecord("RECORD", k,
								21);

						String odre_int_amt = message.getValueForRecord("RECORD",
								k, 22);
						String odre_fee = message.getValueForRecord("RECORD", k,
								24);
						String odre_vat_amt = message.getValueForRecord("RECORD",
								k, 25);

						// An empty amount counts as 0, e.g. "" gives 0 and "1500.5" gives 1500.5.
						gAcct.overdureIntAmt = odre_int_amt.length() == 0 ? 0
								: Double.parseDouble(odre_int_amt);
						gAcct.odFee = odre_fee.length() == 0 ? 0
								: Double.parseDouble(odre_fee);
						gAcct.odVatFee = odre_vat_amt.length() == 0 ? 0
								: Double.parseDouble(odre_vat_amt);
						// The limit and expected rate are parsed together, so if the limit fails
						// the expected rate is skipped and both keep their defaults.
						try {
							gAcct.odLimit = Double.parseDouble(limitAmount);
							gAcct.odExpectRateMoney = Double
									.parseDouble(expectedRate);
						} catch (Exception ex) {
						}
					}
					try
					{
						// Stores column 6 in the static map
						// SavingOnline.hashSavingAcctInterestAmt, keyed by account number,
						// replacing any earlier entry for that number. Column 7 is the combo
						// package shown in the list row. Failures here are ignored.
						SavingOnline.hashSavingAcctInterestAmt.put(gAcct.AccountNumber, message.getValueForRecord("RECORD", k, 6));
						gAcct.comboPackage = message.getValueForRecord("RECORD", k, 7);
					} catch (Exception e) {
					}

					// Accounts whose svn is "SVN714" are left out of the list, but their group
					// still exists and may end up empty.
					if (!gAcct.svn.equals("SVN714"))
					{
						gGroupAcct.AccountList.add(gAcct);
					}
					// Header and footer names are set only for the first row of a group, e.g. type
					// "001" with currency "USD" gives the current-account title followed by " -
					// USD".
					if (gGroupAcct.NameHeader == null) {
						if (type.equalsIgnoreCase("001")) {
							gGroupAcct.NameHeader = String.format(
											"%s - %s",
											getString(R.string.queryAccountAcivity_titleCasa),
											currencyType);
						}
						if (type.equalsIgnoreCase("002")) {
							gGroupAcct.NameHeader = String.format(
											"%s - %s",
											getString(R.string.queryAccountAcivity_titleTide),
											currencyType);
						}
						if (type.equalsIgnoreCase("003")) {
							gGroupAcct.NameHeader = String.format(
											"%s - %s",
											getString(R.string.queryAccountAcivity_titleLoan),
											currencyType);
						}
						if (type.equalsIgnoreCase("THAU CHI")) {
							gGroupAcct.NameHeader = String.format(
											"%s - %s",
											getString(R.string.overdraft_account),
											currencyType);
						}
					}

					if (gGroupAcct.NameFooter == null) {
						if (type.equalsIgnoreCase("001")) {
							gGroupAcct.NameFooter = getString(R.string.queryCasaAccountAcivity_txtAvailableBalance);
						}
						if (type.equalsIgnoreCase("002")) {
							gGroupAcct.NameFooter = getString(R.string.queryAccountAcivity_txtTotalTide);
						}
						if (type.equalsIgnoreCase("003")) {
							gGroupAcct.NameFooter = getString(R.string.queryAccountAcivity_txtTotalLoan);
						}
						if (type.equalsIgnoreCase("THAU CHI")) {
							gGroupAcct.NameFooter = getString(R.string.queryCasaAccountAcivity_txtAvailableBalance);
							// A newly named overdraft group is moved to the front. With several
							// overdraft currencies each new one moves to index 0 in turn, so the
							// last one created is listed first.
							int indexOfResult = listGroupAcct.indexOf(gGroupAcct);
							if (indexOfResult != 0) {
								listGroupAcct.remove(indexOfResult);
								listGroupAcct.add(0, gGroupAcct);
							}
						}
					}
				}

				for (int i = 0; i < listGroupAcct.size(); i++) {
					// Totals are computed for every group before empty groups are removed.
					listGroupAcct.get(i).calculateTotalAmount();
					GroupTypeAccount item = listGroupAcct.get(i);
					if (item.AccountList.size() == 0) {
						listGroupAcct.remove(item);
						// the next group has shifted into this index
						i--;
					}
				}

				// The adapter gets the list view so that getGroupView can zero the divider height.
				AccountAdapter adapter = new AccountAdapter(this.context,
						listGroupAcct, listView);

				listView.setAdapter(adapter);

				for (int gpos = 0; gpos < adapter.getGroupCount(); gpos++) {
					listView.expandGroup(gpos);
				}

			}

			// Returns the user to the login screen when the server reports error code "77".
			if (message.getValue("ERR_CODE").equals("77")) {
				// Token expired: alert and return to the login screen
				progressBar.setVisibility(View.GONE);
				if (context != null) {
					// The dialog's button starts Login with NEW_TASK and CLEAR_TASK and then
					// finishes this activity; the dialog is shown only when the task's context is
					// non-null.
					DialogMessage noti = new DialogMessage(
							context,
							"SHB",
							context.getString(R.string.transferConfirmDialog_txtErrInvalidToken),
							new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									Intent i = new Intent(
											QueryAccountInforWorker.this.context,
											Login.class);
									i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
											| Intent.FLAG_ACTIVITY_CLEAR_TASK);
									startActivity(i);
									finish();
								}
							});
					noti.show();
				}
			}
		}
	}

	/**
	 * Static entry point that fills the chart of the given activity, for code that holds only a
	 * reference to it.
	 */
	public static void showPieChart(QueryAccount _accountActivity,
									List<String> xValue, ArrayList<Entry> yValue) {
		_accountActivity.setDataForPieChart(xValue, yValue);
	}

	/**
	 * The action bar uses LEFT mode; setMode ignores requests to change it.
	 */
	@Override
	public ActionBarMode getMode() {
		return ActionBarMode.LEFT;
	}

	@Override
	public void setMode(ActionBarMode mode) {

	}

	@Override
	public String getTitleForActionBar() {
		return getResources().getString(R.string.queryAccountAcivity_titleActionBar);
	}

	/**
	 * The action bar back button behaves like the hardware back key and returns to Home with the
	 * stack cleared.
	 */
	@Override
	public void onBackClick() {
		backAndClearStack();
	}

	@Override
	public void onNextClick() {

	}
}
