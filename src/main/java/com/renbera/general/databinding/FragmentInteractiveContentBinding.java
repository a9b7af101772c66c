/*
 * Declares the four views of the interactive-content layout as public fields of a data binding;
 * the constructor passes the root and local field count to ViewDataBinding and stores the views as
 * given, leaving the lookup to the subclass.
 */
package com.renbera.general.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.ChipGroup;

/** The data binding of fragment_interactive_content; FragmentInteractiveContentBindingImpl binds it. */
public abstract class FragmentInteractiveContentBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView chipScroll;

  @NonNull
  public final ViewPager2 interactiveContentPager;

  /**
   * main is the layout's root; BindingTest checks it is the very view inflated.
   */
  @NonNull
  public final ConstraintLayout main;

  protected FragmentInteractiveContentBinding(@Nullable DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, ChipGroup chipGroup, HorizontalScrollView chipScroll,
      ViewPager2 interactiveContentPager, ConstraintLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
    this.chipScroll = chipScroll;
    this.interactiveContentPager = interactiveContentPager;
    this.main = main;
  }
}
