/*
 * Plays a full-screen sponsored video fetched from the server for a given location, then either
 * asks the user for a rating or postpones the next ad and closes. onCreate reads the location
 * extras and requests the video, onRequestComplete stores the returned video and calls loadVideo,
 * and the prepared listener there starts playback together with a CountDownTimer that keeps the
 * remaining time in timeUntilFinish. onPause, onResume and onSaveInstanceState use that remaining
 * time to continue from the same point. mCanUserGoBack gates onBackPressed: it turns false once
 * playback starts, and each exit path sets it true and then calls onBackPressed itself, because
 * dispatchKeyEvent swallows the hardware back key.
 */
package com.dravanix.android.activity;

import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.application.App;
import com.dravanix.android.models.GeneralResponse;
import com.dravanix.android.models.MonetizeVideo;
import com.dravanix.android.utils.MapController;
import com.dravanix.android.utils.SharedPreferenceUtil;
import com.dravanix.android.utils.U;

import java.io.IOException;
import java.util.Calendar;
import java.util.concurrent.ExecutionException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class MonetizeVideoActivity extends AppCompatActivity implements APIConnectionListener {

    public static final String TAG = "MonetizeVideoActivity";

    private static final String EXTRA_MONETIZE_VIDEO = "monetize_video_data";
    private static final String EXTRA_CAN_USER_GO_BACK = "can_user_go_back";
    private static final String EXTRA_VOLUME_ON = "is_volume_on";
    private static final String EXTRA_LATITUDE = "latitude";
    private static final String EXTRA_LONGITUDE = "longitude";
    private static final String EXTRA_TIME_TILL_FINISH = "time_till_finish";

    /**
     * While false, onBackPressed does nothing, so the screen cannot be closed during playback or
     * while the rating panel is shown.
     */
    private boolean mCanUserGoBack = true;
    private MonetizeVideo mMonetizeVideo;
    private ImageView mVolumeImageView;
    private VideoView mMonetizeVideoView;
    private TextView mTimerTextView;
    private ConstraintLayout mRatingVideoContainer;
    private AppCompatRatingBar mRatingBar;
    private Button mSubmitButton;
    private TextView mVideoPointsTextView;
    private TextView mRemainingPointsTextView;

    /**
     * Empty until filled from the intent extras or the saved bundle; both coordinates are sent
     * with the video request.
     */
    private String mLatitude = "";
    private String mLongitude = "";

    /**
     * Volatile because the lookup thread started in getExtras writes it and the main thread reads
     * it in submitRating.
     */
    private volatile MapController.AddressDataModel addressDataModel;

    /**
     * Drives changeAudioOnOff, which sets the device media volume to maximum when true and to 0
     * when false.
     */
    private boolean isVolumeOn = true;
    private CountDownTimer mCountDownTimer;
    /**
     * Remaining milliseconds from the last timer tick. A value of 0 means no progress has been
     * recorded, and onResume then does not reload the video.
     */
    private long timeUntilFinish = 0;

    private Button btn_skip;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView; the framework rejects it once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_monetize_video);
        findViews();
        setUpListeners();
        // The rating panel stays hidden until playback completes for a user of type "4".
        showHideRating(false);
        // On recreation the saved video is restored but not loaded here; playback restarts from
        // onResume using timeUntilFinish. If no video was saved, for example because the first
        // request had not finished, the request is sent again.
        if (savedInstanceState != null) {
            mLatitude = savedInstanceState.getString(EXTRA_LATITUDE, "");
            mLongitude = savedInstanceState.getString(EXTRA_LONGITUDE, "");
            if (savedInstanceState.getParcelable(EXTRA_MONETIZE_VIDEO) != null) {
                mMonetizeVideo = savedInstanceState.getParcelable(EXTRA_MONETIZE_VIDEO);
                mCanUserGoBack = savedInstanceState.getBoolean(EXTRA_CAN_USER_GO_BACK, true);
                isVolumeOn = savedInstanceState.getBoolean(EXTRA_VOLUME_ON, true);
                timeUntilFinish = savedInstanceState.getLong(EXTRA_TIME_TILL_FINISH, 0);
            } else {
                getVideoUrl();
            }
        } else {
            getExtras();
            getVideoUrl();
        }
        // Pushes the restored or default volume setting to the device and the icon before playback
        // begins.
        changeAudioOnOff();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume only happens in landscape, matching the landscape-only pause in onPause.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mMonetizeVideoView != null) {
                if (timeUntilFinish != 0) {
                    changeAudioOnOff();
                    // With a 30000 ms video and 12000 ms left, lastPosition is 11000, so loadVideo
                    // seeks to 30000 - 11000 = 19000 and the timer runs for 11000. A stored value
                    // of exactly 1000 gives lastPosition 0, which takes the play-from-start
                    // branch.
                    loadVideo((int) (timeUntilFinish - 1000));
                    Log.e(TAG, " onResume : Resuming video . . . ");
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mMonetizeVideoView != null) {
                // Cancels the timer so timeUntilFinish keeps the value from its last tick, which
                // onResume then uses as the resume point.
                if (mMonetizeVideoView.isPlaying()) {
                    pauseTimer();
                    mMonetizeVideoView.pause();
                    Log.e(TAG, " onPause : Pausing video . . . ");
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the video, location, back-navigation flag, volume choice and remaining time so
        // onCreate can rebuild the same state.
        outState.putParcelable(EXTRA_MONETIZE_VIDEO, mMonetizeVideo);
        outState.putString(EXTRA_LATITUDE, mLatitude);
        outState.putString(EXTRA_LONGITUDE, mLongitude);
        outState.putBoolean(EXTRA_CAN_USER_GO_BACK, mCanUserGoBack);
        outState.putBoolean(EXTRA_VOLUME_ON, isVolumeOn);
        outState.putLong(EXTRA_TIME_TILL_FINISH, timeUntilFinish);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Exit paths set mCanUserGoBack to true before calling this, so this is the only place the
        // activity actually finishes.
        if (mCanUserGoBack) {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestComplete(APIF apif, Response response) {
        switch (apif) {
            case getMonetizingVideo:
                // When the body is null nothing happens and the screen stays open.
                ResponseBody responseBody = (ResponseBody) response.body();
                if (responseBody != null) {
                    try {
                        String json = responseBody.string();
                        Gson gson = new Gson();
                        GeneralResponse generalResponse = gson.fromJson(json, GeneralResponse.class);
                        // Status 1 with a video in the data starts playback; any other status, or
                        // a parse failure, shows the server error if present and closes the
                        // screen.
                        if (generalResponse.getStatus() == 1) {
                            if (generalResponse.getData() != null && generalResponse.getData().getMonetizeVideo() != null) {
                                mMonetizeVideo = generalResponse.getData().getMonetizeVideo();
                                String videoPoints = generalResponse.getData().getVideoPoints();
                                if (videoPoints != null) {
                                    mVideoPointsTextView.setText("Your earned points : " + videoPoints);
                                }
                                String totalRemainingPoints = generalResponse.getData().getMembershipAmount();
                                if (totalRemainingPoints != null) {
                                    try {
                                        // The server total already includes this video's points,
                                        // so they are subtracted to show the earlier balance, e.g.
                                        // total "120" minus video "20" shows 100.0.
                                        float userTotalPointsBeforeEarning = Float.parseFloat(totalRemainingPoints) - Float.parseFloat(videoPoints);
                                        // A difference of exactly 0 leaves the remaining-points
                                        // text unchanged.
                                        if (userTotalPointsBeforeEarning != 0) {
                                            mRemainingPointsTextView.setText("Your remaining points : " + userTotalPointsBeforeEarning);
                                        }
                                    } catch (NumberFormatException | NullPointerException e) {
                                        mRemainingPointsTextView.setText("Your remaining points : " + totalRemainingPoints);
                                    }
                                }
                                // A freshly fetched video always starts from the beginning.
                                loadVideo(0);
                            } else {
                                U.showTost(this, "Failed to load video, try again !");
                                mCanUserGoBack = true;
                                onBackPressed();
                            }
                        } else {
                            if (generalResponse.getMessage() != null && generalResponse.getMessage().getError() != null) {
                                U.showTost(this, generalResponse.getMessage().getError());
                            }
                            mCanUserGoBack = true;
                            onBackPressed();
                        }
                    } catch (IOException e) {
                        Log.e(TAG, " onRequestComplete : IOException ", e);
                        mCanUserGoBack = true;
                        onBackPressed();
                    } catch (JsonSyntaxException e) {
                        Log.e(TAG, " onRequestComplete : JsonSyntaxException ", e);
                        mCanUserGoBack = true;
                        onBackPressed();
                    }
                }
                break;
            case addMonetizingVideoRating:
                ResponseBody responseBody2 = (ResponseBody) response.body();
                if (responseBody2 != null) {
                    try {
                        String json = responseBody2.string();
                        Gson gson = new Gson();
                        GeneralResponse generalResponse = gson.fromJson(json, GeneralResponse.class);
                        // Either status shows the server's message if present and then closes the
                        // screen; only the toast text differs.
                        if (generalResponse.getStatus() == 1) {
                            if (generalResponse.getMessage() != null && generalResponse.getMessage().getSuccess() != null) {
                                U.showTost(this, generalResponse.getMessage().getSuccess());
                            }
                            mCanUserGoBack = true;
                            onBackPressed();
                        } else {
                            if (generalResponse.getMessage() != null && generalResponse.getMessage().getError() != null) {
                                U.showTost(this, generalResponse.getMessage().getError());
                            }
                            mCanUserGoBack = true;
                            onBackPressed();
                        }
                    } catch (IOException e) {
                        Log.e(TAG, " onRequestComplete : IOException ", e);
                        mCanUserGoBack = true;
                        onBackPressed();
                    } catch (JsonSyntaxException e) {
                        Log.e(TAG, " onRequestComplete : JsonSyntaxException ", e);
                        mCanUserGoBack = true;
                        onBackPressed();
                    }
                }
                break;
        }
    }

    @Override
    public void onCancelRequest(APIF apif) {
        // Cancelled and timed-out requests both close the screen after a toast.
        Log.e(TAG, " onCancelRequest : " + apif);
        U.showTost(this, "Failed to load");
        mCanUserGoBack = true;
        onBackPressed();
    }

    @Override
    public void onRequestTimeOut(APIF apif) {
        Log.e(TAG, " onRequestTimeOut : " + apif);
        U.showTost(this, "Connection timed out");
        mCanUserGoBack = true;
        onBackPressed();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_POWER:
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    private void findViews() {
        mVolumeImageView = findViewById(R.id.activity_monetize_imageView_volumeController);
        mMonetizeVideoView = findViewById(R.id.activity_monetize_videoView);
        mTimerTextView = findViewById(R.id.activity_monetize_textView_timer);
        mRatingVideoContainer = findViewById(R.id.activity_monetize_ratingContainer);
        mRatingBar = findViewById(R.id.activity_monetize_ratingBar);
        mSubmitButton = findViewById(R.id.activity_monetize_button_submit);
        mVideoPointsTextView = findViewById(R.id.activity_monetize_textView_videoPoints);
        mRemainingPointsTextView = findViewById(R.id.activity_monetize_textView_remainingPoints);

        btn_skip = findViewById(R.id.btn_skip);

        // Users of type "4" cannot skip and are the ones asked for a rating after the video; for
        // everyone else the skip button is shown.
        if (App.user != null && App.user.getUserType() != null && App.user.getUserType().equals("4")) {
            btn_skip.setVisibility(View.GONE);
        } else {
            btn_skip.setVisibility(View.VISIBLE);
        }
    }

    private void loadVideo(final int lastPosition) {
        mMonetizeVideoView.setVideoPath(mMonetizeVideo.getVideoPath());
        // Without a media controller the viewer gets no on-screen pause or seek controls.
        mMonetizeVideoView.setMediaController(null);
        mMonetizeVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                Log.e(TAG, " onPrepared : ");
                if (lastPosition != 0) {
                    // lastPosition is a remaining time, so the seek target is duration minus
                    // remaining, and the timer restarts from that same remaining value.
                    mMonetizeVideoView.seekTo(mediaPlayer.getDuration() - lastPosition);
                    mediaPlayer.start();
                    startTimer(lastPosition);
                } else {
                    mediaPlayer.start();
                    startTimer(mediaPlayer.getDuration());
                }
                // Back navigation is blocked only once the video has actually started.
                mCanUserGoBack = false;
            }
        });
        mMonetizeVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                Log.e(TAG, " onCompletion : ");
                mediaPlayer.stop();
                pauseTimer();

                // Type "4" users stay on the screen to rate. Everyone else gets the next ad date
                // stored and leaves right away.
                if (App.user != null && App.user.getUserType() != null && App.user.getUserType().equals("4")) {
                    mCanUserGoBack = false;
                    showHideRating(true);
                } else {
                    // postpone the next ad by 15 days and let the user leave

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    // Adding 15 to DAY_OF_MONTH rolls over month and year, e.g. the 20th of a
                    // 30-day month becomes the 5th of the next month.
                    calendar.add(Calendar.DAY_OF_MONTH, 15);
                    SharedPreferenceUtil.init(MonetizeVideoActivity.this);
                    SharedPreferenceUtil.putValue("next_ad_date", calendar.getTimeInMillis());
                    SharedPreferenceUtil.save();

                    mCanUserGoBack = true;
                    onBackPressed();
                }
            }
        });
        mMonetizeVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                Log.e(TAG, " onError : ");
                mediaPlayer.stop();
                pauseTimer();
                Toast.makeText(MonetizeVideoActivity.this, "Error during loading Ad", Toast.LENGTH_LONG).show();
                mCanUserGoBack = true;
                onBackPressed();
                return true;
            }
        });
    }

    private void setUpListeners() {
        mVolumeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isVolumeOn) {
                    mVolumeImageView.setImageResource(R.drawable.ic_volume_mute);
                    isVolumeOn = false;
                } else {
                    mVolumeImageView.setImageResource(R.drawable.ic_volume_unmute);
                    isVolumeOn = true;
                }
                // The icon is set again inside changeAudioOnOff, so the change here is repeated
                // there along with the device volume.
                changeAudioOnOff();
            }
        });

        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "5" is used only if the rating bar is missing; otherwise the rating is
                // truncated, so 3.5 stars is sent as "3".
                String rating = "5";
                if (mRatingBar != null) {
                    rating = String.valueOf((int) mRatingBar.getRating());
                }
                submitRating(rating);
            }
        });

        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // postpone the next ad by 15 days and let the user leave

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.add(Calendar.DAY_OF_MONTH, 15);
                SharedPreferenceUtil.init(MonetizeVideoActivity.this);
                SharedPreferenceUtil.putValue("next_ad_date", calendar.getTimeInMillis());
                SharedPreferenceUtil.save();

                mCanUserGoBack = true;
                onBackPressed();
            }
        });
    }

    private int millisToSecond(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms shows as 4 seconds.
        return (int) (millisUntilFinished / 1000);
    }

    private void startTimer(long video_duration) {
        // onTick receives the remaining milliseconds about once a second; saving it into
        // timeUntilFinish is what makes pause and resume possible.
        mCountDownTimer = new CountDownTimer(video_duration, 1000) {
            @Override
            public void onTick(long l) {
                timeUntilFinish = l;
                if (mTimerTextView != null) {
                    mTimerTextView.setText(getString(R.string.video_timer_count_down, millisToSecond(l)));
                }
            }

            @Override
            public void onFinish() {

            }
        };
        mCountDownTimer.start();
    }

    /**
     * Nulling the field makes a second call, such as from completion after a pause, do nothing.
     */
    private void pauseTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    private void changeAudioOnOff() {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioManager != null) {
            // This sets the device-wide media stream, not just this player, so the chosen volume
            // remains after the screen closes.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, isVolumeOn
                    ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                    : 0, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);

        }
        if (isVolumeOn) {
            mVolumeImageView.setImageResource(R.drawable.ic_volume_unmute);
        } else {
            mVolumeImageView.setImageResource(R.drawable.ic_volume_mute);
        }
    }

    private void showHideRating(boolean showRating) {
        if (mRatingVideoContainer != null) {
            mRatingVideoContainer.setVisibility(showRating ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Reads the coordinates and starts a reverse address lookup, whose result is used only when
     * the rating is submitted.
     */
    private void getExtras() {
        if (getIntent() != null) {
            if (getIntent().hasExtra(EXTRA_LATITUDE)) {
                mLatitude = getIntent().getStringExtra(EXTRA_LATITUDE);
            }
            if (getIntent().hasExtra(EXTRA_LONGITUDE)) {
                mLongitude = getIntent().getStringExtra(EXTRA_LONGITUDE);
            }

            // The address lookup result is awaited off the main thread. Any failure leaves
            // addressDataModel null, and the rating is then sent with an empty address.
            final MapController.getFullAddress lookup = new MapController.getFullAddress(new LatLng(Double.valueOf(mLatitude), Double.valueOf(mLongitude)));
            // lookup.get() waits for the result, so it runs on its own thread to keep the main
            // thread free.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        addressDataModel = lookup.get();
                    } catch (InterruptedException e) {
                        Log.e(TAG, " getExtras : InterruptedException ", e);
                        addressDataModel = null;
                    } catch (ExecutionException e) {
                        Log.e(TAG, " getExtras : ExecutionException ", e);
                        addressDataModel = null;
                    }
                }
            }).start();
        }
    }

    private void getVideoUrl() {
        API.callAPI(this, new API.GetMonetizingVideo(mLatitude, mLongitude), APIF.getMonetizingVideo, false);
    }

    public void submitRating(String rating) {
        // When no video was loaded the rating is sent with an empty id.
        String videoId = "";
        if (mMonetizeVideo != null) {
            videoId = mMonetizeVideo.getId();
        }
        API.callAPI(this, new API.AddMonetizingVideoRating(videoId, rating,
                addressDataModel != null ? addressDataModel.getAddress() : ""), APIF.addMonetizingVideoRating, false);
    }
}
