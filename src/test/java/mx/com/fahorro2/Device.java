package mx.com.fahorro2;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowService;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the device does around the app under Robolectric, which only records these requests: it
 * starts the launcher activity that the manifest names, starts each activity the app asks for
 * (failing, as a device throws, on one of the app's own that the manifest does not declare) and
 * hands the result of one started for a result back to the activity that asked, runs the services
 * the app starts and the jobs it hands to the JobScheduler (a JobIntentService's work, on a thread
 * of its own), and lets the main thread work through the answers that come back from the network.
 */
public final class Device {

    private final Application app;
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /** An activity started for a result: the activity that asked, and the intent it asked with. */
    private final Map<Activity, Object[]> askedFor = new IdentityHashMap<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int lastStartId;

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
            boolean busy = runPendingJobs() | runStartedServices() | followStartedActivities();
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

    /** The texts on screen, top to bottom: the activity's, then those of the dialogs over it. */
    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        if (top() != null) {
            collectTexts(top().getWindow().getDecorView(), texts);
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                collectTexts(dialog.getWindow().getDecorView(), texts);
            }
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
        if (info == null && intent.getComponent() != null
                && app.getPackageName().equals(intent.getComponent().getPackageName())) {
            throw new AssertionError("the manifest declares no " + intent.getComponent().getClassName()
                    + ": on a device this start throws ActivityNotFoundException");
        }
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
            Activity asker = top();
            ShadowActivity.IntentForResult asked = asker == null ? null : shadowOf(asker).getNextStartedActivityForResult();
            Activity started = start(next);
            if (started != null && asked != null && asked.requestCode >= 0 && asked.intent.filterEquals(next)) {
                askedFor.put(started, new Object[] {asker, next});
            }
            busy = true;
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = activities.get(i);
            if (controller.get().isFinishing()) {
                boolean wasTop = i == activities.size() - 1;
                controller.pause().stop().destroy();
                activities.remove(i);
                if (wasTop && !activities.isEmpty()) {
                    activities.get(activities.size() - 1).restart();
                    handBackResult(controller.get());
                    activities.get(activities.size() - 1).resume();
                } else {
                    handBackResult(controller.get());
                }
                busy = true;
            }
        }
        return busy;
    }

    /** Hands a finished activity's result to the activity that started it for one, if that one still runs. */
    private void handBackResult(Activity finished) {
        Object[] asked = askedFor.remove(finished);
        if (asked != null && !((Activity) asked[0]).isFinishing()) {
            ShadowActivity result = shadowOf(finished);
            shadowOf((Activity) asked[0]).receiveResult((Intent) asked[1], result.getResultCode(), result.getResultIntent());
        }
    }

    /**
     * Runs each service the app started with startService, as the system does: a declared service of
     * the app is created once and handed each start, and destroyed once it stopped itself after its
     * last start. Busy while one runs.
     */
    private boolean runStartedServices() {
        boolean busy = false;
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            busy = true;
            ResolveInfo info = app.getPackageManager().resolveService(next, 0);
            if (info == null || !app.getPackageName().equals(info.serviceInfo.packageName)) {
                continue;
            }
            ServiceController<? extends Service> service = services.get(info.serviceInfo.name);
            if (service == null) {
                try {
                    service = Robolectric.buildService(Class.forName(info.serviceInfo.name).asSubclass(Service.class), next).create();
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
                services.put(info.serviceInfo.name, service);
            }
            service.withIntent(next).startCommand(0, ++lastStartId);
        }
        for (String name : new ArrayList<>(services.keySet())) {
            ShadowService shadow = shadowOf(services.get(name).get());
            if (shadow.isStoppedBySelf() && (shadow.getStopSelfId() == 0 || shadow.getStopSelfId() == lastStartId)) {
                services.remove(name).destroy();
            } else {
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
                // The main thread goes on meanwhile, as on a device: a job that waits for its
                // network answers gets them there.
                while (worker.isAlive()) {
                    shadowOf(Looper.getMainLooper()).idle();
                    worker.join(20);
                }
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ran = true;
        }
        return ran;
    }
}
