/*
 * Byte-array helpers: a position-wise XOR fold of several arrays, a boxed Iterable view over one
 * array, and a split of a byte into bits. concatAll feeds its arguments to concatIterable, which
 * asks maxLength for the output size and then walks the input once more for every output position.
 * asIterable hands out a fresh iterator on each iterator() call, built by bytesIterator through
 * iteratorOf. Every method also rewrites the shared static state and counter fields, whose parity
 * steers the branch tests throughout.
 */
package app.tango.protection;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class ByteArrays {
	// Control-flow counters; they only decide the opaque branches below.
	private static int state;
	private static int counter = 1;

	/**
	 * Returns the largest array length seen in one pass over the iterable, or 0 when it yields
	 * nothing; e.g. lengths 3, 0 and 5 give 5. A null element makes .length throw
	 * NullPointerException.
	 */
	private static int maxLength(Iterable<byte[]> iterables) {
		int seed = state;
		int common = seed & 0x37;
		int mixed = common + (seed ^ 0x37 | common);
		counter = mixed % 128;
		int parity = mixed % 2;
		Iterator<byte[]> iterator = iterables.iterator();
		int snapshot = counter;
		int overlap = snapshot & 0x31;
		int total = overlap + (snapshot ^ 0x31 | overlap);
		state = total % 128;
		int remainder = total % 2;
		int zero = 0;
		int max = 0;
		// Continues only while hasNext returns true, since only that case produces 57.
		while ((iterator.hasNext() ? 57 : 56) != 56) {
			int current = counter;
			int sum = (current & 0x49) + (current | 0x49);
			state = sum % 128;
			if ((sum % 2 != 0 ? 0 : 1) == 1) {
				max = Math.max(max, iterator.next().length);
				continue;
			}
			Math.max(max, iterator.next().length);
			try {
				throw null;
			} catch (Throwable e) {
				throw e;
			}
		}
		int current = counter;
		int sum = (current & 0xf) + (current | 0xf);
		state = sum % 128;
		if ((sum % 2 != 0 ? 1 : zero) != 1) {
			return max;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Builds an Iterator over the given array that boxes each byte on next(). The read position
	 * lives in the per-instance index, so each iterator starts at 0 independently, while the
	 * anonymous class's static state and counter are shared by all of them.
	 */
	private static Iterator<Byte> iteratorOf(byte... bytes) {
		Iterator iterator = new Iterator() {
			private static int state;
			private static int counter = 1;
			// Next array position to read; it equals bytes.length once every element has been
			// returned.
			private int index = 0;

			// Reads bytes[index] and moves index forward; at the end of the array it throws
			// NoSuchElementException, as the Iterator contract requires.
			private Byte nextByte() {
				int shifted = state + 126;
				int zero = 0;
				int adjusted = shifted - 0 - 1;
				counter = adjusted % 128;
				if ((adjusted % 2 == 0 ? 84 : 83) != 84) {
					int position = index;
					byte[] source = bytes;
					if (position == source.length) {
						throw new NoSuchElementException();
					}
					int advanced = position + 2;
					// Turns position + 2 back into position + 1: (x | -1) << 1 is -2, and -2 - ~x
					// is x - 1; e.g. position 3 gives advanced 5, then -2 - (-6) = 4.
					index = ((advanced | 0xffffffff) << 1) - ~advanced;
					Byte value = source[position];
					int snapshot = state;
					int sum = (snapshot & 0x58) + (snapshot | 0x58);
					int mixed = ~sum + ((sum & ~0) << 1);
					counter = mixed % 128;
					if ((mixed % 2 == 0 ? 1 : zero) != 1) {
						return value;
					}
					try {
						throw null;
					} catch (Throwable e) {
						throw e;
					}
				}
				int length = bytes.length;
				try {
					throw null;
				} catch (Throwable e) {
					throw e;
				}
			}

			// Reports whether index is still below bytes.length; the 44/60 marker carries that
			// comparison into the branch.
			@Override
			public final boolean hasNext() {
				int seed = state;
				int sum = seed + 122 - 1;
				int reduced = sum % 128;
				counter = reduced;
				int parity = sum % 2;
				int marker = index < bytes.length ? 44 : 60;
				boolean result = false;
				if (marker != 60) {
					int common = reduced & 3;
					int doubled = (reduced ^ 3 | common) << 1;
					int negated = -(~common & (reduced | 3));
					int combined = ((doubled | negated) << 1) - (doubled ^ negated);
					state = combined % 128;
					if ((combined % 2 != 0 ? 45 : 7) != 45) {
						result = true;
					}
					int folded = (reduced & ~0x4f | ~reduced & 0x4f) + ((0x4f & reduced) << 1);
					state = folded % 128;
					if ((folded % 2 != 0 ? 70 : 96) != 70) {
						return result;
					}
					try {
						throw null;
					} catch (Throwable e) {
						throw e;
					}
				}
				int fallback = ((seed | 0x11) << 1) - (~seed & 0x11 | seed & ~0x11);
				counter = fallback % 128;
				if ((fallback % 2 == 0 ? 1 : 0) != 1) {
					return false;
				}
				try {
					throw null;
				} catch (Throwable e) {
					throw e;
				}
			}

			// Delegates to nextByte, so an exhausted iterator surfaces as NoSuchElementException;
			// the Object return type matches the untyped anonymous Iterator.
			@Override
			public final Object next() {
				int seed = state;
				int sum = (seed & 0x23) + (seed | 0x23);
				counter = sum % 128;
				int parity = sum % 2;
				Byte value = nextByte();
				int snapshot = state;
				int common = snapshot & 0x45;
				int mixed = ((snapshot ^ 0x45 | common) << 1) - ~-((snapshot | 0x45) & ~common) - 1;
				counter = mixed % 128;
				int remainder = mixed % 2;
				return value;
			}
		};
		int step = ByteArrays.state + 117;
		counter = step % 128;
		int parity = step % 2;
		return iterator;
	}

	// XORs the arrays together position by position; shorter arrays wrap around and empty ones are skipped.
	public static byte[] concatIterable(Iterable<byte[]> iterables) {
		int seed = state;
		int common = seed & 0x7b;
		int union = -(-(seed | 0x7b));
		int mixed = (common & union) + (union | common);
		counter = mixed % 128;
		if (mixed % 2 == 0) {}
		// The output is as long as the longest input, so an empty iterable, or one holding only
		// empty arrays, gives a zero-length array. The iterable is asked for an iterator here and
		// again for every output index, so it must support repeated iterator() calls that yield
		// the same elements.
		int length = maxLength(iterables);
		byte[] result = new byte[length];
		int snapshot = state;
		int sum = ((snapshot | 0xc) << 1) - (snapshot ^ 0xc);
		int adjusted = ~sum + ((sum & ~0) << 1);
		counter = adjusted % 128;
		int parity = adjusted % 2;
		int zero = 0;
		int index = 0;
		// Each pass of this loop fills exactly one output byte, at position index.
		while ((index < length ? 92 : 82) != 82) {
			int step = counter + 67;
			state = step % 128;
			int stepParity = step % 2;
			Iterator<byte[]> iterator = iterables.iterator();
			int current = counter;
			int total = ((current | 0x77) << 1) - (current ^ 0x77);
			state = total % 128;
			int totalParity = total % 2;
			// value restarts at 0 for each position, so position i ends up as the XOR of chunk[i %
			// chunk.length] over all non-empty chunks; e.g. {1,2,3} and {0x10} give
			// {0x11,0x12,0x13}.
			byte value = 0;
			while (true) {
				// Once every chunk has been visited, the accumulated byte is stored and index is
				// advanced before the inner loop is left.
				if ((iterator.hasNext() ? 0 : 1) != 0) {
					result[index] = value;
					int low = index & 0x1b;
					int raised = low - ~-(-(index ^ 0x1b | low)) - 1;
					int cleared = raised & ~0x19;
					int doubled = (raised ^ 0xffffffe6 | cleared) << 1;
					int negated = -((raised | 0xffffffe6) & ~cleared);
					// Net effect is index + 1: raised is index + 27, because low plus (index ^
					// 0x1b | low) equals index + 0x1b. The doubled/negated pair then sums to
					// raised + ~0x19, which is raised - 26; from index 0, raised is 27 and the new
					// index is 1.
					index = ((doubled | negated) << 1) - (doubled ^ negated);
					int bumped = state + 24;
					int decremented = ((bumped | 0xffffffff) << 1) - ~bumped;
					counter = decremented % 128;
					int bumpParity = decremented % 2;
					break;
				}
				int probe = state;
				int probeLow = probe & 0x1f;
				int probeHigh = -(-(probe ^ 0x1f | probeLow));
				int probeSum = (probeLow & probeHigh) + (probeHigh | probeLow);
				counter = probeSum % 128;
				if ((probeSum % 2 == 0 ? 1 : 0) != 1) {
					byte[] chunk = iterator.next();
					// Skipping zero-length chunks also keeps index % chunk.length from throwing
					// ArithmeticException.
					if ((chunk.length != 0 ? 77 : 89) != 89) {
						// Shorter chunks repeat from their start; e.g. for chunk length 2 and
						// index 5, element 1 is used.
						byte other = chunk[index % chunk.length];
						int left = (other & 0 | ~other & ~0) & value;
						int right = (value | 0xffffffff) & ~(value & ~0) & other;
						// left is ~other & value and right is ~value & other; they share no set
						// bits, so the expression reduces to left ^ right, which equals value ^
						// other.
						value = (byte) (right & left | left ^ right);
						int tick = state;
						int tickLow = tick & 1;
						int tickSum = ((tick | 1) & ~tickLow) - ~(tickLow << 1) - 1;
						counter = tickSum % 128;
						int tickParity = tickSum % 2;
					}
					int advanced = state + 121 - 1 - 1;
					counter = advanced % 128;
					int advancedParity = advanced % 2;
					continue;
				}
				int skipped = iterator.next().length;
				try {
					throw null;
				} catch (Throwable e) {
					throw e;
				}
			}
		}
		int closing = counter;
		int closingLow = closing & 0x67;
		int closingHigh = -(-(closing ^ 0x67 | closingLow));
		int closingSum = (closingLow ^ closingHigh) + ((closingHigh & closingLow) << 1);
		state = closingSum % 128;
		if ((closingSum % 2 != 0 ? 1 : zero) != 1) {
			return result;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Returns a lazy Iterable whose every iterator() call builds a new iterator from
	 * bytesIterator, so the same array can be traversed any number of times; elements come back as
	 * boxed Byte values.
	 */
	public static Iterable<Byte> asIterable(byte... bytes) {
		int seed = state;
		int doubled = (seed ^ 0xf | seed & 0xf) << 1;
		int negated = -(seed & ~0xf | ~seed & 0xf);
		int mixed = ((doubled | negated) << 1) - (doubled ^ negated);
		counter = mixed % 128;
		if ((mixed % 2 == 0 ? 94 : 97) != 94) {
			Iterable iterable = () -> bytesIterator(bytes);
			int sum = (seed ^ 0x1a) + ((seed & 0x1a) << 1);
			int adjusted = ((sum | 0xffffffff) << 1) - ~sum;
			counter = adjusted % 128;
			if ((adjusted % 2 == 0 ? 7 : 18) == 18) {
				return iterable;
			}
			try {
				throw null;
			} catch (Throwable e) {
				throw e;
			}
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Arrays.asList gives a list that can be iterated repeatedly, as concatIterable needs. The
	 * result is the position-wise XOR of all arguments; e.g. {5} and {3,6} give {6,3}, since 5^3 =
	 * 6 and the one-byte array wraps to give 5^6 = 3.
	 */
	public static byte[] concatAll(byte[]... bytes) {
		int seed = counter;
		int doubled = (seed ^ 0x2f | seed & 0x2f) << 1;
		int negated = -(~seed & 0x2f | seed & ~0x2f);
		int mixed = (doubled & negated) + (negated | doubled);
		state = mixed % 128;
		int parity = mixed % 2;
		byte[] result = concatIterable(Arrays.asList(bytes));
		int snapshot = counter;
		int sum = (snapshot ^ 0x14) + ((snapshot & 0x14) << 1);
		int adjusted = ((sum | 0xffffffff) << 1) - ~sum;
		state = adjusted % 128;
		int remainder = adjusted % 2;
		return result;
	}

	/**
	 * Wraps iteratorOf and returns a raw Iterator, so the lambda in asIterable can produce it for
	 * an untyped Iterable.
	 */
	private static Iterator bytesIterator(byte[] bytes) {
		int seed = counter;
		int sum = (seed & ~0x43 | ~seed & 0x43) - ~((seed & 0x43) << 1) - 1;
		state = sum % 128;
		int parity = sum % 2;
		Iterator<Byte> iterator = iteratorOf(bytes);
		int snapshot = state;
		int total = (snapshot ^ 0x21) + ((snapshot & 0x21) << 1);
		counter = total % 128;
		if ((total % 2 == 0 ? 0 : 1) == 1) {
			return iterator;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	// Splits a byte into its eight bits, lowest bit first.
	public static List<Boolean> toBits(byte value) {
		// The returned list is fixed-size and backed by the bits array: set works, but add or
		// remove throws UnsupportedOperationException. Each low bit i is tested with the mask 1 <<
		// i; e.g. value 0x13 gives true for bits 0, 1 and 4 and false for bits 2 and 3.
		int seed = state;
		int sum = ((seed | 9) << 1) - (seed ^ 9);
		int reduced = sum % 128;
		counter = reduced;
		int parity = sum % 2;
		Boolean[] bits = new Boolean[8];
		boolean bit7 = false;
		boolean bit0;
		if (((value & 1) != 0 ? 1 : 0) != 0) {
			int step = (reduced & 0x4d) + (reduced | 0x4d);
			int stepReduced = step % 128;
			state = stepReduced;
			int stepParity = step % 2;
			int next = ((stepReduced | 0x37) << 1) - (stepReduced ^ 0x37);
			counter = next % 128;
			int nextParity = next % 2;
			bit0 = true;
		} else {
			seed += 123;
			int step = seed - 1 - 0 - 1;
			counter = step % 128;
			int stepParity = step % 2;
			bit0 = false;
		}
		bits[0] = bit0;
		boolean bit1;
		if (((value & 2) != 0 ? 63 : 85) != 85) {
			int step = state + 111;
			int stepReduced = counter = step % 128;
			int stepParity = step % 2;
			int next = stepReduced + 77 - 1;
			int adjusted = ~next + ((next & ~0) << 1);
			state = adjusted % 128;
			int adjustedParity = adjusted % 2;
			bit1 = true;
		} else {
			int cur = counter;
			int step = ((cur | 0x1b) << 1) - (cur ^ 0x1b);
			state = step % 128;
			int stepParity = step % 2;
			bit1 = false;
		}
		bits[1] = bit1;
		int marker = 69;
		boolean bit2;
		if (((value & 4) != 0 ? 1 : 0) != 0) {
			int cur = counter;
			int low = cur & 0x45;
			int high = -(-(cur ^ 0x45 | low));
			int step = (low & high) + (high | low);
			int stepReduced = state = step % 128;
			int stepParity = step % 2;
			int next = stepReduced + 111 - 1;
			int adjusted = (next & ~0) + (next | 0xffffffff);
			counter = adjusted % 128;
			int adjustedParity = adjusted % 2;
			bit2 = true;
		} else {
			int cur = counter;
			int step = (cur & 0x66) + (cur | 0x66) - 1;
			state = step % 128;
			int stepParity = step % 2;
			bit2 = false;
		}
		bits[2] = bit2;
		boolean bit3;
		if (((value & 8) != 0 ? 84 : 92) != 92) {
			int cur = state;
			int low = cur & 0x31;
			int step = low + (cur ^ 0x31 | low);
			int stepReduced = step % 128;
			counter = stepReduced;
			int stepParity = step % 2;
			int common = stepReduced & 0x3f;
			int exclusive = (0x3f | stepReduced) & ~common;
			int carry = -(-(common << 1));
			int next = (exclusive ^ carry) + ((exclusive & carry) << 1);
			state = next % 128;
			int nextParity = next % 2;
			bit3 = true;
		} else {
			int cur = counter;
			int exclusive = cur ^ 0x79;
			int carry = (cur & 0x79) << 1;
			int step = (exclusive & carry) + (carry | exclusive);
			state = step % 128;
			int stepParity = step % 2;
			bit3 = false;
		}
		bits[3] = bit3;
		boolean bit4;
		// This test is inverted: a set bit 4 yields 0, so the first branch records false and the
		// else branch records true.
		if (((value & 0x10) != 0 ? 0 : 1) != 0) {
			int cur = state;
			int exclusive = cur ^ 0x73;
			int carry = -(-((cur & 0x73) << 1));
			int step = (exclusive & carry) + (carry | exclusive);
			counter = step % 128;
			int stepParity = step % 2;
			bit4 = false;
		} else {
			int cur = state;
			int step = (cur & 0x75) + (cur | 0x75);
			int stepReduced = step % 128;
			counter = stepReduced;
			int stepParity = step % 2;
			int next = (stepReduced ^ 0x58) + ((stepReduced & 0x58) << 1) - 1;
			state = next % 128;
			int nextParity = next % 2;
			bit4 = true;
		}
		bits[4] = bit4;
		boolean bit5;
		if (((value & 0x20) != 0 ? 1 : 0) != 0) {
			int cur = counter;
			int exclusive = cur ^ 0x4b;
			int doubled = (cur & 0x4b | exclusive) << 1;
			int negated = -exclusive;
			int step = (doubled ^ negated) + ((doubled & negated) << 1);
			int stepReduced = step % 128;
			state = stepReduced;
			bit5 = (step % 2 == 0 ? 86 : marker) == 86;
			int next = ((stepReduced | 0x5f) << 1) - (stepReduced ^ 0x5f);
			counter = next % 128;
			int nextParity = next % 2;
		} else {
			int cur = state;
			int low = cur & 0x27;
			int step = low + (cur ^ 0x27 | low);
			counter = step % 128;
			int stepParity = step % 2;
			bit5 = false;
		}
		bits[5] = bit5;
		boolean bit6;
		// Mask 0x40 selects bit 6; unlike bit 4, a set bit takes the first branch.
		if (((value & 0x40) != 0 ? 1 : 0) != 0) {
			int cur = counter;
			int low = cur & 0x4d;
			int high = cur ^ 0x4d | low;
			int step = (low & high) + (high | low);
			int stepReduced = step % 128;
			state = stepReduced;
			int stepParity = step % 2;
			int doubled = (stepReduced | 0x5f) << 1;
			int negated = -(~stepReduced & 0x5f | stepReduced & ~0x5f);
			int next = ((doubled | negated) << 1) - (negated ^ doubled);
			counter = next % 128;
			int nextParity = next % 2;
			bit6 = true;
		} else {
			int cur = state;
			int low = cur & 0xd;
			int doubled = (cur ^ 0xd | low) << 1;
			int negated = -((cur | 0xd) & ~low);
			int step = (doubled ^ negated) + ((negated & doubled) << 1);
			counter = step % 128;
			int stepParity = step % 2;
			bit6 = false;
		}
		bits[6] = bit6;
		int closingStep;
		if (((value & 0x80) != 0 ? 29 : 72) != 29) {
			int cur = state;
			int low = cur & 0xf;
			int doubled = (cur ^ 0xf | low) << 1;
			int negated = -((cur | 0xf) & ~low);
			closingStep = (doubled ^ negated) + ((negated & doubled) << 1);
			counter = closingStep % 128;
		} else {
			int step = state + 1;
			int stepReduced = step % 128;
			counter = stepReduced;
			if ((step % 2 == 0 ? 45 : 80) == 80) {
				bit7 = true;
			}
			int low = stepReduced & 0x69;
			int high = -(-(stepReduced ^ 0x69 | low));
			closingStep = (low ^ high) + ((low & high) << 1);
			state = closingStep % 128;
		}
		int closingParity = closingStep % 2;
		bits[7] = bit7;
		List list = Arrays.asList(bits);
		int closing = state + 63 - 1 - 1;
		counter = closing % 128;
		if ((closing % 2 == 0 ? 38 : 94) != 38) {
			return list;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}
}
