package com.ralmerix.helper;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a round's matches from the league's web service.
 */
public class JsonRecuperarJornada {

	/**
	 * HTTP GET of url; the body, or "" when the service can't be reached.
	 */
	public static String getJSONdata(String url) {
		try {
			HttpURLConnection conexion = (HttpURLConnection) new URL(url).openConnection();
			try (InputStream in = conexion.getInputStream()) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				// read returns -1 at the end of the stream, which ends the loop.
				for (int n; (n = in.read(buffer)) > 0;) {
					body.write(buffer, 0, n);
				}
				// The body is decoded as UTF-8, whatever charset the response declares.
				return body.toString("UTF-8");
			} finally {
				// This runs after the stream is closed, on success and on failure alike.
				conexion.disconnect();
			}
		} catch (IOException e) {
			Log.d("JsonRecuperarJornada", "error: " + e);
			return "";
		}
	}

	/**
	 * The body is an array of matches keyed by CalendarioJornada's field names, with canal an
	 * object keyed by Canales' field names, or null. A null score or state stays null.
	 */
	public static ArrayList<CalendarioJornada> parseJSONdata(String datos) throws JSONException {
		// Throws JSONException when the body is not a JSON array.
		JSONArray partidos = new JSONArray(datos);
		ArrayList<CalendarioJornada> calendario = new ArrayList<CalendarioJornada>();
		for (int i = 0; i < partidos.length(); i++) {
			JSONObject p = partidos.getJSONObject(i);
			CalendarioJornada c = new CalendarioJornada();
			// optInt gives 0 and optString gives "" for a missing field, so absent ids and texts
			// never throw.
			c.setIdpartido(p.optInt("idpartido"));
			c.setIdplantillalocal(p.optInt("idplantillalocal"));
			c.setIdplantillaVisitante(p.optInt("idplantillaVisitante"));
			c.setJornada(p.optInt("jornada"));
			c.setFecha(p.optString("fecha"));
			c.setEscudoLocal(p.optString("escudoLocal"));
			c.setEscudoVisitante(p.optString("escudoVisitante"));
			// isNull is true both for a missing key and for JSON null, so either case leaves the
			// score null. A value that is not a number throws JSONException.
			c.setGolesLocal(p.isNull("golesLocal") ? null : p.getInt("golesLocal"));
			c.setGolesVisitante(p.isNull("golesVisitante") ? null : p.getInt("golesVisitante"));
			c.setEstado(p.isNull("estado") ? null : p.getString("estado"));
			c.setResumen(p.optString("resumen"));
			c.setTemporada(p.optString("temporada"));
			// Without canal, setCanal is never called for this match.
			if (!p.isNull("canal")) {
				JSONObject k = p.getJSONObject("canal");
				// These keys are read exactly as spelled, and their case differs from the match's
				// own keys ("idPartido" against "idpartido").
				c.setCanal(new Canales(k.optInt("idPartido"), k.optInt("idCanal"),
						k.optInt("idcanaltelevision"), k.optString("nombre"), k.optString("imagen")));
			}
			calendario.add(c);
		}
		return calendario;
	}
}
