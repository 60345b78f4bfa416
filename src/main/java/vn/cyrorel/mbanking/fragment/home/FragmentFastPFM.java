/*
 * Shows a pie chart splitting the customer's totals between two account types labelled by the
 * fastPFMFrag_DDType and fastPFMFrag_FDType strings. onCreateView calls init to find and style the
 * progress bar and chart, then initData, which cancels any running PFMQueryWorker and sends
 * GET_ACCT_LIST_HOMESCREEN_N with the CIF code and token from Preference on the application's
 * gPool. The worker hides the chart while loading. On ERR_CODE "00" it turns CASA_TOTAL and
 * TIDE_TOTAL into two whole-percent slices, passes them through updatePieChart to
 * setDataForPieChart, then shows and animates the chart. mContext, set in onAttach, is needed by
 * init for the tint colour.
 */
package vn.cyrorel.mbanking.fragment.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;

public class FragmentFastPFM extends Fragment {
   private PFMQueryWorker downloadTask;
   private ProgressBar uiProgressBar;
   public PieChart mChart;
   /**
    * Set in onAttach, which runs before onCreateView, so init can already use it to resolve
    * colours.
    */
   private Context mContext;
   public FragmentFastPFM() {}

   /**
    * The references are cleared first, so the views are looked up again each time the view is
    * created.
    */
   private void init(View v) {
         uiProgressBar = null;
         mChart = null;
         if (uiProgressBar == null) {
            uiProgressBar = (ProgressBar)v.findViewById(R.id.progressBar);
            uiProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(mContext, R.color.shb_orange), PorterDuff.Mode.SRC_IN);
         }
         if (mChart == null) {
            mChart = (PieChart)v.findViewById(R.id.chart1);
            mChart.setDescription("");

            mChart.setDragDecelerationFrictionCoef(0.95f);

            mChart.setTransparentCircleColor(Color.WHITE);
            mChart.setTransparentCircleAlpha(110);

            // Hole and transparent circle sizes are percentages of the chart radius, so the
            // translucent ring spans from 40% to 61%.
            mChart.setHoleRadius(40f);
            mChart.setHoleColor(Color.TRANSPARENT);

            mChart.setTransparentCircleRadius(61f);

            mChart.setRotationAngle(0);
            // Rotation is off and tapping a slice highlights it, shifted outward by the 5f
            // selection shift set on the data set.
            mChart.setRotationEnabled(false);
            mChart.setHighlightPerTapEnabled(true);

            Legend legend = mChart.getLegend();
            legend.setTextColor(getResources().getColor(R.color.shb_white));
            legend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
            float fSpace = 10;
            legend.setXEntrySpace(fSpace);
            legend.setYEntrySpace(fSpace);
            legend.setYOffset(10);
         }
   }

   private void initData() {

      // Cancelling the previous task keeps a late reply from an earlier view from drawing into the
      // newly looked-up chart.
      if (downloadTask != null) {
         downloadTask.cancel(true);
         downloadTask =null;
      }

      String cifNo = Preference.getInstance(getActivity()).getString(Preference.KEY_CIF_CODE);
      String token = Preference.getInstance(getActivity()).getString(Preference.KEY_TOKEN);

      SHBApplication app = SHBApplication.getInstance();
      downloadTask = new PFMQueryWorker(getActivity(), "HomeScreen_QueryPFM.txt");
      downloadTask.executeOnExecutor(app.gPool, String.format("CMD#GET_ACCT_LIST_HOMESCREEN_N|CIF_NO#%s|TOKEN#%s", cifNo, token));
   }

   public static FragmentFastPFM newInstance(Bundle bundle) {
      FragmentFastPFM fragment = new FragmentFastPFM();
      fragment.setArguments(bundle);

      return fragment;
   }

   /**
    * Builds one data set from yValues with labels from xValues; the two colours are applied to the
    * slices in order, so index 0 is orange and index 1 is green.
    */
   private void setDataForPieChart(List<String> xValues, List<Entry> yValues) {
      PieDataSet dataSet = new PieDataSet(yValues, "");
      dataSet.setSliceSpace(5f);
      dataSet.setSelectionShift(5f);

      ArrayList<Integer> colors = new ArrayList<Integer>();
      colors.add(getActivity().getResources().getColor(R.color.shb_orange));
      colors.add(getActivity().getResources().getColor(R.color.shb_green));
      dataSet.setColors(colors);

      PieData data = new PieData(xValues, dataSet);
      data.setValueFormatter(new PercentFormatter());
      data.setValueTextSize(11f);
      data.setValueTextColor(Color.WHITE);
      mChart.setData(data);

      // Clears any highlighted slice left over from earlier data before the chart is redrawn with
      // the new set.
      mChart.highlightValues(null);

      mChart.invalidate();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      mContext = context;
      LogUtils.LogDebug("FragmentFastPFM onAttach");
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_fastpfm, container, false);

      init(view);
      initData();

      return view;
   }

   public class PFMQueryWorker extends QueryAsyncTask {

      public PFMQueryWorker(Context context, String htmlAssetsFileName) {
         super(context, htmlAssetsFileName, true);
      }

      @Override
      public final void onPreExecute() {
         super.onPreExecute();
         if (uiProgressBar != null) {
            uiProgressBar.setVisibility(View.VISIBLE);
         }
         if (mChart != null) mChart.setVisibility(View.GONE);
      }

      @Override
      public final void onPostExecute(String resultXML) {
         super.onPostExecute(resultXML);
         // Same early exits as the balance card: null reply, detached fragment, then timeout,
         // which hides only the progress bar and leaves the chart hidden.
         if (resultXML == null) return;

         if (getActivity() == null) return;

         if (resultXML.equals("TIME_OUT")) {
            uiProgressBar.setVisibility(View.GONE);
            return;
         }
         message.putToHash(resultXML);
         // Any code other than "00" leaves the progress bar visible and the chart hidden.
         if (message.getValue("ERR_CODE").equals("00")) {

            List<String> xValues = Arrays.asList(new String[] {getResources().getString(R.string.fastPFMFrag_DDType), getResources().getString(R.string.fastPFMFrag_FDType)});
            ArrayList<Entry> yValues = new ArrayList<Entry>();

            String totCasa = message.getValue("CASA_TOTAL");
            String totFD = message.getValue("TIDE_TOTAL");
            double fTotCasa = Double.parseDouble(totCasa);
            double fTotFD = Double.parseDouble(totFD);
            // Percentage share of current accounts; term deposits get the rest
            double fTotal = fTotCasa + fTotFD;
            // Example: CASA 750 and FD 250 give total 1000, x = floor(75000/1000) = 75 and an FD
            // slice of 25; for 1 and 2, x = floor(33.3) = 33 and the second slice takes 67, so
            // rounding always favours FD; two zero totals give two zero slices.
            double x = fTotal == 0 ? 0 : Math.floor(fTotCasa * 100/fTotal);
            // The Entry indexes 0 and 1 match the order of xValues, pairing each percentage with
            // its label.
            yValues.add(new Entry((float)x, 0));
            yValues.add(new Entry((float)(fTotal == 0 ? 0 : 100 - x), 1));
            FragmentFastPFM.updatePieChart(FragmentFastPFM.this, xValues, yValues);

            if (uiProgressBar != null) {
               uiProgressBar.setVisibility(View.GONE);
            }
            if (mChart != null) {
               mChart.setVisibility(View.VISIBLE);
               // The chart is animated on the Y axis over 1400 ms each time new data arrives.
               mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
            }
         }

      }
   }

   /**
    * Static accessors give code outside the instance access to the private progress bar and
    * chart-data method.
    */
   public static ProgressBar getUiProgressBar(FragmentFastPFM frag) {
      return frag.uiProgressBar;
   }

   public static void updatePieChart(FragmentFastPFM frag, List xValues, ArrayList yValues)
   {
      frag.setDataForPieChart(xValues, yValues);
   }

}
