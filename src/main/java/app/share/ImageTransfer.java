/*
 * Sends camera images to other places: an FTP server, a printer reached by HTTP PUT, native calls
 * that share an image with clients or save it to the SD card, the Android share sheet, and a
 * Dropbox path. Except for the share sheet, each transfer is a MessageTask subclass. A static
 * entry method builds the task, sets its message and calls execute(). doInBackground does the work
 * and returns a Pair of a short status and an error text or null, and onPostExecute hides the
 * progress and reports the result. Printing and the share sheet both pass the file through
 * watermarkImage first. The FTP and Dropbox tasks report byte counts through onProgressUpdate.
 */
package app.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Pair;

import androidx.core.content.FileProvider;
import androidx.preference.PreferenceManager;

import app.camera.control.ProgressUpdater;
import app.camera.control.WaitingDialogHolder;
import app.camera.tools.CameraUtils;
import app.ptp.jna.PtpLibrary;
import app.ptp.jna.ObjectInfo2;
import app.ptp.model.PtpObject;
import app.icon.render.CameraPrefs;
import app.icon.render.MessageTask;

import com.jalvebex.jalvebex2.CRApplication;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import timber.log.Timber;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;

public class ImageTransfer {

    public static final ImageTransfer instance = new ImageTransfer();


    /**
     * Uploads the file at path to the configured FTP server. doInBackground returns a Pair whose
     * first element is 1 on success and 2 on any failure, and whose second element is always null.
     */
    public static class FtpUploadTask extends MessageTask {

        public final String path;

        public FtpUploadTask(String path) {
            this.path = path;
        }

        @Override
        public Object doInBackground(Object[] arg0) {
            String ftpFile = path;

            // result keeps its value of 1 only when success is set after storeFile; every early
            // exit, including a missing file or an empty host, becomes 2 at the end.
            short result = 1;
            boolean success = false;

            File file = new File(ftpFile);
            if (!file.exists()) {
                Timber.e("Failed to get file to save to FTP.");
                CameraUtils.showErrorMessage("Failed to get image file to save to FTP.");
            }
            else {
                FTPClient ftp = new FTPClient();
                // These flags record how far the session got, so the finally block logs out only
                // after login and disconnects only after a successful connect.
                boolean connected = false;
                boolean quit = false;

                try {
                    String host = CameraPrefs.getFtpServer();

                    // An empty host is reported and the task ends with result 2 without opening
                    // any connection.
                    if (host.isEmpty()) {
                        CameraUtils.showErrorMessage("Error: FTP Server must be configured within Shutterbox settings.");
                    }
                    else {
                        String username = CameraPrefs.getFtpUsername();
                        String password = CameraPrefs.getFtpPassword();

                        try {
                            ftp.connect(InetAddress.getByName(host));
                        } catch (Exception ex) {
                            Timber.e(ex, "Failed to connect to FTP server: %s", host);
                            CameraUtils.showErrorMessage("Failed to connect to FTP Server: " + host);
                            // Rethrowing skips every later step and lands in the outer catch; each
                            // stage below repeats this, so each failure shows one message.
                            throw ex;
                        }

                        connected = true;

                        try {
                            // USER is sent by hand: a 2xx reply means no password is needed and
                            // PASS is skipped, while a 3xx reply asks for one.
                            ftp.sendCommand("USER", username);

                            if (!FTPReply.isPositiveCompletion(ftp.getReplyCode())) {
                                // FTP Server asking for password? This is what most FTP servers do.
                                if (ftp.getReplyCode() >= 300 && ftp.getReplyCode() < 400) {
                                    // A refused password (530) fails the login here; sendCommand itself never throws for it.
                                    if (!FTPReply.isPositiveCompletion(ftp.sendCommand("PASS", password))) throw new java.io.IOException(ftp.getReplyString());
                                }
                            }
                        } catch (Exception ex) {
                            Timber.e(ex, "Failed to log in to FTP server.");
                            CameraUtils.showErrorMessage("Failed to log in to FTP server.");
                            throw ex;
                        }

                        // Marks that login was reached, so the outer catch calls ftp.logout()
                        // before closing.
                        quit = true;

                        try {
                            // The binary type is kept only on a positive reply; passive mode
                            // below is set either way.
                            ftp.setFileType(FTP.BINARY_FILE_TYPE);

                            ftp.enterLocalPassiveMode();

                            // With a non-empty subdirectory the upload goes there; otherwise the
                            // file goes into the directory the server starts the session in.
                            String currentSubDir = CameraPrefs.getFtpSubdirectory();
                            if (currentSubDir != null && currentSubDir.length() > 0) {
                                ftp.sendCommand("CWD", currentSubDir);
                            }
                        } catch (Exception ex) {
                            Timber.e(ex, "Failed to configure FTP connection.");
                            CameraUtils.showErrorMessage("Failed to configure FTP connection.");
                            throw ex;
                        }

                        String shortFileName = file.getName();
                        // The remote file keeps the local base name, for example
                        // /sdcard/DCIM/IMG_0001.JPG is stored as IMG_0001.JPG.
                        String remoteName = shortFileName;

                        BufferedInputStream inputStream = null;

                        try {
                            inputStream = new BufferedInputStream(new FileInputStream(file));
                            // The listener turns each running byte total into publishProgress,
                            // which reaches onProgressUpdate below.
                            ftp.setCopyStreamListener(new FtpProgressListener(this));
                            // A false return from storeFile is turned into an exception, so it
                            // counts as failure too.
                            if (!ftp.storeFile(remoteName, inputStream)) throw new java.io.IOException(ftp.getReplyString());
                        } catch (Exception ex) {
                            Timber.e(ex, "Failed to transfer FTP file.");
                            CameraUtils.showErrorMessage("FTP transfer failed.");
                            throw ex;
                        }
                        finally {
                            // The stream is closed on both success and failure; an exception
                            // thrown by close also ends in the outer catch.
                            if (inputStream != null) inputStream.close();
                        }

                        success = true;
                    }
                } catch (Exception ex) {
                    // Each step has already reported its own failure.
                } finally {
                    // Closes the connection after an upload and after a failure.
                    if (quit) {
                        try {
                            ftp.logout();
                        }
                        catch (Exception quitEx) {
                        }
                    }

                    if (connected) {
                        // Closes the socket and its streams even when the server no longer
                        // answers.
                        try {
                            ftp.disconnect();
                        }
                        catch (Exception disconnectEx) {
                        }
                    }
                }
            }

            // Example: a refused PASS throws before success is set, so the task returns (2, null).
            if (!success) result = 2;

            // Each step has already shown its error, so no text is passed in the second element.
            return new Pair<>(Short.valueOf(result), null);
        }

