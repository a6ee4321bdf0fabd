/*
 * main hands Screen to JUnitCore and turns its outcome into the process exit code. Screen.show
 * starts the activity with no preset preferences, so the first-launch seeding runs and is awaited.
 * It then walks the view tree depth-first in child order and renders the window into a bitmap
 * before writing the file.
 */
package com.calvarel.babystoryphotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvarel.babystoryphotoeditor.confetti.activity.ActivityMugGamesMain;
import com.calvarel.babystoryphotoeditor.confetti.activity.ActivityMugGamesMainTest;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (no test): runs the launcher screen in Robolectric, prints what it shows and
 * saves it as target/main-screen.png.
 */
public class StartApp {

    public static void main(String[] args) {
        // Any failure, including a missing target folder for the PNG, is printed and gives exit
        // code 1.
        Result result = JUnitCore.runClasses(Screen.class);
        if (!result.wasSuccessful()) {
            System.out.println(result.getFailures());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Native graphics draw real pixels, so the saved PNG shows the screen rather than a blank
     * image.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen {
        @Test
        public void show() throws Exception {
            ActivityMugGamesMain activity = Robolectric.buildActivity(ActivityMugGamesMain.class).setup().get();
            // The seeding wait comes before the tree is read, so the printout shows the seeded
            // screen.
            ActivityMugGamesMainTest.waitForSeeding(activity);
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            print(root, activity);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            File file = new File("target/main-screen.png");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Saved " + file.getAbsolutePath());
        }

        public void print(View view, ActivityMugGamesMain activity) {
            // A view that is not visible is skipped together with all of its children.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Views with no id (View.NO_ID is -1) print an empty name, since a resource lookup
            // needs a real id.
            String id = view.getId() > 0 ? activity.getResources().getResourceEntryName(view.getId()) : "";
            // Buttons extend TextView, so they print as text lines with their labels.
            if (view instanceof TextView) {
                System.out.println("  text  " + id + ": " + ((TextView) view).getText());
            } else if (view instanceof ImageView) {
                System.out.println("  image " + id);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i), activity);
                }
            }
        }
    }
}
