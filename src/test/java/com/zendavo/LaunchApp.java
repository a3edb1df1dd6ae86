/*
 * Launches the app as a device would and records the screen it settles on. launch() resolves the
 * launcher activity, builds it with Robolectric, then polls for a next activity and builds that
 * too, up to eight hops, until a screen starts nothing; the last screen's decor view is drawn to a
 * PNG. printText then walks that same view tree and prints the visible text.
 */
package com.zendavo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Start the app": the stand-in server starts in-process, the launcher activity is resolved from
 * the manifest as Android would, and each activity it starts is followed until the app rests.
 * The last screen is written to target/screenshots/launch.png and its text to the console.
 * Run with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        System.out.println("== stand-in server at " + AppTestRunner.SERVER.url());
        // MAIN with the LAUNCHER category, limited to the app's own package, matches only the
        // app's launcher entry.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        if (info == null) throw new AssertionError("no launcher activity in the manifest");
        // setClassName changes main itself and returns it, turning it into an explicit intent for
        // the resolved activity.
        Intent intent = main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity activity = null;
        // The limit of eight hops ends a chain of screens that keep starting each other; the loop
        // ends sooner once a screen starts nothing usable.
        for (int hop = 0; hop < 8 && intent != null; hop++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            System.out.println("== starting " + cls.getName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            activity = controller.get();
            Intent next = null;
            // Each screen gets ten seconds of wall-clock time to start another activity before it
            // is taken as the resting screen.
            long deadline = System.currentTimeMillis() + 10000;
            while (next == null && System.currentTimeMillis() < deadline) {
                // 200 ms of main-looper time runs posted and delayed work; the 50 ms real sleep
                // below gives background threads time to post their results.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
                next = shadowOf(activity).getNextStartedActivity();
                if (next == null) Thread.sleep(50);
            }
            // An intent without a component (an implicit one) has no class to load, so it ends the
            // chain like no intent at all.
            intent = next != null && next.getComponent() != null ? next : null;
        }
        View decor = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a width or height of 0, which an unmeasured decor view would
        // have, so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The system property screenshot.dir, when set, replaces the default folder.
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        File out = new File(dir, "launch.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== screen: " + activity.getClass().getName() + " -> " + out.getAbsolutePath());
        printText(decor, "");
    }

    private static void printText(View view, String indent) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Text wins over the hint; a hint is printed only for a text view whose text is empty.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            System.out.println(indent + view.getClass().getSimpleName() + " (hint): " + ((TextView) view).getHint());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each level of depth adds two spaces of indent.
            for (int i = 0; i < group.getChildCount(); i++) printText(group.getChildAt(i), indent + "  ");
        }
    }
}
