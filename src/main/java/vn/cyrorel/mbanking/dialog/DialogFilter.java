/*
 * Shows a list of filter options read line by line from a language-specific asset text file, and
 * reports the tapped option to a callback. onCreate builds the asset name from the stored language
 * setting and readOptions loads every line into a list. ListAdapter then shows the third
 * '#'-separated field of each line. Tapping a row passes the whole raw line under the "data" key
 * in a Bundle to dataCallback and then dismisses, while the OK button only dismisses. dataCallback
 * must be set through setDialogData before a row is tapped, otherwise the selection is not
 * delivered anywhere.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.telviren.idg.sdk.StringHelpers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.interfaces.IDialogData;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.Preference;

public class DialogFilter extends AlertDialog implements View.OnClickListener {

    /**
     * Caches the row's text view in the row's tag, so a recycled row skips findViewById.
     */
    public static class ViewHolder {
        public final TextView content;

        public ViewHolder(TextView content) {
            this.content = content;
        }
    }

    /**
     * Inner adapter over the raw option lines; getItem returns the full unsplit line, not the
     * displayed field.
     */
    public class ListAdapter extends BaseAdapter {

        public final ArrayList<String> items;

        public ListAdapter(ArrayList<String> items) {
            this.items = items;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id; the click handler works from the position, not this
            // id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            View view = null;
            ViewHolder vh;
            // Inflates a new row only when the list offers no recycled view; a recycled view
            // already carries the ViewHolder set in this branch.
            if (convertView == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.popup_filter_item, parent, false);
                TextView txt = view.findViewById(R.id.txtFilter);
                vh = new ViewHolder(txt);
                view.setTag(vh);
            } else {
                view = convertView;
                vh = (ViewHolder) view.getTag();
            }
            String str = this.items.get(position);
            // each line is '#'-separated; the third field is the display text
            String[] arr = str.split("#");

            // For example, a line "a#b#Newest" shows "Newest"; the first two fields stay only in
            // the raw line that getItem returns.
            vh.content.setText(arr[2]);
            return view;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }
    }

    public ListView listView;
    public DialogFilter(Context context) {
        super(context);
    }
    public DialogFilter(Context context, int themeResId) {
        super(context, themeResId);
    }
    public DialogFilter(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public IDialogData dataCallback;

    /**
     * Opens the named file from the app's assets and returns each line as one list entry, in file
     * order. Any exception while opening or reading is swallowed, so a missing file yields an
     * empty list and a failure part-way yields the lines read up to that point. The stream is
     * closed in finally whenever it was opened.
     */
    private ArrayList<String> readOptions(String filter) {
        ArrayList<String> filterList = new ArrayList<>();
        InputStream is = null;
        try {
            is = getContext().getAssets().open(filter);

            BufferedReader reader = new BufferedReader(new InputStreamReader(is));

            // do reading, usually loop until end of file reading
            String mLine;
            while ((mLine = reader.readLine()) != null) {
                //process line
                filterList.add(mLine);
            }
        } catch (Exception e) {
            // ignored: returns whatever was read so far
        } finally {
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
                // ignored
            }
        }
        return filterList;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_filter);
        listView = findViewById(R.id.selList);

        Button buttonOk = findViewById(R.id.OK);
        buttonOk.setOnClickListener(this);

        // The asset name is joined by StringHelpers.concatThree from this prefix, the language
        // value taken straight from Preference, and the .txt suffix.
        String name = "FilterOptions-";
        String lang = Preference.getInstance(getContext()).getString(Preference.KEY_SETTING_LANG);
        String file = StringHelpers.concatThree(name, lang, ".txt");
        ArrayList<String> filterList = readOptions(file);
        ListAdapter bankListAdapter = new ListAdapter(filterList);
        listView.setAdapter(bankListAdapter);
        // Item Selection Listener
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item back through the adapter, so the callback receives the full
                // '#'-separated line rather than just the displayed field.
                ListAdapter adapter = (ListAdapter) parent.getAdapter();
                LogUtils.LogDebug(adapter.getItem(position).toString());
                Bundle bun = new Bundle();
                bun.putString("data", adapter.getItem(position).toString());

                if (dataCallback != null) {
                    dataCallback.finish(bun);
                }
                // Dismisses whether or not a callback was set.
                dismiss();
            }
        });

    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public void setDialogData(IDialogData listener) {
        this.dataCallback = listener;
    }
}
