/*
 * Shows a swipeable tutorial, one page per entry of R.array.tutorial with a matching image from
 * list_image, and a Next button that steps forward and turns into Done on the last page. onCreate
 * reads whether it was opened from inside the app, builds the pager, and wires the page listener
 * and the button; onClick either advances or ends through finishTutorial. On the first-start path
 * it clears the first-time flag that validatePin checks, so the tutorial is not shown again.
 */
package com.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.R;
import com.android.constant.BundleConstant;
import com.android.databinding.ActivityTutorialBinding;
import com.android.databinding.GridTutorialBinding;
import com.android.ui.BaseAppCompatActivity;
import com.android.utils.IntentUtils;
import com.android.utils.PreferenceUtils;

public class TutorialActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private final String TAG = getClass().getSimpleName();

    private Activity mActivity = this;
    private ActivityTutorialBinding layoutBinding;
    private String[] list_tutorial;
    /**
     * Indexed by page position, so the tutorial string array must have at most three entries or
     * instantiateItem throws ArrayIndexOutOfBoundsException.
     */
    private int[] list_image = {
            R.drawable.ic_tutorial_export,
            R.drawable.ic_tutorial_share,
            R.drawable.ic_tutorial_read};
    // True when opened from the app (chats or settings): done goes back instead of to MainActivity.
    private boolean isGoBack = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_tutorial);

        if (getIntent().getExtras() != null) {
            isGoBack = getIntent().getExtras().getBoolean(BundleConstant.EXTRA_IS_GO_BACK, false);
        }
        list_tutorial = getResources().getStringArray(R.array.tutorial);

        layoutBinding.vpTutorial.setAdapter(new TutorialPagerAdapter());
        layoutBinding.vpTutorial.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages, position 2 is last (3 - 1) and shows Done; going back to 1
                // restores Next.
                layoutBinding.tvNext.setText(position == list_tutorial.length - 1 ? R.string.done : R.string.next);
            }
        });
        layoutBinding.tvNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int position = layoutBinding.vpTutorial.getCurrentItem();
        // Example with three pages: a click on page 1 moves to page 2, and a click on page 2
        // finishes.
        if (position < list_tutorial.length - 1) {
            layoutBinding.vpTutorial.setCurrentItem(position + 1);
        } else {
            finishTutorial();
        }
    }

    /**
     * From the app it just goes back; on first start it marks the tutorial seen and opens
     * MainActivity afresh, which then loads the ads.
     */
    private void finishTutorial() {
        if (isGoBack) {
            finish();
            IntentUtils.getInstance().transitionPrevious(mActivity);
        } else {
            // Cleared first so a later validatePin check no longer opens the tutorial.
            PreferenceUtils.getInstance().setFirstTime(false);
            Intent intent = new Intent(mActivity, MainActivity.class);
            // CLEAR_TOP removes activities above an existing MainActivity in the task before it is
            // shown.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /* ****************************************************************************
     * INNER CLASS
     * ***************************************************************************/
    private class TutorialPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return list_tutorial.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GridTutorialBinding pageBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.grid_tutorial, container, false);
            pageBinding.ivTutorial.setImageResource(list_image[position]);
            pageBinding.tvTutorial.setText(list_tutorial[position]);
            // The page is added by hand because it was inflated with attachToRoot false.
            container.addView(pageBinding.getRoot());
            return pageBinding.getRoot();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
