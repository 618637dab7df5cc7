/*
 * Holds the app's fixed settings for an 18-team league: Parse channel names and keys, the
 * interstitial ad unit, competition ids with per-competition settings, the team list with crest
 * drawables and notification channels, and the table positions to highlight. Every member is a
 * public static final read directly by other classes. The five competition maps and the crest map
 * are filled by double-brace initializers once, when the class loads, and then wrapped as
 * unmodifiable. Some tables must be kept aligned by hand, since names in EQUIPOSextras are the
 * keys of ESCUDOS_DRAWABLE and CHANNELS follows the same team order.
 */
package com.ralmerix.helper;

import ralmerix.ligaTweetsFree.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/***
 * Fichero de constantes usadas en la aplicación.
 */
public class Constantes {

    //Si es version Free o Pro------------------FREE
    public static final String VERSION="FREE";
    //----------------------------------------------------------
    public static final String URL_SHARED="https://play.google.com/store/apps/details?id=ralmerix.infoEredivisieFree";
    //----------------------------------------------------------
    public static final String SHARED ="LigaWidget";
    /**
     * The value is SHARED's value with a NOTIF_ prefix, so the two names can never be equal.
     */
    public static final String SHARED_NOTIF ="NOTIF_LigaWidget";

    //PARSE: Lista de Canales suscrito.
    public static final String PARSE_SUBSCRIBE="widgetliga_5_0";


    // PARSE PARA FREE-------------------------------------------
    public static final String PARSE_APPLICATIONID = "YOUR_PARSE_APPLICATION_ID";
    public static final String PARSE_CLIENTKEY = "YOUR_PARSE_CLIENT_KEY";

    //---------------------------------------------------------

    //Numero de equipos de la liga
    public static final int NUM_EQUIPOS = 18;

    //Banner admob. Intersticial
    public static final String ID_INTERSTICIAL = "YOUR_ADMOB_INTERSTITIAL_ID";

    public static final int INTERSTITIAL_DETALLE_REPEAT = 2;


    //Tipo de competicion.
    public static final int TIPO_COMPETICION=1;

    //Eliminatorias: array vacio
    public static final Integer[] JORNADAS_ELIMINATORIAS = {};


    //Chat: id del chat
    public static final String IDCHAT ="0";

    public static final int MODO=0;


    // Ids de las competiciones
	public static final String IDLIGA = "227";

    /**
     * The ids are strings, but each _DATOS map parses one with Integer.valueOf while the class
     * loads, so a non-numeric id would throw there and make the whole class fail to initialize.
     */
    public static final String IDSUPERCOPA = "228"; //Supercopa

    public static final String IDCOPA = "229";   //Copa del rey.

    public static final String IDCOPA_2 = "230";

    public static final String IDPROMOCION_123 = "231";

    //Chapions
    public static final String IDCHAMPIONS = "246";

    //Grupos de champions (FREE)
    public static final String[] GRUPOS_CHAMPIONS={"A","B","C","D","E","F","G","H"};
    /**
     * Positions are kept as strings like the other POSITION arrays, so any int position must be
     * turned into text before it is compared with them.
     */
    public static final String[] POSITION_GREEN_CHAMPIONS={"1","2"};

    // Datos de cada competicion: id, array de jornadas y secciones activas (0/1)
    public static final Map<String, Integer> IDPROMOCION_DATOS =
            Collections.unmodifiableMap(new HashMap<String, Integer>() {{
                // For example, "231" becomes the Integer 231 here. The keys are plain
                // case-sensitive strings, so a misspelt key returns null, and unboxing that null
                // into an int throws a NullPointerException.
                put("Id", Integer.valueOf(IDPROMOCION_123));
                put("Jornadas", R.array.jornadasCopa_6);
                // The section flags are 0 or 1, and all three are off for this competition.
                put("Eventos", 0);
                put("Goleadores", 0);
                put("Clasificacion", 0);
            }});

    /**
     * Uses the same round array as the promotion map, with every section off. Because the map is
     * wrapped as unmodifiable, calling put on it later throws UnsupportedOperationException.
     */
    public static final Map<String, Integer> IDCOPA_DATOS =
            Collections.unmodifiableMap(new HashMap<String, Integer>() {{
                put("Id", Integer.valueOf(IDCOPA));
                put("Jornadas", R.array.jornadasCopa_6);
                put("Eventos", 0);
                put("Goleadores", 0);
                put("Clasificacion", 0);
            }});

