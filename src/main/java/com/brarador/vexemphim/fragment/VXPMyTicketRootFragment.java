/*
 * Hosts a child container that shows a ticket list fragment and fills it with the user's tickets.
 * Loading requires a bank token; without one, both the list and the loading view are hidden and a
 * login dialog is shown. The ticket request is sent only while no tickets are cached, no earlier
 * reply has been received, and no request is in flight. The requesting and ticketsLoaded flags
 * hold that state across calls. The static instance and static accessors let other code reach the
 * private state. canGoBack and goBack2 pop the child back stack before leaving the screen.
 */
package com.brarador.vexemphim.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brarador.vexemphim.R;
import com.brarador.vexemphim.activity.VXPMainActivity;
import com.brarador.vexemphim.activity2.BaseFragment2;
import com.brarador.vexemphim.common.DeviceInfo;
import com.brarador.vexemphim.common.StringUtils;
import com.brarador.vexemphim.config.VXPDefaultConfig;
import com.brarador.vexemphim.data.showtime.MyFilmResponse;
import com.brarador.vexemphim.network.ApiRequest;
import com.brarador.vexemphim.network.ApiUrls;
import com.brarador.vexemphim.network.RequestParams;

import org.json.JSONObject;

public class VXPMyTicketRootFragment extends BaseFragment2 {
    private FrameLayout rootContainer;
    private LinearLayout loadingLayout;
    private MyTicketListFragment ticketListFragment;

