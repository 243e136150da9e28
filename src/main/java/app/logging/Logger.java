/*
 * Gates each message by a numeric level and writes it to logcat under one shared tag, optionally
 * appending it to a log.txt file in the app's external files directory. All state is static and
 * shared by every caller, so configure (or the setters) must run before logging: level starts at
 * 0, which suppresses every message because the lowest level constant is 1.
 */
package app.logging;

import android.text.TextUtils;
import android.util.Log;

import com.pelraro.application.ApplicationController;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Date;

/**
 * <b>Clase que facilita el manejo y visualización de registros.</b>
 **/
public class Logger {

    /**
     * Lower numbers are more severe; a message passes when its constant is at most the configured
     * level, so level 2 lets errors and debug messages through but drops verbose ones.
     */
    static final int LEVEL_ERROR = 1;
    static final int LEVEL_DEBUG = 2;
    static final int LEVEL_VERBOSE = 3;
    private static String directory;
    private static String tag;
    private static boolean fileEnabled;
    private static int level;

    protected Logger() {
    }

    public static void logVerbose(String message) {
        log(message, LEVEL_VERBOSE);
    }

    public static void setFileLogging(boolean enable) {
        fileEnabled = enable;
    }


    public static void logError(String message) {
        log(message, LEVEL_ERROR);
    }

    public static void logDebug(String message) {
        log(message, LEVEL_DEBUG);
    }

    public static void configure(String tag, String folder, int level, boolean enableFileLogging) {
        setTag(tag);
        setDirectory(folder);
        setLevel(level);
        setFileLogging(enableFileLogging);
    }

    private static void log(String message, int level) {
        // Empty or null messages are dropped even when the level would allow them.
        if (level <= Logger.level && !TextUtils.isEmpty(message)) {
            Log.v(tag, message);
            if (fileEnabled) {
                writeToFile(message);
            }
        }
    }

    public static void setTag(String tag) {
        Logger.tag = tag;
    }

    public static void setDirectory(String directory) {
        // The leading slash lets writeToFile append this directly to the external files path.
        Logger.directory = "/" + directory;
    }

    public static void setLevel(int level) {
        Logger.level = level;
    }

    private static void writeToFile(String message) {
        try {
            File directory = ApplicationController.getAppContext().getExternalFilesDir(null);
            File dir = new File(directory.getAbsolutePath() + Logger.directory);
            dir.mkdirs();
            File file = new File(dir, "/log.txt");
            // Append mode keeps earlier entries, and try-with-resources closes the file after
            // every message.
            try (PrintWriter printWriter = new PrintWriter(new BufferedWriter(new FileWriter(file, true), 8192))) {
                printWriter.println(Logger.tag + " " + new Date() + " : " + message);
                printWriter.flush();
            }
        } catch (Exception e) {
            // Write failures go to logcat instead of being thrown, so logging never interrupts the
            // caller.
            if (LEVEL_ERROR <= level && !TextUtils.isEmpty(e.getMessage())) {
                Log.v(tag, e.getMessage());
            }
        }
    }
}
