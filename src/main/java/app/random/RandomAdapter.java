/*
 * Bridges a java.util.Random supplied by a subclass into Kotlin's Random. Both overrides draw from
 * that generator's nextInt().
 */
package app.random;

import kotlin.random.Random;

public abstract class RandomAdapter extends Random {
    public RandomAdapter() {
    }


    public abstract java.util.Random getJavaRandom();

    /**
     * The upper bitCount bits of the next int, or 0 when bitCount is 0.
     */
    @Override
    public int nextBits(int bitCount) {
        // Java masks shift distances to five bits, so for bitCount 0 a shift of 32 shifts by
        // nothing, and the mask (0 >> 31 = 0) zeroes the result. For bitCount 8, a shift of 24
        // keeps a value in 0..255 and the mask is -1.
        return (this.getJavaRandom().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public int nextInt() {
        return this.getJavaRandom().nextInt();
    }

}
