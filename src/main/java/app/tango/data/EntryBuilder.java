/*
 * Accumulates key/value pairs in insertion order in a per-instance list and copies them into a new
 * EntryBundle on demand. Instances come only from create(). Each typed put method wraps its pair
 * with Entries.of, appends it and returns the builder for chaining. The putAll methods feed each
 * element of an Iterable through the matching single-value put. toBundle() walks the list and
 * hands each pair to the bundle's put. Every method also rewrites the two static counters, which
 * all instances share and which carry over between calls.
 */
package app.tango.data;

import app.tango.o.ServiceModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Collects key/value entries and turns them into an {@link EntryBundle}.
 * The arithmetic on the two static counters only drives opaque branch predicates.
 */
public final class EntryBuilder {
    /**
     * Because this is a List, the same key can be added more than once; every pair is kept and
     * later passed on in the order it was added.
     */
    private final List<Map.Entry<String, Object>> entries = new ArrayList<>();

    /**
     * Static, so its value depends on every earlier call on any builder; each update is reduced
     * with % 128.
     */
    private static int branchCounter = 0;
    /**
     * Paired with branchCounter: most updates read one counter and store the result in the other.
     */
    private static int branchState = 1;
    /**
     * Private, so outside code obtains instances only through create().
     */
    private EntryBuilder() {
    }

    public static EntryBuilder create() {
        EntryBuilder builder = new EntryBuilder();
        int i = branchCounter;
        // ((i | 13) << 1) - (i ^ 13) equals i + 13; from the initial counter 0 this gives 13, odd,
        // so the guarded block is skipped and the builder is returned.
        int i1 = ((i | 0xd) << 1) - (i ^ 0xd);
        branchState = i1 % 128;
        if ((i1 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int i2 = 65 / 0;
                return builder;
            } catch (Throwable th) {
                throw th;
            }
        }
        return builder;
    }

