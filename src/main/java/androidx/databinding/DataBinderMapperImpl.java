package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil looks up: the build of an app writes it, adding the app's
 * own mapper, which in turn adds its libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torvalor.ov.DataBinderMapperImpl());
  }
}
