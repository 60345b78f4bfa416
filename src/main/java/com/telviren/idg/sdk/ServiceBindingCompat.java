package com.telviren.idg.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

/**
 * Lớp hỗ trợ liên kết dịch vụ.
 * 
 * Chức năng chính:
 * - Liên kết (bind) dịch vụ với một ServiceConnection, callback chạy trên Executor.
 * 
 * @see Context
 * @see ServiceConnection
 * @see Executor
 * @see Intent
 */
public final class ServiceBindingCompat {

    /**
     * The connection's callbacks run on executor. The result is bindService's own: false when no
     * binding was made.
     */
    public static boolean bindServiceCompat(Context context, Intent intent, ServiceConnection connection, int flags, Executor executor) {
        return context.bindService(intent, flags, executor, connection);
    }
}
