/*
 * Shows a grid of thumbnails for images on a connected camera, in a local cache or named by an
 * SD-card file list, and lets the user filter, save, share and delete them. refreshThumbnails
 * clears the adapter and, in a background task, rebuilds the work list for the current source:
 * object infos, object handles or file names. When that task finishes it calls
 * startDownloadingThumbnails, whose worker thread consumes the list from the front, fetches or
 * decodes each thumbnail and posts it to the UI thread. The worker and stopDownloadingThumbnails
 * share the single-permit downloadSemaphore and the downloading and stopRequested flags, so a
 * filter or source change waits for the running worker before the lists are rebuilt. Menu state
 * follows the adapter's selection and the source, and a bus event removes deleted thumbnails from
 * the grid.
 */
package com.jalvebex.jalvebex2.gui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.appcompat.app.AppCompatActivity;

import app.camera.tools.CameraUtils;
import app.messages.EventHolderY;
import app.ptp.jna.ObjectInfo;
import app.ptp.jna.ImageEntry;
import app.ptp.jna.PtpLibrary;
import app.ptp.jna.ObjectInfo2;
import app.ptp.model.PtpObject;
import app.camera.control.BitmapDecodeRunnable;
import app.camera.control.BitmapDecodeTask;
import app.camera.control.ConfirmDeleteRunnable;
import app.camera.control.DismissCardListener;
import app.camera.control.ImageItemListener;
import app.camera.control.ShareMoreClickListener;
import app.camera.control.ShowBitmapRunnable;
import app.camera.control.ThumbnailAdapter;
import app.camera.control.ThumbnailDecodeTask;
import app.camera.control.ThumbnailScrollListener;
import app.icon.render.CameraPrefs;
import app.icon.render.MessageTask;
import app.memory.DataBuffer;

import com.jalvebex.jalvebex2.CRApplication;
import com.jalvebex.jalvebex2.mini.R;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Semaphore;

import timber.log.Timber;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as the item listener of a filter selector, whose positions onItemSelected maps to
 * filter names. setRetainInstance in onCreateView keeps this object, and with it the lists, cursor
 * and semaphore, across activity recreation.
 */
public class CardContentsFragment extends Fragment implements AdapterView.OnItemSelectedListener {
    public static final int DEFAULT_STATE;
    /**
     * Replaced by the newly inflated view on every onCreateView and set to null in onDestroy, so
     * it is only valid while a view exists.
     */
    public CR_RecyclerView recyclerView;
    public ThumbnailAdapter adapter;
    /**
     * Work list for source 3. The worker removes index 0 as it handles each name, so the list
     * always holds only the names not yet processed.
     */
    public List<String> sdCardFileNames;
    /**
     * Work list for the generic camera path, in reverse of the order the library returned. It is
     * consumed from index 0 and set to null at the start of each refresh.
     */
    public List<Integer> objectHandles;
    /**
     * Work list for the PtpGenericInterface_IsCanon path, reversed and optionally narrowed to
     * movie formats, and consumed from index 0 like the other lists.
     */
    public List<ObjectInfo> canonObjectInfos;
    /**
     * Cursor into the library's cache walk. It is kept between worker runs, so a cache walk that
     * was stopped resumes at the same entry on the next start.
     */
    public ImageEntry cachedObject;
    /**
     * One permit, fair ordering. The worker holds it for a whole run and releases it on every exit
     * path, which is what lets stopDownloadingThumbnails(true) wait for the run to end.
     */
    public Semaphore downloadSemaphore;
    /**
     * Set while either the list-loading task or a worker run is active. startDownloadingThumbnails
     * returns early while it is set, which keeps to one worker at a time.
     */
    public boolean downloading;
    /**
     * Polled by the worker between items. A run only ends at an item boundary, never in the middle
     * of a download.
     */
    public boolean stopRequested;
    /**
     * Marks that the cache walk has already fetched its first entry, so a null cursor then means
     * the walk reached its end instead of never starting.
     */
    public boolean cacheStarted;
    public PopupWindow sharePopup;
    public boolean needsRefresh;
    // Thumbnail source: 1 cache, 2 camera, 3 JalveBex SD card; 4 starts no download on resume.
    public int source = 4;
    /**
     * Guards the one-time creation of lists, semaphore and adapter in onCreateView, because the
     * retained instance gets onCreateView again for each new view.
     */
    public boolean initialized = false;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * True when more than 25 items lie past the last visible grid position. For example, with 100
     * items and the last visible at 70, 70 + 25 = 95 < 100 gives true; with the last visible at
     * 80, 105 is not below 100, so it gives false.
     */
    public static boolean isFarFromEnd(CardContentsFragment cardContentsFragment) {
        return ((GridLayoutManager) cardContentsFragment.recyclerView.getLayoutManager()).findLastVisibleItemPosition() + 25 < cardContentsFragment.adapter.getItemCount();
    }

    /**
     * Alpha 255 draws the icon fully opaque and 100 dims it, so disabled items also look disabled.
     * Items without an icon only change their enabled state.
     */
    public static void setMenuItemEnabledWithAlpha(MenuItem menuItem, boolean z) {
        menuItem.setEnabled(z);
        if (menuItem.getIcon() != null) {
            if (z) {
                menuItem.getIcon().setAlpha(255);
            } else {
                menuItem.getIcon().setAlpha(100);
            }
        }
    }