        @Override
        public void onProgressUpdate(Object[] values) {
            // The value is the running byte total, the same unit as the file length that
            // uploadToFtp stores in progress, so a 3,000,000-byte file is complete at 3,000,000.
            updateProgress(((Integer[]) values)[0]);
        }

        @Override
        public void onPostExecute(Object obj) {
            // Only hides the progress: success is silent, and failures were already shown from the
            // background steps.
            hideProgress();
        }

        /**
         * Lets FtpProgressListener, a separate class, publish progress through the task.
         */
        public static void reportProgress(FtpUploadTask task, Object[] progress) {
            task.publishProgress(progress);
        }
    }

    /**
     * Starts an FtpUploadTask for the path, with a message naming the file and the progress
     * maximum set to the file's length in bytes.
     */
    public static void uploadToFtp(String ftpFile) {
        Timber.d("ftpFile %s", ftpFile);

        FtpUploadTask task = new FtpUploadTask(ftpFile);

        File file = new File(ftpFile);
        // A missing file is reported here, but the task still starts; its own existence check then
        // ends it with result 2.
        if (!file.exists()) {
            Timber.e("Failed to get file to save to FTP.");
            CameraUtils.showErrorMessage("Failed to get image file to save to FTP.");
        }

        task.message = String.format("Uploading %s...", file.getName());
        // File.length() returns 0 for a missing file, and the int cast covers sizes up to
        // Integer.MAX_VALUE bytes.
        task.progress = (int)file.length();
        task.execute();
    }

