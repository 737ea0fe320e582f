/*
 * Keeps app-wide state for the other classes: the singleton instance, the display density and a
 * selected index that is stored and broadcast as an IntMessage. On startup it registers itself on
 * the default EventBus. If a mailing-list email address is saved in preferences, it then posts
 * that address with the saved camera name. Its StringPair handler runs off the main thread and
 * sends both values, with product, platform and serial, as query parameters of an HTTP GET. A 200
 * reply containing "Success" clears both preferences so later launches do not resend. Any other
 * outcome schedules the same request again five minutes later.
 */
package com.jalvebex.jalvebex2;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.camera.tools.CameraUtils;
import app.messages.IntMessage;
import app.messages.StringPair;

import com.jalvebex.jalvebex2.mini.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import androidx.preference.PreferenceManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class CRApplication extends Application {

    public static CRApplication instance;

    public static boolean ready;

    public int mode = 1;
    public int selectedIndex;

    /**
     * Pixels per dp, read by views to scale sizes; at density 3.0 a 2 dp stroke becomes 6 px.
     */
    public static float density;

    /**
     * Needs onCreate to have run first, since it writes through instance, which onCreate sets.
     */
    public static void setSelectedIndex(int index) {
        CRApplication application = instance;
        application.selectedIndex = index;
        EventBus.getDefault().post(new IntMessage(index));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mode = 1;
        selectedIndex = 0;

        density = getResources().getDisplayMetrics().density;

        // instance is set before registering and posting, because onEvent reads it for its
        // context.
        instance = this;

        EventBus.getDefault().register(instance);

        Context context = instance.getApplicationContext();
        // A missing preference reads as "", so only a non-empty address leads to a post.
        String emailAddress = PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.PREF_EMAIL_LIST_EMAIL_ADDRESS), "");
        if (emailAddress != null && emailAddress.length() > 0) {
            context = instance.getApplicationContext();
            String camera = PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.PREF_EMAIL_LIST_CAMERA), "");
            // This object registered at the line above, so it receives this pair on a background
            // thread.
            EventBus.getDefault().post(new StringPair(emailAddress, camera));
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(final StringPair emailAndCamera) {
        Timber.i("Post mailing list info");

        Context context = instance.getApplicationContext();
        String serial = PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.PREF_CAMERA_SERIAL_CODE), "");
        Uri.Builder queryBuilder = Uri.parse("http://www.mailing-list.example/cgi-bin/addEmail.cgi").buildUpon();
        // The system property "mailing.list" points the list's address at another host, such as this machine.
        queryBuilder = Uri.parse(System.getProperty("mailing.list", queryBuilder.toString())).buildUpon();
        // appendQueryParameter encodes each value, so addresses with symbols such as "+" or "@"
        // reach the server intact.
        queryBuilder.appendQueryParameter("product", "Mini");
        queryBuilder.appendQueryParameter("platform", "Android");
        queryBuilder.appendQueryParameter("emailAddress", emailAndCamera.first);
        queryBuilder.appendQueryParameter("camera", emailAndCamera.second);
        queryBuilder.appendQueryParameter("serial", serial);
        String url = queryBuilder.build().toString();

        URL javaUrl;
        // A URL that cannot be parsed is only logged; unlike request failures, it schedules no
        // retry.
        try {
            javaUrl = new URL(url);
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) javaUrl.openConnection();

            // getResponseCode sends the request; throwing here sends non-200 replies down the same
            // retry path as network errors.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                throw new Exception();

            InputStream inputStream = connection.getInputStream();
            String replyString = CameraUtils.readStreamText(inputStream);

            if (!replyString.contains("Success"))
                throw new Exception();

            // Clearing both preferences marks the signup done; the next onCreate finds an empty
            // address and posts nothing.
            context = instance.getApplicationContext();
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString(context.getString(R.string.PREF_EMAIL_LIST_EMAIL_ADDRESS), "")
                    .apply();

            context = instance.getApplicationContext();
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString(context.getString(R.string.PREF_EMAIL_LIST_CAMERA), "")
                    .apply();

            Timber.i("Successfully posted mailing list info");
        } catch (Exception ex) {
            ex.printStackTrace();
            Timber.i("Failed to post mailing list info, try again in 5 minutes");

            // This thread has no looper, so the delay is timed on the main one
            Handler handler = new Handler(Looper.getMainLooper());
            // The delay is 5 * 60 * 1000 = 300000 ms. Each failed retry schedules another with the
            // same pair until one succeeds.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The request itself must not run on the main thread
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            onEvent(emailAndCamera);
                        }
                    }).start();
                }
            }, 5 * 60 * 1000);
        } finally {
            // Runs on success, on failure after the retry is scheduled, and on the reply-check
            // throws.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

}
