/*
 * Robolectric tests of EventosActivity, the match screen with tabs for events, line-ups and
 * head-to-head. Each test builds the screen straight from intent extras: the score and state plus
 * serialized lists, with no web service involved. The swapped TabActivity shadow lets the real
 * TabHost from the layout run. Rows are inflated through each list's adapter so their views can be
 * read.
 */
package com.ralmerix.ligatweetsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.TabActivity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.ralmerix.helper.Alineacion;
import com.ralmerix.helper.CalendarioJornada;
import com.ralmerix.helper.DetallePartido;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTabActivity;

import ralmerix.ligaTweetsFree.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = EventosActivityTest.RealTabActivity.class)
public class EventosActivityTest {

	/** Robolectric's own TabActivity shadow hands out an empty TabHost; this lets the real one run. */
	@Implements(TabActivity.class)
	public static class RealTabActivity extends ShadowTabActivity {
		@RealObject
		TabActivity real;

		@Implementation
		protected TabHost getTabHost() {
			return real.findViewById(android.R.id.tabhost);
		}
	}

	/**
	 * Base match between sides with line-up ids 7 and 9, score 2-1; only the state code and
	 * summary link vary.
	 */
	private static Intent partido(String estado, String resumen) {
		return new Intent(RuntimeEnvironment.getApplication(), EventosActivity.class)
				.putExtra("equipoLocal", "Ajax").putExtra("equipoVisitante", "PSV")
				.putExtra("idPlantillaLocal", 7).putExtra("idPlantillaVisitante", 9)
				.putExtra("golesLocal", 2).putExtra("golesVisitante", 1)
				.putExtra("estado", estado).putExtra("resumen", resumen);
	}

	/**
	 * A past meeting carrying just a season, a kickoff date and the two crest names.
	 */
	private static CalendarioJornada previo(String temporada, String fecha) {
		CalendarioJornada c = new CalendarioJornada();
		c.setTemporada(temporada);
		c.setFecha(fecha);
		c.setEscudoLocal("Ajax");
		c.setEscudoVisitante("PSV");
		return c;
	}

	/**
	 * Inflates a fresh row with no view to reuse, so each call reflects only its own item.
	 */
	private static View fila(EventosActivity a, int lista, int posicion) {
		ListView lv = a.findViewById(lista);
		return lv.getAdapter().getView(posicion, null, lv);
	}

	private static String texto(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void finishedMatchShowsEventsLineUpsAndHeadToHead() {
		ArrayList<DetallePartido> eventos = new ArrayList<DetallePartido>();
		// Two events: a "G" the screen must draw as a ball on the local side and a "Y" drawn as a
		// yellow card on the visitor side.
		eventos.add(new DetallePartido(1, 5, 30, 12, "G", 1, 7, "12' Gol", 1, 0));
		eventos.add(new DetallePartido(2, 5, 40, 50, "Y", 2, 9, "50' Amarilla", 1, 0));
		ArrayList<Alineacion> alineacion = new ArrayList<Alineacion>();
		for (int i = 0; i < 22; i++) {
			// The first 11 players carry 7, the local side's id, and the rest 9, so each line-up
			// list should get 11 and the visitor list opens with Jugador 11.
			alineacion.add(new Alineacion(5, i < 11 ? 7 : 9, i, "Jugador " + i));
		}
		ArrayList<CalendarioJornada> h2h = new ArrayList<CalendarioJornada>();
		// Two meetings in one season and one in the season before, to check the season headers.
		h2h.add(previo("2018/2019", "2019-03-10 14:30:00"));
		h2h.add(previo("2018/2019", "2018-09-15 20:45:00"));
		h2h.add(previo("2017/2018", "2018-01-20 18:30:00"));
		Intent intent = partido("TR", "https://video.example/resumen/5")
				.putExtra("listadetallePartido", eventos).putExtra("alineacion", alineacion).putExtra("H2H", h2h);
		EventosActivity a = Robolectric.buildActivity(EventosActivity.class, intent).setup().get();

		// State "TR" shows R.string.fin in the header of each of the three tabs.
		for (int id : new int[] { R.id.estado, R.id.estado_Ali, R.id.estado_H2H }) {
			assertEquals(a.getString(R.string.fin), ((TextView) a.findViewById(id)).getText().toString());
		}
		assertEquals("2", ((TextView) a.findViewById(R.id.golesLocal_Ali)).getText().toString());
		View gol = fila(a, R.id.eventos, 0);
		View tarjeta = fila(a, R.id.eventos, 1);
		assertEquals(R.drawable.bola, shadowOf(((ImageView) gol.findViewById(R.id.accioLocal)).getDrawable()).getCreatedFromResId());
		assertNull(((ImageView) gol.findViewById(R.id.accionVisitante)).getDrawable());
		assertEquals(R.drawable.yellow, shadowOf(((ImageView) tarjeta.findViewById(R.id.accionVisitante)).getDrawable()).getCreatedFromResId());
		// The crest name "Ajax" resolves to R.drawable.escudo_ajax.
		assertEquals(R.drawable.escudo_ajax, shadowOf(((ImageView) a.findViewById(R.id.escudoEquipoLocal_H2H)).getDrawable()).getCreatedFromResId());

		assertEquals(11, ((ListView) a.findViewById(R.id.alineacion)).getAdapter().getCount());
		assertEquals(11, ((ListView) a.findViewById(R.id.alineacionVisitante)).getAdapter().getCount());
		assertEquals("Jugador 11", texto(fila(a, R.id.alineacionVisitante, 0), R.id.nombreJugador));
		// With a line-up present, the not-available notice is hidden.
		assertEquals(View.GONE, a.findViewById(R.id.noDisponible).getVisibility());

		View primera = fila(a, R.id.alineacionH2H, 0);
		assertEquals("2018/2019", texto(primera, R.id.tenporada));
		// The stored "yyyy-MM-dd HH:mm:ss" text shows as day/month/year, with the time dropped.
		assertEquals("10/03/2019", texto(primera, R.id.fecha));
		// The second meeting shares the first one's season, so its header is hidden; the third
		// starts a new one.
		assertEquals(View.GONE, fila(a, R.id.alineacionH2H, 1).findViewById(R.id.fechaLayout).getVisibility());
		assertEquals("2017/2018", texto(fila(a, R.id.alineacionH2H, 2), R.id.tenporada));

		a.findViewById(R.id.resumen).performClick();
		assertEquals("https://video.example/resumen/5", shadowOf(a).getNextStartedActivity().getDataString());
	}

	@Test
	public void matchWithoutLineUpOrHeadToHeadSaysSo() {
		EventosActivity a = Robolectric.buildActivity(EventosActivity.class,
				partido("S", "").putExtra("alineacion", new ArrayList<Alineacion>())).setup().get();
		String noDisponible = a.getString(R.string.noDisponible);
		assertEquals(noDisponible, ((TextView) a.findViewById(R.id.noDisponible)).getText().toString());
		assertEquals(noDisponible, ((TextView) a.findViewById(R.id.noDisponibleH2H)).getText().toString());
		assertEquals(View.GONE, a.findViewById(R.id.resumen).getVisibility());
		Intent sinEnlace = partido("FT", "");
		// Without the extra the summary button is hidden too, not only when the link is empty.
		sinEnlace.removeExtra("resumen");
		assertEquals(View.GONE, Robolectric.buildActivity(EventosActivity.class, sinEnlace).setup().get().findViewById(R.id.resumen).getVisibility());
		// State "S" reads as R.string.sin_empezar.
		assertEquals(a.getString(R.string.sin_empezar), ((TextView) a.findViewById(R.id.estado)).getText().toString());
	}
}
