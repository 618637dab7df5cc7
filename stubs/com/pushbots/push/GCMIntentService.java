package com.pushbots.push;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

/**
 * Stand-in for the Pushbots library's push service: broadcasts a received message within this app
 * as com.pushbots.MSG_RECEIVE, its data as a HashMap extra under that same name.
 */
public class GCMIntentService extends IntentService {

	public GCMIntentService() {
		super("GCMIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		HashMap<String, Object> datos = new HashMap<String, Object>();
		Bundle extras = intent.getExtras();
		if (extras != null) {
			for (String clave : extras.keySet()) {
				datos.put(clave, extras.get(clave));
			}
		}
		sendBroadcast(new Intent("com.pushbots.MSG_RECEIVE").setPackage(getPackageName())
				.putExtra("com.pushbots.MSG_RECEIVE", datos));
	}
}
