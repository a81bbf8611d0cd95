/*
 * Loads an asset file fully into a byte array by copying it through an 8 KB buffer into a growing
 * in-memory stream; a read error is printed and reported as null.
 */
package com.welsarex.android_d.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FucBzhiUtil {
    /** The bytes of the asset filename, or null when it cannot be read. */
    public static byte[] readAudioFile(Context context, String filename) {
        try (InputStream in = context.getAssets().open(filename)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            // Callers get no exception, only null, so they must check the result before using it.
            return null;
        }
    }
}
