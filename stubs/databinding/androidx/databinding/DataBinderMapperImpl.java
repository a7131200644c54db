// A small stand-in for the data-binding runtime (not served): the app-wide mapper the
// data-binding compiler would generate; it adds the app's own mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cymetor.DataBinderMapperImpl());
  }
}
