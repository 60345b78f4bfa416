package com.telviren.idg.sdk;

import androidx.camera.core.UseCase;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.streamsharing.StreamSharing;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.impl.VideoCaptureConfig;

public final class SessionErrorListener implements SessionConfig.ErrorListener {
   public final String sessionId;
   public final UseCaseConfig config;
   public final StreamSpec streamSpec;
   public final int type;
   public final UseCase useCase;

   public SessionErrorListener(UseCase useCase, String sessionId, UseCaseConfig config, StreamSpec streamSpec, int type) {
      this.type = type;
      this.useCase = useCase;
      this.sessionId = sessionId;
      this.config = config;
      this.streamSpec = streamSpec;
   }

   /**
    * Type 0 requires a StreamSharing use case; otherwise a VideoCapture with a VideoCaptureConfig
    * is required, or the cast throws.
    */
   @Override
   public final void onError(SessionConfig sessionConfig, SessionConfig.SessionError sessionError) {
      UseCase useCase = this.useCase;
      switch(this.type) {
      case 0:
         StreamSharing.t((StreamSharing)useCase, this.sessionId, this.config, this.streamSpec, sessionConfig, sessionError);
         break;
      default:
         VideoCapture.s((VideoCapture)useCase, this.sessionId, (VideoCaptureConfig)this.config, this.streamSpec, sessionConfig, sessionError);
      }

   }
}
