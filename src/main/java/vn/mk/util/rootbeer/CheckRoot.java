package vn.mk.util.rootbeer;

import android.content.Context;

/**
 * This class is used to provide external interface for the class RootBeer
 * */
public final class CheckRoot {

    /**
     * Do not allow create object from this class
     * */
    private CheckRoot() throws InstantiationException {
        // Reflection can still reach this constructor, so it throws instead of leaving an empty
        // body; every caller must go through the static method.
        throw new InstantiationException("This class is not for instantiation");
    }

    /**
     * This function is used to support for the outside of this library during check root
     * @param context : interface (current activity is implemented by default) to support get data by there API
     * @return A result to say device is rooted or not rooted
     * */
    public static boolean isRooted(Context context) {
        // A new RootBeer is built on each call, so nothing is cached between checks and each call
        // repeats the full check.
        return new RootBeer(context).isRooted();
    }
}
