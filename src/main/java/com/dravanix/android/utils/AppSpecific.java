/*
 * Writes a bitmap as a JPEG into the app's private files directory and returns its path, and
 * formats an amount for display with a currency sign.
 */
package com.dravanix.android.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class AppSpecific {

    public static String storeGroupImageAndGetPath(Context context,Bitmap finalBitmap) {

        File root = context.getFilesDir();
        File myDir = new File(root.getAbsolutePath()+"/GROUP_IMAGES");

        if (!myDir.exists()) {
            myDir.mkdir();
        }

        String fname = "group_logo_" + U.getCurrentTimeStrInMillis() + ".jpg";
        final File file = new File (myDir.getPath() + "/" + fname);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            OutputStream outStream  = new BufferedOutputStream(new FileOutputStream(file));
            // Quality 100 is the maximum JPEG quality; the stream is closed before the absolute
            // path is returned.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            if(file.exists()){
                file.delete();
            }
           return "";
        }
    }

    public static String getAmount(String amount){
        // Prefixes the rupee sign U+20B9 and a space, so "250" becomes "₹ 250".
        return "\u20b9 " + amount;
    }
}
