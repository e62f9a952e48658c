package unnamed;

/**
 * One round of the bitsliced circuit: it advances the CipherState that the round holds.
 */
interface BlockTransform {
    void apply(byte[] input, byte[] output);
}
