/*
 * Wraps an inflated empty_placeholders layout and holds direct references to its views, so callers
 * don't repeat view lookups. An instance comes either from inflate, which inflates the layout and
 * then delegates to bind, or from bind on a view that already exists, such as an included copy
 * found by another binding. bind resolves each view by id in a fixed order and either returns a
 * fully populated instance or throws, so a constructed binding never carries a null field. The
 * root must be a ConstraintLayout, because bind casts it twice.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvalix.recorder.best.R;

/**
 * Every field is assigned once in the private constructor, and only bind calls that constructor,
 * so an instance never changes after creation.
 */
public final class EmptyPlaceholdersBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object here and to layoutEmptyItems.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adCard;

  @NonNull
  public final MaterialButton btnBuyPro;

  @NonNull
  public final ImageView btnCloseHowTo;

  @NonNull
  public final ImageView btnStartHowToUse;

  @NonNull
  public final ConstraintLayout cardBuyPro;

  @NonNull
  public final ConstraintLayout containerHowToUse;

  @NonNull
  public final ConstraintLayout containerLeft;

  @NonNull
  public final ConstraintLayout containerRight;

  @NonNull
  public final NestedScrollView contanerScrol;

  @NonNull
  public final ImageView imgKing;

  /**
   * Not found by id lookup: bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout layoutEmptyItems;

  @NonNull
  public final ImageView sochPerson;

  @NonNull
  public final TextView textViewHowtoQue;

  @NonNull
  public final TextView tvHiResRecording;

  @NonNull
  public final TextView tvHidePopup;

  @NonNull
  public final TextView tvNoAd;

  @NonNull
  public final TextView tvWaterMark;

  /**
   * Reached only from bind after every lookup succeeded, so all arguments are non-null.
   */
  private EmptyPlaceholdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adCard, @NonNull MaterialButton btnBuyPro,
      @NonNull ImageView btnCloseHowTo, @NonNull ImageView btnStartHowToUse,
      @NonNull ConstraintLayout cardBuyPro, @NonNull ConstraintLayout containerHowToUse,
      @NonNull ConstraintLayout containerLeft, @NonNull ConstraintLayout containerRight,
      @NonNull NestedScrollView contanerScrol, @NonNull ImageView imgKing,
      @NonNull ConstraintLayout layoutEmptyItems, @NonNull ImageView sochPerson,
      @NonNull TextView textViewHowtoQue, @NonNull TextView tvHiResRecording,
      @NonNull TextView tvHidePopup, @NonNull TextView tvNoAd, @NonNull TextView tvWaterMark) {
    this.rootView = rootView;
    this.adCard = adCard;
    this.btnBuyPro = btnBuyPro;
    this.btnCloseHowTo = btnCloseHowTo;
    this.btnStartHowToUse = btnStartHowToUse;
    this.cardBuyPro = cardBuyPro;
    this.containerHowToUse = containerHowToUse;
    this.containerLeft = containerLeft;
    this.containerRight = containerRight;
    this.contanerScrol = contanerScrol;
    this.imgKing = imgKing;
    this.layoutEmptyItems = layoutEmptyItems;
    this.sochPerson = sochPerson;
    this.textViewHowtoQue = textViewHowtoQue;
    this.tvHiResRecording = tvHiResRecording;
    this.tvHidePopup = tvHidePopup;
    this.tvNoAd = tvNoAd;
    this.tvWaterMark = tvWaterMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container-specific layout params and stays
   * detached.
   */
  @NonNull
  public static EmptyPlaceholdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyPlaceholdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent while
    // leaving the view unattached; attaching happens below through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_placeholders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating to bind means freshly inflated views go through the same id checks as views bound
    // directly.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view of this layout, for example one located inside a parent
   * layout by another binding's bind.
   */
  @NonNull
  public static EmptyPlaceholdersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, and id is reassigned before each one, so on an early exit it
    // holds the first id not found. For example, if adCard is present but btnBuyPro is absent, id
    // equals R.id.btnBuyPro and the later lookups never run.
    missingId: {
      id = R.id.adCard;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      ConstraintLayout adCard = ViewBindings.findChildViewById(rootView, id);
      if (adCard == null) {
        break missingId;
      }

      id = R.id.btnBuyPro;
      MaterialButton btnBuyPro = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyPro == null) {
        break missingId;
      }

      id = R.id.btnCloseHowTo;
      ImageView btnCloseHowTo = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseHowTo == null) {
        break missingId;
      }

      id = R.id.btnStartHowToUse;
      ImageView btnStartHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (btnStartHowToUse == null) {
        break missingId;
      }

      id = R.id.cardBuyPro;
      ConstraintLayout cardBuyPro = ViewBindings.findChildViewById(rootView, id);
      if (cardBuyPro == null) {
        break missingId;
      }

      id = R.id.containerHowToUse;
      ConstraintLayout containerHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (containerHowToUse == null) {
        break missingId;
      }

      id = R.id.containerLeft;
      ConstraintLayout containerLeft = ViewBindings.findChildViewById(rootView, id);
      if (containerLeft == null) {
        break missingId;
      }

      id = R.id.containerRight;
      ConstraintLayout containerRight = ViewBindings.findChildViewById(rootView, id);
      if (containerRight == null) {
        break missingId;
      }

      id = R.id.contanerScrol;
      NestedScrollView contanerScrol = ViewBindings.findChildViewById(rootView, id);
      if (contanerScrol == null) {
        break missingId;
      }

      id = R.id.imgKing;
      ImageView imgKing = ViewBindings.findChildViewById(rootView, id);
      if (imgKing == null) {
        break missingId;
      }

      // The root is not among its own children, so it is cast instead of looked up; a root of
      // another type fails here with ClassCastException rather than the missing-view exception.
      ConstraintLayout layoutEmptyItems = (ConstraintLayout) rootView;

      id = R.id.sochPerson;
      ImageView sochPerson = ViewBindings.findChildViewById(rootView, id);
      if (sochPerson == null) {
        break missingId;
      }

      id = R.id.textViewHowtoQue;
      TextView textViewHowtoQue = ViewBindings.findChildViewById(rootView, id);
      if (textViewHowtoQue == null) {
        break missingId;
      }

      id = R.id.tvHiResRecording;
      TextView tvHiResRecording = ViewBindings.findChildViewById(rootView, id);
      if (tvHiResRecording == null) {
        break missingId;
      }

      id = R.id.tvHidePopup;
      TextView tvHidePopup = ViewBindings.findChildViewById(rootView, id);
      if (tvHidePopup == null) {
        break missingId;
      }

      id = R.id.tvNoAd;
      TextView tvNoAd = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAd == null) {
        break missingId;
      }

      id = R.id.tvWaterMark;
      TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new EmptyPlaceholdersBinding((ConstraintLayout) rootView, adCard, btnBuyPro,
          btnCloseHowTo, btnStartHowToUse, cardBuyPro, containerHowToUse, containerLeft,
          containerRight, contanerScrol, imgKing, layoutEmptyItems, sochPerson, textViewHowtoQue,
          tvHiResRecording, tvHidePopup, tvNoAd, tvWaterMark);
    }
    // Turns the numeric id into its full resource name, for example one ending in id/btnBuyPro, so
    // the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here with the same exception type; only the message tells which view
    // was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
