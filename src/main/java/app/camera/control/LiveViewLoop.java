/*
 * Background loop that pulls live-view frames from the camera until told to stop and publishes
 * each one as a ByteStreamHolder on EventBus. Each pass takes the live-view lock only around the
 * native fetch, so workers such as focus stacking and lens drives can take the lock between
 * frames. The loop ends when CRApplication mode is 1 or CameraFragment.stopLiveViewRequested is
 * set. It also ends on any response that is not 0x2001 and not a tolerated code; in that case it
 * sets mode to 1 and posts BooleanHolderJ(false).
 */
package app.camera.control;

import android.os.SystemClock;

import com.jalvebex.jalvebex2.CRApplication;
import com.jalvebex.jalvebex2.gui.CameraFragment;

import app.camera.tools.CameraUtils;
import app.messages.ByteStreamHolder;
import app.messages.BooleanHolderJ;
import app.ptp.jna.PtpLibrary;
import app.icon.render.CameraPrefs;
import app.memory.DataBuffer;
import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayInputStream;
import java.nio.IntBuffer;

public class LiveViewLoop implements Runnable {
    @Override
    public void run() {
        while(true) {
            CameraUtils.acquireLiveViewLock();

            // This is checked right after taking the lock, and the lock is released before break
            // so the next holder is not blocked.
            if (CRApplication.instance.mode == 1 || CameraFragment.stopLiveViewRequested) {
                Timber.d("Kill live view loop");
                CameraUtils.liveViewLock.release();
                break;
            }

            Timber.d("Get Live View Frame");
            DataBuffer data = new DataBuffer();
            IntBuffer size = IntBuffer.allocate(1);
            
            short response;
            
            PtpLibrary lib = PtpLibrary.INSTANCE;
            
            byte viewType = 0x00;
            
            if (lib.PtpGenericInterface_IsFuji() > 0) {
            	// IsFuji cameras read frames through Comms_GetLiveViewBuffer, using view type 0xa1
            	// only when both sharing preferences are on and 0x00 otherwise.
            	if (CameraPrefs.isSharingEnabled() && CameraPrefs.isShareLiveView())
            		viewType = (byte) 0xa1;
            	response = lib.Comms_GetLiveViewBuffer(data, size, viewType);
            } else {
            	response = lib.PtpGenericInterface_GetLiveViewImage(data, size);
            }

            // A stop request that arrives during the fetch exits while the lock is still held, so
            // the lock is released here first.
            if (CameraFragment.stopLiveViewRequested) {
                Timber.i("Kill live view loop");
                CameraUtils.liveViewLock.release();
                break;
            }

            CameraUtils.liveViewLock.release();

            if (response == 0x2001) {
                // size holds the byte count written by the native call; the bytes are copied into
                // a Java array before FreePointer, so the posted stream stays readable after the
                // free.
                int bufferSize = size.get();
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
                        data.getValue().getByteArray(0, bufferSize));

                Timber.d("post new LiveViewImageEvent");
                EventBus.getDefault().post(new ByteStreamHolder(byteArrayInputStream, bufferSize));
                lib.PtpGenericInterface_FreePointer(data.getValue());
            } else {
                // 0x2019, -24318 and, on IsSony cameras, 0x200F are tolerated: the loop waits 100
                // ms and tries again. Any other failure switches mode to 1 and announces it.
                if (response != 0x2019
                        && response != -24318
                        && (lib.PtpGenericInterface_IsSony() <= 0 || response != 0x200F)) {
                    CRApplication.instance.mode = 1;
                    EventBus.getDefault().post(new BooleanHolderJ(false));
                    break;
                }

                SystemClock.sleep(100);
            }
           
            // A third check after publishing ends the loop before the lock is taken again.
            if (CameraFragment.stopLiveViewRequested) {
                Timber.i("Kill live view loop");
                break;
            }
        }
        Timber.i("Exiting live view loop");
    }
}
