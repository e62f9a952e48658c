package unnamed;

/**
 * One test's question id lists, each "id;id;id", as its DeThi row holds them after decryption.
 * A list the licence class does not have stays null.
 */
public final class QuestionItem {
    public String knqt;
    public String bienbao;
    public String sahinh;
    public String nvvt;
    public String vh;
    public String ktlx;
    public String ctsc;
    public String ktlxCtsc;
}
