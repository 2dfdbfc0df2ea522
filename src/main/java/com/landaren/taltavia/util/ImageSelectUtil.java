/*
 * Opens third-party picker and cropper screens styled with the app theme colour, for multi-select,
 * single-select, camera-only capture and square cropping. Each call only starts the screen; the
 * picked or cropped result comes back to the given activity under the supplied request code.
 */
package com.landaren.taltavia.util;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

import com.landaren.taltavia.R;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.Durban;

import java.util.ArrayList;

public class ImageSelectUtil {

    /**
     * Multi-select of up to 9 images in a 3-column grid with a camera entry, with the paths in
     * mImageList already shown as checked.
     */
    public static void startPhotos(Activity context, ArrayList<String> mImageList, int requestCode){
        Album.album(context)
                .toolBarColor(ContextCompat.getColor(context,R.color.base_theme_color))
                .statusBarColor(ContextCompat.getColor(context,R.color.base_theme_color))
                .navigationBarColor(ContextCompat.getColor(context,R.color.base_theme_color))// Album Activity navigation bar color.
                .title(context.getString(R.string.photo_text))
                .selectCount(9)
                .columnCount(3)
                .camera(true)// Whether to support camera.
                .checkedList(mImageList)
                .start(requestCode);
    }
    /**
     * Single-choice version of startPhotos, with no count limit or preselected list.
     */
    public static void startPhoto(Activity context,int requestCode){
        Album.albumRadio(context)
                .toolBarColor(ContextCompat.getColor(context,R.color.base_theme_color))
                .statusBarColor(ContextCompat.getColor(context,R.color.base_theme_color))
                .navigationBarColor(ContextCompat.getColor(context,R.color.base_theme_color))// Album Activity navigation bar color.
                .title(context.getString(R.string.photo_text))
                .columnCount(3)
                .camera(true)// Whether to support camera.
                .start(requestCode);
    }

    /**
     * Goes straight to the camera without showing the album grid.
     */
    public static void startCamera(Activity activity, int requestCode){
        Album.camera(activity)
                .start(requestCode);
    }

    /**
     * Crops each input path to a 1:1 square no larger than 500 by 500 pixels at quality 90,
     * writing results into FileUtil.IMAGE_PATH, the same folder the compressor uses.
     */
    public static void startCrop(Activity activity, ArrayList<String> imagePathList,int requestCode){
        Durban.with(activity)
                .title(activity.getString(R.string.image_crop_text))
                .toolBarColor(ContextCompat.getColor(activity,R.color.base_theme_color))
                .statusBarColor(ContextCompat.getColor(activity,R.color.base_theme_color))
                .navigationBarColor(ContextCompat.getColor(activity,R.color.base_theme_color))
                .inputImagePaths(imagePathList)
                .outputDirectory(FileUtil.IMAGE_PATH)
                .maxWidthHeight(500, 500)
                .aspectRatio(1.0f, 1.0f)
                .compressFormat(0)
                .compressQuality(90)
                .gesture(3)
                .controller(Controller.newBuilder()
                    .enable(false) // Controller switch.
                    .rotation(true) // Rotation button.
                    .rotationTitle(true) // RotateTitle show
                    .scale(true) // Scale button.
                    .scaleTitle(true) // ScaleTitle show
                    .build()) // Create controller
                .requestCode(requestCode)
                .start();
    }
}
