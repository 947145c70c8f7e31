/*
 * Supplies the three fixed pages of the recharge screen in order: mobile recharge at position 0,
 * data card at 1 and DTH at 2. Each page is built with the circle/operator list when one was
 * given, or with its no-argument factory when it is null.
 */
package com.dravanix.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dravanix.android.fragment.DTHFragment;
import com.dravanix.android.fragment.DataCardFragment;
import com.dravanix.android.fragment.MobileRechargeFragment;
import com.dravanix.android.models.ResponseCircleOperatorList;

/**
 * Pages of the recharge screen: mobile, data card and DTH, each given the circle/operator list
 * when there is one.
 */
public class RechargePagerAdapter extends FragmentPagerAdapter {

    private final ResponseCircleOperatorList circleOperatorList;

    public RechargePagerAdapter(FragmentManager fm, ResponseCircleOperatorList circleOperatorList) {
        super(fm);
        this.circleOperatorList = circleOperatorList;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 1 or 2 falls to the mobile page; with a count of 3, only
        // position 0 reaches it.
        switch (position) {
            case 1:
                return circleOperatorList != null ? DataCardFragment.newInstance(circleOperatorList) : DataCardFragment.newInstance();
            case 2:
                return circleOperatorList != null ? DTHFragment.newInstance(circleOperatorList) : DTHFragment.newInstance();
            default:
                return circleOperatorList != null ? MobileRechargeFragment.newInstance(circleOperatorList) : MobileRechargeFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
