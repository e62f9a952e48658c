package unnamed;

/**
 * Receives the position of the topic that was tapped in the topics grid.
 */
public interface TopicClickListener {
    void onItemClick(int position);
}
