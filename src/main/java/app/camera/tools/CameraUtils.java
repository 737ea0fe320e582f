/*
 * Static helpers that drive a camera through the PtpLibrary native interface and turn its numeric
 * response codes into messages for the user. Image downloads go through downloadImage into a
 * library-managed cache; a fresh download can trigger a periodic cache purge and an auto-save
 * action. One such action is a background copy to public pictures through downloadAndSaveImage and
 * saveImageToDevice. MessageTask subclasses run PTP calls away from the caller and report failures
 * with showResponseError. That method, like showMessage and showWarning, builds a MessageDialog
 * and posts it on the default EventBus rather than showing it itself. Several static fields
 * (downloadCount, firmwareVersion, accentColor, liveViewLock) are filled lazily on first use and
 * shared by every caller.
 */
package app.camera.tools;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import app.camera.core.events.ToggleLiveViewEvent;
import app.camera.core.events.ToggleMovieModeEvent;
import app.messages.EventHolderY;
import app.messages.HostModeChangedEvent;
import app.camera.control.MessageDialog;
import app.memory.DataBuffer;
import app.ptp.jna.PtpLibrary;
import app.ptp.jna.ObjectInfo2;
import app.ptp.model.CameraProperty;
import app.ptp.model.PtpObject;
import app.icon.render.CameraPrefs;
import app.icon.render.MessageTask;
import app.share.ImageTransfer;

import com.jalvebex.jalvebex2.CRApplication;
import com.jalvebex.jalvebex2.mini.R;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Dictionary;
import java.util.concurrent.Semaphore;

/**
 * Static helpers for camera control, image download and saving, and user messages.
 * Response code 8193 (0x2001) is the PTP "OK" response.
 */
public class CameraUtils extends Object {
    /**
     * Binary semaphore with one permit, created on first use by acquireLiveViewLock, so only one
     * holder at a time gets past acquire. No method in this class releases it, so whoever acquires
     * it must release it.
     */
    public static Semaphore liveViewLock;
    /**
     * Counts downloads that downloadImage handles as new; every 25th one (25, 50, 75, ...) also
     * runs purgeImageCache.
     */
    public static int downloadCount;
    public static String lastStatus;
    public static final int grayColor = Color.rgb(204, 204, 204);
    /**
     * Zero means the color has not been loaded yet; getAccentColor reads it from resources and
     * keeps it. A color whose int value is 0 would be read again on every call.
     */
    public static int accentColor = 0;
    /**
     * Zero means unknown; getFirmwareVersion fills it from the hardware and isFirmwareUpdateNeeded
     * treats 0 as "no update".
     */
    public static int firmwareVersion = 0;

    /**
     * Read all lines of a stream into one string (line breaks are dropped).
     */
    public static String readStreamText(InputStream stream) {
        // Lines are appended with no separator, so "a\nb" comes back as "ab". If an IOException
        // occurs partway, whatever was read before it is returned, and the error is only printed.
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            // InputStreamReader is built without a charset, so bytes are decoded with the platform
            // default. Closing the reader in the finally block also closes the stream that was
            // passed in.
            reader = new BufferedReader(new InputStreamReader(stream));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }

    public static void runOnUiThread(Runnable runnable) {
        // The runnable is queued on the main looper and runs later, even when this is called from
        // the main thread; it never runs inline, so code after this call runs first.
        Handler h = new Handler(Looper.getMainLooper());
        h.post(runnable);
    }

    /**
     * Download an image and copy it to the public pictures.
     *
     * @param ptpObject
     */
    public static void downloadAndSaveImage(final PtpObject ptpObject, final Context context, boolean showProgress, final boolean showMsgOnCompletion) {
        // Local task that closes over the object and context. doInBackground wraps the short code
        // from saveImageToDevice in a Pair so onPostExecute can read it back as first.
        class DownloadSaveTask extends MessageTask {
            @Override
            public Object doInBackground(Object[] data) {
                return new Pair<>(CameraUtils.saveImageToDevice(ptpObject, context), null);
            }

            @Override
            public void onPostExecute(Object data) {
                // first is a Short and is unboxed by the switch. 8193 is success. 22 and 44 are
                // the values saveImageToDevice returns when the download gave no file or the copy
                // failed. Any other value is a library response code.
                Pair<Short, Object> result = (Pair<Short, Object>) data;
                hideProgress();

                switch (result.first) {
                    case 8193:
                        if (showMsgOnCompletion) {
                            CameraUtils.showMessage("Image saved.");
                        }
                        break;

                    // Code 22 is not in showResponseError's tables, so it falls to the hex
                    // fallback and the dialog reads "Failed to download image 0x16".
                    case 22:
                        CameraUtils.showResponseError("", "Failed to download image", result.first);
                        break;

                    // saveImageToDevice has already posted its own dialog with the exception text
                    // before returning 44, so this adds a second, shorter one.
                    case 44:
                        CameraUtils.showErrorMessage("Failed to save image to public directory");
                        break;

                    default:
                        // Any other code is a library response from the cache download, described
                        // by showResponseError's lookup.
                        CameraUtils.showResponseError("", "Unable to download %s", result.first);
                }
            }
        }

        // message is set only when showProgress is true, so a silent save leaves it unset.
        // hideProgress in onPostExecute is called either way.
        DownloadSaveTask t = new DownloadSaveTask();
        if (showProgress) {
            t.message = "Saving image to device...";
        }
        t.execute(new Void[0]);
    }

    /**
     * Set the camera property.
     *
     * @param label           Property label (for displayed message to user)
     * @param propertyCode    Property type
     * @param value           Value to set.
     * @param showPopupResult
     */
    public static void setPropertyInBackground(final String label, final int propertyCode, int value, boolean showPopupResult) {
        // The value is logged in hex, e.g. 100 shows as 0x64.
        Timber.d("Set %s to 0x%X", label, value);
        class SetPropertyAsyncTask extends MessageTask {

            @Override
            public Object doInBackground(Object data[]) {
                // The library call runs inside doInBackground and returns a PTP response code; the
                // Pair carries it to onPostExecute.
                short code = PtpLibrary.INSTANCE.PtpGenericInterface_SetPropertyValue(propertyCode, value, (byte) 1);
                return new Pair<>(code, null);
            }

            @Override
            public void onPostExecute(Object result) {
                Pair<Short, Object> data = (Pair<Short, Object>) result;
                hideProgress();
                // data.first is a Short; comparing it with the int 8193 unboxes it, so this
                // compares values, not references. Success is silent and only failures post a
                // dialog.
                if (data.first != 8193) {
                    CameraUtils.showResponseError("", "Failed to set " + label, data.first);
                }
            }
        }

        SetPropertyAsyncTask t = new SetPropertyAsyncTask();
        if (showPopupResult) {
            t.message = String.format("Setting %s...", label);
        }
        t.execute(new Void[0]);
    }

