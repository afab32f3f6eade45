/*
 * Drives DesignViewActivity under Robolectric and checks what the user sees and hears. It covers
 * the element keys, the long-press detail popup, speech once the TTS engine check has answered,
 * the prompt when music is silent, the settings volume bar and the back key. Each test builds a
 * fresh activity through start() after the @Before step has made the app data folder and raised
 * the music stream, so the default case is sound on. Keys are found by the resource name Btn plus
 * the atomic number. answerVoiceCheck replays the engine-data check that the activity starts when
 * it is created.
 */
package com.fendebex.chemapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/**
 * Every test here runs in a 1280 by 800 dp landscape configuration.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class DesignViewActivityTest {

	private AudioManager audio;

	@Before
	public void makeAppDataFolderAndTurnSoundOn() {
		// A device's installer makes this folder; MySQLiteHelper makes only databases/ under it.
		new File("/data/data/com.fendebex.chemapp").mkdirs();
		// Taken from the application context; the seek bar test shows that volume changes made by
		// the activity show up through this instance.
		audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		// Robolectric's music stream starts at 0; a device with its sound on is at some step above.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
	}

	/**
	 * setup() runs create, start and resume, so the activity's start-up work has already run when
	 * a test continues: the TTS data check is started and the volume prompt is decided.
	 */
	private DesignViewActivity start() {
		return Robolectric.buildActivity(DesignViewActivity.class).setup().get();
	}

	/**
	 * Builds the id name from the number, so 26 looks up Btn26, which is iron; callers pass only 1
	 * to 118.
	 */
	private static Button key(Activity activity, int number) {
		return (Button) activity.findViewById(
				activity.getResources().getIdentifier("Btn" + number, "id", activity.getPackageName()));
	}

	/** Plays the TTS engine's answer to the activity's data check. */
	private static void answerVoiceCheck(DesignViewActivity activity, int resultCode) {
		ShadowActivity shadow = shadowOf(activity);
		// Takes the first activity started for result, which must be the engine data check the
		// activity launched on creation, or the assert fails.
		Intent check = shadow.getNextStartedActivityForResult().intent;
		assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
		// Delivers resultCode to the activity as the engine would, with no data Intent.
		shadow.receiveResult(check, resultCode, null);
	}

	@Test
	public void tableShowsEveryElementOnItsKey() {
		DesignViewActivity activity = start();

		Button iron = key(activity, 26);
		// A label is the atomic number, a newline and the symbol; iron's text colour and category
		// drawable match the fields ElementsDataSourceTest reads for it.
		assertEquals("26\nFe", iron.getText().toString());
		assertEquals(Color.parseColor("#000000"), iron.getCurrentTextColor());
		assertEquals(R.drawable.button_transition_metals, shadowOf(iron.getBackground()).getCreatedFromResId());
		// Every number from 1 to 118 must have a key whose label starts with that number, so a
		// missing id or a shifted label fails here.
		for (int number = 1; number <= 118; number++) {
			assertTrue(key(activity, number).getText().toString().startsWith(number + "\n"));
		}
		// With the sound on, no prompt is shown.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void longPressShowsDetailsAndATouchClosesThem() {
		DesignViewActivity activity = start();
		FrameLayout parent = (FrameLayout) activity.findViewById(R.id.parentID);

		// performLongClick returns true only when a listener consumed the press, so this also
		// checks that a long-click handler is set.
		assertTrue(key(activity, 26).performLongClick());

		// The popup is added as a second child of the FrameLayout that holds the table, so the
		// count goes from 1 to 2.
		assertEquals(2, parent.getChildCount());
		View popup = parent.getChildAt(1);
		// Iron's values in the order of ids below, the same row the data-source test reads: 26
		// protons and electrons, and 56 minus 26 gives 30 neutrons.
		String[] expected = { "Fe", "Iron", "Metal", "55.845", "56", "26", "26", "30", "26", "2, 3",
				"Solid", "Primordial" };
		int[] ids = { R.id.Atomic_Symbol, R.id.Atomic_Name, R.id.Atomic_Nature, R.id.Atomic_Weight,
				R.id.Atomic_Mass_Number, R.id.Atomic_Number, R.id.Atomic_Protons, R.id.Atomic_Neutrons,
				R.id.Atomic_Electrons, R.id.Atomic_Valency, R.id.Atomic_State, R.id.Atomic_Natual_Occurance };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(expected[i], ((TextView) popup.findViewById(ids[i])).getText().toString());
		}

		long now = SystemClock.uptimeMillis();
		// A single ACTION_DOWN at (5, 5) inside the popup is enough to remove it; no up event is
		// sent.
		popup.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));

		assertEquals(1, parent.getChildCount());
	}

	@Test
	public void tapSpeaksTheNameOnlyOnceTheEngineCheckPassed() {
		DesignViewActivity activity = start();

		key(activity, 8).performClick();
		// Before the check result arrives, a tap creates no TextToSpeech instance at all.
		assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());

		answerVoiceCheck(activity, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
		// After a passing check, the same tap on key 8 speaks the element's name.
		key(activity, 8).performClick();

		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		assertEquals("Oxygen", shadowOf(tts).getLastSpokenText());
	}

	@Test
	public void failedEngineCheckAsksToInstallVoiceData() {
		DesignViewActivity activity = start();

		// A failing check shows a toast and starts the install-data activity, and later taps still
		// create no TextToSpeech.
		answerVoiceCheck(activity, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL);

		assertEquals("TTS is NOT installed", ShadowToast.getTextOfLatestToast());
		assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA,
				shadowOf(activity).getNextStartedActivity().getAction());
		key(activity, 8).performClick();
		assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
	}

	@Test
	public void silentMusicStreamPromptsToTurnSoundOn() {
		// Set to 0 before start() so the activity finds a silent stream while it is being created.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		DesignViewActivity activity = start();

		Dialog prompt = ShadowDialog.getLatestDialog();
		assertEquals("Volume Control", shadowOf(prompt).getTitle().toString());
		ViewGroup content = (ViewGroup) prompt.findViewById(android.R.id.content);
		// The prompt's content is a LinearLayout whose second child is the Turn On button, so this
		// index breaks if the layout order changes.
		Button turnOn = (Button) ((LinearLayout) content.getChildAt(0)).getChildAt(1);
		assertEquals("Turn On", turnOn.getText().toString());
		turnOn.performClick();

		// Turn On sets the stream to 15, not back to the 7 from setup.
		assertEquals(15, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// The activity then restarts itself: it finishes and starts a new DesignViewActivity.
		assertTrue(activity.isFinishing());
		assertEquals(DesignViewActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void settingsPanelControlsTheMusicVolume() {
		DesignViewActivity activity = start();
		// The settings control is reached by position, as the second child of the title view's
		// parent.
		View settings = ((ViewGroup) activity.findViewById(R.id.Title_Textview).getParent()).getChildAt(1);

		settings.performClick();

		SeekBar seekBar = (SeekBar) activity.findViewById(R.id.seekBar1);
		// The bar's range and position are the stream's maximum and current volume, so progress 3
		// sets volume 3.
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), seekBar.getMax());
		assertEquals(audio.getStreamVolume(AudioManager.STREAM_MUSIC), seekBar.getProgress());
		seekBar.setProgress(3);
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		LinearLayout panel = (LinearLayout) activity.findViewById(R.id.SettingsLayout1);
		// The panel's first child closes it, leaving it INVISIBLE rather than GONE.
		panel.getChildAt(0).performClick();
		assertEquals(View.INVISIBLE, panel.getVisibility());
	}

	@Test
	public void helpAndAboutCloseHideTheSettingsFrame() {
		DesignViewActivity activity = start();
		View settings = ((ViewGroup) activity.findViewById(R.id.Title_Textview).getParent()).getChildAt(1);

		settings.performClick();
		// Both close handlers are called directly with a null View, so the test also shows they
		// work without reading that argument.
		activity.OnClickHelpScreenButtonClose(null);
		activity.OnClickAboutScreenButtonClose(null);

		assertEquals(View.INVISIBLE, activity.findViewById(R.id.sampleTouchDisable).getVisibility());
	}

	@Test
	public void backClosesAPopupElseAsksBeforeExiting() {
		DesignViewActivity activity = start();
		FrameLayout parent = (FrameLayout) activity.findViewById(R.id.parentID);
		key(activity, 26).performLongClick();

		// With a popup open, the first back press only removes it and the activity stays open.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, parent.getChildCount());
		assertFalse(activity.isFinishing());

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// With no popup left, back asks for confirmation before leaving.
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to Exit ?", shadowOf(exit).getMessage().toString());
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The looper is idled so any work posted by the click runs before finishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void tapVibratesFor200Milliseconds() {
		DesignViewActivity activity = start();

		// A tap on hydrogen's key vibrates for 200 ms, read back from the shadow Vibrator.
		key(activity, 1).performClick();

		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(200, shadowOf(vibrator).getMilliseconds());
	}
}
