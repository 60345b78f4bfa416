/*
 * Static slots for a shared RenderScript context and holder instance, initially null.
 */
package com.telviren.idg.sdk;

import android.renderscript.RenderScript;

public class RenderScriptHolder {
    public static RenderScriptHolder instance = null;
    public static RenderScript renderScript = null;


}
