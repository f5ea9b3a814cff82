/*
 * Holds string ids as public static int fields. Lettered fields carry fixed literals, and the
 * named fields at the end copy R.string entries when the class is first initialized. Because no
 * field is final, none is a compile-time constant: they cannot appear as switch case labels or
 * annotation values, and a reassignment is seen by every later reader.
 */
package app.res.ids;

public abstract class StringIds {

    // fields

    public static int stringUpperA = 2131886197;
    /**
     * The upper block starts at 2131886197, one above stringLowerZ (2131886196), and rises with
     * the letter. From Q to Z, at 2131886385 through 2131886394, it climbs by exactly one per
     * letter.
     */
    public static int stringUpperB = 2131886222;
    public static int stringUpperC = 2131886229;
    public static int stringUpperD = 2131886236;
    public static int stringUpperE = 2131886239;
    public static int stringUpperF = 2131886243;
    public static int stringUpperG = 2131886283;
    public static int stringUpperH = 2131886351;
    public static int stringUpperI = 2131886352;
    public static int stringUpperJ = 2131886355;
    public static int stringUpperK = 2131886356;
    public static int stringUpperL = 2131886359;
    public static int stringUpperM = 2131886360;
    public static int stringUpperN = 2131886361;
    public static int stringUpperO = 2131886362;
    public static int stringUpperP = 2131886366;
    public static int stringUpperQ = 2131886385;
    public static int stringUpperR = 2131886386;
    public static int stringUpperS = 2131886387;
    public static int stringUpperT = 2131886388;
    public static int stringUpperU = 2131886389;
    public static int stringUpperV = 2131886390;
    public static int stringUpperW = 2131886391;
    public static int stringUpperX = 2131886392;
    public static int stringUpperY = 2131886393;
    public static int stringUpperZ = 2131886394;

    /**
     * Unsuffixed lower fields run from 2131886110 at A to 2131886196 at Z, all below every upper
     * value. The 0-suffixed fields are interleaved with them in the source, but their values all
     * come after the whole upper block.
     */
    public static int stringLowerA = 2131886110;
    /**
     * The 0-suffixed series starts at 2131886397, three above stringUpperZ, and rises with the
     * letter to Q0 at 2131886458. It exists only for A through Q, so there is no stringLowerR0 or
     * later.
     */
    public static int stringLowerA0 = 2131886397;
    public static int stringLowerB = 2131886111;
    public static int stringLowerB0 = 2131886405;
    public static int stringLowerC = 2131886112;
    public static int stringLowerC0 = 2131886413;
    public static int stringLowerD = 2131886115;
    public static int stringLowerD0 = 2131886423;
    public static int stringLowerE = 2131886117;
    public static int stringLowerE0 = 2131886425;
    public static int stringLowerF = 2131886118;
    public static int stringLowerF0 = 2131886426;
    public static int stringLowerG = 2131886120;
    public static int stringLowerG0 = 2131886427;
    public static int stringLowerH = 2131886124;
    public static int stringLowerH0 = 2131886428;
    public static int stringLowerI = 2131886126;
    public static int stringLowerI0 = 2131886437;
    public static int stringLowerJ = 2131886128;
    public static int stringLowerJ0 = 2131886439;
    public static int stringLowerK = 2131886129;
    public static int stringLowerK0 = 2131886440;
    public static int stringLowerL = 2131886130;
    public static int stringLowerL0 = 2131886443;
    public static int stringLowerM = 2131886132;
    public static int stringLowerM0 = 2131886449;
    public static int stringLowerN = 2131886133;
    public static int stringLowerN0 = 2131886452;
    public static int stringLowerO = 2131886145;
    public static int stringLowerO0 = 2131886453;
    public static int stringLowerP = 2131886153;
    public static int stringLowerP0 = 2131886457;
    public static int stringLowerQ = 2131886181;
    public static int stringLowerQ0 = 2131886458;
    /**
     * From R onward only unsuffixed lower fields remain, still rising: R is 2131886182 and Z is
     * 2131886196.
     */
    public static int stringLowerR = 2131886182;
    public static int stringLowerS = 2131886186;
    public static int stringLowerT = 2131886187;
    public static int stringLowerU = 2131886188;
    public static int stringLowerV = 2131886189;
    public static int stringLowerW = 2131886190;
    public static int stringLowerX = 2131886191;
    public static int stringLowerY = 2131886192;
    public static int stringLowerZ = 2131886196;

