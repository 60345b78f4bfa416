/*
 * Shows the user's tickets in a list under a header row that cannot be selected. The list's
 * adapter is built from the ticket data held by the VXPMyTicketRootFragment singleton, or from an
 * empty list when any level of that data is null. Tapping a row turns that ticket into JSON and
 * asks the root fragment to show a TicketDetailFragment carrying it. showTickets swaps in a new
 * adapter when fresh data arrives, so it can only run after onCreateView has set listView.
 * onResume sets the root fragment's title.
 */
package com.brarador.vexemphim.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.brarador.vexemphim.R;
import com.brarador.vexemphim.activity.VXPMainActivity;
import com.brarador.vexemphim.activity2.BaseFragment2;
import com.brarador.vexemphim.adapter.TicketAdapter;
import com.brarador.vexemphim.custom.CustomTextView;
import com.brarador.vexemphim.data.showtime.MyFilmResponse;

import java.util.ArrayList;

public class MyTicketListFragment extends BaseFragment2 {

    private ListView listView;
    private TicketAdapter adapter;

    /**
     * The click listener reads the adapter through this accessor at tap time, so it always gets
     * the adapter most recently set by setupListView or showTickets.
     */
    public static TicketAdapter getAdapter(MyTicketListFragment instance){
        return instance.adapter;
    }

    private void setupListView(){
        listView = view.findViewById(R.id.lvList);
        CustomTextView header = new CustomTextView(VXPMainActivity.getInstance());
        header.setText(R.string.vxp_lich_su_giao_dich);
        header.setTextColor(getResources().getColor(R.color.vxp_color_text_content_level_3));
        header.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.vxp_font_normal));
        header.setBackgroundResource(R.color.vxp_color_background_app);
        header.setPadding((int)getResources().getDimension(R.dimen._13sdp),
                (int)getResources().getDimension(R.dimen._20sdp),
                (int)getResources().getDimension(R.dimen._13sdp),
                (int)getResources().getDimension(R.dimen._5sdp));

        LinearLayout footerView = new LinearLayout(VXPMainActivity.getInstance());
        footerView.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int)getResources().getDimension(R.dimen._20sdp)
                ));

        footerView.setBackgroundResource(R.color.vxp_color_background_app);

        // The header is added with isSelectable false and before setAdapter, which older ListView
        // versions require. It sits at position 0, so every ticket row's position is one higher
        // than its adapter index.
        listView.addHeaderView(header, null, false);

        // If the root's data, its data field or its myFilms list is null, the adapter gets an
        // empty list and the list shows only the header.
        if(VXPMyTicketRootFragment.getInstance().getTicketData() != null
                && VXPMyTicketRootFragment.getInstance().getTicketData().data != null
                && VXPMyTicketRootFragment.getInstance().getTicketData().data.myFilms != null) {
            adapter = new TicketAdapter(VXPMainActivity.getInstance(), VXPMyTicketRootFragment.getInstance().getTicketData().data.myFilms);
        }else{
            adapter = new TicketAdapter(VXPMainActivity.getInstance(), new ArrayList<>());
        }
        listView.setAdapter(adapter);
    }

    private void setupItemClick(){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Fragment ticketDetail = new TicketDetailFragment();
                Bundle bundle = new Bundle();
                // The ticket index is position minus 1 because the header takes position 0. For
                // example, tapping the first ticket gives position 1, which maps to getTicket(0).
                bundle.putString("EXTRA_DATA", gson.toJson(getAdapter(MyTicketListFragment.this).getTicket(position - 1)));
                ticketDetail.setArguments(bundle);
                VXPMyTicketRootFragment.getInstance().showFragment(ticketDetail);
            }
        });
    }

    /**
     * This reads ticketResponse.data.myFilms with no null checks. The header stays in place
     * because it belongs to the ListView, not to the adapter.
     */
    public void showTickets(MyFilmResponse ticketResponse){
        adapter = new TicketAdapter(VXPMainActivity.getInstance(), ticketResponse.data.myFilms);
        listView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){

        // view is a field inherited from BaseFragment2. setupListView reads it, so the layout must
        // be inflated before the setup calls.
        view = inflater.inflate(R.layout.vxp_fragment_my_ticket, container, false);

        setupListView();
        setupItemClick();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root singleton may not exist, so the title is set only when it does.
        if(VXPMyTicketRootFragment.getInstance() != null) {
            VXPMyTicketRootFragment.getInstance()
                    .setTitle(getString(R.string.vxp_ve_cua_toi));
        }
    }
}
