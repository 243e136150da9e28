package mx.com.fahorro2;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Priority;

import net.sqlcipher.database.SQLiteDatabase;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

/**
 * Ends every Robolectric test with none of the app's work left on other threads, so that nothing of
 * one test runs in the next. Robolectric resets each ShadowProvider (registered in META-INF/services)
 * when a test ends; this one goes first and waits until no thread runs an OkHttp call or code of the
 * app or of its stand-in SDKs (network answers, the app's executors and threads, jobs). What those
 * threads posted to the main looper is then dropped with the test's looper, instead of reaching the
 * main looper while Robolectric sets up the next test. Then the app's database closes, as its
 * process ends. It provides no shadows.
 */
@Priority(Integer.MAX_VALUE)
public class AppWorkAtTestEnd implements ShadowProvider {

    private static final long LIMIT_MS = 60_000;
    private static final Map<String, Boolean> OWN = new ConcurrentHashMap<>();
    /** Threads that outlasted a test: reported once, not waited for again. */
    private static final Set<Thread> STUCK = Collections.newSetFromMap(new ConcurrentHashMap<>());

    @Override
    public void reset(ClassTracker classTracker) {
        long end = System.currentTimeMillis() + LIMIT_MS;
        Set<Thread> busy;
        while (!(busy = busyThreads()).isEmpty()) {
            if (System.currentTimeMillis() > end) {
                STUCK.addAll(busy);
                AssertionError error = new AssertionError("the app's work still runs at the end of the test: " + busy);
                for (Thread thread : busy) {
                    Throwable where = new Throwable(thread.getName());
                    where.setStackTrace(thread.getStackTrace());
                    error.addSuppressed(where);
                }
                throw error;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        closeDatabase();
        endProcessState();
    }

    /**
     * What else of the app's process lives on in the sandbox, and reached later tests from this one:
     * the broadcast manager's receivers (a screen of this test left open answered a later test's
     * push with this test's context, got refused by the server and logged out on a database that no
     * longer opens), the periodic sync's timer (it synced with this test's context during later tests),
     * the account screen that the profile screens update (a later test's profile edit updated this
     * test's screen), and the Facebook SDK's application (screens reading it got this test's database).
     * Each starts anew with the next test's application, as in a new process.
     */
    private static void endProcessState() {
        try {
            Class.forName("com.app.farmaciasdelahorro.service.SyncScheduler").getMethod("stopPeriodicSync").invoke(null);
            forget("androidx.localbroadcastmanager.content.LocalBroadcastManager", "mInstance");
            forget("com.app.farmaciasdelahorro.ui.fragment.AccountFragment", "instance");
            forget("com.facebook.FacebookSdk", "applicationContext");
            Field initialized = Class.forName("com.facebook.FacebookSdk").getDeclaredField("sdkInitialized");
            initialized.setAccessible(true);
            ((AtomicBoolean) initialized.get(null)).set(false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void forget(String className, String fieldName) throws ReflectiveOperationException {
        Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * The app keeps its database open for the life of its process, in DatabaseOpener and in the DAOs
     * it hands out once (getInstance). Each test is a process of its own: the database closes with it
     * (else the collector reports it unclosed during a later test) and the DAOs are forgotten (else a
     * later test reads and writes this test's database).
     */
    private static void closeDatabase() {
        try {
            Field database = Class.forName("app.storage.DatabaseOpener").getDeclaredField("database");
            database.setAccessible(true);
            SQLiteDatabase open = (SQLiteDatabase) database.get(null);
            if (open != null) open.close();
            String[] daos = new File("src/main/java/com/app/farmaciasdelahorro/dao").list();
            for (String dao : daos == null ? new String[0] : daos) {
                Class<?> type = Class.forName("com.app.farmaciasdelahorro.dao." + dao.replace(".java", ""));
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Set<Thread> busyThreads() {
        Set<Thread> busy = new HashSet<>();
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            if (entry.getKey() == Thread.currentThread() || STUCK.contains(entry.getKey())) continue;
            for (StackTraceElement frame : entry.getValue()) {
                if (frame.getClassName().equals("okhttp3.RealCall$AsyncCall") || own(frame.getClassName())) {
                    busy.add(entry.getKey());
                    break;
                }
            }
        }
        return busy;
    }

    /** Whether the class is the app's or a stand-in SDK's (src/main/java, stubs/java), not the stand-in server's. */
    private static boolean own(String className) {
        return OWN.computeIfAbsent(className, name -> {
            String source = name.replaceAll("\\$.*", "").replace('.', '/') + ".java";
            return !name.startsWith("stubs.backend.")
                    && (new File("src/main/java", source).isFile() || new File("stubs/java", source).isFile());
        });
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
