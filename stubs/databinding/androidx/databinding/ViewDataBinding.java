// A small stand-in for the data-binding runtime (androidx.databinding:databinding-runtime is not
// served): only what the app's hand-written bindings and their callers use.
package androidx.databinding;

import android.view.View;

/**
 * Base of every XBinding: holds the layout's root view. A binding refreshes its views by calling
 * requestRebind after a variable changed; this stand-in runs executeBindings at once, on the calling
 * thread, instead of waiting for the next frame.
 */
public abstract class ViewDataBinding {
  private final View mRoot;

  protected ViewDataBinding(DataBindingComponent bindingComponent, View root) {
    mRoot = root;
  }

  public View getRoot() {
    return mRoot;
  }

  protected void requestRebind() {
    executeBindings();
  }

  /**
   * Writes the changed variables into the views.
   */
  protected abstract void executeBindings();
}
