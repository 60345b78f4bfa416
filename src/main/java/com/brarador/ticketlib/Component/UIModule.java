/*
 * Keeps one lazily created UIModel for the process and, when that instance has lost its context,
 * rebinds it to the caller's Activity.
 */
package com.brarador.ticketlib.Component;

import android.app.Activity;

public class UIModule {
    private static UIModel ui = null;

    public static UIModel getInstance(Activity context) {
        if (UIModule.ui == null) {
            return UIModule.ui = new UIModel(context);
        }
        if(UIModule.ui !=null && UIModule.ui.getContext()==null){
            UIModule.ui.setContext(context);
        }
        return UIModule.ui;
    }

}
