package app.messages;

import app.ptp.jna.PtpLibrary;

public class FocusState {
    public boolean autoFocus = false;
    public final boolean focusChangeSupported;

    /**
     * Reads the native focus state once, at construction. A non-Nikon camera in focus mode 1
     * reports autoFocus false even when IsFocusAuto is positive.
     */
    public FocusState() {
        final PtpLibrary lib = PtpLibrary.INSTANCE;
        final int state = lib.PtpGenericInterface_IsFocusAuto();
        if (state > 0) {
            autoFocus = true;
            if (lib.PtpGenericInterface_IsNikon() == 0) {
                final int focusMode = lib.PtpGenericInterface_FocusMode();
                if (focusMode == 1) {
                    autoFocus = false;
                }
            }
        }
        focusChangeSupported = lib.PtpGenericInterface_SupportsFocusChange() > 0;
    }
}