    public final EntryBuilder putString(String str, String str2) {
        int i = branchCounter;
        int i2 = i & 0x3b;
        int i3 = i ^ 0x3b | i2;
        // i2 and i3 are i & 0x3b and i | 0x3b, so the sum is i + 59; with branchCounter 0 that is
        // 59, odd, taking the else path that only appends the pair.
        int i4 = (i2 & i3) + (i3 | i2);
        branchState = i4 % 128;
        if ((i4 % 2 == 0 ? 1 : 0) != 0) {
            this.entries.add(Entries.of(str, str2));
            try {
                int i5 = 38 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            this.entries.add(Entries.of(str, str2));
        }
        return this;
    }

    public final EntryBuilder putInt(String str, Integer num) {
        int i = branchState;
        int i1 = (i ^ 0x1f | i & 0x1f) << 1;
        int i2 = -(~i & 0x1f | i & ~0x1f);
        // This equals i1 + i2; with branchState 1 that is 62 - 30 = 32, which only updates
        // branchCounter and does not affect the append below.
        int i3 = (i1 & i2) + (i2 | i1);
        branchCounter = i3 % 128;
        int i4 = i3 % 2;
        this.entries.add(Entries.of(str, num));
        int i5 = branchState;
        // Equals i5 + 57, because subtracting ~x adds x + 1; branchState 1 stores 58 in
        // branchCounter.
        int i6 = (i5 & 0x39) - ~-(-(i5 | 0x39)) - 1;
        branchCounter = i6 % 128;
        int i7 = i6 % 2;
        return this;
    }

    /**
     * Private; within this class it is reached only from putAllLong, once per Long entry.
     */
    private EntryBuilder putLong(String str, Long l) {
        int i = branchCounter + 11;
        branchState = i % 128;
        // An odd sum gives 27, which appends the pair with no further step; for example,
        // branchCounter 0 gives 11.
        int i1 = i % 2 == 0 ? 51 : 27;
        int i2 = 0;
        if (i1 != 51) {
            this.entries.add(Entries.of(str, l));
        } else {
            this.entries.add(Entries.of(str, l));
            try {
                int i3 = 63 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i3 = branchCounter;
        // Equals i3 + 43; with branchCounter 0 this is 43, odd, so the test yields i2 (0) and the
        // builder is returned.
        int i4 = ((i3 | 0x2b) << 1) - (i3 ^ 0x2b);
        branchState = i4 % 128;
        if ((i4 % 2 == 0 ? 1 : i2) != 1) {
            return this;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final EntryBuilder putBoolean(String str, Boolean bool) {
        int i = branchCounter;
        int i1 = i ^ 3;
        int i2 = -(-((i & 3) << 1));
        // i1 + i2 with i1 = i ^ 3 and i2 = 2 * (i & 3) gives i + 3, so 0 becomes 3.
        int i3 = (i1 & i2) + (i2 | i1);
        branchState = i3 % 128;
        int i4 = i3 % 2;
        this.entries.add(Entries.of(str, bool));
        int i5 = branchState;
        int i6 = i5 & ~0xd | ~i5 & 0xd;
        int i7 = (i5 & 0xd) << 1;
        // Likewise sums to i5 + 13; branchState 3 gives 16, even, so the guarded block is skipped.
        int i8 = (i6 & i7) + (i7 | i6);
        branchCounter = i8 % 128;
        if ((i8 % 2 == 0 ? 0 : 1) != 0) {
            try {
                int i9 = 3 / 0;
                return this;
            } catch (Throwable th) {
                throw th;
            }
        }
        return this;
    }

    public final EntryBuilder putFloat(String str, Float f) throws InvalidNumberException {
        // A null f raises NullPointerException from isNaN() on either side of the first test,
        // before anything is stored.
        int i = branchState;
        int i1 = i & 0x75;
        int i2 = (i ^ 0x75 | i1) << 1;
        int i3 = -((i | 0x75) & ~i1);
        // Sums to i + 117; with branchState 1 the result 118 is even, which selects the path that
        // validates and stores f.
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        branchCounter = i4 % 128;
        if ((i4 % 2 != 0 ? 0 : 1) != 0) {
            // NaN and infinite values are rejected
            if ((!f.isNaN() ? 0 : 1) != 0) {
                throw InvalidNumberException.create();
            }
            int i5 = branchState;
            // Equals i5 + 103; with branchState 1 that is 104, even, so the infinity test runs in
            // the else-if below.
            int i6 = (i5 & ~0x67 | ~i5 & 0x67) - ~-(-((i5 & 0x67) << 1)) - 1;
            branchCounter = i6 % 128;
            if ((i6 % 2 != 0 ? 0 : 1) != 1) {
                boolean infinite = f.isInfinite();
                int i7;
                try {
                    int i8 = 55 / 0;
                    i7 = infinite ? 82 : 89;
                } catch (Throwable th) {
                    throw th;
                }
                if (i7 == 82) {
                    throw InvalidNumberException.create();
                }
            } else if ((f.isInfinite() ? 1 : 81) != 81) {
                throw InvalidNumberException.create();
            }
            // Reached only after both checks pass, so a rejected float leaves the list unchanged.
            this.entries.add(Entries.of(str, f));
            int i7 = branchState;
            int i8 = (i7 | 7) << 1;
            int i9 = -(~i7 & 7 | i7 & ~7);
            int i10 = ((i8 | i9) << 1) - (i9 ^ i8);
            branchCounter = i10 % 128;
            int i11 = i10 % 2;
            return this;
        }
        f.isNaN();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final EntryBuilder putService(String str, ServiceModel intentService) {
        int i = branchCounter;
        int i1 = ((i | 0x68) << 1) - (i ^ 0x68);
        // ~i1 + 2 * i1 equals i1 - 1, so i2 is branchCounter + 103; 0 gives 103, odd, which takes
        // the branch that appends the service and returns.
        int i2 = ~i1 + ((i1 & ~0) << 1);
        branchState = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
            this.entries.add(Entries.of(str, intentService));
            return this;
        }
        this.entries.add(Entries.of(str, intentService));
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final EntryBundle toBundle() {
        // A fresh bundle is built on each call and the list is not cleared, so repeated calls copy
        // the same pairs again, along with any added in between.
        EntryBundle bundle = new EntryBundle();
        try {
            Iterator<Map.Entry<String, Object>> it = this.entries.iterator();
            int i = branchCounter;
            int i1 = i ^ 0x23;
            int i2 = (i & 0x23 | i1) << 1;
            int i3 = -i1;
            int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
            branchState = i4 % 128;
            while (true) {
                int i5 = i4 % 2;
                int i6 = it.hasNext() ? 20 : 16;
                if (i6 != 16) {
                    int i7 = branchCounter;
                    int i8 = ((i7 | 0xe) << 1) - (i7 ^ 0xe) - 1;
                    branchState = i8 % 128;
                    int i9 = i8 % 2;
                    Map.Entry<String, Object> next = it.next();
                    // Pairs reach the bundle in insertion order, repeated keys included; how a
                    // repeated key is treated is up to the bundle's put.
                    bundle.put(next.getKey(), next.getValue());
                    int i10 = branchCounter;
                    int i11 = i10 & 0x67;
                    int i12 = -(-(i10 ^ 0x67 | i11));
                    i4 = (i11 ^ i12) + ((i12 & i11) << 1);
                    branchState = i4 % 128;
                    continue;
                }
                int i7 = branchState;
                int i8 = i7 & 0x35;
                int i9 = (i7 | 0x35) & ~i8;
                int i10 = -(-(i8 << 1));
                int i11 = (i9 & i10) + (i9 | i10);
                int i12 = branchCounter = i11 % 128;
                int i13 = i11 % 2;
                int i14 = i12 + 73 - 1 + 0 - 1;
                branchState = i14 % 128;
                if ((i14 % 2 == 0 ? 78 : 36) != 36) {
                    try {
                        int i15 = 95 / 0;
                        return bundle;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return bundle;
            }
        } catch (EntryBundleException e) {
            // Wraps any EntryBundleException raised while filling the bundle in a
            // RuntimeException, with the original as its cause.
            throw new RuntimeException(e);
        }
    }

    public final EntryBuilder putAllString(Iterable<Map.Entry<String, String>> iterable) {
        int i = branchState;
        // Equals branchState + 69; with branchState 1 the sum 70 is even, which enters the loop
        // that copies the pairs.
        int i1 = (i ^ 0x45) + ((i & 0x45) << 1);
        branchCounter = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 64) == 64) {
            Iterator<Map.Entry<String, String>> it = iterable.iterator();
            int i2 = branchCounter;
            int i3 = i2 & 0xb;
            int i4 = i2 | 0xb;
            int i5 = (i3 & i4) + (i4 | i3);
            while (true) {
                branchState = i5 % 128;
                int i6 = i5 % 2;
                boolean hasNext = it.hasNext();
                int i7 = 0;
                // Ends the loop once the iterator is exhausted, so on this path an empty iterable
                // adds nothing and returns the builder.
                if ((hasNext ? 1 : 0) != 1) {
                    int i8 = branchState;
                    int i9 = ((i8 | 0x12) << 1) - (i8 ^ 0x12) - 1;
                    branchCounter = i9 % 128;
                    int i10 = i9 % 2;
                    return this;
                }
                int i8 = branchState;
                int i9 = i8 ^ 3;
                int i10 = (i8 & 3 | i9) << 1;
                int i11 = -i9;
                int i12 = (i10 & i11) + (i10 | i11);
                branchCounter = i12 % 128;
                if (i12 % 2 != 0) {
                    i7 = 1;
                }
                if (i7 != 1) {
                    Map.Entry<String, String> next = it.next();
                    // Each pair goes through putString, so it is stored and updates the counters
                    // as a single putString call would.
                    putString(next.getKey(), next.getValue());
                    int i13 = branchCounter;
                    int i14 = i13 | 0x6b;
                    i5 = (i14 << 1) - (~(i13 & 0x6b) & i14);
                    continue;
                }
                Map.Entry<String, String> next = it.next();
                putString(next.getKey(), next.getValue());
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        iterable.iterator();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final EntryBuilder putAllLong(Iterable<Map.Entry<String, Long>> iterable) {
        // With branchState 1 the sum is 72, even, which selects the loop.
        int i = branchState + 71;
        branchCounter = i % 128;
        if ((i % 2 != 0 ? 8 : 20) == 20) {
            Iterator<Map.Entry<String, Long>> it = iterable.iterator();
            int i1 = branchState;
            int i2 = i1 & 5;
            int i3 = i1 ^ 5 | i2;
            int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
            branchCounter = i4 % 128;
            while (true) {
                int i5 = i4 % 2;
                // The entry body runs while hasNext() is true; the exhausted case falls through to
                // the return below.
                if ((it.hasNext() ? 0 : 1) != 1) {
                    int i6 = branchState;
                    int i7 = i6 & ~0x71 | ~i6 & 0x71;
                    int i8 = -(-((i6 & 0x71) << 1));
                    int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
                    branchCounter = i9 % 128;
                    int i10 = i9 % 2;
                    Map.Entry<String, Long> next = it.next();
                    putLong(next.getKey(), next.getValue());
                    int i11 = branchCounter;
                    i4 = ((i11 | 0x67) << 1) - (i11 ^ 0x67);
                    branchState = i4 % 128;
                    continue;
                }
                int i6 = branchCounter;
                int i7 = (i6 ^ 0x1c) + ((i6 & 0x1c) << 1);
                int i8 = ~i7 + ((i7 & ~0) << 1);
                branchState = i8 % 128;
                if ((i8 % 2 == 0 ? 76 : 15) != 15) {
                    try {
                        int i9 = 67 / 0;
                        return this;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return this;
            }
        }
        iterable.iterator();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }
}
