package com.welrorel.protection.functional;

import com.welrorel.protection.model.Pair;
import java.util.Iterator;

public final class PairIterator<E1,E2> implements Iterator{

    private final Iterator<E1> first;
    private final Iterator<E2> second;
    // pairs reads both elements of a pair from one iterator: hasNext reads the first one ahead.
    private E1 ahead;
    private boolean readAhead;

    private PairIterator(Iterator<E1> first, Iterator<E2> second) {
        this.first = first;
        this.second = second;
    }

    public static <E1,E2> Iterator<Pair<E1,E2>> zip(Iterator<E1> iterator1, Iterator<E2> iterator2){
        // next always yields a Pair<E1,E2>, so the raw instance fits the typed return.
        PairIterator pairIterator = new PairIterator(iterator1,iterator2);
        return pairIterator;
    }

    /**
     * Pairs each element with the one after it: (1st, 2nd), (3rd, 4th), ...
     */
    public static <E> Iterator<Pair<E,E>> pairs(Iterator<E> iterator){
        return zip(iterator, iterator);
    }

    @Override
    public final boolean hasNext() {
        if (first == second && !readAhead && first.hasNext()) {
            ahead = first.next();
            readAhead = true;
        }
        // Stops at the shorter iterator, and the longer one's remaining elements stay unread; from
        // one iterator, a last element without a partner ends the pairs.
        return (readAhead || this.first.hasNext())&&second.hasNext();
    }

    @Override
    public final Object next() {
        return nextPair();
    }

    @Override
    public final void remove() {
        first.remove();
        second.remove();
    }

    private Pair<E1, E2> nextPair() {
        E1 value = readAhead ? ahead : first.next();
        readAhead = false;
        return Pair.of(value,second.next());
    }
}