    /**
     * Sends a JPG to the printer by HTTP PUT after watermarking it; the file counts as JPG when
     * the native name check returns non-zero.
     */
    public static void printImage(String path, boolean showSuccessMessage) {
        boolean isJpgFile = PtpLibrary.INSTANCE.PtpGenericInterface_IsJpgFileName(path) != 0;
        if (!isJpgFile) {
            CameraUtils.showErrorMessage("Can only print JPG images.");
            return;
        }

        // Local task that uses path and showSuccessMessage from the enclosing method. The first
        // element of its Pair is always 0, so only the second element, null or an error text,
        // decides the outcome.
        class PrintTask extends MessageTask {

            @Override
            public Object doInBackground(Object[] arg0) {
                // Gets the watermarked copy when an overlay is enabled and the original path
                // otherwise.
                String fileName = watermarkImage(path);

                String requestURL = "http://192.168.43.1/uploadphoto.php";
                // The system property "printer.url" points the printer's address at another host, such as this machine.
                requestURL = System.getProperty("printer.url", requestURL);
                try {
                    FileInputStream fileInputStream = new FileInputStream(fileName);
                    URL url = new URL(requestURL);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    conn.setUseCaches(false);
                    // Waits up to 10 s to connect and up to 5 s for each read of the response.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(5000);
                    conn.setRequestMethod("PUT");
                    conn.setRequestProperty("Content-Type", "text/image");
                    // The filename header carries only the base name, for example
                    // .../cache/shareFile123.jpg becomes shareFile123.jpg.
                    conn.setRequestProperty("filename", fileName.substring(fileName.lastIndexOf(File.separator) + 1));
                    DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
                    int bytesAvailable;
                    int bufferSize;
                    int maxBufferSize = 1024;
                    int bytesRead;
                    byte[] buffer;

                    // Each read takes at most 1024 bytes or what available() reports. For a
                    // 2,500-byte file the reads return 1024, 1024 and 452; then available() is 0,
                    // a zero-length read returns 0 and the loop stops. The buffer is sized once
                    // from the first minimum, so a 600-byte file uses a 600-byte buffer.
                    bytesAvailable = fileInputStream.available();
                    bufferSize = Math.min(bytesAvailable, maxBufferSize);
                    buffer = new byte[bufferSize];
                    bytesRead = fileInputStream.read(buffer, 0, bufferSize);
                    while (bytesRead > 0) {
                        dos.write(buffer, 0, bytesRead);
                        bytesAvailable = fileInputStream.available();
                        bufferSize = Math.min(bytesAvailable, maxBufferSize);
                        bytesRead = fileInputStream.read(buffer, 0, bufferSize);
                    }
                    dos.flush();
                    // Asking for the status sends the written body and waits for the server's
                    // reply.
                    int status = conn.getResponseCode();
                    Timber.d("HTTP Response is : " + status + ": " + status);
                    fileInputStream.close();
                    dos.close();
                    // Only 201 Created counts as success; any other status makes second non-null,
                    // which is shown as an error with the status and its reason, e.g. "404 Not Found".
                    String errorMessage = (status == HttpURLConnection.HTTP_CREATED) ? null : status + " " + conn.getResponseMessage();
                    return new Pair<>(Short.valueOf((short)0), errorMessage);
                } catch (FileNotFoundException ex) {
                    return new Pair<>(Short.valueOf((short)0), "Unable to get image file.");
                } catch (MalformedURLException ex) {
                    return new Pair<>(Short.valueOf((short)0), "Invalid URL: " + requestURL);
                } catch (Exception ex) {
                    return new Pair<>(Short.valueOf((short)0), "Exception: " + ex.getLocalizedMessage());
                }
            }

            @Override
            public void onPostExecute(Object obj) {
                Pair pair = (Pair)obj;
                hideProgress();
                // A null second element means a 201 reply; the success message appears only when
                // showSuccessMessage is true.
                if (pair.second == null) {
                    if (showSuccessMessage) CameraUtils.showMessage("Image successfully sent to printer.");
                } else {
                    CameraUtils.showErrorMessage("Error sending image to printer: " + pair.second);
                }
            }
        }

        PrintTask printTask = new PrintTask();
        printTask.message = "Transferring image to printer...";
        printTask.execute();
    }

