/*
 * Reads out-of-band messages from the native PTP library in a loop and dispatches each packet they
 * hold. A buffer holds one or more packets: each begins with a little-endian 32-bit length that
 * counts the whole packet, then a type byte that the code XORs with 0xf0. Type 0x0C carries a
 * response code split into a feedback value and a return value. Type 0x07 carries an automate
 * header with capture feedback, HDR or end-of-sequence results, and type 0x0D a control response
 * for SD card status. Results go out as EventBus messages, and the native side is told when each
 * parsed buffer is done.
 */
package app.events;

import app.camera.tools.CameraUtils;
import app.messages.AutomateCancelled;
import app.messages.BooleanResult;
import app.messages.ValuePair;
import app.ptp.jna.AutomateHeader;
import app.ptp.jna.CaptureFeedback;
import app.ptp.jna.HdrBracket;
import app.ptp.jna.PtpLibrary;
import app.ptp.jna.ResponseHeader;
import app.ptp.model.CameraProperty;

import app.memory.DataBuffer;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class OobReaderRunnable implements Runnable {

    @Override
    public void run() {
        while(!Thread.interrupted()) {
            // A fresh DataBuffer for each message, for the native call to fill.
            final DataBuffer buffer = new DataBuffer();
            Timber.d("Block for OOB");
            // Blocks until a message is ready and returns its size in bytes. Zero or less means
            // there is no usable data.
            final int bufferSize = PtpLibrary.INSTANCE.PtpJniInterface_BlockForOob(buffer);
            Timber.d("OOB message of length %d", bufferSize);
            // Checked again after the blocking call, so an interrupt raised while waiting ends the
            // loop before the buffer is parsed.
            if (Thread.interrupted()) {
                Timber.d("Killing Read OOB read loop");
                break;
            } else if (bufferSize <= 0) {
                Timber.d("Invalid OOB read");
                continue;
            }
            // Copies bufferSize bytes out of native memory into a Java array that the parser
            // indexes.
            final byte[] response = buffer.getValue().getByteArray(0, bufferSize);
            if (response == null) {
                Timber.d("Null OOB message");
                continue;
            }
            // At least the 4-byte length field of the first packet must be present.
            if (response.length < 4) {
                Timber.e("Invalid OOB message length");
                PtpLibrary.INSTANCE.PtpJniInterface_DoneWithOobBuffer();
                continue;
            }
            int index = 0;
            // Little-endian 32-bit length: bytes 20 00 00 00 give 32. The top byte needs no mask
            // because its sign-extension bits are shifted out.
            int messageLength = ((response[index + 3] << 24) | ((response[index + 2] & 0xFF) << 16) |
                    ((response[index + 1] & 0xFF) << 8) | (response[index] & 0xFF));
            index += 4;
            if (messageLength <= 0) {
                Timber.e("Invalid OOB message length");
                PtpLibrary.INSTANCE.PtpJniInterface_DoneWithOobBuffer();
                continue;
            }
            // loop through the message containing one or more response packets
            int bytesRead = 0;
            // Each pass handles one packet. bytesRead is the offset where the current packet
            // starts, and index walks within it.
            do {
                byte[] headerBuffer;
                // Guards the type-byte read, since a declared length can point beyond the copied
                // bytes.
                if (index < 0 || index >= response.length) {
                    Timber.e("Truncated OOB message");
                    break;
                }
                // The type byte follows the length and is XORed with 0xf0 before the comparisons
                // below.
                final byte messageType = (byte) (response[index++] ^ 0xf0);
                Timber.d("OOB message type 0x%X", messageType);
                // Layout: the length, the type, a 4-byte response length, then the response code
                // in the second byte after it. In the first packet that code sits at offset 10.
                if (messageType == 0x0C && messageLength > 10) {
                    if (!fitsInBuffer(index, 4, response.length)) {
                        Timber.e("Truncated OOB message");
                        break;
                    }
                    final int responseLength = ((response[index + 3] << 24) | ((response[index + 2] & 0xFF) << 16) |
                            ((response[index + 1] & 0xFF) << 8) | (response[index] & 0xFF));
                    index += 4;
                    // have enough response bytes?
                    // packet minimum size is 6 bytes
                    if (responseLength >= 6) {
                        if (!fitsInBuffer(index, 2, response.length)) {
                            Timber.e("Truncated OOB message");
                            break;
                        }
                        final byte responseCode = response[index + 1];
                        Timber.d("OOB message value 0x%X", responseCode);
                        int returnValue;
                        // Bit 0 takes priority over bit 2. Example: code 0x55 gives returnValue 1
                        // and feedback 0x54, while code 0x54 gives returnValue 4 and feedback 0x54
                        // minus 4, which is 0x50.
                        if ((responseCode & 1) > 0) {
                            returnValue = 1;
                        } else if ((responseCode & 4) > 0 ) {
                            returnValue = 4;
                        } else {
                            returnValue = 0;
                        }
                        // Bit 0 is always masked off. Bit 2 is subtracted only when it chose
                        // returnValue 4, so it stays in feedback when bit 0 was also set.
                        int feedback = responseCode & 0xFE;
                        if (returnValue == 4) {
                            feedback -= 4;
                        }
                        Timber.d("Feedback: " + feedback + ", returnValue: " + returnValue);
                        final ValuePair result = new ValuePair(feedback, returnValue);
                        EventBus.getDefault().post(result);
                        // For feedback 0x50 on a Nikon camera, three properties are refreshed in
                        // turn. Because of the short-circuit, each update runs only if the one
                        // before it returned a positive result.
                        if (feedback == 0x50) {
                            final PtpLibrary ptpLibrary = PtpLibrary.INSTANCE;
                            if (ptpLibrary.PtpGenericInterface_IsNikon() > 0 &&
                                    ptpLibrary.PtpNikonInterface_UpdateProperty(0xD100) > 0 &&
                                    ptpLibrary.PtpNikonInterface_UpdateProperty(0x5007) > 0) {
                                ptpLibrary.PtpNikonInterface_UpdateProperty(CameraProperty.getIsoPropertyCode());
                            }
                        }
                    }
                } else if (messageType == 0x07 && messageLength >= 12) {
                    Timber.d("Received Feedback message");
                    // Bytes left in this packet after its length and type. Here index - bytesRead
                    // is 5, so a 32-byte packet leaves 27.
                    final int subMessageLengthRemaining = messageLength - (index - bytesRead);
                    if (!fitsInBuffer(index, subMessageLengthRemaining, response.length)) {
                        Timber.e("Truncated OOB message");
                        break;
                    }
                    // Copied from the native buffer at the same offset the array uses, covering
                    // the rest of the packet.
                    headerBuffer = buffer.getValue().getByteArray(index, subMessageLengthRemaining);
                    // Moves past the 7-byte header so the payload offset is ready for the capture
                    // or HDR branch.
                    index += 7;
                    final AutomateHeader header = new AutomateHeader(headerBuffer);
                    // Each code is cast to short before comparing, so 0xFF40 is compared as -192.
                    if (header.responseCode == (short) 0xFF40) {
                        // Bit 0 of automateType selects capture feedback and bit 1 selects HDR.
                        // With both bits set, only capture feedback is handled.
                        if ((header.automateType & 1) > 0) {
                            Timber.d("Received Capture Feedback message");
                            // The payload after the 7-byte header. With messageLength 32, index is
                            // 12 and the length is 20.
                            final int subSubMessageLengthRemaining = messageLength - (index - bytesRead);
                            if (!fitsInBuffer(index, subSubMessageLengthRemaining, response.length)) {
                                Timber.e("Truncated OOB message");
                                break;
                            }
                            headerBuffer =  buffer.getValue().getByteArray(index, subSubMessageLengthRemaining);
                            final CaptureFeedback captureFeedback = new CaptureFeedback(headerBuffer);
                            // Sticky, so a subscriber that registers later still gets the latest
                            // capture feedback.
                            EventBus.getDefault().postSticky(captureFeedback);
                        } else if ((header.automateType & 2) > 0) {
                            Timber.d("Received HDR message");
                            final int subSubMessageLengthRemaining = messageLength - (index - bytesRead);
                            if (!fitsInBuffer(index, subSubMessageLengthRemaining, response.length)) {
                                Timber.e("Truncated OOB message");
                                break;
                            }
                            headerBuffer =  buffer.getValue().getByteArray(index, subSubMessageLengthRemaining);
                            final HdrBracket hdr = new HdrBracket(headerBuffer);
                            EventBus.getDefault().postSticky(hdr);
                        }
                    } else if (header.responseCode == (short) 0xFF42) {
                        // Cancelled, complete and error responses all post a sticky
                        // AutomateCancelled and resume the event check loop if it is paused.
                        Timber.d("Automate Response Cancelled");
                        EventBus.getDefault().postSticky(new AutomateCancelled());
                        final PtpLibrary ptpLibrary = PtpLibrary.INSTANCE;
                        if (ptpLibrary.PtpGenericInterface_IsEventLoopPaused() > 0) {
                            ptpLibrary.PtpGenericInterface_ResumeEventCheckLoop();
                        }
                    } else if (header.responseCode == (short) 0xFF43) {
                        Timber.d("Automate Response Complete");
                        EventBus.getDefault().postSticky(new AutomateCancelled());
                        final PtpLibrary ptpLibrary = PtpLibrary.INSTANCE;
                        if (ptpLibrary.PtpGenericInterface_IsEventLoopPaused() > 0) {
                            ptpLibrary.PtpGenericInterface_ResumeEventCheckLoop();
                        }
                    } else {
                        Timber.d("Automate Response Error: 0x%X", header.responseCode);
                        CameraUtils.showResponseError("", "Failed to complete automated sequence:",
                                header.responseCode);
                        EventBus.getDefault().postSticky(new AutomateCancelled());
                        final PtpLibrary ptpLibrary = PtpLibrary.INSTANCE;
                        if (ptpLibrary.PtpGenericInterface_IsEventLoopPaused() > 0) {
                            ptpLibrary.PtpGenericInterface_ResumeEventCheckLoop();
                        }
                    }
                    // Runs for any response other than 0xFF40 whose automateType has bit 1 set. As
                    // above, each update runs only if the previous one returned a positive result.
                    if (header.responseCode != (short) 0xFF40 && (header.automateType & 2) > 0) {
                        // HDR sequence ended: refresh the Nikon properties
                        final PtpLibrary ptpLibrary = PtpLibrary.INSTANCE;
                        if (ptpLibrary.PtpGenericInterface_IsNikon() > 0 &&
                                ptpLibrary.PtpNikonInterface_UpdateProperty(CameraProperty.getShutterSpeedPropertyCode()) > 0 &&
                                ptpLibrary.PtpNikonInterface_UpdateProperty(CameraProperty.getAperturePropertyCode()) > 0) {
                            ptpLibrary.PtpNikonInterface_UpdateProperty(CameraProperty.getIsoPropertyCode());
                        }
                    }
                } else if (messageType == 0x0D && messageLength >= 12) {
                    Timber.d("Received Control Response message");
                    // Same remaining-length rule as the feedback packet. The whole rest of the
                    // packet is handed to ResponseHeader.
                    final int subMessageLengthRemaining = messageLength - (index - bytesRead);
                    if (!fitsInBuffer(index, subMessageLengthRemaining, response.length)) {
                        Timber.e("Truncated OOB message");
                        break;
                    }
                    headerBuffer = buffer.getValue().getByteArray(index, subMessageLengthRemaining);
                    final ResponseHeader header = new ResponseHeader(headerBuffer);
                    // Only type 0xFE is handled: code 0x2001 posts true, 0xFF16 posts false, and
                    // any other code shows an error message.
                    if (header.type == (byte) 0xFE) {
                        Timber.d("SD Card Status OOB message received: 0x%X", header.responseCode);
                        if (header.responseCode == 0x2001) {
                            EventBus.getDefault().post(new BooleanResult(true));
                        } else if (header.responseCode == (short) 0xFF16) {
                            EventBus.getDefault().post(new BooleanResult(false));
                        } else {
                            CameraUtils.showErrorMessage("Shutterlink SD card error");
                        }
                    }
                } else {
                    Timber.e("Invalid OOB message type");
                }
                // The next packet starts messageLength bytes after this one, whatever the branch
                // consumed. Example: packets of 32 and 16 bytes in a 48-byte buffer start at 0 and
                // 32.
                bytesRead += messageLength;
                index = bytesRead;
                // The next packet starts with its own length.
                if (bytesRead < bufferSize) {
                    if (!fitsInBuffer(index, 4, response.length)) {
                        Timber.e("Truncated OOB message");
                        break;
                    }
                    messageLength = ((response[index + 3] << 24) | ((response[index + 2] & 0xFF) << 16) |
                            ((response[index + 1] & 0xFF) << 8) | (response[index] & 0xFF));
                    index += 4;
                }
            } while(bytesRead < bufferSize && messageLength > 0);
            // Also reached when a truncation break leaves the inner loop, so every buffer that got
            // past the length checks ends with this call.
            PtpLibrary.INSTANCE.PtpJniInterface_DoneWithOobBuffer();
        }
        Thread.yield();
        Timber.d("Read OOB Loop exiting");
    }

    /**
     * Testing offset <= size - length avoids computing offset + length, which could overflow. With
     * size 32, offset 28 and length 4 fit, but offset 29 does not.
     */
    private static boolean fitsInBuffer(int offset, int length, int size) {
        return offset >= 0 && length >= 0 && offset <= size - length;
    }
}
