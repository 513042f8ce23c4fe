package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil creates by this name (the data-binding compiler writes it for
 * an app): the app module's mapper, which brings in the mappers of the modules and libraries it uses.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenvanor.youqutao.DataBinderMapperImpl());
  }
}
