package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the league's web service, which can't be had here. It answers
 * .../rest/Jornada/partidos/jornada/N/idliga/52 with the matches of round N from its own fixtures
 * file, jornadas.csv, as the app reads them. The app's URL stays as it is: point the JVM's
 * http.proxyHost and http.proxyPort at this server.
 */
public class JornadaServer {

	private static final Pattern RUTA = Pattern.compile("/rest/Jornada/partidos/jornada/(\\d+)/idliga/52");

	private final List<String[]> partidos = new ArrayList<String[]>();
	private final List<String> equipos = new ArrayList<String>();
	private HttpServer server;

	public JornadaServer() throws IOException {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				JornadaServer.class.getResourceAsStream("jornadas.csv"), StandardCharsets.UTF_8))) {
			for (String linea; (linea = in.readLine()) != null;) {
				if (!linea.startsWith("#") && !linea.isEmpty()) {
					String[] p = linea.split(";", -1);
					partidos.add(p);
					for (String equipo : new String[] { p[2], p[3] }) {
						if (!equipos.contains(equipo)) {
							equipos.add(equipo);
						}
					}
				}
			}
		}
	}

	/** Starts on the given port, 0 for any free one, and returns the port. */
	public int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", this::responder);
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void responder(HttpExchange exchange) throws IOException {
		Matcher m = RUTA.matcher(exchange.getRequestURI().getPath());
		byte[] cuerpo = m.find() ? jornada(Integer.parseInt(m.group(1))).getBytes(StandardCharsets.UTF_8) : new byte[0];
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(cuerpo.length > 0 ? 200 : 404, cuerpo.length > 0 ? cuerpo.length : -1);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(cuerpo);
		}
	}

	/**
	 * The matches of one round as a JSON array keyed by CalendarioJornada's field names; a team's id
	 * is its place in the order the file first names it.
	 */
	private String jornada(int numero) {
		JSONArray array = new JSONArray();
		for (int i = 0; i < partidos.size(); i++) {
			String[] p = partidos.get(i);
			if (Integer.parseInt(p[0]) != numero) {
				continue;
			}
			JSONObject o = new JSONObject();
			try {
				o.put("idpartido", i + 1);
				o.put("jornada", numero);
				o.put("fecha", p[1]);
				o.put("escudoLocal", p[2]);
				o.put("escudoVisitante", p[3]);
				o.put("idplantillalocal", equipos.indexOf(p[2]) + 1);
				o.put("idplantillaVisitante", equipos.indexOf(p[3]) + 1);
				o.put("golesLocal", p[4].isEmpty() ? JSONObject.NULL : Integer.valueOf(p[4]));
				o.put("golesVisitante", p[5].isEmpty() ? JSONObject.NULL : Integer.valueOf(p[5]));
				o.put("estado", p[6].isEmpty() ? JSONObject.NULL : p[6]);
				o.put("resumen", p[7]);
				o.put("temporada", "2019/2020");
				JSONObject canal = null;
				if (!p[8].isEmpty()) {
					canal = new JSONObject();
					canal.put("idPartido", i + 1);
					canal.put("nombre", p[8].substring(0, p[8].lastIndexOf('.')));
					canal.put("imagen", p[8]);
				}
				o.put("canal", canal == null ? JSONObject.NULL : canal);
			} catch (org.json.JSONException e) {
				throw new IllegalStateException(e);
			}
			array.put(o);
		}
		return array.toString();
	}

}
