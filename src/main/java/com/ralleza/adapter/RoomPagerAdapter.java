/*
 * Pages room types in a ViewPager as carousel fragments and scales pages while swiping, so the
 * centred page is full size and its neighbours are smaller. Fragments are found again by the tag
 * FragmentPagerAdapter gives them, and getPageLayout uses that tag to reach each page's root
 * layout. notifyDataSetChanged keeps the selected page in range and pushes fresh room data into
 * the fragments that already exist.
 */
package com.ralleza.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralleza.R;
import com.ralleza.base.BaseActivity2;
import com.ralleza.custom.CarouselLinearLayout;
import com.ralleza.api.model.RoomType;
import com.ralleza.roomslide.RoomSlideFragment;

import java.util.ArrayList;

public class RoomPagerAdapter extends FragmentPagerAdapter implements
        ViewPager.OnPageChangeListener {
	private ViewPager viewPager;
	private FragmentManager fragmentManager;
	private BaseActivity2 host;
	private ArrayList<RoomType> items = new ArrayList<>();
	private float currentScale;
	/**
	 * scaleStep equals maxScale minus minScale, so a full swipe moves a page exactly from one
	 * scale to the other.
	 */
	public static final float minScale = 0.90f, maxScale = 1.0f, scaleStep = 0.100000024f;

	public RoomPagerAdapter(BaseActivity2 host, FragmentManager fm, ViewPager vp, ArrayList<RoomType> items) {
		super(fm);
		this.fragmentManager = fm;
		this.host = host;
		this.viewPager = vp;
		this.items = items;
		// Book requests go to onItemChanged and room-info requests go to onItemAdded; both are
		// empty here.
		RoomSlideFragment.setListener(new RoomSlideFragment.RoomSlideListener() {

			@Override
			public void onBookRequested(RoomType room) {
				onItemChanged(room);
			}

			@Override
			public void onRoomInfoRequested(RoomType room) {
				onItemAdded(room);
			}
		});
	}

	public RoomType getItemData(int position){
		return items.get(position);
	}

	public void onItemAdded(RoomType roomType) {
    }

	public void onItemChanged(RoomType roomType) {
    }

	public void setItems(ArrayList<RoomType> roomList){
		// items is the list given to the constructor, so this clears and refills that same list
		// object.
		items.clear();
		items.addAll(roomList);
		notifyDataSetChanged();
	}

	private String getFragmentTag(int pos) {
		// Has to match the tag FragmentPagerAdapter assigns, which is built from the pager's view
		// id and the position.
		return "android:switcher:" + viewPager.getId() + ":" + pos;
	}

	public CarouselLinearLayout getPageLayout(int pos){
		try{
			Fragment f = fragmentManager.findFragmentByTag(getFragmentTag(pos));
			if (f != null) {
                return f.getView().findViewById(R.id.root_container);
            }
		}catch (Exception ignored){}
		return null;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Fragment getItem(int position) {
		try{
			// The current page starts at full scale and every other page at 0.9.
			currentScale = position == viewPager.getCurrentItem() ? maxScale : minScale;
		}catch (Exception ignored){

		}
		return RoomSlideFragment.newInstance(host, position, currentScale, getItemData(position));
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE; // pages are recreated on every notifyDataSetChanged
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		int position = viewPager.getCurrentItem();
		if (getCount() <= 0) {
			return;
		}

		// Keeps the selection in range after the list shrinks: with 3 rooms and page 5 selected,
		// the position becomes 2.
		if (position >= getCount()) {
			position = getCount() - 1;
		}
		int currentItem = viewPager.getCurrentItem();

		if (currentItem == position) {
			onPageSelected(position);
		} else {
			viewPager.setCurrentItem(position == -1 ? 0 : position, true);
		}
		for (int i = 0; i < getCount(); i++) {
			RoomSlideFragment f = (RoomSlideFragment) fragmentManager.findFragmentByTag(getFragmentTag(i));
			if (f != null) {
                f.bindRoom(getItemData(i));
            }
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
							   int positionOffsetPixels) {
		if ((0 <= positionOffset && positionOffset <= 1)) {

			// At positionOffset 0.5, the page at position and the next page both get 0.95, and the
			// page before position is reset to 0.9.
			int currentScalePosition = position-1;
			try {
				CarouselLinearLayout llCurrentScale = getPageLayout(currentScalePosition);
				CarouselLinearLayout llScaleUp1 = getPageLayout(position);
				CarouselLinearLayout llScaleUp = getPageLayout(position+1);
				if(llCurrentScale!=null)
					llCurrentScale.setScaleBoth(minScale);
				llScaleUp1.setScaleBoth(maxScale -scaleStep*positionOffset);
				llScaleUp.setScaleBoth(minScale + scaleStep*positionOffset);
			}catch (Exception ignored){

			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageSelected(int position) {
	}
}
