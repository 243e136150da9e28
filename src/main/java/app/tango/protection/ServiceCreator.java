package app.tango.protection;

import app.tango.data.EntryBuilder;
import app.tango.o.ServiceBuilder;
import app.tango.o.ServiceModel;

import com.welrorel.protection.functional.TransformingIterable;
import com.welrorel.protection.model.DeviceDetails;

import java.util.Collection;

public final class ServiceCreator {

    private static ServiceModel toServices(Collection collection) {
        return ServiceBuilder.create()
                .addServices(TransformingIterable.transform(TaskFilter::buildService, collection))
                .getService();
    }

    public static ServiceModel createService(DeviceDetails token) {
        return ServiceBuilder.create()
                .setId(token.ErrorHandler)
                .setId(token.$$b)
                .setId(CommandKey.newShell()
                        .with(1, token.$$a)
                        .with(2, token.Protection)
                        .with(4, token.BuildConfig)
                        .build().value)
                .addName(token.getToken)

                .setServiceName(EntryBuilder.create()
                        .putAllString(token.blockingGetToken.entrySet())
                        .toBundle())

                .addService((ServiceModel) token.handleToken.map(collections -> toServices(collections)).orElseGet(ServiceModel::new))
                .addName(token.protection.get())
                .addName(token.internalFailureToken)
                .getService();
    }
}
