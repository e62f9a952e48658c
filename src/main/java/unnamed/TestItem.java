package unnamed;

/**
 * One row of the Test table. currentTime is the saved remaining time in milliseconds, 0 when none.
 */
public final class TestItem {
    public int testName;
    public String license;
    public int totalTime;
    public int currentQuest;
    public int currentTime;
    public int totalTrueQuest;
    public int isFinish;
    public int id;
}
