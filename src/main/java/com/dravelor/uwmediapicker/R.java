package com.dravelor.uwmediapicker;

/**
 *  <p>
 *  Class containing unique integer IDs for the resources of the library.
 *  It is generated at compile-time and makes resources accessible in Java code.
 */
public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static int item_gallery_media_bucket_img_thumbnail = 2131362933;
        public static int item_gallery_media_bucket_tv_media_count = 2131362934;
        public static int item_gallery_media_bucket_tv_name = 2131362935;
        public static int item_gallery_image_img_thumbnail = 2131362932;
        public static int item_gallery_image_img_selected = 2131362931;
        public static int imgToolbarBack = 2131362808;
        public static int lytProgressBar = 2131363124;
        public static int recyclerView = 2131363657;
        public static int tvToolbarDone = 2131363927;
        public static int tvToolbarTitle = 2131363929;
        public static int tvToolbarMediaSelectCount = 2131363928;
        public static int item_gallery_video_img_thumbnail = 2131362937;
        public static int item_gallery_video_img_selected = 2131362936;
        public static int item_gallery_video_tv_video_size = 2131362939;
        public static int item_gallery_video_tv_video_duration = 2131362938;
    }
    public static final class layout {
        private layout() {
        }

        public static int uwmediapicker_item_gallery_media_bucket = 2131559008;
        public static int activity_uw_media_picker = 2131558443;
        public static int uwmediapicker_item_gallery_image = 2131559007;
        public static int uwmediapicker_dialog_progress = 2131559006;
        public static int uwmediapicker_item_gallery_video = 2131559009;
    }
    public static final class color {
        private color() {
        }

        public static int colorUwMediaPickerSelectedIconBg = 2131099795;
        public static int colorUwMediaPickerProgressBar = 2131099791;
        public static int colorUwMediaPickerAlbumMediaCount = 2131099783;
        public static int colorUwMediaPickerToolbarTitle = 2131099799;
        public static int colorUwMediaPickerBackButton = 2131099784;
        public static int colorUwMediaPickerProgressDialogBg = 2131099792;
        public static int colorUwMediaPickerUnselectedIconBg = 2131099800;
        public static int colorUwMediaPickerImagePlaceHolder = 2131099788;
        public static int colorUwMediaPickerBtnTextDoneEnable = 2131099786;
        public static int colorUwMediaPickerSelectedIcon = 2131099794;
        public static int colorUwMediaPickerStatusBar = 2131099796;
        public static int colorUwMediaPickerMediaName = 2131099789;
        public static int colorUwMediaPickerToolbarSubtext = 2131099798;
        public static int colorUwMediaPickerBucketBottomStrip = 2131099787;
        public static int colorUwMediaPickerProgressDialogStroke = 2131099793;
        public static int colorUwMediaPickerToolbarBg = 2131099797;
        public static int colorUwMediaPickerPageBackground = 2131099790;
        public static int colorUwMediaPickerBtnTextDoneDisable = 2131099785;
        public static int uwmediapicker_color_btn_text_done = 2131100736;
    }
    public static final class string {
        private string() {
        }

        public static int uwmediapicker_toolbar_done = 2131952623;
        public static int uwmediapicker_toast_error_media_bucket_open_failed = 2131952620;
        public static int uwmediapicker_snackbar_error_gallery_open_failed = 2131952616;
        public static int uwmediapicker_content_description_selected_icon = 2131952613;
        public static int uwmediapicker_toolbar_title_video_library = 2131952627;
        public static int uwmediapicker_content_description_album_thumbnail = 2131952610;
        public static int uwmediapicker_toolbar_text_uw_media_picker_selected_media_count = 2131952624;
        public static int uwmediapicker_content_description_back_button = 2131952611;
        public static int uwmediapicker_time_format_hour_min_sec = 2131952617;
        public static int uwmediapicker_toolbar_title_image_library = 2131952626;
        public static int uwmediapicker_toast_error_max_media_selected = 2131952619;
        public static int uwmediapicker_content_description_image_thumbnail = 2131952612;
        public static int uwmediapicker_toolbar_title_image_and_video_library = 2131952625;
        public static int uwmediapicker_content_description_video_thumbnail = 2131952614;
        public static int uwmediapicker_toast_error_media_select_failed = 2131952621;
        public static int uwmediapicker_snackbar_action_retry = 2131952615;
        public static int uwmediapicker_toast_error_some_media_select_failed = 2131952622;
        public static int uwmediapicker_time_format_min_sec = 2131952618;
    }
    public static final class style {
        private style() {
        }

        public static int Theme_BestScreenRecorder = 2132017818;
        public static int UwMediaPickerLytGalleryMediaRoot = 2132018022;
        public static int UwMediaPickerTvGalleryVideoInfoText = 2132018025;
        public static int UwMediaPickerImgGalleryMediaThumb = 2132018021;
        public static int UwMediaPickerTvToolbarTitle = 2132018026;
        public static int UwMediaPickerProgressBarTheme = 2132018023;
        public static int UwMediaPickerTvGalleryMediaSmallText = 2132018024;
        public static int UwMediaPickerImgGalleryMediaSelectedIcon = 2132018020;
    }
    public static final class dimen {
        private dimen() {
        }

        public static int uwmediapicker_toolbar_height = 2131167035;
        public static int uwmediapicker_progressbar_size = 2131167028;
        public static int uwmediapicker_spacing_small = 2131167032;
        public static int uwmediapicker_shadow_height = 2131167029;
        public static int uwmediapicker_spacing_normal = 2131167031;
        public static int uwmediapicker_gallery_spacing = 2131167027;
        public static int uwmediapicker_spacing_mini = 2131167030;
        public static int uwmediapicker_text_size_toolbar_subtext = 2131167033;
        public static int uwmediapicker_text_size_toolbar_title = 2131167034;
    }
    public static final class drawable {
        private drawable() {
        }

        public static int ic_launcher_background = 2131231639;
        public static int ic_launcher_foreground = 2131231640;
        public static int uwmediapicker_shape_bg_progress_dialog = 2131232359;
        public static int uwmediapicker_ic_arrow_back = 2131232355;
        public static int uwmediapicker_shape_bg_media_unselected = 2131232358;
        public static int uwmediapicker_ic_check_circled = 2131232356;
        public static int uwmediapicker_shape_bg_shadow = 2131232360;
        public static int uwmediapicker_selector_ic_media_selected = 2131232357;
    }
    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher_round = 2131755010;
        public static int ic_launcher = 2131755009;
    }
}
