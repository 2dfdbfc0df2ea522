// Stand-in for Album 1.x (com.yanzhenjie.album, not served): only the members this app calls.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picks images through the system picker (or camera) and reads the chosen files back from the
 * result Intent: a path list under {@link #KEY_OUTPUT_IMAGE_LIST}, picked Uris, or a camera bitmap.
 */
public final class Album {
    public static final String KEY_OUTPUT_IMAGE_LIST = "KEY_OUTPUT_IMAGE_LIST";
    private static Context sContext;
    private static ArrayList<String> sCheckedList = new ArrayList<>();
    private static int sSelectCount = Integer.MAX_VALUE;

    private Album() {
    }

    public static AlbumWrapper album(Activity activity) {
        return new AlbumWrapper(activity, true);
    }

    public static AlbumWrapper albumRadio(Activity activity) {
        return new AlbumWrapper(activity, false);
    }

    public static CameraWrapper camera(Activity activity) {
        return new CameraWrapper(activity);
    }

    /** Paths (String) of the images chosen: the pre-checked ones first, then the new picks, up to the count. */
    public static ArrayList parseResult(Intent intent) {
        // Unlike the library, which reads the chosen paths only from the Intent, this also relies
        // on state from the last start(). Picked Uris and camera bitmaps are copied into the
        // cache, and the pre-checked paths stay in the result with no way for the user to uncheck
        // them.
        ArrayList<String> paths = new ArrayList<>(sCheckedList);
        if (intent != null) {
            ArrayList<String> given = intent.getStringArrayListExtra(KEY_OUTPUT_IMAGE_LIST);
            if (given != null) {
                paths = new ArrayList<>(given);
            } else if (intent.getClipData() != null) {
                ClipData clip = intent.getClipData();
                for (int i = 0; i < clip.getItemCount(); i++) addPath(paths, toPath(clip.getItemAt(i).getUri()));
            } else if (intent.getData() != null) {
                addPath(paths, toPath(intent.getData()));
            } else if (intent.getExtras() != null && intent.getExtras().get("data") instanceof Bitmap) {
                addPath(paths, saveBitmap((Bitmap) intent.getExtras().get("data")));
            }
        }
        while (paths.size() > sSelectCount) paths.remove(paths.size() - 1);
        return paths;
    }

    private static void addPath(ArrayList<String> paths, String path) {
        if (path != null && !paths.contains(path)) paths.add(path);
    }

    /** A file Uri gives its path; other Uris are copied into the cache. */
    private static String toPath(Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) return uri.getPath();
        if (sContext == null) return null;
        File file = newCacheFile();
        try (InputStream in = sContext.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) out.write(buf, 0, len);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String saveBitmap(Bitmap bitmap) {
        if (sContext == null) return null;
        File file = newCacheFile();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static File newCacheFile() {
        File dir = new File(sContext.getCacheDir(), "album");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
    }

    private static void prepare(Activity activity, ArrayList<String> checked, int selectCount) {
        sContext = activity.getApplicationContext();
        sCheckedList = checked != null ? new ArrayList<>(checked) : new ArrayList<String>();
        sSelectCount = selectCount;
    }

    public static final class AlbumWrapper {
        private final Activity activity;
        private final boolean multiple;
        private String title;
        private int selectCount = Integer.MAX_VALUE;
        private boolean camera;
        private ArrayList<String> checkedList;

        AlbumWrapper(Activity activity, boolean multiple) {
            this.activity = activity;
            this.multiple = multiple;
            if (!multiple) selectCount = 1;
        }

        /** Colours of the original picker screen; the system picker keeps its own. */
        public AlbumWrapper toolBarColor(int color) {
            return this;
        }

        public AlbumWrapper statusBarColor(int color) {
            return this;
        }

        public AlbumWrapper navigationBarColor(int color) {
            return this;
        }

        public AlbumWrapper title(String title) {
            this.title = title;
            return this;
        }

        public AlbumWrapper selectCount(int count) {
            if (multiple) selectCount = count;
            return this;
        }

        /**
         * The library sets the grid's column count of its own album screen; the system picker used
         * here ignores it.
         */
        public AlbumWrapper columnCount(int count) {
            return this;
        }

        public AlbumWrapper camera(boolean camera) {
            this.camera = camera;
            return this;
        }

        public AlbumWrapper checkedList(ArrayList<String> checkedList) {
            this.checkedList = checkedList;
            return this;
        }

        public void start(int requestCode) {
            prepare(activity, multiple ? checkedList : null, selectCount);
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple && selectCount > 1);
            Intent chooser = Intent.createChooser(pick, title);
            // The library shows a camera tile inside its own album screen; here the camera is only
            // an extra entry in the system chooser.
            if (camera) chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
            activity.startActivityForResult(chooser, requestCode);
        }
    }

    public static final class CameraWrapper {
        private final Activity activity;

        CameraWrapper(Activity activity) {
            this.activity = activity;
        }

        public void start(int requestCode) {
            prepare(activity, null, 1);
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
        }
    }
}
