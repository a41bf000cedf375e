/*
 * Binds the merge_video_item layout: a LinearLayout root holding two image views, a
 * MaterialCardView and a RelativeLayout, all required. Inflating and binding an existing view both
 * go through bind, which checks each child before the private constructor stores it, so an
 * instance never has a missing child.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pelvalix.recorder.best.R;

public final class MergeVideoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addButtom;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout removeBtn;

  private MergeVideoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView addButtom,
      @NonNull MaterialCardView cardView, @NonNull ImageView imageView,
      @NonNull RelativeLayout removeBtn) {
    this.rootView = rootView;
    this.addButtom = addButtom;
    this.cardView = cardView;
    this.imageView = imageView;
    this.removeBtn = removeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so the method returns the item root in both
    // cases. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.merge_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeVideoItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters only for error reporting: addButtom is checked first, so a layout
    // missing both addButtom and removeBtn reports addButtom.
    missingId: {
      id = R.id.addButtom;
      ImageView addButtom = ViewBindings.findChildViewById(rootView, id);
      if (addButtom == null) {
        break missingId;
      }

      id = R.id.cardView;
      // The lookup casts whatever view carries this id to MaterialCardView, so the layout element
      // must be that class or a subclass.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      RelativeLayout removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      return new MergeVideoItemBinding((LinearLayout) rootView, addButtom, cardView, imageView,
          removeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
