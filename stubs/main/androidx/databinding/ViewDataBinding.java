// Stand-in for androidx.databinding (not served by the registries reached here): the members the
// app's generated binding classes call, doing their work: finding the bound views, tagging the
// root and running the bindings on the main looper.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {

  /** Layouts included by a bound layout; none of this app's bound layouts include any. */
  protected static class IncludedLayouts {
  }

  private final View mRoot;

  protected ViewDataBinding(@Nullable DataBindingComponent bindingComponent, View root,
      int localFieldCount) {
    mRoot = root;
  }

  /**
   * Puts the root in slot 0 and each view whose id viewsWithIds names in that id's slot.
   */
  protected static Object[] mapBindings(@Nullable DataBindingComponent bindingComponent,
      View root, int numBindings, @Nullable IncludedLayouts includes,
      @Nullable SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    bindings[0] = root;
    if (viewsWithIds != null) {
      mapViews(root, bindings, viewsWithIds);
    }
    return bindings;
  }

  private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
    int index = viewsWithIds.get(view.getId(), -1);
    if (index > 0 && bindings[index] == null) {
      bindings[index] = view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapViews(group.getChildAt(i), bindings, viewsWithIds);
      }
    }
  }

  /** Marks the root as bound by this binding. */
  protected void setRootTag(View view) {
    // Sets the view's plain tag, replacing any tag it had; the library keys this tag by its own
    // dataBinding id instead.
    view.setTag(this);
  }

  /** Runs executeBindings on the main looper. */
  protected void requestRebind() {
    // Posts on every call, unlike the library, which skips while a rebind is already pending and
    // runs it through executePendingBindings.
    new Handler(Looper.getMainLooper()).post(this::executeBindings);
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRoot;
  }

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  public abstract boolean setVariable(int variableId, @Nullable Object value);

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  protected abstract void executeBindings();
}
