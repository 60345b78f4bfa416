package com.telviren.idg.sdk;

import androidx.camera.core.processing.DefaultSurfaceProcessor;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * Runs one of three static tasks by type; no state beyond the type.
 */
public final class StartupTask implements Runnable {

    public final int type;

    public StartupTask(int i) {
        this.type = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        // Types 0 and 1 are the empty callbacks of DefaultSurfaceProcessor (a task skipped after
        // release) and AlarmManagerSchedulerBroadcastReceiver (an upload done): nothing to run.
        if (i == 0) {
        } else if (i == 1) {
        } else {
            ThreadWorker.runTask();
        }
    }
}
