/*
 * Gives typed access to the activity_convert layout. Four public view references (a
 * FloatingActionButton, a RecyclerView, a LinearLayout and a Toolbar) are set once in the
 * protected constructor. Static factories inflate R.layout.activity_convert or bind an existing
 * view. Overloads without a component fill in DataBindingUtil.getDefaultComponent(), and every
 * path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, which return the concrete
 * subclass.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelveno.document.reader.R;

public abstract class ActivityConvertBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final RecyclerView rcvFileConvert;

  @NonNull
  public final LinearLayout toDoEmptyView;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityConvertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabAdd, RecyclerView rcvFileConvert, LinearLayout toDoEmptyView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAdd = fabAdd;
    this.rcvFileConvert = rcvFileConvert;
    this.toDoEmptyView = toDoEmptyView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_convert into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityConvertBinding>inflateInternal(inflater, R.layout.activity_convert, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConvertBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is left unattached for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConvertBinding>inflateInternal(inflater, R.layout.activity_convert, null, false, component);
  }

  public static ActivityConvertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConvertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view was inflated from activity_convert.
    return (ActivityConvertBinding)bind(component, view, R.layout.activity_convert);
  }
}
