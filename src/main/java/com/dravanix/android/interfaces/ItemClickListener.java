/*
 * Reports an item click with a Bundle of data and an action code.
 */
package com.dravanix.android.interfaces;

import android.os.Bundle;

public interface ItemClickListener {
    void onItemClick(Bundle bundle, int action);
}
