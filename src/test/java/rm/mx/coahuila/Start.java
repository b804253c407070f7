/*
 * Chooses Screens.sections or Screens.launch by whether the section property is set, and switches
 * to the activity from Screens.follow when that first one is already finishing. It then waits and
 * draws the decor view, at its laid-out size, into an ARGB_8888 bitmap written as PNG.
 */
package rm.mx.coahuila;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program as its host does and shows its first screen: prints its texts and saves
 * target/screen.png. -Dsection=N closes the walkthrough and opens the sections screen on section N.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class Start {

	@Test
	public void start() throws Exception {
		String section = System.getProperty("section");
		Intent extras = new Intent();
		if (section != null) {
			// A non-numeric value makes parseInt throw NumberFormatException, which fails the run
			// before any screen opens.
			extras.putExtra("section", Integer.parseInt(section));
		}
		Activity activity = section != null ? Screens.sections(extras) : Screens.launch(extras);
		if (activity.isFinishing()) {
			activity = Screens.follow();
		}
		Thread.sleep(2000);
		Screens.idle();

		View root = activity.getWindow().getDecorView();
		System.out.println("Screen: " + activity.getClass().getName());
		System.out.print(Screens.texts(root));
		// createBitmap throws IllegalArgumentException for a zero width or height, so the decor
		// view must already be laid out at this point.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The relative path resolves against the working directory, and FileOutputStream fails if
		// the target folder does not exist.
		File png = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved " + png.getAbsolutePath());
	}
}
