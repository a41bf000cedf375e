/*
 * Wraps the rename_field layout, whose LinearLayout root must contain an EditText with id
 * renameField; inflate creates the layout, and bind checks for that one child and throws with its
 * resource name when it is absent.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;

public final class RenameFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText renameField;

  private RenameFieldBinding(@NonNull LinearLayout rootView, @NonNull EditText renameField) {
    this.rootView = rootView;
    this.renameField = renameField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenameFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenameFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; the view is added to it below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.rename_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenameFieldBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.renameField;
      EditText renameField = ViewBindings.findChildViewById(rootView, id);
      if (renameField == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new RenameFieldBinding((LinearLayout) rootView, renameField);
    }
    // Only reached when renameField was not found, so id always holds that id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
