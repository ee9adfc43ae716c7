/*
 * Plays one audio file whose path comes in the launching intent, with a play/pause button, a seek
 * bar measured in milliseconds, and elapsed and total time labels. onCreate reads the path, sets
 * up ads, toolbar and listeners, then prepares the player. playSong starts or pauses playback and
 * starts a Handler loop that copies the playback position into the seek bar and the elapsed label.
 * onPause releases the player and stops that loop, and onResume rebuilds it at the seek bar's last
 * progress, so the bar's value is the state that survives a pause.
 */
package com.android.ui.activity;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.android.R;
import com.android.constant.BundleConstant;
import com.android.databinding.ActivityAudioPlayerBinding;
import com.android.ui.BaseAppCompatActivity;
import com.android.utils.DateTimeUtils;
import com.android.utils.IntentUtils;
import com.android.utils.PreferenceUtils;
import com.android.utils.Utility;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;

public class AudioPlayerActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private final String TAG = getClass().getSimpleName();
    private Activity mActivity = AudioPlayerActivity.this;
    private ActivityAudioPlayerBinding layoutBinding;
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private String filePath;
    private Handler seekHandler = new Handler();
    private Runnable runnable;
    /**
     * Set by dispatchKeyEvent so that the onUserInteraction call made for the same key event keeps
     * the soft keyboard open; touches leave it false, and the keyboard is hidden.
     */
    private boolean isKeyboardTouch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        layoutBinding = DataBindingUtil.setContentView(mActivity, R.layout.activity_audio_player);

        Bundle mBundle = this.getIntent().getExtras();
        if (mBundle != null) {
            // filePath stays null when the intent carries no extras, and playAudio at the end of
            // onCreate reads it as is.
            filePath = mBundle.getString(BundleConstant.EXTRA_FILE_PATH);
        }
        initAdd();
        initToolbar();
        initListener();
        playAudio();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        IntentUtils.getInstance().transitionPrevious(mActivity);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        if (isKeyboardTouch) {
            // The flag is consumed here, so only the interaction that belongs to the key event is
            // skipped; the next touch hides the keyboard again.
            isKeyboardTouch = false;
        } else {
            Utility.hideSoftKeyboard(mActivity, layoutBinding.getRoot());
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        isKeyboardTouch = true;
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The updater is removed together with the release, because each tick reads the player's
        // current position. onResume builds the player again.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            seekHandler.removeCallbacks(runnable);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After onPause the player is prepared again, paused at the seek bar's position.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            layoutBinding.ivPlay.setImageResource(R.drawable.ic_play);
            playAudio();
        }
    }
    @Override
    public void onClick(View view) {
        Utility.hideSoftKeyboard(mActivity);
        switch (view.getId()) {
            case R.id.home:
                onBackPressed();
                break;
            case R.id.iv_play:
                playSong();
                break;
        }
    }


    private void initAdd() {
        try {
            // Subscribers get no banner. Everyone else gets an initialized ads SDK and a loaded
            // banner request. Any exception is printed and ignored, so an ad failure does not stop
            // the player screen from opening.
            if (PreferenceUtils.getInstance().isSubscribed()) {
                layoutBinding.adView.setVisibility(View.GONE);
            } else {
                layoutBinding.adView.setVisibility(View.VISIBLE);
                MobileAds.initialize(mActivity, getResources().getString(R.string.ad_appid));
                AdRequest request = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
                layoutBinding.adView.loadAd(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initToolbar() {
        layoutBinding.layoutToolbar.tvTitle.setText(getResources().getString(R.string.audio_player));
        layoutBinding.layoutToolbar.home.setOnClickListener(this);
    }

    private void initListener() {
        layoutBinding.ivPlay.setOnClickListener(this);
        layoutBinding.sbAudio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags (fromUser true) seek the player. The updater's own setProgress
                // calls arrive with fromUser false, so they never seek back into the stream.
                if (mediaPlayer != null && fromUser) {
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * The player is prepared synchronously so the duration is known before the seek bar is sized.
     * A file that can't be read finishes the screen.
     */
    private void playAudio() {

        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(mActivity, Uri.parse(filePath));
            mediaPlayer.prepare();
            // On the first preparation the bar is still at 0, so playback starts at the beginning.
            // After a pause it resumes at the position the update loop last wrote into the bar.
            mediaPlayer.seekTo(layoutBinding.sbAudio.getProgress());
        } catch (IOException e) {
            e.printStackTrace();
            // A file that can't be read can't be played: the screen closes with a message.
            Toast.makeText(mActivity, R.string.msg_audio_not_playable, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The bar's maximum is the duration in milliseconds, so progress values and seekTo
        // positions share one unit; a 3-minute file gives a maximum of 180000.
        layoutBinding.sbAudio.setMax(mediaPlayer.getDuration());
        layoutBinding.tvDuration.setText(DateTimeUtils.getInstance().calculateDuration(mediaPlayer.getDuration()));

    }

    public void playSong() {
        // The toggle follows the player's own isPlaying state rather than a separate flag, and the
        // button icon is switched to match each branch.
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            layoutBinding.ivPlay.setImageResource(R.drawable.ic_pause);
            // Updates the seek bar and elapsed time, rescheduling itself every 100 ms
            runnable = new Runnable() {

                @Override
                public void run() {
                    layoutBinding.sbAudio.setProgress(mediaPlayer.getCurrentPosition());
                    seekHandler.postDelayed(runnable, 100);
                    layoutBinding.tvDurationRunning.setText(DateTimeUtils.getInstance().calculateDuration(mediaPlayer.getCurrentPosition()));
                }

            };
            runnable.run();

        } else {
            // Pausing leaves the update loop running, so it keeps writing the same position until
            // onPause removes it.
            mediaPlayer.pause();
            layoutBinding.ivPlay.setImageResource(R.drawable.ic_play);
        }
    }
}
