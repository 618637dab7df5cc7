/*
 * Shows the fixtures of one round in a list, with a spinner to pick another round. Data arrives
 * through the Intent extras "calendario" (the fixture list) and "jornada" (the round number as
 * text). A new spinner choice downloads that round in CalendarioAsync, parses it, finishes this
 * screen and starts a fresh CalendarioActivity with the new extras. The static fields calendario,
 * jornadaFiltro, dialogo and respuestaWSCalendario are shared between the activity and the task.
 * The task reads the chosen round and the progress dialog from them instead of receiving them as
 * arguments.
 */
package com.ralmerix.ligatweetsfree;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import ralmerix.ligaTweetsFree.R;

import com.ralmerix.adaptor.CalendarioAdapter;
import com.ralmerix.helper.CalendarioJornada;
import com.ralmerix.helper.JsonRecuperarJornada;
import com.ralmerix.helper.NetworkUtils;
import com.ralmerix.helper.formatoFechas;

import java.util.ArrayList;

import org.json.JSONException;

@SuppressLint("ResourceAsColor")
public class CalendarioActivity extends ListActivity {

	protected String fechaPartido;
	protected String dia;
	protected Spinner spinner;
	protected static ArrayList<CalendarioJornada> calendario;
	protected String diaAnterior="";
	static String jornadaFiltro;
	private static ProgressDialog dialogo;
	private static Context context;
	static String respuestaWSCalendario;
	static String jornada;

	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendario);
		context	= getApplicationContext();

		if (Build.VERSION.SDK_INT > 9) {
			// permite accesos de red en el hilo principal
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// Search for data in intent
		Intent intentOrigen = getIntent();
		Bundle params = intentOrigen.getExtras();
		calendario = (ArrayList<CalendarioJornada>) params
				.get("calendario");
		// jornada is kept as text and parsed only when the received list is empty.
		jornada = (String) params.get("jornada");	

		// rellenar spinner con las jornadas y seleccionar la recibida
		spinner = (Spinner) findViewById(R.id.spinner1);

		// Calendario tiene algun valor
		if (calendario != null) {
			spinner.setAdapter(new ArrayAdapter<String>(this,
					R.layout.spinner,
					getResources().getStringArray(R.array.jornadas)));
			// Round numbers are 1-based and the spinner is 0-based, so round 3 selects index 2.
			// An empty round selects the round it was asked for.
			spinner.setSelection((calendario.isEmpty() ? Integer.parseInt(jornada) : calendario.get(0).getJornada()) - 1);			
			ArrayList<CalendarioJornada> jornadaModificada = new ArrayList<CalendarioJornada>();
			for (CalendarioJornada calendarioJornada : calendario) {
				// compara la fecha con la del partido anterior; si cambia, marca un dia nuevo
				fechaPartido = calendarioJornada.getFecha().substring(0, 10);
				dia = Integer.parseInt(fechaPartido.substring(8)) + " "
						+ formatoFechas.ObtenerMes(Integer.parseInt(fechaPartido
								.substring(5, 7)));

				if (!diaAnterior.equals(dia)) {
					calendarioJornada.setEsDiaNuevo(true);					
				}
				diaAnterior = dia;
				jornadaModificada.add(calendarioJornada);				
			}
			
			setListAdapter(new CalendarioAdapter(this, jornadaModificada));
		}

		ListView lv = getListView();
		// listening to single list item on click
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {


			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// selected item
				CalendarioJornada value = (CalendarioJornada) parent.getItemAtPosition(position);
				Log.d("filtro","filtro2 ");
				// Launching new Activity on selecting single List Item       	
				if (NetworkUtils.isOnline(CalendarioActivity.this)){
					// Only fixtures with status "TR" respond to taps, and they open their resumen
					// link in another app; other fixtures do nothing. The null check is needed
					// because CalendarioJornada leaves estado null by default.
					if (value.getEstado()!=null && value.getEstado().equals("TR")){
						startActivity(	 
					    new Intent(android.content.Intent.ACTION_VIEW, 
					    Uri.parse(value.getResumen())));  
						
					}
				}else{
					Toast.makeText(CalendarioActivity.this,R.string.error,Toast.LENGTH_LONG).show();
				}
			}
		});
		
		spinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			// Android calls onItemSelected once when the spinner first lays out with the selection
			// set in onCreate. Because count starts at 0, that first call does not reload the
			// round that is already shown. count also increases when offline, so the first call is
			// consumed either way.
			int count = 0;
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				Log.d("spinner","spinner: "+spinner.getSelectedItem().toString());
				
				// The round is taken from the last two characters of the spinner label and
				// trimmed, so a label ending in " 7" gives "7" and one ending in "12" gives "12".
				// Labels in R.array.jornadas must therefore end in a one- or two-digit round
				// number.
				jornadaFiltro = spinner.getSelectedItem().toString().substring(spinner.getSelectedItem().toString().length()-2);
				if (!jornadaFiltro.equals("")) {
					jornadaFiltro = jornadaFiltro.trim();
				} 
				
				if (NetworkUtils.isOnline(CalendarioActivity.this)){
					if (count>=1){
						dialogo = ProgressDialog.show(CalendarioActivity.this, "",
								getString(R.string.cargando) , true);
						// Setting the owner lets onDestroy tell whether the shared static dialog
						// belongs to this instance.
						dialogo.setOwnerActivity(CalendarioActivity.this);

						// The round is parsed with Integer.valueOf and inserted into the request
						// path, so text that is not a number throws here before any request is
						// made.
						String urlJornada = "http://soccer.example/soccer/service.php/rest/Jornada/partidos/jornada/"
								+ Integer.valueOf(jornadaFiltro) + "/idliga/52&callback=?";
						new CalendarioAsync(context, CalendarioActivity.this)
						.execute(urlJornada);
					}					
				}
				count++;
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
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

	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.clasificacion, menu);
		return true;
	}

	
	/**
	 * The task is static so it holds no implicit reference to the activity. It keeps the
	 * application context to start the next screen and the activity only to finish it.
	 */
	private static class CalendarioAsync extends  AsyncTask<String, Void, String> {
		Context context;
		Activity mActivity;

		CalendarioAsync (Context context,Activity activity) {
			this.context = context.getApplicationContext();
			this.mActivity=activity;
	}
		@Override
		protected String doInBackground(String... params) {      	  
			// The response is also stored in the static respuestaWSCalendario, which onPostExecute
			// parses instead of its own parameter; both hold the same string.
			respuestaWSCalendario = JsonRecuperarJornada.getJSONdata(params[0]);
			return  respuestaWSCalendario;
		}

		@Override
		protected void onPostExecute(String respuesta) {					

			try {
				// If parsing throws JSONException, calendario keeps its previous list, so the
				// relaunched screen shows the old fixtures under the newly chosen round.
				calendario = JsonRecuperarJornada
						.parseJSONdata(respuestaWSCalendario.trim());
			} catch (JSONException e) {
				Log.d("Error","error: "+e);
				e.printStackTrace();
			}
			Intent i = new Intent(context, CalendarioActivity.class);
			
			// The flag is needed because the activity is started from the application context,
			// which is not an Activity.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.putExtra("calendario",calendario);
			i.putExtra("jornada",jornadaFiltro);
			if (!calendario.isEmpty()) {
				Log.d("filtro","calendario: "+calendario.get(0).getFecha());
			}
			
			// The current screen is finished before the replacement starts, so the back stack
			// keeps a single calendar screen. The dialog is dismissed last, after the new screen
			// has been requested.
			mActivity.finish();
			context.startActivity(i);
			dialogo.dismiss();
			
		}

		@Override
		protected void onPreExecute() {
			dialogo.show();
		}

	}

}
