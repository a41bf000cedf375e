/*
 * Resolves the views of the activity_main layout: a DrawerLayout root, the drawer's
 * ConstraintLayout containers, image icons and text views, and a nested ContentMainBinding for the
 * main_content subtree. inflate builds the tree and passes the root to bind. bind first casts the
 * root, then looks up each id in order and stops at the first one missing. An instance is
 * constructed only after every lookup and the nested bind succeed, so callers can use each public
 * field without null checks. The drawerLayout field and getRoot refer to the same object, which is
 * the root itself.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The same DrawerLayout instance is also exposed through the public drawerLayout field.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This field is not looked up by id; bind assigns it by casting the root, so it is the root
   * view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivCloseDrawer;

  @NonNull
  public final ImageView ivDrawerHelp;

  @NonNull
  public final ImageView ivDrawerMoreApps;

  @NonNull
  public final ImageView ivDrawerPrivacyPolicy;

  @NonNull
  public final ImageView ivDrawerRate;

  @NonNull
  public final ImageView ivDrawerShare;

  @NonNull
  public final ImageView ivExitApp;

  @NonNull
  public final ImageView ivRemoveAds;

  /**
   * Binding for the subtree under main_content, built by ContentMainBinding.bind once that view
   * has been found.
   */
  @NonNull
  public final ContentMainBinding mainContent;

  @NonNull
  public final ConstraintLayout navigationLayout;

  @NonNull
  public final ConstraintLayout parentDrawerHelpus;

  @NonNull
  public final ConstraintLayout parentDrawerMoreApps;

  @NonNull
  public final ConstraintLayout parentDrawerPrivacyPolicy;

  @NonNull
  public final ConstraintLayout parentDrawerRateUs;

  @NonNull
  public final ConstraintLayout parentDrawerRemoveAds;

  @NonNull
  public final ConstraintLayout parentDrawerShareApp;

  @NonNull
  public final ConstraintLayout parentExitMyApp;

  @NonNull
  public final TextView tvAppDrawerTitle;

  @NonNull
  public final TextView tvPremimu;

  @NonNull
  public final TextView versionTextView;

  /**
   * When called from bind, the first two arguments are the same object, the root seen as a
   * DrawerLayout.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivCloseDrawer,
      @NonNull ImageView ivDrawerHelp, @NonNull ImageView ivDrawerMoreApps,
      @NonNull ImageView ivDrawerPrivacyPolicy, @NonNull ImageView ivDrawerRate,
      @NonNull ImageView ivDrawerShare, @NonNull ImageView ivExitApp,
      @NonNull ImageView ivRemoveAds, @NonNull ContentMainBinding mainContent,
      @NonNull ConstraintLayout navigationLayout, @NonNull ConstraintLayout parentDrawerHelpus,
      @NonNull ConstraintLayout parentDrawerMoreApps,
      @NonNull ConstraintLayout parentDrawerPrivacyPolicy,
      @NonNull ConstraintLayout parentDrawerRateUs,
      @NonNull ConstraintLayout parentDrawerRemoveAds,
      @NonNull ConstraintLayout parentDrawerShareApp, @NonNull ConstraintLayout parentExitMyApp,
      @NonNull TextView tvAppDrawerTitle, @NonNull TextView tvPremimu,
      @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.ivAppIcon = ivAppIcon;
    this.ivCloseDrawer = ivCloseDrawer;
    this.ivDrawerHelp = ivDrawerHelp;
    this.ivDrawerMoreApps = ivDrawerMoreApps;
    this.ivDrawerPrivacyPolicy = ivDrawerPrivacyPolicy;
    this.ivDrawerRate = ivDrawerRate;
    this.ivDrawerShare = ivDrawerShare;
    this.ivExitApp = ivExitApp;
    this.ivRemoveAds = ivRemoveAds;
    this.mainContent = mainContent;
    this.navigationLayout = navigationLayout;
    this.parentDrawerHelpus = parentDrawerHelpus;
    this.parentDrawerMoreApps = parentDrawerMoreApps;
    this.parentDrawerPrivacyPolicy = parentDrawerPrivacyPolicy;
    this.parentDrawerRateUs = parentDrawerRateUs;
    this.parentDrawerRemoveAds = parentDrawerRemoveAds;
    this.parentDrawerShareApp = parentDrawerShareApp;
    this.parentExitMyApp = parentExitMyApp;
    this.tvAppDrawerTitle = tvAppDrawerTitle;
    this.tvPremimu = tvPremimu;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attachment, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is set before each lookup so that a break leaves it on the failing view. If
    // navigation_layout is missing, every id before it was found, ContentMainBinding has already
    // been bound, and the report names navigation_layout.
    missingId: {
      // The cast comes first, so a root that is not a DrawerLayout fails with ClassCastException
      // before any lookup runs.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_close_drawer;
      ImageView ivCloseDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDrawer == null) {
        break missingId;
      }

      id = R.id.iv_drawer_help;
      ImageView ivDrawerHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerHelp == null) {
        break missingId;
      }

      id = R.id.iv_drawer_more_apps;
      ImageView ivDrawerMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerMoreApps == null) {
        break missingId;
      }

      id = R.id.iv_drawer_privacy_policy;
      ImageView ivDrawerPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.iv_drawer_rate;
      ImageView ivDrawerRate = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerRate == null) {
        break missingId;
      }

      id = R.id.iv_drawer_share;
      ImageView ivDrawerShare = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerShare == null) {
        break missingId;
      }

      id = R.id.iv_exit_app;
      ImageView ivExitApp = ViewBindings.findChildViewById(rootView, id);
      if (ivExitApp == null) {
        break missingId;
      }

      id = R.id.iv_remove_ads;
      ImageView ivRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAds == null) {
        break missingId;
      }

      id = R.id.main_content;
      // This view is looked up as a plain View, and its own children are resolved by the nested
      // bind that follows.
      View mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }
      // This runs mid-sequence, before the drawer container lookups. An exception from the nested
      // bind propagates unchanged instead of going through the missing-id report, and the lookups
      // after it are never reached.
      ContentMainBinding binding_mainContent = ContentMainBinding.bind(mainContent);

      // From here on, each lookup runs only if main_content was found and its nested bind
      // returned.
      id = R.id.navigation_layout;
      ConstraintLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.parent_drawer_helpus;
      ConstraintLayout parentDrawerHelpus = ViewBindings.findChildViewById(rootView, id);
      if (parentDrawerHelpus == null) {
        break missingId;
      }

      id = R.id.parent_drawer_more_apps;
      ConstraintLayout parentDrawerMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (parentDrawerMoreApps == null) {
        break missingId;
      }

      id = R.id.parent_drawer_privacy_policy;
      ConstraintLayout parentDrawerPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (parentDrawerPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.parent_drawer_rate_us;
      ConstraintLayout parentDrawerRateUs = ViewBindings.findChildViewById(rootView, id);
      if (parentDrawerRateUs == null) {
        break missingId;
      }

      id = R.id.parent_drawer_remove_ads;
      ConstraintLayout parentDrawerRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (parentDrawerRemoveAds == null) {
        break missingId;
      }

      id = R.id.parent_drawer_share_app;
      ConstraintLayout parentDrawerShareApp = ViewBindings.findChildViewById(rootView, id);
      if (parentDrawerShareApp == null) {
        break missingId;
      }

      id = R.id.parent_exit_my_app;
      ConstraintLayout parentExitMyApp = ViewBindings.findChildViewById(rootView, id);
      if (parentExitMyApp == null) {
        break missingId;
      }

      id = R.id.tv_app_drawer_title;
      TextView tvAppDrawerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDrawerTitle == null) {
        break missingId;
      }

      id = R.id.tvPremimu;
      TextView tvPremimu = ViewBindings.findChildViewById(rootView, id);
      if (tvPremimu == null) {
        break missingId;
      }

      // This is the last lookup. If it passes, every required view was found and the constructor
      // below receives no null.
      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // The root is passed twice, once cast as rootView and once as drawerLayout, so both fields
      // end up holding the same view.
      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, ivAppIcon, ivCloseDrawer,
          ivDrawerHelp, ivDrawerMoreApps, ivDrawerPrivacyPolicy, ivDrawerRate, ivDrawerShare,
          ivExitApp, ivRemoveAds, binding_mainContent, navigationLayout, parentDrawerHelpus,
          parentDrawerMoreApps, parentDrawerPrivacyPolicy, parentDrawerRateUs,
          parentDrawerRemoveAds, parentDrawerShareApp, parentExitMyApp, tvAppDrawerTitle, tvPremimu,
          versionTextView);
    }
    // This line is reached only after a break, and the stored id is turned into its resource name
    // so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
