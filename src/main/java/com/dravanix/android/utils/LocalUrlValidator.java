package com.dravanix.android.utils;

import android.content.Context;

import java.io.File;

/**
 * Checks whether a downloaded file is already on the device.
 */
public class LocalUrlValidator {

    /**
     * True when path names an existing, non-empty file.
     */
    public static boolean isValidLocalUrl(Context context, String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }
}
