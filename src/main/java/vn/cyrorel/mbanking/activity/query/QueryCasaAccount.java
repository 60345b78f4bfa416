/*
 * Shows one current account. onCreate reads the account number, currency, month totals and
 * overdraft data from the launching Intent and fills the header and overdraft views. It then runs
 * QueryCasaInfoWorker with a GET_ACCT_CASA_INFO_N command whose enquiry type is LAST5. When the
 * reply carries error code 00, the worker draws the balance history into the line chart, writes
 * the balance lines and binds the RECORD_ACTIVITY rows to ListAdapter; codes 99 and 77 show error
 * dialogs, and 77 also leads back to Login. Tapping a row packs its columns into a Transaction and
 * opens QueryDetailTransaction, while the filter icon opens DialogFilter with this activity as its
 * IDialogData, and finish(Bundle) reruns the query with an enquiry type taken from a Bundle. The
 * workers, adapter and formatters are inner classes that read the activity's view fields and
 * currency directly.
 */
package vn.cyrorel.mbanking.activity.query;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultYAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.telviren.idg.sdk.EncodingHelpers;
import com.telviren.idg.sdk.StringHelpers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.dialog.DialogFilter;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.interfaces.IDialogData;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.model.Transaction;
import vn.cyrorel.mbanking.model.TypeAccount;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class QueryCasaAccount extends BaseActivity implements IDialogData {
    public TextView accountDescription;
    public TextView accountNumber;
    private TextView txtOverdureIntAmtOd;
    /**
     * Account number from the KEY_ACCOUNT_NO extra; it is sent as ACCTNO in every query command
     * and passed on to the detail screen when a row is tapped.
     */
    public String accountNo;
    /**
     * Currency code from the KEY_TIETKIEM_LOAITIEN extra, appended after every amount shown on
     * this screen, including chart values formatted by MoneyValueFormater.
     */
    public String currency;
    public TextView balanceText;
    public TextView lastMonthText;
    public TextView curMonthText;
    public ListView listView;
    public TextView noActivityText;
    public LineChart balanceChart;

    public TextView availableBalanceText;
    
    public TextView comboAccountText;
    
    public ScrollView scrollHolder;
    public ImageView filterButton;
    public ProgressBar progressBar;
    public ProgressBar progressBarSecondary;
    private TextView txtOdLimit;
    private TextView txtOdRate;
    private TextView txtOdExpectRate;
    private TextView txtOdOutDate;
    private TextView txtOdDebitAccount;
    private TextView txtOdManageFee;
    private LinearLayout odTable;
    private LinearLayout closeOdContainer;
    
    public TextView openDateText;
    
    private String labelLastMonth;
    private String labelCurMonth;
    
    /**
     * Month totals from KEY_LAST_MONTH and KEY_CUR_MONTH, defaulting to 0 when the extra is
     * missing; they are displayed only when labelLastMonth is non-empty.
     */
    private double lastMonth;
    private double curMonth;
    private String openDate;
    /**
     * Boxed Boolean read with a false default in onCreate; setOdView unboxes it, so it has to be
     * assigned before that call.
     */
    private Boolean isOD;
    /**
     * Overdraft details from OVERDRAFT_FORM_DATA_KEY; setOdView reads them only when isOD is true,
     * so a non-overdraft account may leave this null.
     */
    private TypeAccount odAccount;
    /**
     * Null until a query succeeds; the worker then stores the parsed ACCT_CURR_BALANCE here
     * through setAvailableBalance.
     */
    private Double availableBalance;
    
    /**
     * Static bridge used by QueryCasaInfoWorker to hand the month labels and balance entries to
     * setDataForPieChart on the given activity.
     */
    public static void updatePieChart(QueryCasaAccount activity, ArrayList<String> xValues, ArrayList<Entry> yValues ){
    	activity.setDataForPieChart(xValues, yValues);
    }

	/**
	 * Stores the parsed balance on the given activity; it is called once for each reply with error
	 * code 00.
	 */
	public static void setAvailableBalance(QueryCasaAccount activity, Double e) {
		activity.availableBalance=e;
		
	}
    /**
     * Formats values as whole numbers with thousands separators, followed by a space and the
     * activity's currency. For example, 1234567.8 with currency VND gives "1,234,568 VND", because
     * DecimalFormat rounds half-even by default. The constructor replaces the inherited mFormat
     * with this pattern.
     */
    public class MoneyValueFormater extends PercentFormatter {

		 public MoneyValueFormater() {
	        mFormat = new DecimalFormat("###,###,##0");
	        
	    }

	    @Override
	    public String getFormattedValue(float value, Entry entry, int dataSetIndex,
	            ViewPortHandler viewPortHandler) {

	        // currency is read each time a value is formatted, so the text uses whatever currency
	        // the activity holds at draw time.
	        return mFormat.format(value) + " "+currency;
	    }

	    @Override
	    public String getFormattedValue(float value, YAxis yAxis) {

	        return mFormat.format(value) +" "+currency;
	    }
	}
    
    /**
     * Y-axis formatter that keeps the base DefaultYAxisValueFormatter output for the given digit
     * count and passes it, with the fixed text VND, to EncodingHelpers.concatPair whatever the
     * account currency is.
     */
    public class MoneyAxisFormater extends DefaultYAxisValueFormatter {
        public MoneyAxisFormater(int digits) {
            super(digits);
        }

        @Override
        public String getFormattedValue(float value, YAxis axis) {            
            return EncodingHelpers.concatPair(super.getFormattedValue(value,axis), "VND");
        }
    }
    
    /**
     * Fills balanceChart with the balance history. If the chart already holds a data set, the
     * first set gets the new y values and the data gets the new x labels, and both are notified so
     * the next draw uses them. Otherwise a white, filled, linear line set is built and wrapped in
     * a new LineData. The worker builds both lists in one loop, so entry i has x index i and
     * matches the label at position i.
     */
    private void setDataForPieChart(List<String> xValues, List<Entry> yValues) {
		        
		        if (balanceChart.getData() != null &&
		                balanceChart.getData().getDataSetCount() > 0) {
		            LineDataSet set = (LineDataSet)balanceChart.getData().getDataSetByIndex(0);
		            
		            // Reusing the existing set keeps all the styling applied in the else branch,
		            // so only the values change on later calls.
		            set.setYVals(yValues);
		           balanceChart.getData().setXVals(xValues);
		            
		            balanceChart.getData().notifyDataChanged();
		            balanceChart.getLegend().setTextColor(Color.WHITE);
		            balanceChart.notifyDataSetChanged();
		        } else {
		          
		        	// The legend label comes from the query_balance_hisotry string resource.
		        	LineDataSet set=new LineDataSet(yValues, getString(R.string.query_balance_hisotry));
		        	
		        	 set.setValueTextColor(Color.WHITE);
		        	 set.setValueFormatter(new MoneyValueFormater());
		        	 set.setDrawValues(false);
		        	 balanceChart.getLegend().setTextColor(Color.WHITE);
		        	 set.setColor(Color.WHITE);
					 set.setHighLightColor(Color.WHITE);
		        	 set.setCircleColor(Color.WHITE);
		        	 set.setLineWidth(1f);
		        	 set.setCircleRadius(1f);
		        	 set.setDrawCircleHole(false);
		        	 set.setValueTextSize(9f);
		        	 set.setDrawFilled(true);
		        	 set.setMode(LineDataSet.Mode.LINEAR);
		        	 if(Utils.getSDKInt() >= 18) {
		        		 // fill drawable only supported on api level 18 and above
		        		Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_orange);
		                 set.setFillDrawable(drawable);
		             }
		             else {
		                 set.setFillColor(ContextCompat.getColor(this,R.color.shb_orange));
		             }
		            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
		            dataSets.add(set); 
		            // The LineData pairs the x labels with the single data set. invalidate then
		            // redraws the chart with it.
		            LineData data2 = new LineData(xValues, dataSets);
		            balanceChart.setData(data2);
		            
		            balanceChart.invalidate(); // refresh
		        }
		    
	}
	
	/**
	 * Binds the views, reads the launching extras, shows the overdraft and month details, then
	 * starts the first account query. The chart, progress bars, header texts, list, scroll holder
	 * and filter button are looked up only while their field is still null, so a field that
	 * already holds a view keeps it and its listener. The remaining views, including
	 * comboAccountText and noActivityText, are looked up every time.
	 */
	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_query_casa_account);


		lastMonthText = (TextView) findViewById(R.id.txtLastMonth);
		curMonthText = (TextView) findViewById(R.id.txtCurMonth);
		openDateText = (TextView) findViewById(R.id.txtOpenDate);
		
		odTable = (LinearLayout)findViewById(R.id.odTable);
		
		txtOdLimit = (TextView)findViewById(R.id.txtOdLimit);
		txtOdRate = (TextView)findViewById(R.id.txtOdRate);
		txtOdExpectRate = (TextView)findViewById(R.id.txtOdExpectRate);
		txtOdOutDate = (TextView)findViewById(R.id.txtOdOutDate);
		txtOdDebitAccount = (TextView)findViewById(R.id.txtOdDebitAccount);
	    closeOdContainer = (LinearLayout)findViewById(R.id.closeOdContainer);
	    txtOverdureIntAmtOd = (TextView) findViewById(R.id.txtOverdureIntAmtOd);
		txtOdManageFee = (TextView)findViewById(R.id.txtOdManageFee);
		
		if(balanceChart==null){
		balanceChart = (LineChart) findViewById(R.id.chartQueryCasaAccountActivity);
		balanceChart.setDescription("");
		// The chart is display-only: touch is off, there is no grid background and no right axis,
		// and the left axis, x-axis and legend text are white.
		balanceChart.setTouchEnabled(false);
		balanceChart.setDrawGridBackground(false);
		
		balanceChart.getAxisRight().setEnabled(false);
		balanceChart.getAxisLeft().setTextColor(Color.WHITE);
		XAxis xAxis = balanceChart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setTextColor(Color.WHITE);
		balanceChart.getLegend().setTextColor(Color.WHITE);
		balanceChart.setPinchZoom(true);
		
		}
		if(progressBar==null){
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		tintProgressBar(progressBar);
		}
		if(progressBarSecondary==null){
		progressBarSecondary = (ProgressBar) findViewById(R.id.progressBar2);
		tintProgressBar(progressBarSecondary);
		}
		if(accountDescription==null)
		accountDescription = (TextView) findViewById(R.id.txtQueryCasaAccountActivityInformation);
		if(accountNumber==null)
		accountNumber = (TextView) findViewById(R.id.txtQueryCasaAccountActivityNumber);
		if(balanceText==null)
		 balanceText = (TextView) findViewById(R.id.txtQueryCasaAccountActivityBalance);
		 
		 if(availableBalanceText==null)
			 availableBalanceText=(TextView) findViewById(R.id.txtQueryCasaAccountActivityAvailableBalance);
		
		 
		 comboAccountText = (TextView) findViewById(R.id.txtComboAccount);
		 
		if(listView==null){
		listView = (ListView) findViewById(R.id.listViewQueryCasaAccountActivity);
		// A row tap rebuilds the transaction from the adapter's current message. After a filter
		// refresh through setSHBMessage, the tap therefore reads the refreshed rows.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				QueryCasaAccount activity = QueryCasaAccount.this;
				Transaction trans = new Transaction();
				try{
					ListAdapter adpater = (ListAdapter) listView.getAdapter();
					// Columns of a RECORD_ACTIVITY row: 0 date-time, 1 amount, 2 description, 3
					// reference number, 4 currency, 5 channel. getView reads the same columns 0, 1
					// and 2.
					trans.setRefNo(adpater.getMessage().getValueForRecord("RECORD_ACTIVITY", position, 3));		
					trans.setChannel(adpater.getMessage().getValueForRecord("RECORD_ACTIVITY", position, 5));
					trans.setDatetime(adpater.getMessage().getValueForRecord("RECORD_ACTIVITY", position, 0));
					trans.setAmount(adpater.getMessage().getValueForRecord("RECORD_ACTIVITY", position, 1));						
					trans.setDescription(adpater.getMessage().getValueForRecord("RECORD_ACTIVITY", position, 2));
					trans.setCurrency(adpater.getMessage().getValueForRecord("RECORD_ACTIVITY", position, 4));
					
				}catch(Exception e){
					e.printStackTrace();
				}
				
				// The transaction travels as a JSON string under TRANS_DETAIL, together with the
				// account number under KEY_ACCOUNT_NO.
				Gson gson = new Gson();
				Intent i = new Intent(activity, vn.cyrorel.mbanking.activity.query.QueryDetailTransaction.class);
				String s_trans = gson.toJson(trans);
				i.putExtra("TRANS_DETAIL", s_trans);
				i.putExtra("KEY_ACCOUNT_NO", activity.accountNo);
				activity.startActivity(i);
				
			}
		});
		}
		if(scrollHolder==null)
		scrollHolder = (ScrollView) findViewById(R.id.scrollQueryCasaAccountActivityHolder);
		
		noActivityText = (TextView) findViewById(R.id.txtNoActivity);
		
		
		if(filterButton==null){
		filterButton = (ImageView) findViewById(R.id.imgQueryCasaActivityFilter);
		filterButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The dialog gets this activity as its IDialogData target, which is the interface
				// whose finish(Bundle) below reruns the query.
				DialogFilter dialog = new DialogFilter(QueryCasaAccount.this);
				dialog.setDialogData(QueryCasaAccount.this);
				dialog.show();
			}
		});
		}
		
		// Every extra is read through getExtras(), so an Intent that is present must carry a
		// Bundle. Keys without a default come back null when missing, and the others fall back to
		// the defaults given.
		Intent i = getIntent();
		if (i != null) {
			accountNo = i.getExtras().getString("KEY_ACCOUNT_NO");
			currency = i.getExtras().getString("KEY_TIETKIEM_LOAITIEN");
			accountNumber.setText(accountNo);
			String s = i.getExtras().getString("KEY_ACCOUNT_DESC");
			accountDescription.setText(s);
			lastMonth = i.getExtras().getDouble("KEY_LAST_MONTH",0);
			labelLastMonth = i.getExtras().getString("KEY_LABEL_LAST_MONTH", "");
			labelCurMonth = i.getExtras().getString("KEY_LABEL_CUR_MONTH","");
			curMonth = i.getExtras().getDouble("KEY_CUR_MONTH",0);
			openDate = i.getExtras().getString("KEY_OPEN_DATE", "");
			isOD = i.getExtras().getBoolean("KEY_IS_OD", false);
			odAccount = (TypeAccount) i.getExtras().getSerializable("OVERDRAFT_FORM_DATA_KEY");
			
			// Runs after isOD and odAccount are read, because setOdView depends on both.
			setOdView();
			// The two month lines and the open date are shown only for a non-empty last-month
			// label. An empty or missing label hides all three.
			if(labelLastMonth!=null&&labelLastMonth.length()>0){
				DecimalFormat myFormatter = new DecimalFormat("#,###");
				lastMonthText.setText(labelLastMonth +" : "+ BusinessUtils.formatBalance(lastMonth, currency));
				curMonthText.setText(labelCurMonth + " : " + BusinessUtils.formatBalance(curMonth, currency) );
				StringHelpers.appendToView(new StringBuilder()
						.append(getResources().getString(R.string.open_date)).append(" : "), openDate,openDateText);
			}else{
				lastMonthText.setVisibility(View.GONE);
				curMonthText.setVisibility(View.GONE);
				openDateText.setVisibility(View.GONE);
			}
			
		}
		SHBApplication app = SHBApplication.getInstance();
		String cif = BusinessUtils.getCifCode(QueryCasaAccount.this);
		String token = BusinessUtils.getToken(QueryCasaAccount.this);
		// The command is a pipe-separated list of KEY#VALUE pairs with ENQUIRY_TYPE LAST5, passed
		// as the worker's single parameter. It runs on the application's gPool executor.
		queryTask = new QueryCasaInfoWorker(QueryCasaAccount.this, "QueryCasaAccount.txt");
		queryTask.executeOnExecutor(app.gPool, new String[] { String.format(
				"CMD#GET_ACCT_CASA_INFO_N|CIF_NO#%s|ACCTNO#%s|ENQUIRY_TYPE#%s|TOKEN#%s", cif,accountNo, "LAST5",token) });

	}

	/**
	 * Runs the account query through QueryAsyncTask and, in onPostExecute, turns the reply into
	 * the chart, balance lines, activity list and combo line. onPreExecute hides the content
	 * behind progressBar, and onPostExecute either reveals it again or shows an error dialog.
	 */
	public class QueryCasaInfoWorker extends QueryAsyncTask {

		public QueryCasaInfoWorker(Context context, String className) {
			super(context, className, true);
		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
			if (progressBar != null)
				progressBar.setVisibility(View.VISIBLE);
			if (scrollHolder != null)
				scrollHolder.setVisibility(View.GONE);

		}

		@Override
		public String doInBackground(String... params) {
			return super.doInBackground(params);
		}

		@Override
		public final void onPostExecute(Object result) {
			String response = (String) result;
			super.onPostExecute(response);
			final QueryCasaAccount activity = QueryCasaAccount.this;
			// Connectivity is checked after the reply arrives. With no network the reply is
			// ignored and only a warning dialog is shown, so scrollHolder stays hidden.
			if (!UiUtils.isNetworkAvailable(context)) {
				if (progressBar != null)
					progressBar.setVisibility(View.GONE);
				new DialogMessage(context, getResources().getString(
						R.string.dialogTitle_warning),
						getString(R.string.alert_NoConnect), null).show();
			} else {
				// A null reply skips all handling, which leaves progressBar showing and the
				// content hidden.
				if (response != null) {
					// These two literal replies are checked before any parsing; each ends the
					// method with the errTruyVanCasa dialog, and scrollHolder stays hidden.
					if (response.equals("TIME_OUT") || response.equals("SERVER_SHUTDOWN")) {
						progressBar.setVisibility(View.GONE);
						new DialogMessage(context, "SHB", context
								.getString(R.string.errTruyVanCasa), null)
								.show();
						return;
					}

					// A fresh SHBMessage is filled from the reply. The ListAdapter created below
					// keeps this object, and row taps read from it.
					message = new SHBMessage();
					message.putToHash(response);
					// The ERR_CODE checks here and below are separate ifs, but each compares
					// against a different value, so at most one of them runs for a given reply.
					if (message.getValue("ERR_CODE").equals("00")) {
						if (message.getValue("ERR_CODE_BALANCE_HIST").equals(
								"00")) {
							// Each history row gives a label in column 0 and a balance in column
							// 1. For example, two rows produce labels at positions 0 and 1 and
							// Entries with x index 0 and 1, whose values are parsed by
							// Float.parseFloat, which throws on a non-numeric balance.
							int size = message
									.getLengthRowForRecord("RECORD_BALANCE_HIST");
							ArrayList<String> month = new ArrayList<String>();
							ArrayList<Entry> balances = new ArrayList<Entry>();
							for (int i = 0; i < size; ++i) {
								month.add(message.getValueForRecord(
										"RECORD_BALANCE_HIST", i, 0));
								balances.add(new Entry(Float.parseFloat(message
										.getValueForRecord(
												"RECORD_BALANCE_HIST", i, 1)), i));
							}
							updatePieChart(activity, month, balances);
							
							balanceChart.setVisibility(View.VISIBLE);
						}
						else
							{balanceChart.setVisibility(View.GONE);}
							// The progress bar is hidden and the content revealed whether or not
							// the history was available. Only the chart's visibility depends on
							// ERR_CODE_BALANCE_HIST.
							progressBar.setVisibility(View.GONE);
							scrollHolder.setVisibility(View.VISIBLE);
						// The stored balance and the balance line below both come from
						// ACCT_CURR_BALANCE, while the available-balance line uses
						// ACCT_AVAI_BALANCE.
						setAvailableBalance(activity,Double.parseDouble(message.getValue("ACCT_CURR_BALANCE")));
						
						balanceText.setText(String.format("%s : %s",
								getResources().getString(R.string.queryCasaAccountAcivity_txtBalance),
								BusinessUtils.formatBalance(Double.parseDouble(message.getValue("ACCT_CURR_BALANCE")),currency)
								));
						
						availableBalanceText.setText(String.format("%s : %s",
								getResources().getString(R.string.queryCasaAccountAcivity_txtAvailableBalance),
								BusinessUtils.formatBalance(Double.parseDouble(message.getValue("ACCT_AVAI_BALANCE")),currency)
								));
						
						// Activity rows are bound only when their own error code is 00; otherwise
						// the list is hidden and the no-activity text is shown. The list height is
						// recomputed after the adapter is attached so it reflects the new rows.
						if (message.getValue("ERR_CODE_RECORD_ACTIVITY")
								.equals("00")) {
							ListAdapter adapter = new ListAdapter(message);
							listView.setAdapter(adapter);
							listView.setVisibility(View.VISIBLE);
							noActivityText.setVisibility(View.GONE);
							UiUtils.setListViewHeightBasedOnChildren(listView);
						}else{

							listView.setVisibility(View.GONE);
							noActivityText.setVisibility(View.VISIBLE);
						}
					  // The combo line appears only for a value longer than one character. A
					  // shorter or missing value leaves its visibility as the layout set it.
					  String combo=message.getValue("COMBO");
					  if(combo!=null){
						  if(combo.length()>1){
							  comboAccountText.setVisibility(View.VISIBLE);
							  comboAccountText.setText(String.format("%s : %s", getResources().getString(R.string.queryCasaAccountAcivity_txtComboAcct),combo));
						  
						  }
						  
					  }
					}
					if (message.getValue("ERR_CODE").equals("99")) {
						progressBar.setVisibility(View.GONE);
						new DialogMessage(context, "SHB", context
								.getString(R.string.errTruyVanCasa), null)
								.show();
					}
					// An invalid-token code shows a dialog whose click handler starts Login with
					// NEW_TASK and CLEAR_TASK, then finishes this activity.
					if (message.getValue("ERR_CODE").equals("77")) {
						progressBar.setVisibility(View.GONE);
						new DialogMessage(context, "SHB", context
								.getString(R.string.transferConfirmDialog_txtErrInvalidToken),
								new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										int defaultCode = QueryCasaInfoWorker.DEFAULT_CODE;
										Intent i = new Intent(context,
												Login.class);
										i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
												| Intent.FLAG_ACTIVITY_CLEAR_TASK);
										activity.startActivity(i);
										activity.finish();

									}
								}).show();

					}
				}

			}

		}

		public static final int DEFAULT_CODE = 0;
	}

	/**
	 * Task variant that refreshes only the activity list. onPreExecute shows progressBarSecondary
	 * in place of the list, and onPostExecute hands a successful reply to the existing
	 * ListAdapter. Timeout, server shutdown and error 99 all end with the list hidden and the
	 * no-activity text shown.
	 */
	public class FilterWorker extends QueryAsyncTask {

		public FilterWorker(Context context, String className) {
			super(context, className, true);
		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
			QueryCasaAccount activity = QueryCasaAccount.this;
			activity.progressBarSecondary.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);

		}

		@Override
		public final void onPostExecute(Object result) {			
			String response = (String) result;
			super.onPostExecute(response);
			final QueryCasaAccount activity = QueryCasaAccount.this;
			// As in QueryCasaInfoWorker, a missing network discards the reply and only shows a
			// warning, leaving the list hidden.
			if (!UiUtils.isNetworkAvailable(context)) {
				if (activity.progressBarSecondary != null)
					activity.progressBarSecondary.setVisibility(View.GONE);
				new DialogMessage(context, activity.getResources().getString(
						R.string.dialogTitle_warning),
						activity.getString(R.string.alert_NoConnect), null).show();
			} else {
				if (response != null) {
					if (response.equals("TIME_OUT")) {
						 activity.progressBarSecondary.setVisibility(View.GONE);
						 activity.listView.setVisibility(View.GONE);
						 activity.noActivityText.setVisibility(View.VISIBLE);
						return;
					}
					if (response.equals("SERVER_SHUTDOWN")) {
						 activity.progressBarSecondary.setVisibility(View.GONE);
						 activity.listView.setVisibility(View.GONE);
						 activity.noActivityText.setVisibility(View.VISIBLE);
						return;
					}					
					// No new SHBMessage is created here. The reply goes into the message the task
					// already refers to, and that same object is then given to the adapter.
					message.putToHash(response);
					if (message.getValue("ERR_CODE").equals("00")) {
						ListAdapter adapter = (ListAdapter) listView
								.getAdapter();
						// When no adapter was ever attached, the list is still made visible but
						// has no rows to show.
						if (adapter != null)
							adapter.setSHBMessage(message);
						UiUtils.setListViewHeightBasedOnChildren(listView);
						activity.progressBarSecondary.setVisibility(View.GONE);
						activity.listView.setVisibility(View.VISIBLE);
						activity.noActivityText.setVisibility(View.GONE);
					}
					if (message.getValue("ERR_CODE").equals("99")) {
						
						 activity.progressBarSecondary.setVisibility(View.GONE);
						 activity.listView.setVisibility(View.GONE);
						 activity.noActivityText.setVisibility(View.VISIBLE);
						
					}
					if (message.getValue("ERR_CODE").equals("77")) {
						 activity.progressBar.setVisibility(View.GONE);
						new DialogMessage(context, "SHB", context
								.getString(R.string.transferConfirmDialog_txtErrInvalidToken),
								new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										int which = FilterWorker.DEFAULT_CODE;
										Intent i = new Intent(context,
												Login.class);
										i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
												| Intent.FLAG_ACTIVITY_CLEAR_TASK);
										 activity.startActivity(i);
										 activity.finish();

									}
								}).show();

					}
				}

			}
		}

		public static final int DEFAULT_CODE = 0;
	}
	
	
	/**
	 * Fills the overdraft table, and does so only when isOD is true, in which case odAccount must
	 * be non-null. The close-overdraft row is shown for an odCloseFlg of Y in either letter case,
	 * and the action bar title switches to the overdraft label. The overdue-interest and fee lines
	 * appear only when they have an amount to show. Amounts go through BusinessUtils.formatBalance
	 * and are followed by the currency.
	 */
	private void setOdView(){
        if(isOD){
            odTable.setVisibility(View.VISIBLE);
            if(odAccount.odCloseFlg.equalsIgnoreCase("Y")){
                closeOdContainer.setVisibility(View.VISIBLE);
            }
            txtOdLimit.setText(String.format(getString(R.string.od_limit), BusinessUtils.formatBalance(odAccount.odLimit) + " " + currency));
            txtOdRate.setText(String.format(getString(R.string.od_rate), StringHelpers.appendTwoStrings(new StringBuilder(), odAccount.odRate,"%")));
            txtOdExpectRate.setText(String.format(getString(R.string.od_expect_rate), BusinessUtils.formatBalance(odAccount.odExpectRateMoney) + " " + currency));
            txtOdOutDate.setText(String.format(getString(R.string.od_outdate), odAccount.odOutDate));
            txtOdDebitAccount.setText(String.format(getString(R.string.od_debit_account), odAccount.odDebitAccount));
            titleText.setText(getString(R.string.overdraft_account));
            // Any non-zero overdue interest is shown. A zero amount leaves the line as the layout
            // set it.
            if(odAccount.overdureIntAmt != 0) {
                txtOverdureIntAmtOd.setVisibility(View.VISIBLE);
                txtOverdureIntAmtOd.setText(String.format(getString(R.string.od_overdure_int_amount),BusinessUtils.formatBalance(odAccount.overdureIntAmt) + " " + currency));

            }
            // The fee line shows the management fee plus its VAT. For example, 50000 plus 5000
            // gives 55000, written as the fees_owed label, " : ", the formatted 55000 and then the
            // currency. A sum of 0 or less leaves the line untouched.
            Double totalFeeOwed = odAccount.odFee + odAccount.odVatFee;
            if(totalFeeOwed > 0) {
                txtOdManageFee.setVisibility(View.VISIBLE);
                StringHelpers.appendToView(new StringBuilder().append(getString(R.string.fees_owed)).append(" : ").append(BusinessUtils.formatBalance(totalFeeOwed)).append(" ")
                        ,currency,txtOdManageFee);
            }
        }
    }
	
	 /**
	  * Adapter over the RECORD_ACTIVITY rows of one SHBMessage. getCount returns 0 while the
	  * message is null, and setSHBMessage swaps the message in place, which lets FilterWorker
	  * refresh the list without creating a new adapter.
	  */
	 public class ListAdapter extends BaseAdapter {
		public SHBMessage message;

		public ListAdapter(SHBMessage message) {
			this.message = message;
		}

		@Override
		public int getCount() {
			if (message == null)
				return 0;
			int len = message.getLengthRowForRecord("RECORD_ACTIVITY");
			LogUtils.LogDebug("len:" + len);
			return len;
		}

		@Override
		public Object getItem(int location) {
			// Returns whatever SHBMessage holds as the row at this position. Row taps do not use
			// it and read single columns instead.
			return message.getRowForRecord("RECORD_ACTIVITY", location);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			QueryCasaAccount activity = QueryCasaAccount.this;
			LayoutInflater inflater = LayoutInflater.from(activity);
			// A recycled row view is reused as is, and only a missing one is inflated, with no
			// parent. The three text views are rewritten on every call, so no stale text survives
			// recycling.
			if (convertView == null) {
				
				convertView = inflater.inflate(R.layout.item_card_activity,
						null);

			}

			// Date
			TextView txtDate = (TextView) convertView
					.findViewById(R.id.txtItemNgay);
			txtDate.setText(message.getValueForRecord("RECORD_ACTIVITY",
					position, 0));

			// Noi dung
			TextView txtDesc = (TextView) convertView
					.findViewById(R.id.txtItemNoiDung);
			String desc = message.getValueForRecord("RECORD_ACTIVITY", position,2);
			txtDesc.setText(desc);
			
			// The description's line count is estimated from its drawn width against 55% of the
			// screen width, using integer division. For example, a 1080-pixel screen gives a
			// maxWidth of 594, and a text 1300 pixels wide gives 1300 / 594 = 2, so the view gets
			// 3 lines. Any text narrower than 594 pixels gets 1 line.
			final WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);			
			final Display display = windowManager.getDefaultDisplay();			
			final Point screenSize = new Point();
			display.getSize(screenSize);
			
			final int screenWidth = screenSize.x;						
			final int CONTENT_PERCENT = 55;
			final float maxWidth = ((float) screenWidth * CONTENT_PERCENT) / 100;
			
			Paint paint = txtDesc.getPaint();
			float width = paint.measureText(desc);
			int numOfLine = (int) width / (int)maxWidth;
			txtDesc.setLines(numOfLine + 1);
			
			// So tien
			TextView txtPrice = (TextView) convertView
					.findViewById(R.id.txtItemSoTien);
			// Shows the amount column followed by a space and the activity's currency.
			StringHelpers.appendToView(new StringBuilder().append(message.getValueForRecord("RECORD_ACTIVITY",position, 1)).append(" "), currency, txtPrice);
			return convertView;
		}

		/**
		 * Replacing the message and calling notifyDataSetChanged makes the list call getCount and
		 * getView again with the new rows.
		 */
		public void setSHBMessage(SHBMessage message) {
			this.message = message;
			notifyDataSetChanged();
		}

		public SHBMessage getMessage() {
			return message;
		}

	}
	
	/**
	 * The action bar is fixed to LEFT mode, and setMode ignores any requested mode.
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
		return getResources().getString(R.string.queryCasaAccountAcivity_titleActionBar);
	}

	/**
	 * Back simply closes the screen, and onNextClick does nothing.
	 */
	@Override
	public void onBackClick() {
		finish();
	}

	@Override
	public void onNextClick() {
	}

	/**
	 * IDialogData callback. A non-null Bundle must hold a data string containing at least one #,
	 * and the second #-separated segment becomes the ENQUIRY_TYPE. For example, A#B#C yields B. It
	 * reruns the full QueryCasaInfoWorker query, which rebuilds the chart, balances and list, and
	 * a null Bundle does nothing.
	 */
	@Override
	public void finish(Bundle result) {

		if (result != null) {
			LogUtils.LogDebug(result.getString("data"));
			String opt = result.getString("data").split("#")[1];
			SHBApplication app = SHBApplication.getInstance();
			String cif = BusinessUtils.getCifCode(QueryCasaAccount.this);
			String token = BusinessUtils.getToken(QueryCasaAccount.this);
			queryTask = new QueryCasaInfoWorker(QueryCasaAccount.this, "QueryCasaAccount.txt");			
			queryTask.executeOnExecutor(app.gPool, new String[] { String.format(
	               "CMD#GET_ACCT_CASA_INFO_N|CIF_NO#%s|ACCTNO#%s|ENQUIRY_TYPE#%s|TOKEN#%s", cif, accountNo, opt, token) });
		}

	}
}
