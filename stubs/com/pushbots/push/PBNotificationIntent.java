package com.pushbots.push;

import java.util.ArrayList;

/**
 * Stand-in for the Pushbots library: the list of pending notifications, cleared when one is opened.
 */
public class PBNotificationIntent {

	public static ArrayList<String> notificationsArray;
}
