/*
 * Turns an array of Receiver values into one ServiceModel. resolveReceivers builds a service whose
 * child services come from mapping each receiver through toService. toService builds a service
 * from three of the receiver's fields as names and $$b as the id, each through a fresh
 * ServiceBuilder.
 */
package app.tango.protection;

import app.tango.o.ServiceBuilder;
import app.tango.o.ServiceModel;

import com.welrorel.protection.functional.TransformingIterable;
import com.welrorel.protection.model.Receiver;

final class ReceiverConverter {
    // Control-flow counters: flowSeed stays odd and flowCounter even, so the throwing branches are never taken.
    private static int flowCounter;
    private static int flowSeed = 1;

    private static ServiceModel toService(Receiver receiver) {
        int base = flowSeed;
        // ((b|k)<<1) - (b^k) is b+k, so step is base + 35.
        int step = ((base | 0x24) << 1) - (base ^ 0x24) + 0 - 1;
        flowCounter = step % 128;
        int parity = step % 2;
        // Names and id are handed to the builder in this order, and $$b is boxed to an Integer for
        // setId.
        ServiceModel service = ServiceBuilder.create().addName(receiver.ErrorHandler).addName(receiver.$$a)
                .setId(Integer.valueOf(receiver.$$b)).addName(receiver.Protection).getService();
        int current = flowSeed;
        int either = current | 0x75;
        // ~(c&k) & either is c^k, so check reduces to current + 117.
        int check = (either << 1) - ~-(~(current & 0x75) & either) - 1;
        flowCounter = check % 128;
        if (check % 2 == 0) {
            return service;
        }
        throw null;
    }

    static ServiceModel resolveReceivers(Receiver[] receivers) {
        int base = flowCounter;
        int shared = base & 0xd;
        // Double negation leaves base|13, so step is (base&13) + (base|13), which is base + 13.
        int merged = -(-(base | 0xd));
        int step = (shared ^ merged) + ((merged & shared) << 1);
        flowSeed = step % 128;
        int parity = step % 2;
        ServiceModel service = ServiceBuilder.create()
                .addServices(TransformingIterable.transformValues(receiver -> toService(receiver),
                        receivers)).getService();
        int current = flowCounter;
        // Reduces to current + 77, odd when current is even.
        int check = ((current | 0x4d) << 1) - (current ^ 0x4d);
        flowSeed = check % 128;
        if (check % 2 != 0) {
            return service;
        }
        throw null;
    }
}
