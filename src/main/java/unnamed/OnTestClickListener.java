package unnamed;

/**
 * Receives the position of the test that was tapped in the tests list.
 */
public interface OnTestClickListener {
    void onTestClick(int position);
}
