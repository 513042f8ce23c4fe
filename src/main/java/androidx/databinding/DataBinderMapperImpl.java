package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil creates by this name (the data-binding compiler writes it for
 * an app): the mappers of the modules whose layouts the app binds. The app module's mapper brings in the
 * others as its dependencies; the game SDK's is named as well so its screens bind on their own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenvanor.gamesdk.DataBinderMapperImpl());
  }
}
