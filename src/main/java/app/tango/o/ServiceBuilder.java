/*
 * Fluent builder that fills one ServiceModel. create makes an instance, and each set or add method
 * passes its argument to that model's add and returns the same builder for chaining. getService
 * hands the model back. Calls may come in any order, and values reach the model in call order. The
 * two static counters are shared by every builder and change on each call.
 */
package app.tango.o;

import app.tango.data.EntryBundle;
import app.tango.data.InvalidNumberException;

public final class ServiceBuilder {

    // Counters that only steer the control flow; they hold no data.
    private static int branchState = 1;
    private static int branchSeed = 0;

    /**
     * Private, so instances come only from create.
     */
    private ServiceBuilder() {
    }

    public static ServiceBuilder create() {
        ServiceBuilder builder;
        builder = new ServiceBuilder();
        int i;
        // On the first call branchSeed is 0, so i is 31 and branchState becomes 31.
        i = branchSeed + 32 - 1;
        branchState = i % 128;
        if (i % 2 != 0) {
            return builder;
        }
        throw null;
    }

    /**
     * Each builder gets its own new ServiceModel at construction, so two builders never write into
     * the same model.
     */
    private final ServiceModel delegate = new ServiceModel();

    public final ServiceBuilder setServiceName(EntryBundle serviceName) {
        int i;
        branchSeed = (branchState + 82 - 1) % 128;
        delegate.add(serviceName);
        i = branchSeed;
        branchState = (((i | 95) << 1) - (i ^ 95)) % 128;
        return this;
    }

    public final ServiceBuilder addServices(Iterable<ServiceModel> services) {
        int i;
        int i2;
        int i3;
        i = branchSeed;
        i2 = i & 29;
        i3 = -(-((i ^ 29) | i2));
        branchState = (i2 + i3) % 128;
        i = branchSeed;
        branchState = ((i & 113) + (i | 113)) % 128;
        // Elements are added in iteration order, and an empty iterable adds nothing.
        for (ServiceModel service : services) {
            branchState = (branchSeed + 67 - 1 - 1) % 128;
            delegate.add(service);
            i2 = branchState;
            i3 = -(-((i2 ^ 107) | (i2 & 107)));
            branchSeed = ((i2 & 107) + i3) % 128;
        }
        i = branchSeed + 36 - 1;
        branchState = i % 128;
        return this;
    }

    /**
     * The name goes to the model's add with no null or blank check.
     */
    public final ServiceBuilder addName(String name) {
        int i;
        i = branchState + 123 - 1 - 1;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            delegate.add(name);
            return this;
        }
        delegate.add(name);
        throw null;
    }

    /**
     * The id is passed on with no null or range check.
     */
    public final ServiceBuilder setId(Integer id) {
        int i;
        int i2;
        int i3;
        i = branchState;
        i2 = (i & 24) + (i | 24);
        i3 = ~i2 + (i2 << 1);
        branchSeed = i3 % 128;
        delegate.add(id);
        i = branchState;
        i2 = (i | 113) & ~(i & 113);
        i3 = (i & 113) << 1;
        branchSeed = (((i2 | i3) << 1) - (i2 ^ i3)) % 128;
        if (branchSeed % 2 == 0) {
            return this;
        }
        throw null;
    }

    public final ServiceBuilder addService(ServiceModel service) {
        // ((a | 83) << 1) - (a ^ 83) equals a + 83, so this sets branchSeed to (branchState + 83)
        // % 128.
        branchSeed = (((branchState | 83) << 1) - (branchState ^ 83)) % 128;
        delegate.add(service);
        branchState = ((branchSeed & 71) + (branchSeed | 71)) % 128;
        return this;
    }

    public final ServiceBuilder addNames(Iterable<String> names) {
        int i;
        int i2;
        i = branchSeed;
        i2 = ((i | 43) << 1) - (i ^ 43);
        branchState = i2 % 128;
        if (i2 % 2 == 0) {
            names.iterator();
            throw null;
        }
        for (String name : names) {
            i = branchState + 125;
            branchSeed = i % 128;
            delegate.add(name);
            if (i % 2 != 0) {
                throw null;
            }
        }
        i = branchState;
        i2 = (i & 55) + (i | 55);
        branchSeed = i2 % 128;
        if (i2 % 2 == 0) {
            return this;
        }
        throw null;
    }

    /**
     * Unlike setWeight, the timestamp goes to the model without any null or range check.
     */
    public final ServiceBuilder setTimestamp(Long timestamp) {
        int i;
        int i2;
        i = branchState + 123;
        i2 = (i - 1) - 1;
        branchSeed = i2 % 128;
        if (i2 % 2 == 0) {
            delegate.add(timestamp);
            return this;
        }
        delegate.add(timestamp);
        throw null;
    }

    public final ServiceBuilder setWeight(Float weight) throws InvalidNumberException {
        int i;
        int i2;
        i = branchSeed;
        i2 = ((i | 75) << 1) - (i ^ 75);
        branchState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        // A null weight skips both checks and is passed to the model as null.
        if (weight != null) {
            i = branchState + 82 - 1;
            branchSeed = i % 128;
            // NaN and infinite values are rejected before add runs; for example,
            // setWeight(Float.NaN) throws and leaves the model unchanged.
            if (weight.isNaN()) {
                throw InvalidNumberException.create();
            }
            i = branchSeed;
            branchState = ((i & 9) + (i | 9)) % 128;
            if (weight.isInfinite()) {
                throw InvalidNumberException.create();
            }
        }
        delegate.add(weight);
        i = branchSeed;
        i2 = ((i | 3) << 1) - (i ^ 3);
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            return this;
        }
        throw null;
    }

    public final ServiceModel getService() {
        int i;
        i = branchSeed;
        i = (i & 101) + (i | 101);
        branchState = i % 128;
        if (i % 2 == 0) {
            int i2 = 87 / 0;
        }
        // Returns the builder's own model rather than a copy, so later calls on this builder still
        // change the object already returned.
        return delegate;
    }
}
