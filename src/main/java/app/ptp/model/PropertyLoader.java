/*
 * Creates the shared PropertyCache, which subscribes to property events, then seeds both bulb
 * flags from the native library without posting.
 */
package app.ptp.model;

import app.ptp.jna.PtpLibrary;

public class PropertyLoader implements Runnable {

    @Override
    public void run() {
        PropertyCache.instance = new PropertyCache();
        PropertyCache.bulbAvailable = PtpLibrary.INSTANCE.PtpGenericInterface_IsBulbAvailable() > 0;
        PropertyCache.bulbMode = PtpLibrary.INSTANCE.PtpGenericInterface_IsBulbMode() > 0;
    }
}
