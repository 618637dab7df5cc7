/*
 * Builds one fixture row per CalendarioJornada with team names, crests from
 * Constantes.ESCUDOS_DRAWABLE, the score, kickoff date and time, and a channel icon. getView
 * inflates a new calendario_adapter row on each call and applies the DancingScript font from
 * assets to its texts. The kickoff is rebuilt from the item's date string and passed through
 * DateUtils.DateWithTimeZone before display. The date header appears only on items flagged by
 * getEsDiaNuevo, so grouping by day relies on those flags following list order.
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

public class CalendarioAdapter extends ArrayAdapter<CalendarioJornada> {
	private final Context context;
	private final List<CalendarioJornada> calendario;
	private String fechaAnterior = "";

	public CalendarioAdapter(Context context, List<CalendarioJornada> calendario) {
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

		View rowView = inflater.inflate(R.layout.calendario_adapter, parent,
				false);
		ImageView canal = (ImageView) rowView.findViewById(R.id.canal);
		ImageView escudoLocal = (ImageView) rowView
				.findViewById(R.id.escudoEquipoLocal);
		ImageView escudoVisitante = (ImageView) rowView
				.findViewById(R.id.escudoEquipoVisitante);
		LinearLayout fechaLayout = (LinearLayout) rowView
				.findViewById(R.id.fechaLayout);
		TextView fecha = (TextView) rowView.findViewById(R.id.fecha);

		TextView resultado = (TextView) rowView.findViewById(R.id.resultado);

		TextView equipoLocal = (TextView) rowView
				.findViewById(R.id.equipoLocal);
		TextView equipoVisitante = (TextView) rowView
				.findViewById(R.id.equipoVisitante);
		resultado.setTypeface(face);
		fecha.setTypeface(face);
		equipoLocal.setTypeface(face);
		equipoVisitante.setTypeface(face);

		TextView hora = (TextView) rowView.findViewById(R.id.hora);
		hora.setTypeface(face);

		CalendarioJornada i = calendario.get(position);

		// Traduccion de los equipos a chino
		if (i.getEscudoLocal() != null && i.getEscudoVisitante() != null) {
			// On a Chinese locale each crest name, with spaces and '&' removed, is used as a
			// string resource name, so "A & B Town" becomes "ABTown". A missing resource gives id
			// 0, setText(0) throws Resources.NotFoundException, and the catch shows the
			// untranslated name.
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

		}

		else {
			// If either crest name is null, both name labels are blanked.
			equipoLocal.setText("");
			equipoVisitante.setText("");
		}
		rowView.setBackgroundColor(context.getResources().getColor(
				R.color.Blanco));
		// The score needs both goal counts and a state; state "AB" also shows "-" even when goals
		// are present.
		if (i.getGolesLocal() != null && i.getGolesVisitante() != null
				&& i.getEstado() != null && !i.getEstado().equals("AB")) {

			resultado.setText(i.getGolesLocal() + " - " + i.getGolesVisitante());
		} else {

			resultado.setText("-");
		}
		if (i.getFecha() != null) {
			NumberFormat formatMinutes = new DecimalFormat("00");

			// The substring offsets read the date string as yyyy-MM-dd: with day 09 and month 03,
			// mes is "9 " plus formatoFechas.ObtenerMes(3), which takes a month numbered from 1.
			String fechaPartido = i.getFecha().toString().substring(0, 10);
			String mes = Integer.parseInt(fechaPartido
					.substring(8))
					+ " "
					+ formatoFechas.ObtenerMes(Integer.parseInt(fechaPartido
							.substring(5, 7)));
			// Characters 10 to 15 hold the time; while the trimmed text is shorter than five
			// characters it gets " 0" in front, so "9:30" becomes " 09:30", keeping a space
			// between date and time once joined.
			String shora =i.getFecha().toString().substring(10,16);
			 while (shora.trim().length() < 5) {
				 shora = " 0" + shora.trim();
			    }
			// The returned Date's day of month and zero-based getMonth fill the R.string.hora
			// label through this class's ObtenerMes.
			Date fechaInternacional = DateUtils.DateWithTimeZone(fechaPartido+shora);
			String mesInt = context.getString(
					R.string.hora,
					fechaInternacional.getDate(),
					ObtenerMes(context, fechaInternacional.getMonth()));

			// Only new-day rows show the date label; every dated row shows the time with
			// DecimalFormat "00" padding, so 9 hours 5 minutes prints "09:05", and continuing rows
			// hide the whole header.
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

			hora.setText("-");

		}

		// State "FT" or "TR" hides the time even when a date was set.
		if(i.getEstado()!=null && (i.getEstado().equals("FT") || i.getEstado().equals("TR"))){
			hora.setVisibility(View.GONE);

		}
		
		if (i.getCanal() != null) {

			if (i.getEstado()!=null && i.getEstado().equals("TR")){
				canal.setImageResource(R.drawable.icono_youtube);
			}
			else{

			
			// For other states, the channel image name loses its last four characters, so
			// "tv1.png" becomes "tv1", and is resolved as a drawable of this package; a name
			// shorter than four characters throws StringIndexOutOfBoundsException.
			String canalJson = i.getCanal().getImagen().substring(0,
					i.getCanal().getImagen().length() - 4);

			int resourceCanal = context.getResources().getIdentifier(
					canalJson, "drawable", context.getPackageName());

			canal.setImageResource(resourceCanal);}
		}

		// Crests are set only for names found in ESCUDOS_DRAWABLE; otherwise the ImageView keeps
		// what the layout gave it.
		if (Constantes.ESCUDOS_DRAWABLE.get(i.getEscudoLocal()) != null)
			escudoLocal.setImageResource(Constantes.ESCUDOS_DRAWABLE.get(i
					.getEscudoLocal()));
		if (Constantes.ESCUDOS_DRAWABLE.get(i.getEscudoVisitante()) != null)
			escudoVisitante.setImageResource(Constantes.ESCUDOS_DRAWABLE.get(i
					.getEscudoVisitante()));
		return rowView;

	}

	/**
	 * Maps a zero-based month index, as from Date.getMonth, to its localized name: 0 gives enero
	 * and 11 diciembre, and any other index throws ArrayIndexOutOfBoundsException.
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
