/*
 * Stores a referral code from an incoming broadcast in shared preferences: a value of exactly ten
 * characters under the "referrer" extra is saved under K.EXTRA_REFERRER_CODE, and anything else
 * overwrites that key with an empty string.
 */
package com.dravanix.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravanix.android.utils.K;
import com.dravanix.android.utils.SharedPreferenceUtil;

public class ReferralCodeReceiver extends BroadcastReceiver {

    public final static String TAG = "ReferralCodeReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrerCode = intent.getExtras().getString(K.EXTRA_REFERRER,"");
        // Only a length of exactly 10 counts; a nine-character code clears the stored value
        // instead of keeping it.
        if (!referrerCode.equals("") && referrerCode.length() == 10 ) {
            SharedPreferenceUtil.init(context);
            SharedPreferenceUtil.putValue(K.EXTRA_REFERRER_CODE,intent.getExtras().getString("referrer"));
            SharedPreferenceUtil.save();
        } else {
            SharedPreferenceUtil.init(context);
            SharedPreferenceUtil.putValue(K.EXTRA_REFERRER_CODE,"");
            SharedPreferenceUtil.save();
        }

    }
}
