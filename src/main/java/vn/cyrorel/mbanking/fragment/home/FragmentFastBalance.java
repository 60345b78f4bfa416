/*
 * Shows the stored default account and its available balance in a home-screen card. loadData reads
 * the CIF code, token and default account from Preference, cancels any running BalanceQueryWorker
 * and starts a new one on the application's gPool with a pipe-separated command. The worker hides
 * the card while the query runs and fills it in according to the ERR_CODE of the reply. The
 * default account is shared through Preference with the account picker (request code 999) and the
 * CASA query screen. When the query was sent with "ALL", the account the server returns is stored
 * locally and sent back through SetDefaultAccount.
 */
package vn.cyrorel.mbanking.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.query.QueryAccount;
import vn.cyrorel.mbanking.activity.query.QueryCasaAccount;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.HttpUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class FragmentFastBalance extends Fragment {
   public TextView acctNoText, availableBalanceText;
   public LinearLayout holder1Layout, holder2Layout;
   public Button changeAcctButton;
   public ProgressBar loadingBar;
   /**
    * Only one balance query is tracked at a time; loadData cancels it with cancel(true) before
    * starting another, so an older AsyncTask-based query gets onCancelled instead of onPostExecute
    * and cannot overwrite newer values.
    */
   public BalanceQueryWorker balanceTask;
   @Override
   public void onActivityResult(final int requestCode, final int resultCode,
                                final Intent data) {
      super.onActivityResult(requestCode, resultCode, data);

      // Only results for request code 999 are handled; with RESULT_OK the picked account replaces
      // the stored default and the balance is queried again for it.
      if (requestCode == 999) {
         if (resultCode == Activity.RESULT_OK) {
            // An OK result is expected to carry an Intent holding "DefaultAccountNo"; data is not
            // checked for null here.
            String selectedAcct = data.getStringExtra("DefaultAccountNo");
            Preference.getInstance(this.getActivity()).setString(
                  Preference.KEY_DEFAUL_ACCOUNT, selectedAcct);
            LogUtils.LogDebug(selectedAcct);

            this.loadData();
         }
      }

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      LogUtils.LogDebug("FragmentFastBalance onAttach");
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_fastbalance, container, false);
      acctNoText = (TextView)view.findViewById(R.id.txtFastBalanceFragmentAcctNo);
      availableBalanceText = (TextView)view.findViewById(R.id.txtFastBalanceFragmentAvailableBalance);
      holder1Layout =(LinearLayout)view.findViewById(R.id.linearFastBalanceFragmentHolder1);
      // Both holders open the CASA query for the currently stored default account in VND; the
      // second one also passes a screen title.
      holder1Layout.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            Bundle myBundle = new Bundle();
            myBundle.putString("KEY_ACCOUNT_NO",
                  Preference.getInstance(getActivity()).getString(Preference.KEY_DEFAUL_ACCOUNT));
            myBundle.putString("KEY_TIETKIEM_LOAITIEN","VND");
            ActivityUtils.nextActivity(getActivity(), QueryCasaAccount.class, myBundle);
         }
      });
      holder2Layout =(LinearLayout)view.findViewById(R.id.linearFastBalanceFragmentHolder2);
      holder2Layout.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            Bundle myBundle = new Bundle();
            myBundle.putString("KEY_ACCOUNT_NO",
                  Preference.getInstance(getActivity()).getString(Preference.KEY_DEFAUL_ACCOUNT));
            myBundle.putString("KEY_TIETKIEM_LOAITIEN","VND");
            myBundle.putString("KEY_ACCOUNT_DESC", getString(R.string.queryAccountAcivity_titleCasa));
            ActivityUtils.nextActivity(getActivity(), QueryCasaAccount.class, myBundle);
         }
      });
      loadingBar = (ProgressBar)view.findViewById(R.id.progressBar);
      // The progress bar is tinted only when the layout contains it; the worker callbacks check it
      // for null for the same reason.
      if (loadingBar != null) {
        loadingBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.shb_orange), PorterDuff.Mode.SRC_IN);
      }

      changeAcctButton = (Button)view.findViewById(R.id.btnFastBalanceFragmentChangeAcct);
      changeAcctButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {

            // The picker opens only when UiUtils.checkNetworkDisconnect returns true; otherwise
            // the tap does nothing.
            if (!UiUtils.checkNetworkDisconnect(getActivity())) {
               return;
            }
            ActivityUtils.nextActivity(FragmentFastBalance.this, QueryAccount.class);
         }
      });

      // For a freshly created fragment onResume runs after this and calls loadData again, which
      // cancels the task started here and starts a new one.
      loadData();
      return view;
   }

   /**
    * Safe to call repeatedly: each call replaces balanceTask, so at most one query per fragment is
    * left running.
    */
   public void loadData() {
      if (balanceTask != null) {
         balanceTask.cancel(true);
         balanceTask =null;
      }
      SHBApplication app = SHBApplication.getInstance();

      String cifNo = Preference.getInstance(getActivity()).getString(Preference.KEY_CIF_CODE);
      String token = Preference.getInstance(getActivity()).getString(Preference.KEY_TOKEN);
      // A missing default falls back to "ALL", and the stored strings "_NULL_" and "(null)" (any
      // case) are treated the same way, so the server is asked without a specific account.
      String defaultAcct = Preference.getInstance(getActivity()).getString(Preference.KEY_DEFAUL_ACCOUNT,"ALL");
      if (defaultAcct.equalsIgnoreCase("_NULL_") || defaultAcct.equalsIgnoreCase("(null)") ){
         defaultAcct = "ALL";
      }
      balanceTask = new BalanceQueryWorker(getContext(), "HomeScreen_QueryBalance.txt");
      // With no default this sends
      // CMD#GET_ACCT_BALANCE_HOMESCREEN_N|CIF_NO#<cif>|ACCT_NO#ALL|TYPE#001|TOKEN#<token>; the
      // worker reads ACCT_NO back out of this request later.
      balanceTask.executeOnExecutor(app.gPool, String.format("CMD#GET_ACCT_BALANCE_HOMESCREEN_N|CIF_NO#%s|ACCT_NO#%s|TYPE#001|TOKEN#%s", cifNo, defaultAcct, token));
   }

   @Override
   public void onResume() {
      super.onResume();
      this.loadData();
   }

   public class BalanceQueryWorker extends QueryAsyncTask {

      public BalanceQueryWorker(Context context, String htmlAssetsFileName) {
         super(context, htmlAssetsFileName, true);
      }


      /**
       * The card and the change button are hidden while loading, so values from the previous query
       * are neither shown nor tappable.
       */
      @Override
      public final void onPreExecute() {
         super.onPreExecute();
         if (loadingBar != null) {
            loadingBar.setVisibility(View.VISIBLE);
         }
         if (holder1Layout != null) {
            holder1Layout.setVisibility(View.GONE);
         }
         if (holder2Layout != null) {
            holder2Layout.setVisibility(View.GONE);
         }
         if (changeAcctButton != null) {
            changeAcctButton.setVisibility(View.GONE);
         }
      }

      @Override
      public final void onPostExecute(String resultXML) {
        super.onPostExecute(resultXML);

        // Checks run in order: network, null reply, detached fragment, timeout; any exception,
        // including a failed number parse, is only printed.
        try {
           Context context = this.context;
           // Without a network only the progress bar is hidden and a warning dialog is shown; the
           // card stays hidden until the next loadData.
           if (!UiUtils.isNetworkAvailable(context)) {
              if (loadingBar != null) {
                 loadingBar.setVisibility(View.GONE);
              }
              (new DialogMessage(context, getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect), null)).show();
              return;
           }

           if (resultXML == null) return;

           // A null activity means the fragment is detached, so resources and Preference are not
           // touched after this point.
           if (getActivity() == null) return;

           // On timeout only the loading bar goes away; the card stays hidden.
           if (resultXML.equals("TIME_OUT")) {
              loadingBar.setVisibility(View.GONE);
              return;
           }

           // The reply is parsed into the message's key/value table, which the following getValue
           // calls read.
           message.putToHash(resultXML);

           // Code "99" shows "--" placeholders but still restores the card and the change button.
           if (message.getValue("ERR_CODE").equals("99")) {
              acctNoText.setText("--");
              availableBalanceText.setText("--");
              holder1Layout.setVisibility(View.VISIBLE);
              holder2Layout.setVisibility(View.VISIBLE);
              changeAcctButton.setVisibility(View.VISIBLE);
              loadingBar.setVisibility(View.GONE);

           }

           // On "00" the returned ACCTNO becomes the stored default, so later loads query that
           // account instead of "ALL".
           if (message.getValue("ERR_CODE").equals("00")) {
              String acctNo = message.getValue("ACCTNO");
              Preference.getInstance(getActivity()).setString(
                 Preference.KEY_DEFAUL_ACCOUNT, acctNo);
              message.getValue("CURR_BALANCE");
              String availableBalance = message.getValue("AVAIL_BALANCE");

              acctNoText.setText(acctNo);
              // If Double.parseDouble rejects AVAIL_BALANCE, control jumps to the catch before the
              // views are made visible again, leaving the loading bar up.
              availableBalanceText.setText(
                    BusinessUtils.formatBalance(Double.parseDouble(availableBalance)));

              holder1Layout.setVisibility(View.VISIBLE);
              holder2Layout.setVisibility(View.VISIBLE);
              changeAcctButton.setVisibility(View.VISIBLE);
              loadingBar.setVisibility(View.GONE);

              // When no default account was set yet, store the returned one on the server
              String currentAcctNo = HttpUtils.getValueFromRequest(request, "ACCT_NO");
              if (currentAcctNo.equals("ALL")) {
                 String cifNo = BusinessUtils.getCifCode(getActivity());
                 String token = BusinessUtils.getToken(getActivity());
                 SetDefaultAccount task = new SetDefaultAccount(getActivity(), "");
                 SHBApplication app = SHBApplication.getInstance();
                 // Sends
                 // CMD#SETTING|CIF_NO#<cif>|TYPE#SET_ACCT_DEFAULT|VALUE#<acctNo>|TOKEN#<token>
                 // with an empty asset file name; nothing in the UI waits for its result.
                 task.executeOnExecutor(app.gPool, String.format("CMD#SETTING|CIF_NO#%s|TYPE#%s|VALUE#%s|TOKEN#%s", cifNo, "SET_ACCT_DEFAULT", acctNo, token));
              }
           }
        } catch (Exception ex) {
           ex.printStackTrace();
        }
      }

      @Override
      public String doInBackground(String... urls) {
         return super.doInBackground(urls);
      }
   }

   /**
    * Adds nothing beyond the base class, so a successful SETTING reply gets only the default
    * success handling.
    */
   public class SetDefaultAccount extends QueryAndCheckCodeAsyncTask
   {

      public SetDefaultAccount(Context context, String assetsFileName) {super(context, assetsFileName);}

      @Override
      public void handleWithSuccess() {
         super.handleWithSuccess();
      }
   }
}
