package app.res.ids;

public abstract class DrawableIds {

    // fields

    public static int defaultAppIcon = com.quaroria.shortcutmaker.R.drawable.default_app_icon;
    public static int groupShortcutIcon = com.quaroria.shortcutmaker.R.drawable.group_shortcut_icon;
    public static int selectedIcon = com.quaroria.shortcutmaker.R.drawable.selected_icon;
    public static int unselectedIcon = com.quaroria.shortcutmaker.R.drawable.unselected_icon;
    public static int addShortcutIcon = com.quaroria.shortcutmaker.R.drawable.add_shortcut_icon;
    public static int storageTypeZeroIcon = com.quaroria.shortcutmaker.R.drawable.storage_type_zero_icon;
    public static int storageOtherTypeIcon = com.quaroria.shortcutmaker.R.drawable.storage_other_type_icon;

}
