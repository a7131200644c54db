// A small stand-in for the data-binding runtime (not served): the mapper contract that
// com.cymetor.DataBinderMapperImpl implements.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps layout ids to bindings for one module.
 */
public abstract class DataBinderMapper {
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId);

  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId);

  public abstract int getLayoutId(String tag);

  public abstract String convertBrIdToString(int id);

  /**
   * The mappers of the modules this one depends on.
   */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
