/*
 * Runs a loop that blocks in the native PTP library for camera events and turns some event codes
 * into EventBus messages. Added objects go out as PropertyEvent, removed objects as EventHolderY,
 * info or content changes as EventHolderX, property changes through CameraProperty, and OLC
 * changes as ObjectInfoHolder. Three native structures are created once and handed to every
 * blocking call, which fills them for the event it returns. The loop ends on thread interrupt, a
 * communication error or end of session; every other code is only logged.
 */
package app.events;

import app.messages.EventHolderX;
import app.messages.EventHolderY;
import app.messages.IntHolder;
import app.messages.ObjectInfoHolder;
import app.messages.PropertyEvent;
import app.ptp.jna.DevicePropDesc;
import app.ptp.jna.ObjectInfo2;
import app.ptp.jna.PtpLibrary;
import app.ptp.jna.TypedValue2.TypedValueByReference;
import app.ptp.model.CameraProperty;
import app.ptp.model.PtpObject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class EventLoopRunnable implements Runnable {

    @Override
    public void run() {
        final EventBus eventBus = EventBus.getDefault();
        Timber.d("Start event loop");
        try {
            // Property definitions load before the first event. A failure is only printed, and the
            // loop still starts.
            CameraProperty.loadProperties();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        final var objectInfo = new ObjectInfo2.ByReference();
        final var devicePropDesc = new DevicePropDesc.ByReference();
        final var typedValue = new TypedValueByReference();
        // Thread.interrupted clears the flag as it tests it. The interrupt is checked only here,
        // after a blocking call has returned and been handled.
        while(!Thread.interrupted()) {
            Timber.d("blockForEvent");
            final PtpLibrary ptpLibrary = PtpLibrary.INSTANCE;
            // Blocks until the native side has an event. The return value is the event code, and
            // the three structures hold its data; codes not matched below are logged and ignored.
            final int newValue = ptpLibrary.PtpJniInterface_BlockForEvent(devicePropDesc, objectInfo, typedValue);
            Timber.d("Event received: 0x%X", newValue);
            if (newValue == 0x4001) {
                // event cancel transaction
                Timber.d("PTP_Event_CancelTransaction");
            } else if (newValue == 0x4000) {
                // event undefined
                Timber.d("PTP_Event_Undefined");
            } else if (newValue == 0x4002) {
                // event object added
                Timber.d("PTP_Event_ObjectAdded: 0x%X", objectInfo.objectId);
                // Built from the whole objectInfo that this call filled.
                eventBus.post(new PropertyEvent(new PtpObject(objectInfo)));
            } else if (newValue == 0x4003) {
                // event object removed
                eventBus.post(new EventHolderY(new PtpObject(objectInfo)));
                Timber.d("PTP_Event_ObjectRemoved");
            } else if (newValue == 0x4004) {
                // event store added
                Timber.d("PTP_Event_StoreAdded");
            } else if (newValue == 0x4005) {
                // event store removed
                Timber.d("PTP_Event_StoreRemoved");
            } else if (newValue == 0x4006) {
                // event device property changed
                Timber.d("PTP_Event_DevicePropChanged");
                // The property code comes from devicePropDesc as this call filled it. The
                // looked-up property is wrapped in a handler and posted with true.
                CameraProperty.postProperty(CameraProperty.createPropertyHandler(CameraProperty.getSingleProperty(devicePropDesc.propertyCode)), true);
            } else if (newValue == 0x4007) {
                // event object info changed
                Timber.d("PTP_Event_ObjectInfoChanged");
                // Only the object id is passed here, unlike the content-changed case below, which
                // passes the whole objectInfo.
                eventBus.post(new EventHolderX(new PtpObject(objectInfo.objectId)));
            } else if (newValue == 0xC188) {
                // event object content changed
                Timber.d("EOS_Event_ObjectContentChanged");
                eventBus.post(new EventHolderX(new PtpObject(objectInfo)));
            } else if (newValue == 0x4009) {
                // event request object transfer
                Timber.d("PTP_Event_RequestObjectTransfer");
            } else if (newValue == 0x400A) {
                // event store full
                Timber.d("PTP_Event_StoreFull");
            } else if (newValue == 0x400B) {
                // event device reset
                Timber.d("PTP_Event_DeviceReset");
            } else if (newValue == 0x400C) {
                // event storage info changed
                Timber.d("PTP_Event_StorageInfoChanged");
            } else if (newValue == 0x400D) {
                // event capture complete
                Timber.d("PTP_Event_CaptureComplete");
            } else if (newValue == 0x400E) {
                // event unreported status
                Timber.d("PTP_Event_UnreportedStatus");
            } else if (newValue == 0xC1A5) {
                // OLC info changed
                Timber.d("PTP_Event_OlcInfoChanged");
                // Built from typedValue's pointer, so the posted holder gets its own wrapper
                // object rather than the reused typedValue.
                final TypedValueByReference byRefValue = new TypedValueByReference(typedValue.getPointer());
                eventBus.post(new ObjectInfoHolder(byRefValue));
            } else if (newValue == 0x4444) {
                // communication error
                Timber.d("PTP_Event_CommunicationError");
                // stop the event check loop and report the error
                ptpLibrary.PtpGenericInterface_StopEventCheckLoop((byte) 0);
                // Posted sticky, so a subscriber that registers after the loop has ended still
                // receives the value 1.
                eventBus.postSticky(new IntHolder(1));
                break;
            } else if (newValue == 0x4443) {
                // end of session - finish the event loop
                Timber.d("PTP_Event_EndOfSession");
                // Unlike the communication error case, no stop call is made and no message is
                // posted.
                break;
            }
            // Gives other threads a turn before blocking again.
            Thread.yield();
        }
        Timber.d("Event loop exiting");
    }
}
