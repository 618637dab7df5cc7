/*
 * Registers Pushbots' GCM intent service as the handler that this GCM receiver passes incoming
 * messages to.
 */
package com.ralmerix.receiver;

import android.content.Context;

import com.pushbots.google.gcm.GCMBroadcastReceiver;
import com.pushbots.push.GCMIntentService;

public class RalmerixBroadcastReceiver extends GCMBroadcastReceiver {
	
	@Override
	protected String getGCMIntentServiceClassName(Context context) {
		return GCMIntentService.class.getName();
	}
}
