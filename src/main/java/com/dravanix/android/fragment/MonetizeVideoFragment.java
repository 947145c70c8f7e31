/*
 * Plays a video from the URL given to newInstance with no media controller, shows a one-second
 * countdown of its remaining time, and reports start, completion and error to the host through
 * MonetizeVideoCallback, which the host context must implement. onViewCreated finds the views,
 * sets the player listeners and wires the volume toggle and the rating submit button, while
 * showRating reveals the rating panel that onPrepared hides. onPause pauses video and countdown
 * together, and onResume restarts both from the last recorded remaining time. The volume toggle
 * sets the device's music stream to maximum or zero, and a submitted rating goes to
 * MonetizeVideoActivity as a whole-number string.
 */
package com.dravanix.android.fragment;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.dravanix.android.R;
import com.dravanix.android.activity.MonetizeVideoActivity;

public class MonetizeVideoFragment extends Fragment {
    public static final String TAG = "MonetizeVideoFragment";

    private ImageView mVolumeImageView;
    private VideoView mMonetizeVideoView;
    private TextView mTimerTextView;

    private ConstraintLayout mRatingVideoContainer;
    private AppCompatRatingBar mRatingBar;
    private Button mSubmitButton;

    /**
     * Replaced in onCreate by the video_url argument, which also defaults to empty when absent.
     */
    private String mVideoUrl = "";
    /**
     * Starts true, so the first changeAudioOnOff call in onCreate raises the music stream to its
     * maximum.
     */
    private boolean isVolumeOn = true;
    private CountDownTimer mCountDownTimer;
    /**
     * Remaining milliseconds at the last countdown tick; onResume restarts the timer from this
     * value.
     */
    private long timeUntilFinish = 0;

    private MonetizeVideoCallback mMonetizeVideoCallback;

    public static MonetizeVideoFragment newInstance(String videoUrl) {
        Bundle args = new Bundle();
        args.putString("fragment", TAG);
        args.putString("video_url", videoUrl);
        MonetizeVideoFragment fragment = new MonetizeVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mVideoUrl = getArguments().getString("video_url", "");
        }
        // onAttach has already run, so getActivity is available and the volume is applied before
        // the video loads.
        changeAudioOnOff();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context does not implement MonetizeVideoCallback.
        mMonetizeVideoCallback = (MonetizeVideoCallback) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_monetize_video, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        loadVideo();

