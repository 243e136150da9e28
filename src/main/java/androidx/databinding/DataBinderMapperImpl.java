package androidx.databinding;

/** The mapper that DataBindingUtil creates by name, as the data-binding compiler would generate it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.app.farmaciasdelahorro.DataBinderMapperImpl());
    }
}
