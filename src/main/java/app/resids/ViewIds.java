/*
 * Holds int constants named after views, read through the static fields of this final class.
 * Values rise strictly with the names in ASCII order, where digits come before uppercase letters,
 * uppercase before '_', and '_' before lowercase, and gaps appear between neighbours. Most fields
 * take their value inline; seven are blank finals set in the static block at the end.
 */
package app.resids;

public final class ViewIds {
    /**
     * Fields with a constant initializer, like this one, are compile-time constants: javac copies
     * the value into code that reads it, so changing a value here needs those readers recompiled.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296261;
    /**
     * With no initializer, Java requires exactly one assignment in a static initializer; the block
     * below gives 2131296262, keeping the group consecutive after 2131296261. Such fields are not
     * compile-time constants, so they can't serve as switch case labels and are read at run time.
     */
    public static final int BaseQuickAdapter_dragging_support;
    public static final int BaseQuickAdapter_swiping_support;
    public static final int BaseQuickAdapter_viewholder_support;
    /**
     * After the group ending at 2131296264 the next value is 2131296291; the numbers between are
     * not used in this class.
     */
    public static final int accessibility_action_clickable_span = 2131296291;
    /**
     * Suffixes sort as text, not as numbers: _1 is 2131296293, _10 is 2131296294, and _2 only
     * comes after _19, at 2131296304. So a suffix's value can't be found by adding it to _0's
     * value; the 32 names from _0 to _31 fill the 32 values 2131296292 to 2131296323 without gaps.
     */
    public static final int accessibility_custom_action_0 = 2131296292;
    public static final int accessibility_custom_action_1 = 2131296293;
    public static final int accessibility_custom_action_10 = 2131296294;
    public static final int accessibility_custom_action_11 = 2131296295;
    public static final int accessibility_custom_action_12 = 2131296296;
    public static final int accessibility_custom_action_13 = 2131296297;
    public static final int accessibility_custom_action_14 = 2131296298;
    public static final int accessibility_custom_action_15 = 2131296299;
    public static final int accessibility_custom_action_16 = 2131296300;
    public static final int accessibility_custom_action_17 = 2131296301;
    public static final int accessibility_custom_action_18 = 2131296302;
    public static final int accessibility_custom_action_19 = 2131296303;
    public static final int accessibility_custom_action_2 = 2131296304;
    public static final int accessibility_custom_action_20 = 2131296305;
    public static final int accessibility_custom_action_21 = 2131296306;
    public static final int accessibility_custom_action_22 = 2131296307;
    public static final int accessibility_custom_action_23 = 2131296308;
    public static final int accessibility_custom_action_24 = 2131296309;
    public static final int accessibility_custom_action_25 = 2131296310;
    public static final int accessibility_custom_action_26 = 2131296311;
    public static final int accessibility_custom_action_27 = 2131296312;
    public static final int accessibility_custom_action_28 = 2131296313;
    public static final int accessibility_custom_action_29 = 2131296314;
    public static final int accessibility_custom_action_3 = 2131296315;
    public static final int accessibility_custom_action_30 = 2131296316;
    public static final int accessibility_custom_action_31 = 2131296317;
    public static final int accessibility_custom_action_4 = 2131296318;
    public static final int accessibility_custom_action_5 = 2131296319;
    public static final int accessibility_custom_action_6 = 2131296320;
    public static final int accessibility_custom_action_7 = 2131296321;
    public static final int accessibility_custom_action_8 = 2131296322;
    public static final int accessibility_custom_action_9 = 2131296323;
    /**
     * The action_ names leave gaps: action_bar_container is 2131296331 and action_bar_root
     * 2131296334, and action_text at 2131296348 follows action_mode_close_button at 2131296346.
     */
    public static final int action_bar = 2131296329;
    public static final int action_bar_activity_content = 2131296330;
    public static final int action_bar_container = 2131296331;
    public static final int action_bar_root = 2131296334;
    public static final int action_bar_spinner = 2131296335;
    public static final int action_bar_subtitle = 2131296336;
    public static final int action_bar_title = 2131296337;
    public static final int action_container = 2131296338;
    public static final int action_context_bar = 2131296339;
    public static final int action_divider = 2131296340;
    public static final int action_image = 2131296341;
    public static final int action_menu_divider = 2131296342;
    public static final int action_menu_presenter = 2131296343;
    public static final int action_mode_bar = 2131296344;
    public static final int action_mode_bar_stub = 2131296345;
    public static final int action_mode_close_button = 2131296346;
    public static final int action_text = 2131296348;
    /**
     * actions sorts after every action_ name because '_' comes before 's', so its 2131296350
     * exceeds action_text's 2131296348.
     */
    public static final int actions = 2131296350;
    public static final int activity_chooser_view_content = 2131296353;
    public static final int add = 2131296355;
    public static final int alertTitle = 2131296369;
    public static final int async = 2131296391;
    public static final int blocking = 2131296474;
    public static final int bottom = 2131296479;
    public static final int buttonPanel = 2131296554;
    public static final int checkbox = 2131296599;
    public static final int chronometer = 2131296612;
    public static final int content = 2131296667;
    public static final int contentPanel = 2131296668;
    public static final int custom = 2131296710;
    public static final int customPanel = 2131296712;
    public static final int decor_content_parent = 2131296736;
    public static final int default_activity_button = 2131296737;
    public static final int dialog_button = 2131296747;
    public static final int edit_query = 2131296809;
    public static final int end = 2131296840;
    public static final int expand_activities_button = 2131296866;
    public static final int expanded_menu = 2131296867;
    public static final int forever = 2131296912;
    public static final int group_divider = 2131296940;
    public static final int home = 2131296957;
    public static final int icon = 2131296967;
    public static final int icon_group = 2131296968;
    public static final int image = 2131296976;
    public static final int info = 2131297003;
    public static final int italic = 2131297017;
    public static final int item_touch_helper_previous_elevation = 2131297039;
    public static final int left = 2131297242;
    public static final int line1 = 2131297246;
    public static final int line3 = 2131297247;
    /**
     * listMode precedes list_item since 'M' sorts before '_': 2131297252 against 2131297254.
     */
    public static final int listMode = 2131297252;
    public static final int list_item = 2131297254;
    /**
     * The four load_more_ fields are blank finals set in the static block to 2131297377 through
     * 2131297380, between list_item's 2131297254 and loading_progress's 2131297384;
     * load_more_loading_view is the last of them since '_' sorts before 'i'.
     */
    public static final int load_more_load_complete_view;
    public static final int load_more_load_end_view;
    public static final int load_more_load_fail_view;
    public static final int load_more_loading_view;
    public static final int loading_progress = 2131297384;
    public static final int loading_text = 2131297385;
    public static final int message = 2131297453;
    public static final int multiply = 2131297568;
    public static final int none = 2131297595;
    public static final int normal = 2131297596;
    /**
     * notification_main_column sorts before notification_main_column_container because a prefix
     * comes first, giving 2131297599 and 2131297600.
     */
    public static final int notification_background = 2131297598;
    public static final int notification_main_column = 2131297599;
    public static final int notification_main_column_container = 2131297600;
    public static final int parentPanel = 2131297641;
    public static final int progress_circular = 2131297696;
    public static final int progress_horizontal = 2131297697;
    public static final int radio = 2131297722;
    public static final int right = 2131297781;
    public static final int right_icon = 2131297783;
    public static final int right_side = 2131297786;
    public static final int screen = 2131297911;
    /**
     * scrollIndicatorDown and scrollIndicatorUp come before scrollView since 'I' sorts before 'V',
     * holding 2131297913 to 2131297915.
     */
    public static final int scrollIndicatorDown = 2131297913;
    public static final int scrollIndicatorUp = 2131297914;
    public static final int scrollView = 2131297915;
    public static final int search_badge = 2131297924;
    public static final int search_bar = 2131297925;
    public static final int search_button = 2131297927;
    public static final int search_close_btn = 2131297928;
    public static final int search_edit_frame = 2131297929;
    public static final int search_go_btn = 2131297931;
    public static final int search_mag_icon = 2131297932;
    public static final int search_plate = 2131297933;
    public static final int search_src_text = 2131297936;
    public static final int search_voice_btn = 2131297937;
    public static final int select_dialog_listview = 2131297965;
    public static final int shortcut = 2131297985;
    public static final int spacer = 2131298005;
    public static final int split_action_bar = 2131298007;
    public static final int src_atop = 2131298011;
    public static final int src_in = 2131298012;
    public static final int src_over = 2131298013;
    public static final int start = 2131298019;
    public static final int submenuarrow = 2131298040;
    public static final int submit_area = 2131298041;
    public static final int tabMode = 2131298057;
    /**
     * The eight tag_ names run without gaps from 2131298062 to 2131298069.
     */
    public static final int tag_accessibility_actions = 2131298062;
    public static final int tag_accessibility_clickable_spans = 2131298063;
    public static final int tag_accessibility_heading = 2131298064;
    public static final int tag_accessibility_pane_title = 2131298065;
    public static final int tag_screen_reader_focusable = 2131298066;
    public static final int tag_transition_group = 2131298067;
    public static final int tag_unhandled_key_event_manager = 2131298068;
    public static final int tag_unhandled_key_listeners = 2131298069;
    /**
     * '2' sorts before 'S', so text2 at 2131298114 sits between text at 2131298112 and
     * textSpacerNoButtons at 2131298117.
     */
    public static final int text = 2131298112;
    public static final int text2 = 2131298114;
    public static final int textSpacerNoButtons = 2131298117;
    public static final int textSpacerNoTitle = 2131298118;
    public static final int time = 2131298145;
    /**
     * title, titleDividerNoCustom and title_template hold 2131298155, 2131298157 and 2131298165,
     * as 'D' sorts before '_'.
     */
    public static final int title = 2131298155;
    public static final int titleDividerNoCustom = 2131298157;
    public static final int title_template = 2131298165;
    public static final int top = 2131298183;
    public static final int topPanel = 2131298184;
    public static final int tv_prompt = 2131298481;
    public static final int uniform = 2131298556;
    public static final int up = 2131298561;
    /**
     * As the last name in order, wrap_content holds the largest value in the class.
     */
    public static final int wrap_content = 2131298656;

    static {
        // Runs once when the class is initialised and gives each of the seven blank finals its
        // single value.
        BaseQuickAdapter_dragging_support = 2131296262;
        BaseQuickAdapter_swiping_support = 2131296263;
        BaseQuickAdapter_viewholder_support = 2131296264;
        load_more_load_complete_view = 2131297377;
        load_more_load_end_view = 2131297378;
        load_more_load_fail_view = 2131297379;
        load_more_loading_view = 2131297380;
    }
}
