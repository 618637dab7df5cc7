/*
 * Robolectric tests of MenuActivity: the team list and its saved alert toggles, and the calendar
 * button on each path. The paths are a successful load, leaving mid-load, an unreachable service
 * and no network. Tests that need the service start a JornadaServer through Servicio and wait with
 * Servicio.esperar, since MenuAsync downloads off the main thread.
 */
package com.ralmerix.ligatweetsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ralmerix.helper.CalendarioJornada;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import ralmerix.ligaTweetsFree.R;
import webservice.JornadaServer;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	/**
	 * Inflates a fresh row so each check reads that position's own state.
	 */
	private static View fila(MenuActivity menu, int posicion) {
		ListView lista = menu.getListView();
		return lista.getAdapter().getView(posicion, null, lista);
	}

	@Test
	public void listsTheTeamsAndKeepsAFollowedOne() {
		ActivityController<MenuActivity> primera = Robolectric.buildActivity(MenuActivity.class).setup();
		MenuActivity menu = primera.get();
		// 18 teams, in the order of Constantes.EQUIPOSextras from index 1.
		assertEquals(18, menu.getListView().getAdapter().getCount());
		assertEquals("ADO Den Haag", ((TextView) fila(menu, 0).findViewById(R.id.nombreNotif)).getText().toString());
		View psv = fila(menu, 10);
		assertEquals("PSV", ((TextView) psv.findViewById(R.id.nombreNotif)).getText().toString());
		ToggleButton toggle = psv.findViewById(R.id.togglebutton);
		assertFalse(toggle.isChecked());
		// The click flips the toggle; the state must outlive this activity, so it is checked on a
		// new one.
		toggle.performClick();
		primera.pause().stop().destroy();

		MenuActivity otra = Robolectric.buildActivity(MenuActivity.class).setup().get();
		assertTrue(((ToggleButton) fila(otra, 10).findViewById(R.id.togglebutton)).isChecked());
		// The neighbouring team stays off, so the saved state is per team.
		assertFalse(((ToggleButton) fila(otra, 11).findViewById(R.id.togglebutton)).isChecked());
	}

	@Test
	public void buttonOpensTheFirstRound() throws Exception {
		JornadaServer server = Servicio.arrancar();
		// The server is stopped in finally, so a failing assertion doesn't leave it running for
		// later tests.
		try {
			MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
			menu.findViewById(R.id.botonCalendario).performClick();
			Servicio.esperar(() -> shadowOf(menu).peekNextStartedActivity() != null);
			Intent abierto = shadowOf(menu).getNextStartedActivity();
			assertEquals(CalendarioActivity.class.getName(), abierto.getComponent().getClassName());
			ArrayList<CalendarioJornada> calendario = (ArrayList<CalendarioJornada>) abierto.getSerializableExtra("calendario");
			// Round 1 as served has nine matches.
			assertEquals(9, calendario.size());
			assertEquals(Integer.valueOf(1), calendario.get(0).getJornada());
			assertEquals("1", abierto.getStringExtra("jornada"));
		} finally {
			server.stop();
		}
	}

	@Test
	public void leavingWhileTheRoundLoadsClosesItsDialog() {
		List<Runnable> tareas = new ArrayList<Runnable>();
		// Queues the download without running it, so the dialog is still showing when the screen
		// goes away.
		ShadowPausedAsyncTask.overrideExecutor(tareas::add);
		ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();
		menu.get().findViewById(R.id.botonCalendario).performClick();
		Dialog dialogo = ShadowDialog.getLatestDialog();
		assertTrue(dialogo.isShowing());
		menu.pause().stop().destroy();
		// onDestroy dismisses the dialog because this very MenuActivity owns it.
		assertFalse(dialogo.isShowing());
	}

	@Test
	public void buttonWithTheServiceDownShowsTheError() throws Exception {
		// Starting and then stopping leaves the proxy pointed at a port with nothing listening, so
		// the download fails and returns an empty body.
		Servicio.arrancar().stop();
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		menu.findViewById(R.id.botonCalendario).performClick();
		// The toast comes from onPostExecute, after the failed background download, so the test
		// polls for it.
		Servicio.esperar(() -> menu.getString(R.string.error).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(menu.getString(R.string.error), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void buttonOfflineShowsTheError() {
		// With no active network the button shows the toast at once, with no dialog or background
		// task, so no wait is needed.
		Servicio.sinRed();
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		menu.findViewById(R.id.botonCalendario).performClick();
		assertEquals(menu.getString(R.string.error), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(menu).getNextStartedActivity());
	}
}
