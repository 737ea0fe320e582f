/*
 * Walks the settings screens under Robolectric. Each test reaches the settings activity, from the
 * launcher or from the camera screen's menu, and finds rows by title in the preference fragment
 * shown. row and find search the screen's preferences depth first, and tap clicks a row and waits
 * with idle. The checks then read CameraPrefs, the camera's host mode through PtpLibrary, the
 * cache folder or the firmware file the camera received. end closes any session after each test.
 */
package com.jalvebex.jalvebex2.gui.preferences;

import static com.jalvebex.jalvebex2.CameraTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;

import app.camera.tools.CameraUtils;
import app.icon.render.CameraPrefs;
import app.ptp.jna.PtpLibrary;

import com.jalvebex.jalvebex2.MainActivity;
import com.jalvebex.jalvebex2.gui.JalveBexPreferencesActivity;
import com.jalvebex.jalvebex2.gui.PdfActivity;
import com.jalvebex.jalvebex2.mini.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The launcher's settings tile starts the activity, and open turns the started intent into the
     * running settings activity.
     */
    static JalveBexPreferencesActivity settingsFromTheLauncher() throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.settingsLayout).performClick();
        return (JalveBexPreferencesActivity) open(shadowOf(main).getNextStartedActivity());
    }

    /**
     * The screen shown is the fragment in the activity's content frame, which changes as rows open
     * sub-screens.
     */
    static PreferenceFragmentCompat screen(Activity settings) {
        return (PreferenceFragmentCompat) ((JalveBexPreferencesActivity) settings).getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** The row of the shown screen with this title, or null. */
    static Preference row(Activity settings, String title) {
        return find(screen(settings).getPreferenceScreen(), title);
    }

    static Preference find(PreferenceGroup group, String title) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference p = group.getPreference(i);
            // A row matches when its title equals the text; otherwise a group is searched inside.
            // So the first match in depth-first order wins, and a row nested in a category is
            // found too.
            Preference found = title.contentEquals(p.getTitle()) ? p : p instanceof PreferenceGroup ? find((PreferenceGroup) p, title) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A tap on the row, as the list's click gives it. */
    static void tap(Activity settings, String title) {
        row(settings, title).performClick();
        idle();
    }

    @After
    public void end() {
        closeAll(); // the session's threads end before tests in another sandbox use the stand-in
    }

    @Test
    public void rootLinksEachScreenAndAGridLinesTickIsWhatTheLiveViewReads() throws Exception {
        JalveBexPreferencesActivity settings = settingsFromTheLauncher();
        // This root has no Transfer row.
        assertNull(row(settings, "Transfer"));
        tap(settings, "User Guide");
        PdfActivity guide = (PdfActivity) open(shadowOf(settings).getNextStartedActivity());
        assertEquals(2, guide.pdfView.pageCount); // Mini_UserGuide_Android.pdf: its page tree's /Count 2
        back();
        String[] titles = {"Controls", "System", "Legal", "Overlays"};
        Class<?>[] screens = {ControlsPreferencesFragment.class, SystemPreferencesFragment.class, LegalPreferencesFragment.class, OverlaysPreferencesFragment.class};
        for (int i = 0; i < titles.length; i++) {
            tap(settings, titles[i]);
            assertEquals(screens[i], screen(settings).getClass());
            // The first three screens are popped back to the root so the next title is found
            // there. Overlays stays shown, so Grid lines is looked up in it.
            if (i < 3) {
                settings.getSupportFragmentManager().popBackStackImmediate();
            }
        }
        // Grid lines starts off. One tap checks the row, and CameraPrefs reads true at once.
        assertFalse(CameraPrefs.isShowGridlines());
        tap(settings, "Grid lines");
        assertTrue(((CheckBoxPreference) row(settings, "Grid lines")).isChecked());
        assertTrue(CameraPrefs.isShowGridlines());
    }

    @Test
    public void workflowPcChoiceSetsHostModeAndTheRootsConnectionModeSettingTurnsItOff() throws Exception {
        // camera("nikon") runs before start, so a nikon is there when connect is clicked.
        camera("nikon");
        MainActivity main = start();
        main.findViewById(R.id.connectButton).performClick();
        // The workflow dialog appears after the connect click. Its PC button starts the camera
        // screen and sets host mode, and the wait covers both.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("WorkflowDialog") != null);
        ((androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("WorkflowDialog")).getDialog().findViewById(R.id.workflowPcButton).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null && PtpLibrary.INSTANCE.PtpNikonInterface_IsHostMode() == 1);
        Activity camera = open(shadowOf(main).getNextStartedActivity());
        // Settings opened from the camera screen's menu show rows for the connected camera.
        shadowOf(camera).clickMenuItem(R.id.mainMenuSettings);
        Activity settings = open(shadowOf(camera).getNextStartedActivity());

        // The version row's title includes the camera's firmware, 10 here.
        assertEquals("Version 1.3.3 (Firmware 10)", row(settings, "Version 1.3.3 (Firmware 10)").getTitle());
        // The PC choice left this row checked. Unticking it ends host mode both on the camera and
        // in CameraPrefs.
        assertTrue(((CheckBoxPreference) row(settings, "PC connection mode")).isChecked());
        tap(settings, "PC connection mode");
        waitFor(() -> PtpLibrary.INSTANCE.PtpNikonInterface_IsHostMode() == 0);
        assertFalse(CameraPrefs.isConnectionMode());
    }

    @Test
    public void clearCacheEmptiesTheImageCache() throws Exception {
        JalveBexPreferencesActivity settings = settingsFromTheLauncher();
        // A three-byte file is put in the cache so that clearing has something to remove.
        File cached = new File(CameraUtils.getCacheDirectory(false), "DSC_0001.JPG");
        Files.write(cached.toPath(), new byte[]{1, 2, 3});
        tap(settings, "System");
        tap(settings, "Clear cache");
        waitFor(() -> dialogText().contains("Cache successfully cleared"));
        assertEquals(0, CameraUtils.getCacheDirectory(false).listFiles().length);
    }

    @Test
    public void firmwareUpdateSendsTheBundledFileAndTheBoxThenReportsVersion10() throws Exception {
        File outbox = Files.createTempDirectory("box").toFile();
        // firmware=9 makes the camera report an older version, and outbox names the folder where
        // the received firmware file is written.
        Activity camera = connect("nikon", "firmware=9", "outbox=" + outbox);
        shadowOf(camera).clickMenuItem(R.id.mainMenuSettings);
        Activity settings = open(shadowOf(camera).getNextStartedActivity());
        tap(settings, "System");
        tap(settings, "Firmware upgrade");
        assertTrue(dialogText().contains("Firmware version 10 is available"));
        tapDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        // Accepting the upgrade closes the settings screen.
        waitFor(settings::isFinishing);
        // The file the camera received must equal the bundled Mini-V10.bin byte for byte.
        byte[] firmware = Files.readAllBytes(new File(outbox, "firmware.bin").toPath());
        try (java.io.InputStream asset = settings.getAssets().open("Mini-V10.bin")) {
            assertTrue(java.util.Arrays.equals(asset.readAllBytes(), firmware));
        }

        // Going back twice reaches the launcher, which asks the user to wait while the box turns
        // on again.
        back();
        MainActivity main = (MainActivity) back();
        assertTrue(dialogText().contains("Please wait for JalveBex to finish turning on"));
        main.findViewById(R.id.settingsLayout).performClick();
        settings = open(shadowOf(main).getNextStartedActivity());
        tap(settings, "System");
        tap(settings, "Check firmware");
        // Checking again reports version 10.
        waitFor(() -> dialogText().contains("Firmware version is up to date: 10"));
    }
}
