/*
 * Shows match events one per row, with each event's text placed and given an icon according to the
 * team it belongs to. A row counts as home when its getIdplantilla value equals the
 * idPlantillaLocal passed in; every other row, whatever its team, is treated as away. Home text is
 * aligned left with its icon in accioLocal, away text right with its icon in accionVisitante.
 */
package com.ralmerix.adaptor;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ralmerix.ligaTweetsFree.R;

import com.ralmerix.helper.DetallePartido;

import java.util.List;

public class DetalleAdapter extends ArrayAdapter<DetallePartido> {
	private final Context context;
	private final List<DetallePartido> values;
	private final Integer idPlantillaLocal, idPlantillaVisitante;
	private final String equipoLocal, equipoVisitante;
	/**
	 * textViewResourceId is ignored; rows always use the detalleadapter layout.
	 */
	public DetalleAdapter(Context context, int textViewResourceId,
			List<DetallePartido> detalle, Integer idPlantillaLocal, Integer idPlantillaVisitante,String localAux,String visitanteAux) {
		super(context, R.layout.detalleadapter, detalle);
		this.context = context;
		this.values = detalle;
		this.idPlantillaLocal = idPlantillaLocal;
		this.idPlantillaVisitante = idPlantillaVisitante;
		this.equipoLocal=localAux;
		this.equipoVisitante=visitanteAux;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.detalleadapter, parent, false);
		TextView textView = (TextView) rowView.findViewById(R.id.texto);
		ImageView accionLocal = (ImageView) rowView.findViewById(R.id.accioLocal);
		ImageView accionVisitante=(ImageView) rowView.findViewById(R.id.accionVisitante);
		DetallePartido i = values.get(position);
		textView.setText(i.getTexto());
		rowView.setBackgroundColor(context.getResources().getColor(R.color.white));
		// intValue compares the numbers rather than Integer identity; a null on either side throws
		// NullPointerException.
		if (i.getIdplantilla().intValue() == idPlantillaLocal.intValue()) {
			// The cast requires texto to sit inside a LinearLayout, otherwise it throws
			// ClassCastException.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
			params.gravity=Gravity.LEFT;
			textView.setLayoutParams(params);
			// G maps to bola, Y to yellow, R to red, DY to tarjetas, and PF to pf with an extra
			// text line appended; any other code sets no icon.
			if (i.getTipo() != null) {
				if (i.getTipo().equals("G")) {
					accionLocal.setImageResource(R.drawable.bola);
				}
				if (i.getTipo().equals("Y")) {
					accionLocal.setImageResource(R.drawable.yellow);
				}
				if (i.getTipo().equals("R")) {
					accionLocal.setImageResource(R.drawable.red);
				}
				if (i.getTipo().equals("DY")) {
					accionLocal.setImageResource(R.drawable.tarjetas);
				}
				if (i.getTipo().equals("PF")) {
					accionLocal.setImageResource(R.drawable.pf);
					
					textView.setText(i.getTexto()+"\n ï¿½Penalti Fallado!");
				}
			}
		} else {
			// The away side uses the same code mapping; only the alignment and the target
			// ImageView differ.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
			params.gravity=Gravity.RIGHT;
			textView.setLayoutParams(params);
			if (i.getTipo() != null) {
				if (i.getTipo().equals("G")) {
					accionVisitante.setImageResource(R.drawable.bola);
				}
				if (i.getTipo().equals("Y")) {
					accionVisitante.setImageResource(R.drawable.yellow);
				}
				if (i.getTipo().equals("R")) {
					accionVisitante.setImageResource(R.drawable.red);
				}
				if (i.getTipo().equals("DY")) {
					accionVisitante.setImageResource(R.drawable.tarjetas);
				}
				if (i.getTipo().equals("PF")) {
					accionVisitante.setImageResource(R.drawable.pf);
					
					textView.setText(i.getTexto()+"\n ï¿½Penalti Fallado !");
				}
			}
				
			

		}

		return rowView;

	}

}
