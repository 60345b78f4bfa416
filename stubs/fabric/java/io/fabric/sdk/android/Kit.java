/*
 * Stand-in for Fabric's Kit (io.fabric.sdk.android:fabric), which is not served: the base of the
 * kits handed to Fabric.with. It holds nothing.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
