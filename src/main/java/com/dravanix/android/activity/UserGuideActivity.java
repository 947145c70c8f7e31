/*
 * Runs a paged guide of images from the user_guide_images resource array, with Back and Next
 * buttons that step the pager. onPageScrolled keeps currentItemPos and both buttons in step with
 * the page. Back is hidden on the first page, and on the last page Next reads Done, which sets
 * RESULT_OK and finishes. The typed array is held for the activity's lifetime and recycled in
 * onDestroy.
 */
package com.dravanix.android.activity;

import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.dravanix.android.R;
import com.dravanix.android.adapter.UserGuidePagerAdapter;

public class UserGuideActivity extends GeneralActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener {
    public static final String TAG = UserGuideActivity.class.getSimpleName();
    @BindView(R.id.activity_user_guide_viewPager)
    ViewPager mViewPager;
    @BindView(R.id.activity_user_guide_button_back)
    Button mButtonBack;
    @BindView(R.id.activity_user_guide_button_next)
    Button mButtonNext;
    /**
     * Kept open because both the adapter and the last-page check read it.
     */
    TypedArray typedArray;
    /**
     * Last position reported by onPageScrolled; Back and Next step from it.
     */
    int currentItemPos;

    @Override
    public void afterOnCreate() {
        typedArray = getResources().obtainTypedArray(R.array.user_guide_images);
        mViewPager.setAdapter(new UserGuidePagerAdapter(mActivity, typedArray));
        mViewPager.addOnPageChangeListener(this);
        mButtonBack.setOnClickListener(this);
        mButtonNext.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (typedArray != null) {
            typedArray.recycle();
            typedArray = null;
        }
    }

    @Override
    GeneralActivity.LayoutsSettings getLayoutSetting() {
        return new GeneralActivity.LayoutsSettings(R.layout.activity_user_guide);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_user_guide_button_back:
                mViewPager.setCurrentItem(currentItemPos-1);
                break;
            case R.id.activity_user_guide_button_next:
                // The label set in onPageScrolled decides the action: Next moves one page on,
                // while Done ends the guide with RESULT_OK. The comparison uses the literal text,
                // so it must match the strings set below.
                if (mButtonNext.getText().equals("Next"))
                    mViewPager.setCurrentItem(currentItemPos+1);
                else {
                    this.setResult(RESULT_OK);
                    this.finish();
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // onPageScrolled fires repeatedly during a swipe, so the buttons update while pages move
        // rather than only when a page is selected.
        currentItemPos = position;
        if (position == 0)
            mButtonBack.setVisibility(View.GONE);
        else
            mButtonBack.setVisibility(View.VISIBLE);
        // Example: with four images, length()-1 is 3, so only the fourth page shows Done.
        if (position == typedArray.length()-1)
            mButtonNext.setText("Done");
        else
            mButtonNext.setText("Next");
    }

    /**
     * Left empty; page state is tracked in onPageScrolled instead.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
