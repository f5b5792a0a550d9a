/*
 * Wraps android.util.Log and forwards calls only while the static DEBUG_MODE flag is true. The
 * overloads differ in where the tag comes from: the origin object's runtime class, the calling
 * frame on the stack, or an explicit string.
 */
package com.daltetra.mcmsdk.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Custom log class wrapping android.util.Log
 */
public final class Log {
    /**
     * Switchable flag to debug builds.
     */
    public static boolean DEBUG_MODE;

    /**
     * Debug log tagged with the origin's class name.
     */
    public static final void d(Object origin, String msg) {
        // DEBUG_MODE starts false, so nothing is logged until some code sets it.
        if (DEBUG_MODE) {
            // The tag is the simple name of the origin's runtime class, so a subclass instance
            // logs under the subclass name.
            String tag = origin.getClass().getSimpleName();
            // Concatenating with "" turns a null msg into the text "null"; the i, w and wtf
            // variants pass msg unchanged.
            android.util.Log.d(tag, "" + msg);
        }
    }

    /**
     * Error log tagged with the origin's class name.
     */
    public static final void e(Object origin, String msg) {
        if (DEBUG_MODE) {
            String tag = origin.getClass().getSimpleName();
            android.util.Log.e(tag, "" + msg);
        }
    }

    /**
     * Info log tagged with the origin's class name.
     */
    public static final void i(Object origin, String msg) {
        if (DEBUG_MODE) {
            String tag = origin.getClass().getSimpleName();
            android.util.Log.i(tag, msg);
        }
    }

    /**
     * Warning log tagged with the origin's class name.
     */
    public static final void w(Object origin, String msg) {
        if (DEBUG_MODE) {
            String tag = origin.getClass().getSimpleName();
            android.util.Log.w(tag, msg);
        }
    }

    /**
     * WTF log tagged with the origin's class name.
     */
    public static final void wtf(Object origin, String msg) {
        if (DEBUG_MODE) {
            String tag = origin.getClass().getSimpleName();
            android.util.Log.wtf(tag, msg);
        }
    }

    /**
     * Debug log tagged with the caller's class and method.
     */
    public static final void d(String msg) {
        if (DEBUG_MODE) {
            // The tag is computed only inside the guard, so the stack walk costs nothing when
            // debugging is off.
            android.util.Log.d(getTag(), "" + msg);
        }
    }

    /**
     * Error log tagged with the caller's class and method.
     */
    public static final void e(String msg) {
        if (DEBUG_MODE) {
            android.util.Log.e(getTag(), "" + msg);
        }
    }

    /**
     * Info log tagged with the caller's class and method.
     */
    public static final void i(String msg) {
        if (DEBUG_MODE) {
            android.util.Log.i(getTag(), msg);
        }
    }

    /**
     * Warning log tagged with the caller's class and method.
     */
    public static final void w(String msg) {
        if (DEBUG_MODE) {
            android.util.Log.w(getTag(), msg);
        }
    }

    /**
     * WTF log tagged with the caller's class and method.
     */
    public static final void wtf(String msg) {
        if (DEBUG_MODE) {
            android.util.Log.wtf(getTag(), msg);
        }
    }

    /**
     * Debug log with the given tag.
     */
    public static final void d(String tag, String msg) {
        // A call whose first argument is a String resolves to this overload rather than d(Object,
        // String), so a string is used as the tag itself and not as an origin.
        if (DEBUG_MODE) {
            android.util.Log.d(tag, "" + msg);
        }
    }

    /**
     * Error log with the given tag.
     */
    public static final void e(String tag, String msg) {
        if (DEBUG_MODE) {
            android.util.Log.e(tag, "" + msg);
        }
    }

    /**
     * Info log with the given tag.
     */
    public static final void i(String tag, String msg) {
        if (DEBUG_MODE) {
            android.util.Log.i(tag, msg);
        }
    }

    /**
     * Warning log with the given tag.
     */
    public static final void w(String tag, String msg) {
        if (DEBUG_MODE) {
            android.util.Log.w(tag, msg);
        }
    }

    /**
     * WTF log with the given tag.
     */
    public static final void wtf(String tag, String msg) {
        if (DEBUG_MODE) {
            android.util.Log.wtf(tag, msg);
        }
    }

    /**
     * The private constructor means Log is used only through its static methods.
     */
    private Log() {
    }

    /**
     * Returns tag containing className + methodName
     *
     * @return className + methodName
     */
    private static String getTag() {
        // Index 4 is taken to be the frame of the code that called a one-argument logger. Calling
        // these methods through another wrapper adds a frame and shifts which caller is named.
        String strTrace = Thread.currentThread().getStackTrace()[4].toString();
        String tag = "";

        // A stack element prints like "com.a.Foo.bar(Foo.java:10)". Group 1 captures "bar" and
        // group 2 "Foo", giving the tag "Foo.bar". If the text has no dot inside the parentheses,
        // there is no match and the tag stays empty.
        Pattern p = Pattern.compile(".*\\.(.*?)\\((.*?)\\..*");
        Matcher m = p.matcher(strTrace);
        if (m.find()) {
            tag = m.group(2) + "." + m.group(1);
        }
        return tag;
    }
}
