/*
 * Plain holder for a label, a count and a string value, with no behaviour.
 */
package unnamed;

public final class LabeledValue {
    public String label;
    public int count;
    public String value;
}
