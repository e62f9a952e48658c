/*
 * Key/value string pair with a selection flag that starts as false.
 */
package unnamed;

public final class FlaggedPair {
	public boolean selected;
	public String key;
	public String value;

	public FlaggedPair(String k, String v) {
		this.key = k;
		this.value = v;
	}
}
