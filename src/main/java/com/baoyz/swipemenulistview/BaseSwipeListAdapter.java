/*
 * A list adapter base whose rows all allow swiping unless getSwipeEnableByPosition is overridden.
 */
package com.baoyz.swipemenulistview;

import android.widget.BaseAdapter;

public abstract class BaseSwipeListAdapter extends BaseAdapter {

	public boolean getSwipeEnableByPosition(int position){
		return true;
	}
}
