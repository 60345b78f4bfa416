/*
 * Wraps the activity_nfc_reader_fpt layout, and the binding holds only the root ConstraintLayout
 * because it looks up no child views. inflate inflates the layout and passes its root to bind,
 * which checks for null and casts.
 */
package com.zenrador.ekyc.eid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenrador.ekyc.eid.R;

public final class ActivityNfcReaderFptBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityNfcReaderFptBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNfcReaderFptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNfcReaderFptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_nfc_reader_fpt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNfcReaderFptBinding bind(@NonNull View rootView) {
        // With no child lookups that could fail, this is the only guard. Casting null succeeds in
        // Java, so without it a null root would give a binding whose getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityNfcReaderFptBinding((ConstraintLayout) rootView);
    }
}
