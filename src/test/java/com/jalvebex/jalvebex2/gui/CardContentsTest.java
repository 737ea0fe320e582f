/*
 * Opens the card screen from a connected camera screen and checks what it lists, how its filters
 * narrow the list, and that delete, save and share act on the selected rows. The static helpers
 * openCard, shown and share, and the static card field they share, are imported by other tests;
 * openCard must run first because it fills card. shown turns the rows into one string to compare:
 * each file name followed by * once its thumbnail has loaded. The expected strings list files from
 * the highest number down.
 */
package com.jalvebex.jalvebex2.gui;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.jalvebex.jalvebex2.CameraTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvebex.jalvebex2.mini.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardContentsTest {

    /**
     * Set by openCard and read by shown and share. Being static, it keeps the list of the card
     * screen opened last.
     */
    static RecyclerView card;

    /** The camera screen's card button, then the card screen once it shows count thumbnails. */
    static CardContentsActivity openCard(CameraActivity camera, int count) throws Exception {
        camera.findViewById(R.id.cardContentsButton).performClick();
        // open turns the started Intent into the running card screen.
        CardContentsActivity activity = (CardContentsActivity) open(shadowOf(camera).getNextStartedActivity());
        card = activity.findViewById(R.id.cardContentsRecyclerView);
        // Rows arrive asynchronously; the wait ends only at exactly count rows, so passing the
        // wrong count leaves it unsatisfied.
        waitFor(() -> card.getChildCount() == count);
        return activity;
    }

    /** The file names the card shows, in order, each marked * if its thumbnail shows. */
    static String shown() {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < card.getChildCount(); i++) {
            View row = card.getChildAt(i);
            names.append(((TextView) row.findViewById(R.id.thumbnailFilenameTextView)).getText());
            // A row counts as having a thumbnail once its ImageView holds any drawable. The
            // trailing space after the last row is trimmed below.
            names.append(((ImageView) row.findViewById(R.id.thumbnailImageView)).getDrawable() != null ? "* " : " ");
        }
        return names.toString().trim();
    }

    /** Selects a row and taps an entry of the Share popup. */
    static void share(CardContentsActivity activity, int row, int entry) {
        // One tap selects the row. The share item opens a popup, and the entry is found by id in
        // the latest popup's content view.
        tap(card.getChildAt(row), 1);
        shadowOf(activity).clickMenuItem(R.id.cardContentsItemShare);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
    }

    @Test
    public void cardListsTheCamerasObjectsWithThumbnailsAndFiltersThem() throws Exception {
        CardContentsActivity activity = openCard(connect("nikon"), 6);
        // This maker's card holds six objects, each shown with its thumbnail.
        assertEquals("DSC_0004.MOV* DSC_0003.JPG* DSC_0003.NEF* DSC_0002.JPG* DSC_0002.NEF* DSC_0001.JPG*", shown());

        // The raw filter keeps only the two raw files out of the six.
        shadowOf(activity).clickMenuItem(R.id.cardContentsFilterRaw);
        waitFor(() -> card.getChildCount() == 2);
        assertEquals("DSC_0003.NEF* DSC_0002.NEF*", shown());
    }

    @Test
    public void canonListsItsCardFromOneObjectInfoListAndPicksItsMoviesOnThePhone() throws Exception {
        CardContentsActivity activity = openCard(connect("canon"), 6);
        assertEquals("IMG_0004.MOV* IMG_0003.JPG* IMG_0003.CR2* IMG_0002.JPG* IMG_0002.CR2* IMG_0001.JPG*", shown());

        // Under the video filter only the movie is left.
        shadowOf(activity).clickMenuItem(R.id.cardContentsFilterVideo);
        waitFor(() -> card.getChildCount() == 1);
        assertEquals("IMG_0004.MOV*", shown());
    }

    @Test
    public void selectionIsDeletedFromTheCamera() throws Exception {
        CameraActivity camera = connect("nikon");
        CardContentsActivity activity = openCard(camera, 6);
        // Rows 1 and 5 are selected together, so one delete removes both DSC_0003.JPG and
        // DSC_0001.JPG.
        tap(card.getChildAt(1), 1);
        tap(card.getChildAt(5), 1);
        shadowOf(activity).clickMenuItem(R.id.cardContentsItemDelete);
        // idle lets the confirmation dialog appear before its button is tapped.
        idle();
        tapDialogButton(BUTTON_POSITIVE);
        waitFor(() -> card.getChildCount() == 4);
        assertEquals("DSC_0004.MOV* DSC_0003.NEF* DSC_0002.JPG* DSC_0002.NEF*", shown());

        // Leaving and reopening the card screen still shows four rows, which shows the camera
        // itself no longer holds the deleted files.
        activity.onBackPressed();
        back();
        openCard(camera, 4);
    }

    @Test
    public void selectionIsSavedToThePhonesPictures() throws Exception {
        // Saving to the phone needs this permission granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        CardContentsActivity activity = openCard(connect("nikon"), 6);
        share(activity, 3, R.id.shareSaveLocalLayout);
        waitFor(() -> dialogText().contains("Image(s) saved."));
        // The save is checked through the first insert into the content resolver; row 3 is
        // DSC_0002.JPG, and its name becomes the display name.
        assertEquals("DSC_0002.JPG", shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues().get(MediaStore.MediaColumns.DISPLAY_NAME));
    }

    @Test
    public void selectionIsSharedAsFiles() throws Exception {
        CardContentsActivity activity = openCard(connect("nikon"), 6);
        share(activity, 3, R.id.shareMoreLayout);
        // Sharing starts a chooser whose EXTRA_INTENT is the real send Intent, carrying the files
        // as an EXTRA_STREAM list of URIs.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri file = (Uri) send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        // The first 46 characters are the scheme and authority of the app's provider, so the file
        // is handed out through that provider.
        assertEquals("content://com.jalvebex.jalvebex2.mini.provider", file.toString().substring(0, 46));
        assertEquals("DSC_0002.JPG", file.getLastPathSegment());
    }
}
