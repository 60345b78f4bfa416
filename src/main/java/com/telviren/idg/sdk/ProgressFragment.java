/*
 * Shows a help guide screen. onCreateView inflates the layout, and setupViews records the current
 * step in SdkConfig, wires the toolbar and the understand button, inflates the guide into a
 * ViewStub and sizes or hides the brand logo. Tapping the understand button cancels helpListener,
 * and onDestroyView drops the held view references.
 */
package com.telviren.idg.sdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telviren.idg.sdk.utils.SDKEnum;
import com.telviren.idg.sdk.utils.SdkConfig;
import com.telviren.idg.sdk.widget.EkycToolbar;

public class ProgressFragment extends BaseFragment2 implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;

    public Button understandButton;
    public LinearLayout logoLayout;
    public View guideView;

    public Cancellable helpListener;

    public final void setupViews(View view) {
        // These static fields are written on every setup, so they mark this step as current each
        // time the view is built.
        SdkConfig.currentStepId = SDKEnum.StepIdEnum.HELP_BASIC.getValue();
        SdkConfig.lastStep = SDKEnum.LastStepEnum.Help_Face_Basic.getValue();
        understandButton = view.findViewById(R.id.btnUnderstand);
        logoLayout = view.findViewById(R.id.llTradeMarkStop);
        final EkycToolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setOnClickListener(new BackClickListener(this, 8));
        understandButton.setOnClickListener(this);

        final ViewStub stub = view.findViewById(R.id.layout_guide);
        // Put a fresh stub back where the previously inflated guide was
        if (guideView != null) {
            // guideView is non-null here only when setupViews runs again before onDestroyView
            // cleared it. The old guide is removed, and a new ViewStub with its id and layout
            // params goes in at the same child index.
            final ViewParent viewParent = guideView.getParent();
            if (viewParent instanceof ViewGroup) {
                final ViewGroup parent = (ViewGroup) viewParent;
                final int index = parent.indexOfChild(guideView);
                if (index >= DEFAULT_VALUE) {
                    parent.removeView(guideView);

                    final ViewStub replacement = new ViewStub(parent.getContext());
                    replacement.setInflatedId(guideView.getId());

                    replacement.setLayoutParams(guideView.getLayoutParams());

                    parent.addView(replacement, index);
                } else {
                    throw new IllegalArgumentException("ViewStub must have a valid layoutResource");
                }
            } else {
                throw new IllegalStateException("ViewStub must have a non-null ViewGroup viewParent");
            }
        }
        // Inflating swaps the stub for the guide layout and returns its root, which is kept for
        // the replacement step above.
        stub.setLayoutResource(R.layout.ekyc_guide_portrait_basic);
        guideView = stub.inflate();

        // INVISIBLE rather than GONE keeps the logo's space in the layout.
        if (!getResources().getBoolean(R.bool.usedLogoEKYC)) {
            logoLayout.setVisibility(View.INVISIBLE);
        } else {
            logoLayout.setVisibility(View.VISIBLE);
            // Width and height come from integer resources in dp and are converted to pixels.
            logoLayout.getLayoutParams().width = ViewUtils.dpToPx(requireContext().getResources().getInteger(R.integer.widthLogoBrandEKYC));
            logoLayout.getLayoutParams().height = ViewUtils.dpToPx(requireContext().getResources().getInteger(R.integer.heightLogoBranchEKYC));
            // The background is loaded only when SdkConfig.accountNumber is non-empty; otherwise
            // the layout's own background stays.
            if (!StringUtils.isEmpty(SdkConfig.accountNumber)) {
                ViewUtils.setBackgroundFromAssetOnUiThread(logoLayout, getActivity(), SdkConfig.accountNumber);
            }
        }

        // Raises the button above its siblings after the guide has been inflated.
        understandButton.bringToFront();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        understandButton = null;
        logoLayout = null;
        guideView = null;
    }


    private void goBack(View view) {
        // Back is forwarded only while the fragment is attached to a BaseEkycActivity; otherwise
        // the click does nothing.
        if (getActivity() != null && getActivity() instanceof BaseEkycActivity) {
            getActivity().onBackPressed();
        }
    }

    public static void onToolbarClicked(ProgressFragment fragment, View view) {
        fragment.goBack(view);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnUnderstand) {
            // A detected double click returns before logClick, so it is neither forwarded nor
            // logged.
            if (isDoubleClick()) {
                return;
            }

            Cancellable listener = this.helpListener;
            if (listener != null) {
                listener.cancel();
            }
        }
        // Clicks on any other view skip the listener but are still logged.
        logClick(v);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.ekyc_fragment_help_portrait_basic, container, false);
        setupViews(v);
        return v;
    }
}
