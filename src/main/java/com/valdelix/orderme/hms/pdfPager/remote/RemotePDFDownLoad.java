/*
 * Downloads a file over HTTP on a new background thread into the app's cache directory, and
 * reports progress, success or failure to a DownloadFile.Listener on the thread that built the
 * object. The constructor takes the file name from the last URL segment and starts the download at
 * once, so creating an instance is what starts the network work. The worker thread streams the
 * body into the file in 1 KB reads and posts each callback through a Handler. The Listener methods
 * this class implements only forward to the wrapped listener.
 */
package com.valdelix.orderme.hms.pdfPager.remote;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Extend this class to create an adapter for downloading file
 */
public class RemotePDFDownLoad implements DownloadFile.Listener {
    private static final int KILOBYTE = 1024;
    /**
     * Bytes that must build up since the last progress callback before the next one is sent. 150
     * KB is 153600 bytes, and the test is strictly greater than, so with full 1024-byte reads the
     * first callback comes after the 151st read, at 154624 bytes.
     */
    private static final int NOTIFY_PERIOD = 150 * KILOBYTE;
    private static final int BUFFER_LEN = 1 * KILOBYTE;
    /**
     * Built by the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that runs the constructor. That thread must have a Looper, and every listener callback runs
     * on it.
     */
    Handler uiThread;
    protected DownloadFile downloadFile;
    protected Context context;
    protected DownloadFile.Listener listener;
    private String TAG = RemotePDFDownLoad.class.getSimpleName();

    /**
     * The file is saved in the cache directory under the URL's last segment, and an existing file
     * of that name is truncated and rewritten. The download starts before the constructor returns.
     */
    public RemotePDFDownLoad(Context context, String urlToDownload, DownloadFile.Listener listener) {
        this.context = context;
        this.listener = listener;
        uiThread = new Handler();
        File fileDirectory = new File(context.getCacheDir(), extractFileNameFromURL(urlToDownload));
        download(urlToDownload, fileDirectory.getAbsolutePath());
    }

    /**
     * Use the stored file if present, otherwise download it.
     *
     * @param urlToDownload
     * @return the storage directory, or null on error
     */
    private String checkFileStatus(String urlToDownload, String pathNameExt) {

        // Looks in the MyPDFs folder on external storage and creates the folder if needed. An
        // existing file is reported as a success with no network access; otherwise the file is
        // downloaded there. Returns the folder path, or null if anything throws.
        try {
            String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MyPDFs/";
            File dir1 = new File(dir);
            if (!dir1.exists()) {
                dir1.mkdirs();
            }
            File fileDirectory = new File(dir + pathNameExt);
            if (fileDirectory.exists()) {
                Log.i(TAG, "checkFileStatus: File Already present");
                notifySuccessOnUiThread(urlToDownload, fileDirectory.getAbsolutePath());

            } else {
                Log.i(TAG, "checkFileStatus: File does not Present");
                download(urlToDownload, fileDirectory.getAbsolutePath());
            }

            return dir1.getAbsolutePath();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    /**
     * These Listener methods pass their arguments unchanged to the listener given to the
     * constructor. The download thread's notify methods call that listener directly rather than
     * going through these.
     */
    @Override
    public void onSuccess(String url, String destinationPath) {
        listener.onSuccess(url, destinationPath);
    }

    @Override
    public void onFailure(Exception e) {
        listener.onFailure(e);
    }

    @Override
    public void onProgressUpdate(int downloadedSize, int totalSize) {
        listener.onProgressUpdate(downloadedSize, totalSize);
    }

    public static String extractFileNameFromURL(String urlToDownload) {
        // lastIndexOf returns -1 when there is no slash, so the whole string is returned. For
        // example "a/b/menu.pdf" gives "menu.pdf", and "a/file.pdf?x=1" keeps its query as
        // "file.pdf?x=1".
        return urlToDownload.substring(urlToDownload.lastIndexOf('/') + 1);
    }

    /**
     * Start downloading file
     *
     * @param urlToDownload
     */
    public void download(String urlToDownload, String pathNameExt) {
        final String url = urlToDownload;
        final String destinationPath = pathNameExt;

        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {

                // Declared outside the try so that the finally block can release whichever of them
                // was opened before a failure.
                FileOutputStream out = null;
                HttpURLConnection urlConnection = null;
                InputStream inputStream = null;
                // Only MalformedURLException and IOException become onFailure callbacks. Any other
                // exception ends the thread with no callback.
                try {
                    // The destination file is created or truncated before connecting, so a failure
                    // after this point leaves an empty or partial file at destinationPath.
                    out = new FileOutputStream(new File(destinationPath));

                    URL urlObj = new URL(url);
                    urlConnection = (HttpURLConnection) urlObj.openConnection();
                    // getContentLength returns -1 when the server sends no length, and that value
                    // is passed on unchanged as totalSize in progress callbacks.
                    int contentLength = urlConnection.getContentLength();
                    byte[] buffer = new byte[BUFFER_LEN];

                    inputStream = new BufferedInputStream(urlConnection.getInputStream());

                    // currentProgress counts every byte written. progress counts only the bytes
                    // since the last callback and is reset to zero each time a callback is sent.
                    int currentProgress = 0;
                    int progress = 0;
                    while (true) {
                        // read returns -1 at end of stream, and the else branch then ends the
                        // loop.
                        int readLen = inputStream.read(buffer);
                        if (readLen > 0) {
                            out.write(buffer, 0, readLen);
                            currentProgress += readLen;
                            progress += readLen;
                            if (listener != null && progress > NOTIFY_PERIOD) {
                                progress = 0;
                                notifyProgressOnUiThread(currentProgress, contentLength);
                            }
                        } else {
                            break;
                        }
                    }
                    // The file is closed before success is posted, so the listener receives a
                    // complete file. The finally block repeats these releases quietly, which is
                    // how the failure paths get cleaned up.
                    urlConnection.disconnect();
                    out.close();
                    notifySuccessOnUiThread(url, destinationPath);

                } catch (MalformedURLException e) {
                    // handle failure here
                    notifyFailureOnUiThread(e);
                } catch (IOException e) {
                    // handle failure here
                    notifyFailureOnUiThread(e);
                } finally {
                    closeQuietly(inputStream);
                    closeQuietly(out);
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
            }
        });
        thread.start();
    }

    /**
     * Does nothing for null and swallows IOException, so the finally block can run on streams that
     * never opened or are already closed.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null)
            return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Post success notification in UI thread
     *
     * @param url
     * @param destinationPath
     */
    protected void notifySuccessOnUiThread(final String url, final String destinationPath) {
        // Each notify method returns silently when there is no handler. Otherwise it queues the
        // listener call on the handler's thread, so listener code does not run on the download
        // thread.
        if (uiThread == null)
            return;
        uiThread.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(url, destinationPath);
            }
        });
    }

    /**
     * Post failure notification in UI thread
     *
     * @param e
     */
    protected void notifyFailureOnUiThread(final Exception e) {
        if (uiThread == null)
            return;
        uiThread.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(e);
            }
        });
    }

    /**
     * Post progress update notification in UI thread
     *
     * @param currentProgress
     * @param totalSize
     */
    private void notifyProgressOnUiThread(int currentProgress, int totalSize) {
        final int currentP = currentProgress;
        final int totalS = totalSize;

        if (uiThread == null)
            return;
        uiThread.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgressUpdate(currentP, totalS);
            }
        });
    }
}
