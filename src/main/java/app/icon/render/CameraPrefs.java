/*
 * Reads and writes app settings through static methods that open the default SharedPreferences of
 * CRApplication.instance's application context on every call, so nothing is cached here and that
 * instance must be set before any call. Most getters return the stored value or a fixed default,
 * the auto-save and focus-increment getters turn stored text into integer codes, and a few getters
 * catch any exception and fall back to a default. Setters use apply(), which updates the in-memory
 * store at once and writes to disk in the background, so a getter called right after a setter
 * already sees the new value.
 */
package app.icon.render;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import androidx.preference.PreferenceManager;

import com.jalvebex.jalvebex2.CRApplication;
import com.jalvebex.jalvebex2.mini.R;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Collections;
import java.util.Hashtable;

/**
 * Static accessors over the preferences that PreferenceManager.getDefaultSharedPreferences
 * returns for the application context. Each key
 * name comes from a string resource, so changing a resource value changes which stored entry is
 * read or written.
 */
public class CameraPrefs {

    /**
     * The delay is stored as text and parsed here, so "1.5" gives 1.5f; a missing entry yields the
     * "0.0" default, and any exception, such as NumberFormatException for "abc" or a failure
     * reaching the application, makes it return 0.0f.
     */
    public static float getAdditionalDelayValue() {
        try {
            Context context = CRApplication.instance.getApplicationContext();
            return Float.parseFloat(PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.PREF_ADDITIONAL_DELAY_VALUE), "0.0"));
        } catch (Exception e) {
            return 0.0f;
        }
    }

    /**
     * Matches the stored text case-insensitively against fixed names and returns a code, so
     * "device" gives 2 and "DNP" gives 8. The codes are not consecutive (there is no 5, 6 or 7),
     * and any unrecognized text falls through to 1, the same code as "Off".
     */
    public static int getAutoSaveMode() {
        Context context = CRApplication.instance.getApplicationContext();
        String string = PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.PREF_AUTO_SAVE), "Off");
        if (string.equalsIgnoreCase("OFF")) {
            return 1;
        }
        if (string.equalsIgnoreCase("Device")) {
            return 2;
        }
        if (string.equalsIgnoreCase("FTP")) {
            return 3;
        }
        if (string.equalsIgnoreCase("Dropbox")) {
            return 4;
        }
        if (string.equalsIgnoreCase("DNP")) {
            return 8;
        }
        return 1;
    }

    /**
     * Returns the raw stored text with no mapping, defaulting to "Off" when nothing has been
     * saved; setAutoView writes the same entry.
     */
    public static String getAutoView() {
        Context context = CRApplication.instance.getApplicationContext();
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.PREF_AUTO_VIEW), "Off");
    }

    /**
     * Defaults to "All"; setCardContentsFilter writes the same entry.
     */
    public static String getCardContentsFilter() {
        Context context = CRApplication.instance.getApplicationContext();
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.PREF_CARD_CONTENTS_FILTER), "All");
    }

    /**
     * Reads the entry written by setClientMode and stays false until it has been set.
     */
    public static boolean isClientMode() {
        Context context = CRApplication.instance.getApplicationContext();
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(R.string.PREF_CLIENT_MODE), false);
    }

    /**
     * Case-insensitive mapping to 1, 2 or 3; both a missing entry (default "Medium") and
     * unrecognized text such as "tiny" return 2.
     */
    public static int getFocusChangeIncrement() {
        Context context = CRApplication.instance.getApplicationContext();
        String string = PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.PREF_FOCUS_CHANGE_INCREMENT), "Medium");
        if (string.equalsIgnoreCase("Small")) {
            return 1;
        }
        if (string.equalsIgnoreCase("Medium")) {
            return 2;
        }
        if (string.equalsIgnoreCase("Large")) {
            return 3;
        }
        return 2;
    }

    /**
     * Read with getFloat, so the entry must hold a float rather than text, unlike
     * getAdditionalDelayValue, which parses a string; 1.0f is returned when nothing is stored.
     */
    public static float getFocusStackAdjustment() {
        Context context = CRApplication.instance.getApplicationContext();
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat(context.getString(R.string.PREF_FOCUS_STACK_ADJUSTMENT), 1.0f);
    }

    /**
     * Each FTP getter returns an empty string when nothing has been stored, so "" is what callers
     * see for an unset server, user name, password or subdirectory.
     */
    public static String getFtpSubdirectory() {
        Context context = CRApplication.instance.getApplicationContext();
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.PREF_FTP_SUBDIRECTORY), "");
    }

    public static String getFtpPassword() {
        Context context = CRApplication.instance.getApplicationContext();
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.PREF_FTP_PASSWORD), "");
    }

    public static String getFtpServer() {
        Context context = CRApplication.instance.getApplicationContext();
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.PREF_FTP_SERVER), "");
    }

    public static String getFtpUsername() {
        Context context = CRApplication.instance.getApplicationContext();
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.PREF_FTP_USERNAME), "");
    }

    /**
     * Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a known color name in any case, so
     * "#FF0000" gives 0xFFFF0000 and the default "WHITE" gives 0xFFFFFFFF; unparseable text throws
     * IllegalArgumentException, which is caught and logged.
     */
    public static int getGridlinesColor() {
        Context context = CRApplication.instance.getApplicationContext();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            preferences.getString(context.getString(R.string.PREF_GRIDLINES_COLOR), "WHITE");
            return Color.parseColor(preferences.getString(context.getString(R.string.PREF_GRIDLINES_COLOR), "WHITE"));
        } catch (Exception e) {
            e.printStackTrace();
            // -1 is opaque white
            return -1;
        }
    }

    public static String getImageOverlayImage() {
        Context context = CRApplication.instance.getApplicationContext();
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.PREF_IMAGE_OVERLAY_IMAGE), "");
    }

    /**
     * Returned as raw text defaulting to "Off"; no numeric parsing is done here.
     */
    public static String getNumGridlines() {
        Context context = CRApplication.instance.getApplicationContext();
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.PREF_NUM_GRIDLINES), "Off");
    }

    /**
     * Returns 0 when no count has been stored.
     */
    public static int getNumberOfSessions() {
        Context context = CRApplication.instance.getApplicationContext();
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(context.getString(R.string.PREF_NUMBER_OF_SESSIONS), 0);
    }

    /**
     * Defaults to an empty string; setSdPrefix writes the same entry.
     */
    public static String getSdPrefix() {
        Context context = CRApplication.instance.getApplicationContext();
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.PREF_SD_PREFIX), "");
    }

    /**
     * Any exception while reading, for example a ClassCastException when the entry holds a
     * non-boolean, is printed and reported as false.
     */
    public static boolean isClassicFocusStack() {
        Context applicationContext;
        try {
            applicationContext = CRApplication.instance.getApplicationContext();
            return PreferenceManager.getDefaultSharedPreferences(applicationContext).getBoolean(applicationContext.getString(R.string.PREF_CLASSIC_FOCUS_STACK), false);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Defaults to false and turns true only after setHostMode(true).
     */
    public static boolean isConnectionMode() {
        Context applicationContext = CRApplication.instance.getApplicationContext();
        return PreferenceManager.getDefaultSharedPreferences(applicationContext).getBoolean(applicationContext.getString(R.string.PREF_CONNECTION_MODE), false);
    }

    public static boolean isExifOverlay() {
        Context applicationContext = CRApplication.instance.getApplicationContext();
        return PreferenceManager.getDefaultSharedPreferences(applicationContext).getBoolean(applicationContext.getString(R.string.PREF_EXIF_OVERLAY), false);
    }

    public static boolean isHistogramOverlay() {
        Context applicationContext = CRApplication.instance.getApplicationContext();
        return PreferenceManager.getDefaultSharedPreferences(applicationContext).getBoolean(applicationContext.getString(R.string.PREF_HISTOGRAM_OVERLAY), false);
    }

    public static boolean isImageOverlayEnabled() {
        Context applicationContext = CRApplication.instance.getApplicationContext();
        return PreferenceManager.getDefaultSharedPreferences(applicationContext).getBoolean(applicationContext.getString(R.string.PREF_IMAGE_OVERLAY_ENABLED), false);
    }

    public static boolean isMirrorUp() {
        Context applicationContext = CRApplication.instance.getApplicationContext();
        return PreferenceManager.getDefaultSharedPreferences(applicationContext).getBoolean(applicationContext.getString(R.string.PREF_MIRROR_UP), false);
    }

    /**
     * Defaults to true when never set, unlike the other boolean flags here except
     * isRotateLiveview.
     */
    public static boolean isQuickRaw() {
        Context applicationContext = CRApplication.instance.getApplicationContext();
        return PreferenceManager.getDefaultSharedPreferences(applicationContext).getBoolean(applicationContext.getString(R.string.PREF_QUICK_RAW), true);
    }

    /**
     * Both a missing entry and any exception while reading yield true, so this method returns
     * false only when a stored false is read successfully.
     */
    public static boolean isRotateLiveview() {
        Context context = CRApplication.instance.getApplicationContext();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            return preferences.getBoolean(context.getString(R.string.PREF_ROTATE_LIVEVIEW), true);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    public static boolean isSaveFujiRaw() {
        Context applicationContext = CRApplication.instance.getApplicationContext();
        return PreferenceManager.getDefaultSharedPreferences(applicationContext).getBoolean(applicationContext.getString(R.string.PREF_SAVE_FUJI_RAW), false);
    }

    public static boolean isSharingEnabled() {
        Context applicationContext = CRApplication.instance.getApplicationContext();
        return PreferenceManager.getDefaultSharedPreferences(applicationContext).getBoolean(applicationContext.getString(R.string.PREF_SHARING_ENABLED), false);
    }

    public static boolean isShareLiveView() {
        Context applicationContext = CRApplication.instance.getApplicationContext();
        return PreferenceManager.getDefaultSharedPreferences(applicationContext).getBoolean(applicationContext.getString(R.string.PREF_SHARE_LIVE_VIEW), false);
    }

    public static boolean isShowGridlines() {
        Context applicationContext = CRApplication.instance.getApplicationContext();
        return PreferenceManager.getDefaultSharedPreferences(applicationContext).getBoolean(applicationContext.getString(R.string.PREF_SHOW_GRIDLINES), false);
    }

    public static boolean isWatermarkEnabled() {
        Context applicationContext = CRApplication.instance.getApplicationContext();
        return PreferenceManager.getDefaultSharedPreferences(applicationContext).getBoolean(applicationContext.getString(R.string.PREF_WATERMARK_ENABLED), false);
    }

    public static String getWatermarkText() {
        Context applicationContext = CRApplication.instance.getApplicationContext();
        return PreferenceManager.getDefaultSharedPreferences(applicationContext).getString(applicationContext.getString(R.string.PREF_WATERMARK_TEXT), "");
    }

    /**
     * Stores the whole nested table as a single JSON string under one key.
     */
    public static void saveCameraPresets(Hashtable<String, Hashtable<Integer, Integer>> presetsTable) {
        String str;
        Context context = CRApplication.instance.getApplicationContext();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A null or empty table stores an empty string rather than removing the entry, so a later
        // read finds "" instead of a missing value.
        if (presetsTable == null || Collections.list(presetsTable.keys()).size() == 0) {
            preferences.edit().putString(context.getString(R.string.PREF_CAMERA_PRESETS), "").apply();
            return;
        }
        Gson serializer = new Gson();
        Class<?> presetsClass = presetsTable.getClass();
        StringWriter writer = new StringWriter();
        try {
            if (false) {
                throw new IOException();
            }
            // Gson writes map keys as JSON strings, so a table mapping "a" to {1 -> 3} becomes
            // {"a":{"1":3}}.
            serializer.toJson(presetsTable, presetsClass, serializer.newJsonWriter(writer));
            str = writer.toString();
        } catch (IOException e) {
            // Any IOException leaves wrapped in Gson's unchecked JsonIOException, so the method
            // declares no checked exception.
            throw new JsonIOException(e);
        }
        // The new JSON replaces the previous presets entry in full, and apply() returns before the
        // disk write finishes.
        preferences.edit().putString(context.getString(R.string.PREF_CAMERA_PRESETS), str).apply();
    }

    /**
     * Passing null to putString removes the entry, after which getAutoView returns its "Off"
     * default.
     */
    public static void setAutoView(String value) {
        Context applicationContext = CRApplication.instance.getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().putString(applicationContext.getString(R.string.PREF_AUTO_VIEW), value).apply();
    }

    /**
     * As with setAutoView, a null prefix removes the entry, so getSdPrefix then returns "".
     */
    public static void setSdPrefix(String prefix) {
        Context context = CRApplication.instance.getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.PREF_SD_PREFIX), prefix).apply();
    }

    /**
     * Stored with putLong, so any reader of this key must use getLong or it gets a
     * ClassCastException.
     */
    public static void setSessionTimeSeconds(long seconds) {
        Context context = CRApplication.instance.getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(context.getString(R.string.PREF_SESSION_TIME_SECONDS), seconds).apply();
    }

    /**
     * A null value removes the entry, after which getCardContentsFilter returns "All".
     */
    public static void setCardContentsFilter(String value) {
        Context context = CRApplication.instance.getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.PREF_CARD_CONTENTS_FILTER), value).apply();
    }

    public static void setClientMode(boolean newValue) {
        Context context = CRApplication.instance.getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getString(R.string.PREF_CLIENT_MODE), newValue).apply();
    }

    /**
     * Despite its name, this writes the connection-mode entry that isConnectionMode reads; client
     * mode is a separate entry set by setClientMode.
     */
    public static void setHostMode(boolean newValue) {
        Context context = CRApplication.instance.getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getString(R.string.PREF_CONNECTION_MODE), newValue).apply();
    }
}
