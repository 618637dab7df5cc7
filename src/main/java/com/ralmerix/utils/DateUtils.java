package com.ralmerix.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

	/**
	 * Reads a kickoff "yyyy-MM-dd HH:mm" given by the service in Central European time, so that
	 * the Date shows in the device's own zone; null when the text is not of that form.
	 */
	public static Date DateWithTimeZone(String fecha) {
		// A new formatter on each call, because SimpleDateFormat is not safe to share between
		// threads.
		SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// Madrid observes summer time, so "2019-09-06 20:00" reads as 18:00 UTC.
		formato.setTimeZone(TimeZone.getTimeZone("Europe/Madrid"));
		try {
			// parse reads from the start and ignores trailing text, so "2019-03-10 14:30:00" gives
			// 14:30.
			return formato.parse(fecha);
		} catch (ParseException e) {
			return null;
		}
	}
}