    private MyFilmResponse ticketResponse;
    private boolean ticketsLoaded;
    private boolean requesting;
    /**
     * Set in onCreateView, so it points at the most recently created view of this fragment, not at
     * the one currently shown.
     */
    private static VXPMyTicketRootFragment instance;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.vxp_fragment_my_ticket_root, container, false);
        instance = this;
        initViews();
        return view;
    }

    private void initViews() {
        initBackButton();
        // fix status bar
        View imageView = view.findViewById(R.id.llStatusBar);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceInfo.getStatusBarHeight(getContext()));
        imageView.setLayoutParams(layoutParams);

        rootContainer = view.findViewById(R.id.root_container);
        loadingLayout = view.findViewById(R.id.llLoading);


        ticketListFragment = new MyTicketListFragment();
        // showFragment puts this first list on the back stack, so the stack already has one entry.
        // That is why canGoBack needs more than one.
        showFragment(ticketListFragment);
    }

    public void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.root_container, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }


    /**
     * isDialogError decides whether the base class's error handling runs on failure. The loading
     * view is hidden either way.
     */
    public void loadTickets(boolean isDialogError) {
        if (StringUtils.isNullOrEmpty(VXPDefaultConfig.getConfig().getBankToken())) {
            loadingLayout.setVisibility(View.GONE);
            rootContainer.setVisibility(View.GONE);
            VXPMainActivity.getInstance().showDialogNormal(getString(R.string.vxp_vui_long_dang_nhap_de_su_dung_chuc_nang_nay));
            return;
        } else {
            loadingLayout.setVisibility(View.VISIBLE);
            rootContainer.setVisibility(View.VISIBLE);
        }
        // Traces of the decision: with no cached tickets, not yet loaded and not requesting, a
        // reload happens. With cached tickets, it does not. If a reply arrived without myFilms,
        // ticketsLoaded blocks further reloads. If a request is in flight, the list is shown and
        // the loading view hidden at once.
        boolean needReload = true;
        if (ticketResponse == null || ticketResponse.data == null || ticketResponse.data.myFilms == null) {
            if (ticketsLoaded || requesting)
                needReload = false;
        } else
            needReload = false;

        if (needReload) {
            rootContainer.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            // Set before the request starts, so a second call made before a reply arrives does not
            // send a duplicate request.
            requesting = true;
            new ApiRequest(VXPMainActivity.getInstance(), RequestParams.buildSimpleRequest(), ApiUrls.ActionCodes.actionMyFilm, false) {
                @Override
                public void goMenuNoNetwork(ApiRequest.HashAlgorithm hashAlgorithm, JSONObject jsonObject, int requestID, boolean needShowError) {
                    // Every failure path clears requesting but leaves ticketsLoaded false, so the
                    // next loadTickets call retries.
                    requesting = false;
                    if (isDialogError)
                        super.goMenuNoNetwork(hashAlgorithm, jsonObject, requestID, needShowError);
                    VXPMainActivity.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            VXPMyTicketRootFragment.getLoadingLayout(VXPMyTicketRootFragment.this).setVisibility(View.GONE);
                        }
                    });
                }

                @Override
                public void onError(int requestID) {
                    requesting = false;
                    if (isDialogError)
                        super.onError(requestID);
                    VXPMainActivity.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            VXPMyTicketRootFragment.getLoadingLayout(VXPMyTicketRootFragment.this).setVisibility(View.GONE);
                        }
                    });
                }

                @Override
                public void onErrorMessage(int requestID, String data, String message) {
                    requesting = false;
                    if (isDialogError)
                        super.onErrorMessage(requestID, data, message);
                    VXPMainActivity.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            VXPMyTicketRootFragment.getLoadingLayout(VXPMyTicketRootFragment.this).setVisibility(View.GONE);
                        }
                    });
                }

                @Override
                public void onSuccessMessage(int requestID, String data) {
                    requesting = false;
                    // Set even if the parsed reply has no myFilms, which stops later calls from
                    // requesting again.
                    ticketsLoaded = true;
                     ticketResponse = gson.fromJson(data, MyFilmResponse.class);
                     VXPMainActivity.getInstance().runOnUiThread(new Runnable() {
                         @Override
                         public void run() {
                             // Swaps the loading view for the list on the UI thread, then hands
                             // the parsed reply to the child list fragment.
                             loadingLayout.setVisibility(View.GONE);
                             rootContainer.setVisibility(View.VISIBLE);
                             // show data
                             ticketListFragment.showTickets(ticketResponse);
                         }
                     });
                }
            };
        } else {
            rootContainer.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Static accessors and setters that let other code read or write this fragment's private
     * fields through an explicit instance. Each setter returns the value it stored.
     */
    public static LinearLayout getLoadingLayout(VXPMyTicketRootFragment vxpMyTicketRootFragment) {
        return vxpMyTicketRootFragment.loadingLayout;
    }

    public static MyFilmResponse setTicketResponse(VXPMyTicketRootFragment vxpMyTicketRootFragment, MyFilmResponse data) {
        vxpMyTicketRootFragment.ticketResponse = data;
        return data;
    }

    public static boolean setRequesting(VXPMyTicketRootFragment vxpMyTicketRootFragment, boolean b) {
        vxpMyTicketRootFragment.requesting = b;
        return b;
    }

    public static FrameLayout getRootContainer(VXPMyTicketRootFragment vxpMyTicketRootFragment) {
        return vxpMyTicketRootFragment.rootContainer;
    }

    public static boolean setTicketsLoaded(VXPMyTicketRootFragment vxpMyTicketRootFragment, boolean b) {
        vxpMyTicketRootFragment.ticketsLoaded = b;
        return b;
    }

    public static MyFilmResponse getTicketResponse(VXPMyTicketRootFragment vxpMyTicketRootFragment) {
        return vxpMyTicketRootFragment.ticketResponse;
    }

    public static MyTicketListFragment getTicketListFragment(VXPMyTicketRootFragment vxpMyTicketRootFragment) {
        return vxpMyTicketRootFragment.ticketListFragment;
    }

    public MyFilmResponse getTicketData() {
        return ticketResponse;
    }

    public static VXPMyTicketRootFragment getInstance() {
        return instance;
    }

    /**
     * Returns true only when a child fragment sits above the first list. Any exception from the
     * child manager, such as when the fragment is not attached, counts as false.
     */
    public boolean canGoBack() {
        boolean canGoBack = false;
        try {
            if (getChildFragmentManager().getBackStackEntryCount() > 1)
                canGoBack = true;
        } catch (Exception e) {
        }
        return canGoBack;
    }

    /**
     * Pops one child fragment when possible. If canGoBack is false or popping throws, it falls
     * back to goBack to leave the screen.
     */
    public void goBack2() {
        // pop fragment if possible
        try {
            if (canGoBack()) {
                getChildFragmentManager().popBackStack();
            } else {
                goBack();
            }
        } catch (Exception e) {
            goBack();
        }
    }
}
