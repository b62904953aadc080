package garlelia.com.consultancymanageradmin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import garlelia.com.consultancymanageradmin.Activity.MainActivity;

/**
 * The start command (not a test: its name does not end in Test): starts the server stand-in,
 * launches MainActivity as a fresh install would, follows it to the branch chooser, taps the main
 * branch and comes back to the home. Each screen's text is printed and a PNG of it is written
 * under target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws IOException {
        Activity chooser = follow(launch(MainActivity.class, new Intent()));
        show(chooser, "start-1-branch-chooser.png");
        chooser.findViewById(R.id.jd_global).performClick();
        MainActivity home = (MainActivity) follow(chooser);
        settle(3000);
        show(home, "start-2-home.png");
    }

    /** Prints the screen's text and writes its screenshot; returns the file. */
    public static File show(Activity activity, String fileName) throws IOException {
        View decor = activity.getWindow().getDecorView();
        System.out.println("=== " + activity.getClass().getSimpleName() + " ===\n" + textOf(decor));
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target", fileName);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
        return file;
    }
}
