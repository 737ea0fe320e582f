/*
 * Checks the mailing list signup at launch. With an address and a camera stored, onCreate sends
 * them to a local HTTP server. That server answers Failure to the first request and Success to
 * every later one, so a retry must be scheduled on the main looper. The stored address must stay
 * until the Success reply clears it.
 */
package com.jalvebex.jalvebex2;

import static com.jalvebex.jalvebex2.CameraTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.jalvebex.jalvebex2.mini.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CRApplicationTest {

    @Test
    public void aStoredAddressIsPostedAtLaunchAndAgainEveryFiveMinutesUntilTheListSaysSuccess() throws Exception {
        List<String> queries = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cgi-bin/addEmail.cgi", exchange -> {
            queries.add(exchange.getRequestURI().getQuery());
            // Only the first request gets Failure, so exactly one retry is expected.
            byte[] reply = (queries.size() == 1 ? "Failure" : "Success").getBytes();
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        // The app reads the signup URL from the mailing.list property; port 0 above gave a free
        // port, which is read back here.
        System.setProperty("mailing.list", "http://127.0.0.1:" + server.getAddress().getPort() + "/cgi-bin/addEmail.cgi");
        try {
            CRApplication app = (CRApplication) RuntimeEnvironment.getApplication();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
            prefs.edit().putString(app.getString(R.string.PREF_EMAIL_LIST_EMAIL_ADDRESS), "ann@example.com")
                    .putString(app.getString(R.string.PREF_EMAIL_LIST_CAMERA), "D850").commit();
            // A launch with the address stored. A device has one application: those of earlier tests leave the bus.
            java.lang.reflect.Field registered = EventBus.class.getDeclaredField("typesBySubscriber");
            // EventBus keeps its subscribers in the private typesBySubscriber map, read here by
            // reflection. The keys are copied before the loop because unregister changes the map.
            registered.setAccessible(true);
            for (Object subscriber : new java.util.ArrayList<>(((java.util.Map<?, ?>) registered.get(EventBus.getDefault())).keySet())) {
                if (subscriber instanceof CRApplication) {
                    EventBus.getDefault().unregister(subscriber);
                }
            }
            // Robolectric created the application before the test stored the address, so onCreate
            // is called again to run the launch with the address in place.
            app.onCreate();

            // The failed send schedules its retry on the main looper.
            waitFor(() -> !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
            // The query must carry the product, platform, address and camera fields in this order.
            assertTrue(queries.get(0), queries.get(0).contains("product=Mini&platform=Android&emailAddress=ann@example.com&camera=D850"));
            // After the Failure reply the address must still be stored.
            assertEquals("ann@example.com", prefs.getString(app.getString(R.string.PREF_EMAIL_LIST_EMAIL_ADDRESS), ""));

            // Moving the looper clock on five minutes runs the scheduled retry.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
            // The Success reply clears the address, which then reads as the empty default.
            waitFor(() -> prefs.getString(app.getString(R.string.PREF_EMAIL_LIST_EMAIL_ADDRESS), "").isEmpty());
            // Exactly two requests: the send at launch and one retry, with none after Success.
            assertEquals(2, queries.size());
        } finally {
            server.stop(0);
        }
    }
}
