/*
 * Binds the texture_view layout by adding its views directly to a caller's parent, then treating
 * that parent as the root. A parent is mandatory for inflate, and bind looks for the TextureView
 * with id texture_view among the root's children, throwing with the id's name if it is absent.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;

public final class TextureViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextureView textureView;

  private TextureViewBinding(@NonNull View rootView, @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextureViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call attaches to parent, so every call appends the layout's views again.
    inflater.inflate(R.layout.texture_view, parent);
    return bind(parent);
  }

  @NonNull
  public static TextureViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.texture_view;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      return new TextureViewBinding(rootView, textureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
