/*
 * Formats a millisecond timestamp with the platform's Date.toString text.
 */
package unnamed;

import java.util.Date;

public final class DateUtil {
	public static String format(long time) { return new Date(time).toString(); }
}
