package com.telvolio.common;

import android.content.Context;
import android.os.AsyncTask;

import com.cloudinary.android.MediaManager;
import com.cloudinary.utils.ObjectUtils;
import com.telvolio.models.data.Settings;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.StringCallback;

import java.io.File;
import java.util.Map;

/**
 * Uploads a photo (a local file path, or a web address such as a Facebook picture) to Cloudinary
 * with the account from the stored settings, and hands the image's secure URL to the callback on
 * the main thread, or "" when the upload fails.
 */
public class CloudinaryUploadTask extends AsyncTask<Void, Void, String> {
    private final Context context;
    private final String path;
    private final StringCallback callback;

    public CloudinaryUploadTask(Context context, String path, StringCallback callback) {
        this.context = context.getApplicationContext();
        this.path = path;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            Settings settings = AppPrefs.getSettings().getSettings();
            AppUtils.initCloudinary(context, settings.getCloudinary_name(), settings.getCloudinary_apikey(), settings.getCloudinary_sec_key());
            Object file = path.startsWith("http") ? path : new File(path);
            Map result = MediaManager.get().getCloudinary().uploader().upload(file, ObjectUtils.emptyMap());
            return String.valueOf(result.get("secure_url"));
        } catch (Exception e) {
            AppUtils.logMessage("CloudinaryUpload", "" + e);
            return "";
        }
    }

    @Override
    protected void onPostExecute(String url) {
        callback.onStringReceived(url);
    }
}
