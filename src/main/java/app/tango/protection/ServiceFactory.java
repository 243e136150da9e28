package app.tango.protection;

import app.tango.data.EntryBundle;
import app.tango.o.ServiceBuilder;
import app.tango.o.ServiceModel;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.OptionalValue;
import com.welrorel.protection.functional.TransformingIterable;
import com.welrorel.protection.model.AppDetails;
import com.welrorel.protection.model.SignatureHash;

import java.util.Collections;

public final class ServiceFactory {

    private static Iterable mapIterable(Iterable iterable) {
        return TransformingIterable.transform((SignatureHash o) -> extractString(o), iterable);
    }

    private static String extractString(SignatureHash o) {
        return o.$$a;
    }

    public static ServiceModel createService(AppDetails model) {
        final OptionalValue nameToken = model.lambda$handleToken$5.map(
                (Function<BundleSource, EntryBundle>) BundleMapper::fromSource);
        return ServiceBuilder.create()
                .setId(CommandKey.newShell()
                        .with(1, model.$$b)
                        .with(128, model.$$a)
                        .with(2, model.BuildConfig)
                        .with(4, model.internalFailureToken)
                        .with(8, model.blockingGetToken)
                        .with(16, model.getToken)
                        .with(64, model.Protection)
                        .with(32, model.ErrorHandler)
                        .build().value)

                .addService(ServiceBuilder.create()
                        .addNames((Iterable) model.handleToken.map(instances -> mapIterable(instances)).orElse(Collections.emptySet()))
                        .getService())
                .addName(model.protection.get())
                .setId(model.removeErrorHandler)
                .addName(model.addErrorHandler.get())
                .addService(ReceiverConverter.resolveReceivers(model.setSubclassErrorHandlingOn))
                .setId(model.createDefaultErrorHandlerMap.get())
                .addName(model.isSubclassErrorHandlingOn.get())
                .setTimestamp(model.lambda$createDefaultErrorHandlerMap$6.get())
                .setTimestamp(model.lambda$protection$3.get())
                .addName(model.lambda$protection$2.get())
                .addName(model.lambda$protection$4.toString())
                .setServiceName((EntryBundle) nameToken.get())
                .getService();
    }
}
