/*
 * Checks that SplashScreen starts DesignViewActivity after its delay and then finishes itself.
 */
package com.fendebex.chemapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void startsTheTableAfterItsDelayAndFinishes() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

		// Advances the main looper by 1000 ms so that the splash's delayed start has run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(DesignViewActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
