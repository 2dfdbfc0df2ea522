/*
 * Runs the app once under the Robolectric runner. It picks the start activity, calls
 * SERVER.base(), launches that activity, and keeps following each activity it starts until none
 * remains. It then lets the main looper run for about a second. Finally it prints the visible
 * texts of the last screen and draws its view tree into a PNG.
 */
package com.landaren.taltavia;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The program's start under Robolectric (its host here), not a test: run it with
 * {@code mvn -q test -Dtest=StartProgram [-Dstart.activity=fully.qualified.Activity]}.
 * It starts the server stand-in, lets the host create the Application, launches the launcher
 * (or the named activity), follows the screens it opens, prints the visible texts and writes
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // An empty property means the launcher activity of this package is used.
        String name = System.getProperty("start.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
            // This takes the first match; if no launcher activity is declared, get(0) throws.
            name = found.get(0).activityInfo.name;
            intent = main.setClassName(RuntimeEnvironment.getApplication(), name);
        } else {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        }
        AppTestSupport.SERVER.base();
        Activity activity = AppTestSupport.launch((Class<? extends Activity>) Class.forName(name), intent);
        // Each started activity replaces the previous one, and follow returns null once nothing
        // new was started.
        for (Activity next; (next = AppTestSupport.follow(activity)) != null; ) {
            activity = next;
        }
        // Fifty rounds of idling plus 20 ms sleeps give answers coming from other threads about a
        // second to arrive.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getName());
        for (String text : AppTestSupport.visibleTexts(root)) {
            System.out.println("  " + text);
        }
        // Width and height are kept at 1 or more, because a zero-sized bitmap cannot be created if
        // the view has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }
}
