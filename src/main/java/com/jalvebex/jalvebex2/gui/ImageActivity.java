/*
 * Opens a single camera image. It takes an object handle, file path and object list from the
 * launching intent, or the handle and path from saved state when that holds them. It fills an
 * ObjectInfo2 with these, completes its details, and passes the resulting PtpObject and the list
 * to the layout's ImageOnlyFragment. A sticky IntHolder event, delivered on the main thread,
 * closes the activity.
 */
package com.jalvebex.jalvebex2.gui;

import android.os.Bundle;

import app.camera.tools.CameraUtils;
import app.messages.IntHolder;
import app.ptp.jna.ObjectInfo2;
import app.ptp.jna.PtpLibrary;
import app.ptp.model.PtpObject;

import com.jalvebex.jalvebex2.mini.R;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

import java.nio.charset.Charset;
import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity hosting an {@link ImageOnlyFragment} that shows a single image.
 */
public class ImageActivity extends BaseActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_activity);
        final ImageOnlyFragment imageOnlyFragment = (ImageOnlyFragment) getSupportFragmentManager().findFragmentById(R.id.imageOnlyFragment);
        int objectId = getIntent().getIntExtra("ImageActivityObjectHandle", 0);
        String filePath = getIntent().getStringExtra("ImageActivityObjectFileName");
        if (savedInstanceState != null) {
            // restore the shown object from the saved state
            Bundle bundle = savedInstanceState.getBundle("ImageActivity");
            if (bundle != null) {
                objectId = bundle.getInt("ImageActivityObjectId");
                filePath = bundle.getString("ImageActivityImagePath");
            }
        }
        ArrayList<PtpObject> objectList = (ArrayList<PtpObject>) getIntent().getSerializableExtra("ImageActivityObjectList");
        ObjectInfo2.ByReference objectInfo = new ObjectInfo2.ByReference();
        objectInfo.objectId =objectId;
        if (filePath != null) {
            byte[] pathBytes = filePath.getBytes(Charset.forName("UTF-8"));
            // The UTF-8 bytes are copied into the fixed fileName array and their count stored as
            // the length, so the path must fit within that array.
            System.arraycopy(pathBytes, 0, objectInfo.fileName, 0, pathBytes.length);
            objectInfo.fileNameLength = (short) pathBytes.length;
        }

        // Handle -1 looks the object up in the PTP cache, filling the same structure in place; any
        // other handle goes through CameraUtils.
        if (objectInfo.objectId == -1){
            PtpLibrary.INSTANCE.PtpCache_GetObjectInfo(objectInfo, objectInfo);
        } else {
            CameraUtils.getObjectInfo(objectInfo);
        }
        PtpObject object = new PtpObject(objectInfo);
        imageOnlyFragment.currentObject = object;
        imageOnlyFragment.objectList = objectList;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(final IntHolder camerError) {
        Timber.d("close image activity after camera error");
        finish();
    }
}
