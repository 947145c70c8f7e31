/*
 * Shows one video full screen, with no title bar and no playback controls. onCreate sets the
 * window flags, inflates the layout, binds the VideoView and then calls loadVideo. loadVideo
 * registers three listeners on the view. The prepared listener starts playback, optionally after a
 * seek, and the completion and error listeners both stop the player.
 */
package com.dravanix.android.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.VideoView;

import com.dravanix.android.R;

public class PromotionalVideoActivity extends AppCompatActivity {

    private VideoView mMonetizeVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because Android refuses window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_promotional_video);

        findViews();
        setUpListeners();

        loadVideo(0, "");
    }

    private void findViews() {
        mMonetizeVideoView = (VideoView) findViewById(R.id.activity_monetize_videoView);
    }

    private void setUpListeners() {
    }

    /**
     * seekTimeLeftBeforeEnd is in milliseconds and is captured by the prepared listener, which is
     * why it is final.
     */
    private void loadVideo(final int seekTimeLeftBeforeEnd, String playVideoURL) {

        mMonetizeVideoView.setVideoPath(playVideoURL);

        // Passing null leaves the view without a media controller, so the user gets no play, pause
        // or seek controls.
        mMonetizeVideoView.setMediaController(null);

        mMonetizeVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // a non-zero value seeks to that many milliseconds before the end
                if (seekTimeLeftBeforeEnd != 0) {
                    // For example, a 30000 ms video with seekTimeLeftBeforeEnd 5000 seeks to 25000
                    // and plays the last five seconds.
                    mMonetizeVideoView.seekTo((mp.getDuration() - seekTimeLeftBeforeEnd));
                    mp.start();
                } else {
                    mp.start();
                }

            }
        });

        mMonetizeVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.stop();
            }
        });

        mMonetizeVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mp.stop();
                // Returning false marks the error as not handled, so VideoView's own error
                // handling still runs after the stop.
                return false;
            }
        });

    }
}
