/*
 * Starts the recipe API server on the api.port system property (18089 when unset or unparsable),
 * builds MainActivity through its full lifecycle under Robolectric and drains the main looper so
 * work posted during start-up has run. It then prints the action bar title and every item of the
 * top grid's adapter, lays the window out at 480x800 and draws it into a PNG under target.
 */
package dev.com.caipucookbook;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import dev.com.caipucookbook.ui.MainActivity;
import recipeapi.RecipeApiServer;

/**
 * The start: launches App and MainActivity under Robolectric as Android would, prints what the
 * main screen shows and saves a screenshot to target/main_screen.png.
 * Run with: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        RecipeApiServer.start(Integer.getInteger("api.port", 18089));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without this idle, callbacks posted during setup would not have run yet, and the grid
        // could still be empty when printed.
        ShadowLooper.idleMainLooper();
        System.out.println("标题: " + activity.getSupportActionBar().getTitle());
        GridView grid = (GridView) activity.findViewById(R.id.top_gridview);
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            System.out.println("格 " + (i + 1) + ": " + adapter.getItem(i));
        }

        View root = TestSupport.layout(activity);
        // The bitmap matches the 480x800 layout so the drawn window is neither clipped nor padded.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/main_screen.png");
        FileOutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("截图: " + png.getAbsolutePath());
    }
}
