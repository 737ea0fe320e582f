package app.messages;

import app.ptp.jna.PtpLibrary;

public class FocusState {
    public boolean checked = false;
    public final boolean enabled;

    /**
     * Reads the native focus state once, at construction. A non-Nikon camera in focus mode 1
     * reports checked false even when IsFocusAuto is positive.
     */
    public FocusState() {
        final PtpLibrary lib = PtpLibrary.INSTANCE;
        final int state = lib.PtpGenericInterface_IsFocusAuto();
        if (state > 0) {
            checked = true;
            if (lib.PtpGenericInterface_IsNikon() == 0) {
                final int focusMode = lib.PtpGenericInterface_FocusMode();
                if (focusMode == 1) {
                    checked = false;
                }
            }
        }
        enabled = lib.PtpGenericInterface_SupportsFocusChange() > 0;
    }
}
