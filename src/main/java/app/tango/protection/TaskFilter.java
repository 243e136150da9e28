package app.tango.protection;

final class TaskFilter {

    static ServiceRecord buildService(com.welrorel.protection.model.addErrorHandler protection) {
        ServiceRecord service;
        try {
            ServiceRecordBuilder builder = ServiceRecordBuilder.newBuilder();
            builder.add(protection.BuildConfig.BuildConfig());
            service = builder.addService(ServiceRecordBuilder.newBuilder()
                            .add(protection.Protection)
                            .build())
                    .append(protection.$$b)
                    .build();
        } catch (BundleException e) {
            return new ServiceRecord();
        }
        return service;
    }
}
