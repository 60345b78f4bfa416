package vn.cyrorel.mbanking.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.KeyValueDisplay;
import vn.cyrorel.mbanking.type.ActionBarMode;

/**
 * The invoice of a finished transfer or payment. The confirm controllers put its rows, already
 * labelled, under "KEY_RESULT_OBJECT" (a list of KeyValueDisplay); a row without a value is a
 * heading line (the closing thanks, or an empty spacer). "KEY_TRAN_AUTO_DATE", when present,
 * replaces the title. Finish, OK and the device back button return to Home; the left button
 * shares the rows as text.
 */
public class InvoiceNew extends BaseActivity {

	public ListView invoiceList;
	public ArrayList<KeyValueDisplay> results;
	private String title;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Extras are read before super.onCreate, so title and results are already set if the base
		// class asks for the title or buttons during it.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			title = extras.getString("KEY_TRAN_AUTO_DATE");
			results = extras.getParcelableArrayList("KEY_RESULT_OBJECT");
		}
		// A missing list gives an empty invoice, and the adapter and sharing work on it unchanged.
		if (results == null) {
			results = new ArrayList<KeyValueDisplay>();
		}
		super.onCreate(savedInstanceState);

		// The left button shares and the right one finishes, so each gets its matching icon.
		backIcon.setImageResource(R.drawable.menu_share_icon);
		nextIcon.setImageResource(R.drawable.icon_bar_confirm);

		setContentView(R.layout.activity_invoice_new);

		invoiceList = (ListView) findViewById(R.id.lvInvoice);
		invoiceList.setAdapter(new InvoiceAdapter());

		Button okButton = (Button) findViewById(R.id.OK);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goHome();
			}
		});
	}

	private void goHome() {
		Intent i = new Intent(this, Home.class);
		// CLEAR_TOP brings an existing Home to the front and closes everything above it, this
		// invoice and the screens before it included.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}

	/**
	 * Shares the invoice rows as plain text, one "label: value" line each.
	 */
	private void shareInvoice() {
		StringBuilder text = new StringBuilder(getTitleForActionBar());
		for (KeyValueDisplay kvp : results) {
			// Rows without a key are skipped, and headings are shared as a bare line. For example,
			// ("Amount", "1,000"), ("Thank you", ""), ("", "") give "title\nAmount: 1,000\nThank
			// you".
			if (kvp.key == null || kvp.key.isEmpty()) {
				continue;
			}
			text.append('\n').append(kvp.key);
			if (kvp.value != null && !kvp.value.isEmpty()) {
				text.append(": ").append(kvp.value);
			}
		}
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, text.toString());
		// A chooser always opens, even if the user has set a default app for text.
		startActivity(Intent.createChooser(shareIntent, getString(R.string.invoiceShare)));
	}

	@Override
	public void onBackPressed() {
		goHome();
	}

	@Override
	public ActionBarMode getMode() {
		return ActionBarMode.LEFT_RIGHT;
	}

	@Override
	public void setMode(ActionBarMode mode) {
	}

	@Override
	public String getTextForBackButton() {
		return getResources().getString(R.string.invoice_txtTranShare);
	}

	@Override
	public String getTextForNextButton() {
		return getResources().getString(R.string.invoice_txtTranFinish);
	}

	@Override
	public String getTitleForActionBar() {
		if (title != null && !title.isEmpty()) {
			return title;
		}
		return getResources().getString(R.string.invoice_txtTranInvoice);
	}

	@Override
	public void onNextClick() {
		goHome();
	}

	@Override
	public void onBackClick() {
		shareInvoice();
	}

	private class InvoiceAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return results.size();
		}

		@Override
		public Object getItem(int position) {
			return results.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			// Two view types make ListView recycle header rows only as headers and item rows only
			// as items. getView relies on that when it reuses convertView.
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			String value = results.get(position).value;
			// A null or empty value makes the row a heading (type 0).
			return value == null || value.isEmpty() ? 0 : 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			KeyValueDisplay kvp = results.get(position);
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			if (getItemViewType(position) == 0) {
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.activity_invoice_new_header, parent, false);
				}
				((TextView) convertView.findViewById(R.id.tv_header)).setText(kvp.key);
			} else {
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.activity_invoice_new_item, parent, false);
				}
				((TextView) convertView.findViewById(R.id.txtKey)).setText(kvp.key);
				((TextView) convertView.findViewById(R.id.txtValue)).setText(kvp.value);
			}
			return convertView;
		}
	}
}
