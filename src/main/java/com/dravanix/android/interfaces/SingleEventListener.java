/*
 * Reports one event by position, with its data in a Bundle.
 */
package com.dravanix.android.interfaces;

import android.os.Bundle;

public interface SingleEventListener {
    void onEventOccured(int pos, Bundle bundle);
}
