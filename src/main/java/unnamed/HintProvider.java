/*
 * Supplies a hint text as a CharSequence on request.
 */
package unnamed;

public interface HintProvider {
    CharSequence getHint();
}
