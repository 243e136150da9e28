package app.tango.o;

/**
 * A seed mixing algorithm for expanding an initial seed into a larger
 * state.
 */
public class SeedMixer {
  /** The parameter used to scramble the seed. */
  private static final long SEED_MIXING = 1812433253L;
  /** Mask used to retain the low bits. */
  private static final long INT_MASK = 0xffffffffL;
  /** The largest positive int. */
  private static final long MAX_POSITIVE = 2147483647L;
  /** The multiplier applied to a state value while mixing. */
  private static final long STATE_MULTIPLIER = 2147483085L;

  /**
   * Return an array of mixed-states for the generator.
   *
   * @param low word stored in the upper 32 bits of the seed
   * @param high word stored in the lower 32 bits of the seed
   */
  static long [] seedState(int low, int high) {
    long [] state = new long [4];
    state[0] = (((long)low) << 32)  | (((long)high) & INT_MASK);
    for (int s = 1; s < 4; s++) {
      state[s] = next(state[s - 1], s);
    }
    return state;
  }

  /**
   * Mix seed material into the generator.
   *
   * @param prev the previous generator state
   * @param s the state number to mix in
   * @return the mix-in value
   */
  private static long next(long prev, int s) {
    return combine(prev, SEED_MIXING, 30, s);
  }

  /**
   * Combine a state value, scrambling it with a constant, to produce a new
   * state value.
   *
   * @param prev the previous state value
   * @param scramble the scrambling value
   * @param bits the number of bits the previous state is shifted by
   * @param s the state number to use
   * @return a mixed seeding value
   */
  private static long combine(long prev, long scramble, int bits, int s) {
    // XOR with the shifted previous-state value, multiply by the scramble
    // value, then add the state number
    return (((prev ^ (prev >> bits)) * scramble) + s);
  }

  /**
   * Mix a previous state to produce the next state.
   *
   * @param state the previous and next state values
   * @param remainder the remainder values (modified)
   * @param rot the state-rotation index
   */
  static void mix(long [] state, long [] remainder, int rot) {
    long mod = (state[(rot + 3) % 4] * STATE_MULTIPLIER + remainder[(rot + 2) % 4]) % MAX_POSITIVE;
    remainder[(rot + 3) % 4] = (state[(rot + 3) % 4] * STATE_MULTIPLIER + remainder[(rot + 2) % 4]) / MAX_POSITIVE;
    state[(rot + 3) % 4] = mod;
  }

}
