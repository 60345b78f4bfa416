package com.zenrador.ekyc.eid;

public final class R {
  private R() {}

  public static final class anim {
    public static final int fadein = 0x7f010021;

    public static final int fadeout = 0x7f010022;

    public static final int push_bottom_in = 0x7f010027;

    public static final int push_bottom_out = 0x7f010028;

    public static final int slide_in_bottom = 0x7f01002b;

    public static final int slide_out_bottom = 0x7f01002c;

    private anim() {}
  }

  public static final class attr {
    public static final int backgroundColor = 0x7f04005a;

    public static final int background_toolbar = 0x7f040065;

    public static final int dividerBottom = 0x7f0401b5;

    public static final int dividerColor = 0x7f0401b6;

    public static final int dividerTop = 0x7f0401b9;

    public static final int icon = 0x7f04026a;

    public static final int image_right_action = 0x7f040286;

    public static final int is_show_title_image = 0x7f04029a;

    public static final int is_visible_back = 0x7f04029b;

    public static final int is_visible_right_text_action = 0x7f04029c;

    public static final int max = 0x7f040358;

    public static final int min = 0x7f04036a;

    public static final int progress = 0x7f0403e0;

    public static final int progressBarThickness = 0x7f0403e3;

    public static final int progressbarColor = 0x7f0403e5;

    public static final int radius = 0x7f0403ee;

    public static final int radiusBottomLeft = 0x7f0403ef;

    public static final int radiusBottomRight = 0x7f0403f0;

    public static final int radiusTopLeft = 0x7f0403f1;

    public static final int radiusTopRight = 0x7f0403f2;

    public static final int title = 0x7f040501;

    public static final int titleTextColor = 0x7f04050f;

    public static final int titleTextSize = 0x7f040510;

    public static final int title_text_color = 0x7f040512;

    public static final int toolbar_name = 0x7f040516;

    private attr() {}
  }

  public static final class color {
    public static final int black = 0x7f060073;

    public static final int grayD1 = 0x7f060118;

    public static final int new_color_primary = 0x7f060173;

    public static final int primaryColor = 0x7f060184;

    public static final int purple_200 = 0x7f06018d;

    public static final int purple_500 = 0x7f06018e;

    public static final int purple_700 = 0x7f06018f;

    public static final int red = 0x7f060193;

    public static final int success = 0x7f0601c8;

    public static final int teal_200 = 0x7f0601cf;

    public static final int teal_700 = 0x7f0601d0;

    public static final int textColor = 0x7f0601d3;

    public static final int white = 0x7f060291;

    private color() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 0x7f07034b;

    public static final int activity_vertical_margin = 0x7f070351;

    public static final int avatar_h1 = 0x7f070353;

    public static final int input_height = 0x7f0703b7;

    public static final int nav_header_height = 0x7f0704ae;

    public static final int nav_header_vertical_spacing = 0x7f0704af;

    public static final int size_100dp = 0x7f0704d3;

    public static final int size_10dp = 0x7f0704d4;

    public static final int size_110dp = 0x7f0704d5;

    public static final int size_120dp = 0x7f0704d6;

    public static final int size_12dp = 0x7f0704d7;

    public static final int size_13dp = 0x7f0704d8;

    public static final int size_140dp = 0x7f0704d9;

    public static final int size_14dp = 0x7f0704da;

    public static final int size_150dp = 0x7f0704db;

    public static final int size_15dp = 0x7f0704dc;

    public static final int size_16dp = 0x7f0704de;

    public static final int size_170dp = 0x7f0704df;

    public static final int size_176dp = 0x7f0704e0;

    public static final int size_17dp = 0x7f0704e1;

    public static final int size_18dp = 0x7f0704e2;

    public static final int size_200dp = 0x7f0704e3;

    public static final int size_20dp = 0x7f0704e4;

    public static final int size_21dp = 0x7f0704e5;

    public static final int size_22dp = 0x7f0704e6;

    public static final int size_230dp = 0x7f0704e7;

    public static final int size_23dp = 0x7f0704e8;

    public static final int size_24dp = 0x7f0704e9;

