/*
 * Shows one match's detail screen in three tabs (events, line-ups, head-to-head), built entirely
 * from data the caller packs into the launching intent's extras. onCreate first sets up the tabs.
 * It then copies the score, status and crests into the header that each tab repeats. Next it
 * splits the line-up list into home and away halves and gives each list to its adapter. The match
 * lists are kept in static fields, so each new instance overwrites the ones the previous one
 * stored. Nothing is fetched here, and the connectivity check at the end only warns the user.
 */
package com.ralmerix.ligatweetsfree;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import ralmerix.ligaTweetsFree.R;

import com.ralmerix.adaptor.AlineacionAdapter;
import com.ralmerix.adaptor.DetalleAdapter;
import com.ralmerix.adaptor.H2HAdapter;
import com.ralmerix.helper.Alineacion;
import com.ralmerix.helper.CalendarioJornada;
import com.ralmerix.helper.Constantes;
import com.ralmerix.helper.DetallePartido;
import com.ralmerix.helper.NetworkUtils;

import java.util.ArrayList;

public class EventosActivity extends TabActivity {
	
	/**
	 * Event list; it is only bound when the events extra and both team names are present.
	 */
	ListView lv;
	ListView lvAlineacion;
	ListView lvAlineacionVisitante;
	ListView lvH2H;
	protected String temporada;
	/**
	 * Season of the previous head-to-head row during the scan. It starts empty, so the first row
	 * with a non-empty season is marked as a new season.
	 */
	protected String temporadaAnterior="";
	/**
	 * Full line-up from the extras. The first 11 entries become listaAlineacionLocal and the rest
	 * become listaAlineacionVisitante.
	 */
	static ArrayList<Alineacion> listaAlineacion;
	static ArrayList<Alineacion> listaAlineacionLocal;
	static ArrayList<Alineacion> listaAlineacionVisitante;
	static ArrayList<DetallePartido> listadetallePartido;
	static ArrayList<CalendarioJornada> listaH2H;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detalle_partido);
		
		 // Script font, applied only to the three status labels below.
		 Typeface face = Typeface.createFromAsset(getAssets(), "fonts/DancingScript.otf");	
		 
		 // Each tab shows a different child of the same layout, and that layout repeats the score
		 // header per tab. That is why every header view exists three times (plain, _Ali and
		 // _H2H).
		 TabHost tabHost = getTabHost();
		 tabHost.setup();
		 
		    // Events tab
		    TabHost.TabSpec eventos = tabHost.newTabSpec(getResources().getString(R.string.eventos));
		    eventos.setContent(R.id.tab1);
		    eventos.setIndicator(getResources().getString(R.string.eventos));
		    tabHost.addTab(eventos);
		 
		    // Line-ups tab
		    TabHost.TabSpec alineacion = tabHost.newTabSpec(getResources().getString(R.string.alineaciones));
		    alineacion.setContent(R.id.tab2);
		    alineacion.setIndicator(getResources().getString(R.string.alineaciones));
		    tabHost.addTab(alineacion);
		    
		    // Head-to-head tab
		    TabHost.TabSpec h2h = tabHost.newTabSpec(getResources().getString(R.string.h2h));
		    h2h.setContent(R.id.tab3);
		    h2h.setIndicator(getResources().getString(R.string.h2h));
		    tabHost.addTab(h2h);
		    
		    // Requires the launching intent to carry extras. Missing int extras read as 0, so
		    // absent goals show "0". A missing string passed through String.valueOf becomes the
		    // text "null".
		    Bundle extras = getIntent().getExtras();
			String equipoLocal =  String.valueOf(extras.getString("equipoLocal"));
			String equipoVisitante =  String.valueOf(extras.getString("equipoVisitante"));
			Integer idPlantillaLocal =  extras.getInt("idPlantillaLocal");
			Integer idPlantillaVisitante =  extras.getInt("idPlantillaVisitante");
			String golLocal =  String.valueOf(extras.getInt("golesLocal"));
			String golVisitante =  String.valueOf(extras.getInt("golesVisitante"));
			String estado =  String.valueOf(extras.getString("estado"));
			String[] equipoLocalID = null;
			String[] equipoVisitanteID = null;
			listadetallePartido =  (ArrayList<DetallePartido>) extras.get("listadetallePartido");
			listaAlineacion  =(ArrayList<Alineacion>) extras.get("alineacion");	
			listaH2H  =(ArrayList<CalendarioJornada>) extras.get("H2H");	
			final String resumen =  extras.getString("resumen");
			if(equipoLocal != null){
				// split takes a regex, so the dot is escaped. Only the first dot-separated
				// segment, lowercased, is later handed to DetalleAdapter; for example "Abc.Xyz"
				// gives "abc".
				equipoLocalID = equipoLocal.split("\\.");
			}
			if(equipoVisitante != null){
			equipoVisitanteID = equipoVisitante.split("\\.");
			}
	        	 // Turns off HTTP keep-alive for the whole process, not only for this screen.
	        	 System.setProperty("http.KeepAlive", "false");
			TextView golesLocal = (TextView) findViewById(R.id.golesLocal);
			TextView golesVisitante = (TextView) findViewById(R.id.golesVisitante);
			TextView detalle = (TextView) findViewById(R.id.estado);
			TextView golesLocal_Ali = (TextView) findViewById(R.id.golesLocal_Ali);
			TextView golesVisitante_Ali = (TextView) findViewById(R.id.golesVisitante_Ali);
			TextView detalle_Ali = (TextView) findViewById(R.id.estado_Ali);
			Button resumenBoton = (Button) findViewById(R.id.resumen);
			ImageView escudoLocal = (ImageView) findViewById(R.id.escudoEquipoLocal);
			ImageView escudoVisitante = (ImageView) findViewById(R.id.escudoEquipoVisitante);			
			ImageView escudoLocal_Ali = (ImageView) findViewById(R.id.escudoEquipoLocal_Ali);
			ImageView escudoVisitante_Ali = (ImageView) findViewById(R.id.escudoEquipoVisitante_Ali);
			ImageView escudoLocal_H2H = (ImageView) findViewById(R.id.escudoEquipoLocal_H2H);
			ImageView escudoVisitante_H2H = (ImageView) findViewById(R.id.escudoEquipoVisitante_H2H);
			TextView golesLocal_H2H = (TextView) findViewById(R.id.golesLocal_H2H);
			TextView golesVisitante_H2H = (TextView) findViewById(R.id.golesVisitante_H2H);
			TextView detalle_H2H = (TextView) findViewById(R.id.estado_H2H);
			TextView noDisponible = (TextView) findViewById(R.id.noDisponible);
			TextView noDisponibleH2H = (TextView) findViewById(R.id.noDisponibleH2H);
			
			// A crest is set only when the team name has an entry in ESCUDOS_DRAWABLE; otherwise
			// the layout's default image stays.
			if(Constantes.ESCUDOS_DRAWABLE.get(equipoLocal) != null){
				escudoLocal.setImageResource(Constantes.ESCUDOS_DRAWABLE.get(equipoLocal));
				escudoLocal_Ali.setImageResource(Constantes.ESCUDOS_DRAWABLE.get(equipoLocal));
				escudoLocal_H2H.setImageResource(Constantes.ESCUDOS_DRAWABLE.get(equipoLocal));

			}
			
			if(Constantes.ESCUDOS_DRAWABLE.get(equipoVisitante) != null){
				escudoVisitante.setImageResource(Constantes.ESCUDOS_DRAWABLE.get(equipoVisitante));
				escudoVisitante_Ali.setImageResource(Constantes.ESCUDOS_DRAWABLE.get(equipoVisitante));
				escudoVisitante_H2H.setImageResource(Constantes.ESCUDOS_DRAWABLE.get(equipoVisitante));

			}
			
			// With no summary link, the button is removed from the layout instead of being left
			// without a click handler. Otherwise a tap opens the link with whatever app handles
			// ACTION_VIEW.
			if(resumen != null && !resumen.isEmpty()){
				resumenBoton.setOnClickListener(new View.OnClickListener(){
		            public void onClick(View v) {
		                startActivity(new Intent(Intent.
			    				ACTION_VIEW, 
			    				Uri.parse(resumen)));
		            }
		        });
			}else{
				resumenBoton.setVisibility(View.GONE);
			}
			
				
			detalle.setTypeface(face);
			detalle_Ali.setTypeface(face);
			detalle_H2H.setTypeface(face);

			// Status codes: "FT" or "TR" show finished, "S" shows not started and "AB" shows
			// suspended. Any other value, including "null" from a missing extra, shows in play.
			if(estado != null && (estado.equals("FT") || estado.equals("TR"))){
				detalle.setText(R.string.fin);				
				detalle_Ali.setText(R.string.fin);		
				detalle_H2H.setText(R.string.fin);		

			}else if(estado != null && estado.equals("S")){
				detalle.setText(R.string.sin_empezar);				
				detalle_Ali.setText(R.string.sin_empezar);		
				detalle_H2H.setText(R.string.sin_empezar);		

			}else if(estado != null && estado.equals("AB")){
				detalle.setText(R.string.suspendido);				
				detalle_Ali.setText(R.string.suspendido);		
				detalle_H2H.setText(R.string.suspendido);		

			}else{			
				detalle.setText(R.string.en_juego);	
				detalle_Ali.setText(R.string.en_juego);		
				detalle_H2H.setText(R.string.en_juego);		
			}
			
			golesLocal.setText(golLocal);
			golesVisitante.setText(golVisitante);
			golesLocal_Ali.setText(golLocal);
			golesVisitante_Ali.setText(golVisitante);
			golesLocal_H2H.setText(golLocal);
			golesVisitante_H2H.setText(golVisitante);

			listaAlineacionLocal = new ArrayList<Alineacion>();
			listaAlineacionVisitante = new ArrayList<Alineacion>();
			
			// If listaAlineacion is null, the home list is never bound and the noDisponible label
			// keeps the layout's own text.
			if(listaAlineacion != null){							
				// The first 11 players are the home side, the rest the away side
				int cont=0;
				for (Alineacion jugador : listaAlineacion) {
					// The split is by position only. 22 entries give 11 home and 11 away, 15 give
					// 11 and 4, and fewer than 11 leave the away list empty.
					if(cont<11){
						listaAlineacionLocal.add(jugador);	
					}else{
						listaAlineacionVisitante.add(jugador);	

					}
					cont++;
				}
				
				 lvAlineacion =  (ListView) findViewById(R.id.alineacion);
				 lvAlineacion.setAdapter(new AlineacionAdapter(EventosActivity.this, R.layout.alineacion_adapter, listaAlineacionLocal));
				 
				 // Only the home half decides the notice: an empty home list shows it, and
				 // otherwise it is hidden.
				 if(listaAlineacionLocal.size() == 0){
					 noDisponible.setText(getResources().getString(R.string.noDisponible));
				 }else{
				    	noDisponible.setVisibility(View.GONE);		    	
				    }
			}
			
			if(listaH2H == null || listaH2H.size()==0 ){
				noDisponibleH2H.setText(getResources().getString(R.string.noDisponible));
			 }else{
			    	noDisponibleH2H.setVisibility(View.GONE);		    	
			    }
			
			// This list was created just above, so the away adapter is always attached, possibly
			// to an empty list.
			if(listaAlineacionVisitante != null){
				 lvAlineacionVisitante =  (ListView) findViewById(R.id.alineacionVisitante);
				 lvAlineacionVisitante.setAdapter(new AlineacionAdapter(EventosActivity.this, R.layout.alineacion_adapter, listaAlineacionVisitante));
			}
			
			if(listadetallePartido != null  && equipoLocalID != null && equipoVisitanteID != null){
				
				lv = (ListView) findViewById(R.id.eventos);
			lv.setAdapter(new DetalleAdapter(EventosActivity.this, R.layout.detalleadapter, listadetallePartido, idPlantillaLocal, idPlantillaVisitante, equipoLocalID[0].toLowerCase(), equipoVisitanteID[0].toLowerCase()));
			}
			if(listaH2H != null ){
				lvH2H =  (ListView) findViewById(R.id.alineacionH2H);
				
				ArrayList<CalendarioJornada> jornadaModificadaH2H= new ArrayList<CalendarioJornada>();
				
				// Mark the first match of each season
				for (CalendarioJornada calendarioJornadaH2H : listaH2H ){
					String temporada = calendarioJornadaH2H.getTemporada();
					
					 // Rows are taken in the order given, and a row is flagged only when its
					 // season differs from the row before. For seasons A, A, B, rows 1 and 3 are
					 // flagged; for A, B, A, all three are flagged.
					 if(!temporadaAnterior.equals(temporada)){
						 // The flag is set on the same objects that jornadaModificadaH2H then
						 // holds.
						 calendarioJornadaH2H.setEsTemporadaNueva(true);
					 }
					 temporadaAnterior = temporada;
					 jornadaModificadaH2H.add(calendarioJornadaH2H);
				}
				 
				 lvH2H.setAdapter(new H2HAdapter(EventosActivity.this, jornadaModificadaH2H));
				}
			
		
			    
			      
			    // Being offline only triggers a short error toast; the screen is still built from
			    // the intent data.
			    if(!NetworkUtils.isOnline(getApplicationContext())){
			    	Toast actual =Toast.makeText(getApplicationContext(), R.string.error, Toast.LENGTH_SHORT);
				    
			    
		    actual.show();
			    }
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.clasificacion, menu);
		// Returning true makes the inflated menu show.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();

		// No item is handled here; every selection goes to the default handling.
		return super.onOptionsItemSelected(item);
	}
	

}
