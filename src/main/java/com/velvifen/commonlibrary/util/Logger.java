/*
 * A single process-wide Logger, reached through getLogger, forwards messages to android.util.Log
 * and prefixes each with the caller's thread, file and line, found by walking the current stack.
 * Each level method writes only while logFlag is set and logLevel is at or below that level's
 * Android priority. With logLevel 3, verbose calls are dropped and debug through error are
 * written. printJson pretty-prints a JSON object or array string and writes it line by line inside
 * a box through the debug path.
 */
package com.velvifen.commonlibrary.util;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Logger {
    private static final int JSON_INDENT = 4;
    private static final String tag = "love_club";
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    /**
     * Compared against the android.util.Log priorities VERBOSE 2, DEBUG 3, INFO 4, WARN 5 and
     * ERROR 6. Raising it to 5, for example, keeps only w and e output.
     */
    private static int logLevel = 3;
    private static boolean logFlag = true;
    /**
     * A separate switch for printJson. Its output still goes through d, so logFlag and logLevel
     * must also let debug through.
     */
    private static boolean jsonLogFlag = true;
    private static Logger logger = new Logger();

    private Logger() {
    }

    /**
     * Scans the stack from the top and returns the first frame that is not native and not in
     * Thread or Logger. This skips Thread.getStackTrace and this class's own frames, leaving the
     * code that called the logger. The result looks like "[ main: MainActivity.java:42 ]". It is
     * null if every frame is filtered out.
     */
    private String getFunctionName() {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        if (stackTraceElements != null) {
            StackTraceElement[] elements = stackTraceElements;
            int length = stackTraceElements.length;

            for(int index = 0; index < length; ++index) {
                StackTraceElement stackTraceElement = elements[index];
                if (!stackTraceElement.isNativeMethod() && !stackTraceElement.getClassName().equals(Thread.class.getName()) && !stackTraceElement.getClassName().equals(Logger.class.getName())) {
                    return "[ " + Thread.currentThread().getName() + ": " + stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber() + " ]";
                }
            }

            return null;
        } else {
            return null;
        }
    }

    public static Logger getLogger() {
        return logger;
    }

    /**
     * Writes only when logLevel is 2 or lower, so under the default of 3 it writes nothing.
     */
    public void v(Object msg) {
        if (logFlag) {
            if (logLevel <= 2) {
                String name = this.getFunctionName();
                if (name != null) {
                    Log.v("love_club", name + " - " + msg);
                } else {
                    // With no caller prefix, the message's own toString is logged bare.
                    Log.v("love_club", msg.toString());
                }
            }

        }
    }

    public void d(Object msg) {
        if (logFlag) {
            if (logLevel <= 3) {
                String name = this.getFunctionName();
                if (name != null) {
                    Log.d("love_club", name + " - " + msg);
                } else {
                    Log.d("love_club", msg.toString());
                }
            }

        }
    }

    public void i(Object msg) {
        if (logFlag) {
            if (logLevel <= 4) {
                String name = this.getFunctionName();
                if (name != null) {
                    Log.i("love_club", name + " - " + msg);
                } else {
                    Log.i("love_club", msg.toString());
                }
            }

        }
    }

    public void w(Object msg) {
        if (logFlag) {
            if (logLevel <= 5) {
                String name = this.getFunctionName();
                if (name != null) {
                    Log.w("love_club", name + " - " + msg);
                } else {
                    Log.w("love_club", msg.toString());
                }
            }

        }
    }

    public void e(Object msg) {
        if (logFlag) {
            if (logLevel <= 6) {
                String name = this.getFunctionName();
                if (name != null) {
                    Log.e("love_club", name + " - " + msg);
                } else {
                    Log.e("love_club", msg.toString());
                }
            }

        }
    }

    /**
     * Same level checks as the one-argument forms, but with a caller-chosen tag instead of
     * love_club.
     */
    public void v(String tagName, Object msg) {
        if (logFlag) {
            if (logLevel <= 2) {
                String name = this.getFunctionName();
                if (name != null) {
                    Log.v(tagName, name + " - " + msg);
                } else {
                    Log.v(tagName, msg.toString());
                }
            }

        }
    }

    public void d(String tagName, Object msg) {
        if (logFlag) {
            if (logLevel <= 3) {
                String name = this.getFunctionName();
                if (name != null) {
                    Log.d(tagName, name + " - " + msg);
                } else {
                    Log.d(tagName, msg.toString());
                }
            }

        }
    }

    public void i(String tagName, Object msg) {
        if (logFlag) {
            if (logLevel <= 4) {
                String name = this.getFunctionName();
                if (name != null) {
                    Log.i(tagName, name + " - " + msg);
                } else {
                    Log.i(tagName, msg.toString());
                }
            }

        }
    }

    public void w(String tagName, Object msg) {
        if (logFlag) {
            if (logLevel <= 5) {
                String name = this.getFunctionName();
                if (name != null) {
                    Log.w(tagName, name + " - " + msg);
                } else {
                    Log.w(tagName, msg.toString());
                }
            }

        }
    }

    public void e(String tagName, Object msg) {
        if (logFlag) {
            if (logLevel <= 6) {
                String name = this.getFunctionName();
                if (name != null) {
                    Log.e(tagName, name + " - " + msg);
                } else {
                    Log.e(tagName, msg.toString());
                }
            }

        }
    }

    /**
     * The Throwable overloads skip the caller prefix and pass the throwable to Log.e, which
     * appends its stack trace to the fixed message "error".
     */
    public void e(Throwable e) {
        if (logFlag) {
            if (logLevel <= 6) {
                Log.e("love_club", "error", e);
            }

        }
    }

    public void e(String tag_s, Throwable tr) {
        if (logFlag) {
            if (logLevel <= 6) {
                Log.e(tag_s, "error", tr);
            }

        }
    }

    /**
     * Behaves like the Throwable overload. Java picks it for Exception arguments as the more
     * specific match.
     */
    public void e(Exception tr) {
        if (logFlag) {
            if (logLevel <= 6) {
                Log.e("love_club", "error", tr);
            }

        }
    }

    public void e(String tagInfo, Exception tr) {
        if (logFlag) {
            if (logLevel <= 6) {
                Log.e(tagInfo, "error", tr);
            }

        }
    }

    /**
     * Uses love_club as the tag.
     */
    public void printJson(String header, String msg) {
        this.printJson("love_club", header, msg);
    }

    public void printJson(String tag, String header, String msg) {
        if (jsonLogFlag) {
            try {
                // Only text starting with { or [ is re-indented with 4 spaces. Other text, or JSON
                // that fails to parse, is printed as given because the JSONException is swallowed.
                // A leading space also stops the text being recognised as JSON.
                if (msg.startsWith("{")) {
                    JSONObject jsonObject = new JSONObject(msg);
                    String message = jsonObject.toString(4);
                    msg = message;
                } else if (msg.startsWith("[")) {
                    JSONArray jsonArray = new JSONArray(msg);
                    String message = jsonArray.toString(4);
                    msg = message;
                }
            } catch (JSONException e) {
            }

            this.d(tag, "╔═══════════════════════════════════════════════════════════════════════════════════════");
            // The header becomes the first line, then everything is split on the line separator so
            // each line gets its own ║ prefix. Example: header "resp" and msg {"a":1} give the
            // lines resp, {, an indented "a": 1, and }.
            String[] lines = (header + LINE_SEPARATOR + msg).split(LINE_SEPARATOR);
            String[] lineArray = lines;
            int lineCount = lines.length;

            for(int index = 0; index < lineCount; ++index) {
                String line = lineArray[index];
                this.d(tag, "║ " + line);
            }

            this.d(tag, "╚═══════════════════════════════════════════════════════════════════════════════════════");
        }
    }
}
