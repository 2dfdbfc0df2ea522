// Stand-in for Matisse's internal MediaStoreCompat (Matisse not served): only the members this app calls.
package com.zhihu.matisse.internal.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Starts the camera with a new file as its output; the file's path and Uri stay readable afterwards. */
public class MediaStoreCompat {
    private final Activity mContext;
    private CaptureStrategy mCaptureStrategy;
    private Uri mCurrentPhotoUri;
    private String mCurrentPhotoPath;

    public MediaStoreCompat(Activity activity) {
        mContext = activity;
    }

    public void setCaptureStrategy(CaptureStrategy strategy) {
        mCaptureStrategy = strategy;
    }

    public void dispatchCaptureIntent(Context context, int requestCode) {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (captureIntent.resolveActivity(context.getPackageManager()) == null) return;
        File photoFile;
        try {
            photoFile = createImageFile();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        mCurrentPhotoPath = photoFile.getAbsolutePath();
        // If no provider serves the authority, or no capture strategy was set, this falls back to
        // a file Uri, whereas Matisse lets the exception through.
        try {
            mCurrentPhotoUri = FileProvider.getUriForFile(mContext, mCaptureStrategy.authority, photoFile);
        } catch (RuntimeException e) { // no provider declared for the authority
            mCurrentPhotoUri = Uri.fromFile(photoFile);
        }
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCurrentPhotoUri);
        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivityForResult(captureIntent, requestCode);
    }

    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = mCaptureStrategy != null && mCaptureStrategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (storageDir == null) storageDir = mContext.getFilesDir();
        if (!storageDir.exists()) storageDir.mkdirs();
        File file = new File(storageDir, "JPEG_" + timeStamp + ".jpg");
        file.createNewFile();
        return file;
    }

    public Uri getCurrentPhotoUri() {
        return mCurrentPhotoUri;
    }

    public String getCurrentPhotoPath() {
        return mCurrentPhotoPath;
    }
}