    public static final int size_256dp = 0x7f0704ea;

    public static final int size_26dp = 0x7f0704eb;

    public static final int size_28dp = 0x7f0704ec;

    public static final int size_2dp = 0x7f0704ed;

    public static final int size_30dp = 0x7f0704ee;

    public static final int size_31dp = 0x7f0704ef;

    public static final int size_32dp = 0x7f0704f0;

    public static final int size_33dp = 0x7f0704f1;

    public static final int size_35dp = 0x7f0704f2;

    public static final int size_36dp = 0x7f0704f3;

    public static final int size_37dp = 0x7f0704f4;

    public static final int size_380dp = 0x7f0704f5;

    public static final int size_3dp = 0x7f0704f6;

    public static final int size_400dp = 0x7f0704f7;

    public static final int size_40dp = 0x7f0704f8;

    public static final int size_42dp = 0x7f0704f9;

    public static final int size_43dp = 0x7f0704fa;

    public static final int size_44dp = 0x7f0704fb;

    public static final int size_45dp = 0x7f0704fc;

    public static final int size_46dp = 0x7f0704fd;

    public static final int size_48dp = 0x7f0704fe;

    public static final int size_4dp = 0x7f0704ff;

    public static final int size_50dp = 0x7f070500;

    public static final int size_55dp = 0x7f070501;

    public static final int size_56dp = 0x7f070502;

    public static final int size_5dp = 0x7f070503;

    public static final int size_60dp = 0x7f070504;

    public static final int size_62dp = 0x7f070505;

    public static final int size_64dp = 0x7f070506;

    public static final int size_65dp = 0x7f070507;

    public static final int size_66dp = 0x7f070508;

    public static final int size_67dp = 0x7f070509;

    public static final int size_6dp = 0x7f07050a;

    public static final int size_72dp = 0x7f07050b;

    public static final int size_7dp = 0x7f07050c;

    public static final int size_80dp = 0x7f07050d;

    public static final int size_8dp = 0x7f07050e;

    public static final int size_8sp = 0x7f07050f;

    public static final int size_90dp = 0x7f070510;

    public static final int size_96dp = 0x7f070511;

    public static final int text_size_10sp = 0x7f070525;

    public static final int text_size_11sp = 0x7f070526;

    public static final int text_size_12sp = 0x7f070527;

    public static final int text_size_13sp = 0x7f070528;

    public static final int text_size_14sp = 0x7f070529;

    public static final int text_size_16sp = 0x7f07052a;

    public static final int text_size_18sp = 0x7f07052b;

    public static final int text_size_20sp = 0x7f07052c;

    public static final int text_size_22sp = 0x7f07052d;

    public static final int text_size_32sp = 0x7f07052e;

    public static final int text_size_36sp = 0x7f07052f;

    public static final int text_size_40sp = 0x7f070530;

    public static final int text_size_8sp = 0x7f070531;

    private dimen() {}
  }

  public static final class drawable {
    public static final int eid_liveness_green = 0x7f08025e;

    public static final int eid_liveness_red = 0x7f08025f;

    public static final int eid_liveness_white = 0x7f080260;

    public static final int fpt_bg_button_alert = 0x7f0802a8;

    public static final int fpt_bg_card_site = 0x7f0802a9;

    public static final int fpt_bg_liveness_preview_item = 0x7f0802aa;

    public static final int fpt_bg_rounded_8dp = 0x7f0802ab;

    public static final int fpt_bg_top_corner = 0x7f0802ac;

    public static final int fpt_bg_tv_action = 0x7f0802ad;

    public static final int fpt_bottom_sheet_nfc_bg = 0x7f0802ae;

    public static final int fpt_button_capture_ocr = 0x7f0802af;

    public static final int fpt_card_guide_1 = 0x7f0802b0;

    public static final int fpt_ic_baseline_info_24 = 0x7f0802b1;

    public static final int fpt_ic_card_guide_2 = 0x7f0802b2;

    public static final int fpt_ic_card_guide_3 = 0x7f0802b3;

    public static final int fpt_ic_card_mask = 0x7f0802b4;

