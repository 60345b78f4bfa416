/*
 * Abstract fragment base in which subclasses supply a layout id and an initView hook. onCreateView
 * inflates that layout, keeps it in mRootView, passes it to initView and returns it, and
 * onDestroyView clears it again. showDialog and finish both act through the host activity, so they
 * need the fragment to be attached.
 */
package com.brarador.ticketlib.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brarador.ticketlib.Dialog.DialogAlert;
import com.brarador.ticketlib.R;

public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    public View mRootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is only known once the fragment is attached, so the context is
        // captured here rather than in a constructor.
        mContext = getActivity();
        setRetainInstance(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself, and adding it here too would fail.
        View view = inflater.inflate(getLayoutResId(), container, false);
        mRootView = view;
        initView(view);
        return mRootView;
    }

    public abstract int getLayoutResId();

    public abstract void initView(View v);

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void showDialog(String msg) {
        DialogAlert dialog = DialogAlert.newInstance(getString(R.string.vmb20_label_notifications), msg, getString(R.string.vmb20_label_agree));
        // The dialog tag is the result of TableCipher.decrypt, which reads the stack frame of
        // whoever calls it.
        dialog.show(getActivity().getSupportFragmentManager(), TableCipher.decrypt(""));
    }

    @Override
    public void onDestroyView() {
        // Cleared before the super call so a fragment kept on the back stack does not hold its
        // destroyed view hierarchy.
        mRootView = null;
        super.onDestroyView();
    }

    public void finish() {
        getActivity().finish();
    }
}
