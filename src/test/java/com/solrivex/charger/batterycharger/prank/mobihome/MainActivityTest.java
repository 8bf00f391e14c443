/*
 * Drives MainActivity under Robolectric, where posted work runs only when a test idles or advances
 * the main looper. Before launch, tests fix the battery level with a sticky ACTION_BATTERY_CHANGED
 * broadcast and fix the clock by replacing the default time zone. They then step virtual time to
 * watch the charging frames, toasts and dialogs. The default time zone is JVM-wide, so restoreZone
 * puts it back after every test.
 */
package com.solrivex.charger.batterycharger.prank.mobihome;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BatteryManager;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/**
	 * Captured when the test instance is built, before any test body runs, so restoreZone can undo
	 * the zone that controller installs.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void restoreZone()
	{
		TimeZone.setDefault(zone);
	}

	//starts the main screen with the battery at level and the local time at half past hour
	static ActivityController<MainActivity> controller(int level, int hour)
	{
		// The broadcast is sticky, so the activity gets this level as soon as it registers for
		// battery changes, with no later broadcast.
		RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level));
		// Offset that makes local time hour:30 right now. For hour 10 and a UTC time of day of
		// 15:00, 37800000 − 54000000 = −16200000, so local time is 15:00 − 4:30 = 10:30. Java's %
		// keeps the sign, so the offset stays within one day either way. The half hour leaves
		// slack before the local hour changes.
		long offset = (hour * 3600000L + 1800000L - System.currentTimeMillis() % 86400000L) % 86400000L;
		TimeZone.setDefault(new SimpleTimeZone((int) offset, "test"));
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	static MainActivity start(int level, int hour)
	{
		return controller(level, hour).get();
	}

	static void clickMenu(MainActivity activity, int id)
	{
		RoboMenu menu = new RoboMenu(activity);
		// Builds a fresh menu from the activity's own onCreateOptionsMenu. An id it does not add
		// makes findItem return null, and the cast and click then fail.
		activity.onCreateOptionsMenu(menu);
		((RoboMenuItem) menu.findItem(id)).click();
	}

	@Test
	public void launcherStartsMainScreen()
	{
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		CharSequence title = activity.getSupportActionBar().getTitle();
		assertEquals("Solar Battery Charger Prank", title.toString());
		assertEquals(1, ((Spanned) title).getSpans(0, title.length(), ActionbarCus.class).length);
		// setup has already run the queued main-looper work, including the posted ad error, so the
		// loading dialog exists but is closed.
		ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Loading...", shadowOf(loading).getMessage().toString());
		assertFalse(loading.isShowing());
	}

	@Test
	public void loadingDialogGoesAtOnceWhenTheAdFails()
	{
		Robolectric.buildActivity(MainActivity.class).create();
		ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		// Runs the error that the interstitial's loadAd posts to the main looper. The dialog
		// closing right then shows that the error path dismisses it with no delay.
		shadowOf(getMainLooper()).idle();
		assertFalse(loading.isShowing());
	}

	@Test
	public void batteryBroadcastShowsLevel()
	{
		MainActivity activity = start(57, 10);
		TextView info = (TextView) activity.findViewById(R.id.txtbatteryinfo);
		assertEquals("57%", info.getText().toString());
		activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 58));
		// sendBroadcast is delivered through the main looper, so the text changes only after idle.
		shadowOf(getMainLooper()).idle();
		assertEquals("58%", info.getText().toString());
	}

	@Test
	public void destroyedScreenStopsUpdating()
	{
		ActivityController<MainActivity> controller = controller(73, 10).pause().stop().destroy();
		// Five seconds of virtual time let any work queued before destroy run out, so the checks
		// below see only what outlives it.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 58));
		shadowOf(getMainLooper()).idle();
		assertEquals("73%", ((TextView) controller.get().findViewById(R.id.txtbatteryinfo)).getText().toString());
		// ZERO means nothing is left queued, so no repeating update keeps running after destroy.
		assertEquals(Duration.ZERO, shadowOf(getMainLooper()).getNextScheduledTaskTime());
	}

	@Test
	public void animationCyclesFromTheLevelFrameInDaylight()
	{
		ImageView image = (ImageView) start(73, 10).findViewById(R.id.imagechargin);
		// A positive height shows that setup laid the view out before the frames are sampled.
		assertTrue(image.getHeight() > 0);
		Set<Integer> shown = new HashSet<>();
		// Twenty 100 ms steps sample the drawable after each tick. Comparing sets checks which
		// frames appear, not their order or how often each shows.
		for (int i = 0; i < 20; i++)
		{
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
			shown.add(shadowOf(image.getDrawable()).getCreatedFromResId());
		}
		assertEquals(new HashSet<>(Arrays.asList(R.drawable._7, R.drawable._8, R.drawable._9, R.drawable._10,
				R.drawable._11, R.drawable._12, R.drawable._13, R.drawable._14, R.drawable._15)), shown);
	}

	static void assertStillWithToast(MainActivity activity, String toast)
	{
		// After two seconds a null drawable means no frame was ever set, while the latest toast
		// gives the reason.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertNull(((ImageView) activity.findViewById(R.id.imagechargin)).getDrawable());
	}

	@Test
	public void noAnimationOutsideDaylight()
	{
		// 22:30 and 03:30 fall on either side of the daylight window, so both ends are checked.
		assertStillWithToast(start(57, 22), "This light is not sufficent for charging");
		assertStillWithToast(start(57, 3), "This light is not sufficent for charging");
	}

	@Test
	public void fullBatteryShowsToastAndNoAnimation()
	{
		assertStillWithToast(start(100, 10), "Your Battery is full");
	}

	@Test
	public void disclaimerMenuItemOpensDialog()
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		clickMenu(activity, R.id.disclaimer);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Disclaimer", shadowOf(dialog).getTitle().toString());
		// Compared against the activity's own disclaimer field, so the test holds whatever that
		// text is.
		assertEquals(activity.disclaimer, shadowOf(dialog).getMessage().toString());
		assertEquals("Ok", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
	}
}
