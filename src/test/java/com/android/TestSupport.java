package com.android;

import android.os.AsyncTask;
import android.os.Looper;

import com.android.model.ChatTabel;
import com.android.model.DaoChatAccess;
import com.android.model.DatabaseClient;
import com.android.utils.PreferenceUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's singletons outlive a test in Robolectric's shared class loader: this rule lets each
 * test start without them, after the app's AsyncTasks of the test before have ended.
 */
public class TestSupport extends ExternalResource {

    @Override
    protected void before() throws Throwable {
        reset();
    }

    @Override
    protected void after() {
        try {
            finishAsyncTasks();
            reset();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static void reset() throws Exception {
        if (DatabaseClient.instance != null) {
            DatabaseClient.instance.getAppDatabase().close();
        }
        DatabaseClient.instance = null;
        Field field = PreferenceUtils.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Lets the AsyncTasks queued so far end, then runs what they posted to the main thread. */
    public static void finishAsyncTasks() throws Exception {
        FutureTask<Void> drained = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(drained);
        drained.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds, for the app's background work; fails after 10 s. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.call());
    }

    public static DaoChatAccess dao() {
        return DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase().daoChatAccess();
    }

    /** Room refuses queries on the main thread: runs the call on a worker thread and returns its result. */
    public static <T> T onWorker(Callable<T> callable) throws Exception {
        FutureTask<T> task = new FutureTask<>(callable);
        new Thread(task).start();
        return task.get(10, TimeUnit.SECONDS);
    }

    public static void insert(List<ChatTabel> rows) throws Exception {
        onWorker(() -> {
            dao().insertRecord(rows);
            return null;
        });
    }
}