    /**
     * Clears the grid and the selection at once on the calling thread, then loads the work list
     * for the current source in a MessageTask and, when that finishes, starts the thumbnail
     * worker.
     */
    public final void refreshThumbnails() {
        Timber.d("refreshThumbnails");
        // Setting downloading here makes any startDownloadingThumbnails call during the load
        // return early; onPostExecute clears it just before starting the real run.
        this.downloading = true;
        ThumbnailAdapter thumbnailAdapter = this.adapter;
        thumbnailAdapter.selectedPosition = -1;
        thumbnailAdapter.selectedPositions.clear();
        thumbnailAdapter.pendingPositions.clear();
        thumbnailAdapter.items.clear();
        thumbnailAdapter.notifyDataSetChanged();
        // Both lists are set to null so that a source which does not fill one leaves the worker
        // with nothing to do for it; the worker treats a null list as empty.
        this.objectHandles = null;
        this.sdCardFileNames = null;
        @SuppressLint("StaticFieldLeak")
        MessageTask task = new MessageTask() {
            @Override
            public Object doInBackground(Object[] objArr) {
                int source = CardContentsFragment.this.source;
                // Source 3 needs only the file names; filtering by type happens later, per name,
                // in the worker.
                if (source == 3) {
                    Timber.i("Load SD Thumbnail 'Handles'");
                    CardContentsFragment.this.sdCardFileNames = null;
                    CardContentsFragment.this.objectHandles = null;
                    CardContentsFragment.this.sdCardFileNames = CameraUtils.getSdCardFilenames();
                } else if (source == 1) {
                    CardContentsFragment.this.cacheStarted = false;
                } else {
                    // Source 2, and any other value except 1 and 3, reads from the camera through
                    // the native library.
                    PtpLibrary ptpLibrary = PtpLibrary.INSTANCE;
                    if (ptpLibrary.PtpGenericInterface_IsCanon() > 0) {
                        IntBuffer wrap = IntBuffer.wrap(new int[1]);
                        DataBuffer dataBuffer = new DataBuffer();
                        Timber.i("Load Canon Thumbnail 'Handles'");
                        CardContentsFragment.this.canonObjectInfos.clear();
                        String cardContentsFilter = CameraPrefs.getCardContentsFilter();
                        short result;
                        // RAW asks the library for its own raw format value and JPG passes the
                        // fixed code 14337. Every other filter, including Video, passes 0 and gets
                        // all objects, and Video is narrowed after the read.
                        if (cardContentsFilter.equalsIgnoreCase("RAW")) {
                            result = ptpLibrary.PtpEosInterface_GetAllObjectsInfo(dataBuffer, wrap, (byte) 0, ptpLibrary.PtpEosInterface_RawImageFormat());
                        } else if (cardContentsFilter.equalsIgnoreCase("JPG")) {
                            result = ptpLibrary.PtpEosInterface_GetAllObjectsInfo(dataBuffer, wrap, (byte) 0, 14337);
                        } else {
                            result = ptpLibrary.PtpEosInterface_GetAllObjectsInfo(dataBuffer, wrap, (byte) 0, 0);
                        }
                        // The failure branches show that 8193 is the value the native calls return
                        // for success, here and in every later status check.
                        if (result != 8193) {
                            Timber.e("Failed to get object handles: 0x%X", result);
                            CameraUtils.showResponseError("", "Failed to load thumbnail handles", result);
                        } else {
                            int count = wrap.get();
                            Timber.d("%d Canon object infos", count);
                            if (count != 0) {
                                // The native buffer holds count consecutive structs. Reading the
                                // first one and calling toArray(count) maps the rest from the same
                                // memory.
                                Pointer value = dataBuffer.getValue();
                                Structure objectInfo = new ObjectInfo(value);
                                objectInfo.read();
                                ObjectInfo[] objectInfos = (ObjectInfo[]) objectInfo.toArray(count);
                                // Reversing puts the last entry the library returned at index 0,
                                // so the worker fetches it first. For example, [A, B, C] is
                                // downloaded in the order C, B, A.
                                Collections.reverse(CardContentsFragment.this.canonObjectInfos = new ArrayList<>(Arrays.asList(objectInfos)));
                                // Keeps only the entries that PtpGenericInterface_IsMovieFormat
                                // accepts; for the Video filter the native request itself did not
                                // filter.
                                if (cardContentsFilter.equalsIgnoreCase("Video")) {
                                    ArrayList<ObjectInfo> arrayList = new ArrayList<>();
                                    for (ObjectInfo eosObjectInfo : CardContentsFragment.this.canonObjectInfos) {
                                        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsMovieFormat((short) eosObjectInfo.format) > 0) {
                                            arrayList.add(eosObjectInfo);
                                        }
                                    }
                                    CardContentsFragment.this.canonObjectInfos = arrayList;
                                }
                            }
                        }
                    } else {
                        Timber.i("Load Camera Thumbnail Handles");
                        DataBuffer dataBuffer2 = new DataBuffer();
                        IntBuffer wrap2 = IntBuffer.wrap(new int[1]);
                        // A camera without movie support cannot satisfy the Video filter, so the
                        // saved preference is reset to All before the request.
                        if (ptpLibrary.PtpGenericInterface_SupportsMovieRecording() == 0 && CameraPrefs.getCardContentsFilter().equalsIgnoreCase("Video")) {
                            CameraPrefs.setCardContentsFilter("All");
                        }
                        short result;
                        // Only when PtpGenericInterface_IsNikon is positive is a format code
                        // passed for RAW, JPG or Video.
                        if (ptpLibrary.PtpGenericInterface_IsNikon() > 0 && CameraPrefs.getCardContentsFilter().equalsIgnoreCase("RAW")) {
                            result = ptpLibrary.PtpGenericInterface_GetObjectHandles(-1, (short) 12288, (short) 0, dataBuffer2, wrap2);
                        } else if (ptpLibrary.PtpGenericInterface_IsNikon() > 0 && CameraPrefs.getCardContentsFilter().equalsIgnoreCase("JPG")) {
                            result = ptpLibrary.PtpGenericInterface_GetObjectHandles(-1, (short) 14337, (short) 0, dataBuffer2, wrap2);
                        } else if (ptpLibrary.PtpGenericInterface_IsNikon() > 0 && CameraPrefs.getCardContentsFilter().equalsIgnoreCase("Video")) {
                            result = ptpLibrary.PtpGenericInterface_GetObjectHandles(-1, (short) 12301, (short) 0, dataBuffer2, wrap2);
                        } else {
                            // Format 0 asks for every object. On cameras that reach this call,
                            // nothing later filters the handles, so every filter shows all
                            // objects.
                            result = ptpLibrary.PtpGenericInterface_GetObjectHandles(-1, (short) 0, (short) 0, dataBuffer2, wrap2);
                        }
                        if (result != 8193) {
                            Timber.e("Failed to get object handles: 0x%X", (int) result);
                        } else if (dataBuffer2.getValue() == null) {
                            Timber.e("null ptr");
                        } else {
                            int count = wrap2.get();
                            if (count == 0) {
                                Timber.w("No thumbnails");
                            } else {
                                // Copies count 32-bit handles out of the native buffer into a Java
                                // array, starting at offset 0.
                                int[] intArray = dataBuffer2.getValue().getIntArray(0L, count);
                                if (intArray == null) {
                                    Timber.e("Failed to load objectHandles from pointer");
                                } else {
                                    Timber.d("%d thumbnail handles", count);
                                    // The list is filled back to front, so handles [h1, h2, h3]
                                    // become [h3, h2, h1] and the worker fetches h3 first.
                                    if (intArray.length > 0) {
                                        CardContentsFragment.this.objectHandles = new ArrayList<>(intArray.length);
                                    }
                                    for (int length = intArray.length - 1; length >= 0; length--) {
                                        int handle = intArray[length];
                                        CardContentsFragment.this.objectHandles.add(Integer.valueOf(handle));
                                    }
                                }
                            }
                        }
                    }
                }
                // The result pair is not read by onPostExecute; it is only the task's return
                // value.
                return new Pair<>((short) 1, null);
            }

            @Override
            public void onPostExecute(Object obj) {
                hideProgress();
                CardContentsFragment.this.downloading = false;
                CardContentsFragment.this.startDownloadingThumbnails();
            }
        };
        task.message = "Loading thumbnail information...";
        task.execute(new Void[0]);
    }

    /**
     * Saves each selected item to the device on a background task and reports the outcome with one
     * message when all are done.
     */
    public final void saveSelectedThumbnails() {
        Timber.i("Save selected thumbnails");
        final List<PtpObject> selectedItems = this.adapter.getSelectedItems();
        // With nothing selected the menu is rebuilt, and onPrepareOptionsMenu then disables delete
        // and share.
        if (selectedItems.size() == 0) {
            if (getActivity() != null) {
                getActivity().invalidateOptionsMenu();
                return;
            }
            return;
        }
        Timber.d("Number of images to save: %d", selectedItems.size());
        // Without permission nothing is saved here. onRequestPermissionsResult calls this method
        // again when request 321 is granted.
        if (!CameraUtils.hasStoragePermission(this)) {
            return;
        }
        @SuppressLint("StaticFieldLeak")
        MessageTask task = new MessageTask() {
            @Override
            public Object doInBackground(Object[] objArr) {
                // Stops at the first item whose save does not return 8193 and passes that code on.
                // Items after it are not attempted, but earlier ones stay saved.
                for (PtpObject ptpObject : selectedItems) {
                    short saveImageToDevice = CameraUtils.saveImageToDevice(ptpObject, CRApplication.instance);
                    if (saveImageToDevice != 8193) {
                        return new Pair<>(saveImageToDevice, null);
                    }
                }
                return new Pair<>((short) 8193, null);
            }

            @Override
            public void onPostExecute(Object obj) {
                // 8193 means every item was saved. The codes 22 and 44 each get their own message,
                // and any other code gets the generic download error.
                Pair pair = (Pair) obj;
                hideProgress();
                if (((Short) pair.first).shortValue() == 8193) {
                    CameraUtils.showMessage("Image(s) saved.");
                } else if (((Short) pair.first).shortValue() == 22) {
                    CameraUtils.showResponseError("", "Failed to download image", (Short) pair.first);
                } else if (((Short) pair.first).shortValue() == 44) {
                    CameraUtils.showErrorMessage("Failed to save image to public directory");
                } else {
                    CameraUtils.showResponseError("", "Unable to download %s.", (Short) pair.first);
                }
            }
        };
        task.message = "Saving images...";
        task.execute(new Void[0]);
    }

    /**
     * Starts one worker thread for the current source. It returns at once when a run or a list
     * load is already active.
     */
    public final void startDownloadingThumbnails() {
        Timber.d("Start downloading thumbnails");
        // Clearing stopRequested here cancels a pending stop, so the worker already running
        // carries on instead of ending.
        if (this.downloading) {
            Timber.d("Thumbnails are already downloading");
            this.stopRequested = false;
            return;
        }
        this.downloading = true;
        this.stopRequested = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                CardContentsFragment fragment = CardContentsFragment.this;
                int source = fragment.source;
                // Branch order: source 1 reads the cache, source 3 reads SD names, and every other
                // source takes the camera path, split by PtpGenericInterface_IsCanon.
                if (source != 3) {
                    if (source == 1) {
                        Timber.i("Download Cached Thumbnails");
                        try {
                            // Blocks until any earlier run has released the permit. If the wait is
                            // interrupted, the thread gives up before setting any state.
                            fragment.downloadSemaphore.acquire();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            return;
                        }
                        fragment.downloading = true;
                        // The first entry is fetched only when no cursor is left over and the walk
                        // has not begun, so a walk that was stopped resumes at its saved entry.
                        if (fragment.cachedObject == null && !fragment.cacheStarted) {
                            fragment.cachedObject = PtpLibrary.INSTANCE.PtpCache_GetFirstCachedObject();
                            fragment.cacheStarted = true;
                        }
                        // This loop exits only through a return, so the cache path never falls
                        // through to the camera paths below.
                        while (true) {
                            ImageEntry entry = fragment.cachedObject;
                            if (entry == null) {
                                fragment.downloadSemaphore.release();
                                fragment.downloading = false;
                                return;
                            }
                            if (fragment.stopRequested) {
                                fragment.downloadSemaphore.release();
                                fragment.downloading = false;
                                return;
                            }
                            PtpLibrary ptpLibrary = PtpLibrary.INSTANCE;
                            // Loads the entry's data through the library before its path pointers
                            // are read.
                            ptpLibrary.PtpCache_LoadCacheObject(entry);
                            Pointer modifiedFilePath = fragment.cachedObject.modifiedFilePath;
                            String imageFile;
                            // Takes the first path that exists on disk, in the order modified
                            // file, image, then extracted JPG. An entry without any of these is
                            // skipped, even if it has a thumbnail.
                            if (modifiedFilePath != null) {
                                imageFile = modifiedFilePath.getString(0L);
                                if (!new File(imageFile).exists()) {
                                    imageFile = null;
                                }
                            } else {
                                imageFile = null;
                            }
                            if (imageFile == null) {
                                Pointer imagePath = fragment.cachedObject.imagePath;
                                if (imagePath != null) {
                                    String string = imagePath.getString(0L);
                                    if (new File(string).exists()) {
                                        imageFile = string;
                                    }
                                }
                            }
                            if (imageFile == null) {
                                Pointer extractedJpgPath = fragment.cachedObject.extractedJpgPath;
                                if (extractedJpgPath != null) {
                                    String string = extractedJpgPath.getString(0L);
                                    if (new File(string).exists()) {
                                        imageFile = string;
                                    }
                                }
                            }
                            if (imageFile != null) {
                                Pointer thumbnailPath = fragment.cachedObject.thumbnailPath;
                                if (thumbnailPath != null) {
                                    String thumbnailFile = thumbnailPath.getString(0L);
                                    String filter = CameraPrefs.getCardContentsFilter();
                                    // && binds tighter than ||, so the test passes for All, or for
                                    // a filter whose file-name check on the thumbnail path is
                                    // positive.
                                    if (filter.equalsIgnoreCase("All") || filter.equalsIgnoreCase("JPG")
                                            && ptpLibrary.PtpGenericInterface_IsJpgFileName(thumbnailFile) > 0
                                            || filter.equalsIgnoreCase("RAW")
                                            && ptpLibrary.PtpGenericInterface_IsRawFileName(thumbnailFile) > 0
                                            || filter.equalsIgnoreCase("Video")
                                            && ptpLibrary.PtpGenericInterface_IsVideoFileName(thumbnailFile) > 0) {
                                        // A thumbnail file that BitmapFactory cannot decode
                                        // returns null and is skipped without a message.
                                        Bitmap decodeFile = BitmapFactory.decodeFile(thumbnailFile);
                                        if (decodeFile != null) {
                                            Timber.d("Got thumbnail: %s", fragment.cachedObject.thumbnailPath);
                                            PtpObject ptpObject = new PtpObject(fragment.cachedObject.objectInfo);
                                            CameraUtils.runOnUiThread(new ShowBitmapRunnable(fragment, decodeFile, ptpObject));
                                        }
                                    }
                                }
                            }
                            // The cursor moves on after every entry, shown or skipped; a null from
                            // the library ends the walk at the next loop check.
                            fragment.cachedObject = ptpLibrary.PtpCache_GetNextCachedObject();
                        }
                    }
                    if (PtpLibrary.INSTANCE.PtpGenericInterface_IsCanon() > 0) {
                        Timber.i("Download Canon Thumbnails");
                        try {
                            fragment.downloadSemaphore.acquire();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            return;
                        }
                        fragment.downloading = true;
                        while (true) {
                            List<ObjectInfo> list = fragment.canonObjectInfos;
                            // An empty or null list ends the run normally, releasing the permit
                            // after the loop.
                            if (list == null || list.size() <= 0) {
                                break;
                            }
                            ObjectInfo eosObjectInfo = fragment.canonObjectInfos.get(0);
                            // The stop check comes before the head is removed, so the next run
                            // retries the same entry.
                            if (fragment.stopRequested) {
                                fragment.downloadSemaphore.release();
                                fragment.downloading = false;
                                return;
                            }
                            // Formats that the library reports as having no thumbnail are dropped
                            // without a download.
                            if (PtpLibrary.INSTANCE.PtpEosInterface_DoesFormatHaveThumbnail(eosObjectInfo.format) == 0) {
                                Timber.d("Skip format of 0x%X", eosObjectInfo.format);
                                fragment.canonObjectInfos.remove(0);
                                continue;
                            }
                            // The downloader takes the ObjectInfo2 layout, so the fields it needs
                            // are copied over from the listed entry.
                            ObjectInfo2.ByReference objectInfo = new ObjectInfo2.ByReference(null);
                            objectInfo.objectId = eosObjectInfo.objectId;
                            objectInfo.objectFormat = (short) eosObjectInfo.format;
                            objectInfo.objectCompressedSize = eosObjectInfo.objectLength;
                            objectInfo.captureDate = eosObjectInfo.timestamp;
                            objectInfo.parentObject = eosObjectInfo.parentId;
                            objectInfo.fileName = eosObjectInfo.fileName;
                            objectInfo.rating = eosObjectInfo.rating;
                            PtpObject ptpObject = new PtpObject(objectInfo);
                            ShortBuffer allocate = ShortBuffer.allocate(1);
                            // The status code is written into the one-slot buffer, and the stream
                            // is usable only when that code is 8193 and the stream is not null.
                            ByteArrayInputStream downloadThumbnail = CameraUtils.downloadThumbnail(objectInfo, false, allocate);
                            if (allocate.get(0) == 8193 && downloadThumbnail != null) {
                                fragment.canonObjectInfos.remove(0);
                                // Decoding and adding to the grid happen on the UI thread, while
                                // this thread goes straight on to the next entry.
                                CameraUtils.runOnUiThread(new BitmapDecodeRunnable(fragment, downloadThumbnail, ptpObject));
                                continue;
                            }
                            // One failed download shows an error, drops that entry and ends the
                            // whole run; the rest of the list waits for the next start.
                            Timber.e("Failed to download Canon thumbnail: %d", allocate.get(0));
                            CameraUtils.showResponseError("", "Failed to download Canon thumbnail.", allocate.get(0));
                            fragment.canonObjectInfos.remove(0);
                            fragment.downloadSemaphore.release();
                            fragment.downloading = false;
                            return;
                        }
                        fragment.downloadSemaphore.release();
                        fragment.downloading = false;
                        return;
                    }
                    Timber.i("Download Camera Thumbnails");
                    try {
                        fragment.downloadSemaphore.acquire();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                    fragment.downloading = true;
                    // The generic camera path needs two calls per handle, one for the object info
                    // and one for the thumbnail.
                    while (true) {
                        List<Integer> list2 = fragment.objectHandles;
                        if (list2 == null || list2.size() <= 0) {
                            break;
                        }
                        int objectHandle = fragment.objectHandles.get(0).intValue();
                        ObjectInfo2.ByReference objectInfo = new ObjectInfo2.ByReference();
                        objectInfo.objectId = objectHandle;
                        // Checked before the info request; the handle stays at the head, so a
                        // later run starts with it.
                        if (fragment.stopRequested) {
                            fragment.downloadSemaphore.release();
                            fragment.downloading = false;
                            Timber.i("Kill download");
                            return;
                        }
                        // Fills objectInfo for the handle. A failure drops the handle, shows the
                        // code and ends the run.
                        short infoResult = CameraUtils.getObjectInfo(objectInfo);
                        if (infoResult != 8193) {
                            Timber.e("Error getting object info: 0x%X", infoResult);
                            fragment.objectHandles.remove(0);
                            CameraUtils.showResponseError("", "Failed to get thumbnail info.", infoResult);
                            fragment.downloadSemaphore.release();
                            fragment.downloading = false;
                            return;
                        }
                        // A thumbFormat of 0 marks an object without a thumbnail, which is dropped
                        // and the loop moves on.
                        if (objectInfo.thumbFormat == 0) {
                            Timber.d("No thumbnail for object 0x%X", objectHandle);
                            fragment.objectHandles.remove(0);
                            continue;
                        }
                        // Checked again after the info request, so a stop arriving during that
                        // call takes effect before the thumbnail download.
                        if (fragment.stopRequested) {
                            fragment.downloadSemaphore.release();
                            fragment.downloading = false;
                            Timber.i("Kill download");
                            return;
                        }
                        ShortBuffer allocate2 = ShortBuffer.allocate(1);
                        ByteArrayInputStream downloadThumbnail2 = CameraUtils.downloadThumbnail(objectInfo, false, allocate2);
                        if (allocate2.get(0) == 8193 && downloadThumbnail2 != null) {
                            // Logs the head before it is removed on the next lines; after removal,
                            // index 0 would already be the following handle.
                            Timber.d("Got thumbnail: 0x%X", fragment.objectHandles.get(0));
                            PtpObject ptpObject2 = new PtpObject(objectInfo);
                            fragment.objectHandles.remove(0);
                            CameraUtils.runOnUiThread(new BitmapDecodeTask(fragment, downloadThumbnail2, ptpObject2));
                            continue;
                        }
                        // A failed thumbnail drops the handle and ends the run, as in the other
                        // camera path.
                        Timber.e("Failed to download thumbnail: 0x%X", objectHandle);
                        CameraUtils.showResponseError("", "Failed to download thumbnail.", allocate2.get(0));
                        fragment.objectHandles.remove(0);
                        fragment.downloadSemaphore.release();
                        fragment.downloading = false;
                        return;
                    }
                    fragment.downloadSemaphore.release();
                    fragment.downloading = false;
                    return;
                }
                Timber.i("download SD Thumbnails");
                try {
                    fragment.downloadSemaphore.acquire();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
                fragment.downloading = true;
                // A null name list logs a message and ends the run after releasing the permit.
                if (fragment.sdCardFileNames != null) {
                    while (fragment.sdCardFileNames.size() > 0) {
                        if (fragment.stopRequested) {
                            fragment.downloadSemaphore.release();
                            fragment.downloading = false;
                            return;
                        }
                        // The filter is read again for every name, so a change made during a run
                        // applies to the names that remain.
                        String filter = CameraPrefs.getCardContentsFilter();
                        if (filter.equalsIgnoreCase("RAW")
                                && PtpLibrary.INSTANCE.PtpGenericInterface_IsRawFileName(fragment.sdCardFileNames.get(0)) == 0) {
                            fragment.sdCardFileNames.remove(0);
                            continue;
                        }
                        if (filter.equalsIgnoreCase("JPG")
                                && PtpLibrary.INSTANCE.PtpGenericInterface_IsJpgFileName(fragment.sdCardFileNames.get(0)) == 0) {
                            fragment.sdCardFileNames.remove(0);
                            continue;
                        }
                        if (filter.equalsIgnoreCase("Video")
                                && PtpLibrary.INSTANCE.PtpGenericInterface_IsVideoFileName(fragment.sdCardFileNames.get(0)) == 0) {
                            fragment.sdCardFileNames.remove(0);
                            continue;
                        }
                        ShortBuffer allocate3 = ShortBuffer.allocate(1);
                        byte[] bArr = null;
                        try {
                            // The name travels as UTF-8 bytes in the fixed fileName field. If
                            // encoding fails, that name is dropped and the run ends.
                            bArr = fragment.sdCardFileNames.get(0).getBytes(StandardCharsets.UTF_8);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Timber.w("Failed to download thumbnail from SD Card:%s", fragment.sdCardFileNames.get(0));
                            CameraUtils.showErrorMessage(String.format("Failed to get thumbnail name from SD Card:%s", fragment.sdCardFileNames.get(0)));
                            fragment.sdCardFileNames.remove(0);
                            fragment.downloadSemaphore.release();
                            fragment.downloading = false;
                            return;
                        }
                        ObjectInfo2.ByReference objectInfo = new ObjectInfo2.ByReference();
                        // With no object handle for SD files, -1 is passed and the file name
                        // identifies the object.
                        objectInfo.objectId = -1;
                        // Pads with zeros or cuts to the field's length. For example, a 12-byte
                        // name in a 64-byte field is followed by 52 zero bytes.
                        objectInfo.fileName = Arrays.copyOf(bArr, objectInfo.fileName.length);
                        // One more than the encoded byte count; for example, the 7-byte name
                        // IMG.JPG gives 8. A name longer than the field still counts its full
                        // length.
                        objectInfo.fileNameLength = (short) (bArr.length + 1);
                        ByteArrayInputStream downloadThumbnail3 = CameraUtils.downloadThumbnail(objectInfo, false, allocate3);
                        if (allocate3.get(0) == 8193 && downloadThumbnail3 != null) {
                            Timber.d("Got thumbnail: %s", fragment.sdCardFileNames.get(0));
                            PtpObject ptpObject3 = new PtpObject(objectInfo);
                            // Each SD thumbnail fetched is also recorded in the library cache.
                            PtpLibrary.INSTANCE.PtpCache_AddObjectInfoToCache(objectInfo);
                            fragment.sdCardFileNames.remove(0);
                            CameraUtils.runOnUiThread(new ThumbnailDecodeTask(fragment, downloadThumbnail3, ptpObject3));
                            continue;
                        }
                        // A failure reports the file name with the status code, drops that name
                        // and ends the run.
                        Timber.w("Failed to download thumbnail from SD Card: %s", fragment.sdCardFileNames.get(0));
                        CameraUtils.showResponseError("",
                                String.format("Failed to download thumbnail from SD Card: %s", fragment.sdCardFileNames.get(0)),
                                allocate3.get(0));
                        fragment.sdCardFileNames.remove(0);
                        fragment.downloadSemaphore.release();
                        fragment.downloading = false;
                        return;
                    }
                    fragment.downloadSemaphore.release();
                    fragment.downloading = false;
                    return;
                }
                Timber.d("No SD Card thumbnails to download");
                fragment.downloadSemaphore.release();
                fragment.downloading = false;
            }
        }).start();
    }

    /**
     * Asks the worker to stop at its next check. With z true it also blocks the caller until the
     * permit is free, meaning the run has ended; with no run active it returns at once.
     */
    public final void stopDownloadingThumbnails(boolean z) {
        Timber.i("Stop downloading thumbnails");
        this.stopRequested = true;
        if (z) {
            try {
                // The permit is taken only to wait, then released at once, so the next worker can
                // take it.
                this.downloadSemaphore.acquire();
                this.downloadSemaphore.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.card_contents, menu);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.card_contents_fragment, viewGroup, false);
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        if (appCompatActivity != null) {
            appCompatActivity.setSupportActionBar((Toolbar) inflate.findViewById(R.id.cardContentsToolbar));
        }
        setHasOptionsMenu(true);
        setRetainInstance(true);
        this.recyclerView = null;
        this.recyclerView = (CR_RecyclerView) inflate.findViewById(R.id.cardContentsRecyclerView);
        // Shared state is made only on the first call; later calls reuse the adapter, so the
        // thumbnails already loaded show up again in the new grid.
        if (!this.initialized) {
            Timber.i("initialize card contents");
            this.initialized = true;
            this.downloading = false;
            this.stopRequested = false;
            this.cacheStarted = false;
            this.sdCardFileNames = new ArrayList<>();
            this.objectHandles = new ArrayList<>();
            this.canonObjectInfos = new ArrayList<>();
            this.downloadSemaphore = new Semaphore(1, true);
            ThumbnailAdapter thumbnailAdapter = new ThumbnailAdapter();
            this.adapter = thumbnailAdapter;
            thumbnailAdapter.multiSelect = true;
            thumbnailAdapter.listener = new ImageItemListener(this);
            // This listener is added only on first creation; onResume later replaces all listeners
            // with a fresh one.
            this.recyclerView.addOnScrollListener(new ThumbnailScrollListener(this));
        }
        if (!CameraUtils.isTablet()) {
            // Columns are the device width divided by 120, or by 140 on a tablet, cut down to a
            // whole number. For example, 1080 / 120 gives 9, and 1600 / 140 = 11.43 gives 11.
            this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), (int) (CameraUtils.getDeviceWidth() / 120.0f), 1, false));
        } else {
            this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), (int) (CameraUtils.getDeviceWidth() / 140.0f), 1, false));
        }
        // Clearing the adapter before setting it again makes the new grid bind the retained
        // adapter from scratch.
        this.recyclerView.setAdapter(null);
        this.recyclerView.setAdapter(this.adapter);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        this.recyclerView.setAdapter(null);
        this.recyclerView = null;
        this.adapter = null;
    }

    @Override // androidx.fragment.app.Fragment
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.cardContentsFilter) {
            Context context = getContext();
            if (context == null) {
                return true;
            }
            // Opening the filter submenu clears every check icon, then puts one on the entry that
            // matches the saved filter. A filter that matches no entry leaves all of them
            // unchecked.
            SubMenu subMenu = menuItem.getSubMenu();
            subMenu.findItem(R.id.cardContentsFilterAll).setIcon(null);
            subMenu.findItem(R.id.cardContentsFilterJpg).setIcon(null);
            subMenu.findItem(R.id.cardContentsFilterRaw).setIcon(null);
            subMenu.findItem(R.id.cardContentsFilterVideo).setIcon(null);
            String cardContentsFilter = CameraPrefs.getCardContentsFilter();
            if (cardContentsFilter.equalsIgnoreCase("All")) {
                MenuItem checkedItem = subMenu.findItem(R.id.cardContentsFilterAll);
                checkedItem.setIcon(context.getDrawable(R.drawable.ic_check));
            } else if (cardContentsFilter.equalsIgnoreCase("JPG")) {
                MenuItem checkedItem = subMenu.findItem(R.id.cardContentsFilterJpg);
                checkedItem.setIcon(context.getDrawable(R.drawable.ic_check));
            } else if (cardContentsFilter.equalsIgnoreCase("RAW")) {
                MenuItem checkedItem = subMenu.findItem(R.id.cardContentsFilterRaw);
                checkedItem.setIcon(context.getDrawable(R.drawable.ic_check));
            } else if (cardContentsFilter.equalsIgnoreCase("Video")) {
                MenuItem checkedItem = subMenu.findItem(R.id.cardContentsFilterVideo);
                checkedItem.setIcon(context.getDrawable(R.drawable.ic_check));
            }
            return true;
        } else if (itemId == R.id.cardContentsItemShare) {
            // The share popup needs the fragment's view as its anchor, so without a view nothing
            // is shown.
            View view = getView();
            if (view != null) {
                View inflate = View.inflate(getContext(), R.layout.share_layout, null);
                inflate.findViewById(R.id.shareSaveLocalLayout).setOnClickListener(new DismissCardListener(this));
                inflate.findViewById(R.id.shareMoreLayout).setOnClickListener(new ShareMoreClickListener(this));
                // Visibility 8 is View.GONE, so the share layout shows only the save and more
                // actions.
                inflate.findViewById(R.id.shareJalveBexLayout).setVisibility(8);
                inflate.findViewById(R.id.sharePrintLayout).setVisibility(8);
                inflate.findViewById(R.id.shareSdCardLayout).setVisibility(8);
                inflate.findViewById(R.id.shareDropboxLayout).setVisibility(8);
                ((TextView) inflate.findViewById(R.id.shareFileTitleTextView)).setText("Share Selected Images");
                ((TextView) inflate.findViewById(R.id.shareFileSizeTextView)).setText("");
                this.sharePopup = new PopupWindow(getContext());
                this.sharePopup.setContentView(inflate);
                // Unit 1 is dip, giving a width of 320 dp in pixels. Height -2 wraps the content,
                // and gravity 17 centres the popup on the view.
                float applyDimension = TypedValue.applyDimension(1, 320.0f, getResources().getDisplayMetrics());
                this.sharePopup.setWidth(Math.round(applyDimension));
                this.sharePopup.setHeight(-2);
                this.sharePopup.setFocusable(true);
                this.sharePopup.showAtLocation(view, 17, 0, 0);
            }
            return true;
        } else if (itemId != R.id.cardContentsItemDelete) {
            if (itemId == R.id.cardContentsFilterAll) {
                CameraPrefs.setCardContentsFilter("All");
                // The waiting stop lets the worker finish before refreshThumbnails clears the
                // lists it reads.
                stopDownloadingThumbnails(true);
                refreshThumbnails();
            } else if (itemId == R.id.cardContentsFilterJpg) {
                CameraPrefs.setCardContentsFilter("JPG");
                stopDownloadingThumbnails(true);
                refreshThumbnails();
            } else if (itemId == R.id.cardContentsFilterRaw) {
                CameraPrefs.setCardContentsFilter("RAW");
                stopDownloadingThumbnails(true);
                refreshThumbnails();
            } else if (itemId == R.id.cardContentsFilterVideo) {
                CameraPrefs.setCardContentsFilter("Video");
                stopDownloadingThumbnails(true);
                refreshThumbnails();
            } else if (itemId == R.id.cardContentsSourceCamera) {
                // A source change rebuilds the menu, stops with waiting, then sets the new source
                // before refreshing, so the new list load sees it.
                getActivity().invalidateOptionsMenu();
                stopDownloadingThumbnails(true);
                this.source = 2;
                refreshThumbnails();
            } else if (itemId == R.id.cardContentsSourceJalveBex) {
                getActivity().invalidateOptionsMenu();
                stopDownloadingThumbnails(true);
                this.source = 3;
                refreshThumbnails();
            }
            return false;
        } else {
            Timber.d("Delete selected thumbnails");
            // With nothing selected the menu is rebuilt so delete is shown disabled; otherwise
            // confirmation and deletion are left to ConfirmDeleteRunnable.
            final List<PtpObject> selectedItems = this.adapter.getSelectedItems();
            if (selectedItems.size() == 0) {
                if (getActivity() != null) {
                    getActivity().invalidateOptionsMenu();
                }
                return true;
            }
            Timber.d("Number of images to remove: %d", selectedItems.size());
            final Context context2 = getContext();
            if (context2 != null) {
                CameraUtils.runOnUiThread(new ConfirmDeleteRunnable(this, context2, selectedItems));
            }
            return true;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        this.recyclerView.clearOnScrollListeners();
        stopDownloadingThumbnails(false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onPrepareOptionsMenu(Menu menu) {
        List<Integer> list = this.adapter.selectedPositions;
        if (list != null && list.size() > 0) {
            setMenuItemEnabledWithAlpha(menu.findItem(R.id.cardContentsItemDelete), true);
            setMenuItemEnabledWithAlpha(menu.findItem(R.id.cardContentsItemShare), true);
        } else {
            setMenuItemEnabledWithAlpha(menu.findItem(R.id.cardContentsItemDelete), false);
            setMenuItemEnabledWithAlpha(menu.findItem(R.id.cardContentsItemShare), false);
        }
        // The source submenu is removed every time the menu is prepared, so its items are not
        // offered from this menu.
        menu.removeItem(R.id.cardContentsSource);
        // The cache source always disables delete, even with a selection.
        if (this.source == 1) {
            setMenuItemEnabledWithAlpha(menu.findItem(R.id.cardContentsItemDelete), false);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        if (i == 321 && iArr.length > 0 && iArr[0] == 0) {
            saveSelectedThumbnails();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
        // Clearing first keeps a single scroll listener, since onCreateView may already have added
        // one.
        this.recyclerView.clearOnScrollListeners();
        this.recyclerView.addOnScrollListener(new ThumbnailScrollListener(this));
        // Source 4 starts nothing; the other sources continue their work lists.
        if (this.source != 4) {
            startDownloadingThumbnails();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means onEvent is delivered only while
        // the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventHolderY thumbnailDeletedEvent) {
        this.adapter.removeThumbnail(thumbnailDeletedEvent.object);
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        Timber.d("Filter button selected: %d", i);
        CameraPrefs.setCardContentsFilter(i == 1 ? "JPG" : i == 2 ? "RAW" : i == 3 ? "Video" : "All");
        stopDownloadingThumbnails(true);
        refreshThumbnails();
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Deletes each object in the list on a background task. The list is kept as given, not copied.
     */
    public static class DeleteThumbnailsTask extends MessageTask {
        public List<PtpObject> thumbnails;

        public DeleteThumbnailsTask(List selectedItems, ImageItemListener imageItemListener) {
            this.thumbnails = selectedItems;
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            for (PtpObject ptpObject : this.thumbnails) {
                short deleteObject = CameraUtils.deleteObject(ptpObject);
                if (deleteObject != 8193) {
                    CameraUtils.showResponseError("", "Failed to delete thumbnail.", deleteObject);
                    return new Pair<>((short) 0, null);
                }
            }
            return new Pair<>((short) 1, null);
        }

        @Override
        public void onPostExecute(Object obj) {
            // Only closes the progress display; the result pair is not read here.
            hideProgress();
        }
    }
}
