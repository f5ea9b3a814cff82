/*
 * Holds int ids in public static fields of two kinds. Lettered fields carry fixed literals. Named
 * fields copy their value from the R class's layout table when this class is first initialized.
 * Callers read them statically. None is final, so any code can reassign one and every later reader
 * sees the new value, and none can act as a switch case label.
 */
package app.res.ids;

public abstract class LayoutIds {

    // fields

    public static int layoutUpperA = 2131492941;
    public static int layoutUpperB = 2131492942;
    public static int layoutUpperC = 2131492943;
    public static int layoutUpperD = 2131492944;
    public static int layoutUpperE = 2131492945;
    public static int layoutUpperF = 2131492946;
    public static int layoutUpperG = 2131492947;
    public static int layoutUpperH = 2131492948;
    public static int layoutUpperI = 2131492949;
    public static int layoutUpperJ = 2131492957;
    public static int layoutUpperK = 2131492958;
    public static int layoutUpperL = 2131492960;
    public static int layoutUpperM = 2131492961;
    public static int layoutUpperN = 2131492962;

    /**
     * The lower block lies entirely below the upper one. layoutLowerA is 2131492892 and the values
     * climb by one per letter to Q at 2131492908. layoutLowerZ at 2131492940 is one less than
     * layoutUpperA, so no lettered value repeats.
     */
    public static int layoutLowerA = 2131492892;
    public static int layoutLowerB = 2131492893;
    public static int layoutLowerC = 2131492894;
    public static int layoutLowerD = 2131492895;
    public static int layoutLowerE = 2131492896;
    public static int layoutLowerF = 2131492897;
    public static int layoutLowerG = 2131492898;
    public static int layoutLowerH = 2131492899;
    public static int layoutLowerI = 2131492900;
    public static int layoutLowerJ = 2131492901;
    public static int layoutLowerK = 2131492902;
    public static int layoutLowerL = 2131492903;
    public static int layoutLowerM = 2131492904;
    public static int layoutLowerN = 2131492905;
    public static int layoutLowerO = 2131492906;
    public static int layoutLowerP = 2131492907;
    public static int layoutLowerQ = 2131492908;
    /**
     * From R onward the run restarts at 2131492929, a gap of 21 above Q's 2131492908. Smaller gaps
     * follow before W (2131492935 after V's 2131492933) and before Y (2131492939 after X's
     * 2131492936).
     */
    public static int layoutLowerR = 2131492929;
    public static int layoutLowerS = 2131492930;
    public static int layoutLowerT = 2131492931;
    public static int layoutLowerU = 2131492932;
    public static int layoutLowerV = 2131492933;
    public static int layoutLowerW = 2131492935;
    public static int layoutLowerX = 2131492936;
    public static int layoutLowerY = 2131492939;
    public static int layoutLowerZ = 2131492940;

    /**
     * Each named field below is assigned from the matching R.layout entry during this class's
     * static initialization, so it holds whatever that entry holds at that moment. Names turn the
     * entry's underscores into camel case, so activity_activities_of_all_apps becomes
     * activityActivitiesOfAllApps.
     */
    public static int activityActivitiesOfAllApps = com.quaroria.shortcutmaker.R.layout.activity_activities_of_all_apps;
    public static int activityAppList = com.quaroria.shortcutmaker.R.layout.activity_app_list;
    public static int activityCommunicationShortcut = com.quaroria.shortcutmaker.R.layout.activity_communication_shortcut;
    public static int activityCreateGroupShortcut = com.quaroria.shortcutmaker.R.layout.activity_create_group_shortcut;
    public static int activityCreateShortcut = com.quaroria.shortcutmaker.R.layout.activity_create_shortcut;
    public static int activityDemo = com.quaroria.shortcutmaker.R.layout.activity_demo;
    public static int activityMain = com.quaroria.shortcutmaker.R.layout.activity_main;
    public static int activityShortcutHistory = com.quaroria.shortcutmaker.R.layout.activity_shortcut_history;
    public static int activityShowAllGroupShortcut = com.quaroria.shortcutmaker.R.layout.activity_show_all_group_shortcut;
    public static int activityShowFilesAndFolders = com.quaroria.shortcutmaker.R.layout.activity_show_files_and_folders;
    public static int activitySplash = com.quaroria.shortcutmaker.R.layout.activity_splash;
    public static int alertDialog = com.quaroria.shortcutmaker.R.layout.alert_dialog;
    public static int cardItem = com.quaroria.shortcutmaker.R.layout.card_item;
    public static int cardLottie = com.quaroria.shortcutmaker.R.layout.card_lottie;
    /**
     * LayoutIds.colorPicker reads R.layout.color_picker, while ViewIds.colorPicker reads
     * R.id.colorPicker. The two share a simple name but come from different R tables, so
     * references must keep the class qualifier.
     */
    public static int colorPicker = com.quaroria.shortcutmaker.R.layout.color_picker;
    public static int commanActivityWebviewAll = com.quaroria.shortcutmaker.R.layout.comman_activity_webview_all;
    public static int dialogue = com.quaroria.shortcutmaker.R.layout.dialogue;
    public static int editForm = com.quaroria.shortcutmaker.R.layout.edit_form;
    public static int imageLabel = com.quaroria.shortcutmaker.R.layout.image_label;
    public static int imageTextHeader = com.quaroria.shortcutmaker.R.layout.image_text_header;
    public static int imageTextItem = com.quaroria.shortcutmaker.R.layout.image_text_item;
    public static int imageTextPairItem = com.quaroria.shortcutmaker.R.layout.image_text_pair_item;
    public static int imageTextRow = com.quaroria.shortcutmaker.R.layout.image_text_row;
    public static int imageTexts = com.quaroria.shortcutmaker.R.layout.image_texts;
    public static int linearTexts = com.quaroria.shortcutmaker.R.layout.linear_texts;
    public static int lottieListHeader = com.quaroria.shortcutmaker.R.layout.lottie_list_header;
    public static int lottieRecycler = com.quaroria.shortcutmaker.R.layout.lottie_recycler;
    public static int lottieTabsPager = com.quaroria.shortcutmaker.R.layout.lottie_tabs_pager;
    public static int recyclerPanel = com.quaroria.shortcutmaker.R.layout.recycler_panel;
    public static int shortcut = com.quaroria.shortcutmaker.R.layout.shortcut;
    public static int shortcutGrid = com.quaroria.shortcutmaker.R.layout.shortcut_grid;
    public static int singleImageItem = com.quaroria.shortcutmaker.R.layout.single_image_item;

}
