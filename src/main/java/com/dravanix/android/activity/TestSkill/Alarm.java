/*
 * Receives any broadcast and immediately sends a plain "INTERNET_LOST" broadcast through the given
 * context, ignoring the incoming intent's contents.
 */
package com.dravanix.android.activity.TestSkill;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Alarm extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        context.sendBroadcast(new Intent("INTERNET_LOST"));

    }

}
