/*
 * Base fragment that uses the screen BaseActivity2 last marked current as its context, not its
 * host. It also wires the back arrow and title inside the layout a subclass stores in view.
 */
package com.brarador.vexemphim.activity2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.brarador.vexemphim.R;

public class BaseFragment2 extends Fragment {
    public View view;
    public Gson gson;

    /**
     * Goes back on the current screen, which can differ from the activity hosting this fragment.
     */
    public void goBack() {
        ((Activity)getContext()).onBackPressed();
    }

    /**
     * Every getContext call, including the one in goBack, resolves to BaseActivity2's current
     * screen.
     */
    @Override
    public Context getContext() {
        return BaseActivity2.getCurrentScreen();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = new Gson();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Subclasses must inflate their own layout and assign view. Until they do, initBackButton
        // and setTitle do nothing.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * A missing ivBack or tvTitle throws inside the try, and that exception is swallowed.
     */
    public void initBackButton() {
        try {
            if (view != null) {
                view.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goBack();
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    public void setTitle(String title) {
        try {
            if (view != null) {
                ((TextView) view.findViewById(R.id.tvTitle)).setText(title);
            }
        } catch (Exception e) {
        }
    }
}
