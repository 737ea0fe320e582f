package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.messages.AutomateCancelled;
import app.messages.CameraHolderE;
import app.messages.PropertyEvent;
import app.ptp.jna.CaptureFeedback;
import app.ptp.jna.HdrBracket;
import app.ptp.jna.PtpLibrary;
import app.ptp.model.CameraProperty;
import app.ptp.model.PtpObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** The event loop and the OOB reader turn what the native stand-in sends into the app's events. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraEventsTest {
    public static class Added {
        final List<PropertyEvent> events = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEvent(PropertyEvent event) {
            events.add(event);
        }
    }

    private final PtpLibrary lib = PtpLibrary.INSTANCE;
    private final EventBus bus = EventBus.getDefault();

    @Before
    public void connect() {
        assertEquals(1, lib.ConnectToServer("127.0.0.1", 8382));
        bus.removeAllStickyEvents();
    }

    @After
    public void close() {
        lib.CloseServerConnection();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void eventLoopPostsPropertiesAndNewPictures() throws Exception {
        Added added = new Added();
        bus.register(added);
        Thread loop = new Thread(new EventLoopRunnable());
        loop.start();
        // The loop starts by posting every property, each read by value from the library.
        waitFor(() -> bus.getStickyEvent(CameraHolderE.class) != null);
        CameraProperty iso = bus.getStickyEvent(CameraHolderE.class).property;
        int other = iso.options.get(iso.options.get(0).value == iso.intValue ? 1 : 0).value;
        assertEquals(0x2001, lib.PtpGenericInterface_SetPropertyValue(iso.propertyCode, other, (byte) 1));
        waitFor(() -> bus.getStickyEvent(CameraHolderE.class).property.intValue == other);

        assertEquals(0x2001, lib.PtpGenericInterface_InitiateImageCapture());
        waitFor(() -> !added.events.isEmpty());
        PtpObject picture = added.events.get(0).object;
        assertTrue(picture.getInfo().objectCompressedSize > 0);
        assertTrue(picture.getFileName().matches("\\w+\\.\\w{3}"));

        lib.PtpGenericInterface_StopEventCheckLoop((byte) 0);
        loop.join(5000);
        assertFalse(loop.isAlive());
        bus.unregister(added);
    }

    @Test
    public void oobReaderPostsSequenceProgress() throws Exception {
        Thread reader = new Thread(new OobReaderRunnable());
        reader.start();
        assertEquals(0x2001, lib.Comms_SendRepeatImageCapture(2, 0, 0, 0, 0, 0, 0, 0, (byte) 0, 0, (byte) 0));
        waitFor(() -> bus.getStickyEvent(AutomateCancelled.class) != null);
        CaptureFeedback capture = bus.getStickyEvent(CaptureFeedback.class);
        assertEquals(2, capture.numShots);
        assertEquals(2, capture.shotsTakenFeedback);

        bus.removeStickyEvent(AutomateCancelled.class);
        CameraProperty iso = CameraProperty.getSingleProperty(CameraProperty.getIsoPropertyCode());
        assertEquals(0x2001, lib.Comms_SendRepeatImageCapture(0, 0, 0, 0, iso.propertyCode, iso.intValue, 1, 3, (byte) 0, 0, (byte) 0));
        waitFor(() -> bus.getStickyEvent(AutomateCancelled.class) != null);
        HdrBracket hdr = bus.getStickyEvent(HdrBracket.class);
        assertEquals(iso.propertyCode, hdr.propertyCode);
        assertEquals(3, hdr.hdrShotsTakenFeedback);

        lib.PtpJniInterface_BreakOobLoop();
        reader.interrupt();
        reader.join(5000);
        assertFalse(reader.isAlive());
    }
}
