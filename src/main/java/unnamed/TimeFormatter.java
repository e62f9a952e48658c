/*
 * Formats milliseconds as zero-padded mm:ss and drops whole hours; 3,725,000 ms is 3725 s, which
 * gives "02:05".
 */
package unnamed;

public final class TimeFormatter {
	public static String formatDuration(long time) {
		long duration = time / 1000L;
		String sec = Integer.toString((int) (duration % 60L));
		String min = Integer.toString((int) (duration % 3600L / 60L));
		for (int i = 0; i < 2; i++) {
			if (sec.length() < 2) {
				sec = "0" + sec;
			}
			if (min.length() < 2) {
				min = "0" + min;
			}
		}

		return min + ":" + sec;
	}
}
