package com.telviren.idg.sdk;

/**
 * Adapts {@link Func2} and {@link Func3} to {@link VarargFunction} and invokes them with argument arrays.
 */
public final class Functions {

    public static <T0, T1, R> VarargFunction<R> toFunc2(final Func2<? super T0, ? super T1, ? extends R> func2) {
        // Codes 20 and 21 select the two-argument and three-argument call paths in
        // ImageAnalyzerAdapter.
        return new ImageAnalyzerAdapter(func2, 20);
    }

    public static <T0, T1, T2, R> VarargFunction<R> toFunc3(final Func3<? super T0, ? super T1, ? super T2, ? extends R> func3) {
        return new ImageAnalyzerAdapter(func3, 21);
    }

    /**
     * <p>Invokes a {@link Func2} with the provided arguments.</p>
     *
     * @param action {@link Func2} action to be invoked
     * @param args   argument(s) to be passed into {@code action}
     * @return The result of invoking {@code action} with {@code args}
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object callFunc2(final Func2 action, final Object[] args) {
        // The arity is checked so that a wrong-sized argument array fails with a clear message
        // instead of an index error.
        if (args.length != 2) {
            throw new IllegalArgumentException("Func2 expecting 2 arguments.");
        }
        return action.call(args[0], args[1]);
    }

    /**
     * <p>Invokes a {@link Func3} with the provided arguments.</p>
     *
     * @param action {@link Func3} action to be invoked
     * @param args   argument(s) to be passed into {@code action}
     * @return The result of invoking {@code action} with {@code args}
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object callFunc3(final Func3 action, final Object[] args) {
        // This takes exactly three arguments, matching the Func3 signature.
        if (args.length != 3) {
            throw new IllegalArgumentException("Func3 expecting 3 arguments.");
        }
        return action.call(args[0], args[1], args[2]);
    }
}
