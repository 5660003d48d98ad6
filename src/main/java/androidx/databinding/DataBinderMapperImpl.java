package androidx.databinding;

/**
 * The merged mapper {@link DataBindingUtil} loads: it holds the app's mapper,
 * com.gallatia.mobile.DataBinderMapperImpl, which brings in the base adapters' mapper as its
 * dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.gallatia.mobile.DataBinderMapperImpl());
  }
}
