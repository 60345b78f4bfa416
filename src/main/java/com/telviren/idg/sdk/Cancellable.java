package com.telviren.idg.sdk;

/**
 * Single-method hook to stop ongoing work.
 */
public interface Cancellable {
  void cancel();
}