    /**
     * Differs from IDCOPA_DATOS only in its id and its four-entry round array.
     */
    public static final Map<String, Integer> IDCOPA2_DATOS =
            Collections.unmodifiableMap(new HashMap<String, Integer>() {{
                put("Id", Integer.valueOf(IDCOPA_2));
                put("Jornadas", R.array.jornadasCopa_4);
                put("Eventos", 0);
                put("Goleadores", 0);
                put("Clasificacion", 0);
            }});

    /**
     * Only the events section is enabled here.
     */
    public static final Map<String, Integer> IDSUPERCOPA_DATOS =
            Collections.unmodifiableMap(new HashMap<String, Integer>() {{
                put("Id", Integer.valueOf(IDSUPERCOPA));
                put("Jornadas", R.array.jornadasCopa_1);
                put("Eventos", 1);
                put("Goleadores", 0);
                put("Clasificacion", 0);
            }});

    /**
     * The only competition that enables events, scorers and standings together.
     */
    public static final Map<String, Integer> IDCHAMPIONS_DATOS =
            Collections.unmodifiableMap(new HashMap<String, Integer>() {{
                put("Id", Integer.valueOf(IDCHAMPIONS));
                put("Jornadas", R.array.jornadasChampions);
                put("Eventos", 1);
                put("Goleadores", 1);
                put("Clasificacion", 1);
            }});


    //Nombre de los equipos
    public static final String[] EQUIPOSextras={
            "LigaTweets",
            "ADO Den Haag",
            "Ajax",
            "AZ",
            "Emmen",
            "Feyenoord",
            "Fortuna Sittard",
            "Groningen",
            "Heerenveen",
            "Heracles Almelo",
            "PEC Zwolle",
            "PSV",
            "RKC Waalwijk",
            "Sparta Rotterdam",
            "Twente",
            "Utrecht",
            "Vitesse",
            "VVV Venlo",
            "Willem II",
            "LigaTweets"
    };


    //Escudo de cada equipo, por su nombre en EQUIPOSextras
    public static final Map<String, Integer> ESCUDOS_DRAWABLE =
            Collections.unmodifiableMap(new HashMap<String, Integer>() {{
                // Keys must match the names in EQUIPOSextras exactly. The "LigaTweets" entries at
                // both ends of that array have no crest, so a lookup for them returns null.
                put("ADO Den Haag", R.drawable.escudo_ado);
                put("Ajax", R.drawable.escudo_ajax);
                put("AZ", R.drawable.escudo_az);
                put("Emmen", R.drawable.escudo_emmen);
                put("Feyenoord", R.drawable.escudo_feyenoord);
                put("Fortuna Sittard", R.drawable.escudo_fsittard);
                put("Groningen", R.drawable.escudo_groningen);
                put("Heerenveen", R.drawable.escudo_heerenveen);
                put("Heracles Almelo", R.drawable.escudo_heracles);
                put("PEC Zwolle", R.drawable.escudo_zwolle);
                put("PSV", R.drawable.escudo_psv);
                put("RKC Waalwijk", R.drawable.escudo_waalwijk);
                put("Sparta Rotterdam", R.drawable.escudo_sparta);
                put("Twente", R.drawable.escudo_twente);
                put("Utrecht", R.drawable.escudo_utrecht);
                put("Vitesse", R.drawable.escudo_vitesse);
                put("VVV Venlo", R.drawable.escudo_venlo);
                put("Willem II", R.drawable.escudo_willemii);
            }});

    /**
     * There are 18 entries, one per team and in the same order as the teams in EQUIPOSextras,
     * offset by one because of the leading "LigaTweets". For example, CHANNELS[0] "ado" pairs with
     * EQUIPOSextras[1] "ADO Den Haag", and CHANNELS[17] "willemii" pairs with "Willem II". Each
     * channel name matches the suffix of that team's crest drawable.
     */
    public static final String[] CHANNELS={
            "ado",
            "ajax",
            "az",
            "emmen",
            "feyenoord",
            "fsittard",
            "groningen",
            "heerenveen",
            "heracles",
            "zwolle",
            "psv",
            "waalwijk",
            "sparta",
            "twente",
            "utrecht",
            "vitesse",
            "venlo",
            "willemii",
    };
    
    //Cuadro verde
    public static final String[] POSITION_GREEN={
        "1","2","3"
    };
    
    //Cuadro amarillo
    public static final String[] POSITION_YELLOW={
        "4","5","6","7"
    };
    
    // Cuadro Rojo
    public static final String[] POSITION_RED={
        "16","17","18"
    };
    
    //PARSE: Lista de canales para el boton unsubscribe
    public static final String[] PARSE_UNSUBSCRIBE={
           "widgetliga_4_1"
    };
}
