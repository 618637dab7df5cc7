/*
 * Robolectric tests of how push messages turn into alerts. Before each test the key "ajax" is
 * switched on in Constantes.SHARED_NOTIF, so pushes naming Ajax count as followed. One test goes
 * the full way from a GCM broadcast through GCMIntentService. The others broadcast the push
 * library's receive or open intents directly and idle the main looper so the receivers run before
 * the checks.
 */
package com.ralmerix.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.pushbots.push.GCMIntentService;
import com.ralmerix.helper.Constantes;
import com.ralmerix.ligatweetsfree.MenuActivity;
import com.ralmerix.ligatweetsfree.Servicio;

import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ralmerix.ligaTweetsFree.R;

@RunWith(RobolectricTestRunner.class)
public class GoalReceiverTest {

	private Application app;
	private NotificationManager nm;

	@Before
	public void seguirAjax() {
		app = RuntimeEnvironment.getApplication();
		nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		app.getSharedPreferences(Constantes.SHARED_NOTIF, Context.MODE_PRIVATE).edit().putBoolean("ajax", true).commit();
	}

	/**
	 * Takes key/value pairs in turn, so it needs an even number of arguments; the map goes out as
	 * the receive intent's extra.
	 */
	private void recibir(String... datos) {
		HashMap<String, Object> push = new HashMap<String, Object>();
		for (int i = 0; i < datos.length; i += 2) {
			push.put(datos[i], datos[i + 1]);
		}
		app.sendBroadcast(new Intent("com.pushbots.MSG_RECEIVE").setPackage(app.getPackageName())
				.putExtra("com.pushbots.MSG_RECEIVE", push));
		// Runs the dispatched broadcast's receivers on the main looper before the test checks the
		// result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void goalPushForAFollowedTeamPostsAnAlertThatOpensTheMenu() throws Exception {
		// The category and package aim the broadcast at this app's own GCM receiver, which is
		// expected to hand it to GCMIntentService.
		app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
				.setPackage(app.getPackageName()).putExtra("action", "gol").putExtra("b", "52")
				.putExtra("h", "PSV").putExtra("a", "Ajax").putExtra("r", "1-2").putExtra("g", "Tadic 88'"));
		shadowOf(Looper.getMainLooper()).idle();
		Intent servicio = shadowOf(app).getNextStartedService();
		assertEquals(GCMIntentService.class.getName(), servicio.getComponent().getClassName());
		// Robolectric records but doesn't run started services, so the test builds and starts it
		// itself.
		Robolectric.buildService(GCMIntentService.class, servicio).create().startCommand(0, 1);
		// The notification is posted asynchronously, so the test polls for it.
		Servicio.esperar(() -> !shadowOf(nm).getAllNotifications().isEmpty());

		List<Notification> avisos = shadowOf(nm).getAllNotifications();
		assertEquals(1, avisos.size());
		Notification aviso = avisos.get(0);
		// The title joins home, away and score as "h - a r", and the text is the "g" value.
		assertEquals("PSV - Ajax 1-2", shadowOf(aviso).getContentTitle());
		assertEquals("Tadic 88'", shadowOf(aviso).getContentText());
		assertEquals("android.resource://" + app.getPackageName() + "/" + R.raw.gol, aviso.sound.toString());
		Intent[] abre = shadowOf(aviso.contentIntent).getSavedIntents();
		// The last saved intent is the one the alert opens: MenuActivity.
		assertEquals(MenuActivity.class.getName(), abre[abre.length - 1].getComponent().getClassName());
	}

	@Test
	public void halfTimePushShowsTheHalfTimeTextAndWhistle() {
		recibir("action", "infoMatch", "t", "HT", "b", "52", "h", "Ajax", "a", "PSV", "r", "0-0");
		Notification aviso = shadowOf(nm).getAllNotifications().get(0);
		// An infoMatch with t "HT" shows the half-time text and plays R.raw.silbato instead of
		// R.raw.gol.
		assertEquals(app.getString(R.string.descansoNotif), shadowOf(aviso).getContentText());
		assertTrue(aviso.sound.toString().endsWith("/" + R.raw.silbato));
	}

	@Test
	public void pushesForUnfollowedTeamsOrOtherLeaguesPostNothing() {
		// The first names two teams that aren't followed; the second names Ajax but carries b "53"
		// instead of "52", so neither posts.
		recibir("action", "gol", "b", "52", "h", "PSV", "a", "Twente", "r", "1-0", "g", "De Jong");
		recibir("action", "gol", "b", "53", "h", "Ajax", "a", "PSV", "r", "1-0", "g", "De Jong");
		assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
	}

	@Test
	public void openedPushStartsTheLaunchScreenWithItsData() {
		HashMap<String, Object> push = new HashMap<String, Object>();
		push.put("message", "Gol de Ajax");
		Bundle datos = new Bundle();
		datos.putString("message", "Gol de Ajax");
		app.sendBroadcast(new Intent("com.pushbots.MSG_OPEN").setPackage(app.getPackageName())
				.putExtra("com.pushbots.MSG_OPEN", push).putExtra("pushData", datos));
		shadowOf(Looper.getMainLooper()).idle();
		Intent abierto = shadowOf(app).getNextStartedActivity();
		assertEquals(MenuActivity.class.getName(), abierto.getComponent().getClassName());
		assertEquals("Gol de Ajax", abierto.getStringExtra("message"));
		// CLEAR_TASK makes the opened menu replace whatever task the app had running.
		assertTrue((abierto.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
	}
}
