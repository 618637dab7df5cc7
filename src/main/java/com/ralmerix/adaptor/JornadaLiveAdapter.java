/*
 * Renders live matchday rows from CalendarioJornada items with names, crests, score, kickoff date
 * and time, and a status icon. getView inflates its own jornada_adapter layout on every call,
 * while the superclass is given calendario_adapter, and applies the DancingScript font from
 * assets. The kickoff is rebuilt from the item's date string, passed through
 * DateUtils.DateWithTimeZone and grouped under a day header driven by getEsDiaNuevo. The status
 * icon depends only on getEstado.
 */
package com.ralmerix.adaptor;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ralmerix.ligaTweetsFree.R;

import com.ralmerix.helper.CalendarioJornada;
import com.ralmerix.helper.Constantes;
import com.ralmerix.helper.formatoFechas;
import com.ralmerix.utils.DateUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class JornadaLiveAdapter extends ArrayAdapter<CalendarioJornada> {
	private final Context context;
	private final List<CalendarioJornada> calendario;
	private String fechaAnterior = "";

	public JornadaLiveAdapter(Context context, List<CalendarioJornada> calendario) {
		super(context, R.layout.calendario_adapter, calendario);
		this.context = context;
		this.calendario = calendario;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		Typeface face = Typeface.createFromAsset(context.getAssets(),
				"fonts/DancingScript.otf");

		View rowView = inflater.inflate(R.layout.jornada_adapter, parent,
				false);
		ImageView estado = (ImageView) rowView.findViewById(R.id.estado);
		ImageView escudoLocal = (ImageView) rowView
				.findViewById(R.id.escudoEquipoLocal);
		ImageView escudoVisitante = (ImageView) rowView
				.findViewById(R.id.escudoEquipoVisitante);
		LinearLayout fechaLayout = (LinearLayout) rowView
				.findViewById(R.id.fechaLayout);
		

		TextView equipoLocal = (TextView) rowView
				.findViewById(R.id.equipoLocal);
		TextView equipoVisitante = (TextView) rowView
				.findViewById(R.id.equipoVisitante);
		TextView fecha = (TextView) rowView.findViewById(R.id.fecha);
		TextView resultado = (TextView) rowView.findViewById(R.id.resultado);
		resultado.setTypeface(face);
		fecha.setTypeface(face);
		equipoLocal.setTypeface(face);
		equipoVisitante.setTypeface(face);

		TextView hora = (TextView) rowView.findViewById(R.id.hora);
		hora.setTypeface(face);

		CalendarioJornada i = calendario.get(position);
		rowView.setBackgroundColor(context.getResources().getColor(
				R.color.Blanco));

		// Traduccion de los equipos a chino
		
			if (i.getEscudoLocal() != null && i.getEscudoVisitante() != null) {
				// On a Chinese locale each name, with spaces and '&' removed, is looked up as a
				// string resource; a missing resource gives id 0, setText(0) throws
				// Resources.NotFoundException, and the catch shows the raw name.
				if (Locale.getDefault().getLanguage().equals("zh")) {

					try {
						String nombreVisitante = i.getEscudoVisitante()
								.replace(" ", "");
						nombreVisitante = nombreVisitante.replace("&", "");
						equipoVisitante.setText(context.getResources()
								.getIdentifier(nombreVisitante, "string",
										context.getPackageName()));
					} catch (Exception e) {
						equipoVisitante.setText(i.getEscudoVisitante());
					}
					try {
						String nombreLocal = i.getEscudoLocal().replace(" ", "");
						nombreLocal = nombreLocal.replace("&", "");
						equipoLocal.setText(context.getResources()
								.getIdentifier(nombreLocal, "string",
										context.getPackageName()));
					} catch (Exception e) {
						equipoLocal.setText(i.getEscudoLocal());
					}
				} else {

					equipoVisitante.setText(i.getEscudoVisitante());
					equipoLocal.setText(i.getEscudoLocal());

				}
				
				if (Constantes.ESCUDOS_DRAWABLE.get(i.getEscudoLocal()) != null)
					escudoLocal.setImageResource(Constantes.ESCUDOS_DRAWABLE.get(i
							.getEscudoLocal()));
				if (Constantes.ESCUDOS_DRAWABLE.get(i.getEscudoVisitante()) != null)
					escudoVisitante.setImageResource(Constantes.ESCUDOS_DRAWABLE.get(i
							.getEscudoVisitante()));

			}

			else {
				equipoLocal.setText("");
				equipoVisitante.setText("");
			}
			
			
		// The score needs only both goal counts, so state "AB" still shows goals here.
		if (i.getGolesLocal() != null && i.getGolesVisitante() != null
				) {

			resultado.setText(i.getGolesLocal() + " - " + i.getGolesVisitante());
		} else {

			resultado.setText("-");
		}
		if (i.getFecha() != null) {
			NumberFormat formatMinutes = new DecimalFormat("00");

			// The offsets read the date string as yyyy-MM-dd, then take characters 10 to 15 as the
			// time, which is padded with " 0" while its trimmed form is under five characters.
			String fechaPartido = i.getFecha().toString().substring(0, 10);
			String mes = Integer.parseInt(fechaPartido
					.substring(8))
					+ " "
					+ formatoFechas.ObtenerMes(Integer.parseInt(fechaPartido
							.substring(5, 7)));
			String shora =i.getFecha().toString().substring(10,16);
			 while (shora.trim().length() < 5) {
				 shora = " 0" + shora.trim();
			    }
			// The R.string.hora label takes the converted Date's day of month and its zero-based
			// month.
			Date fechaInternacional = DateUtils.DateWithTimeZone(fechaPartido+shora);
			String mesInt = context.getString(
					R.string.hora,
					fechaInternacional.getDate(),
					ObtenerMes(context, fechaInternacional.getMonth()));

			// Only new-day rows show the date label; every dated row shows hours and minutes
			// padded to two digits, such as "09:05", and continuing rows hide fechaLayout.
			if (i.getEsDiaNuevo()) {

				fecha.setText(mesInt);

				hora.setText(formatMinutes.format(fechaInternacional.getHours())
						+ ":"
						+ formatMinutes.format(fechaInternacional.getMinutes()));
			} else {

				hora.setText(formatMinutes.format(fechaInternacional.getHours())
						+ ":"
						+ formatMinutes.format(fechaInternacional.getMinutes()));
				fechaLayout.setVisibility(View.GONE);

			}
			this.fechaAnterior = mes;
		} else {

			// Without a date the time reads "-" and the header stays visible.
			hora.setText("-");

		}

		// FT or TR hides the time and shows juego_final, S or AB shows juego_sin_empezar, and any
		// other state, null included, shows juego_jugando.
		if(i.getEstado()!=null && (i.getEstado().equals("FT") || i.getEstado().equals("TR"))){
			hora.setVisibility(View.GONE);
			estado.setImageResource(R.drawable.juego_final);
			
		}
		else if (i.getEstado()!=null && (i.getEstado().equals("S") || i.getEstado().equals("AB"))){

			estado.setImageResource(R.drawable.juego_sin_empezar);
		}
		else{

			estado.setImageResource(R.drawable.juego_jugando);
		}

		

		

		return rowView;

	}

	/**
	 * Maps a zero-based month index to its localized name; 0 gives enero, and values outside 0 to
	 * 11 throw ArrayIndexOutOfBoundsException.
	 */
	public static String ObtenerMes(Context ctxt, int fecha) {
		String[] meses = { ctxt.getString(R.string.enero),
				ctxt.getString(R.string.febrero), ctxt.getString(R.string.marzo),
				ctxt.getString(R.string.abril), ctxt.getString(R.string.mayo),
				ctxt.getString(R.string.junio), ctxt.getString(R.string.julio),
				ctxt.getString(R.string.agosto),
				ctxt.getString(R.string.septiembre),
				ctxt.getString(R.string.octubre),
				ctxt.getString(R.string.noviembre),
				ctxt.getString(R.string.diciembre)

		};
		return meses[fecha];
	}
}
