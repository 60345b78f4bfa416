/*
 * Stores the given MIME type array on an EditorInfo's contentMimeTypes field.
 */
package com.telviren.idg.sdk;

import android.view.inputmethod.EditorInfo;

public final class InputMimeHelper {


    public static void setMimeTypes(
        EditorInfo editorInfo, String[] contentMimeTypes) {

        editorInfo.contentMimeTypes = contentMimeTypes;
    }


}
