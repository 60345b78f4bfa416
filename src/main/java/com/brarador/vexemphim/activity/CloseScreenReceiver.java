/*
 * Whenever a broadcast reaches this receiver, it closes the screen that BaseActivity2 reports as
 * current with RESULT_OK. The incoming context and intent are not read.
 */
package com.brarador.vexemphim.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brarador.vexemphim.activity2.BaseActivity2;

public class CloseScreenReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    BaseActivity2.getCurrentScreen().setResult(Activity.RESULT_OK);
    BaseActivity2.getCurrentScreen().finish();
  }
}
