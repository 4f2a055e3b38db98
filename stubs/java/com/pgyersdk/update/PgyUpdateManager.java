// Stand-in for the Pgyer update SDK. There is no update service to reach here: the check reports
// that it failed and a download reports that it failed, so the app goes on with the version it has.
package com.pgyersdk.update;

import android.net.Uri;

import java.io.IOException;

public class PgyUpdateManager {
    private static DownloadFileListener downloadFileListener;

    public static void downLoadApk(String url) {
        if (downloadFileListener != null) downloadFileListener.downloadFailed();
    }

    public static void installApk(Uri uri) {
    }

    public static class Builder {
        private UpdateManagerListener updateManagerListener;
        private DownloadFileListener downloadListener;

        public Builder setForced(boolean forced) {
            return this;
        }

        public Builder setUserCanRetry(boolean userCanRetry) {
            return this;
        }

        public Builder setDeleteHistroyApk(boolean deleteHistroyApk) {
            return this;
        }

        public Builder setUpdateManagerListener(UpdateManagerListener listener) {
            updateManagerListener = listener;
            return this;
        }

        public Builder setDownloadFileListener(DownloadFileListener listener) {
            downloadListener = listener;
            return this;
        }

        public void register() {
            downloadFileListener = downloadListener;
            if (updateManagerListener != null)
                updateManagerListener.checkUpdateFailed(new IOException("update service not reachable"));
        }
    }
}
