package com.telviren.idg.sdk;

/**
 * Runs one LivenessActivity static step chosen by action. Values other than 0 and 1 call n.
 */
public final class LivenessTask implements java.lang.Runnable {
    public final int action;
    public final com.zenrador.ekyc.eid.activity.liveness.LivenessActivity activity;
    public LivenessTask(com.zenrador.ekyc.eid.activity.liveness.LivenessActivity activity, int action) { this.action = action; this.activity = activity; }
    @Override public void run() {
        switch (action) {
            case 0: com.zenrador.ekyc.eid.activity.liveness.LivenessActivity.c(activity); break;
            case 1: com.zenrador.ekyc.eid.activity.liveness.LivenessActivity.s(activity); break;
            default: com.zenrador.ekyc.eid.activity.liveness.LivenessActivity.n(activity); break;
        }
    }
}
