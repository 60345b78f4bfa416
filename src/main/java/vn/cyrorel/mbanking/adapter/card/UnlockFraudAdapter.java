/*
 * Lists card fraud rules as checkbox rows, labelled with the Vietnamese or English rule name
 * according to the app language, and checked according to rule.isSelected(). Each ItemViewHolder
 * keeps the listener, rule and position from its latest bind, and a tap on the row reports them to
 * the ChangeFraudListener. The list starts empty and is replaced by setDataList, which does not
 * notify the RecyclerView.
 */
package vn.cyrorel.mbanking.adapter.card;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.CardFraudRule;
import vn.cyrorel.mbanking.utility.BusinessUtils;

public class UnlockFraudAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public static interface ChangeFraudListener {
		public abstract void onItemStatusChanged(int position,
												 CardFraudRule rule, boolean status);
	}

	public class ItemViewHolder extends RecyclerView.ViewHolder {
		public ChangeFraudListener changeListener;
		private RelativeLayout itemView;
		private CheckBox radStatus;
		public CardFraudRule rule;
		/**
		 * Overwritten on each bind, so a tap reports the position of the item bound most recently.
		 */
		public int position = 0;

		public ItemViewHolder(View itemView) {
			super(itemView);
			this.itemView = (RelativeLayout) itemView
					.findViewById(R.id.view_item);
			this.itemView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The reported status is always true, whatever the checkbox currently shows.
					if (changeListener != null) {
						changeListener.onItemStatusChanged(position, rule, true);
					}
				}
			});
			radStatus = (CheckBox) itemView.findViewById(R.id.radioStatus);
		}

		public void setData(ChangeFraudListener changeListener,
							CardFraudRule rule, int position) {
			this.changeListener = changeListener;
			this.rule = rule;
			this.position = position;
			// A language of "vi" in any letter case selects the Vietnamese name, and any other
			// value selects the English one.
			String language = BusinessUtils.getLanguage(mContext);
			radStatus
					.setText(language.equalsIgnoreCase("vi") ? rule
							.getRuleNameVN() : rule.getRuleNameEN());
			radStatus.setChecked(rule.isSelected());
		}
	}

	private ChangeFraudListener mChangeFraudListener;
	private ArrayList<CardFraudRule> dataList = new ArrayList<CardFraudRule>();
	private Context mContext;

	public UnlockFraudAdapter(Activity context) {
		mContext = context;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// A null entry is skipped, so the holder keeps the data and listener from its previous
		// bind.
		if (dataList.get(position) != null) {
			CardFraudRule data = dataList.get(position);
			((ItemViewHolder) holder).setData(mChangeFraudListener, data,
					position);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Passing parent with false takes layout params from the RecyclerView without attaching
		// the view, which RecyclerView attaches itself.
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.item_radio_setting, parent, false);
		return new ItemViewHolder(view);
	}

	public ArrayList<CardFraudRule> getDataList() {
		return dataList;
	}

	public CardFraudRule getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public int getItemCount() {
		return dataList != null ? dataList.size() : 0;
	}

	public void setDataList(ArrayList<CardFraudRule> dataList) {
		// The list is stored by reference; callers must call notifyDataSetChanged afterwards for
		// the rows to update.
		this.dataList = dataList;
	}

	public void setListener(ChangeFraudListener changeFraudListener) {
		// Holders only pick up the listener when they are next bound, so rows already on screen
		// keep the old one until they rebind.
		this.mChangeFraudListener = changeFraudListener;
	}

}
