/*
 * Holds int constants under view and widget names, each a public static final int set from a
 * literal, with no logic or state. The first group carries camera-screen names such as the preview
 * layout, mask image and the photo, flash and save buttons, and the rest carry generic widget and
 * layout names. Javac copies each literal into every class that reads it, so a changed value takes
 * effect in a reader only after that reader is recompiled.
 */
package com.pelmeria.camera;

/**
 * View id constants used by the camera module.
 **/
public final class CameraViewIds {

    /**
     * Declaration order says nothing about value: mask_img is 2131165374, save_button below it is
     * 2131165414, and flash_button further down is 2131165334, so no field can be found or ranged
     * by its position in this list.
     */
    public final static int mask_img  = 2131165374;
    public final static int passport_entry_and_exit_img  = 2131165399;
    public final static int save_button  = 2131165414;
    public final static int flash_button  = 2131165334;
    public final static int cancle_save_button  = 2131165283;
    public final static int ll_confirm_layout  = 2131165370;
    public final static int cancle_button  = 2131165282;
    public final static int ll_photo_layout  = 2131165371;
    public final static int take_photo_button  = 2131165469;
    public final static int camera_preview_layout  = 2131165280;
    public final static int camera_tip  = 2131165281;
    /**
     * These values rise by one in the text order of their suffixes, not in numeric order: _0 is
     * 2131165196, _1 is 2131165197, _10 is 2131165198 through _19 at 2131165207, then _2 at
     * 2131165208, and so on to _9 at 2131165227. The next suffix should not be assumed to take the
     * next number.
     */
    public final static int accessibility_action_clickable_span  = 2131165195;
    public final static int accessibility_custom_action_0  = 2131165196;
    public final static int accessibility_custom_action_1  = 2131165197;
    public final static int accessibility_custom_action_10  = 2131165198;
    public final static int accessibility_custom_action_11  = 2131165199;
    public final static int accessibility_custom_action_12  = 2131165200;
    public final static int accessibility_custom_action_13  = 2131165201;
    public final static int accessibility_custom_action_14  = 2131165202;
    public final static int accessibility_custom_action_15  = 2131165203;
    public final static int accessibility_custom_action_16  = 2131165204;
    public final static int accessibility_custom_action_17  = 2131165205;
    public final static int accessibility_custom_action_18  = 2131165206;
    public final static int accessibility_custom_action_19  = 2131165207;
    public final static int accessibility_custom_action_2  = 2131165208;
    public final static int accessibility_custom_action_20  = 2131165209;
    public final static int accessibility_custom_action_21  = 2131165210;
    public final static int accessibility_custom_action_22  = 2131165211;
    public final static int accessibility_custom_action_23  = 2131165212;
    public final static int accessibility_custom_action_24  = 2131165213;
    public final static int accessibility_custom_action_25  = 2131165214;
    public final static int accessibility_custom_action_26  = 2131165215;
    public final static int accessibility_custom_action_27  = 2131165216;
    public final static int accessibility_custom_action_28  = 2131165217;
    public final static int accessibility_custom_action_29  = 2131165218;
    public final static int accessibility_custom_action_3  = 2131165219;
    public final static int accessibility_custom_action_30  = 2131165220;
    public final static int accessibility_custom_action_31  = 2131165221;
    public final static int accessibility_custom_action_4  = 2131165222;
    public final static int accessibility_custom_action_5  = 2131165223;
    public final static int accessibility_custom_action_6  = 2131165224;
    public final static int accessibility_custom_action_7  = 2131165225;
    public final static int accessibility_custom_action_8  = 2131165226;
    public final static int accessibility_custom_action_9  = 2131165227;
    /**
     * This run starts at 2131165232, while plain action_bar, declared four lines later, holds the
     * lower 2131165231. It is another place where listing order and value order differ.
     */
    public final static int action_bar_activity_content  = 2131165232;
    public final static int action_bar_container  = 2131165233;
    public final static int action_bar_root  = 2131165234;
    public final static int action_bar_spinner  = 2131165235;
    public final static int action_bar  = 2131165231;
    public final static int action_bar_subtitle  = 2131165236;
    public final static int action_bar_title  = 2131165237;
    public final static int action_container  = 2131165238;
    public final static int action_context_bar  = 2131165239;
    public final static int action_divider  = 2131165240;
    public final static int action_image  = 2131165241;
    public final static int action_menu_divider  = 2131165242;
    public final static int action_menu_presenter  = 2131165243;
    /**
     * action_mode_bar_stub (2131165245) is declared before action_mode_bar (2131165244). The two
     * values are one apart, and swapping the lines changes nothing.
     */
    public final static int action_mode_bar_stub  = 2131165245;
    public final static int action_mode_bar  = 2131165244;
    public final static int action_mode_close_button  = 2131165246;
    public final static int action_text  = 2131165247;
    public final static int actions  = 2131165248;
    public final static int activity_chooser_view_content  = 2131165249;
    public final static int add  = 2131165250;
    public final static int alertTitle  = 2131165252;
    public final static int async  = 2131165261;
    public final static int blocking  = 2131165271;
    public final static int bottom  = 2131165272;
    public final static int buttonPanel  = 2131165277;
    public final static int checkbox  = 2131165290;
    public final static int checked  = 2131165291;
    public final static int chronometer  = 2131165292;
    public final static int content  = 2131165298;
    public final static int contentPanel  = 2131165299;
    public final static int custom  = 2131165303;
    public final static int customPanel  = 2131165304;
    public final static int decor_content_parent  = 2131165307;
    public final static int default_activity_button  = 2131165308;
    public final static int dialog_button  = 2131165311;
    public final static int edit_query  = 2131165330;
    public final static int end  = 2131165331;
    public final static int expand_activities_button  = 2131165332;
    public final static int expanded_menu  = 2131165333;
    public final static int forever  = 2131165336;
    public final static int group_divider  = 2131165341;
    public final static int home  = 2131165344;
    public final static int icon  = 2131165348;
    public final static int icon_group  = 2131165349;
    public final static int image  = 2131165353;
    public final static int info  = 2131165356;
    public final static int italic  = 2131165358;
    public final static int left  = 2131165363;
    public final static int line1  = 2131165365;
    public final static int line3  = 2131165366;
    public final static int listMode  = 2131165368;
    public final static int list_item  = 2131165369;
    public final static int message  = 2131165377;
    public final static int multiply  = 2131165380;
    public final static int none  = 2131165385;
    public final static int normal  = 2131165386;
    public final static int notification_background  = 2131165388;
    public final static int notification_main_column  = 2131165389;
    public final static int notification_main_column_container  = 2131165390;
    public final static int off  = 2131165391;
    public final static int on  = 2131165392;
    public final static int parentPanel  = 2131165397;
    public final static int progress_circular  = 2131165405;
    public final static int progress_horizontal  = 2131165406;
    public final static int radio  = 2131165407;
    public final static int right  = 2131165411;
    public final static int right_icon  = 2131165412;
    public final static int right_side  = 2131165413;
    public final static int screen  = 2131165416;
    public final static int scrollIndicatorDown  = 2131165417;
    public final static int scrollIndicatorUp  = 2131165418;
    public final static int scrollView  = 2131165419;
    /**
     * The ten search_ fields take the consecutive values 2131165420 through 2131165429 in the
     * order listed.
     */
    public final static int search_badge  = 2131165420;
    public final static int search_bar  = 2131165421;
    public final static int search_button  = 2131165422;
    public final static int search_close_btn  = 2131165423;
    public final static int search_edit_frame  = 2131165424;
    public final static int search_go_btn  = 2131165425;
    public final static int search_mag_icon  = 2131165426;
    public final static int search_plate  = 2131165427;
    public final static int search_src_text  = 2131165428;
    public final static int search_voice_btn  = 2131165429;
    public final static int select_dialog_listview  = 2131165430;
    public final static int shortcut  = 2131165433;
    public final static int spacer  = 2131165440;
    public final static int split_action_bar  = 2131165442;
    public final static int src_atop  = 2131165447;
    public final static int src_in  = 2131165448;
    public final static int src_over  = 2131165449;
    public final static int start  = 2131165451;
    public final static int submenuarrow  = 2131165457;
    public final static int submit_area  = 2131165458;
    public final static int tabMode  = 2131165460;
    /**
     * The eight tag_ fields take the consecutive values 2131165461 through 2131165468 in the order
     * listed.
     */
    public final static int tag_accessibility_actions  = 2131165461;
    public final static int tag_accessibility_clickable_spans  = 2131165462;
    public final static int tag_accessibility_heading  = 2131165463;
    public final static int tag_accessibility_pane_title  = 2131165464;
    public final static int tag_screen_reader_focusable  = 2131165465;
    public final static int tag_transition_group  = 2131165466;
    public final static int tag_unhandled_key_event_manager  = 2131165467;
    public final static int tag_unhandled_key_listeners  = 2131165468;
    public final static int text  = 2131165470;
    public final static int text2  = 2131165471;
    public final static int textSpacerNoButtons  = 2131165472;
    public final static int textSpacerNoTitle  = 2131165473;
    public final static int time  = 2131165474;
    public final static int title  = 2131165475;
    public final static int titleDividerNoCustom  = 2131165476;
    public final static int title_template  = 2131165477;
    public final static int top  = 2131165479;
    public final static int topPanel  = 2131165480;
    public final static int unchecked  = 2131165484;
    public final static int uniform  = 2131165485;
    public final static int up  = 2131165486;
    /**
     * wrap_content holds 2131165499, the largest value in this class.
     */
    public final static int wrap_content  = 2131165499;


}
