/*
 * Runs the app's launch path under Robolectric with a local JornadaServer up, and prints each
 * screen as text instead of asserting. It builds MenuActivity with the package's launch intent and
 * prints the launch component and the team rows with their toggle captions. Then it presses the
 * calendar button and, once the load has started CalendarioActivity, prints the selected round and
 * each match row.
 */
package com.ralmerix.ligatweetsfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ralmerix.ligaTweetsFree.R;
import webservice.JornadaServer;

/**
 * Starts the app as a launcher would, with Robolectric as its host and the web-service stand-in
 * running, and prints what its screens show. Not part of the test run: see README.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

	private static String texto(View fila, int id) {
		TextView v = fila.findViewById(id);
		// Hidden views print as empty text, so a row without a day header or kickoff time prints
		// nothing in its place.
		return v.getVisibility() == View.VISIBLE ? v.getText().toString() : "";
	}

	@Test
	public void start() throws Exception {
		JornadaServer server = Servicio.arrancar();
		Application app = RuntimeEnvironment.getApplication();
		// Resolved from the manifest's launcher entry, as a home screen would.
		Intent lanzar = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, lanzar).setup().get();
		Button boton = menu.findViewById(R.id.botonCalendario);
		System.out.println("== " + lanzar.getComponent().getClassName() + " ==\n[" + boton.getText() + "]");
		ListView equipos = menu.getListView();
		for (int i = 0; i < equipos.getAdapter().getCount(); i++) {
			View fila = equipos.getAdapter().getView(i, null, equipos);
			System.out.println("  " + texto(fila, R.id.nombreNotif) + "  ["
					+ ((ToggleButton) fila.findViewById(R.id.togglebutton)).getText() + "]");
		}

		boton.performClick();
		// The download runs on a background thread; this polls until MenuAsync has started the
		// next screen.
		Servicio.esperar(() -> shadowOf(menu).peekNextStartedActivity() != null);
		CalendarioActivity calendario = Robolectric.buildActivity(CalendarioActivity.class,
				shadowOf(menu).getNextStartedActivity()).setup().get();
		System.out.println("== CalendarioActivity ==\n[" + calendario.spinner.getSelectedItem() + "]");
		ListView partidos = calendario.getListView();
		for (int i = 0; i < partidos.getAdapter().getCount(); i++) {
			View fila = partidos.getAdapter().getView(i, null, partidos);
			// Only rows that open a new day print a header line.
			if (!texto(fila, R.id.fecha).isEmpty()) {
				System.out.println(" " + texto(fila, R.id.fecha));
			}
			System.out.println("  " + texto(fila, R.id.equipoLocal) + " " + texto(fila, R.id.resultado) + " "
					+ texto(fila, R.id.equipoVisitante) + " " + texto(fila, R.id.hora));
		}
		server.stop();
	}
}
