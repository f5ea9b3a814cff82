/*
 * Holds view ids as public static int fields of two kinds: lettered fields with fixed literal
 * values, and named fields copied from R.id when the class is first initialized. The lettered
 * fields form eight series, lower and upper case, each plain or with a 0, 1 or 2 suffix. Their
 * value ranges follow one another without overlap, so the series a value belongs to can be told
 * from the value alone. No field is final, so any value can be reassigned at run time and none can
 * serve as a switch case label.
 */
package app.res.ids;

public abstract class ViewIds {

    // fields

    public static int viewUpperA = 2131296535;
    /**
     * viewUpperA, A0, A1 and A2 are declared together, yet their values fall in four separate
     * ranges: 2131296535, 2131296667, 2131296909 and 2131296975. The source groups fields by
     * letter, while the numbers group them by suffix.
     */
    public static int viewUpperA0 = 2131296667;
    public static int viewUpperA1 = 2131296909;
    public static int viewUpperA2 = 2131296975;
    /**
     * Within one suffix the value grows with the letter, so comparing two fields of the same
     * series orders them alphabetically. Each upper-case series sits above the lower-case series
     * with the same suffix.
     */
    public static int viewUpperB = 2131296536;
    public static int viewUpperB0 = 2131296668;
    public static int viewUpperB1 = 2131296910;
    public static int viewUpperB2 = 2131296976;
    public static int viewUpperC = 2131296537;
    public static int viewUpperC0 = 2131296669;
    public static int viewUpperC1 = 2131296911;
    /**
     * Only A, B and C have a 2 suffix in the upper case. viewUpperC2 at 2131296986 is the largest
     * lettered value in this class.
     */
    public static int viewUpperC2 = 2131296986;
    public static int viewUpperD = 2131296538;
    /**
     * In the upper 0-series, A0 to C0 are 2131296667 to 2131296669 and D0 then jumps to
     * 2131296741. The one-step run breaks again at R0 (2131296756, after Q0's 2131296754) and at
     * Z0 (2131296766, after Y0's 2131296763).
     */
    public static int viewUpperD0 = 2131296741;
    public static int viewUpperD1 = 2131296912;
    public static int viewUpperE = 2131296539;
    public static int viewUpperE0 = 2131296742;
    public static int viewUpperE1 = 2131296913;
    public static int viewUpperF = 2131296540;
    public static int viewUpperF0 = 2131296743;
    public static int viewUpperF1 = 2131296914;
    public static int viewUpperG = 2131296541;
    public static int viewUpperG0 = 2131296744;
    public static int viewUpperG1 = 2131296915;
    public static int viewUpperH = 2131296542;
    public static int viewUpperH0 = 2131296745;
    public static int viewUpperH1 = 2131296916;
    public static int viewUpperI = 2131296543;
    public static int viewUpperI0 = 2131296746;
    public static int viewUpperI1 = 2131296917;
    public static int viewUpperJ = 2131296545;
    public static int viewUpperJ0 = 2131296747;
    public static int viewUpperJ1 = 2131296918;
    public static int viewUpperK = 2131296546;
    public static int viewUpperK0 = 2131296748;
    public static int viewUpperK1 = 2131296919;
    public static int viewUpperL = 2131296547;
    public static int viewUpperL0 = 2131296749;
    public static int viewUpperL1 = 2131296920;
    public static int viewUpperM = 2131296548;
    public static int viewUpperM0 = 2131296750;
    public static int viewUpperM1 = 2131296921;
    public static int viewUpperN = 2131296549;
    public static int viewUpperN0 = 2131296751;
    public static int viewUpperN1 = 2131296922;
    public static int viewUpperO = 2131296550;
    public static int viewUpperO0 = 2131296752;
    public static int viewUpperO1 = 2131296923;
    public static int viewUpperP = 2131296551;
    public static int viewUpperP0 = 2131296753;
    public static int viewUpperP1 = 2131296924;
    public static int viewUpperQ = 2131296552;
    public static int viewUpperQ0 = 2131296754;
    /**
     * In the upper 1-series, A1 at 2131296909 to P1 at 2131296924 step by one. Q1 jumps to
     * 2131296927, and Z1 ends the series at 2131296938, three above Y1's 2131296935.
     */
    public static int viewUpperQ1 = 2131296927;
    public static int viewUpperR = 2131296553;
    public static int viewUpperR0 = 2131296756;
    public static int viewUpperR1 = 2131296928;
    public static int viewUpperS = 2131296554;
    public static int viewUpperS0 = 2131296757;
    public static int viewUpperS1 = 2131296929;
    public static int viewUpperT = 2131296555;
    public static int viewUpperT0 = 2131296758;
    public static int viewUpperT1 = 2131296930;
    public static int viewUpperU = 2131296556;
    public static int viewUpperU0 = 2131296759;
    public static int viewUpperU1 = 2131296931;
    public static int viewUpperV = 2131296557;
    public static int viewUpperV0 = 2131296760;
    public static int viewUpperV1 = 2131296932;
    public static int viewUpperW = 2131296558;
    public static int viewUpperW0 = 2131296761;
    public static int viewUpperW1 = 2131296933;
    public static int viewUpperX = 2131296559;
    public static int viewUpperX0 = 2131296762;
    public static int viewUpperX1 = 2131296934;
    public static int viewUpperY = 2131296560;
    public static int viewUpperY0 = 2131296763;
    public static int viewUpperY1 = 2131296935;
    public static int viewUpperZ = 2131296561;
    public static int viewUpperZ0 = 2131296766;
    public static int viewUpperZ1 = 2131296938;

