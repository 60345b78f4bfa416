/*
 * Lists the user's inbox messages, fetched by an asynchronous query on the shared application
 * pool. InboxWorker parses the reply's RECORD rows into InboxData objects and installs a fresh
 * InboxAdapter over them. A tap opens InboxDetail for result with request code 99, and a RESULT_OK
 * return reruns the query so the list is reloaded. The right action-bar button opens InboxSend to
 * compose a message.
 */
package vn.cyrorel.mbanking.activity.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;

public class Inbox extends BaseActivity {

    public ProgressBar progressBar;
    public ListView listView;

    /**
     * Reads the CIF code and token on every call, so a reload uses current values, and keeps the
     * task in the inherited queryTask field.
     */
    public final void initData() {
        String str = BusinessUtils.getCifCode(this);
        String str2 = BusinessUtils.getToken(this);
        QueryAndCheckCodeAsyncTask task = new InboxWorker(this, "");
        queryTask = task;
        // The progress bar is attached before execution so the task's callbacks can toggle it.
        task.setProgressBar(this.progressBar);
        queryTask.executeOnExecutor(SHBApplication.getInstance().gPool, String.format("CMD#GET_INBOX_OUTBOX|CIF_NO#%s|TYPE#INBOX|TOKEN#%s", str, str2));
    }

    @Override
    public final void onActivityResult(final int requestCode , final int resultCode , Intent intent) {
        super.onActivityResult(requestCode , resultCode , intent);
        LogUtils.LogDebug("abc:" + requestCode + "-" + resultCode);
        // 99 matches the request code used by the item click listener. InboxDetail sets RESULT_OK
        // only after a successful delete, so backing out of a message leaves the list untouched.
        if(requestCode == 99 && resultCode == Activity.RESULT_OK) {
            initData();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_inbox);
        // Swaps the right action-bar icon to an add symbol, matching onNextClick, which opens
        // InboxSend.
        nextIcon.setImageResource(R.drawable.icon_bar_add);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.tintProgressBar(this.progressBar);
        TextView textView = (TextView) findViewById(R.id.txtNoData);
        this.listView = (ListView) findViewById(R.id.listView);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int n, long l) {
                // InboxAdapter.getItem returns the InboxData at that position, so this cast holds.
                InboxData inboxData = (InboxData) adapterView.getAdapter().getItem(n);
                Bundle bundle = new Bundle();
                bundle.putString("KEY_INBOX_ID", inboxData.inboxId);
                bundle.putString("KEY_INBOX_SUBJECT" ,  inboxData.subject);
                bundle.putString("KEY_INBOX_CONTENT" ,  inboxData.content);
                ActivityUtils.nextActivityForResult(Inbox.this, InboxDetail.class , 99 , bundle);
            }
        });

        // Called last, after listView and progressBar are assigned, because the worker's callbacks
        // use both.
        initData();
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public String getTitleForActionBar() {
        return this.getString(R.string.inbox_txtActionBar);
    }

    @Override
    public void onBackClick() {
        this.finish();
    }

    @Override
    public void onNextClick() {
        ActivityUtils.nextActivity(this, InboxSend.class);
    }

    @Override
    public void setMode(ActionBarMode actionBarMode) {

    }

    /**
     * One message row, filled from record columns 0 to 3: id, subject, content, sender.
     */
    public class InboxData {
        public String inboxId;
        public String subject;
        public String content;
        public String sender;
    }

    public class InboxAdapter extends BaseAdapter {
        public final ArrayList<InboxData> items;

        public InboxAdapter(ArrayList<InboxData> arrayList) {
            this.items = arrayList;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int n) {
            return items.get(n);
        }

        @Override
        public long getItemId(int n) {
            // The position doubles as the row id, since messages carry only a string id.
            return n;
        }

        @Override
        public View getView(int n, View convertView, ViewGroup parent) {
            LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService("layout_inflater");
            // Inflates only when there is no recycled view to reuse; every row uses the same
            // layout.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_inbox, null);
            }
            // Both labels are set on every call because a recycled view still shows the previous
            // row's text.
            InboxData inboxData = items.get(n);
            ((TextView) convertView.findViewById(R.id.grid_item_label)).setText(String.format("%s : %s", Inbox.this.getString(R.string.inbox_from), inboxData.sender));
            ((TextView) convertView.findViewById(R.id.grid_item_label1)).setText(inboxData.subject);
            return convertView;
        }
    }

    public class InboxWorker
            extends QueryAndCheckCodeAsyncTask {
        public InboxWorker(Context context, String string) {
            super(context, string);
        }

        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();
            showAlert(Inbox.this.getResources().getString(R.string.dialogTitle_warning), Inbox.this.getString(R.string.alert_NoConnect));
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            // Only code "00" fills the list; any other code returns with the views unchanged.
            if (message.getValue("ERR_CODE").equals("00")) {
                ArrayList<InboxData> arrayList = new ArrayList<InboxData>();
                // A count of zero yields an empty adapter, and the list is still shown.
                int n = message.getLengthRowForRecord("RECORD");
                for (int i = 0; i < n; ++i) {
                    InboxData inboxData = new InboxData();
                    inboxData.subject = message.getValueForRecord("RECORD", i, 1);
                    inboxData.content = message.getValueForRecord("RECORD", i, 2);
                    inboxData.inboxId = message.getValueForRecord("RECORD", i, 0);
                    inboxData.sender = message.getValueForRecord("RECORD", i, 3);
                    arrayList.add(inboxData);
                }
                // A new adapter per load replaces the previous list, which is how a reload after a
                // delete drops the removed row.
                Inbox.this.listView.setAdapter(Inbox.this.new InboxAdapter(arrayList));
                progressBar.setVisibility(View.GONE);
                Inbox.this.listView.setVisibility(View.VISIBLE);
                return;
            }
        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();
            // Skips the alert when the task holds no context.
            if (context == null) {
                return;
            }
            showAlert(Inbox.this.getString(R.string.app_name), Inbox.this.getString(R.string.inbox_noInbox));
            Inbox.this.listView.setVisibility(View.GONE);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public final void showLoading() {
            super.showLoading();
            Inbox.this.listView.setVisibility(View.GONE);
        }

        @Override
        public final void hideLoading() {
            // Exceptions from the base hideLoading are swallowed so the list is still made
            // visible.
            try {
                super.hideLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Inbox.this.listView.setVisibility(View.VISIBLE);
        }
    }
}
