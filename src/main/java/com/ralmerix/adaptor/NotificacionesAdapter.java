/*
 * Builds one row per team in a notification settings list, showing the team's crest, its name in a
 * script font, and a toggle for that team's notification channel. The row position indexes both
 * the list of EquipoNotificacion and Constantes.CHANNELS, so the two must keep the same order and
 * at least the same length. The toggle's state is read from the private SharedPreferences file
 * named by Constantes.SHARED_NOTIF, using the channel at that position as the key. A
 * NotificationOnCheckedChangeListener bound to the same channel then handles changes to the
 * toggle.
 */
package com.ralmerix.adaptor;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import ralmerix.ligaTweetsFree.R;

import com.ralmerix.helper.Constantes;
import com.ralmerix.helper.EquipoNotificacion;
import com.ralmerix.listener.NotificationOnCheckedChangeListener;

import java.util.List;
import java.util.Locale;

public class NotificacionesAdapter extends ArrayAdapter<EquipoNotificacion> {
	  private final Context context;
	  private final List<EquipoNotificacion> values;

	  public NotificacionesAdapter(Context context, int textViewResourceId,
			List<EquipoNotificacion> notificaciones) {
		super(context, R.layout.notificaciones_adapter, notificaciones);
	    this.context = context;
	    this.values = notificaciones;
	}
	  
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    LayoutInflater inflater = 
	      (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    View rowView=
	    	      inflater.inflate(R.layout.notificaciones_adapter, parent, false);
	    	    ImageView escudo = (ImageView) rowView.findViewById(R.id.escudoEquipo);
	    	    TextView nombre = (TextView) rowView.findViewById(R.id.nombreNotif);
	    	    ToggleButton puesto = (ToggleButton) rowView
	    	        .findViewById(R.id.togglebutton);
	    	    LinearLayout layout = (LinearLayout) rowView
	    	        .findViewById(R.id.colorClasificacion);
	    	    LinearLayout layout1 = (LinearLayout) rowView
	    		        .findViewById(R.id.layoutNombre);
	    	    EquipoNotificacion i = values.get(position);
	    	    Typeface face= Typeface.createFromAsset(context.getAssets(),"fonts/DancingScript.otf");
	    	    
	    	    rowView.setBackgroundColor(context.getResources().getColor(R.color.Blanco));
	    	   

	            	   // The crest is set only when Constantes.ESCUDOS_DRAWABLE has an entry for
	            	   // the team name; otherwise the row keeps whatever image the layout defines.
	            	   if (Constantes.ESCUDOS_DRAWABLE.get(i.getNombre()) != null)
					   escudo.setImageResource(Constantes.ESCUDOS_DRAWABLE.get(i.getNombre()));
	    	    
	    	    if (Locale.getDefault().getLanguage().equals("zh") ){
	    	    	try{
	    	    	// For Chinese locales the team name becomes a string resource name by removing
	    	    	// spaces and '&', so "A & B" looks up "AB". getIdentifier returns 0 when no
	    	    	// such resource exists, setText(0) then throws, and the catch falls back to
	    	    	// the raw name.
	    	    	String nombreTraduccion = i.getNombre().replace(" ", "");
	    	    	nombreTraduccion	= nombreTraduccion.replace("&", "");
	    	    	nombre.setText(context.getResources().getIdentifier(nombreTraduccion, "string", context.getPackageName()));
	    	    }catch (Exception e){
	    	    	nombre.setText(i.getNombre().toString());
	    	    }
	    	    }else{
	    	    	nombre.setText(i.getNombre().toString());
	    	    }
	    	    
	    	    nombre.setTypeface(face);
	    	    SharedPreferences settings = 
	    	    		context.getSharedPreferences(Constantes.SHARED_NOTIF, Context.MODE_PRIVATE);
	    	    // A channel with no stored preference defaults to false, so its toggle shows as
	    	    // unchecked.
	    	    Boolean marcado = settings.getBoolean(Constantes.CHANNELS[position], false);
	    	    // The saved state is applied before the listener is attached, so restoring the
	    	    // toggle does not fire the listener and re-save the same value.
	    	    puesto.setChecked(marcado);
	    	    NotificationOnCheckedChangeListener listener=new NotificationOnCheckedChangeListener();
				listener.setCanal(Constantes.CHANNELS[position]);
	    	    puesto.setOnCheckedChangeListener(listener);    	    

	    	    return rowView;
	}
}
