/*
 * Shows cashback promotions as rows, each with a checkbox and a description in the app language,
 * with at most one row checked. selectedPosition starts at -1 and is first set while rows are
 * drawn, to the row whose id matches the current method. A tap on a row or on its checkbox reports
 * the index to the listener, moves the selection there and redraws the list.
 */
package vn.cyrorel.mbanking.activity.card.cashback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.interfaces.IOnItemClick;
import vn.cyrorel.mbanking.utility.BusinessUtils;

public class UpdateCashBackAdapter
  extends BaseAdapter
{
  /**
   * These three fields are reassigned on each getView call, so they only point at the views of the
   * last row drawn.
   */
  private CheckBox cbPromotion;
  private LinearLayout llItem;
  private TextView txtPromotion;
  private ArrayList<PromotionCashBack> listData;
  private Context mContext;
  private IOnItemClick mListener;
  /**
   * -1 means no row is chosen yet; getView or a tap sets it.
   */
  private int selectedPosition = -1;
  private String currentCashBackMethod;
  
  public UpdateCashBackAdapter(Context context, ArrayList<PromotionCashBack> listData, IOnItemClick listener, String currentCash)
  {
    this.mContext = context;
    this.listData = listData;
    this.mListener = listener;
    this.currentCashBackMethod = currentCash;
  }
  
  public int getCount()
  {
    return this.listData.size();
  }
  
  public Object getItem(int index)
  {
    return this.listData.get(index);
  }
  
  public long getItemId(int position)
  {
    return position;
  }
  
  /**
   * Reuses convertView when one is given, otherwise inflates the row layout without a parent.
   */
  public View getView(final int position, View convertView, ViewGroup parent)
  {
    LayoutInflater layoutInflater = (LayoutInflater)this.mContext.getSystemService("layout_inflater");
    if (convertView == null) {
      convertView = layoutInflater.inflate(R.layout.item_update_cash_back, null);
    }
    this.cbPromotion = ((CheckBox)convertView.findViewById(R.id.cbPromotion));
    this.txtPromotion = ((TextView)convertView.findViewById(R.id.txtPromotion));
    this.llItem = ((LinearLayout)convertView.findViewById(R.id.llItem));
    if (BusinessUtils.getLanguage(this.mContext).equalsIgnoreCase("vi")) {
      this.txtPromotion.setText(this.listData.get(position).descriptionVn);
    } else {
      this.txtPromotion.setText(this.listData.get(position).descriptionEn);
    }
    // A row with the current id takes the selection only while nothing is selected, so a later tap
    // is kept on redraw; for example, current "2" at row 1 sets selectedPosition to 1 on the first
    // draw.
    if ((this.selectedPosition == -1) && 
      (this.listData.get(position).id.equalsIgnoreCase(this.currentCashBackMethod))) {
      this.selectedPosition = position;
    }
    this.cbPromotion.setChecked(position == this.selectedPosition);
    this.llItem.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        // The listener is told first, then the selection moves and notifyDataSetChanged redraws
        // every visible checkbox.
        UpdateCashBackAdapter.this.mListener.onClickItem(0, position);
        UpdateCashBackAdapter.this.selectedPosition = position;
        UpdateCashBackAdapter.this.notifyDataSetChanged();
      }
    });
    // Does the same as the row click, so tapping the checkbox itself also moves the selection.
    this.cbPromotion.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        UpdateCashBackAdapter.this.mListener.onClickItem(0, position);
        UpdateCashBackAdapter.this.selectedPosition = position;
        UpdateCashBackAdapter.this.notifyDataSetChanged();
      }
    });
    return convertView;
  }
}