    public static final int fpt_ic_circle_background_white = 0x7f0802b5;

    public static final int fpt_ic_circle_gradient_bg = 0x7f0802b6;

    public static final int fpt_ic_dot_selected = 0x7f0802b7;

    public static final int fpt_ic_dot_state = 0x7f0802b8;

    public static final int fpt_ic_dot_unselected = 0x7f0802b9;

    public static final int fpt_ic_dr_success = 0x7f0802ba;

    public static final int fpt_ic_helper_ahead = 0x7f0802bb;

    public static final int fpt_ic_helper_left = 0x7f0802bc;

    public static final int fpt_ic_helper_right = 0x7f0802bd;

    public static final int fpt_ic_liveness_bg_button = 0x7f0802be;

    public static final int fpt_ic_liveness_bg_text_step = 0x7f0802bf;

    public static final int fpt_ic_liveness_ic_back = 0x7f0802c0;

    public static final int fpt_ic_liveness_ic_back_black = 0x7f0802c1;

    public static final int fpt_ic_liveness_ic_home = 0x7f0802c2;

    public static final int fpt_ic_remove = 0x7f0802c3;

    public static final int fpt_ic_tick_circle = 0x7f0802c4;

    public static final int fpt_icon_alert = 0x7f0802c5;

    public static final int fpt_liveness_turn_left = 0x7f0802c6;

    public static final int fpt_pr_liveness_turn_right = 0x7f0802c7;

    public static final int fpt_pr_look_ahead = 0x7f0802c8;

    private drawable() {}
  }

  public static final class font {
    public static final int roboto = 0x7f090003;

    public static final int roboto_bold = 0x7f090005;

    public static final int roboto_medium = 0x7f090007;

    public static final int roboto_regular = 0x7f090008;

    private font() {}
  }

  public static final class id {
    public static final int actionLookAhead = 0x7f0a004f;

    public static final int actionTurnLeft = 0x7f0a0050;

    public static final int actionTurnRight = 0x7f0a0051;

    public static final int blur = 0x7f0a00b7;

    public static final int btnCancel = 0x7f0a00dc;

    public static final int btn_back = 0x7f0a013d;

    public static final int buttonAction = 0x7f0a016a;

    public static final int buttonConfirm = 0x7f0a016b;

    public static final int buttonNext = 0x7f0a016c;

    public static final int buttonRecapture = 0x7f0a016e;

    public static final int cvFront = 0x7f0a01f2;

    public static final int cvPreview = 0x7f0a01f4;

    public static final int cvRear = 0x7f0a01f5;

    public static final int focusView1 = 0x7f0a0306;

    public static final int frame = 0x7f0a0313;

    public static final int frameGif = 0x7f0a0314;

    public static final int gifImageView = 0x7f0a0327;

    public static final int giffSuccess = 0x7f0a0329;

    public static final int graphic_overlay = 0x7f0a0335;

    public static final int guideLine = 0x7f0a0345;

    public static final int ifm = 0x7f0a03a5;

    public static final int ifmff = 0x7f0a03a6;

    public static final int ifmss = 0x7f0a03a7;

    public static final int ifmw = 0x7f0a03a8;

    public static final int image1 = 0x7f0a03ac;

    public static final int image2 = 0x7f0a03ad;

    public static final int image3 = 0x7f0a03ae;

    public static final int imageAction = 0x7f0a03af;

    public static final int imageBack = 0x7f0a03b0;

    public static final int imageBackMark = 0x7f0a03b1;

    public static final int imageCapture = 0x7f0a03b3;

    public static final int imageFront = 0x7f0a03b4;

    public static final int imageRear = 0x7f0a03b5;

    public static final int imageRemoveFront = 0x7f0a03b6;

    public static final int imageRemoveRear = 0x7f0a03b7;

    public static final int ivBack = 0x7f0a045e;

    public static final int ivPreview = 0x7f0a0488;

    public static final int menu_btn = 0x7f0a06df;

    public static final int menu_txt_btn = 0x7f0a06e0;

    public static final int nfcLoading = 0x7f0a0727;

