/*
 * Keeps two global flags, whether bulb exposure is available and whether it is active, in step
 * with the native library. A FlagPair is posted on EventBus whenever either flag changes. The
 * instance registers with EventBus when it is constructed. It re-reads the flags on a background
 * thread each time a CameraHolderB or CameraHolderH event arrives.
 */
package app.ptp.model;

import app.messages.CameraHolderB;
import app.messages.CameraHolderH;
import app.messages.FlagPair;
import app.ptp.jna.PtpLibrary;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropertyCache {

    public static PropertyCache instance;
    public static boolean bulbAvailable = false;
    public static boolean bulbMode = false;

    public PropertyCache(){
        EventBus.getDefault().register(this);
    }

    public final void refreshBulbState() {

        PtpLibrary lib = PtpLibrary.INSTANCE;

        boolean newAvailable = lib.PtpGenericInterface_IsBulbAvailable() > 0;
        boolean newMode = lib.PtpGenericInterface_IsBulbMode() > 0;

        boolean shouldPost = false;
        if (newAvailable != bulbAvailable)
        {
            bulbAvailable = newAvailable;
            shouldPost = true;
        }
        if (newMode != bulbMode)
        {
            bulbMode = newMode;
            shouldPost = true;
        }

        // A post happens only on a change. After (false, false), a native reading of (true, false)
        // posts FlagPair(true, false), and an identical reading the next time posts nothing.
        if (shouldPost)
        {
            FlagPair pair = new FlagPair(bulbAvailable, bulbMode);
            EventBus.getDefault().post(pair);
        }
    }

    @Override
    public void finalize() {
        EventBus.getDefault().unregister(this);
    }

    // certain properties can dictate the bulb mode
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(CameraHolderB holder)
    {
        refreshBulbState();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(CameraHolderH holder)
    {
        refreshBulbState();
    }

}
