/*
 * Renders head-to-head history, one row per CalendarioJornada, with both crests, the score, the
 * match date and a season heading. Each getView call inflates a new head_to_head_adapter row and
 * applies the DancingScript font from assets to the date, score and season texts. The heading
 * block fechaLayout is shown only on items flagged by getEsTemporadaNueva, so season grouping
 * relies on those flags following list order. Team names, kickoff time and channel are not shown
 * in these rows.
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

public class H2HAdapter extends ArrayAdapter<CalendarioJornada> {
	private final Context context;
	private final List<CalendarioJornada> calendario;
	private String fechaAnterior = "";
	

	public H2HAdapter(Context context, List<CalendarioJornada> calendario) {
		super(context, R.layout.head_to_head_adapter, calendario);
		this.context = context;
		
		this.calendario = calendario;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		Typeface face = Typeface.createFromAsset(context.getAssets(),
				"fonts/DancingScript.otf");

		View rowView = inflater.inflate(R.layout.head_to_head_adapter, parent,
				false);
		
		ImageView escudoLocal = (ImageView) rowView
				.findViewById(R.id.escudoEquipoLocal);
		ImageView escudoVisitante = (ImageView) rowView
				.findViewById(R.id.escudoEquipoVisitante);
		LinearLayout fechaLayout = (LinearLayout) rowView
				.findViewById(R.id.fechaLayout);
		TextView fecha = (TextView) rowView.findViewById(R.id.fecha);

		TextView resultado = (TextView) rowView.findViewById(R.id.resultado);

		
		resultado.setTypeface(face);
		fecha.setTypeface(face);
		
		
		TextView temporada = (TextView) rowView.findViewById(R.id.tenporada);
		temporada.setTypeface(face);
		
		CalendarioJornada i = calendario.get(position);

		
		rowView.setBackgroundColor(context.getResources().getColor(
				R.color.Blanco));
		
		// Crest images are set only for names found in ESCUDOS_DRAWABLE.
		if (Constantes.ESCUDOS_DRAWABLE.get(i.getEscudoLocal()) != null)
			escudoLocal.setImageResource(Constantes.ESCUDOS_DRAWABLE.get(i
					.getEscudoLocal()));
		if (Constantes.ESCUDOS_DRAWABLE.get(i.getEscudoVisitante()) != null)
			escudoVisitante.setImageResource(Constantes.ESCUDOS_DRAWABLE.get(i
					.getEscudoVisitante()));
		
		// Unlike the fixture rows, the score ignores the match state and needs only both goal
		// counts.
		if (i.getGolesLocal() != null && i.getGolesVisitante() != null
				) {

			resultado.setText(i.getGolesLocal() + " - " + i.getGolesVisitante());
		} else {

			resultado.setText("-");
		}
		if (i.getFecha() != null) {
			NumberFormat formatMinutes = new DecimalFormat("00");

			// The first ten characters of the date string are read as yyyy-MM-dd and passed to
			// formatoFechas.formatYYYYMMdd_to_dd_MM_YYYY for the date label.
			String fechaPartido = i.getFecha().toString().substring(0, 10);
			String mes = Integer.parseInt(fechaPartido
					.substring(8))
					+ " "
					+ formatoFechas.ObtenerMes(Integer.parseInt(fechaPartido
							.substring(5, 7)));
			fecha.setText(formatoFechas.formatYYYYMMdd_to_dd_MM_YYYY(fechaPartido));
			// The time gets the same padding as the fixture rows: while its trimmed form is
			// shorter than five characters, " 0" is put in front.
			String shora =i.getFecha().toString().substring(10,16);
			 while (shora.trim().length() < 5) {
				 shora = " 0" + shora.trim();
			    }
			Date fechaInternacional = DateUtils.DateWithTimeZone(fechaPartido+shora);
			String mesInt = context.getString(
					R.string.hora,
					fechaInternacional.getDate(),
					ObtenerMes(context, fechaInternacional.getMonth()));

			// Only the first row of a season shows its heading; later rows of that season hide
			// fechaLayout.
			if (i.getEsTemporadaNueva()) {

				
				temporada.setText(i.getTemporada());
			
			} else {

				
				fechaLayout.setVisibility(View.GONE);

			}
			this.fechaAnterior = mes;
		} else {

			// Without a date, the season text becomes a single space and fechaLayout stays
			// visible.
			temporada.setText(" ");

		}

		
		

		return rowView;

	}

	/**
	 * Converts a zero-based month index to its localized name; indices outside 0 to 11 throw
	 * ArrayIndexOutOfBoundsException.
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
