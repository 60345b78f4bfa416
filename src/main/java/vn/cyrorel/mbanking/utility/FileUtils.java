/*
 * Reads a text asset into one string. Lines are appended with no separators and the result is
 * trimmed. A null context returns null. If the asset cannot be opened the result is an empty
 * string, and a read error returns whatever was read before it.
 */
package vn.cyrorel.mbanking.utility;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {

    public static String readFileFromAsset(Context context, String filePath) {
        BufferedReader buffReader;
        InputStream inputStream;
        StringBuilder sb = new StringBuilder();

        if (context == null) {
            return null;
        }
        try {

            inputStream = context.getAssets().open(filePath);
            try {
                buffReader = new BufferedReader(new InputStreamReader(inputStream));
                String strLine;
                // readLine drops line endings, so an asset holding "a", a newline, then "b" comes
                // back as "ab".
                while ((strLine = buffReader.readLine()) != null) {
                    sb.append(strLine);
                }
            } catch (IOException e) {
            } finally {
                // The stream is closed in finally, so it is released even when reading fails.
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }

        } catch (Exception ex) {
        }
        return sb.toString().trim();
    }
}
