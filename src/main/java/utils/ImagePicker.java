/*
 * Opens the album in single-pick mode without its camera entry, or the camera alone, and sends the
 * picked images to Durban for a square crop. Each call starts another screen for the calling
 * activity, tagged with the request code it is given. startCrop takes the items the album returned
 * and opens the cropper only when at least one of them is non-null.
 */
package utils;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

import com.landaren.taltavia.R;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.durban.Durban;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks one image (album or camera) and crops it square with Durban.
 */
public class ImagePicker {

    public static void openAlbum(Activity activity, int requestCode) {
        Album.albumRadio(activity)
                .title(activity.getString(R.string.photo_select_text))
                .camera(false)
                .start(requestCode);
    }

    public static void openCamera(Activity activity, int requestCode) {
        Album.camera(activity).start(requestCode);
    }

    /** files are what Album.parseResult gave: their string form is the image path. */
    public static void startCrop(Activity activity, List<?> files, int requestCode) {
        // Each non-null item's toString() becomes one input path, and nulls are dropped, so a list
        // holding only nulls ends up empty.
        ArrayList<String> paths = new ArrayList<>();
        for (Object file : files) {
            if (file != null) {
                paths.add(file.toString());
            }
        }
        // With nothing to crop, the cropper is never opened and no result comes back for
        // requestCode.
        if (paths.isEmpty()) {
            return;
        }
        // Cropped files go to a "crop" folder in the app cache, and mkdirs does not fail when that
        // folder already exists.
        File output = new File(activity.getCacheDir(), "crop");
        output.mkdirs();
        int color = ContextCompat.getColor(activity, R.color.base_color_white);
        // The output is at most 500x500 pixels at a 1:1 ratio, saved as JPEG at quality 90.
        Durban.with(activity)
                .title(activity.getString(R.string.person_title_text))
                .statusBarColor(color)
                .toolBarColor(color)
                .navigationBarColor(color)
                .inputImagePaths(paths)
                .outputDirectory(output.getAbsolutePath())
                .maxWidthHeight(500, 500)
                .aspectRatio(1, 1)
                .compressFormat(Durban.COMPRESS_JPEG)
                .compressQuality(90)
                .gesture(Durban.GESTURE_ALL)
                .requestCode(requestCode)
                .start();
    }
}
