package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by this name, which the data-binding compiler would
 * generate. It hands each layout to the app's mapper of the bindings that are built.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.belronex.passengerapp.BuiltLayoutsDataBinderMapper());
    }
}
