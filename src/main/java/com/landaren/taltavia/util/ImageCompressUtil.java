/*
 * Shrinks a large image before use: a file over the byte limit is decoded, turned upright from its
 * EXIF orientation and rewritten as a JPEG at a quality scaled to its size. compressImage drives
 * the flow by calling reviewPicRotate, which uses getPicRotate, and then writeFile. A smaller file
 * or a failed attempt keeps the input path, so callers get either the new JPEG path or the
 * original path back.
 */
package com.landaren.taltavia.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.landaren.taltavia.encrypt.MD5Util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressUtil {

    /**
     * Threshold in bytes: files at or below it are returned untouched, and it is also the
     * numerator of the JPEG quality ratio.
     */
    private static final int IMAGE_COMPRESS_SIZE = 2048000;

    public static String compressImage(String imgPath){
        String path = FileUtil.IMAGE_PATH;
        // The output name is the MD5 of the input path, so compressing the same path again writes
        // over the same file in FileUtil.IMAGE_PATH.
        String imgName = StringUtils.linkString(MD5Util.getMD5Str(imgPath),".jpeg");
        String zipImagePath = "";
        File imageFile = new File(imgPath);
        long imageSize = imageFile.length();
        boolean savedResult = false;
        if(imageSize > IMAGE_COMPRESS_SIZE) {
            File compressImageFile = new File(path, imgName);
            zipImagePath = compressImageFile.getAbsolutePath();
            try {
                // A full-size decode of a large photo can run out of memory; catching that error
                // leaves savedResult false, so the original path is returned.
                Bitmap imageBitmap = reviewPicRotate(imgPath);
                savedResult = writeFile(imageBitmap, zipImagePath, imageSize);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }

        if(!savedResult){
            zipImagePath = imgPath;
        }
        return zipImagePath;
    }

    private static boolean writeFile(Bitmap bitmap, String zipImagePath, long imageSize) {
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        boolean result = true;
        try {
            fos = new FileOutputStream(zipImagePath);
            bos = new BufferedOutputStream(fos);
            // Quality is the limit divided by the file size as a truncated percent: a
            // 4,096,000-byte file gives 2048000/4096000*100 = 50. This only runs for files above
            // the limit, so the value stays below 100, and very large files can reach 0.
            int rate = (int) (IMAGE_COMPRESS_SIZE/(double) imageSize*100);
            result = bitmap.compress(Bitmap.CompressFormat.JPEG, rate, bos);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        } finally {
            try {
                // Close the buffered stream first so its buffer is flushed into the file
                if (bos != null) {
                    bos.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                result = false;
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Decodes the whole file and, when the EXIF orientation calls for it, returns a rotated copy;
     * with angle 0 the decoded bitmap itself is returned.
     */
    private static Bitmap reviewPicRotate(String zipImagePath) {
        Bitmap bmp = BitmapFactory.decodeFile(zipImagePath);// 获取图片
        int angle = getPicRotate(zipImagePath);
        Bitmap bm = bmp;
        if (angle != 0) {
            Matrix m = new Matrix();
            int width = bmp.getWidth();
            int height = bmp.getHeight();
            m.setRotate(angle); // 旋转angle度
            bm = Bitmap.createBitmap(bmp, 0, 0, width, height, m, true);// 重新生成图片
        }
        return bm;
    }

    /**
     * Maps the EXIF orientation tag to the degrees passed to Matrix.setRotate; a missing tag, any
     * other orientation value such as a mirror flip, or a read error gives 0.
     */
    private static int getPicRotate(String path) {
        int angle = 0;
        ExifInterface exifInterface;
        try {
            exifInterface = new ExifInterface(path);
            int tag = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (tag) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return angle;
    }
}