    public static final int previewView = 0x7f0a076d;

    public static final int progressBar = 0x7f0a0779;

    public static final int prvv = 0x7f0a077e;

    public static final int spaceBottom = 0x7f0a0892;

    public static final int spaceHeader = 0x7f0a0893;

    public static final int success = 0x7f0a08b6;

    public static final int textDebugMode = 0x7f0a08de;

    public static final int textDes = 0x7f0a08df;

    public static final int textStep1 = 0x7f0a08e6;

    public static final int textStep2 = 0x7f0a08e7;

    public static final int textStep3 = 0x7f0a08e8;

    public static final int tick1 = 0x7f0a0955;

    public static final int tick2 = 0x7f0a0956;

    public static final int tick3 = 0x7f0a0957;

    public static final int tick4 = 0x7f0a0958;

    public static final int toolbar = 0x7f0a0975;

    public static final int toolbar_content_layout = 0x7f0a0978;

    public static final int toolbar_main_logo = 0x7f0a0979;

    public static final int toolbar_main_title = 0x7f0a097a;

    public static final int tvAction = 0x7f0a099a;

    public static final int tvFrontImage = 0x7f0a0a55;

    public static final int tvGuide = 0x7f0a0a58;

    public static final int tvHelper = 0x7f0a0a60;

    public static final int tvHelper1 = 0x7f0a0a61;

    public static final int tvHelper2 = 0x7f0a0a62;

    public static final int tvHelper3 = 0x7f0a0a63;

    public static final int tvHelper4 = 0x7f0a0a64;

    public static final int tvNote = 0x7f0a0aae;

    public static final int tvRearImage = 0x7f0a0ae0;

    public static final int tvStatus = 0x7f0a0b12;

    public static final int tvTips = 0x7f0a0b37;

    public static final int tvTitleHeader = 0x7f0a0b41;

    public static final int tv_alert_title = 0x7f0a0b85;

    public static final int tv_content_message = 0x7f0a0b94;

    public static final int tv_error_code = 0x7f0a0bb9;

    public static final int tv_step_number = 0x7f0a0bfd;

    public static final int v_step_focus = 0x7f0a0dd4;

    public static final int view = 0x7f0a0ddb;

    public static final int view1 = 0x7f0a0ddc;

    public static final int view2 = 0x7f0a0de7;

    public static final int view3 = 0x7f0a0dec;

    public static final int view4 = 0x7f0a0def;

    public static final int view5 = 0x7f0a0df0;

    public static final int viewBottom = 0x7f0a0dfa;

    public static final int viewEnd = 0x7f0a0e08;

    public static final int viewFinder = 0x7f0a0e0b;

    public static final int viewFront = 0x7f0a0e0d;

    public static final int viewHelper = 0x7f0a0e0f;

    public static final int viewLayer = 0x7f0a0e11;

    public static final int viewPreview = 0x7f0a0e1e;

    public static final int viewProgress = 0x7f0a0e1f;

    public static final int viewRear = 0x7f0a0e21;

    public static final int viewStart = 0x7f0a0e22;

    public static final int viewTitle = 0x7f0a0e23;

    public static final int viewTop = 0x7f0a0e24;

    private id() {}
  }

  public static final class layout {
    public static final int activity_liveness_eid_fpt = 0x7f0d0096;

    public static final int activity_liveness_sdk_fpt = 0x7f0d0097;

    public static final int activity_nfc_reader_fpt = 0x7f0d00ba;

    public static final int activity_ocr_fpt = 0x7f0d00c0;

    public static final int bottom_sheet_fpt_alert = 0x7f0d014e;

    public static final int bottomsheet_card_capture_fpt = 0x7f0d0151;

    public static final int botton_sheet_nfc_fpt = 0x7f0d0152;

    public static final int dialog_liveness_preview_face_fpt = 0x7f0d01a6;

    public static final int dialog_liveness_preview_fold_fpt = 0x7f0d01a7;

    public static final int dialog_loading_eid_liveness = 0x7f0d01a8;

    public static final int dialog_progress_eid_fpt = 0x7f0d01ba;

