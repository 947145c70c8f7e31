package com.dravanix.android.custom.image_picker;

/**
 * One picked image: the path of a local file holding it.
 */
public class ImageItem {

    public final String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
