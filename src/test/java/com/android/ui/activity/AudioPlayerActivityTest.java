/*
 * Checks the audio player screen under Robolectric. setUp registers a 180000 ms track for a path
 * and opens AudioPlayerActivity on it. The tests press the play icon and call the seek bar
 * listener, then advance the main looper's clock with idle so the activity's posted progress
 * updates run. Assertions read the icon's drawable id, the bar's progress and the mm:ss texts.
 */
package com.android.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.R;
import com.android.TestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerActivityTest {
    @Rule
    public final TestSupport support = new TestSupport();

    /**
     * Kept so that a test can drive the lifecycle itself.
     */
    private ActivityController<AudioPlayerActivity> controller;
    private AudioPlayerActivity activity;
    private ImageView ivPlay;
    private SeekBar sbAudio;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // No file is written at this path. ShadowMediaPlayer answers for it from the media info
        // registered next.
        String path = app.getExternalFilesDir(null) + "/storedFiles/1/PTT-1.opus";
        // A three-minute file for the player stand-in
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(path)), new ShadowMediaPlayer.MediaInfo(180000, 0));
        // The activity reads the path from the extra_filePath extra.
        controller = Robolectric.buildActivity(AudioPlayerActivity.class,
                new Intent(app, AudioPlayerActivity.class).putExtra("extra_filePath", path)).setup();
        activity = controller.get();
        ivPlay = activity.findViewById(R.id.iv_play);
        sbAudio = activity.findViewById(R.id.sb_audio);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * idleFor moves the looper clock forward by ms, running every task posted for that span.
     */
    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void playRunsTheBarAndTimeAndPauseStopsThem() {
        // The bar's max is the duration in ms, and 180000 ms is shown as 03:00.
        assertEquals(180000, sbAudio.getMax());
        assertEquals("03:00", text(R.id.tv_duration));

        ivPlay.performClick();
        assertEquals(R.drawable.ic_pause, shadowOf(ivPlay.getDrawable()).getCreatedFromResId());
        idle(2000);
        // Two seconds of play move the bar to at least 2000 and the running time to 00:02.
        assertTrue(sbAudio.getProgress() >= 2000);
        assertEquals("00:02", text(R.id.tv_duration_running));

        ivPlay.performClick();
        assertEquals(R.drawable.ic_play, shadowOf(ivPlay.getDrawable()).getCreatedFromResId());
        // Once paused, the progress stays the same across another two seconds.
        int progress = sbAudio.getProgress();
        idle(2000);
        assertEquals(progress, sbAudio.getProgress());
    }

    @Test
    public void onlyTheUsersDragSeeksThePlayer() {
        ivPlay.performClick();
        // A change with fromUser true at 60000 seeks the player to one minute, shown as 01:00 once
        // the updater has run.
        shadowOf(sbAudio).getOnSeekBarChangeListener().onProgressChanged(sbAudio, 60000, true);
        idle(200);
        assertEquals("01:00", text(R.id.tv_duration_running));

        // The updater's own setProgress (not from the user) leaves the player where it is.
        sbAudio.setProgress(5000);
        // Progress is back at 60000 or more, so the setProgress(5000) call above did not move the
        // player.
        idle(200);
        assertTrue(sbAudio.getProgress() >= 60000);
    }

    @Test
    public void leavingAndComingBackPlaysOnFromWhereItWas() {
        ivPlay.performClick();
        idle(2000);
        // A full leave-and-return cycle. Play shows afterwards, so playback is paused and not
        // restarted: 2 s before leaving plus 1 s after gives 00:03.
        controller.pause().stop().restart().start().resume();
        assertEquals(R.drawable.ic_play, shadowOf(ivPlay.getDrawable()).getCreatedFromResId());

        ivPlay.performClick();
        idle(1000);
        assertEquals("00:03", text(R.id.tv_duration_running));
    }

    @Test
    public void aFileThatCanNotBeReadClosesTheScreenWithAMessage() {
        Application app = RuntimeEnvironment.getApplication();
        String path = app.getExternalFilesDir(null) + "/storedFiles/1/PTT-2.opus";
        // setDataSource throws this IOException for the second path.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, Uri.parse(path)), new IOException("unreadable"));
        AudioPlayerActivity broken = Robolectric.buildActivity(AudioPlayerActivity.class,
                new Intent(app, AudioPlayerActivity.class).putExtra("extra_filePath", path)).setup().get();

        // The activity is already finishing when setup returns, and a toast names the problem.
        assertTrue(broken.isFinishing());
        assertEquals(app.getString(R.string.msg_audio_not_playable), ShadowToast.getTextOfLatestToast());
    }
}