    /**
     * Set a property if it differs from the current value, switching to host mode first if required.
     *
     * @return first: whether the property was set; second: whether host mode was switched on
     */
    public static Pair<Boolean, Boolean> setPropertyWithHostMode(Integer propertyCode, Integer value, boolean requiresHost) {
        // Runs synchronously on the calling thread and may post error dialogs. If the cached value
        // already equals the requested one, it makes no library call and returns (TRUE, FALSE).
        // For example, a current value of 5 and a request of 5 returns at once.
        Boolean hostModeChanged = Boolean.FALSE;
        Timber.d("setProperty 0x%X to value 0x%X (requires host = %b)", propertyCode, value, requiresHost);
        CameraProperty property = CameraProperty.getSingleProperty(propertyCode);
        if (property == null) {
            Timber.e("Failed to get property 0x%X", propertyCode);
            return new Pair<>(Boolean.FALSE, Boolean.FALSE);
        }
        // This null check comes after the property lookup, so an unknown property with a null
        // value is reported as an unknown property.
        if (value == null) {
            Timber.e("Cannot set null value");
            return new Pair<>(Boolean.FALSE, Boolean.FALSE);
        }
        // The comparison uses the value held in the CameraProperty object, so a write happens only
        // when that cached value differs from the request.
        if (property.intValue != value.intValue()) {
            if (requiresHost) {
                // Unlike setConnectionMode, this switch posts no HostModeChangedEvent and
                // leaves CameraPrefs unchanged. The caller learns of it only from the second value
                // returned.
                short hostCode = PtpLibrary.INSTANCE.PtpGenericInterface_SetConnectionHostMode((byte) 1, (byte) 0);
                // If the host switch fails, nothing has been switched and no property is written,
                // so both results are FALSE.
                if (hostCode != 8193) {
                    Timber.e("Failed to set host mode: 0x%X", hostCode);
                    showResponseError("", "Failed to set host mode.", hostCode);
                    return new Pair<>(Boolean.FALSE, Boolean.FALSE);
                }
                hostModeChanged = Boolean.TRUE;
            }
            PtpLibrary library = PtpLibrary.INSTANCE;
            short code = library.PtpGenericInterface_SetPropertyValue(propertyCode, value, (byte) 1);
            // If the write fails after a successful host switch, the second value is still TRUE,
            // so the caller still learns that host mode was switched on.
            if (code != 8193) {
                String name = library.PtpGenericInterface_StringForPropertyCode(propertyCode);
                Timber.e("Failed to set 0x%X: 0x%X", propertyCode, code);
                showResponseError("", String.format("Failed to set %s.", name), code);
                return new Pair<>(Boolean.FALSE, hostModeChanged);
            }
        }
        return new Pair<>(Boolean.TRUE, hostModeChanged);
    }

    /**
     * Short hand for displaying an error message.
     *
     * @param message
     */
    public static void showErrorMessage(String message) {
        // Passing code 0 selects the plain branch of showResponseError: an empty title and the
        // message alone, with no code lookup.
        showResponseError("", message, (short) 0);
    }