    public static final int layout_dots_loading_fpt = 0x7f0d0275;

    public static final int layout_liveness_toolbar_fpt = 0x7f0d0277;

    public static final int layout_step_liveness_fpt = 0x7f0d028c;

    public static final int view_liveness_step_item_fpt = 0x7f0d0321;

    private layout() {}
  }

  public static final class raw {
    public static final int nfc_apple_fpt = 0x7f110029;

    public static final int public1 = 0x7f11002b;

    public static final int success_fpt = 0x7f11002d;

    private raw() {}
  }

  public static final class string {
    public static final int action_look_ahead = 0x7f120171;

    public static final int action_turn_left = 0x7f120173;

    public static final int action_turn_right = 0x7f120174;

    public static final int camera_permission_required = 0x7f120305;

    public static final int cancel = 0x7f120322;

    public static final int error_card_capture_not_in_frame = 0x7f120625;

    public static final int error_image_not_meet_requirements = 0x7f120637;

    public static final int go_to_settings = 0x7f1206fc;

    public static final int liveness_button_confirm = 0x7f1207bc;

    public static final int liveness_button_recapture = 0x7f1207bd;

    public static final int liveness_text_image_1 = 0x7f1207be;

    public static final int liveness_text_image_2 = 0x7f1207bf;

    public static final int liveness_text_image_3 = 0x7f1207c0;

    public static final int liveness_title = 0x7f1207c1;

    public static final int message_approve_camera_permission = 0x7f12082a;

    public static final int message_image_glared = 0x7f12082f;

    public static final int message_require_camera_permission = 0x7f120831;

    public static final int pref_category_automl = 0x7f1209ac;

    public static final int pref_category_face_detection = 0x7f1209ad;

    public static final int pref_category_info = 0x7f1209ae;

    public static final int pref_category_key_camera = 0x7f1209af;

    public static final int pref_category_object_detection = 0x7f1209b0;

    public static final int pref_category_pose_detection = 0x7f1209b1;

    public static final int pref_category_segmentation = 0x7f1209b2;

    public static final int pref_category_text_recognition = 0x7f1209b3;

    public static final int pref_category_title_camera = 0x7f1209b4;

    public static final int pref_dialog_message_face_detector_min_face_size = 0x7f1209b5;

    public static final int pref_entries_face_detector_classification_mode_all_classifications = 0x7f1209b6;

    public static final int pref_entries_face_detector_classification_mode_no_classifications = 0x7f1209b7;

    public static final int pref_entries_face_detector_contour_mode_all_contours = 0x7f1209b8;

    public static final int pref_entries_face_detector_contour_mode_no_contours = 0x7f1209b9;

    public static final int pref_entries_face_detector_landmark_mode_all_landmarks = 0x7f1209ba;

    public static final int pref_entries_face_detector_landmark_mode_no_landmarks = 0x7f1209bb;

    public static final int pref_entries_face_detector_performance_mode_accurate = 0x7f1209bc;

    public static final int pref_entries_face_detector_performance_mode_fast = 0x7f1209bd;

    public static final int pref_entries_pose_detector_performance_mode_accurate = 0x7f1209be;

    public static final int pref_entries_pose_detector_performance_mode_fast = 0x7f1209bf;

    public static final int pref_entry_values_face_detector_classification_mode_all_classifications = 0x7f1209c0;

    public static final int pref_entry_values_face_detector_classification_mode_no_classifications = 0x7f1209c1;

    public static final int pref_entry_values_face_detector_contour_mode_all_contours = 0x7f1209c2;

    public static final int pref_entry_values_face_detector_contour_mode_no_contours = 0x7f1209c3;

    public static final int pref_entry_values_face_detector_landmark_mode_all_landmarks = 0x7f1209c4;

    public static final int pref_entry_values_face_detector_landmark_mode_no_landmarks = 0x7f1209c5;

    public static final int pref_entry_values_face_detector_performance_mode_accurate = 0x7f1209c6;

    public static final int pref_entry_values_face_detector_performance_mode_fast = 0x7f1209c7;

    public static final int pref_entry_values_pose_detector_performance_mode_accurate = 0x7f1209c8;

