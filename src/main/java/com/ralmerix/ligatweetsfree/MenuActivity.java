/*
 * Start screen listing the teams with alert toggles, plus a button that fetches round 1. The
 * button checks connectivity, shows the static progress dialog and runs MenuAsync. MenuAsync
 * downloads off the main thread, then closes the dialog, parses the body and opens
 * CalendarioActivity with the matches and the round as text. No network, an unreachable service
 * and a body that isn't a JSON array all end in the same error toast.
 */
package com.ralmerix.ligatweetsfree;

import android.app.Activity;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import ralmerix.ligaTweetsFree.R;

import com.ralmerix.adaptor.NotificacionesAdapter;
import com.ralmerix.helper.CalendarioJornada;
import com.ralmerix.helper.Constantes;
import com.ralmerix.helper.EquipoNotificacion;
import com.ralmerix.helper.JsonRecuperarJornada;
import com.ralmerix.helper.NetworkUtils;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Start screen: the button to the fixtures and the teams whose alerts the user follows.
 */
public class MenuActivity extends ListActivity {

	/**
	 * Static so the static MenuAsync can close it; its owner activity tells onDestroy whose dialog
	 * it is.
	 */
	private static ProgressDialog dialogo;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);

		// One row per team, in the order of Constantes.CHANNELS, which the adapter reads by position
		ArrayList<EquipoNotificacion> equipos = new ArrayList<EquipoNotificacion>();
		// Reads EQUIPOSextras[1] through [NUM_EQUIPOS], so that array needs NUM_EQUIPOS + 1
		// entries.
		for (int i = 1; i <= Constantes.NUM_EQUIPOS; i++) {
			equipos.add(new EquipoNotificacion(Constantes.EQUIPOSextras[i]));
		}
		setListAdapter(new NotificacionesAdapter(this, R.layout.notificaciones_adapter, equipos));

		findViewById(R.id.botonCalendario).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (NetworkUtils.isOnline(MenuActivity.this)) {
					dialogo = ProgressDialog.show(MenuActivity.this, "",
							getString(R.string.cargando), true);
					// Lets onDestroy tell this screen's dialog from one opened by a later
					// MenuActivity.
					dialogo.setOwnerActivity(MenuActivity.this);
					new MenuAsync(MenuActivity.this).execute(
							"http://soccer.example/soccer/service.php/rest/Jornada/partidos/jornada/1/idliga/52&callback=?");
				} else {
					Toast.makeText(MenuActivity.this, R.string.error, Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Closes this screen's loading dialog, so its window does not outlive the screen.
		if (dialogo != null && dialogo.getOwnerActivity() == this) {
			dialogo.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * Loads round 1 and opens CalendarioActivity with it.
	 */
	private static class MenuAsync extends AsyncTask<String, Void, String> {
		Activity mActivity;

		MenuAsync(Activity activity) {
			this.mActivity = activity;
		}

		@Override
		protected String doInBackground(String... params) {
			return JsonRecuperarJornada.getJSONdata(params[0]);
		}

		@Override
		protected void onPostExecute(String respuesta) {
			dialogo.dismiss();
			try {
				ArrayList<CalendarioJornada> calendario = JsonRecuperarJornada
						.parseJSONdata(respuesta.trim());
				Intent i = new Intent(mActivity, CalendarioActivity.class);
				i.putExtra("calendario", calendario);
				i.putExtra("jornada", "1");
				mActivity.startActivity(i);
			} catch (JSONException e) {
				Log.d("Error", "error: " + e);
				Toast.makeText(mActivity, R.string.error, Toast.LENGTH_LONG).show();
			}
		}
	}
}
