package com.telviren.idg.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.TimeUnit;

/**
 * Scheduler that runs actions on the Looper given to the constructor, all through one shared
 * Handler.
 */
public class MainThreadHandler extends ProviderFactory {
    public final Handler handler;

    public static class HandlerWorker extends ProviderFactory.Binder {
        public final Handler handler;
        public volatile boolean cancelled;
        public final SingletonHolder tracker;

        public HandlerWorker(Handler handler) {
            this.handler = handler;
            this.tracker = SingletonCache.getInstance().getOrCreate();
        }

        @Override
        public Cancelable attach(SdkConfig action) {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // Checking here avoids posting work for a worker that is already unsubscribed.
            if (cancelled) {
                return EmptyCancelable.INSTANCE;
            }

            ScheduledRunnable scheduled = new ScheduledRunnable(action, handler);
            Message message = Message.obtain(handler, scheduled);
            // Tagging the message with this worker lets unsubscribe drop all of the worker's
            // pending messages with one removeCallbacksAndMessages(this).
            message.obj = this;
            // The delay is always 0 ms. The action is queued behind messages already posted and
            // never runs inline.
            handler.sendMessageDelayed(message, unit.toMillis(0L));
            // Unsubscribe may have run between the first check and the post, and then missed this
            // message. This second check removes it.
            if (cancelled) {
                handler.removeCallbacks(scheduled);
                return EmptyCancelable.INSTANCE;
            }

            return scheduled;
        }

        @Override
        public boolean isUnsubscribed() {
            return cancelled;
        }

        @Override
        public void unsubscribe() {
            // The flag is set before removing messages, so a concurrent attach fails its second
            // check instead of leaving work queued.
            cancelled = true;
            handler.removeCallbacksAndMessages(this);
        }
    }

    public static final class ScheduledRunnable implements Runnable, Cancelable {
        public final SdkConfig action;
        public final Handler handler;
        public volatile boolean cancelled;

        public ScheduledRunnable(SdkConfig action, Handler handler) {
            this.action = action;
            this.handler = handler;
        }

        @Override
        public void run() {
            try {
                action.call();
            } catch (Throwable e) {
                IllegalStateException ie;
                // ScheduleException gets a message asking for onError handling. Every other
                // throwable is reported as fatal.
                if (e instanceof ScheduleException) {
                    ie = new IllegalStateException(
                            "Exception thrown on Scheduler.Worker thread. Add `onError` handling.",
                            e);
                } else {
                    ie = new IllegalStateException(
                            "Fatal Exception thrown on Scheduler.Worker thread.", e);
                }
                PluginRegistry.INSTANCE.getErrorHandler();
                // Hand the wrapped failure to the current thread's uncaught-exception handler.
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, ie);
            }
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public void cancel() {
            // Removes only this runnable; other work on the shared handler stays queued.
            cancelled = true;
            handler.removeCallbacks(this);
        }
    }

    public MainThreadHandler(Looper looper) {
        handler = new Handler(looper);
    }

    @Override
    public ProviderFactory.Binder createProvider() {
        return new HandlerWorker(handler);
    }
}