    public static final int pref_entry_values_pose_detector_performance_mode_fast = 0x7f1209c9;

    public static final int pref_group_title_face_mesh = 0x7f1209ca;

    public static final int pref_key_camera_live_viewport = 0x7f1209cb;

    public static final int pref_key_camerax_front_camera_target_resolution = 0x7f1209cc;

    public static final int pref_key_camerax_rear_camera_target_resolution = 0x7f1209cd;

    public static final int pref_key_face_mesh_use_case = 0x7f1209ce;

    public static final int pref_key_front_camera_picture_size = 0x7f1209cf;

    public static final int pref_key_front_camera_preview_size = 0x7f1209d0;

    public static final int pref_key_group_recognized_text_in_blocks = 0x7f1209d1;

    public static final int pref_key_info_hide = 0x7f1209d2;

    public static final int pref_key_live_preview_face_detection_classification_mode = 0x7f1209d3;

    public static final int pref_key_live_preview_face_detection_contour_mode = 0x7f1209d4;

    public static final int pref_key_live_preview_face_detection_face_tracking = 0x7f1209d5;

    public static final int pref_key_live_preview_face_detection_landmark_mode = 0x7f1209d6;

    public static final int pref_key_live_preview_face_detection_min_face_size = 0x7f1209d7;

    public static final int pref_key_live_preview_face_detection_performance_mode = 0x7f1209d8;

    public static final int pref_key_live_preview_object_detector_enable_classification = 0x7f1209d9;

    public static final int pref_key_live_preview_object_detector_enable_multiple_objects = 0x7f1209da;

    public static final int pref_key_live_preview_pose_detection_performance_mode = 0x7f1209db;

    public static final int pref_key_live_preview_pose_detector_show_in_frame_likelihood = 0x7f1209dc;

    public static final int pref_key_pose_detector_prefer_gpu = 0x7f1209dd;

    public static final int pref_key_pose_detector_rescale_z = 0x7f1209de;

    public static final int pref_key_pose_detector_run_classification = 0x7f1209df;

    public static final int pref_key_pose_detector_visualize_z = 0x7f1209e0;

    public static final int pref_key_rear_camera_picture_size = 0x7f1209e1;

    public static final int pref_key_rear_camera_preview_size = 0x7f1209e2;

    public static final int pref_key_segmentation_raw_size_mask = 0x7f1209e3;

    public static final int pref_key_show_language_tag = 0x7f1209e4;

    public static final int pref_key_show_text_confidence = 0x7f1209e5;

    public static final int pref_key_still_image_object_detector_enable_classification = 0x7f1209e6;

    public static final int pref_key_still_image_object_detector_enable_multiple_objects = 0x7f1209e7;

    public static final int pref_key_still_image_pose_detection_performance_mode = 0x7f1209e8;

    public static final int pref_key_still_image_pose_detector_show_in_frame_likelihood = 0x7f1209e9;

    public static final int pref_screen = 0x7f1209ea;

    public static final int pref_screen_title_camerax_live_preview = 0x7f1209eb;

    public static final int pref_screen_title_cameraxsource_demo = 0x7f1209ec;

    public static final int pref_screen_title_live_preview = 0x7f1209ed;

    public static final int pref_screen_title_still_image = 0x7f1209ee;

    public static final int pref_summary_camera_live_viewport = 0x7f1209ef;

    public static final int pref_summary_pose_detector_prefer_gpu = 0x7f1209f0;

    public static final int pref_summary_pose_detector_run_classification = 0x7f1209f1;

    public static final int pref_title_camera_live_viewport = 0x7f1209f2;

    public static final int pref_title_camerax_front_camera_target_resolution = 0x7f1209f3;

    public static final int pref_title_camerax_rear_camera_target_resolution = 0x7f1209f4;

    public static final int pref_title_face_detector_classification_mode = 0x7f1209f5;

    public static final int pref_title_face_detector_contour_mode = 0x7f1209f6;

    public static final int pref_title_face_detector_face_tracking = 0x7f1209f7;

