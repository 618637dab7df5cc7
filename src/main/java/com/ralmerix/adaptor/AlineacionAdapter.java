/*
 * Binds a list of Alineacion items to rows of the alineacion_adapter layout, showing each item's
 * getNombre text on a white background. The list given to the constructor goes to ArrayAdapter and
 * is also kept in a field that getView indexes by position.
 */
package com.ralmerix.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ralmerix.ligaTweetsFree.R;

import com.ralmerix.helper.Alineacion;

import java.util.List;

public class AlineacionAdapter extends ArrayAdapter<Alineacion> {
	private final Context context;
	private final List<Alineacion> values;

	/**
	 * textViewResourceId is ignored; rows always use the alineacion_adapter layout.
	 */
	public AlineacionAdapter(Context context, int textViewResourceId,
			List<Alineacion> alineacion) {
		super(context, R.layout.alineacion_adapter, alineacion);
		this.context = context;
		this.values = alineacion;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.alineacion_adapter, parent,
				false);
		TextView nombreJugadorView = (TextView) rowView
				.findViewById(R.id.nombreJugador);
		Alineacion i = values.get(position);
		nombreJugadorView.setText(i.getNombre());
		rowView.setBackgroundColor(context.getResources().getColor(
				R.color.white));
		return rowView;

	}

}
