package androidx.databinding;

/**
 * The app's root binder mapper, written by hand in place of the binding compiler's output (none
 * runs in this build). DataBindingUtil instantiates it by this exact name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Registers the app package's mapper, so its layouts resolve through this merged mapper.
    addMapper(new com.melriza.DataBinderMapperImpl());
  }
}
