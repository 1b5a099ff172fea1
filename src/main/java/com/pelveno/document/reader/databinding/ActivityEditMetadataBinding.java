/*
 * Holds typed references to the views of the activity_edit_metadata layout: a LinearLayout root, a
 * FrameLayout called banner, eight EditText fields and a Toolbar. Both inflate overloads build the
 * view tree and hand its root to bind. bind looks up each required child by id and either builds
 * the holder or throws. The constructor is private and is called only from bind, so every public
 * field is set once and is non-null.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.document.reader.R;

public final class ActivityEditMetadataBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout rather than looked up, and it is exposed
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final EditText etAuthor;

  @NonNull
  public final EditText etCreatedDate;

  @NonNull
  public final EditText etCreatorName;

  @NonNull
  public final EditText etKeywords;

  @NonNull
  public final EditText etModifiedDate;

  @NonNull
  public final EditText etProducerName;

  @NonNull
  public final EditText etSubject;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final Toolbar toolBar;

  private ActivityEditMetadataBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout banner, @NonNull EditText etAuthor, @NonNull EditText etCreatedDate,
      @NonNull EditText etCreatorName, @NonNull EditText etKeywords,
      @NonNull EditText etModifiedDate, @NonNull EditText etProducerName,
      @NonNull EditText etSubject, @NonNull EditText etTitle, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.banner = banner;
    this.etAuthor = etAuthor;
    this.etCreatedDate = etCreatedDate;
    this.etCreatorName = etCreatorName;
    this.etKeywords = etKeywords;
    this.etModifiedDate = etModifiedDate;
    this.etProducerName = etProducerName;
    this.etSubject = etSubject;
    this.etTitle = etTitle;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMetadataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root has no parent, so the caller must place
    // getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root instead of the parent.
    // A non-null parent only supplies layout params, and any attaching is done by the branch
    // below.
    View root = inflater.inflate(R.layout.activity_edit_metadata, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMetadataBinding bind(@NonNull View rootView) {
    // id is assigned just before each lookup, so after a break it holds the id of the first view
    // that was not found.
    int id;
    // This is a labeled block: any missing view breaks out to the error path, and reaching its end
    // means every lookup succeeded.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches below rootView, never rootView itself, and returns null when no
      // view has the id.
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.etAuthor;
      EditText etAuthor = ViewBindings.findChildViewById(rootView, id);
      if (etAuthor == null) {
        break missingId;
      }

      id = R.id.etCreatedDate;
      EditText etCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (etCreatedDate == null) {
        break missingId;
      }

      id = R.id.etCreatorName;
      EditText etCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (etCreatorName == null) {
        break missingId;
      }

      id = R.id.etKeywords;
      EditText etKeywords = ViewBindings.findChildViewById(rootView, id);
      if (etKeywords == null) {
        break missingId;
      }

      id = R.id.etModifiedDate;
      EditText etModifiedDate = ViewBindings.findChildViewById(rootView, id);
      if (etModifiedDate == null) {
        break missingId;
      }

      id = R.id.etProducerName;
      EditText etProducerName = ViewBindings.findChildViewById(rootView, id);
      if (etProducerName == null) {
        break missingId;
      }

      id = R.id.etSubject;
      EditText etSubject = ViewBindings.findChildViewById(rootView, id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast needs the bound view to be a LinearLayout; any other type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityEditMetadataBinding((LinearLayout) rootView, banner, etAuthor,
          etCreatedDate, etCreatorName, etKeywords, etModifiedDate, etProducerName, etSubject,
          etTitle, toolBar);
    }
    // Turns the numeric id into its full resource name, e.g. "com.pelveno.document.reader:id/etTitle",
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one view is reported. If banner exists but etAuthor does not, the lookups stop there,
    // id is R.id.etAuthor, and later views are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