    /**
     * From here each field takes its value from the R.string entry with exactly the same name
     * during static initialization. A renamed string entry therefore needs the reference on the
     * right-hand side changed to match.
     */
    public static int createShortcut = com.quaroria.shortcutmaker.R.string.createShortcut;
    public static int reset = com.quaroria.shortcutmaker.R.string.reset;
    public static int enterShortcutName = com.quaroria.shortcutmaker.R.string.enterShortcutName;
    public static int enterIconText = com.quaroria.shortcutmaker.R.string.enterIconText;
    public static int shortcutCreatedTitle = com.quaroria.shortcutmaker.R.string.shortcutCreatedTitle;
    public static int shortcutCreatedMessage = com.quaroria.shortcutmaker.R.string.shortcutCreatedMessage;
    public static int groupShortcutUpdatedTitle = com.quaroria.shortcutmaker.R.string.groupShortcutUpdatedTitle;
    public static int groupShortcutUpdatedMessage = com.quaroria.shortcutmaker.R.string.groupShortcutUpdatedMessage;
    public static int addToGroup = com.quaroria.shortcutmaker.R.string.addToGroup;
    public static int addToCollection = com.quaroria.shortcutmaker.R.string.addToCollection;
    public static int updateCollection = com.quaroria.shortcutmaker.R.string.updateCollection;
    /**
     * secondary_button_5 and version_label keep their underscores because each copies its R entry
     * name character for character, unlike the camel-case names around them.
     */
    public static int secondary_button_5 = com.quaroria.shortcutmaker.R.string.secondary_button_5;
    public static int version_label = com.quaroria.shortcutmaker.R.string.version_label;
    public static int createGroupShortcutTitle = com.quaroria.shortcutmaker.R.string.createGroupShortcutTitle;
    public static int editGroupButtonText = com.quaroria.shortcutmaker.R.string.editGroupButtonText;
    public static int emptyGroupNameError = com.quaroria.shortcutmaker.R.string.emptyGroupNameError;
    public static int emptyCollectionMessage = com.quaroria.shortcutmaker.R.string.emptyCollectionMessage;
    public static int notEnoughShortcutsMessage = com.quaroria.shortcutmaker.R.string.notEnoughShortcutsMessage;
    public static int addShortcutLabel = com.quaroria.shortcutmaker.R.string.addShortcutLabel;
    public static int activitiesOfAllAppsTitle = com.quaroria.shortcutmaker.R.string.activitiesOfAllAppsTitle;
    public static int activitiesLabel = com.quaroria.shortcutmaker.R.string.activitiesLabel;
    public static int activityCountPlaceholder = com.quaroria.shortcutmaker.R.string.activityCountPlaceholder;
    public static int emptyAppsMessage = com.quaroria.shortcutmaker.R.string.emptyAppsMessage;
    public static int appListTitle = com.quaroria.shortcutmaker.R.string.appListTitle;
    public static int emptyAppListMessage = com.quaroria.shortcutmaker.R.string.emptyAppListMessage;
    public static int communicationTitle = com.quaroria.shortcutmaker.R.string.communicationTitle;
    public static int emailShortcutName = com.quaroria.shortcutmaker.R.string.emailShortcutName;
    public static int gmailShortcutName = com.quaroria.shortcutmaker.R.string.gmailShortcutName;
    public static int smsShortcutName = com.quaroria.shortcutmaker.R.string.smsShortcutName;
    public static int licenseTitle = com.quaroria.shortcutmaker.R.string.licenseTitle;
    public static int systemSettings = com.quaroria.shortcutmaker.R.string.systemSettings;
    public static int noDataFound = com.quaroria.shortcutmaker.R.string.noDataFound;
    public static int wifi = com.quaroria.shortcutmaker.R.string.wifi;
    public static int bluetooth = com.quaroria.shortcutmaker.R.string.bluetooth;
    public static int display = com.quaroria.shortcutmaker.R.string.display;
    public static int sound = com.quaroria.shortcutmaker.R.string.sound;
    public static int batterySaver = com.quaroria.shortcutmaker.R.string.batterySaver;
    public static int deviceInfo = com.quaroria.shortcutmaker.R.string.deviceInfo;
    public static int print = com.quaroria.shortcutmaker.R.string.print;
    public static int applications = com.quaroria.shortcutmaker.R.string.applications;
    public static int sync = com.quaroria.shortcutmaker.R.string.sync;
    public static int accessibility = com.quaroria.shortcutmaker.R.string.accessibility;
    public static int privacy = com.quaroria.shortcutmaker.R.string.privacy;

}