    /**
     * When overlay support is on, loads the overlay image from its stored URI, decodes the source
     * file, draws both onto a new bitmap of the same size, and writes it as a JPEG at quality 85
     * to a temp file in the external cache. Returns the new path on success. Returns the original
     * path when the overlay is off or any exception occurs. Returns null when the source file is
     * missing.
     */
    public static String watermarkImage(String originalFilePath) {
        String newFilePath = originalFilePath;

        try {
            // If overlay support is enabled, perform any watermarking required for this image here.
            if (CameraPrefs.isImageOverlayEnabled()) {
                Uri uri = Uri.parse(CameraPrefs.getImageOverlayImage());

                Bitmap overlayBitmap = MediaStore.Images.Media.getBitmap(
                        CRApplication.instance.getApplicationContext().getContentResolver(), uri);

                File shareFile = new File(originalFilePath);
                if (!shareFile.exists()) {
                    Timber.w("Failed to load file path to share: %s", originalFilePath);
                    return null;
                }
                else {
                    Bitmap bitmap = BitmapFactory.decodeFile(shareFile.getAbsolutePath());
                    int w = bitmap.getWidth();
                    int h = bitmap.getHeight();

                    Bitmap.Config conf = bitmap.getConfig();
                    // The new bitmap takes the source's size and pixel config, and destRect
                    // stretches the overlay over the whole frame: a 400×100 overlay on a 6000×4000
                    // photo is drawn at 6000×4000.
                    Bitmap newBitmap = Bitmap.createBitmap(w, h, bitmap.getConfig());

                    Canvas canvas = new Canvas(newBitmap);
                    canvas.drawBitmap(bitmap, 0, 0, null);

                    Rect destRect = new Rect(0, 0, w, h);
                    canvas.drawBitmap(overlayBitmap, null, destRect, null);

                    // Save watermarked image.
                    File pictureFile = File.createTempFile("shareFile", ".jpg", CRApplication.instance.getExternalCacheDir());
                    // createTempFile picks a new name that starts with shareFile and ends in .jpg,
                    // so repeated calls do not overwrite earlier copies.
                    FileOutputStream out = new FileOutputStream(pictureFile);
                    String savedPath;
                    try {
                        newBitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
                        out.flush();

                        savedPath = pictureFile.getAbsolutePath();

                    } finally {
                        out.close();
                    }
                    // newFilePath changes only after the JPEG is written and the stream closed;
                    // any exception before this leaves the original path to be returned.
                    newFilePath = savedPath;
                }
            }
        }
        catch (Exception ex) {
            // A bad overlay URI or a decode or write error is only printed, and the original path
            // is returned.
            ex.printStackTrace();
        }

        return newFilePath;
    }

    /**
     * Hands the object's info to the native share call in the background; a null object is
     * rejected before any task starts.
     */
    public static void shareToClients(PtpObject obj, boolean showSuccessMessage) {
        if (obj == null) {
            Timber.e("Can't Shutterbox share null object info");
            CameraUtils.showErrorMessage("Can't share invalid image.");
            return;
        }

        class ShareTask extends MessageTask {

            @Override
            public Object doInBackground(Object[] arg0) {
                // The quick-raw preference reaches the native call as 1 or 0.
                byte quickRawImageValue = (CameraPrefs.isQuickRaw() ? (byte)1 : (byte)0);

                // Wraps the object's info in the by-value structure type the native call takes.
                ObjectInfo2.ByValue info2 = new ObjectInfo2.ByValue(obj.getInfo());
                short result = PtpLibrary.INSTANCE.Native_SendImageToClients(info2, quickRawImageValue);
                return new Pair<>(Short.valueOf(result), null);
            }

            @Override
            public void onPostExecute(Object obj) {
                Pair pair = (Pair)obj;
                hideProgress();
                // Any result other than 8193 is a failure, logged in hex and shown to the user;
                // success only writes a debug log, and only when showSuccessMessage is true.
                if (((Short)pair.first).shortValue() != 8193) {
                    Timber.e("Shutterbox share image failed: 0x%X", pair.first);
                    CameraUtils.showErrorMessage("Failed to share image.");
                }
                else {
                    if (showSuccessMessage) {
                        Timber.d("Successfully shared image with Shutterbox Share clients.");
                    }
                }
            }

        }

        ShareTask shareTask = new ShareTask();
        shareTask.message = "Sharing image...";
        shareTask.execute();
    }

    /**
     * Asks the native layer to copy the camera object to the SD card and reports the returned
     * code.
     */
    public static void saveToSdCard(PtpObject obj, boolean showSuccessMessage) {
        if (obj == null) {
            CameraUtils.showErrorMessage("Invalid image.");
            return;
        }

        class SdCardTask extends MessageTask {

            @Override
            public Object doInBackground(Object[] arg0) {
                // -255 is returned only when obj is null, which the check above already rules out.
                short result = -255;

                if (obj != null) {
                    Timber.i("Save camera image to SD card: %s", obj.getFileName());

                    ObjectInfo2.ByValue info2 = new ObjectInfo2.ByValue(obj.getInfo());
                    result = PtpLibrary.INSTANCE.Comms_SD_SaveObjectFromCamera(info2);
                }

                return new Pair<>(Short.valueOf(result), null);
            }

            @Override
            public void onPostExecute(Object obj) {
                Pair pair = (Pair)obj;
                hideProgress();
                // Only 8193 (PTP OK) counts as success; any other code is shown as an error.
                if (((Short)pair.first).shortValue() == 8193) {
                    if (showSuccessMessage) CameraUtils.showMessage("Image successfully transferred to Shutterbox SD card.");
                } else {
                    CameraUtils.showResponseError("", "Error transfering image to Shutterbox SD card.", (Short)pair.first);
                }
            }
        }

        SdCardTask task = new SdCardTask();
        task.message = String.format("Transferring %s to Shutterbox SD Card...", obj.getFileName());
        task.execute();
    }

