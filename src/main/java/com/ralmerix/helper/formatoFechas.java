/*
 * Month names and date reordering for the Spanish text shown in the lists.
 */
package com.ralmerix.helper;

/**
 * Date text helpers for the lists.
 */
public class formatoFechas {

	private static final String[] MESES = { "enero", "febrero", "marzo", "abril", "mayo",
			"junio", "julio", "agosto", "septiembre", "octubre", "noviembre", "diciembre" };

	/**
	 * mes is 1 to 12.
	 */
	public static String ObtenerMes(int mes) {
		// Outside 1 to 12 this throws ArrayIndexOutOfBoundsException.
		return MESES[mes - 1];
	}

	/**
	 * "2014-03-09" gives "09/03/2014".
	 */
	public static String formatYYYYMMdd_to_dd_MM_YYYY(String fecha) {
		// Reads fixed positions, so the text needs ten characters; a trailing time is dropped.
		return fecha.substring(8, 10) + "/" + fecha.substring(5, 7) + "/" + fecha.substring(0, 4);
	}
}
