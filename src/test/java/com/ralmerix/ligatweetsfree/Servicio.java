package com.ralmerix.ligatweetsfree;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import webservice.JornadaServer;

/** Test helper: runs the web-service stand-in behind the proxy settings, and the network switch. */
public class Servicio {

	public static JornadaServer arrancar() throws Exception {
		JornadaServer server = new JornadaServer();
		// From here on, every HttpURLConnection in this JVM goes through the local server,
		// whatever host its URL names. The settings stay in place after the server stops.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(server.start(0)));
		return server;
	}

	public static void sinRed() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes NetworkUtils.isOnline false.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** Runs the main looper until the condition holds, while background work goes on. */
	public static void esperar(BooleanSupplier hecho) throws InterruptedException {
		// Gives up after 1000 rounds of 10 ms (about 10 seconds) without failing. The caller's
		// asserts then report the result.
		for (int i = 0; i < 1000 && !hecho.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
