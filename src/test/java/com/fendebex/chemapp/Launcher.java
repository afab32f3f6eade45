/*
 * Chains the two activities the way SplashScreenTest checks the hand-off, then renders the second
 * one's window into a bitmap so the landscape layout can be inspected as an image. Native graphics
 * mode is what gives the canvas real pixels to draw.
 */
package com.fendebex.chemapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app as the launcher would, under Robolectric, and saves the screen that
 * SplashScreen leads to as target/screen.png. Run it with: mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land")
public class Launcher {

	@Test
	public void start() throws Exception {
		// A device's installer makes this folder; MySQLiteHelper makes only databases/ under it.
		new File("/data/data/com.fendebex.chemapp").mkdirs();

		Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// 1000 ms of looper time lets the splash's delayed start fire; its Intent is then reused
		// so DesignViewActivity starts with whatever it carries.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity shown = Robolectric.buildActivity(DesignViewActivity.class, next).setup().get();
		// Idling lets posted layout work finish, so the decor view has the width and height the
		// bitmap is sized from.
		shadowOf(Looper.getMainLooper()).idle();

		View screen = shown.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		File file = new File("target/screen.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value 100 does not change the output.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved as " + file);
	}
}
