/*
 * Drives a "nikon" camera screen through a capture, then through each way a new picture leaves the
 * device: saving to MediaStore, the share chooser, automatic FTP upload to an in-process Apache
 * FtpServer, automatic upload to an HTTP printer endpoint, and sending to the box's clients. Every
 * test starts with capture, which turns auto view on so that currentImagePath names the new
 * picture. The FTP tests share the static ftp server and its home folder, and end stops that
 * server after closeAll.
 */
package app.share;

import static com.jalvebex.jalvebex2.CameraTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.jalvebex.jalvebex2.gui.CameraActivity;
import com.jalvebex.jalvebex2.mini.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageTransferTest {

    /** Connects to a fresh Nikon and presses the shutter with "Show image after capture" on: the camera screen once it shows the new picture. */
    static CameraActivity capture(String... settings) throws Exception {
        // Set before connect so the setting is already stored when the session starts; the wait
        // below ends only once the screen has a currentImagePath.
        preference(R.string.PREF_AUTO_VIEW, "On");
        CameraActivity camera = connect("nikon", settings);
        // A single tap; tap also advances the main looper 400 ms so the press gets handled.
        tap(camera.findViewById(R.id.captureButton), 1);
        waitFor(() -> camera.cameraFragment.currentImagePath != null);
        return camera;
    }

    /** An entry of the camera screen's Share popup. */
    static void share(CameraActivity camera, int entry) {
        // The menu item shows its entries in a popup window, not a dialog, so the entry is looked
        // up in the latest popup's content view.
        shadowOf(camera).clickMenuItem(R.id.mainMenuShare);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
    }

    @Test
    public void savedToTheDevicesPictures() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        CameraActivity camera = capture();
        share(camera, R.id.shareSaveLocalLayout);
        waitFor(() -> dialogText().contains("Image saved."));
        // The save goes through the content resolver, so the shadow resolver's first insert holds
        // the DISPLAY_NAME, and it must equal the captured file's name.
        assertEquals(new File(camera.cameraFragment.currentImagePath).getName(), shadowOf(camera.getContentResolver())
                .getInsertStatements().get(0).getContentValues().get(MediaStore.MediaColumns.DISPLAY_NAME));
    }

    @Test
    public void sharedThroughTheChooserAsAContentUri() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        CameraActivity camera = capture();
        share(camera, R.id.shareMoreLayout);
        Intent chooser = shadowOf(camera).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT; that intent's EXTRA_STREAM must be a
        // content URI under the app's provider authority that ends in the picture's file name, not
        // a file path.
        Uri image = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.jalvebex.jalvebex2.mini.provider", image.getAuthority());
        assertEquals(new File(camera.cameraFragment.currentImagePath).getName(), image.getLastPathSegment());
    }

    static FtpServer ftp;
    static File ftpHome;

    @After
    public void end() throws Exception {
        closeAll(); // the session's threads end before tests in another sandbox use the stand-in
        if (ftp != null) {
            // Stopped and cleared so the next FTP test starts a new server, and tests that never
            // started one skip this step.
            ftp.stop();
            ftp = null;
        }
    }

    /** Auto save "FTP" in the transfer settings, pointed at an FTP server on port 21 of a loopback address of its own (user "ann", password "secret", allowed to write or not), then a picture. */
    static CameraActivity captureWithFtpAutoSave(String password, boolean writable) throws Exception {
        // Each of the last two octets is 1 plus a value from 0 to 249, so 1 to 250, which gives
        // each test's listener a loopback address of its own for port 21.
        String host = "127.0." + (1 + (int) (Math.random() * 250)) + "." + (1 + (int) (Math.random() * 250));
        ftpHome = Files.createTempDirectory("ftp").toFile();
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress(host);
        listener.setPort(21);
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("ann");
        user.setPassword("secret");
        user.setHomeDirectory(ftpHome.getPath());
        // WritePermission is the only authority ever given; with the empty list the user can still
        // log in but cannot store, and the refusing-store test relies on that.
        user.setAuthorities(writable ? Collections.<Authority>singletonList(new WritePermission()) : Collections.<Authority>emptyList());
        factory.getUserManager().save(user);
        ftp = factory.createServer();
        ftp.start();
        preference(R.string.PREF_AUTO_SAVE, "FTP");
        preference(R.string.PREF_FTP_SERVER, host);
        preference(R.string.PREF_FTP_USERNAME, "ann");
        // The server always keeps the right password, so passing a different one here makes only
        // the app's login fail.
        preference(R.string.PREF_FTP_PASSWORD, password);
        return capture();
    }

    @Test
    public void autoSaveUploadsTheNewPictureByFtp() throws Exception {
        File picture = new File(captureWithFtpAutoSave("secret", true).cameraFragment.currentImagePath);
        File uploaded = new File(ftpHome, picture.getName());
        // The upload runs in the background, so the test waits until the server's copy is as long
        // as the local file and then compares the bytes.
        waitFor(() -> uploaded.length() == picture.length());
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(uploaded.toPath()));
    }

    @Test
    public void aWrongFtpPasswordShowsTheLoginFailure() throws Exception {
        captureWithFtpAutoSave("wrong", true);
        waitFor(() -> dialogText().contains("Failed to log in to FTP server."));
        // A failed login must leave the home folder empty.
        assertEquals(0, ftpHome.list().length);
    }

    @Test
    public void anFtpServerRefusingTheStoreShowsTheTransferFailure() throws Exception {
        captureWithFtpAutoSave("secret", false);
        waitFor(() -> dialogText().contains("FTP transfer failed."));
        // Here the login succeeds and only the store is refused, so a different message is
        // expected, and still no file may remain.
        assertEquals(0, ftpHome.list().length);
    }

    @Test
    public void autoSavePrintPutsTheNewPictureToThePrinter() throws Exception {
        AtomicReference<String> received = new AtomicReference<>();
        HttpServer printer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler records the method, the filename header and the body length as one string,
        // then answers 201 with no body (length -1).
        printer.createContext("/uploadphoto.php", exchange -> {
            int length = exchange.getRequestBody().readAllBytes().length;
            received.set(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("filename") + " " + length);
            exchange.sendResponseHeaders(201, -1);
            exchange.close();
        });
        printer.start();
        // The app finds this server through the printer.url property; port 0 above let the system
        // choose a free port, which is read back here.
        System.setProperty("printer.url", "http://127.0.0.1:" + printer.getAddress().getPort() + "/uploadphoto.php");
        try {
            preference(R.string.PREF_AUTO_SAVE, "DNP");
            File picture = new File(capture().cameraFragment.currentImagePath);
            waitFor(() -> received.get() != null);
            assertEquals("PUT " + picture.getName() + " " + picture.length(), received.get());
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running into
            // later tests.
            printer.stop(0);
        }
    }

    @Test
    public void sentToTheBoxsClients() throws Exception {
        File outbox = Files.createTempDirectory("box").toFile();
        // The outbox setting reaches the camera configuration as a key=value line, and clients.log
        // in that folder is where the send is recorded.
        CameraActivity camera = capture("outbox=" + outbox);
        share(camera, R.id.shareJalveBexLayout); // the entry the popup hides
        File log = new File(outbox, "clients.log");
        waitFor(log::exists);
        String name = new File(camera.cameraFragment.currentImagePath).getName();
        // The name is matched with a space on each side so that a longer file name containing it
        // cannot count as a hit.
        assertTrue(new String(Files.readAllBytes(log.toPath())).contains(" " + name + " "));
    }
}
