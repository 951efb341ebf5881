/*
 * Declares the Listener callbacks that report a download's success, failure and byte progress.
 */
package com.valdelix.orderme.hms.pdfPager.remote;

public interface DownloadFile {
    interface Listener {
        public void onSuccess(String url, String destinationPath);

        public void onFailure(Exception e);

        public void onProgressUpdate(int downloadedSize, int totalSize);
    }
}
