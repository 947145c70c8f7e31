/*
 * Base for the app's activities. onCreate asks the subclass for a LayoutsSettings, then sets the
 * content view and binds the ButterKnife views unless data binding is requested. It locks the
 * screen to portrait unless landscape is allowed, and calls afterOnCreate last, so subclass setup
 * runs with the views already bound.
 */
package com.dravanix.android.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/*
* General activity has settings to adjust further implementations:
* can be inflated using DataBindings, can allow Landscape mode.*/

public abstract class GeneralActivity extends AppCompatActivity {
    Activity mActivity = this;
    /**
     * Created with the activity and tied to the looper of the thread that constructs it.
     */
    Handler mHandler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutSetting is called again at each check, so it must return the same settings
        // every time.
        if (!getLayoutSetting().usesDataBinding) {
            setContentView(getLayoutSetting().layoutResourceId);
            ButterKnife.bind(mActivity);
        }
        if (!getLayoutSetting().useLandscapeMode) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Runs after the content view is set and the views are bound, so subclasses may use their
        // bound fields here.
        afterOnCreate();
    }

    abstract LayoutsSettings getLayoutSetting();


    public abstract void afterOnCreate();

    /**
     * Both flags start false, and the two methods return this so they can be chained, as in new
     * LayoutsSettings(id).allowLandscapeMode().
     */
    public class LayoutsSettings {
        private int layoutResourceId;
        private boolean useLandscapeMode;
        private boolean usesDataBinding;

        /**
         * Default setting of the layout
         * @param layoutResourceId layout to inflate
         */
        public LayoutsSettings(@LayoutRes int layoutResourceId) {
            this.layoutResourceId = layoutResourceId;
            this.useLandscapeMode = false;
            this.usesDataBinding = false;
        }

        public LayoutsSettings allowLandscapeMode() {
            this.useLandscapeMode = true;
            return this;
        }

        public LayoutsSettings usesDataBinding() {
            this.usesDataBinding = true;
            return this;
        }
    }


}