        setUpListeners();
    }

    @Override
    public void onResume() {
        Log.e(TAG, " onResume : ");
        // Acts only when the video is not playing; seeking to the current position and resuming
        // picks playback up at the same point.
        if (mMonetizeVideoView != null && !mMonetizeVideoView.isPlaying()) {
            mMonetizeVideoView.seekTo(mMonetizeVideoView.getCurrentPosition());
            mMonetizeVideoView.resume();
            // Restarts the countdown one second short of the last tick, e.g. 7400 ms recorded
            // gives a 6400 ms timer that shows about 6 seconds on its first tick.
            startTimer(timeUntilFinish - 1000);
            Log.e(TAG, " onResume : Resuming video . . . ");
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        Log.e(TAG, " onPause : ");
        if (mMonetizeVideoView != null && mMonetizeVideoView.isPlaying()) {
            Log.e(TAG, " onPause : Pausing video . . . ");
            mMonetizeVideoView.pause();
            // The last remaining time stays in timeUntilFinish for onResume to use.
            pauseTimer();
        }
        super.onPause();
    }

    @Override
    public void onDetach() {
        // Cleared so player events arriving after detach skip the host; every callback use checks
        // for null.
        mMonetizeVideoCallback = null;
        super.onDetach();
    }

    private void findViews(View v) {
        mVolumeImageView = v.findViewById(R.id.fragment_monetize_imageView_volumeController);
        mMonetizeVideoView = v.findViewById(R.id.fragment_monetize_videoView);
        mTimerTextView = v.findViewById(R.id.fragment_monetize_textView_timer);

        mRatingVideoContainer = v.findViewById(R.id.fragment_monetize_ratingContainer);
        mRatingBar = v.findViewById(R.id.fragment_monetize_ratingBar);
        mSubmitButton = v.findViewById(R.id.fragment_monetize_button_submit);
    }

    private void loadVideo() {
        // Playback starts in the prepared listener below, not here.
        mMonetizeVideoView.setVideoPath(mVideoUrl);
        mMonetizeVideoView.setMediaController(null);

        mMonetizeVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                // The countdown spans the whole duration the player reports, in milliseconds, and
                // the rating panel stays hidden while the video plays.
                startTimer(mp.getDuration());
                if (mRatingVideoContainer != null) {
                    mRatingVideoContainer.setVisibility(View.GONE);
                }
                if (mMonetizeVideoCallback != null) {
                    mMonetizeVideoCallback.onVideoStarted();
                }
            }
        });

        mMonetizeVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.stop();
                pauseTimer();
                if (mMonetizeVideoCallback != null) {
                    mMonetizeVideoCallback.onVideoCompleted();
                }
            }
        });

        mMonetizeVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mp.stop();
                pauseTimer();
                if (mMonetizeVideoCallback != null) {
                    mMonetizeVideoCallback.onVideoError();
                }
                // Returning true marks the error as handled, so VideoView neither calls the
                // completion listener nor shows its own error dialog.
                return true;
            }
        });
    }

    private void setUpListeners() {
        mVolumeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag and icon flip first because changeAudioOnOff reads isVolumeOn.
                if (isVolumeOn) {
                    mVolumeImageView.setImageResource(R.drawable.ic_volume_mute);
                    isVolumeOn = false;
                } else {
                    mVolumeImageView.setImageResource(R.drawable.ic_volume_unmute);
                    isVolumeOn = true;
                }
                changeAudioOnOff();
            }
        });

        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String rating = "0";
                if (mRatingBar != null) {
                    // The cast truncates, e.g. a rating of 3.5 is sent as "3"; without a rating
                    // bar "0" is sent.
                    rating = String.valueOf((int) mRatingBar.getRating());
                }
                // Ratings go out only when the host is MonetizeVideoActivity; any other host
                // ignores the tap.
                if (getActivity() != null && getActivity() instanceof MonetizeVideoActivity) {
                    ((MonetizeVideoActivity) getActivity()).submitRating(rating);
                }
            }
        });
    }

    private void changeAudioOnOff() {
        if (getActivity() != null) {
            AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                boolean volumeOn = isVolumeOn;
                // This sets the device-wide music stream, not just this player, and FLAG_SHOW_UI
                // shows the system volume panel.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        volumeOn ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 0,
                        AudioManager.FLAG_SHOW_UI);
            }
        }
    }

    private int millisToSecond(long millis) {
        // Integer division truncates, e.g. 6999 ms gives 6.
        return (int) (millis / 1000);
    }

    /**
     * Each call cancels the running timer and creates a new one-second timer; the remaining time
     * is recorded on every tick, but the text updates only while resumed.
     */
    private void startTimer(final long millis) {
        // Cancelling first keeps at most one countdown running, so starts from onPrepared and
        // onResume never overlap.
        pauseTimer();
        mCountDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeUntilFinish = millisUntilFinished;
                if (mTimerTextView != null && isResumed()) {
                    mTimerTextView.setText(getString(R.string.video_timer_count_down, millisToSecond(millisUntilFinished)));
                }
            }

            @Override
            public void onFinish() {
            }
        };
        mCountDownTimer.start();
    }

    private void pauseTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            // Nulling the field makes a repeat call do nothing.
            mCountDownTimer = null;
        }
    }

    /**
     * Implemented by the host context, which onAttach casts to this type.
     */
    public interface MonetizeVideoCallback {
        void onVideoStarted();

        void onVideoCompleted();

        void onVideoError();
    }

    /**
     * Does nothing until onViewCreated has found the views.
     */
    public void showRating() {
        if (mRatingVideoContainer != null) {
            mRatingVideoContainer.setVisibility(View.VISIBLE);
        }
    }
}
