package com.telviren.idg.sdk;

public final  class ActionRunnable implements Action {

   public final int type;
   public final Object first;
   public final Object second;

   public ActionRunnable(int type, Object first, Object second) {
      this.type = type;
      this.first = first;
      this.second = second;
   }

   /**
    * The binder goes into second and the action into first, matching what type 0 reads.
    */
   public ActionRunnable(ProviderFactory.Binder binder, SdkConfig action, int type) {
      this.type = type;
      this.second = binder;
      this.first = action;
   }

    @Override
    public final void call() {
        int type = this.type;
        Object second = this.second;
        Object obj = first;
        // Field roles depend on type: for 2, second is the worker and first is the action.
        switch(type) {
            case 0:
                BindingTasks.runBound((SdkConfig) obj, (ProviderFactory.Binder) second);
                break;
            case 1:
                TaskQueue.runEntry((TaskQueue) obj, (TaskQueue.Entry) second);
                break;
            case 2:
                ComputationScheduler.ScheduledWorker.runTask((ComputationScheduler.ScheduledWorker) second, (SdkConfig) obj);
                break;
            default:
                IoScheduler.EventLoopWorker.execute((IoScheduler.EventLoopWorker) second, (SdkConfig) obj);
        }

    }
}
