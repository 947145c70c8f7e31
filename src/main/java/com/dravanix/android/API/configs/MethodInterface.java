/*
 * Single-method contract for running an action on an activity for a given APIF operation.
 */
package com.dravanix.android.API.configs;

import android.app.Activity;

import com.dravanix.android.API.APIF;

public interface MethodInterface
{
    public void execute(Activity activity, APIF apif);
}
