package app.tango.protection;

import java.util.Collections;

public final class ServiceFactory {

    private static Iterable mapIterable(Iterable iterable) {
        return com.welrorel.protection.functional.blockingGetToken.BuildConfig(o -> extractString(o), iterable);
    }

    private static String extractString(com.welrorel.protection.model.lambda$protection$0 o) {
        return o.$$a;
    }

    public static ServiceRecord createService(com.welrorel.protection.model.$$a model) {
        final com.welrorel.protection.functional.internalFailureToken nameToken = model.lambda$handleToken$5.$$b(
                (com.welrorel.protection.functional.lambda$protection$4<BundleSource, ValueBundle>) BundleMapper::fromSource);
        return ServiceRecordBuilder.newBuilder()
                .append(CommandKey.newShell()
                        .with(1, model.$$b)
                        .with(128, model.$$a)
                        .with(2, model.BuildConfig)
                        .with(4, model.internalFailureToken)
                        .with(8, model.blockingGetToken)
                        .with(16, model.getToken)
                        .with(64, model.Protection)
                        .with(32, model.ErrorHandler)
                        .build().value)

                .addService(ServiceRecordBuilder.newBuilder()
                        .add((Iterable) model.handleToken.$$b(instances -> mapIterable(instances)).$$b(Collections.emptySet()))
                        .build())
                .add(model.protection.BuildConfig())
                .append(model.removeErrorHandler)
                .add(model.addErrorHandler.BuildConfig())
                .addService(ReceiverResolver.resolveReceivers(model.setSubclassErrorHandlingOn))
                .append(model.createDefaultErrorHandlerMap.BuildConfig())
                .add(model.isSubclassErrorHandlingOn.BuildConfig())
                .append(model.lambda$createDefaultErrorHandlerMap$6.BuildConfig())
                .append(model.lambda$protection$3.BuildConfig())
                .add(model.lambda$protection$2.BuildConfig())
                .add(model.lambda$protection$4.toString())
                .setServiceName((ValueBundle) nameToken.BuildConfig())
                .build();
    }
}
