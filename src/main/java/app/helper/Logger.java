/*
 * Sends tagged messages to Android's Log and, while file output is on, appends each one as a
 * timestamped line to a per-day file under external storage. debug, error and info each pass a
 * level letter to logWithLevel, which picks the Log method from that letter and logLevel and then
 * calls writeLogFile. The settings are private static fields set only by their initializers.
 */
package app.helper;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger {

    private static char logLevel = 'v';
    private static Boolean enabled = true;
    /**
     * Copies enabled's value when the class loads, so file output starts on.
     */
    private static Boolean writeToFile = enabled;
    private static String logDir = Environment.getExternalStorageDirectory().getPath();
    private static String logSuffix = ".log";

    private static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Log levels: V < D < I < W < E;
     */
    public static void debug(String tag, String msg) {
        logWithLevel(tag, msg, 'd');
    }

    public static void error(String tag, String msg) {
        logWithLevel(tag, msg, 'e');
    }

    public static void info(String tag, String msg) {
        logWithLevel(tag, msg, 'i');
    }


    private static void logWithLevel(String tag, String msg, char level) {
        // With logLevel 'v', each of 'e', 'w', 'd' and 'i' reaches its own Log method; a level
        // that matches no branch is still printed, through Log.v.
        if (enabled) {
            //control logger based on log level
            if ('e' == level && ('e' == logLevel || 'v' == logLevel)) {
                Log.e(tag, msg);
            } else if ('w' == level && ('w' == logLevel || 'v' == logLevel)) {
                Log.w(tag, msg);
            } else if ('d' == level && ('d' == logLevel || 'v' == logLevel)) {
                Log.d(tag, msg);
            } else if ('i' == level && ('d' == logLevel || 'v' == logLevel)) {
                Log.i(tag, msg);
            } else {
                Log.v(tag, msg);
            }
            // The file write follows whichever console branch ran, so every call is saved while
            // both flags are true.
            if (writeToFile) {
                writeLogFile(String.valueOf(level), tag, msg);
            }
        }
    }

    /**
     * Write the log to a file in the log directory
     */
    private static void writeLogFile(String level, String tag, String msg) {
        File fileDir = new File(logDir);
        if (!fileDir.exists()) {
            // If the folder still can't be created, opening the FileWriter below fails and the
            // IOException is caught.
            fileDir.mkdirs();
        }
        Date nowTime = new Date();
        String date = dateFormat.format(nowTime);
        String time = timeFormat.format(nowTime);
        String logMsg = time + "    " + level + "    " + tag + "    " + msg;
        File file = new File(logDir, date + logSuffix);
        try {
            // true opens the file in append mode, so lines from the same day accumulate in one
            // file.
            FileWriter writer = new FileWriter(file, true);
            BufferedWriter bufWriter = new BufferedWriter(writer);
            bufWriter.write(logMsg);
            bufWriter.newLine();
            bufWriter.close();
            writer.close();
        } catch (IOException e) {
            // Write failures are only printed; the logging call still returns normally.
            e.printStackTrace();
        }
    }
}
