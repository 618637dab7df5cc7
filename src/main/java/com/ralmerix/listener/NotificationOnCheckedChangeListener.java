package com.ralmerix.listener;

import android.content.Context;
import android.widget.CompoundButton;

import com.ralmerix.helper.Constantes;

/**
 * Stores a team toggle's state under its push channel in Constantes.SHARED_NOTIF, which
 * NotificacionesAdapter reads back and GoalReceiver checks before showing an alert.
 */
public class NotificationOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	/**
	 * The preference key. It must be set before the first change, and the most recent value wins.
	 */
	private String canal;

	public void setCanal(String canal) {
		this.canal = canal;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// apply writes to disk in the background, but the in-memory preferences see the change at
		// once.
		buttonView.getContext().getSharedPreferences(Constantes.SHARED_NOTIF, Context.MODE_PRIVATE)
				.edit().putBoolean(canal, isChecked).apply();
	}
}
