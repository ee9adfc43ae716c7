/*
 * Checks the media pager's pages by file type. The intent carries the file list as JSON plus a
 * start position, and pages are told apart by whether their play mark is shown. A tap on a video
 * page opens the video player with the file's path, a tap on an image page starts nothing, and the
 * play mark on an audio page opens the audio player.
 */
package com.android.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.android.R;
import com.android.utils.Utility;
import com.android.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImagePagerActivityTest {
    @Rule
    public final TestSupport support = new TestSupport();

    @Test
    public void aVideoPageHasThePlayMarkAndOpensThePlayerWhileAnImagePageDoesNot() {
        // The list goes in as a pojoToJson string. Starting at position 1 makes the video page
        // current, and the image page is kept as its neighbour, so both are children of the pager.
        ArrayList<File> files = new ArrayList<>(Arrays.asList(new File("/sdcard/a.jpg"), new File("/sdcard/b.mp4")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class)
                .putExtra("extra_file", Utility.pojoToJson(files)).putExtra("extra_position", 1);
        ImagePagerActivity activity = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        ViewPager vpImage = activity.findViewById(R.id.vp_image);

        View imagePage = null;
        View videoPage = null;
        // Pages are sorted by the play mark's visibility rather than by child index, because
        // ViewPager's child order need not follow page positions.
        for (int i = 0; i < vpImage.getChildCount(); i++) {
            View page = vpImage.getChildAt(i);
            if (page.findViewById(R.id.iv_play).getVisibility() == View.VISIBLE) {
                videoPage = page;
            } else {
                imagePage = page;
            }
        }

        imagePage.findViewById(R.id.iv_media).performClick();
        // A tap on an image page must start no activity, so the next started activity is null.
        assertNull(shadowOf(activity).getNextStartedActivity());

        videoPage.findViewById(R.id.iv_media).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        // The player receives the tapped file's path in the extra_filePath string.
        assertEquals("/sdcard/b.mp4", next.getStringExtra("extra_filePath"));
    }

    @Test
    public void anAudioPageOpensTheAudioPlayer() {
        ArrayList<File> files = new ArrayList<>(Arrays.asList(new File("/sdcard/PTT-1.opus")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class)
                .putExtra("extra_file", Utility.pojoToJson(files)).putExtra("extra_position", 0);
        ImagePagerActivity activity = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        ViewPager vpImage = activity.findViewById(R.id.vp_image);

        // With a single file, child 0 is the audio page; here the play mark itself is clicked
        // rather than the media view.
        vpImage.getChildAt(0).findViewById(R.id.iv_play).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/sdcard/PTT-1.opus", next.getStringExtra("extra_filePath"));
    }
}
