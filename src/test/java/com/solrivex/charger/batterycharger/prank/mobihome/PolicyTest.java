/*
 * Checks that the privacy-policy menu entry starts Policy, and that Policy reads its text in the
 * background and shows it once the wait dialog closes. It also checks that the up button finishes
 * Policy. The read runs on AsyncTask's serial executor, so the test queues an empty task behind
 * it, waits for that task, and then idles the main looper to apply the result.
 */
package com.solrivex.charger.batterycharger.prank.mobihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PolicyTest
{
	@Test
	public void privacyPolicyMenuItemStartsPolicy()
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		MainActivityTest.clickMenu(activity, R.id.privacypolicy);
		// Under Robolectric a started activity is only recorded, so the recorded intent's class
		// name is checked.
		assertEquals(Policy.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void showsThePolicyFromAssets() throws Exception
	{
		Policy policy = Robolectric.buildActivity(Policy.class).setup().get();
		assertEquals("Privacy Policy", policy.getSupportActionBar().getTitle().toString());
		ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Please wait...", shadowOf(wait).getMessage().toString());
		//the serial executor runs this once the file has been read
		FutureTask<Object> read = new FutureTask<>(() -> null);
		// The serial executor runs tasks one at a time in order, so once this empty task ends, the
		// earlier read has ended too. The 10 s bound turns a hang into a timeout failure.
		AsyncTask.SERIAL_EXECUTOR.execute(read);
		read.get(10, TimeUnit.SECONDS);
		// Runs the completion work the read posted to the main looper, which closes the dialog and
		// fills the views.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(wait.isShowing());
		assertEquals(View.VISIBLE, policy.findViewById(R.id.policy1).getVisibility());
		assertTrue(text(policy, R.id.content).startsWith("Solar Battery Charger Prank is a prank app"));
		// split drops trailing empty strings, so a final newline does not add a fourth piece.
		assertEquals(3, text(policy, R.id.info1).split("\n").length);
		assertTrue(text(policy, R.id.contact1).startsWith("The app is published by Solrivex.\nPlease send questions"));
	}

	static String text(Policy policy, int id)
	{
		return ((TextView) policy.findViewById(id)).getText().toString();
	}

	@Test
	public void upFinishesPolicy()
	{
		Policy policy = Robolectric.buildActivity(Policy.class).setup().get();
		// android.R.id.home is the id the action bar's up arrow sends, and Policy must finish in
		// response.
		shadowOf(policy).clickMenuItem(android.R.id.home);
		assertTrue(policy.isFinishing());
	}
}
