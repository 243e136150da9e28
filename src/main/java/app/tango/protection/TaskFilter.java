package app.tango.protection;

import app.tango.o.ServiceBuilder;
import app.tango.o.ServiceModel;

import com.welrorel.protection.model.addErrorHandler;

final class TaskFilter {

    static ServiceModel buildService(addErrorHandler protection) {
        ServiceModel service;
        try {
            ServiceBuilder builder = ServiceBuilder.create();
            builder.addName(protection.BuildConfig.get());
            service = builder.addService(ServiceBuilder.create()
                            .addNames(protection.Protection)
                            .getService())
                    .setId(protection.$$b)
                    .getService();
        } catch (RuntimeException e) {
            // The record builder throws nothing checked: an interface whose record cannot be
            // built gets an empty one.
            return new ServiceModel();
        }
        return service;
    }
}
