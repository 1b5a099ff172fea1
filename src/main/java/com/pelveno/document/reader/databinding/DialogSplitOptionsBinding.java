/*
 * Binds the dialog_split_options layout, a ConstraintLayout root with two EditTexts, a Spinner and
 * a TextView, to typed final fields. Callers use inflate to create the tree or bind to wrap one
 * they already hold. Either path ends in bind, which requires all four views and throws naming the
 * first one absent.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.document.reader.R;

public final class DialogSplitOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSplitFrom;

  @NonNull
  public final EditText etSplitTo;

  @NonNull
  public final Spinner spinnerSplitting;

  @NonNull
  public final TextView tvNumberOfPages;

  /**
   * Stores the views as given and does no checking; bind has already ensured none is null.
   */
  private DialogSplitOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSplitFrom, @NonNull EditText etSplitTo, @NonNull Spinner spinnerSplitting,
      @NonNull TextView tvNumberOfPages) {
    this.rootView = rootView;
    this.etSplitFrom = etSplitFrom;
    this.etSplitTo = etSplitTo;
    this.spinnerSplitting = spinnerSplitting;
    this.tvNumberOfPages = tvNumberOfPages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSplitOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSplitOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. A non-null parent is still passed so the root's
    // layout params match that parent type.
    View root = inflater.inflate(R.layout.dialog_split_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSplitOptionsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit. Any failed lookup breaks to the throw below, and
    // only a full pass through all four lookups returns a binding.
    missingId: {
      id = R.id.etSplitFrom;
      EditText etSplitFrom = ViewBindings.findChildViewById(rootView, id);
      if (etSplitFrom == null) {
        break missingId;
      }

      id = R.id.etSplitTo;
      EditText etSplitTo = ViewBindings.findChildViewById(rootView, id);
      if (etSplitTo == null) {
        break missingId;
      }

      id = R.id.spinnerSplitting;
      Spinner spinnerSplitting = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSplitting == null) {
        break missingId;
      }

      id = R.id.tvNumberOfPages;
      TextView tvNumberOfPages = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfPages == null) {
        break missingId;
      }

      return new DialogSplitOptionsBinding((ConstraintLayout) rootView, etSplitFrom, etSplitTo,
          spinnerSplitting, tvNumberOfPages);
    }
    // The exception message is the fixed prefix followed by the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
