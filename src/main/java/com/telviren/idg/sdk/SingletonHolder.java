package com.telviren.idg.sdk;

/**
 * Single eagerly created instance.
 */
public class SingletonHolder {
   public static final SingletonHolder INSTANCE = new SingletonHolder();
   public static final SingletonHolder DEFAULT = INSTANCE;
}
