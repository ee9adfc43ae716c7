/*
 * Shows one image, loaded with Glide from a file path passed in the launching intent's extras. A
 * toolbar home button goes back with the app's previous-screen transition. If the extras are
 * missing, the path stays null and is still handed to Glide.
 */
package com.android.ui.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.android.R;
import com.android.constant.BundleConstant;
import com.android.databinding.ActivityImageBinding;
import com.android.ui.BaseAppCompatActivity;
import com.android.utils.GlideApp;
import com.android.utils.IntentUtils;
import com.android.utils.Utility;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private String filePath;
    /**
     * Log tag taken from the runtime class name.
     */
    private final String TAG = getClass().getSimpleName();
    private Activity mActivity;
    private ActivityImageBinding layoutBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        super.onCreate(savedInstanceState);
        layoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_image);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            filePath = bundle.getString(BundleConstant.EXTRA_FILE_PATH);
        }
        initToolbar();
        initListener();
        loadImage();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the previous-screen transition after the default back handling starts finishing
        // the activity.
        IntentUtils.getInstance().transitionPrevious(mActivity);
    }

    @Override
    public void onClick(View view) {
        Utility.hideSoftKeyboard(mActivity);
        // Only the toolbar home id is handled. Any other view using this listener only hides the
        // keyboard.
        switch (view.getId()) {
            case R.id.home:
                onBackPressed();
                break;
        }
    }

    private void initToolbar() {
        layoutBinding.layoutToolbar.home.setOnClickListener(this);
    }


    private void initListener() {
    }

    private void loadImage() {

        // Both listener callbacks return false, so Glide still handles failure and success itself,
        // including setting the loaded drawable on the image view.
        GlideApp.with(mActivity).load(filePath)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }

                }).into(layoutBinding.image);
    }

}