    /**
     * Show an alert with the leading text followed by the description of the response code.
     */
    public static void showResponseError(String title, String leadingText, short code) {

        MessageDialog dialog;

        // Zero means "no response code": the leading text is shown as is, with no description
        // appended.
        if (code == 0) {
            // Dialog type 3 is used by both branches here; showMessage uses 1 and showWarning uses
            // 2. The click listener does nothing, so the dialog's own handling decides how it
            // closes.
            dialog = MessageDialog.newInstance(3,
                    title,
                    leadingText,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }
                    , null);
        } else {
            // The application singleton supplies the context, so string lookup works without an
            // Activity.
            Context context = CRApplication.instance.getApplicationContext();
            String text;
            // Fixed codes are checked first. These are negative codes starting at -255, the
            // standard PTP range 8192..8224 (0x2000..0x2020) and the SD card range 21761..21766
            // (0x5501..0x5506). Since 8193 maps to the OK string, passing a success code still
            // shows a dialog ending with that text.
            switch (code) {
                case -24574:
                    text = context.getString(R.string.NIKON_Out_Of_Focus);
                    break;
                case -255:
                    text = context.getString(R.string.ERROR_GENERAL);
                    break;
                case -229:
                    text = context.getString(R.string.PTP_ERROR_UNSUPPORTED_COMMAND);
                    break;
                case 8738:
                    text = context.getString(R.string.PTP_Response_CameraDisconnected);
                    break;
                case -246:
                    text = context.getString(R.string.ERROR_INVALID_RESPONSE);
                    break;
                case -245:
                    text = context.getString(R.string.ERROR_PACK_FAILURE);
                    break;
                case -243:
                    text = context.getString(R.string.PTP_ERROR_PROP_NOT_CONFIRMED);
                    break;
                case -242:
                    text = context.getString(R.string.ERROR_CONNECTION_FAILURE);
                    break;
                case -241:
                    text = context.getString(R.string.ERROR_CAMERA_NOT_SUPPORTED);
                    break;
                case -240:
                    text = context.getString(R.string.ERROR_CAMERA_ONLY_COMPATIBLE);
                    break;
                case -239:
                    text = context.getString(R.string.ERROR_CAMERA_CANNOT_INITIALIZE);
                    break;
                case -238:
                    text = context.getString(R.string.ERROR_MEMORY);
                    break;
                case -237:
                    text = context.getString(R.string.ERROR_MUTEX);
                    break;
                case -236:
                    text = context.getString(R.string.ERROR_CANCEL_TRANSMISSION);
                    break;
                case -235:
                    text = context.getString(R.string.ERROR_INVALID_INPUT);
                    break;
                case -234:
                    text = context.getString(R.string.ERROR_CANCELED);
                    break;
                case -233:
                    text = context.getString(R.string.ERROR_BULB_MODE_INVALID);
                    break;

                // Standard PTP responses
                case 8192:
                    text = context.getString(R.string.PTP_Response_Undefined);
                    break;
                case 8193:
                    text = context.getString(R.string.PTP_Response_OK);
                    break;
                case 8194:
                    text = context.getString(R.string.PTP_Response_GeneralError);
                    break;
                case 8195:
                    text = context.getString(R.string.PTP_Response_SessionNotOpen);
                    break;
                case 8196:
                    text = context.getString(R.string.PTP_Response_InvalidTransactionID);
                    break;
                case 8197:
                    text = context.getString(R.string.PTP_Response_OperationNotSupported);
                    break;
                case 8198:
                    text = context.getString(R.string.PTP_Response_ParameterNotSupported);
                    break;
                case 8199:
                    text = context.getString(R.string.PTP_Response_IncompleteTransfer);
                    break;
                case 8200:
                    text = context.getString(R.string.PTP_Response_InvalidStorageId);
                    break;
                case 8201:
                    text = context.getString(R.string.PTP_Response_InvalidObjectHandle);
                    break;
                case 8202:
                    text = context.getString(R.string.PTP_Response_DevicePropNotSupported);
                    break;
                case 8203:
                    text = context.getString(R.string.PTP_Response_InvalidObjectFormatCode);
                    break;
                case 8204:
                    text = context.getString(R.string.PTP_Response_StoreFull);
                    break;
                case 8205:
                    text = context.getString(R.string.PTP_Response_ObjectWriteProtected);
                    break;
                case 8206:
                    text = context.getString(R.string.PTP_Response_StoreReadOnly);
                    break;
                case 8207:
                    text = context.getString(R.string.PTP_Response_AccessDenied);
                    break;
                case 8208:
                    text = context.getString(R.string.PTP_Response_NoThumbnailPresent);
                    break;
                case 8209:
                    text = context.getString(R.string.PTP_Response_SelfTestFailed);
                    break;
                case 8210:
                    text = context.getString(R.string.PTP_Response_PartialDeletion);
                    break;
                case 8211:
                    text = context.getString(R.string.PTP_Response_StoreNotAvailable);
                    break;
                case 8212:
                    text = context.getString(R.string.PTP_Response_SpecificationByFormatUnsupported);
                    break;
                case 8213:
                    text = context.getString(R.string.PTP_Response_NoValidObjectInfo);
                    break;
                case 8214:
                    text = context.getString(R.string.PTP_Response_InvalidCodeFormat);
                    break;
                case 8215:
                    text = context.getString(R.string.PTP_Response_UnknownVendorCode);
                    break;
                case 8216:
                    text = context.getString(R.string.PTP_Response_CaptureAlreadyTerminated);
                    break;
                case 8217:
                    text = context.getString(R.string.PTP_Response_DeviceBusy);
                    break;
                case 8218:
                    text = context.getString(R.string.PTP_Response_InvalidParentObject);
                    break;
                case 8219:
                    text = context.getString(R.string.PTP_Response_InvalidDevicePropFormat);
                    break;
                case 8220:
                    text = context.getString(R.string.PTP_Response_InvalidDevicePropValue);
                    break;
                case 8221:
                    text = context.getString(R.string.PTP_Response_InvalidParameter);
                    break;
                case 8222:
                    text = context.getString(R.string.PTP_Response_SessionAlreadyOpened);
                    break;
                case 8223:
                    text = context.getString(R.string.PTP_Response_TransactionCanceled);
                    break;
                case 8224:
                    text = context.getString(R.string.PTP_Response_SpecificationOfDestinationUnsupported);
                    break;

                // SD card errors
                case 21761:
                    text = context.getString(R.string.CONTROL_ERROR);
                    break;
                case 21762:
                    text = context.getString(R.string.SD_ERROR_CREATE);
                    break;
                case 21763:
                    text = context.getString(R.string.SD_ERROR_WRITE);
                    break;
                case 21764:
                    text = context.getString(R.string.SD_ERROR_READ);
                    break;
                case 21765:
                    text = context.getString(R.string.SD_ERROR_NOT_INITIALIZED);
                    break;
                case 21766:
                    text = context.getString(R.string.SD_ERROR_TIMEOUT);
                    break;

                // Vendor-specific codes overlap, so the same number gets different text per
                // vendor. For example, -24575 reads as a hardware error in the first table and as
                // an unknown command in the second. The library's vendor query, when greater than
                // 0, selects the first table; any other result selects the second.
                default: {
                    /*
                     * Check error code based on manufacturer. There is an overlap so be careful.
                     */
                    if (PtpLibrary.INSTANCE.PtpGenericInterface_IsNikon() > 0) {
                        if (code == -24575) {
                            text = context.getString(R.string.NIKON_Hardware_Error);
                        } else if (code == -24562) {
                            text = context.getString(R.string.NIKON_MfDrive_Step_Insufficiency);
                        } else if (code == -24064) {
                            text = context.getString(R.string.NIKON_Bulb_Release_Busy);
                        } else if (code == -24543) {
                            text = context.getString(R.string.NIKON_Store_Error);
                        } else if (code == -24542) {
                            text = context.getString(R.string.NIKON_Store_Unformatted);
                        } else if (code == -22527) {
                            text = context.getString(R.string.NIKON_Invalid_ObjectPropCode);
                        } else if (code == -22526) {
                            text = context.getString(R.string.NIKON_Invalid_ObjectProp_Format);
                        } else if (code == -24573) {
                            text = context.getString(R.string.NIKON_Change_CameraMode_Failed);
                        } else if (code == -24572) {
                            text = context.getString(R.string.NIKON_Invalid_Status);
                        } else if (code == -24571) {
                            text = context.getString(R.string.NIKON_Set_Property_Not_Supported);
                        } else if (code == -24570) {
                            text = context.getString(R.string.NIKON_Wb_Preset_Error);
                        } else if (code == -24569) {
                            text = context.getString(R.string.NIKON_Dust_Reference_Error);
                        } else if (code == -24568) {
                            text = context.getString(R.string.NIKON_Shutter_Speed_Bulb);
                        } else if (code == -24567) {
                            text = context.getString(R.string.NIKON_Mirror_Up_Sequence);
                        } else if (code == -24566) {
                            text = context.getString(R.string.NIKON_CameraMode_Not_Adjust_Fnumber);
                        } else if (code == -24565) {
                            text = context.getString(R.string.NIKON_Not_LiveView);
                        } else if (code == -24564) {
                            text = context.getString(R.string.NIKON_MfDrive_Step_End);
                        } else {
                            // Unmatched codes are shown in hex. Formatting a negative Short with
                            // %X adds 2^16, so -24000 becomes "0xA240" and not a sign-extended
                            // 32-bit value.
                            text = String.format("0x%X", code);
                        }
                    } else {
                        if (code == -24575) {
                            text = context.getString(R.string.CANON_Response_Unknown_Command);
                        } else if (code == -24571) {
                            text = context.getString(R.string.CANON_Response_Operation_Refused);
                        } else if (code == -24570) {
                            text = context.getString(R.string.CANON_Response_Lens_Cover);
                        } else if (code == -24319) {
                            text = context.getString(R.string.CANON_Response_Battery_Low);
                        } else if (code == -24318) {
                            text = context.getString(R.string.CANON_Response_Not_Ready);
                        } else {
                            text = String.format("0x%X", code);
                        }
                    }
                }
            }
            // The final text is the leading text, one space, then the description. For example,
            // code 22 with "Failed to download image" becomes "Failed to download image 0x16".
            dialog = MessageDialog.newInstance(3, title, String.format("%s %s", leadingText, text), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }, null);
        }
        // Any exception thrown by post is logged instead of reaching the caller, so reporting an
        // error cannot itself fail the calling code.
        try {
            EventBus.getDefault().post(dialog);
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    /**
     * Info dialog (type 1) with no title and no click listener. Unlike showResponseError, the post
     * is not wrapped in a try.
     */
    public static void showMessage(String message) {
        MessageDialog d = MessageDialog.newInstance(1, null, message, null, null);
        EventBus.getDefault().post(d);
    }

    /**
     * Warning dialog (type 2) with an empty click listener, posted on the default EventBus like
     * the other message helpers.
     */
    public static void showWarning(String title, String msg) {
        MessageDialog d = MessageDialog.newInstance(
                2,
                title,
                msg,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }}, null);
        EventBus.getDefault().post(d);
    }

    /**
     * Decode a zero-terminated UTF-8 string.
     */
    public static String cStringToString(byte[] bytes) {
        // A null array gives an empty string rather than an exception.
        if (bytes == null) {
            return "";
        }
        int length;
        // Scans for the first zero byte or the array end, so an array with no terminator is
        // decoded whole. For example, {0x41, 0x42, 0, 0x43} gives "AB" and ignores the bytes after
        // the zero.
        for (length = 0; length < bytes.length && bytes[length] != 0; length++) {}
        return new String(bytes, 0, length, StandardCharsets.UTF_8);
    }

    /**
     * @return true if writing to external storage is allowed; otherwise requests it and returns false
     */
    public static boolean hasStoragePermission(Fragment fragment) {
        // Before API 23 there are no runtime permissions, so the manifest grant is enough and this
        // returns true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (fragment.getActivity() == null) {
            return false;
        }
        // 0 is PackageManager.PERMISSION_GRANTED. Otherwise the request is started and false
        // returned at once. The answer comes later through the fragment's permission callback with
        // request code 321, so the caller has to retry after the grant.
        if (fragment.getActivity().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
            // Throws IllegalStateException when the fragment is not attached to an activity
            fragment.requestPermissions(permissions, 321);
            return false;
        }
        return true;
    }

    /**
     * @return the shorter side of the screen in dp
     */
    public static float getAbsoluteDeviceWidth() {
        // Returns a fixed 300 dp when no WindowManager is available.
        final WindowManager wm = (WindowManager) CRApplication.instance.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            Timber.d("Failed to get Window Manager");
            return 300.0F;
        }
        final Display display = wm.getDefaultDisplay();
        final DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Taking the smaller side makes the result the same in both orientations. For example,
        // 1080 x 1920 px at density 3.0 gives 360 dp either way.
        float width = Math.min(outMetrics.widthPixels, outMetrics.heightPixels)
                / CRApplication.instance.getResources().getDisplayMetrics().density;
        Timber.d("AbsoluteDeviceWidth = %f", width);
        return width;
    }

    /**
     * Put the current value of a property into the dictionary if it is modified or forced.
     *
     * @return false if the property is unknown
     */
    public static boolean cachePropertyValue(Integer propertyCode, Dictionary<Integer, Integer> dictionary, boolean force) {
        // Returns false only for an unknown property; a known one returns true even when nothing
        // is stored.
        CameraProperty property = CameraProperty.getSingleProperty(propertyCode);
        if (property == null) {
            return false;
        }
        // The value is stored when the property's writeEnabled flag is set or force is true.
        // Dictionary.put replaces any value already stored under the same code.
        if (property.writeEnabled || force) {
            dictionary.put(propertyCode, property.intValue);
        }
        return true;
    }

    public static ArrayList<String> getSdCardFilenames() {
        // The library fills names with a native buffer and length with its byte count. A failed
        // call posts an error dialog and returns null. A zero or negative length also returns
        // null, but without a dialog.
        IntBuffer length = IntBuffer.allocate(1);
        DataBuffer names = new DataBuffer();
        short code = PtpLibrary.INSTANCE.Comms_SD_GetAllFilenames(names, length);
        if (code != 8193) {
            Timber.e("Failed to get SD Card filenames: %d", code);
            showResponseError("", "Failed to get SD Card filenames", code);
            return null;
        }
        // IntBuffer.get() reads the count at position 0. new String with no charset decodes with
        // the platform default. The split drops trailing empty strings, so "a.jpg:b.jpg:" gives
        // [a.jpg, b.jpg], while a leading ':' would give an empty first entry.
        int size = length.get();
        if (size <= 0) {
            return null;
        }
        // Names are separated by ':'
        String[] filenames = new String(names.getValue().getByteArray(0L, size)).split(":");
        ArrayList<String> list = new ArrayList<>();
        Collections.addAll(list, filenames);
        return list;
    }

    /**
     * Turn off live view or movie mode, blocking up to 5 seconds.
     *
     * @return true if the camera is in normal mode afterwards
     */
    public static boolean disableLiveViewOrMovie() {
        // Mode 1 is normal mode (per the return contract), mode 2 live view, mode 3 movie mode.
        // Any other value returns false with no action. The method blocks the calling thread with
        // SystemClock.sleep.
        int mode = CRApplication.instance.mode;
        if (mode == 1) {
            return true;
        }
        // The counter grows by 0.1 after each 100 ms sleep, so the loop polls about 50 times,
        // close to 5 seconds, before giving up with false.
        float elapsed = 0.0F;
        if (mode == 2) {
            Timber.i("Block for %f seconds to turn off live view", 5.0F);
            // The mode is read again because it may have changed since the first read; if it is
            // already 1, no toggle event is posted.
            if (CRApplication.instance.mode != 1) {
                EventBus.getDefault().post(new ToggleLiveViewEvent(false));
                // After the toggle event is posted, the method only watches
                // CRApplication.instance.mode. It returns true as soon as something else sets it
                // to 1.
                for (; elapsed < 5.0F; elapsed += 0.1F) {
                    SystemClock.sleep(100L);
                    if (CRApplication.instance.mode == 1) {
                        Timber.d("Live view toggled off");
                        return true;
                    }
                }
                return false;
            }
            Timber.d("Live view already off");
            return true;
        }
        if (mode == 3) {
            Timber.i("Block for %f seconds to turn off movie mode", 5.0F);
            if (CRApplication.instance.mode != 1) {
                EventBus.getDefault().post(new ToggleMovieModeEvent(false));
                for (; elapsed < 5.0F; elapsed += 0.1F) {
                    SystemClock.sleep(100L);
                    if (CRApplication.instance.mode == 1) {
                        Timber.d("Movie mode toggled off");
                        return true;
                    }
                }
                return false;
            }
            Timber.d("Movie mode already off");
            return true;
        }
        return false;
    }

    /**
     * @return the area of the view covered by the fitted and centered drawable
     */
    public static RectF getDisplayedImageRect(ImageView view) {
        // Unlike mapViewPointToImage, this reads the drawable without a null check, so the view
        // must already have one. The image is fitted inside the view keeping its aspect ratio,
        // then centered.
        PointF viewSize = new PointF(view.getWidth(), view.getHeight());
        PointF imageSize = new PointF(view.getDrawable().getIntrinsicWidth(), view.getDrawable().getIntrinsicHeight());
        // Only rotations inside (89, 91) or (269, 271) degrees swap width and height; any other
        // value, including -90, keeps the original order.
        float rotation = view.getRotation();
        // Swap sides when rotated by 90 or 270 degrees
        if (rotation > 89.0F && rotation < 91.0F || rotation > 269.0F && rotation < 271.0F) {
            float x = imageSize.x;
            imageSize.x = imageSize.y;
            imageSize.y = x;
        }
        // The smaller ratio makes the image fit in both directions. For example, a 1000 x 500 view
        // with a 4000 x 3000 image gives scale min(0.25, 0.1667) = 0.1667 and a size of 666.7 x
        // 500.
        float scale = Math.min(viewSize.x / imageSize.x, viewSize.y / imageSize.y);
        imageSize.x *= scale;
        imageSize.y *= scale;
        RectF bounds = new RectF(0.0F, 0.0F, imageSize.x, imageSize.y);
        // width() and height() are read while left and top are still 0, so they equal the scaled
        // size. right and bottom are then shifted by the offsets. In the example this gives
        // (166.7, 0, 833.3, 500).
        bounds.left = (viewSize.x - bounds.width()) / 2.0F;
        bounds.top = (viewSize.y - bounds.height()) / 2.0F;
        bounds.right += bounds.left;
        bounds.bottom += bounds.top;
        return bounds;
    }

    /**
     * Let the library purge the image cache down to the size set in the preferences.
     */
    public static void purgeImageCache() {
        // The preference holds text such as "4 GB"; the number before the first space is used.
        PtpLibrary library = PtpLibrary.INSTANCE;
        Context context = CRApplication.instance.getApplicationContext();
        String size = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.PREF_CACHE_SIZE), "2 GB");
        int gigabytes = 2;
        try {
            // A value that does not parse is only printed, and the default of 2 is kept.
            gigabytes = Integer.parseInt(size.split(" ")[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The parsed number is multiplied by 1000 before it is passed on, so "4 GB" sends 4000 and
        // the default sends 2000.
        library.PtpCache_CheckPurgeCache(gigabytes * 1000, 100);
    }

    public static void showFirmwareUpdateDialog(Context context) {
        // The dialog is shown only for a known firmware version from 1 to 9; see
        // isFirmwareUpdateNeeded.
        if (!isFirmwareUpdateNeeded()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Firmware version 10 is available. Would you like to update your ShutterHub mini?\n\nEnsure that the ShutterHub does not lose power during the upgrade process.");
        builder.setPositiveButton("Upgrade", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Upgrade starts a FirmwareUpdateTask whose progress message warns not to turn the
                // device off.
                FirmwareUpdateTask task = new FirmwareUpdateTask();
                task.message = "Uploading Firmware...\nDo NOT turn off ShutterHub";
                task.execute(new Void[0]);
            }
        });
        builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {}
        });
        // Cancel stores false under the firmware nag preference. This method does not read that
        // preference itself.
        builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Do not ask again
                Context applicationContext = CRApplication.instance.getApplicationContext();
                PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
                        .putBoolean(applicationContext.getString(R.string.PREF_FIRMWARE_NAG_4), false).apply();
            }
        });
        builder.show();
    }

    /**
     * Map a point from one rectangle's coordinates to another's by their size ratio.
     */
    public static PointF scalePointToRect(PointF point, RectF from, RectF to) {
        // Only the size ratio is used, and rectangle offsets are ignored. For example, from 100 x
        // 50 to 400 x 100, the point (10, 20) maps to (40, 40).
        return new PointF(to.width() / from.width() * point.x, to.height() / from.height() * point.y);
    }

    /**
     * @return the point relative to the displayed image in the range 0..1, or (-1, -1) if outside
     */
    public static PointF mapViewPointToImage(PointF point, ImageView view) {
        // An empty rectangle contains no point, so a null view or drawable always ends in (-1,
        // -1).
        RectF bounds = new RectF();
        bounds.left = 0.0F;
        bounds.top = 0.0F;
        bounds.right = 0.0F;
        bounds.bottom = 0.0F;
        if (view != null && view.getDrawable() != null) {
            // values[0] and values[4] are the image matrix's x and y scale entries. Its
            // translation entries are not read; the scaled image is assumed to be centered in the
            // view.
            float[] values = new float[9];
            view.getImageMatrix().getValues(values);
            float scaleX = values[0];
            float scaleY = values[4];
            Drawable drawable = view.getDrawable();
            float intrinsicWidth = drawable.getIntrinsicWidth();
            float intrinsicHeight = drawable.getIntrinsicHeight();
            float width = Math.round(intrinsicWidth * scaleX);
            float height = Math.round(intrinsicHeight * scaleY);
            float viewWidth = view.getWidth();
            float top = (view.getHeight() - height) / 2.0F;
            float left = bounds.left = (viewWidth - width) / 2.0F;
            bounds.top = top;
            bounds.right = width + left;
            bounds.bottom = height + top;
        }
        // RectF.contains includes the left and top edges but excludes the right and bottom ones,
        // so a point exactly on the right or bottom edge counts as outside.
        if (!bounds.contains(point.x, point.y)) {
            return new PointF(-1.0F, -1.0F);
        }
        // The offset is divided by the displayed size. For example, a 1000 x 500 view with a 4000
        // x 3000 drawable at scale 0.125 shows 500 x 375 at (250, 62.5), so the tap (500, 250)
        // maps to (0.5, 0.5).
        PointF result = new PointF(point.x - bounds.left, point.y - bounds.top);
        result.x /= bounds.width();
        result.y /= bounds.height();
        return result;
    }

    /**
     * Delete an object from the SD card (object id -1) or from the camera.
     */
    public static short deleteObject(PtpObject object) {
        int objectId = object.objectId;
        short code;
        // -1 marks an object on the SD card; any other id is deleted on the camera. Only an SD
        // deletion posts EventHolderY here.
        if (objectId == -1) {
            Timber.d("Delete object %s", object.getFileName());
            code = PtpLibrary.INSTANCE.Comms_SD_DeleteFile(object.getFileName());
            if (code == 8193) {
                EventHolderY event = new EventHolderY(object);
                EventBus.getDefault().post(event);
            }
        } else {
            Timber.d("Delete object 0x%X", objectId);
            // The camera branch returns the library code directly, with no event and no dialog;
            // callers handle the result.
            code = PtpLibrary.INSTANCE.PtpGenericInterface_DeleteObject(object.objectId, 0);
        }
        return code;
    }

    /**
     * @return the screen width in dp
     */
    public static float getDeviceWidth() {
        // Uses widthPixels only, so the result changes with orientation. For example, 1080 px at
        // density 2.625 gives about 411.4 dp. Returns 300 when no WindowManager is available.
        final WindowManager wm = (WindowManager) CRApplication.instance.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            Timber.d("Failed to get Window Manager");
            return 300.0F;
        }
        final Display display = wm.getDefaultDisplay();
        final DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        final float density = CRApplication.instance.getResources().getDisplayMetrics().density;
        float width = outMetrics.widthPixels / density;
        Timber.d("DeviceWidth = %f", width);
        return width;
    }

    /**
     * Save image from the cache to the public pictures.
     *
     * @param ptpObject
     * @return response code, 44 if saving failed
     */
    public static short saveImageToDevice(PtpObject ptpObject, Context context) {
        // Download to cache
        ShortBuffer returnCode = ShortBuffer.allocate(1);
        // The ShortBuffer is filled by downloadImage and read with get(0), an absolute read, so
        // its position does not matter.
        String filename = downloadImage(ptpObject.getInfo(), false, returnCode);

        // A null filename with an OK code is also a failure, returned as 22 (failed to download).
        if (returnCode.get(0) != 8193 || filename == null) {
            Timber.e("Failed to download image 0x%X", returnCode.get(0));
            // A library failure code is passed through. An OK code with no file becomes 22, which
            // downloadAndSaveImage reports as a download failure.
            return returnCode.get(0) != 8193 ? returnCode.get(0) : 22;
        }

        // Copy to public Pictures
        try {
            File file = new File(filename);

            // This is the standard "Pictures" directory name, used below as the MediaStore
            // relative path or as the base of the public folder.
            String pfilename = Environment.DIRECTORY_PICTURES;

            // From API 29 the copy goes through a MediaStore row. If any IOException follows the
            // insert, the row is deleted before the exception is rethrown, so no empty entry stays
            // behind.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, pfilename);

                Uri newFileUri = null;
                OutputStream out = null;

                ContentResolver resolver = context.getContentResolver();

                try {
                    newFileUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    if (newFileUri == null) {
                        throw new IOException("Failed to create new MediaStore record.");
                    }

                    out = resolver.openOutputStream(newFileUri);
                    if (out == null) {
                        throw new IOException("Failed to get output stream.");
                    }

                    InputStream inputStream = new FileInputStream(file);
                    try {

                        // The copy uses 64 KiB chunks. read returns -1 at end of file, and with a
                        // non-empty buffer it never returns 0, so the loop ends only at end of
                        // file.
                        byte[] buf = new byte[65536];
                        int len;
                        while ((len = inputStream.read(buf)) > 0) {
                            out.write(buf, 0, len);
                        }
                    } finally {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    if (newFileUri != null) {
                        resolver.delete(newFileUri, null, null);
                    }
                    throw e;
                } finally {
                    if (out != null) {
                        out.close();
                    }
                }

                // The MediaStore insert already registers the file, so this branch returns without
                // the media scan that the older branch needs.
                return 8193;
            }

            // Older
            else {

                // mkdirs' result is not checked. If the folder cannot be made, the
                // FileOutputStream below throws, and the outer catch turns that into 44.
                File dir = new File(Environment.getExternalStoragePublicDirectory(pfilename), "ShutterHub");
                dir.mkdirs();
                File public_file = new File(dir.getPath() + java.io.File.separator + file.getName());

                if (!public_file.exists()) {
                    public_file.createNewFile();
                }

                InputStream is = new FileInputStream(file);
                try {
                    // FileOutputStream truncates an existing file, so a second save of the same
                    // name replaces the earlier copy.
                    OutputStream os = new FileOutputStream(public_file);
                    try {
                        byte[] buffer = new byte[65536];
                        int length;
                        while ((length = is.read(buffer)) > 0) {
                            os.write(buffer, 0, length);
                        }
                    } finally {
                        os.close();
                    }
                } finally {
                    is.close();
                }

                // Add to media database
                MediaScannerConnection.scanFile(context,
                        new String[]{public_file.toString()},
                        null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                // The scan registers the copied file so gallery apps can list it;
                                // the callback only logs the path and the resulting URI.
                                Timber.i("Scanned %s", path);
                                Timber.i("-> uri=%s", uri);
                            }
                        });
            }
        } catch (Exception e) {
            // Every exception from either branch, including the rethrown IOException, posts a
            // dialog with its message and returns 44.
            e.printStackTrace();
            showErrorMessage("Unable to save image: " + e.getLocalizedMessage());
            return 44;
        }

        return 8193;
    }

    public static short setConnectionMode(boolean hostMode) {
        Timber.i("Set connection mode: %b", hostMode);
        // The boolean maps to a byte, 1 for host mode and 0 otherwise.
        short code = PtpLibrary.INSTANCE.PtpGenericInterface_SetConnectionHostMode(hostMode ? (byte) 1 : (byte) 0, (byte) 1);
        // On success the event is posted sticky, so subscribers that register later still receive
        // the latest host mode.
        if (code == 8193) {
            EventBus.getDefault().postSticky(new HostModeChangedEvent(hostMode));
            CameraPrefs.setHostMode(hostMode);
        } else {
            // On failure the stored preference is set to the opposite of the request, recording
            // that the connection stays in the other mode.
            CameraPrefs.setHostMode(!hostMode);
        }
        return code;
    }

    /**
     * Download image into the cache and run the auto save action for new downloads.
     *
     * @return local filename or null if download fails
     */
    public static String downloadImage(ObjectInfo2 info, boolean forceDownload, ShortBuffer returnCode) {
        // forceDownload is not read here. returnCode is written by the library call, or set to
        // -255 if an exception is thrown.
        Timber.i("downloadImage: 0x%X", info.objectId);
        try {
            ByteBuffer cached = ByteBuffer.allocate(1);
            // The library returns the local cache path, fills returnCode and sets the one-byte
            // cached flag that is tested below.
            String filename = PtpLibrary.INSTANCE.Native_GetImageCachePath(info, (byte) 1, (byte) 0, returnCode, cached);

            // A null or empty path returns null and leaves returnCode as the library set it, so
            // callers must check both.
            if (filename == null || filename.isEmpty()) {
                Timber.d("Failed to get native image");
                return null;
            }
            // A positive flag is treated as a new download. Only then does the counter advance and
            // the auto-save action run; other downloads just return the path.
            if (cached.get() > 0) {
                // Periodically check purge cache
                if (++downloadCount % 25 == 0) {
                    purgeImageCache();
                }

                // Mode 1 skips every action. Mode 2 saves a copy to pictures, 3 uploads to FTP and
                // 8 prints the file; any other value does nothing.
                if (CameraPrefs.getAutoSaveMode() != 1) {
                    int mode = CameraPrefs.getAutoSaveMode();
                    if (mode == 2) {
                        final ObjectInfo2 finalObjectInfo = info;

                        // The save runs on a new thread. It calls downloadAndSaveImage, which goes
                        // through saveImageToDevice and so calls downloadImage again for the same
                        // object.
                        Thread t = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                CameraUtils.downloadAndSaveImage(new PtpObject(finalObjectInfo), CRApplication.instance, true, true);
                            }
                        });
                        t.start();
                    } else if (mode == 3) {
                        ImageTransfer.uploadToFtp(filename);
                    } else if (mode == 8) {
                        ImageTransfer.printImage(filename, false);
                    }
                }
            }
            return filename;
        } catch (Exception e) {
            e.printStackTrace();
            // -255 is what showResponseError describes with the general error string. put is
            // relative and writes at the buffer's current position.
            returnCode.put((short) -255);
            return null;
        }
    }

    /**
     * Download the thumbnail of an object.
     *
     * @return thumbnail data or null if download fails
     */
    public static ByteArrayInputStream downloadThumbnail(ObjectInfo2.ByReference info, boolean large, ShortBuffer returnCode) {
        // The thumbnail is fetched with the library's native call and returned as an in-memory
        // stream, or null with returnCode set on any failure.
        Timber.d("downloadThumbnail: 0x%X", info.objectId);
        try {
            DataBuffer data = new DataBuffer();
            IntBuffer size = IntBuffer.allocate(1);
            // large selects the flag byte -95, and 0 otherwise.
            short code = PtpLibrary.INSTANCE.Native_GetThumbnail(info, data, size, large ? (byte) -95 : (byte) 0);
            // The code is written at index 0 before it is checked, so callers see the library's
            // code on both success and failure.
            returnCode.put(0, code);
            if (code != 8193) {
                Timber.e("Failed to get native thumbnail");
                return null;
            }
            // getByteArray copies size bytes, so the returned stream holds its own Java array.
            return new ByteArrayInputStream(data.getValue().getByteArray(0L, size.get()));
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e(e, "Exception getting thumbnail.");
            // Exceptions set returnCode to -255, shown by showResponseError as the general error.
            returnCode.put((short) -255);
            return null;
        }
    }

    /**
     * @return the image cache directory, or null if unavailable or not creatable
     */
    public static File getCacheDirectory(boolean create) {
        // getExternalCacheDir returns null when shared storage is unavailable, and this method
        // then returns null too.
        File externalCacheDir = CRApplication.instance.getExternalCacheDir();
        if (externalCacheDir == null) {
            return null;
        }
        // The result is always a "cache" subfolder inside the app's external cache directory.
        String path = externalCacheDir.getAbsolutePath() + File.separator + "cache";
        File dir = new File(path);
        // With create false, the File is returned even if the folder does not exist. With create
        // true, null means mkdirs failed.
        if (create && !dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    /**
     * @return the cached hardware version, read again when not known or when refresh is set; 0 on failure
     */
    public static int getFirmwareVersion(boolean refresh) {
        // The library is asked for the version only when none is known yet or refresh is true.
        if (firmwareVersion == 0 || refresh) {
            ByteBuffer version = ByteBuffer.allocate(1);
            short code = PtpLibrary.INSTANCE.Comms_HardwareVersion(version);
            // A failed read returns 0 but leaves the earlier cached value in place, so a later
            // call without refresh returns the old version again.
            if (code != 8193) {
                Timber.e("Failed to get firmware version: 0x%X", code);
                return 0;
            }
            // The byte is signed, so a value above 127 becomes negative and
            // isFirmwareUpdateNeeded treats it as no update.
            firmwareVersion = version.get();
        }
        return firmwareVersion;
    }

    public static short getObjectInfo(ObjectInfo2 info) {
        return PtpLibrary.INSTANCE.Native_GetObjectInfo(info, (byte) 0);
    }

    public static int getAccentColor() {
        if (accentColor == 0) {
            accentColor = ContextCompat.getColor(CRApplication.instance.getApplicationContext(), R.color.colorAccent);
        }
        return accentColor;
    }

    public static void initCacheLocation() {
        // A failure posts an error dialog and returns before the library is told any location.
        File dir = getCacheDirectory(true);
        if (dir == null) {
            Timber.e("Failed to create directory.");
            showErrorMessage("Failed to create cache directory.");
            return;
        }
        // The library gets the folder path first, then purgeImageCache runs against that location
        // with the limit taken from the preferences.
        PtpLibrary.INSTANCE.PtpCache_SetCacheLocation(dir.getPath(), null);
        purgeImageCache();
    }

    public static void confirmDeleteImage(ObjectInfo2 info, Context context, final Runnable onDelete) {
        // Object id -1 marks an object on the SD card, the same rule deleteObject uses, so the
        // wording matches where the deletion will happen.
        String message = info.objectId == -1 ? "Do you want to delete the image from the ShutterHub's SD card?"
                : "Do you want to delete the image from the camera's card storage?";
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // onDelete runs in the dialog's click handler and is the only action taken. The
                // dialog itself deletes nothing, and Cancel does nothing.
                onDelete.run();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {}
        });
        builder.show();
    }

    public static boolean isFirmwareUpdateNeeded() {
        int version = getFirmwareVersion(false);
        // Only 1 to 9 need an update. 0 (unknown or read failure), negative values (bytes above
        // 127) and 10 or more all give false; for example, 9 gives true and 10 gives false.
        return version > 0 && version < 10;
    }

    /**
     * @return true if the objects are a RAW and a JPG file with the same base name
     */
    public static boolean isRawJpgPair(ObjectInfo2 raw, ObjectInfo2 jpg) {
        // Argument order matters: the first object must have a RAW format and the second a JPG
        // format, as the library judges them, or the result is false.
        if (raw != null && jpg != null) {
            PtpLibrary library = PtpLibrary.INSTANCE;
            if (library.PtpGenericInterface_IsRawFormat(raw.objectFormat) > 0
                    && library.PtpGenericInterface_IsJpgFormat(jpg.objectFormat) > 0) {
                String rawBase;
                String jpgBase;
                try {
                    // Both names are cut by four characters, which assumes a dot and a
                    // three-letter extension. A name shorter than 4 characters throws, and the
                    // catch returns false.
                    String rawName = cStringToString(raw.fileName);
                    String jpgName = cStringToString(jpg.fileName);
                    // Strip the extension
                    rawBase = rawName.substring(0, rawName.length() - 4);
                    jpgBase = jpgName.substring(0, jpgName.length() - 4);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                // The bases are compared ignoring case, so "IMG_0001.RAW" and "img_0001.jpg" form
                // a pair.
                return rawBase.equalsIgnoreCase(jpgBase);
            }
        }
        return false;
    }

    public static boolean isTablet() {

        // Returns false when no WindowManager is available.
        final WindowManager wm = (WindowManager) CRApplication.instance.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            Timber.e("Failed to get Window Manager");
            return false;
        }

        final Display display = wm.getDefaultDisplay();
        final DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        final float density  = CRApplication.instance.getResources().getDisplayMetrics().density;
        final float dpHeight = outMetrics.heightPixels / density;
        final float dpWidth  = outMetrics.widthPixels / density;

        // The width must be at least 600 dp. The height gets 50 dp extra only in landscape, so 960
        // x 560 dp landscape passes (560 + 50 = 610), while the same screen in portrait fails
        // because its width is 560.
        return dpWidth >= 600
                && ((dpWidth > dpHeight) ? dpHeight + 50 : dpHeight) >= 600
                ? true : false;
    }

    public static void acquireLiveViewLock() {
        // The semaphore is created on the first call; later calls reuse it.
        if (liveViewLock == null) {
            liveViewLock = new Semaphore(1);
        }
        try {
            // Blocks until the single permit is free.
            liveViewLock.acquire();
        } catch (Exception e) {
            // If acquire is interrupted, the error is logged and the method returns without the
            // permit. The caller is not told, so a release afterwards would add a second permit.
            e.printStackTrace();
            Timber.e(e, "Error acquiring live view lock");
        }
    }

    /**
     * Parse an integer, a decimal (rounded) or a fraction (integer division).
     */
    public static int parseIntValue(String value) {
        // A fraction uses integer division of the first two parts: "1/250" gives 0 and "30/1"
        // gives 30. A zero denominator throws ArithmeticException.
        if (value.contains("/")) {
            String[] parts = value.split("/");
            return Integer.parseInt(parts[0]) / Integer.parseInt(parts[1]);
        }
        if (value.contains(".")) {
            // Math.round rounds half up, so "2.5" gives 3 and "-2.5" gives -2.
            return Math.round(Float.parseFloat(value));
        }
        // Text that is not a number throws NumberFormatException, which this method does not
        // catch.
        return Integer.parseInt(value);
    }

    /**
     * Reusable task for writing one property value with the library's set call. The code and value
     * are fixed at construction, and only failures post a dialog.
     */
    public static class SetPropertyTask extends MessageTask {
        public final int propertyCode;
        public final int value;

        public SetPropertyTask(int propertyCode, int value) {
            this.propertyCode = propertyCode;
            this.value = value;
        }

        @Override
        public Object doInBackground(Object[] data) {
            // Same call and flag byte as setPropertyInBackground; the short code comes back as
            // Pair.first.
            return new Pair<>(PtpLibrary.INSTANCE.PtpGenericInterface_SetPropertyValue(propertyCode, value, (byte) 1), null);
        }

        @Override
        public void onPostExecute(Object result) {
            Pair<Short, Object> data = (Pair<Short, Object>) result;
            hideProgress();
            // Success is silent. For a failure the dialog names the property when the library
            // returns a name.
            if (data.first != 8193) {
                String name = PtpLibrary.INSTANCE.PtpGenericInterface_StringForPropertyCode(propertyCode);
                // A null name falls back to the code in hex; for example, code 4660 gives "Failed
                // to set property 0x1234".
                if (name != null) {
                    CameraUtils.showResponseError("", String.format("Failed to set %s", name), data.first);
                } else {
                    CameraUtils.showResponseError("", String.format("Failed to set property 0x%X", Integer.valueOf(propertyCode)), data.first);
                }
            }
        }
    }
}
