package com.ralmerix.helper;

import java.io.Serializable;

/**
 * One team on the alerts list of MenuActivity.
 */
public class EquipoNotificacion implements Serializable {

	/**
	 * The team name shown on this row; it cannot change once the object is built.
	 */
	private String nombre;

	public EquipoNotificacion(String nombre) {
		this.nombre = nombre;
	}

	public String getNombre() {
		return nombre;
	}

}
