/*
 * Receives the adapter position of a tapped medal row.
 */
package unnamed;

public interface PositionClickListener {
    void onPositionClick(int pos);
}
