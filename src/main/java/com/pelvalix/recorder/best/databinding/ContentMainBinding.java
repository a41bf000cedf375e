/*
 * Wraps the view tree of the content_main layout in one object whose final fields point at its
 * named child views, so callers read fields instead of repeating id lookups. Callers either
 * inflate the layout through one of the two inflate methods, both of which end in bind, or pass an
 * already inflated root straight to bind. bind looks up each required id in a fixed order, stops
 * at the first one it cannot find and throws with that id's resource name. Only when every id is
 * found does it call the private constructor. Two of the fields are nested binding objects built
 * from found views rather than plain views.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;

/**
 * Instances come only from bind, since the constructor is private. After construction every public
 * field is final and non-null, so code using a binding never needs null checks on these views.
 */
public final class ContentMainBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the root to ConstraintLayout, so a
     * layout whose top view has another type fails with ClassCastException in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout adExitParentLayout;

    @NonNull
    public final View bottomMarginView;

    @NonNull
    public final AppCompatButton cancel;

    @NonNull
    public final ConstraintLayout containerAd;

    @NonNull
    public final LinearLayout exitLayoutId;

    @NonNull
    public final RelativeLayout exitLayoutMainId;

    @NonNull
    public final FrameLayout frameNativeAdLayout;

    /**
     * The four indicator fields are typed as plain View, so only View methods such as visibility
     * changes are available on them without a cast.
     */
    @NonNull
    public final View indicatorEditFrag;

    @NonNull
    public final View indicatorImageFrag;

    @NonNull
    public final View indicatorSettingsFrag;

    @NonNull
    public final View indicatorVideoFrag;

    @NonNull
    public final ImageView ivActionBrush;

    @NonNull
    public final ImageView ivActionCamOverlay;

    @NonNull
    public final ImageView ivEditFrag;

    @NonNull
    public final ImageView ivImageFrag;

    @NonNull
    public final ImageView ivPro;

    @NonNull
    public final ImageView ivSettingFrag;

    @NonNull
    public final ImageView ivVideoFrag;

    /**
     * Holds a binding object, not a View: bind finds the view with id layoutBannerAd and hands it
     * to AdaptiveBannerLayoutBinding.bind, so that view's own children are reached through this
     * object.
     */
    @NonNull
    public final AdaptiveBannerLayoutBinding layoutBannerAd;

    @NonNull
    public final FrameLayout layoutFragmentContainer;

    @NonNull
    public final ConstraintLayout layoutShowCase;

    @NonNull
    public final AppCompatButton ok;

    @NonNull
    public final ImageView openDrawer;

    @NonNull
    public final ConstraintLayout parentBottomNavigation;

    @NonNull
    public final ConstraintLayout parentEditFrag;

    @NonNull
    public final ConstraintLayout parentImagesFrag;

    @NonNull
    public final FrameLayout parentIvPro;

    @NonNull
    public final ImageView parentRecorderBtn;

    @NonNull
    public final ConstraintLayout parentSettingsFrag;

    @NonNull
    public final ConstraintLayout parentVideosFrag;

    /**
     * Like layoutBannerAd, this is the result of AdShimmerForNativeAdBinding.bind on the view
     * found under shimmer_native_ad, not the view itself.
     */
    @NonNull
    public final AdShimmerForNativeAdBinding shimmerNativeAd;

    @NonNull
    public final ConstraintLayout topBarParent;

    @NonNull
    public final TextView tvEditFrag;

    @NonNull
    public final TextView tvExitMessagePopup;

    @NonNull
    public final TextView tvExitPopup;

    @NonNull
    public final TextView tvImageFrag;

    @NonNull
    public final TextView tvSettingsFrag;

    @NonNull
    public final TextView tvVideoFrag;

    private ContentMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout adExitParentLayout, @NonNull View bottomMarginView,
            @NonNull AppCompatButton cancel, @NonNull ConstraintLayout containerAd,
            @NonNull LinearLayout exitLayoutId, @NonNull RelativeLayout exitLayoutMainId,
            @NonNull FrameLayout frameNativeAdLayout, @NonNull View indicatorEditFrag,
            @NonNull View indicatorImageFrag, @NonNull View indicatorSettingsFrag,
            @NonNull View indicatorVideoFrag, @NonNull ImageView ivActionBrush,
            @NonNull ImageView ivActionCamOverlay, @NonNull ImageView ivEditFrag,
            @NonNull ImageView ivImageFrag, @NonNull ImageView ivPro,
            @NonNull ImageView ivSettingFrag, @NonNull ImageView ivVideoFrag,
            @NonNull AdaptiveBannerLayoutBinding layoutBannerAd,
            @NonNull FrameLayout layoutFragmentContainer,
            @NonNull ConstraintLayout layoutShowCase, @NonNull AppCompatButton ok,
            @NonNull ImageView openDrawer, @NonNull ConstraintLayout parentBottomNavigation,
            @NonNull ConstraintLayout parentEditFrag, @NonNull ConstraintLayout parentImagesFrag,
            @NonNull FrameLayout parentIvPro, @NonNull ImageView parentRecorderBtn,
            @NonNull ConstraintLayout parentSettingsFrag, @NonNull ConstraintLayout parentVideosFrag,
            @NonNull AdShimmerForNativeAdBinding shimmerNativeAd,
            @NonNull ConstraintLayout topBarParent, @NonNull TextView tvEditFrag,
            @NonNull TextView tvExitMessagePopup, @NonNull TextView tvExitPopup,
            @NonNull TextView tvImageFrag, @NonNull TextView tvSettingsFrag,
            @NonNull TextView tvVideoFrag) {
        this.rootView = rootView;
        this.adExitParentLayout = adExitParentLayout;
        this.bottomMarginView = bottomMarginView;
        this.cancel = cancel;
        this.containerAd = containerAd;
        this.exitLayoutId = exitLayoutId;
        this.exitLayoutMainId = exitLayoutMainId;
        this.frameNativeAdLayout = frameNativeAdLayout;
        this.indicatorEditFrag = indicatorEditFrag;
        this.indicatorImageFrag = indicatorImageFrag;
        this.indicatorSettingsFrag = indicatorSettingsFrag;
        this.indicatorVideoFrag = indicatorVideoFrag;
        this.ivActionBrush = ivActionBrush;
        this.ivActionCamOverlay = ivActionCamOverlay;
        this.ivEditFrag = ivEditFrag;
        this.ivImageFrag = ivImageFrag;
        this.ivPro = ivPro;
        this.ivSettingFrag = ivSettingFrag;
        this.ivVideoFrag = ivVideoFrag;
        this.layoutBannerAd = layoutBannerAd;
        this.layoutFragmentContainer = layoutFragmentContainer;
        this.layoutShowCase = layoutShowCase;
        this.ok = ok;
        this.openDrawer = openDrawer;
        this.parentBottomNavigation = parentBottomNavigation;
        this.parentEditFrag = parentEditFrag;
        this.parentImagesFrag = parentImagesFrag;
        this.parentIvPro = parentIvPro;
        this.parentRecorderBtn = parentRecorderBtn;
        this.parentSettingsFrag = parentSettingsFrag;
        this.parentVideosFrag = parentVideosFrag;
        this.shimmerNativeAd = shimmerNativeAd;
        this.topBarParent = topBarParent;
        this.tvEditFrag = tvEditFrag;
        this.tvExitMessagePopup = tvExitMessagePopup;
        this.tvExitPopup = tvExitPopup;
        this.tvImageFrag = tvImageFrag;
        this.tvSettingsFrag = tvSettingsFrag;
        this.tvVideoFrag = tvVideoFrag;
    }

    /**
     * Returns the same root view that was passed to bind, for places that need the single
     * top-level view of this layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters are not resolved against a
     * container and the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent together with attachToParent false, so the null-parent rule of the
        // three-argument form can never be broken from here.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, otherwise parent.addView
     * throws NullPointerException after the layout has already been inflated.
     */
    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching is requested, so the
        // returned view is the layout's own root rather than the parent; parent still supplies
        // layout parameters. Attaching is then done by hand below.
        View root = inflater.inflate(R.layout.content_main, parent, false);
        if (attachToParent) {
            // Adding happens before bind, so if bind then throws for a missing id, the inflated
            // view is already inside the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks 38 ids in a fixed order and builds the binding only when all of them are found. It
     * throws instead of returning null, so a caller never holds a partly filled binding.
     */
    @NonNull
    public static ContentMainBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the id being
        // looked up, which the error message below relies on.
        int id;
        // Each lookup that returns null leaves the block with break missingId, skipping every
        // later lookup and the constructor. The block ends in a return, so the code after it runs
        // only when a view is missing.
        missingId: {
            id = R.id.ad_exit_parent_layout;
            // findChildViewById is generic and the assignment target fixes the type. A view that
            // has this id but a different class fails here with ClassCastException, not with the
            // missing-id error.
            RelativeLayout adExitParentLayout = ViewBindings.findChildViewById(rootView, id);
            if (adExitParentLayout == null) {
                break missingId;
            }

            id = R.id.bottomMarginView;
            View bottomMarginView = ViewBindings.findChildViewById(rootView, id);
            if (bottomMarginView == null) {
                break missingId;
            }

            id = R.id.cancel;
            AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.containerAd;
            ConstraintLayout containerAd = ViewBindings.findChildViewById(rootView, id);
            if (containerAd == null) {
                break missingId;
            }

            id = R.id.exit_layout_id;
            LinearLayout exitLayoutId = ViewBindings.findChildViewById(rootView, id);
            if (exitLayoutId == null) {
                break missingId;
            }

            id = R.id.exit_layout_main_id;
            RelativeLayout exitLayoutMainId = ViewBindings.findChildViewById(rootView, id);
            if (exitLayoutMainId == null) {
                break missingId;
            }

            id = R.id.frame_native_ad_layout;
            FrameLayout frameNativeAdLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameNativeAdLayout == null) {
                break missingId;
            }

            id = R.id.indicator_edit_frag;
            View indicatorEditFrag = ViewBindings.findChildViewById(rootView, id);
            if (indicatorEditFrag == null) {
                break missingId;
            }

            id = R.id.indicator_image_frag;
            View indicatorImageFrag = ViewBindings.findChildViewById(rootView, id);
            if (indicatorImageFrag == null) {
                break missingId;
            }

            id = R.id.indicator_settings_frag;
            View indicatorSettingsFrag = ViewBindings.findChildViewById(rootView, id);
            if (indicatorSettingsFrag == null) {
                break missingId;
            }

            id = R.id.indicator_video_frag;
            View indicatorVideoFrag = ViewBindings.findChildViewById(rootView, id);
            if (indicatorVideoFrag == null) {
                break missingId;
            }

            id = R.id.iv_action_brush;
            ImageView ivActionBrush = ViewBindings.findChildViewById(rootView, id);
            if (ivActionBrush == null) {
                break missingId;
            }

            id = R.id.iv_action_cam_overlay;
            ImageView ivActionCamOverlay = ViewBindings.findChildViewById(rootView, id);
            if (ivActionCamOverlay == null) {
                break missingId;
            }

            id = R.id.iv_edit_frag;
            ImageView ivEditFrag = ViewBindings.findChildViewById(rootView, id);
            if (ivEditFrag == null) {
                break missingId;
            }

            id = R.id.iv_image_frag;
            ImageView ivImageFrag = ViewBindings.findChildViewById(rootView, id);
            if (ivImageFrag == null) {
                break missingId;
            }

            id = R.id.iv_pro;
            ImageView ivPro = ViewBindings.findChildViewById(rootView, id);
            if (ivPro == null) {
                break missingId;
            }

            id = R.id.iv_setting_frag;
            ImageView ivSettingFrag = ViewBindings.findChildViewById(rootView, id);
            if (ivSettingFrag == null) {
                break missingId;
            }

            id = R.id.iv_video_frag;
            ImageView ivVideoFrag = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoFrag == null) {
                break missingId;
            }

            // Looked up as a plain View because it is only passed on to the nested binding's bind.
            id = R.id.layoutBannerAd;
            View layoutBannerAd = ViewBindings.findChildViewById(rootView, id);
            if (layoutBannerAd == null) {
                break missingId;
            }
            // Runs before the remaining ids are checked, so anything this nested bind throws
            // propagates out of this method before, for example, layout_fragment_container is
            // looked up.
            AdaptiveBannerLayoutBinding binding_layoutBannerAd = AdaptiveBannerLayoutBinding.bind(layoutBannerAd);

            id = R.id.layout_fragment_container;
            FrameLayout layoutFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutFragmentContainer == null) {
                break missingId;
            }

            id = R.id.layoutShowCase;
            ConstraintLayout layoutShowCase = ViewBindings.findChildViewById(rootView, id);
            if (layoutShowCase == null) {
                break missingId;
            }

            id = R.id.ok;
            AppCompatButton ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.open_drawer;
            ImageView openDrawer = ViewBindings.findChildViewById(rootView, id);
            if (openDrawer == null) {
                break missingId;
            }

            id = R.id.parent_bottom_navigation;
            ConstraintLayout parentBottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (parentBottomNavigation == null) {
                break missingId;
            }

            id = R.id.parent_edit_frag;
            ConstraintLayout parentEditFrag = ViewBindings.findChildViewById(rootView, id);
            if (parentEditFrag == null) {
                break missingId;
            }

            id = R.id.parent_images_frag;
            ConstraintLayout parentImagesFrag = ViewBindings.findChildViewById(rootView, id);
            if (parentImagesFrag == null) {
                break missingId;
            }

            id = R.id.parent_iv_pro;
            FrameLayout parentIvPro = ViewBindings.findChildViewById(rootView, id);
            if (parentIvPro == null) {
                break missingId;
            }

            id = R.id.parent_recorder_btn;
            ImageView parentRecorderBtn = ViewBindings.findChildViewById(rootView, id);
            if (parentRecorderBtn == null) {
                break missingId;
            }

            id = R.id.parent_settings_frag;
            ConstraintLayout parentSettingsFrag = ViewBindings.findChildViewById(rootView, id);
            if (parentSettingsFrag == null) {
                break missingId;
            }

            id = R.id.parent_videos_frag;
            ConstraintLayout parentVideosFrag = ViewBindings.findChildViewById(rootView, id);
            if (parentVideosFrag == null) {
                break missingId;
            }

            id = R.id.shimmer_native_ad;
            View shimmerNativeAd = ViewBindings.findChildViewById(rootView, id);
            if (shimmerNativeAd == null) {
                break missingId;
            }
            // Same pattern as the banner binding: built here, in the middle of the lookup order,
            // so its failure stops the lookups that follow.
            AdShimmerForNativeAdBinding binding_shimmerNativeAd = AdShimmerForNativeAdBinding.bind(shimmerNativeAd);

            id = R.id.top_bar_parent;
            ConstraintLayout topBarParent = ViewBindings.findChildViewById(rootView, id);
            if (topBarParent == null) {
                break missingId;
            }

            id = R.id.tv_edit_frag;
            TextView tvEditFrag = ViewBindings.findChildViewById(rootView, id);
            if (tvEditFrag == null) {
                break missingId;
            }

            id = R.id.tv_exit_message_popup;
            TextView tvExitMessagePopup = ViewBindings.findChildViewById(rootView, id);
            if (tvExitMessagePopup == null) {
                break missingId;
            }

            id = R.id.tv_exit_popup;
            TextView tvExitPopup = ViewBindings.findChildViewById(rootView, id);
            if (tvExitPopup == null) {
                break missingId;
            }

            id = R.id.tv_image_frag;
            TextView tvImageFrag = ViewBindings.findChildViewById(rootView, id);
            if (tvImageFrag == null) {
                break missingId;
            }

            id = R.id.tv_settings_frag;
            TextView tvSettingsFrag = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsFrag == null) {
                break missingId;
            }

            id = R.id.tv_video_frag;
            TextView tvVideoFrag = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoFrag == null) {
                break missingId;
            }

            // Reached only after all 38 lookups found a view. It passes the nested binding
            // objects, not the raw views, for layoutBannerAd and shimmerNativeAd.
            return new ContentMainBinding((ConstraintLayout) rootView, adExitParentLayout,
                    bottomMarginView, cancel, containerAd, exitLayoutId, exitLayoutMainId,
                    frameNativeAdLayout, indicatorEditFrag, indicatorImageFrag,
                    indicatorSettingsFrag, indicatorVideoFrag, ivActionBrush, ivActionCamOverlay,
                    ivEditFrag, ivImageFrag, ivPro, ivSettingFrag, ivVideoFrag,
                    binding_layoutBannerAd, layoutFragmentContainer, layoutShowCase, ok, openDrawer,
                    parentBottomNavigation, parentEditFrag, parentImagesFrag, parentIvPro,
                    parentRecorderBtn, parentSettingsFrag, parentVideosFrag,
                    binding_shimmerNativeAd, topBarParent, tvEditFrag, tvExitMessagePopup,
                    tvExitPopup, tvImageFrag, tvSettingsFrag, tvVideoFrag);
        }
        // Turns the numeric id into its resource name, in the form package:id/entry, so the
        // message names the absent view. Example: if every view up to ok exists but ok is missing,
        // id still equals R.id.ok and the message ends in :id/ok.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order is reported; if cancel and ok are both absent,
        // the message names cancel, because the lookup for ok never runs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
