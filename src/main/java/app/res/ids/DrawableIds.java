/*
 * Collects drawable resource ids in static fields, so Java and Kotlin code can reach icons through
 * one class. The class is abstract and has only fields, so it cannot be instantiated directly and
 * is used through its statics. The fields are not final, so any code can reassign an id at run
 * time, and every later reader then gets that other drawable.
 */
package app.res.ids;

public abstract class DrawableIds {

    // fields

    public static int defaultAppIcon = com.quaroria.shortcutmaker.R.drawable.default_app_icon;
    /**
     * Group, selection and add-shortcut icons come first. The two storage icons are chosen by
     * whether the storage type is zero or any other type.
     */
    public static int groupShortcutIcon = com.quaroria.shortcutmaker.R.drawable.group_shortcut_icon;
    public static int selectedIcon = com.quaroria.shortcutmaker.R.drawable.selected_icon;
    public static int unselectedIcon = com.quaroria.shortcutmaker.R.drawable.unselected_icon;
    public static int addShortcutIcon = com.quaroria.shortcutmaker.R.drawable.add_shortcut_icon;
    public static int storageTypeZeroIcon = com.quaroria.shortcutmaker.R.drawable.storage_type_zero_icon;
    public static int storageOtherTypeIcon = com.quaroria.shortcutmaker.R.drawable.storage_other_type_icon;
    /**
     * One icon per settings category, from wifi through privacy.
     */
    public static int wifi = com.quaroria.shortcutmaker.R.drawable.wifi;
    public static int bluetooth = com.quaroria.shortcutmaker.R.drawable.bluetooth;
    public static int display = com.quaroria.shortcutmaker.R.drawable.display;
    public static int sound = com.quaroria.shortcutmaker.R.drawable.sound;
    public static int batterySaver = com.quaroria.shortcutmaker.R.drawable.battery_saver;
    public static int deviceInfo = com.quaroria.shortcutmaker.R.drawable.device_info;
    public static int print = com.quaroria.shortcutmaker.R.drawable.print;
    public static int applications = com.quaroria.shortcutmaker.R.drawable.applications;
    public static int sync = com.quaroria.shortcutmaker.R.drawable.sync;
    public static int accessibility = com.quaroria.shortcutmaker.R.drawable.accessibility;
    public static int privacy = com.quaroria.shortcutmaker.R.drawable.privacy;
    /**
     * Three empty-state images, followed by the icons for the SMS, email and Gmail options.
     */
    public static int emptyData = com.quaroria.shortcutmaker.R.drawable.empty_data;
    public static int emptyImage = com.quaroria.shortcutmaker.R.drawable.empty_image;
    public static int emptyListImage = com.quaroria.shortcutmaker.R.drawable.empty_list_image;
    public static int emailIcon = com.quaroria.shortcutmaker.R.drawable.email_icon;
    public static int gmailIcon = com.quaroria.shortcutmaker.R.drawable.gmail_icon;
    public static int smsIcon = com.quaroria.shortcutmaker.R.drawable.sms_icon;

}
