/*
 * Reads a file path from the launching intent's extras and plays it at once in the layout's
 * VideoView, with a MediaController attached for play, pause and seek. Back handling runs the
 * superclass first, then the IntentUtils transition.
 */
package com.android.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;

import androidx.databinding.DataBindingUtil;

import com.android.R;
import com.android.constant.BundleConstant;
import com.android.databinding.ActivityVideoPlayerBinding;
import com.android.ui.BaseAppCompatActivity;
import com.android.utils.IntentUtils;

/**
 * Plays the video passed as "extra_filePath" with the standard media controls.
 */
public class VideoPlayerActivity extends BaseAppCompatActivity {
    private final String TAG = getClass().getSimpleName();
    private Activity mActivity = VideoPlayerActivity.this;
    private ActivityVideoPlayerBinding layoutBinding;
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutBinding = DataBindingUtil.setContentView(mActivity, R.layout.activity_video_player);

        // With no extras, filePath stays null, and playVideo is still called with it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            filePath = bundle.getString(BundleConstant.EXTRA_FILE_PATH);
        }
        playVideo();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        IntentUtils.getInstance().transitionPrevious(mActivity);
    }

    private void playVideo() {
        MediaController mediaController = new MediaController(mActivity);
        // The anchor places the controller's bar against the video view.
        mediaController.setAnchorView(layoutBinding.videoView);
        layoutBinding.videoView.setMediaController(mediaController);
        // The path is set before start(), so playback begins on this file.
        layoutBinding.videoView.setVideoPath(filePath);
        layoutBinding.videoView.start();
    }
}
