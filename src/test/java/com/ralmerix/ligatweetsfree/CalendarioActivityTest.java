/*
 * Robolectric tests of CalendarioActivity against a local JornadaServer that Servicio reaches
 * through the HTTP proxy settings. Each test gets a fresh server and runs with the default time
 * zone set to UTC, so kickoff times render the same on every machine. Both are undone after the
 * test. Screens are opened the way MenuActivity opens them, with a parsed round and its number as
 * intent extras. Loads started from the spinner run on a background thread, so tests poll with
 * Servicio.esperar or idle the main looper before checking the started intent.
 */
package com.ralmerix.ligatweetsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmerix.helper.CalendarioJornada;
import com.ralmerix.helper.JsonRecuperarJornada;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import ralmerix.ligaTweetsFree.R;
import webservice.JornadaServer;

@RunWith(RobolectricTestRunner.class)
public class CalendarioActivityTest {

	private JornadaServer server;
	private TimeZone zona;

	@Before
	public void arrancar() throws Exception {
		// Saved so parar can restore the JVM-wide default for later tests.
		zona = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		server = Servicio.arrancar();
	}

	@After
	public void parar() {
		server.stop();
		TimeZone.setDefault(zona);
	}

	/**
	 * Downloads and parses the given round through the real helper, so it needs the server
	 * running.
	 */
	private static CalendarioActivity abrir(String jornada) throws Exception {
		ArrayList<CalendarioJornada> calendario = JsonRecuperarJornada.parseJSONdata(
				JsonRecuperarJornada.getJSONdata("http://soccer.example/soccer/service.php/rest/Jornada/partidos/jornada/"
						+ jornada + "/idliga/52&callback=?"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarioActivity.class)
				.putExtra("calendario", calendario).putExtra("jornada", jornada);
		// setup drives the activity through create, start and resume, so its list and spinner are
		// filled.
		return Robolectric.buildActivity(CalendarioActivity.class, intent).setup().get();
	}

	private static String texto(View fila, int id) {
		return ((TextView) fila.findViewById(id)).getText().toString();
	}

	@Test
	public void pickingARoundReopensTheScreenWithIt() throws Exception {
		CalendarioActivity pantalla = abrir("1");
		// Position 1 is round 2: the pick loads round position + 1 and reopens the screen with it.
		pantalla.spinner.setSelection(1);
		Application app = RuntimeEnvironment.getApplication();
		Servicio.esperar(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent nueva = shadowOf(app).getNextStartedActivity();
		assertEquals(CalendarioActivity.class.getName(), nueva.getComponent().getClassName());
		assertEquals("2", nueva.getStringExtra("jornada"));
		CalendarioActivity segunda = Robolectric.buildActivity(CalendarioActivity.class, nueva).setup().get();
		// Nine rows, the matches the server returns for round 2.
		assertEquals(9, segunda.getListView().getAdapter().getCount());
		assertEquals(Integer.valueOf(2), ((CalendarioJornada) segunda.getListView().getItemAtPosition(0)).getJornada());
		assertEquals("Jornada 2", segunda.spinner.getSelectedItem());
	}

	@Test
	public void leavingWhileARoundLoadsClosesItsDialog() throws Exception {
		List<Runnable> tareas = new ArrayList<Runnable>();
		// Queues the AsyncTask work instead of running it, so the dialog is still open when the
		// screen is destroyed.
		ShadowPausedAsyncTask.overrideExecutor(tareas::add);
		ActivityController<CalendarioActivity> pantalla = Robolectric.buildActivity(CalendarioActivity.class, abrir("1").getIntent()).setup();
		pantalla.get().spinner.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialogo = ShadowDialog.getLatestDialog();
		assertTrue(dialogo.isShowing());
		pantalla.pause().stop().destroy();
		assertFalse(dialogo.isShowing());
		// Running the queued load after destroy still starts the next screen with round 2.
		tareas.forEach(Runnable::run);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("jornada"));
	}

	@Test
	public void aRoundThatComesBackEmptyOpensEmpty() throws Exception {
		// Built directly with an empty list, so this round needs no download.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarioActivity.class)
				.putExtra("calendario", new ArrayList<CalendarioJornada>()).putExtra("jornada", "20");
		CalendarioActivity pantalla = Robolectric.buildActivity(CalendarioActivity.class, intent).setup().get();
		assertEquals("Jornada 20", pantalla.spinner.getSelectedItem());
		assertEquals(0, pantalla.getListView().getCount());
		// with the service down the empty round is kept, and the next pick opens with it
		server.stop();
		// Position 20 asks for round 21.
		pantalla.spinner.setSelection(20);
		Application app = RuntimeEnvironment.getApplication();
		Servicio.esperar(() -> shadowOf(app).peekNextStartedActivity() != null);
		assertEquals("21", shadowOf(app).getNextStartedActivity().getStringExtra("jornada"));
	}

	@Test
	public void rowsShowDayHeadersScoresAndLocalKickoff() throws Exception {
		ListView lista = abrir("6").getListView();
		// A null convertView makes each call inflate a fresh row, so one row's visibility can't
		// carry into another.
		View viernes = lista.getAdapter().getView(0, null, lista);
		View sabado = lista.getAdapter().getView(1, null, lista);
		View sabadoOtro = lista.getAdapter().getView(2, null, lista);
		// 2019-09-06 20:00 in Madrid (CEST) is 18:00 UTC
		assertEquals("6 septiembre", texto(viernes, R.id.fecha));
		assertEquals("18:00", texto(viernes, R.id.hora));
		assertEquals("-", texto(viernes, R.id.resultado));
		// Row 1 starts a new day and shows its header; row 2 falls on the same day and hides it.
		assertEquals(View.VISIBLE, sabado.findViewById(R.id.fechaLayout).getVisibility());
		assertEquals(View.GONE, sabadoOtro.findViewById(R.id.fechaLayout).getVisibility());

		ListView jugados = abrir("4").getListView();
		View jugado = jugados.getAdapter().getView(0, null, jugados);
		CalendarioJornada partido = (CalendarioJornada) jugados.getItemAtPosition(0);
		// Round 4 holds played matches: the score replaces the dash and the kickoff time is
		// hidden.
		assertEquals(partido.getGolesLocal() + " - " + partido.getGolesVisitante(), texto(jugado, R.id.resultado));
		assertEquals(View.GONE, jugado.findViewById(R.id.hora).getVisibility());
	}

	@Test
	public void tappingAFinishedMatchOpensItsSummary() throws Exception {
		CalendarioActivity pantalla = abrir("1");
		ListView lista = pantalla.getListView();
		View fila = lista.getAdapter().getView(0, null, lista);
		// Row 0 of round 1 carries a channel whose icon is R.drawable.icono_youtube.
		assertEquals(R.drawable.icono_youtube, shadowOf(((ImageView) fila.findViewById(R.id.canal)).getDrawable()).getCreatedFromResId());
		// Tapping the match fires an ACTION_VIEW intent for its resumen link rather than another
		// screen of the app.
		lista.performItemClick(fila, 0, 0);
		Intent resumen = shadowOf(pantalla).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, resumen.getAction());
		assertEquals("https://video.example/resumen/1", resumen.getDataString());
	}

	@Test
	public void offlineATapShowsTheErrorAndAPickLoadsNothing() throws Exception {
		CalendarioActivity pantalla = abrir("1");
		// Clears the active network, so NetworkUtils.isOnline turns false after the screen has
		// loaded.
		Servicio.sinRed();
		ListView lista = pantalla.getListView();
		lista.performItemClick(lista.getAdapter().getView(0, null, lista), 0, 0);
		assertEquals(pantalla.getString(R.string.error), ShadowToast.getTextOfLatestToast());
		pantalla.spinner.setSelection(4);
		shadowOf(Looper.getMainLooper()).idle();
		// Checked on both the activity and the application, since either may record a started
		// screen.
		assertNull(shadowOf(pantalla).getNextStartedActivity());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
