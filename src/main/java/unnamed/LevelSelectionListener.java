package unnamed;

/**
 * Receives the position of the licence class that was tapped in the picker.
 */
public interface LevelSelectionListener {
    void onLevelSelected(int position);
}