    /**
     * The plain lower series holds the smallest lettered values. viewLowerA is 2131296327 and
     * viewLowerZ is 2131296534, one below viewUpperA. The series has wide gaps, such as C to D
     * (2131296329 to 2131296374) and S to T (2131296485 to 2131296526).
     */
    public static int viewLowerA = 2131296327;
    /**
     * The lower 0-series begins at 2131296562, one above viewUpperZ. The lower 1-series begins at
     * 2131296767, one above viewUpperZ0. Each suffixed lower series therefore starts right where
     * the previous upper series ends.
     */
    public static int viewLowerA0 = 2131296562;
    public static int viewLowerA1 = 2131296767;
    /**
     * The lower 2-series runs from 2131296939, one above viewUpperZ1, to 2131296966 at Z2. A gap
     * separates it from viewUpperA2 at 2131296975.
     */
    public static int viewLowerA2 = 2131296939;
    public static int viewLowerB = 2131296328;
    public static int viewLowerB0 = 2131296563;
    public static int viewLowerB1 = 2131296768;
    public static int viewLowerB2 = 2131296940;
    public static int viewLowerC = 2131296329;
    public static int viewLowerC0 = 2131296564;
    public static int viewLowerC1 = 2131296769;
    public static int viewLowerC2 = 2131296941;
    public static int viewLowerD = 2131296374;
    public static int viewLowerD0 = 2131296565;
    public static int viewLowerD1 = 2131296770;
    public static int viewLowerD2 = 2131296943;
    public static int viewLowerE = 2131296387;
    public static int viewLowerE0 = 2131296566;
    public static int viewLowerE1 = 2131296771;
    public static int viewLowerE2 = 2131296944;
    public static int viewLowerF = 2131296388;
    public static int viewLowerF0 = 2131296567;
    public static int viewLowerF1 = 2131296772;
    public static int viewLowerF2 = 2131296945;
    public static int viewLowerG = 2131296389;
    public static int viewLowerG0 = 2131296568;
    public static int viewLowerG1 = 2131296773;
    public static int viewLowerG2 = 2131296946;
    public static int viewLowerH = 2131296390;
    public static int viewLowerH0 = 2131296569;
    public static int viewLowerH1 = 2131296774;
    public static int viewLowerH2 = 2131296947;
    public static int viewLowerI = 2131296391;
    public static int viewLowerI0 = 2131296570;
    public static int viewLowerI1 = 2131296775;
    public static int viewLowerI2 = 2131296948;
    public static int viewLowerJ = 2131296398;
    public static int viewLowerJ0 = 2131296571;
    public static int viewLowerJ1 = 2131296776;
    public static int viewLowerJ2 = 2131296949;
    public static int viewLowerK = 2131296416;
    public static int viewLowerK0 = 2131296572;
    /**
     * viewLowerK1 at 2131296840 sits 64 above J1's 2131296776, and N1 at 2131296893 sits 36 above
     * M1's 2131296857. The 1-series is not dense, so values cannot be interpolated from their
     * neighbours.
     */
    public static int viewLowerK1 = 2131296840;
    public static int viewLowerK2 = 2131296950;
    public static int viewLowerL = 2131296417;
    public static int viewLowerL0 = 2131296573;
    public static int viewLowerL1 = 2131296855;
    public static int viewLowerL2 = 2131296951;
    public static int viewLowerM = 2131296460;
    public static int viewLowerM0 = 2131296574;
    public static int viewLowerM1 = 2131296857;
    public static int viewLowerM2 = 2131296952;
    public static int viewLowerN = 2131296466;
    public static int viewLowerN0 = 2131296575;
    public static int viewLowerN1 = 2131296893;
    public static int viewLowerN2 = 2131296953;
    public static int viewLowerO = 2131296467;
    public static int viewLowerO0 = 2131296576;
    public static int viewLowerO1 = 2131296894;
    public static int viewLowerO2 = 2131296954;
    public static int viewLowerP = 2131296468;
    public static int viewLowerP0 = 2131296577;
    public static int viewLowerP1 = 2131296895;
    public static int viewLowerP2 = 2131296955;
    public static int viewLowerQ = 2131296469;
    public static int viewLowerQ0 = 2131296578;
    public static int viewLowerQ1 = 2131296896;
    public static int viewLowerQ2 = 2131296956;
    public static int viewLowerR = 2131296470;
    public static int viewLowerR0 = 2131296579;
    public static int viewLowerR1 = 2131296897;
    public static int viewLowerR2 = 2131296957;
    public static int viewLowerS = 2131296485;
    public static int viewLowerS0 = 2131296584;
    public static int viewLowerS1 = 2131296898;
    public static int viewLowerS2 = 2131296958;
    public static int viewLowerT = 2131296526;
    public static int viewLowerT0 = 2131296597;
    public static int viewLowerT1 = 2131296899;
    public static int viewLowerT2 = 2131296960;
    public static int viewLowerU = 2131296527;
    public static int viewLowerU0 = 2131296600;
    public static int viewLowerU1 = 2131296900;
    public static int viewLowerU2 = 2131296961;
    public static int viewLowerV = 2131296529;
    /**
     * viewLowerV0 at 2131296662 comes 62 after U0's 2131296600. V0 to Z0 then step by one up to
     * 2131296666.
     */
    public static int viewLowerV0 = 2131296662;
    public static int viewLowerV1 = 2131296901;
    public static int viewLowerV2 = 2131296962;
    public static int viewLowerW = 2131296530;
    public static int viewLowerW0 = 2131296663;
    public static int viewLowerW1 = 2131296904;
    public static int viewLowerW2 = 2131296963;
    public static int viewLowerX = 2131296532;
    public static int viewLowerX0 = 2131296664;
    public static int viewLowerX1 = 2131296905;
    public static int viewLowerX2 = 2131296964;
    public static int viewLowerY = 2131296533;
    public static int viewLowerY0 = 2131296665;
    public static int viewLowerY1 = 2131296906;
    public static int viewLowerY2 = 2131296965;
    public static int viewLowerZ = 2131296534;
    public static int viewLowerZ0 = 2131296666;
    public static int viewLowerZ1 = 2131296908;
    public static int viewLowerZ2 = 2131296966;