    public static final int pref_title_face_detector_landmark_mode = 0x7f1209f8;

    public static final int pref_title_face_detector_min_face_size = 0x7f1209f9;

    public static final int pref_title_face_detector_performance_mode = 0x7f1209fa;

    public static final int pref_title_face_mesh_use_case = 0x7f1209fb;

    public static final int pref_title_front_camera_preview_size = 0x7f1209fc;

    public static final int pref_title_group_recognized_text_in_blocks = 0x7f1209fd;

    public static final int pref_title_info_hide = 0x7f1209fe;

    public static final int pref_title_object_detector_enable_classification = 0x7f1209ff;

    public static final int pref_title_object_detector_enable_multiple_objects = 0x7f120a00;

    public static final int pref_title_pose_detector_performance_mode = 0x7f120a01;

    public static final int pref_title_pose_detector_prefer_gpu = 0x7f120a02;

    public static final int pref_title_pose_detector_rescale_z = 0x7f120a03;

    public static final int pref_title_pose_detector_run_classification = 0x7f120a04;

    public static final int pref_title_pose_detector_show_in_frame_likelihood = 0x7f120a05;

    public static final int pref_title_pose_detector_visualize_z = 0x7f120a06;

    public static final int pref_title_rear_camera_preview_size = 0x7f120a07;

    public static final int pref_title_segmentation_raw_size_mask = 0x7f120a08;

    public static final int pref_title_show_language_tag = 0x7f120a09;

    public static final int pref_title_show_text_confidence = 0x7f120a0a;

    public static final int pref_toast_invalid_min_face_size = 0x7f120a0b;

    public static final int text_cancel = 0x7f120bff;

    public static final int text_card_image_guide_1 = 0x7f120c00;

    public static final int text_card_image_guide_2 = 0x7f120c01;

    public static final int text_card_image_guide_3 = 0x7f120c02;

    public static final int text_complete_liveness = 0x7f120c03;

    public static final int text_continued = 0x7f120c05;

    public static final int text_error_no_internet = 0x7f120c07;

    public static final int text_explain_camera_permission = 0x7f120c08;

    public static final int text_front = 0x7f120c09;

    public static final int text_front_capture = 0x7f120c0a;

    public static final int text_guide_capture = 0x7f120c0b;

    public static final int text_guide_card_capture = 0x7f120c0c;

    public static final int text_guide_card_capture_1 = 0x7f120c0d;

    public static final int text_guide_card_capture_2 = 0x7f120c0e;

    public static final int text_guide_card_capture_3 = 0x7f120c0f;

    public static final int text_guide_card_capture_4 = 0x7f120c10;

    public static final int text_guide_card_capture_dialog = 0x7f120c11;

    public static final int text_guide_front_capture = 0x7f120c12;

    public static final int text_guide_liveness_await_capture = 0x7f120c13;

    public static final int text_guide_liveness_face_big = 0x7f120c14;

    public static final int text_guide_liveness_face_multiple = 0x7f120c15;

    public static final int text_guide_liveness_face_out = 0x7f120c16;

    public static final int text_guide_liveness_face_small = 0x7f120c17;

    public static final int text_guide_liveness_success = 0x7f120c18;

    public static final int text_guide_rear_capture = 0x7f120c19;

    public static final int text_i_understood = 0x7f120c1a;

    public static final int text_liveness_guideline = 0x7f120c1b;

    public static final int text_loading = 0x7f120c1c;

    public static final int text_note = 0x7f120c1d;

    public static final int text_note_card_capture = 0x7f120c1e;

    public static final int text_note_liveness = 0x7f120c1f;

    public static final int text_process_information_please_wait = 0x7f120c20;

    public static final int text_ready_scan = 0x7f120c21;

    public static final int text_rear = 0x7f120c22;

    public static final int text_rear_capture = 0x7f120c23;

    public static final int text_success = 0x7f120c25;

    public static final int text_title_bottom_bar = 0x7f120c26;

    public static final int text_title_check_captured = 0x7f120c27;

    public static final int text_title_liveness_screen = 0x7f120c28;

    public static final int title_ocr_header = 0x7f120c5d;

