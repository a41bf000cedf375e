/*
 * Binds the dialog_voice_enabled layout to nineteen typed view references plus its
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass the result to bind.
 * bind resolves every required id in sequence and builds the object only if all are found;
 * otherwise it throws with the resource name of the first absent id. After construction nothing
 * changes: the fields are final and point into the inflated tree.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;

public final class DialogVoiceEnabledBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its type matches the cast bind applies to the root it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Six image views, found by the snake_case form of each field name, for example ivNovoiceRadio
   * from R.id.iv_novoice_radio.
   */
  @NonNull
  public final ImageView ivInternalDeviceRadioOption;

  @NonNull
  public final ImageView ivInternalMicDeviceRadioOption;

  @NonNull
  public final ImageView ivLineLeft;

  @NonNull
  public final ImageView ivLineRight;

  @NonNull
  public final ImageView ivMicRadioOption;

  @NonNull
  public final ImageView ivNovoiceRadio;

  /**
   * Six ConstraintLayouts and the CardView parentCard; all are non-null once an instance exists.
   */
  @NonNull
  public final ConstraintLayout parentCancelDialogBtn;

  @NonNull
  public final CardView parentCard;

  @NonNull
  public final ConstraintLayout parentOkayDialogBtn;

  @NonNull
  public final ConstraintLayout parentVoiceInternalDevice;

  @NonNull
  public final ConstraintLayout parentVoiceInternalMicDevice;

  @NonNull
  public final ConstraintLayout parentVoiceMic;

  @NonNull
  public final ConstraintLayout parentVoiceNone;

  /**
   * Six text views; changes made through them act on the same views the user sees, as no copies
   * are taken.
   */
  @NonNull
  public final TextView tvInternalDeviceTitle;

  @NonNull
  public final TextView tvInternalMicDeviceTitle;

  @NonNull
  public final TextView tvMicTitle;

  @NonNull
  public final TextView tvNovoiceTitle;

  @NonNull
  public final TextView tvRecordAudioHighlighter;

  @NonNull
  public final TextView tvResultForOkay;

  /**
   * Private, so every instance comes from bind, after each argument has passed its null check.
   */
  private DialogVoiceEnabledBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivInternalDeviceRadioOption,
      @NonNull ImageView ivInternalMicDeviceRadioOption, @NonNull ImageView ivLineLeft,
      @NonNull ImageView ivLineRight, @NonNull ImageView ivMicRadioOption,
      @NonNull ImageView ivNovoiceRadio, @NonNull ConstraintLayout parentCancelDialogBtn,
      @NonNull CardView parentCard, @NonNull ConstraintLayout parentOkayDialogBtn,
      @NonNull ConstraintLayout parentVoiceInternalDevice,
      @NonNull ConstraintLayout parentVoiceInternalMicDevice,
      @NonNull ConstraintLayout parentVoiceMic, @NonNull ConstraintLayout parentVoiceNone,
      @NonNull TextView tvInternalDeviceTitle, @NonNull TextView tvInternalMicDeviceTitle,
      @NonNull TextView tvMicTitle, @NonNull TextView tvNovoiceTitle,
      @NonNull TextView tvRecordAudioHighlighter, @NonNull TextView tvResultForOkay) {
    this.rootView = rootView;
    this.ivInternalDeviceRadioOption = ivInternalDeviceRadioOption;
    this.ivInternalMicDeviceRadioOption = ivInternalMicDeviceRadioOption;
    this.ivLineLeft = ivLineLeft;
    this.ivLineRight = ivLineRight;
    this.ivMicRadioOption = ivMicRadioOption;
    this.ivNovoiceRadio = ivNovoiceRadio;
    this.parentCancelDialogBtn = parentCancelDialogBtn;
    this.parentCard = parentCard;
    this.parentOkayDialogBtn = parentOkayDialogBtn;
    this.parentVoiceInternalDevice = parentVoiceInternalDevice;
    this.parentVoiceInternalMicDevice = parentVoiceInternalMicDevice;
    this.parentVoiceMic = parentVoiceMic;
    this.parentVoiceNone = parentVoiceNone;
    this.tvInternalDeviceTitle = tvInternalDeviceTitle;
    this.tvInternalMicDeviceTitle = tvInternalMicDeviceTitle;
    this.tvMicTitle = tvMicTitle;
    this.tvNovoiceTitle = tvNovoiceTitle;
    this.tvRecordAudioHighlighter = tvRecordAudioHighlighter;
    this.tvResultForOkay = tvResultForOkay;
  }

  /**
   * Returns the root passed to bind, which is the inflated layout itself even when the inflate
   * call attached it to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceEnabledBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceEnabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off in this call; the parent only shapes the layout params, and
    // attaching is handled below.
    View root = inflater.inflate(R.layout.dialog_voice_enabled, parent, false);
    // A true flag with a null parent fails at addView, so pass a parent whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view that is missing from the layout surfaces as an exception from here, before
    // the caller gets a binding.
    return bind(root);
  }

  @NonNull
  public static DialogVoiceEnabledBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Breaking out jumps over the return to the throw below, with id still holding the failed
    // lookup.
    missingId: {
      // Order matters for the error only: the first absent id in this sequence is the one named,
      // even if later ones are missing too.
      id = R.id.iv_internal_device_radio_option;
      ImageView ivInternalDeviceRadioOption = ViewBindings.findChildViewById(rootView, id);
      if (ivInternalDeviceRadioOption == null) {
        break missingId;
      }

      id = R.id.iv_internal_mic_device_radio_option;
      ImageView ivInternalMicDeviceRadioOption = ViewBindings.findChildViewById(rootView, id);
      if (ivInternalMicDeviceRadioOption == null) {
        break missingId;
      }

      id = R.id.iv_line_left;
      ImageView ivLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLineLeft == null) {
        break missingId;
      }

      id = R.id.iv_line_right;
      ImageView ivLineRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLineRight == null) {
        break missingId;
      }

      id = R.id.iv_mic_radio_option;
      ImageView ivMicRadioOption = ViewBindings.findChildViewById(rootView, id);
      if (ivMicRadioOption == null) {
        break missingId;
      }

      id = R.id.iv_novoice_radio;
      ImageView ivNovoiceRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivNovoiceRadio == null) {
        break missingId;
      }

      id = R.id.parent_cancel_dialog_btn;
      ConstraintLayout parentCancelDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (parentCancelDialogBtn == null) {
        break missingId;
      }

      id = R.id.parent_card;
      CardView parentCard = ViewBindings.findChildViewById(rootView, id);
      if (parentCard == null) {
        break missingId;
      }

      id = R.id.parent_okay_dialog_btn;
      ConstraintLayout parentOkayDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (parentOkayDialogBtn == null) {
        break missingId;
      }

      id = R.id.parent_voice_internal_device;
      ConstraintLayout parentVoiceInternalDevice = ViewBindings.findChildViewById(rootView, id);
      if (parentVoiceInternalDevice == null) {
        break missingId;
      }

      id = R.id.parent_voice_internal_mic_device;
      ConstraintLayout parentVoiceInternalMicDevice = ViewBindings.findChildViewById(rootView, id);
      if (parentVoiceInternalMicDevice == null) {
        break missingId;
      }

      id = R.id.parent_voice_mic;
      ConstraintLayout parentVoiceMic = ViewBindings.findChildViewById(rootView, id);
      if (parentVoiceMic == null) {
        break missingId;
      }

      id = R.id.parent_voice_none;
      ConstraintLayout parentVoiceNone = ViewBindings.findChildViewById(rootView, id);
      if (parentVoiceNone == null) {
        break missingId;
      }

      id = R.id.tv_internal_device_title;
      TextView tvInternalDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInternalDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_internal_mic_device_title;
      TextView tvInternalMicDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInternalMicDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_mic_title;
      TextView tvMicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMicTitle == null) {
        break missingId;
      }

      id = R.id.tv_novoice_title;
      TextView tvNovoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNovoiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_record_audio_highlighter;
      TextView tvRecordAudioHighlighter = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordAudioHighlighter == null) {
        break missingId;
      }

      id = R.id.tv_result_for_okay;
      TextView tvResultForOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvResultForOkay == null) {
        break missingId;
      }

      // Runs only when all nineteen lookups returned views; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogVoiceEnabledBinding((ConstraintLayout) rootView, ivInternalDeviceRadioOption,
          ivInternalMicDeviceRadioOption, ivLineLeft, ivLineRight, ivMicRadioOption,
          ivNovoiceRadio, parentCancelDialogBtn, parentCard, parentOkayDialogBtn,
          parentVoiceInternalDevice, parentVoiceInternalMicDevice, parentVoiceMic,
          parentVoiceNone, tvInternalDeviceTitle, tvInternalMicDeviceTitle, tvMicTitle,
          tvNovoiceTitle, tvRecordAudioHighlighter, tvResultForOkay);
    }
    // Converts the stored id to a readable resource name, so a missing R.id.tv_mic_title is
    // reported as a name ending in id/tv_mic_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, and the message carries the missing id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
