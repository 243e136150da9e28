package mx.com.fahorro2;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.JobIntentService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the device does around the app under Robolectric, which only records these requests: it
 * starts the launcher activity that the manifest names, starts each activity the app asks for,
 * runs the jobs the app hands to the JobScheduler (a JobIntentService's work, on a thread of its
 * own), and lets the main thread work through the answers that come back from the network.
 */
public final class Device {

    private final Application app;
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();

    /** Permissions the framework marks "normal": the system grants them when the app is installed. */
    private static final Set<String> INSTALL_TIME = new HashSet<>(Arrays.asList(
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.VIBRATE,
            Manifest.permission.RECEIVE_BOOT_COMPLETED, Manifest.permission.WAKE_LOCK));

    /**
     * The app as installed and started in a new process: the normal permissions that its manifest
     * asks for are granted, and no JobIntentService holds on to the JobScheduler of an earlier
     * test's process (Robolectric keeps static fields from one test to the next).
     */
    public Device(Application app) {
        this.app = app;
        try {
            Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
            enqueuers.setAccessible(true);
            ((Map<?, ?>) enqueuers.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        try {
            String[] requested = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            for (String permission : requested == null ? new String[0] : requested) {
                if (INSTALL_TIME.contains(permission)) {
                    shadowOf(app).grantPermissions(permission);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity with MAIN/LAUNCHER, as tapping the app's icon does. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new AssertionError("the manifest names no MAIN/LAUNCHER activity");
        }
        return start(intent);
    }

    /**
     * Lets the app run until it rests (no activity started, no job run, for quietMs of its clock)
     * or maxMs have passed, and returns the activity on top.
     */
    public Activity settle(long quietMs, long maxMs) {
        long waited = 0;
        long quiet = 0;
        while (waited < maxMs && quiet < quietMs) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = runPendingJobs() | followStartedActivities();
            quiet = busy ? 0 : quiet + 20;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            waited += 20;
        }
        return top();
    }

    public Activity top() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
    }

    /** The texts on screen, top to bottom: the activity's, then a dialog's over it. */
    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        if (top() != null) {
            collectTexts(top().getWindow().getDecorView(), texts);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collectTexts(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private Activity start(Intent intent) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
            return null;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> controller : activities) {
                controller.get().finish();
            }
        }
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        for (int i = activities.size() - 1; i >= 0 && (intent.getFlags() & flags) == flags; i--) {
            // An activity of this class in the stack: those above it close, and it gets the intent.
            ActivityController<? extends Activity> found = activities.get(i);
            if (!found.get().getClass().getName().equals(info.activityInfo.name) || found.get().isFinishing()) {
                continue;
            }
            boolean onTop = i == activities.size() - 1;
            boolean resumed = true;
            while (activities.size() > i + 1) {
                ActivityController<? extends Activity> above = activities.remove(activities.size() - 1);
                (resumed ? above.pause().stop() : above).destroy();
                resumed = false;
            }
            (onTop ? found.pause() : found).newIntent(intent);
            if (!found.get().isFinishing()) {
                (onTop ? found : found.restart()).resume();
            }
            return found.get();
        }
        Activity below = top();
        if (below != null && !below.isFinishing()) {
            activities.get(activities.size() - 1).pause().stop();
        }
        try {
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            activities.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts what the app asked for, and closes the activities that finished. */
    private boolean followStartedActivities() {
        boolean busy = false;
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            start(next);
            busy = true;
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = activities.get(i);
            if (controller.get().isFinishing()) {
                boolean wasTop = i == activities.size() - 1;
                controller.pause().stop().destroy();
                activities.remove(i);
                if (wasTop && !activities.isEmpty()) {
                    activities.get(activities.size() - 1).restart().resume();
                }
                busy = true;
            }
        }
        return busy;
    }

    /** Runs each JobIntentService job waiting in the JobScheduler, as the system does. */
    private boolean runPendingJobs() {
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        boolean ran = false;
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            Class<?> type;
            try {
                type = Class.forName(job.getService().getClassName());
            } catch (ClassNotFoundException e) {
                continue;
            }
            if (!JobIntentService.class.isAssignableFrom(type)) {
                continue;
            }
            scheduler.cancel(job.getId());
            JobIntentService service = (JobIntentService) Robolectric.buildService(type.asSubclass(JobIntentService.class))
                    .create().get();
            Thread worker = new Thread(() -> {
                try {
                    Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
                    work.setAccessible(true);
                    work.invoke(service, new Intent().setComponent(job.getService()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
            worker.start();
            try {
                worker.join();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ran = true;
        }
        return ran;
    }
}