    private string() {}
  }

  public static final class style {
    public static final int AppBottomSheetDialogTheme = 0x7f13000a;

    public static final int AppModalStyle = 0x7f13000b;

    public static final int AppTheme_PopupOverlay = 0x7f130012;

    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f13007a;

    public static final int Camera2MoreSettingsImageStyle = 0x7f1300f7;

    public static final int Camera2MoreSettingsTextStyle = 0x7f1300f8;

    public static final int Camera2TopButtonStyle = 0x7f1300f9;

    public static final int DialogActivity = 0x7f130106;

    public static final int DialogActivityModalStyle = 0x7f130107;

    public static final int DialogActivityTheme = 0x7f130108;

    public static final int Left = 0x7f130114;

    public static final int Right = 0x7f130139;

    public static final int camera2_anim_down_to_top = 0x7f130385;

    public static final int text_black_bold = 0x7f13038b;

    private style() {}
  }

  public static final class styleable {
    public static final int[] CircleProgressBar = { 0x7f040358, 0x7f04036a, 0x7f0403e0, 0x7f0403e3, 0x7f0403e5, 0x7f0405cc, 0x7f0405cd, 0x7f0405ce, 0x7f0405cf, 0x7f0405d0, 0x7f0405d1, 0x7f0405d2, 0x7f0405d3, 0x7f0405d4, 0x7f0405d5, 0x7f0405d6, 0x7f0405d7, 0x7f0405d8 };

    public static final int CircleProgressBar_max = 0;

    public static final int CircleProgressBar_min = 1;

    public static final int CircleProgressBar_progress = 2;

    public static final int CircleProgressBar_progressBarThickness = 3;

    public static final int CircleProgressBar_progressbarColor = 4;

    public static final int CircleProgressBar_vnpay_arrow_height = 5;

    public static final int CircleProgressBar_vnpay_arrow_width = 6;

    public static final int CircleProgressBar_vnpay_background_color = 7;

    public static final int CircleProgressBar_vnpay_enable_circle_background = 8;

    public static final int CircleProgressBar_vnpay_inner_radius = 9;

    public static final int CircleProgressBar_vnpay_max = 10;

    public static final int CircleProgressBar_vnpay_progress = 11;

    public static final int CircleProgressBar_vnpay_progress_color = 12;

    public static final int CircleProgressBar_vnpay_progress_stoke_width = 13;

    public static final int CircleProgressBar_vnpay_progress_text_color = 14;

    public static final int CircleProgressBar_vnpay_progress_text_size = 15;

    public static final int CircleProgressBar_vnpay_progress_text_visibility = 16;

    public static final int CircleProgressBar_vnpay_show_arrow = 17;

    public static final int[] LivenessCustomToolBar = { 0x7f040065, 0x7f040286, 0x7f04029a, 0x7f04029b, 0x7f04029c, 0x7f040512, 0x7f040516 };

    public static final int LivenessCustomToolBar_background_toolbar = 0;

    public static final int LivenessCustomToolBar_image_right_action = 1;

    public static final int LivenessCustomToolBar_is_show_title_image = 2;

    public static final int LivenessCustomToolBar_is_visible_back = 3;

    public static final int LivenessCustomToolBar_is_visible_right_text_action = 4;

    public static final int LivenessCustomToolBar_title_text_color = 5;

    public static final int LivenessCustomToolBar_toolbar_name = 6;

    public static final int[] RoundedBackgroundImageView = { 0x7f04005a, 0x7f0403ee, 0x7f0403ef, 0x7f0403f0, 0x7f0403f1, 0x7f0403f2 };

    public static final int RoundedBackgroundImageView_backgroundColor = 0;

    public static final int RoundedBackgroundImageView_radius = 1;

    public static final int RoundedBackgroundImageView_radiusBottomLeft = 2;

    public static final int RoundedBackgroundImageView_radiusBottomRight = 3;

    public static final int RoundedBackgroundImageView_radiusTopLeft = 4;

    public static final int RoundedBackgroundImageView_radiusTopRight = 5;

    private styleable() {}
  }
}
