/*
 * Wraps the brush and color detail screen. inflate builds content_brush_colors_detail, and bind
 * gathers the drawing view, brush view, RecyclerView, size SeekBar and text, and close image from
 * under the ConstraintLayout root. The included brush-controls block is not stored as a raw view
 * but handed to InVerticalBrushControlsBinding.bind, so this binding nests that one. The root also
 * fills main, and any missing ID stops bind with an exception naming it.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raed.drawingview.BrushView;
import com.raed.drawingview.DrawingView;
import com.pelvalix.recorder.best.R;

public final class ContentBrushColorsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrushView brushView;

  @NonNull
  public final CardView cardViewParentColor;

  @NonNull
  public final DrawingView drawview;

  @NonNull
  public final ImageView imvClose;

  /**
   * A nested binding, not a view: reach the included layout's children through its fields and its
   * root through getRoot.
   */
  @NonNull
  public final InVerticalBrushControlsBinding layoutBrush;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SeekBar sizeSeekBar;

  @NonNull
  public final TextView tvSize;

  /**
   * Declared as plain View, so any view type with this ID is accepted.
   */
  @NonNull
  public final View viewShowingColor;

  private ContentBrushColorsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrushView brushView, @NonNull CardView cardViewParentColor,
      @NonNull DrawingView drawview, @NonNull ImageView imvClose,
      @NonNull InVerticalBrushControlsBinding layoutBrush, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rcv, @NonNull SeekBar sizeSeekBar, @NonNull TextView tvSize,
      @NonNull View viewShowingColor) {
    this.rootView = rootView;
    this.brushView = brushView;
    this.cardViewParentColor = cardViewParentColor;
    this.drawview = drawview;
    this.imvClose = imvClose;
    this.layoutBrush = layoutBrush;
    this.main = main;
    this.rcv = rcv;
    this.sizeSeekBar = sizeSeekBar;
    this.tvSize = tvSize;
    this.viewShowingColor = viewShowingColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBrushColorsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBrushColorsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout itself. Attaching, when asked, requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.content_brush_colors_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBrushColorsDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is updated before each lookup, so a break reports the first ID not found. For instance,
    // layout_brush is only checked after brush_view through imv_close have been found.
    missingId: {
      id = R.id.brush_view;
      BrushView brushView = ViewBindings.findChildViewById(rootView, id);
      if (brushView == null) {
        break missingId;
      }

      id = R.id.card_view_parent_color;
      CardView cardViewParentColor = ViewBindings.findChildViewById(rootView, id);
      if (cardViewParentColor == null) {
        break missingId;
      }

      id = R.id.drawview;
      DrawingView drawview = ViewBindings.findChildViewById(rootView, id);
      if (drawview == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.layout_brush;
      // Found as a plain View; its typed children are resolved by the nested binding's bind below.
      View layoutBrush = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrush == null) {
        break missingId;
      }
      // Reached only after the null check above, so the nested bind never gets a null view. It
      // runs before rcv and the later lookups.
      InVerticalBrushControlsBinding binding_layoutBrush = InVerticalBrushControlsBinding.bind(layoutBrush);

      // main is the root itself rather than a child, so it is cast, not searched for. Both main
      // and rootView hold the same ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.size_seek_bar;
      SeekBar sizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (sizeSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.view_showing_color;
      View viewShowingColor = ViewBindings.findChildViewById(rootView, id);
      if (viewShowingColor == null) {
        break missingId;
      }

      // binding_layoutBrush, not the raw layout_brush view, is what the constructor stores as
      // layoutBrush.
      return new ContentBrushColorsDetailBinding((ConstraintLayout) rootView, brushView,
          cardViewParentColor, drawview, imvClose, binding_layoutBrush, main, rcv, sizeSeekBar,
          tvSize, viewShowingColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
