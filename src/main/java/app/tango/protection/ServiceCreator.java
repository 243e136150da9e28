package app.tango.protection;

import java.util.Collection;

public final class ServiceCreator {

    private static ServiceRecord toServices(Collection collection) {
        return ServiceRecordBuilder.newBuilder()
                .addServices(com.welrorel.protection.functional.blockingGetToken.BuildConfig(TaskFilter::buildService, collection))
                .build();
    }

    public static ServiceRecord createService(com.welrorel.protection.model.blockingGetToken token) {
        return ServiceRecordBuilder.newBuilder()
                .append(token.ErrorHandler)
                .append(token.$$b)
                .append(CommandKey.newShell()
                        .with(1, token.$$a)
                        .with(2, token.Protection)
                        .with(4, token.BuildConfig)
                        .build().value)
                .add(token.getToken)

                .setServiceName(BundleBuilder.newBuilder()
                        .putAll(token.blockingGetToken.entrySet())
                        .toBundle())

                .addService((ServiceRecord) token.handleToken.$$b(collections -> toServices(collections)).$$a(ServiceRecord::new))
                .add(token.protection.BuildConfig())
                .add(token.internalFailureToken)
                .build();
    }
}
