/*
 * Shows one camera image at a time and lets the user step forward and back through a list of
 * objects. downloadImage fetches each image in the background and posts a StringEventResult.
 * onEvent receives it on the main thread, shows the file in the child ImageFragment, and only then
 * updates currentObject, currentFileName and the toolbar. The TwoStepListener callbacks begin and
 * end move currentIndex through objectList while skipping one member of a RAW+JPG pair, and
 * onResume recomputes that index from currentObject. The options menu offers settings, delete, a
 * share popup and rating, with visibility depending on client mode and on whether a file has been
 * downloaded.
 */
package com.jalvebex.jalvebex2.gui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.camera.control.DeleteImageWeakRunnable;
import app.camera.control.ImageOnlyClickListener;
import app.camera.control.PrintClickListener;
import app.camera.control.SaveToSdCardClickListener;
import app.camera.control.ShareClickListener;
import app.camera.control.ShareImageListener;
import app.camera.tools.CameraUtils;
import app.draw.DrawHelper;
import app.icon.render.CameraPrefs;
import app.icon.render.MessageTask;
import app.icon.render.TwoStepListener;
import app.messages.StringEventResult;
import app.ptp.model.PtpObject;
import app.ratings.RatingDialog;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

import java.lang.ref.WeakReference;
import java.nio.ShortBuffer;
import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public class ImageOnlyFragment extends Fragment implements TwoStepListener {
    public static final int DEFAULT_VALUE = 0;
    public ArrayList<PtpObject> objectList;
    public PtpObject currentObject;
    public String currentFileName;
    public ImageFragment imageFragment;

    /**
     * Position of currentObject in objectList, set in onResume. It is -1 when the object is not
     * found, in which case objectList is cleared.
     */
    public int currentIndex;

    public Toolbar toolbar;

    public static void downloadImage(final PtpObject object) {
        Timber.d("DownloadImageEvent: %s", object.getFileName());
        // Runs the download off the main thread through MessageTask, which shows a progress
        // message. The result reaches the UI only through the posted event.
        @SuppressLint("StaticFieldLeak") MessageTask task = new MessageTask() {
            @Override
            public Object doInBackground(final Object[] params) {
                // The camera's response code comes back through this one-element buffer, while the
                // return value carries the local file path; both are packed into a Pair for
                // onPostExecute.
                final ShortBuffer responseCode = ShortBuffer.allocate(1);
                final String filePath = CameraUtils.downloadImage(object.getInfo(), false, responseCode);
                return new Pair<>(responseCode.get(0), filePath);
            }

            @Override
            public void onPostExecute(final Object result) {
                final Pair<Short, String> pair = (Pair<Short, String>) result;
                hideProgress();
                // Any response code other than 8193 is reported together with that code. A path
                // that is null or empty is reported separately. In both cases no event is posted.
                if (pair.first != 8193) {
                    CameraUtils.showResponseError("", "Failed to download image.", pair.first);
                    return;
                }

                if (pair.second == null || pair.second.isEmpty()) {
                    CameraUtils.showErrorMessage("Failed to download image.");
                    return;
                }

                // Carries the downloaded path and the object it belongs to; onEvent picks it up.
                EventBus.getDefault().post(new StringEventResult(pair.second, object));
            }
        };
        task.message = String.format("Downloading %s...", object.getFileName());
        task.execute(new Void[0]);
    }

    public final void refreshOptionsMenu() {
        final Activity activity = getActivity();
        if (null != activity) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(com.jalvebex.jalvebex2.mini.R.menu.menu_main, menu);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(com.jalvebex.jalvebex2.mini.R.layout.image_only_fragment, container, false);

        imageFragment = (ImageFragment) getChildFragmentManager().findFragmentById(com.jalvebex.jalvebex2.mini.R.id.imageActivityImageFragment);
        imageFragment.twoStepListener = this;
        toolbar = (Toolbar) view.findViewById(com.jalvebex.jalvebex2.mini.R.id.imageToolbar);
        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (null != activity) {
            activity.setSupportActionBar(toolbar);
        }

        // currentFileName starts null, so delete and share stay hidden until the first download
        // arrives. The instance is retained across configuration changes, keeping objectList,
        // currentObject and currentIndex. The EventBus registration here is undone in
        // onDestroyView.
        setHasOptionsMenu(true);
        currentFileName = null;
        setRetainInstance(true);
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == com.jalvebex.jalvebex2.mini.R.id.mainMenuSettings) {
            startActivity(new Intent(getContext(), JalveBexPreferencesActivity.class));
        } else if (itemId == com.jalvebex.jalvebex2.mini.R.id.mainMenuDelete) {
            // Delete needs a current object; without one the menu is refreshed and the selection
            // is ignored.
            if (currentObject == null) {
                refreshOptionsMenu();
                return false;
            }

            DeleteImageWeakRunnable runnable = new DeleteImageWeakRunnable(this, new WeakReference<>(currentObject), new WeakReference<>(this));
            CameraUtils.confirmDeleteImage(currentObject.getInfo(), getContext(), runnable);
        } else if (itemId == com.jalvebex.jalvebex2.mini.R.id.mainMenuShare) {
            final View anchor = imageFragment.getView();
            if (anchor == null) {
                return false;
            }

            final PopupWindow popupWindow = new PopupWindow(getContext());
            final View layout = View.inflate(getContext(), com.jalvebex.jalvebex2.mini.R.layout.share_layout, null);
            layout.findViewById(com.jalvebex.jalvebex2.mini.R.id.shareSaveLocalLayout).setOnClickListener(new ImageOnlyClickListener(this));
            layout.findViewById(com.jalvebex.jalvebex2.mini.R.id.shareJalveBexLayout).setOnClickListener(new ShareClickListener(this));
            layout.findViewById(com.jalvebex.jalvebex2.mini.R.id.shareSdCardLayout).setOnClickListener(new SaveToSdCardClickListener(this));
            layout.findViewById(com.jalvebex.jalvebex2.mini.R.id.sharePrintLayout).setOnClickListener(new PrintClickListener(this));
            layout.findViewById(com.jalvebex.jalvebex2.mini.R.id.shareMoreLayout).setOnClickListener(new ShareImageListener(this));
            // Of the five share targets, only saving locally and the generic share stay visible;
            // the other three are hidden after their listeners are set.
            layout.findViewById(com.jalvebex.jalvebex2.mini.R.id.shareJalveBexLayout).setVisibility(View.GONE);
            layout.findViewById(com.jalvebex.jalvebex2.mini.R.id.sharePrintLayout).setVisibility(View.GONE);
            layout.findViewById(com.jalvebex.jalvebex2.mini.R.id.shareSdCardLayout).setVisibility(View.GONE);
            ((TextView) layout.findViewById(com.jalvebex.jalvebex2.mini.R.id.shareFileTitleTextView)).setText(DrawHelper.startBuilder("Share ").append(currentObject.getFileName()).toString());
            // The size is shown in MiB with two decimals, so an objectCompressedSize of 5,242,880
            // bytes shows as (5.00 MB).
            float mb = currentObject.getInfo().objectCompressedSize / (1024.0f * 1024.0f);
            ((TextView) layout.findViewById(com.jalvebex.jalvebex2.mini.R.id.shareFileSizeTextView)).setText(String.format("(%.2f MB)", mb));
            popupWindow.setContentView(layout);
            // The popup is 320 dp wide, converted to pixels for the current display, and is shown
            // over the image view.
            popupWindow.setWidth(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320, getResources().getDisplayMetrics())));
            popupWindow.setHeight(-2);
            popupWindow.setFocusable(true);
            popupWindow.showAtLocation(anchor, 17, 0, 0);
        } else if (itemId == com.jalvebex.jalvebex2.mini.R.id.mainMenuRate) {
            // Rating also needs a current object; without one the menu is refreshed and the
            // selection is ignored.
            if (currentObject == null) {
                refreshOptionsMenu();
                return false;
            }

            new RatingDialog().showRatingDialog(currentObject, getParentFragmentManager());
        }

        // Returns false for handled items too, so the framework continues its normal menu
        // processing after them.
        return false;
    }

    /**
     * Moves to the next image. Take the list [A, B, C, D] at index 0. If A and B form a RAW+JPG
     * pair, the index jumps to 2 and C is shown. Otherwise, if B and C form a pair, the index also
     * jumps to 2 and C is shown, skipping B. Otherwise the index becomes 1 and B is shown. At the
     * last index, or when the current object is paired with the last one, nothing happens.
     */
    @Override
    public void begin() {
        Timber.d("displayNext Image");
        if (objectList == null || currentIndex + 1 >= objectList.size()) {
            return;
        }

        PtpObject nextObject = objectList.get(currentIndex + 1);

        // if we have a RAW+JPG pair, don't show the RAW
        PtpObject redundantImage = null;
        // currentObject is updated only when a download result arrives. During a pending download
        // this check therefore compares against the previously shown object, while currentIndex
        // has already moved.
        if (currentIndex + 1 < objectList.size() && CameraUtils.isRawJpgPair(nextObject.getInfo(), currentObject.getInfo())) {
            if (currentIndex == objectList.size() - 2) {
                return;
            }
            Timber.d("Skip over RAW");
            currentIndex += 2;
            redundantImage = objectList.get(currentIndex);
        }
        if (redundantImage == null && currentIndex + 2 < objectList.size() && CameraUtils.isRawJpgPair(nextObject.getInfo(), objectList.get(currentIndex + 2).getInfo())) {
            Timber.d("Skip over RAW");
            currentIndex += 2;
            redundantImage = objectList.get(currentIndex);
        }

        if (redundantImage == null) {
            ++currentIndex;
        } else {
            nextObject = redundantImage;
        }
        // Clears the displayed image and title until the download posts its result to onEvent.
        if (nextObject != null) {
            downloadImage(nextObject);
            imageFragment.showImage(null, null);
            toolbar.setTitle("");
        }
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        MenuItem fullScreenMenuItem = menu.findItem(com.jalvebex.jalvebex2.mini.R.id.mainMenuFullScreen);
        MenuItem deleteMenuItem = menu.findItem(com.jalvebex.jalvebex2.mini.R.id.mainMenuDelete);
        MenuItem shareMenuItem = menu.findItem(com.jalvebex.jalvebex2.mini.R.id.mainMenuShare);
        MenuItem rateMenuItem = menu.findItem(com.jalvebex.jalvebex2.mini.R.id.mainMenuRate);
        MenuItem editMenuItem = menu.findItem(com.jalvebex.jalvebex2.mini.R.id.mainMenuEdit);
        MenuItem cropMenuItem = menu.findItem(com.jalvebex.jalvebex2.mini.R.id.mainMenuCrop);
        MenuItem barcodeMenuItem = menu.findItem(com.jalvebex.jalvebex2.mini.R.id.mainMenuBarcode);
        MenuItem cameraPresetsMenuItem = menu.findItem(com.jalvebex.jalvebex2.mini.R.id.mainMenuCameraPresets);

        // These three items are always hidden. Rate, edit and crop are hidden in both modes, while
        // delete and share show only outside client mode and only once a file has been downloaded.
        fullScreenMenuItem.setVisible(false);
        barcodeMenuItem.setVisible(false);
        cameraPresetsMenuItem.setVisible(false);

        if (CameraPrefs.isClientMode()) {
            deleteMenuItem.setVisible(false);
            shareMenuItem.setVisible(false);
            rateMenuItem.setVisible(false);
            editMenuItem.setVisible(false);
            cropMenuItem.setVisible(false);
        } else {
            deleteMenuItem.setVisible(currentFileName != null);
            shareMenuItem.setVisible(currentFileName != null);
            rateMenuItem.setVisible(false);
            editMenuItem.setVisible(false);
            cropMenuItem.setVisible(false);
        }

        // Share is visible whenever delete is, so both are enabled together through the alpha
        // helper.
        if (deleteMenuItem.isVisible()) {
            CardContentsFragment.setMenuItemEnabledWithAlpha(deleteMenuItem, true);
            CardContentsFragment.setMenuItemEnabledWithAlpha(shareMenuItem, true);
        }
    }

    /**
     * Mirrors begin backwards. Take index 3 in [A, B, C, D]. If C and D form a pair, the index
     * moves to 1 and B is shown. Otherwise, if B and C form a pair, it also moves to 1 and B is
     * shown, skipping C. Otherwise the index becomes 2 and C is shown. At index 0, or at index 1
     * when paired with the first item, nothing happens.
     */
    @Override
    public void end() {
        Timber.d("displayPrevious Image");
        if (objectList == null || currentIndex - 1 < 0) {
            return;
        }

        PtpObject prevObject = objectList.get(currentIndex - 1);

        PtpObject rawObject = null;
        if (currentIndex >= 1 && CameraUtils.isRawJpgPair(prevObject.getInfo(), currentObject.getInfo())) {
            if (currentIndex == 1) {
                return;
            }
            Timber.d("Skip over RAW");
            currentIndex -= 2;
            rawObject = objectList.get(currentIndex);
        }
        if (rawObject == null && currentIndex >= 2 && CameraUtils.isRawJpgPair(prevObject.getInfo(), objectList.get(currentIndex - 2).getInfo())) {
            Timber.d("Skip over RAW");
            currentIndex -= 2;
            rawObject = objectList.get(currentIndex);
        }

        if (rawObject == null) {
            --currentIndex;
        } else {
            prevObject = rawObject;
        }
        if (prevObject != null) {
            downloadImage(prevObject);
            imageFragment.showImage(null, null);
            toolbar.setTitle("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The index is found by equality on each resume. If the list is missing or does not
        // contain the object, the index stays -1 and the list is dropped, so begin and end do
        // nothing.
        currentIndex = -1;
        // find the index of the current object in the list
        if (objectList != null && currentObject != null) {
            for (int i = 0; i < objectList.size(); ++i) {
                if (currentObject.equals(objectList.get(i))) {
                    currentIndex = i;
                    break;
                }
            }
        }
        if (currentIndex == -1) {
            objectList = null;
        }

        // Every resume downloads the current object again, and the result reaches onEvent like any
        // navigation step.
        if (currentObject != null) {
            downloadImage(currentObject);
            toolbar.setTitle(currentObject.getFileName());
        }
    }

    /**
     * Receives any StringEventResult posted while the view exists, not only those from this
     * fragment's own navigation. The event's object becomes currentObject, and the menu is rebuilt
     * so delete and share appear.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final StringEventResult downloadResponse) {
        imageFragment.showImage(downloadResponse.text, downloadResponse.event);
        currentFileName = downloadResponse.text;
        currentObject = downloadResponse.event;
        toolbar.setTitle(currentObject.getFileName());
        refreshOptionsMenu();
    }
}
