/*
 * Handles the two Pushbots broadcasts. On a tapped notification (MSG_OPEN), it makes sure the
 * library is initialised, clears its stored notification array, reports the open if analytics is
 * on and relaunches the app's launcher activity with the push data. On an incoming push
 * (MSG_RECEIVE), it reads the short payload keys and looks up each team's channel. It posts a goal
 * or match-status notification only for league "52" and only when at least one team is enabled in
 * the SHARED_NOTIF preferences. Every notification uses id 1, so a new one replaces the one
 * already shown.
 */
package com.ralmerix.receiver;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import ralmerix.ligaTweetsFree.R;

import com.ralmerix.helper.Constantes;
import com.ralmerix.ligatweetsfree.MenuActivity;
import com.pushbots.push.PBNotificationIntent;
import com.pushbots.push.Pushbots;

import java.util.HashMap;

public class GoalReceiver extends BroadcastReceiver {
	private static final String TAG = "GoalReceiver";

	/**
	 * Marks the method as using API 16 calls such as android.app.TaskStackBuilder.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void onReceive(Context context, Intent intent) {
		// Expects a non-null action; any action other than the two below is ignored.
		String action = intent.getAction();
		Log.d(TAG, "action=" + action);

		if (action.equals("com.pushbots.MSG_OPEN")) {
			Pushbots pushBots = Pushbots.sharedInstance();
			// Initialize Pushbots Library
			if (!pushBots.isInitialized())
				Pushbots.sharedInstance().init(context.getApplicationContext());
			if (PBNotificationIntent.notificationsArray != null)
				PBNotificationIntent.notificationsArray = null;
			@SuppressWarnings("unchecked")
			HashMap<String, Object> pushData = (HashMap<String, Object>) intent
					.getExtras().get("com.pushbots.MSG_OPEN");
			Log.w(TAG,
					"User clicked notification with Message: "
							+ pushData.get("message"));
			// report to pushbots your push has be opened
			if (Pushbots.sharedInstance().isAnalyticsEnabled()) {
				Pushbots.sharedInstance().reportPushOpened(
						(String) pushData.get("PUSHANALYTICS"));
			}
			String packageName = context.getPackageName();
			// The launch intent of this package opens the app's main entry. NEW_TASK is needed
			// when starting from a receiver context, and CLEAR_TASK discards the existing task
			// first.
			Intent resultIntent = new Intent(context.getPackageManager()
					.getLaunchIntentForPackage(packageName));
			resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			// Forwards the "pushData" bundle as extras, so the launched activity can read the
			// push.
			resultIntent.putExtras(intent
					.getBundleExtra("pushData"));
			Pushbots.sharedInstance().startActivity(resultIntent);

		} else if (action.equals("com.pushbots.MSG_RECEIVE")) {
			// Read the push data from the intent extras
			@SuppressWarnings("unchecked")
			HashMap<String, Object> pushData = (HashMap<String, Object>) intent
					.getExtras().get("com.pushbots.MSG_RECEIVE");
			Log.d("Receiver", "Push: " + pushData);
			
			// Defaults, used when a key is absent or parsing stops early.
			String accion = "";
			Integer equipoLocal = 0 ;
			Integer equipoVis = 0;
			String resultado = "";
			String nombreLocal = "";
			String nombreVis = "";
			Integer minutoGoleador = 0;
			String jugador = "";
			String liga = "";	
			String tipo ="";
			
			// Keys are read in this order inside one try. If "l" is not a number, Integer.valueOf
			// throws and "v" through "t" keep their defaults, so nombreLocal and nombreVis stay at
			// their initial values.
			try {
				if(pushData.get("action") != null)
					accion = pushData.get("action").toString();
				
				
				if(pushData.get("l") != null)
					equipoLocal = Integer.valueOf(pushData.get("l").toString());
			
				
				if(pushData.get("v") != null)
					equipoVis = Integer.valueOf(pushData.get("v").toString());
				
				
				if(pushData.get("r") != null)
					resultado = pushData.get("r").toString();
				
				
				if(pushData.get("h") != null)
					nombreLocal = pushData.get("h").toString();
				
				
				if(pushData.get("a") != null)
					nombreVis = pushData.get("a").toString();
				
				
				if(pushData.get("g") != null)
					jugador = pushData.get("g").toString();
				
				
				if(pushData.get("b") != null)
					liga = pushData.get("b").toString();
				
				if(pushData.get("t") != null)
					tipo = pushData.get("t").toString();
				
			} catch (Exception e) {
				Log.d(this.getClass().toString(), "Error al recuperar la notificaci\u00c3\u00b3n");
			} 

		
			String canalLocal="";
			String canalVis="";
			
			// Find the notification channel of each team
			int indice = 0;
			// A team name found at position indice of EQUIPOSextras takes the channel at
			// CHANNELS[indice - 1], so the two arrays are offset by one.
			for (String string : Constantes.EQUIPOSextras) {				
				if(string.equals(nombreLocal)){
					canalLocal = Constantes.CHANNELS[indice -1];
				}
				
				if(string.equals(nombreVis)){
					canalVis = Constantes.CHANNELS[indice -1];
				}
				indice ++;
			}
			
			// Each channel name is a boolean key in this preferences file, and missing keys count
			// as disabled.
			SharedPreferences settings = context.getSharedPreferences(Constantes.SHARED_NOTIF, Context.MODE_PRIVATE);
			// Pushes for any other league value, or where neither team is enabled, end here
			// without a notification.
			if(liga.equals("52")){
				if(!settings.getBoolean(canalLocal, false) && !settings.getBoolean(canalVis, false)){
				
				}else{
			
					
					String[] res= resultado.split("-");
					int resID = context.getResources().getIdentifier("ic_notification", 
							"drawable", context.getPackageName());
					
								
					String estadoPartido = "";
					// Score line used as the title; for example, home "X", away "Y" and result
					// "2-1" give "X - Y 2-1".
					String marcador = nombreLocal + " - " + nombreVis + " " + resultado;
					
					String detalleNombre ="";
					String titulo = "";
					
					// Default alarm sound, which is replaced below by a bundled raw sound for both
					// handled actions.
					Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM); 
					
					int icono = R.drawable.ball_notification;
					
				
					
	        	    // Only "gol" and "infoMatch" post a notification; other actions do nothing.
	        	    if(accion != null && (accion.equals("gol") || accion.equals("infoMatch"))){
	        	    	
	        	    	// A goal shows the scorer's name as the text and plays the bundled goal
	        	    	// sound.
	        	    	if(accion != null && accion.equals("gol")){
	        	    		estadoPartido =  context.getResources().getString(R.string.gol) + " " + resultado;
	        	    		titulo = marcador;
	        	    		detalleNombre = jugador;
	        	    		alarmSound = Uri.parse("android.resource://"  + context.getPackageName() + "/" + R.raw.gol); 
	        	    		icono = R.drawable.ball_notification;
	        	    		titulo = marcador;
	        	    	
	        	    	}

						// Match-status pushes use the whistle sound and icon, and tipo picks the
						// text: C is the start, HT half time, FT full time and AB suspended. Any
						// other tipo leaves the text and ticker empty, with only the score as the
						// title.
						if(accion != null && accion.equals("infoMatch")){
							alarmSound = Uri.parse("android.resource://"  + context.getPackageName() + "/" + R.raw.silbato); 
							icono = R.drawable.pito;
							titulo = marcador;
							
		        	    	if(tipo.equals("C")){
		        	    		titulo = marcador;
		        	    		detalleNombre = context.getResources().getString(R.string.comienzoNotif);
		        	    		estadoPartido =  context.getResources().getString(R.string.comienzoNotif);
		        	    	
		        	    	}
		        	    	
		        	    	if(tipo.equals("HT")){
		        	    		titulo = marcador;
		        	    		detalleNombre = context.getResources().getString(R.string.descansoNotif) ;
		        	    		estadoPartido =  context.getResources().getString(R.string.descansoNotif);
		        	    	
		        	    	}
		        	    	
		        	    	if(tipo.equals("FT")){
		        	    		titulo = marcador;
		        	    		detalleNombre = context.getResources().getString(R.string.finalPartidoNotif);
		        	    		estadoPartido =  context.getResources().getString(R.string.finalPartidoNotif);
		        	    	
		        	    	}
		        	    	
		        	    	if(tipo.equals("AB")){
		        	    		titulo = marcador;
		        	    		detalleNombre =  context.getResources().getString(R.string.suspendidoNotif);
		        	    		estadoPartido =  context.getResources().getString(R.string.suspendidoNotif);
		        	    	
		        	    	}

						}
						
						
         	    		
    					// The large icon is the launcher image, decoded again for each
    					// notification.
    					NotificationCompat.Builder mBuilder =
    				            new NotificationCompat.Builder(context)
    				    		.setSmallIcon(icono)
    				            .setContentTitle(titulo)
    				    		.setTicker(estadoPartido)
    				    		.setSound(alarmSound)
    				    		.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
    				                    R.drawable.ic_launcher))
    				            .setContentText(detalleNombre);
    					
    					Intent resultIntent = new Intent(context, MenuActivity.class);
    					resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    					PendingIntent pIntent = PendingIntent.getActivity(context, minutoGoleador * (int)(Math.random() * 1000 + 1), resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
    					
    					 // The back stack lets Back from MenuActivity return through its declared
    					 // parent activities instead of leaving the app.
    					 TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
    				        stackBuilder.addParentStack(MenuActivity.class);
    				        stackBuilder.addNextIntent(resultIntent);
    				        // Request code 0 with FLAG_UPDATE_CURRENT means every notification
    				        // reuses one PendingIntent, updated in place.
    				        PendingIntent resultPendingIntent =
    				            stackBuilder.getPendingIntent(
    				                0,
    				                PendingIntent.FLAG_UPDATE_CURRENT
    				            );
    				    mBuilder.setContentIntent(resultPendingIntent);
    				    NotificationManager mNotificationManager =
    				        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    				    // Auto-cancel dismisses the notification when it is tapped.
    				    mBuilder.setAutoCancel(true);
    				    // The fixed id 1 means a newer push replaces the current notification
    				    // instead of stacking.
    				    mNotificationManager.notify(1, mBuilder.build());
    				}
        	    	}		
				}
				}
		}

	}