    /**
     * From here each field reads the R.id entry of exactly the same name during static
     * initialization, so adContainer holds whatever R.id.adContainer holds. Since all of these are
     * plain ints, passing the wrong one compiles without complaint.
     */
    public static int adContainer = com.quaroria.shortcutmaker.R.id.adContainer;
    public static int appListView = com.quaroria.shortcutmaker.R.id.appListView;
    public static int backButton = com.quaroria.shortcutmaker.R.id.backButton;
    public static int btnAction = com.quaroria.shortcutmaker.R.id.btnAction;
    public static int btnAddGroup = com.quaroria.shortcutmaker.R.id.btnAddGroup;
    public static int btnCreate = com.quaroria.shortcutmaker.R.id.btnCreate;
    public static int btnNext = com.quaroria.shortcutmaker.R.id.btnNext;
    public static int cancelButton = com.quaroria.shortcutmaker.R.id.cancelButton;
    public static int cardSubtitle = com.quaroria.shortcutmaker.R.id.cardSubtitle;
    public static int cardTitle = com.quaroria.shortcutmaker.R.id.cardTitle;
    public static int cardValue = com.quaroria.shortcutmaker.R.id.cardValue;
    public static int cardView = com.quaroria.shortcutmaker.R.id.cardView;
    public static int checkBox = com.quaroria.shortcutmaker.R.id.checkBox;
    public static int closeSearchButton = com.quaroria.shortcutmaker.R.id.closeSearchButton;
    public static int colorButton = com.quaroria.shortcutmaker.R.id.colorButton;
    /**
     * ViewIds.colorPicker comes from R.id, while LayoutIds.colorPicker comes from R.layout. Single
     * static imports of both would clash on the simple name, so keep the class qualifier.
     */
    public static int colorPicker = com.quaroria.shortcutmaker.R.id.colorPicker;
    public static int colorPreview = com.quaroria.shortcutmaker.R.id.colorPreview;
    public static int container = com.quaroria.shortcutmaker.R.id.container;
    public static int content = com.quaroria.shortcutmaker.R.id.content;
    public static int editNameButton = com.quaroria.shortcutmaker.R.id.editNameButton;
    public static int editText = com.quaroria.shortcutmaker.R.id.editText;
    /**
     * edtSearch, etSearch and searchInput are three separate R.id entries, not aliases. Code
     * working with a given layout must use the id that layout declares.
     */
    public static int edtSearch = com.quaroria.shortcutmaker.R.id.edtSearch;
    public static int emailInput = com.quaroria.shortcutmaker.R.id.emailInput;
    public static int emailOption = com.quaroria.shortcutmaker.R.id.emailOption;
    /**
     * emptyRootInclude, emptyView, emptyViewLayout and llEmptyView are four distinct entries, as
     * are gridEmptyTitle and gridEmptySubtitle further down. Choosing the wrong one still
     * compiles, so the mix-up only shows at run time.
     */
    public static int emptyRootInclude = com.quaroria.shortcutmaker.R.id.emptyRootInclude;
    public static int emptyView = com.quaroria.shortcutmaker.R.id.emptyView;
    public static int emptyViewLayout = com.quaroria.shortcutmaker.R.id.emptyViewLayout;
    public static int errorView = com.quaroria.shortcutmaker.R.id.errorView;
    public static int etGroupName = com.quaroria.shortcutmaker.R.id.etGroupName;
    public static int etSearch = com.quaroria.shortcutmaker.R.id.etSearch;
    public static int flNativeAd = com.quaroria.shortcutmaker.R.id.flNativeAd;
    public static int formLabel = com.quaroria.shortcutmaker.R.id.formLabel;
    public static int formSubtitle = com.quaroria.shortcutmaker.R.id.formSubtitle;
    public static int formTitle = com.quaroria.shortcutmaker.R.id.formTitle;
    public static int galleryButton = com.quaroria.shortcutmaker.R.id.galleryButton;
    public static int gmailOption = com.quaroria.shortcutmaker.R.id.gmailOption;
    public static int gridActionIcon = com.quaroria.shortcutmaker.R.id.gridActionIcon;
    public static int gridBadge = com.quaroria.shortcutmaker.R.id.gridBadge;
    public static int gridBottomPanel = com.quaroria.shortcutmaker.R.id.gridBottomPanel;
    public static int gridEmptySubtitle = com.quaroria.shortcutmaker.R.id.gridEmptySubtitle;
    public static int gridEmptyTitle = com.quaroria.shortcutmaker.R.id.gridEmptyTitle;
    public static int gridIcon = com.quaroria.shortcutmaker.R.id.gridIcon;
    public static int gridMiddlePanel = com.quaroria.shortcutmaker.R.id.gridMiddlePanel;
    public static int gridRecyclerView = com.quaroria.shortcutmaker.R.id.gridRecyclerView;
    public static int gridTopPanel = com.quaroria.shortcutmaker.R.id.gridTopPanel;
    public static int header = com.quaroria.shortcutmaker.R.id.header;
    public static int headerBadge = com.quaroria.shortcutmaker.R.id.headerBadge;
    public static int headerIcon = com.quaroria.shortcutmaker.R.id.headerIcon;
    public static int headerTitle = com.quaroria.shortcutmaker.R.id.headerTitle;
    public static int iconImage = com.quaroria.shortcutmaker.R.id.iconImage;
    public static int iconsButton = com.quaroria.shortcutmaker.R.id.iconsButton;
    public static int includeToolbar = com.quaroria.shortcutmaker.R.id.includeToolbar;
    public static int itemActionIcon = com.quaroria.shortcutmaker.R.id.itemActionIcon;
    public static int itemContainer = com.quaroria.shortcutmaker.R.id.itemContainer;
    public static int itemIcon = com.quaroria.shortcutmaker.R.id.itemIcon;
    public static int itemImage = com.quaroria.shortcutmaker.R.id.itemImage;
    public static int itemSubtitle = com.quaroria.shortcutmaker.R.id.itemSubtitle;
    public static int itemTitle = com.quaroria.shortcutmaker.R.id.itemTitle;
    public static int itemsRecycler = com.quaroria.shortcutmaker.R.id.itemsRecycler;
    public static int ivAdFree = com.quaroria.shortcutmaker.R.id.ivAdFree;
    public static int ivAppLogo = com.quaroria.shortcutmaker.R.id.ivAppLogo;
    /**
     * ivBack and backButton are separate entries, and so are ivClose, closeSearchButton and
     * cancelButton. Swapping one for another compiles but refers to a different id.
     */
    public static int ivBack = com.quaroria.shortcutmaker.R.id.ivBack;
    public static int ivClear = com.quaroria.shortcutmaker.R.id.ivClear;
    public static int ivClose = com.quaroria.shortcutmaker.R.id.ivClose;
    public static int ivDelete = com.quaroria.shortcutmaker.R.id.ivDelete;
    public static int ivDrawer = com.quaroria.shortcutmaker.R.id.ivDrawer;
    public static int ivFeedback = com.quaroria.shortcutmaker.R.id.ivFeedback;
    public static int ivGroupIcon = com.quaroria.shortcutmaker.R.id.ivGroupIcon;
    public static int ivRateApp = com.quaroria.shortcutmaker.R.id.ivRateApp;
    public static int ivSearch = com.quaroria.shortcutmaker.R.id.ivSearch;
    public static int ivSelectAll = com.quaroria.shortcutmaker.R.id.ivSelectAll;
    public static int ivSettings = com.quaroria.shortcutmaker.R.id.ivSettings;
    public static int ivShare = com.quaroria.shortcutmaker.R.id.ivShare;
    public static int ivShortcutImage = com.quaroria.shortcutmaker.R.id.ivShortcutImage;
    public static int labelText = com.quaroria.shortcutmaker.R.id.labelText;
    public static int layAdLoading = com.quaroria.shortcutmaker.R.id.layAdLoading;
    public static int leftPanel = com.quaroria.shortcutmaker.R.id.leftPanel;
    public static int listRecycler = com.quaroria.shortcutmaker.R.id.listRecycler;
    public static int llActivity = com.quaroria.shortcutmaker.R.id.llActivity;
    public static int llAddShortcut = com.quaroria.shortcutmaker.R.id.llAddShortcut;
    public static int llAllApps = com.quaroria.shortcutmaker.R.id.llAllApps;
    public static int llAppList = com.quaroria.shortcutmaker.R.id.llAppList;
    public static int llCommunication = com.quaroria.shortcutmaker.R.id.llCommunication;
    public static int llContact = com.quaroria.shortcutmaker.R.id.llContact;
    public static int llEmptyView = com.quaroria.shortcutmaker.R.id.llEmptyView;
    public static int llExit = com.quaroria.shortcutmaker.R.id.llExit;
    public static int llFile = com.quaroria.shortcutmaker.R.id.llFile;
    public static int llFolder = com.quaroria.shortcutmaker.R.id.llFolder;
    public static int llGroupShortcut = com.quaroria.shortcutmaker.R.id.llGroupShortcut;
    public static int llHistory = com.quaroria.shortcutmaker.R.id.llHistory;
    public static int llSettings = com.quaroria.shortcutmaker.R.id.llSettings;
    public static int llWebsite = com.quaroria.shortcutmaker.R.id.llWebsite;
    public static int loadingView = com.quaroria.shortcutmaker.R.id.loadingView;
    public static int lottieAnimation = com.quaroria.shortcutmaker.R.id.lottieAnimation;
    public static int mainView = com.quaroria.shortcutmaker.R.id.mainView;
    public static int message = com.quaroria.shortcutmaker.R.id.message;
    public static int nameInput = com.quaroria.shortcutmaker.R.id.nameInput;
    public static int nvDrawer = com.quaroria.shortcutmaker.R.id.nvDrawer;
    public static int okButton = com.quaroria.shortcutmaker.R.id.okButton;
    public static int pairBadge = com.quaroria.shortcutmaker.R.id.pairBadge;
    public static int pairIcon = com.quaroria.shortcutmaker.R.id.pairIcon;
    public static int pairSubtitle = com.quaroria.shortcutmaker.R.id.pairSubtitle;
    public static int pairTitle = com.quaroria.shortcutmaker.R.id.pairTitle;
    public static int panelRecycler = com.quaroria.shortcutmaker.R.id.panelRecycler;
    public static int panelTitle = com.quaroria.shortcutmaker.R.id.panelTitle;
    public static int pickerLabel = com.quaroria.shortcutmaker.R.id.pickerLabel;
    public static int pickerValue = com.quaroria.shortcutmaker.R.id.pickerValue;
    public static int previewImage = com.quaroria.shortcutmaker.R.id.previewImage;
    public static int progressBar = com.quaroria.shortcutmaker.R.id.progressBar;
    public static int recyclerHomeItems = com.quaroria.shortcutmaker.R.id.recyclerHomeItems;
    public static int recyclerView = com.quaroria.shortcutmaker.R.id.recyclerView;
    public static int rightPanel = com.quaroria.shortcutmaker.R.id.rightPanel;
    public static int rlMainView = com.quaroria.shortcutmaker.R.id.rlMainView;
    public static int rowBody = com.quaroria.shortcutmaker.R.id.rowBody;
    public static int rowIcon = com.quaroria.shortcutmaker.R.id.rowIcon;
    public static int rowLabel = com.quaroria.shortcutmaker.R.id.rowLabel;
    public static int rowValue = com.quaroria.shortcutmaker.R.id.rowValue;
    public static int rvFiles = com.quaroria.shortcutmaker.R.id.rvFiles;
    public static int rvGroupShortcuts = com.quaroria.shortcutmaker.R.id.rvGroupShortcuts;
    public static int rvHistory = com.quaroria.shortcutmaker.R.id.rvHistory;
    public static int rvShortcuts = com.quaroria.shortcutmaker.R.id.rvShortcuts;
    public static int saveButton = com.quaroria.shortcutmaker.R.id.saveButton;
    public static int searchButton = com.quaroria.shortcutmaker.R.id.searchButton;
    public static int searchInput = com.quaroria.shortcutmaker.R.id.searchInput;
    public static int separator = com.quaroria.shortcutmaker.R.id.separator;
    public static int shortcutName = com.quaroria.shortcutmaker.R.id.shortcutName;
    public static int smsOption = com.quaroria.shortcutmaker.R.id.smsOption;
    public static int subtitleText = com.quaroria.shortcutmaker.R.id.subtitleText;
    public static int tabLayout = com.quaroria.shortcutmaker.R.id.tabLayout;
    public static int textIconButton = com.quaroria.shortcutmaker.R.id.textIconButton;
    /**
     * title, titleText, tvTitle, toolbarTitle and tvToolbarTitle are five separate ids. Because
     * each is a plain int, a mix-up among them only shows at run time.
     */
    public static int title = com.quaroria.shortcutmaker.R.id.title;
    public static int titleText = com.quaroria.shortcutmaker.R.id.titleText;
    public static int toolbar = com.quaroria.shortcutmaker.R.id.toolbar;
    public static int toolbarFilter = com.quaroria.shortcutmaker.R.id.toolbarFilter;
    public static int toolbarMic = com.quaroria.shortcutmaker.R.id.toolbarMic;
    public static int toolbarSearchInclude = com.quaroria.shortcutmaker.R.id.toolbarSearchInclude;
    public static int toolbarSubtitle = com.quaroria.shortcutmaker.R.id.toolbarSubtitle;
    public static int toolbarTitle = com.quaroria.shortcutmaker.R.id.toolbarTitle;
    public static int tvActionTitle = com.quaroria.shortcutmaker.R.id.tvActionTitle;
    public static int tvAddShortcutHint = com.quaroria.shortcutmaker.R.id.tvAddShortcutHint;
    public static int tvDescription = com.quaroria.shortcutmaker.R.id.tvDescription;
    public static int tvErrorMessage = com.quaroria.shortcutmaker.R.id.tvErrorMessage;
    public static int tvFilePath = com.quaroria.shortcutmaker.R.id.tvFilePath;
    public static int tvGroupTitle = com.quaroria.shortcutmaker.R.id.tvGroupTitle;
    public static int tvTitle = com.quaroria.shortcutmaker.R.id.tvTitle;
    public static int tvToolbarTitle = com.quaroria.shortcutmaker.R.id.tvToolbarTitle;
    public static int valueText = com.quaroria.shortcutmaker.R.id.valueText;
    public static int viewPager = com.quaroria.shortcutmaker.R.id.viewPager;
    public static int wvAll = com.quaroria.shortcutmaker.R.id.wvAll;

}
