package com.pushbots.push;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Pushbots push library, which no registry serves and whose service can't be
 * reached here: only the members the app calls. It has no analytics service.
 */
public class Pushbots {

	private static final Pushbots INSTANCE = new Pushbots();

	private Context context;

	public static Pushbots sharedInstance() {
		return INSTANCE;
	}

	public boolean isInitialized() {
		return context != null;
	}

	public void init(Context context) {
		this.context = context;
	}

	public boolean isAnalyticsEnabled() {
		return false;
	}

	public void reportPushOpened(String pushAnalytics) {
	}

	/** Starts the activity from the context given to init. */
	public void startActivity(Intent intent) {
		context.startActivity(intent);
	}
}
