/*
 * Gives typed access to fifteen views of activity_be_premium_screen_recorder. Both inflate
 * overloads inflate without attaching, add the root to a parent when asked, and pass it to bind.
 * bind resolves each id to a view of the declared type. It either returns a binding with every
 * field set or throws a NullPointerException naming the first id it could not find. Instances come
 * only from bind, so the public fields are filled whenever a binding exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;

/**
 * Typed handles to the plan rows, radio buttons, prices and buy buttons of
 * activity_be_premium_screen_recorder.
 */
public final class ActivityBePremiumScreenRecorderBinding implements ViewBinding {
  /**
   * Fields are in alphabetical order of their ids, which is also the order bind looks them up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The declared type must match the view with this id: the generic lookup in bind is cast to
   * ConstraintLayout, so another view type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout animBuyPackage;

  @NonNull
  public final ConstraintLayout animBuyPackageMonthly;

  @NonNull
  public final ImageView btnProBack;

  @NonNull
  public final ImageView ivLifeTimeRadioBtn;

  @NonNull
  public final ImageView ivMonthlyRadioBtn;

  @NonNull
  public final ImageView ivWeeklyRadioBtn;

  @NonNull
  public final ConstraintLayout parentLifetimePriceSubsc;

  @NonNull
  public final ConstraintLayout parentMonthlyPriceSubsc;

  @NonNull
  public final ConstraintLayout parentWeeklyPriceSubsc;

  /**
   * The TextViews carry whatever text the layout or the holder of the binding sets; the binding
   * itself writes nothing into them.
   */
  @NonNull
  public final TextView tvCalculatePercentageForWeek;

  @NonNull
  public final TextView tvLifeTimePrice;

  @NonNull
  public final TextView tvMonthlyPrice;

  @NonNull
  public final TextView tvMonthlyPriceDesc;

  @NonNull
  public final TextView tvProPolicy;

  @NonNull
  public final TextView tvWeeklyPrice;

  private ActivityBePremiumScreenRecorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animBuyPackage, @NonNull ConstraintLayout animBuyPackageMonthly,
      @NonNull ImageView btnProBack, @NonNull ImageView ivLifeTimeRadioBtn,
      @NonNull ImageView ivMonthlyRadioBtn, @NonNull ImageView ivWeeklyRadioBtn,
      @NonNull ConstraintLayout parentLifetimePriceSubsc,
      @NonNull ConstraintLayout parentMonthlyPriceSubsc,
      @NonNull ConstraintLayout parentWeeklyPriceSubsc,
      @NonNull TextView tvCalculatePercentageForWeek, @NonNull TextView tvLifeTimePrice,
      @NonNull TextView tvMonthlyPrice, @NonNull TextView tvMonthlyPriceDesc,
      @NonNull TextView tvProPolicy, @NonNull TextView tvWeeklyPrice) {
    this.rootView = rootView;
    this.animBuyPackage = animBuyPackage;
    this.animBuyPackageMonthly = animBuyPackageMonthly;
    this.btnProBack = btnProBack;
    this.ivLifeTimeRadioBtn = ivLifeTimeRadioBtn;
    this.ivMonthlyRadioBtn = ivMonthlyRadioBtn;
    this.ivWeeklyRadioBtn = ivWeeklyRadioBtn;
    this.parentLifetimePriceSubsc = parentLifetimePriceSubsc;
    this.parentMonthlyPriceSubsc = parentMonthlyPriceSubsc;
    this.parentWeeklyPriceSubsc = parentWeeklyPriceSubsc;
    this.tvCalculatePercentageForWeek = tvCalculatePercentageForWeek;
    this.tvLifeTimePrice = tvLifeTimePrice;
    this.tvMonthlyPrice = tvMonthlyPrice;
    this.tvMonthlyPriceDesc = tvMonthlyPriceDesc;
    this.tvProPolicy = tvProPolicy;
    this.tvWeeklyPrice = tvWeeklyPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBePremiumScreenRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBePremiumScreenRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root even though the root is added to
    // it only below.
    View root = inflater.inflate(R.layout.activity_be_premium_screen_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in field order and stops at the first missing one.
   */
  @NonNull
  public static ActivityBePremiumScreenRecorderBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names the view that was not found.
    int id;
    // A labelled block: break missingId jumps past the return to the error path, so no flag is
    // needed for each lookup.
    missingId: {
      id = R.id.anim_buy_package;
      // Lookups stop at the first null. For example, if btn_pro_back were absent, the ids after it
      // are never looked up and the message names btn_pro_back.
      ConstraintLayout animBuyPackage = ViewBindings.findChildViewById(rootView, id);
      if (animBuyPackage == null) {
        break missingId;
      }

      id = R.id.anim_buy_package_monthly;
      ConstraintLayout animBuyPackageMonthly = ViewBindings.findChildViewById(rootView, id);
      if (animBuyPackageMonthly == null) {
        break missingId;
      }

      id = R.id.btn_pro_back;
      ImageView btnProBack = ViewBindings.findChildViewById(rootView, id);
      if (btnProBack == null) {
        break missingId;
      }

      id = R.id.iv_life_time_radio_btn;
      ImageView ivLifeTimeRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivLifeTimeRadioBtn == null) {
        break missingId;
      }

      id = R.id.iv_monthly_radio_btn;
      ImageView ivMonthlyRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthlyRadioBtn == null) {
        break missingId;
      }

      id = R.id.iv_weekly_radio_btn;
      ImageView ivWeeklyRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivWeeklyRadioBtn == null) {
        break missingId;
      }

      id = R.id.parent_lifetime_price_subsc;
      ConstraintLayout parentLifetimePriceSubsc = ViewBindings.findChildViewById(rootView, id);
      if (parentLifetimePriceSubsc == null) {
        break missingId;
      }

      id = R.id.parent_monthly_price_subsc;
      ConstraintLayout parentMonthlyPriceSubsc = ViewBindings.findChildViewById(rootView, id);
      if (parentMonthlyPriceSubsc == null) {
        break missingId;
      }

      id = R.id.parent_weekly_price_subsc;
      ConstraintLayout parentWeeklyPriceSubsc = ViewBindings.findChildViewById(rootView, id);
      if (parentWeeklyPriceSubsc == null) {
        break missingId;
      }

      id = R.id.tv_calculate_percentage_for_week;
      TextView tvCalculatePercentageForWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculatePercentageForWeek == null) {
        break missingId;
      }

      id = R.id.tv_life_time_price;
      TextView tvLifeTimePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeTimePrice == null) {
        break missingId;
      }

      id = R.id.tv_monthly_price;
      TextView tvMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.tv_monthly_price_desc;
      TextView tvMonthlyPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_pro_policy;
      TextView tvProPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvProPolicy == null) {
        break missingId;
      }

      id = R.id.tv_weekly_price;
      TextView tvWeeklyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyPrice == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the arguments follow the constructor's
      // parameter order.
      return new ActivityBePremiumScreenRecorderBinding((ConstraintLayout) rootView, animBuyPackage,
          animBuyPackageMonthly, btnProBack, ivLifeTimeRadioBtn, ivMonthlyRadioBtn,
          ivWeeklyRadioBtn, parentLifetimePriceSubsc, parentMonthlyPriceSubsc,
          parentWeeklyPriceSubsc, tvCalculatePercentageForWeek, tvLifeTimePrice, tvMonthlyPrice,
          tvMonthlyPriceDesc, tvProPolicy, tvWeeklyPrice);
    }
    // The NullPointerException carries the resource name of the missing id, not the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
