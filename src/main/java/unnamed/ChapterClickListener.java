package unnamed;

/**
 * Receives the position of the tip that was tapped in the tips list.
 */
public interface ChapterClickListener {
    void onItemClick(int position);
}
