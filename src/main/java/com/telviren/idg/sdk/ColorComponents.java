package com.telviren.idg.sdk;

import android.graphics.Color;

/**
 * Component indices follow the color model order, so 0 to 2 are red, green and blue, and 3 is
 * alpha.
 */
public final class ColorComponents {
   public static float alpha(Color color) {
      return color.getComponent(3);
   }

   public static float blue(Color color) {
      return color.getComponent(2);
   }

   public static float green(Color color) {
      return color.getComponent(1);
   }

   public static float red(Color color) {
      return color.getComponent(0);
   }
}