    /**
     * Opens the Android share chooser for the watermarked copy of the file; nothing happens when
     * context is null.
     */
    public static void shareImage(Context context, File pictureFile) {
        if (context != null) {

            String path = watermarkImage(pictureFile.getPath());
            File watermarkedFile = new File(path);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Shutterbox - " + watermarkedFile.getName());
            shareIntent.putExtra(Intent.EXTRA_TEXT, watermarkedFile.getName());

            // The URI below and the read-permission flag let the receiving app open the file
            // through the content provider.
            watermarkedFile.setReadable(true, false);

            // The authority is the package name plus ".provider", and it must match a FileProvider
            // declared for the app.
            Uri imageUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", watermarkedFile);

            shareIntent.setDataAndType(imageUri, "image/jpeg");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // The chooser title shows the size in units of 1,048,576 bytes: a 5,242,880-byte file
            // shows as 5.00 MB.
            context.startActivity(Intent.createChooser(shareIntent, String.format("Share with... (Image Size %.2f MB)", watermarkedFile.length() / 1048576.0F)));
        }
    }

    /**
     * Builds a Dropbox path for the image. The Pair's first element is the result code and the
     * second an error text or null; CancelClickListener sets the cancelled field.
     */
    public static class DropboxUploadTask extends MessageTask {

        public boolean cancelled = false;
        public final String path;

        public DropboxUploadTask(String path) {
            this.path = path;
        }

        @Override
        public Object doInBackground(Object[] arg0) {
            short result = 1;
            String errorMessage = null;

            File imageFile = new File(this.path);
            // A missing file gives result 0 and an error text, without touching the progress
            // dialog.
            if (!imageFile.exists()) {
                errorMessage = "Failed to get image to upload.";
                result = 0;
            } else {
                this.progress = (int) imageFile.length();

                WaitingDialogHolder holder = WaitingDialogHolder.getInstance();
                // Posting through a Handler on the main Looper runs ProgressUpdater on the main
                // thread with the file length as the maximum.
                new Handler(Looper.getMainLooper()).post(new ProgressUpdater(holder, this.progress));

                updateMessage(String.format("Uploading %s to Dropbox", imageFile.getName()));

                try {
                    // Clears any cancel request left over from before this attempt.
                    cancelled = false;

                    new FileInputStream(imageFile);

                    String dir = PreferenceManager.getDefaultSharedPreferences(CRApplication.instance.getApplicationContext()).getString("dropboxDirectory", "");
                    String path = "";
                    // Example: the directory "photos" and the file IMG_1.JPG give
                    // /photos/IMG_1.JPG; an empty directory gives /IMG_1.JPG.
                    if (dir != null && dir.length() > 0) {
                        path = String.format("/%s/%s", dir, imageFile.getName());
                    } else {
                        path = String.format("/%s", imageFile.getName());
                    }

                    // No upload client is available, so every upload ends here.
                    throw new IllegalStateException("Client not initialized.");

                } catch (Exception ex) {
                    Timber.e(ex, "Exception trying to upload to dropbox");
                    errorMessage = "Failed to upload file to Dropbox";
                }
            }

            // After the exception, result stays 1 while errorMessage is set; onPostExecute decides
            // only on the second element.
            return new Pair<>(result, errorMessage);
        }

        @Override
        public void onPostExecute(Object obj) {
            Pair pair = (Pair)obj;
            hideProgress();
            // The error text is shown only when the second element is non-null; success shows
            // nothing.
            if (pair.second != null) {
                String errorMessage = (String)pair.second;
                CameraUtils.showErrorMessage(errorMessage);
            }
        }

        @Override
        public void onProgressUpdate(Object[] progressValues) {
            // Expects an Integer[] whose first element is the running byte count, the same unit as
            // progress.
            updateProgress(((Integer[]) progressValues)[0]);
        }
    }

    /**
     * Empty and non-static, so creating one would need an enclosing ImageTransfer.
     */
    public class Reserved {}
}
