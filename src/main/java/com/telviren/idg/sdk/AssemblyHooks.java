package com.telviren.idg.sdk;

/**
 * Assembly hook for derived single-value sources. Every operator built by the SDK passes through
 * here; with no hook installed the source is returned as is.
 */
public final class AssemblyHooks {

    public static volatile OcrConsumer<AsyncSource.Operator, AsyncSource.Operator> onOperatorAssembly;

    private AssemblyHooks() {
    }

    public static <T> AsyncSource.Operator<T> onAssembly(AsyncSource.Operator<T> source) {
        // Read once, so a hook cleared by another thread between the check and the call cannot
        // lead to a null call.
        final OcrConsumer<AsyncSource.Operator, AsyncSource.Operator> f = onOperatorAssembly;
        if (f != null) {
            return f.apply(source);
        }
        return source;
    }
}
