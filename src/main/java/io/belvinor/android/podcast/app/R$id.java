/*
 * Maps 1,484 public names to fixed int values, giving other code a named constant to pass, store
 * or compare wherever an int is expected. Every value has the same upper 16 bits, 0x7f0b. The
 * lower 16 bits start at 0x0000 on the first field and rise by exactly one per declaration, ending
 * at 0x05cb, so no two fields share a value and each value's low half counts the fields declared
 * above it. The names are sorted by raw character code: digits come before uppercase letters,
 * uppercase before the underscore, and the underscore before lowercase letters. There are no
 * methods, no instance state and no call order; callers just read the static fields.
 */
package io.belvinor.android.podcast.app;

/**
 * A top-level class whose name contains a dollar sign, which Java allows in identifiers, so
 * references are written R$id.name, with the dollar sign, and not with a dot between R and id. The
 * final modifier stops subclassing. With the private constructor at the end, that leaves the
 * static fields as the only usable members. Every field is a constant variable, so reading one
 * does not by itself cause this class to be initialized under the Java class-initialization rules.
 */
public final class R$id {
  /**
   * Offset zero: 0x7f0b0000 is 2131427328 in decimal, and the field at position n in this table
   * holds 2131427328 + n. Every literal here stays below 0x80000000, so each fits a signed int
   * without wrapping and all values are positive. A static final int set from a literal is a
   * compile-time constant and is copied into each class that names it. A new number here therefore
   * reaches callers only after they are recompiled.
   */
  public static final int ALT = 0x7f0b0000;

  /**
   * BOTTOM is at offset 1 (decimal 2131427329). The lowercase bottom further down is at offset
   * 0x85 = 133 (decimal 2131427461). Java identifiers are case-sensitive, so these are two
   * separate fields with different values, and writing one where the other was meant compiles
   * without any warning.
   */
  public static final int BOTTOM = 0x7f0b0001;

  public static final int BOTTOM_CENTER = 0x7f0b0002;

  public static final int BOTTOM_END = 0x7f0b0003;

  public static final int BOTTOM_START = 0x7f0b0004;

  public static final int CTRL = 0x7f0b0005;

  public static final int FUNCTION = 0x7f0b0006;

  /**
   * LEFT holds offset 7, and LEFT_CENTER directly follows it at 8. A name always sorts after any
   * shorter name that is its prefix, which places LEFT before its underscore extension. The
   * lowercase left is a different field at offset 0x2ab = 683, far from this one, because every
   * uppercase name sorts ahead of every lowercase one.
   */
  public static final int LEFT = 0x7f0b0007;

  public static final int LEFT_CENTER = 0x7f0b0008;

  public static final int META = 0x7f0b0009;

  public static final int NO_DEBUG = 0x7f0b000a;

  public static final int RIGHT = 0x7f0b000b;

  public static final int RIGHT_CENTER = 0x7f0b000c;

  public static final int SHIFT = 0x7f0b000d;

  public static final int SHOW_ALL = 0x7f0b000e;

  public static final int SHOW_PATH = 0x7f0b000f;

  public static final int SHOW_PROGRESS = 0x7f0b0010;

  public static final int SYM = 0x7f0b0011;

  /**
   * TOP at offset 0x12 = 18 begins four names that share it as a prefix, ending with TOP_START at
   * 0x15 = 21. TOP_CENTER, TOP_END and TOP_START fall in the order of the letters C, E and S after
   * the underscore. The lowercase top is an unrelated field at offset 0x443 = 1091.
   */
  public static final int TOP = 0x7f0b0012;

  public static final int TOP_CENTER = 0x7f0b0013;

  public static final int TOP_END = 0x7f0b0014;

  /**
   * TOP_START closes the uppercase block. Offsets 0 through 0x15 hold 22 uppercase names, and they
   * all sort ahead of every lowercase name because the uppercase letters 0x41 to 0x5a have lower
   * codes than the lowercase letters 0x61 to 0x7a.
   */
  public static final int TOP_START = 0x7f0b0015;

  /**
   * accelerate opens the lowercase block at offset 0x16 = 22. That is exactly the number of
   * uppercase names above it, which matches the rule that a field's low 16 bits equal the count of
   * fields declared before it.
   */
  public static final int accelerate = 0x7f0b0016;

  public static final int accessibility_action_clickable_span = 0x7f0b0017;

  /**
   * The accessibility_custom_action_ series runs from offset 0x18 = 24 to 0x37 = 55, which is 32
   * values for the suffixes 0 to 31. The suffixes sort as text, not as numbers, so the order is 0,
   * 1, 10 to 19, 2, 20 to 29, 3, 30, 31, then 4 to 9. Adding a numeric difference to one member's
   * value therefore does not give the value of the member with that suffix.
   */
  public static final int accessibility_custom_action_0 = 0x7f0b0018;

  public static final int accessibility_custom_action_1 = 0x7f0b0019;

  /**
   * _10 follows _1 directly. When one string is a prefix of the other, the shorter sorts first, so
   * _1 takes offset 0x19 = 25 and _10 takes 0x1a = 26, ahead of _2.
   */
  public static final int accessibility_custom_action_10 = 0x7f0b001a;

  public static final int accessibility_custom_action_11 = 0x7f0b001b;

  public static final int accessibility_custom_action_12 = 0x7f0b001c;

  public static final int accessibility_custom_action_13 = 0x7f0b001d;

  public static final int accessibility_custom_action_14 = 0x7f0b001e;

  public static final int accessibility_custom_action_15 = 0x7f0b001f;

  public static final int accessibility_custom_action_16 = 0x7f0b0020;

  public static final int accessibility_custom_action_17 = 0x7f0b0021;

  public static final int accessibility_custom_action_18 = 0x7f0b0022;

  public static final int accessibility_custom_action_19 = 0x7f0b0023;

  /**
   * _2 lands at offset 0x24 = 36, eleven places after _1 at 25, because the ten two-digit names
   * _10 to _19 sort between them. A formula of the _0 value plus k gives the right field only for
   * k = 0 and k = 1. For example, k = 2 would give 26, which is _10.
   */
  public static final int accessibility_custom_action_2 = 0x7f0b0024;

  public static final int accessibility_custom_action_20 = 0x7f0b0025;

  public static final int accessibility_custom_action_21 = 0x7f0b0026;

  public static final int accessibility_custom_action_22 = 0x7f0b0027;

  public static final int accessibility_custom_action_23 = 0x7f0b0028;

  public static final int accessibility_custom_action_24 = 0x7f0b0029;

  public static final int accessibility_custom_action_25 = 0x7f0b002a;

  public static final int accessibility_custom_action_26 = 0x7f0b002b;

  public static final int accessibility_custom_action_27 = 0x7f0b002c;

  public static final int accessibility_custom_action_28 = 0x7f0b002d;

  public static final int accessibility_custom_action_29 = 0x7f0b002e;

  public static final int accessibility_custom_action_3 = 0x7f0b002f;

  /**
   * _30 and _31 sit at offsets 0x30 = 48 and 0x31 = 49, between _3 at 47 and _4 at 50. No _32
   * follows, so the series ends with exactly 32 members and _9 at 55.
   */
  public static final int accessibility_custom_action_30 = 0x7f0b0030;

  public static final int accessibility_custom_action_31 = 0x7f0b0031;

  public static final int accessibility_custom_action_4 = 0x7f0b0032;

  public static final int accessibility_custom_action_5 = 0x7f0b0033;

  public static final int accessibility_custom_action_6 = 0x7f0b0034;

  public static final int accessibility_custom_action_7 = 0x7f0b0035;

  public static final int accessibility_custom_action_8 = 0x7f0b0036;

  /**
   * _9 at offset 0x37 = 55 is the last of the series. action takes the next value, 0x38, because
   * the third character c of accessibility is lower than the t of action.
   */
  public static final int accessibility_custom_action_9 = 0x7f0b0037;

  /**
   * action at offset 0x38 = 56 heads the names that start with that word. action0 comes next
   * because a digit sorts before any letter. Then come actionBar, actionBarSpace, actionDown,
   * actionDownUp and actionUp in capital-letter order, then the action_ names, and finally
   * actions, because the underscore (0x5f) falls between uppercase and lowercase letters.
   */
  public static final int action = 0x7f0b0038;

  public static final int action0 = 0x7f0b0039;

  public static final int actionBar = 0x7f0b003a;

  public static final int actionBarSpace = 0x7f0b003b;

  public static final int actionDown = 0x7f0b003c;

  public static final int actionDownUp = 0x7f0b003d;

  public static final int actionUp = 0x7f0b003e;

  /**
   * action_bar (offset 0x3f = 63) and actionBar (offset 0x3a = 58) differ only by an underscore
   * and the case of one letter. They are still distinct identifiers with values five apart. Both
   * are plain ints, so the compiler accepts either wherever an int is expected and cannot catch a
   * slip between them.
   */
  public static final int action_bar = 0x7f0b003f;

  public static final int action_bar_activity_content = 0x7f0b0040;

  public static final int action_bar_container = 0x7f0b0041;

  public static final int action_bar_root = 0x7f0b0042;

  public static final int action_bar_spinner = 0x7f0b0043;

  public static final int action_bar_subtitle = 0x7f0b0044;

  public static final int action_bar_title = 0x7f0b0045;

  public static final int action_container = 0x7f0b0046;

  public static final int action_context_bar = 0x7f0b0047;

  public static final int action_divider = 0x7f0b0048;

  public static final int action_image = 0x7f0b0049;

  public static final int action_menu_divider = 0x7f0b004a;

  public static final int action_menu_presenter = 0x7f0b004b;

  public static final int action_mode_bar = 0x7f0b004c;

  public static final int action_mode_bar_stub = 0x7f0b004d;

  public static final int action_mode_close_button = 0x7f0b004e;

  public static final int action_text = 0x7f0b004f;

  /**
   * actions at offset 0x50 = 80 comes after every action_ name because the s (0x73) in its seventh
   * position is higher than the underscore (0x5f) those names carry there.
   */
  public static final int actions = 0x7f0b0050;

  public static final int activity_chooser_view_content = 0x7f0b0051;

  public static final int add = 0x7f0b0052;

  public static final int alAvatars = 0x7f0b0053;

  public static final int alertTitle = 0x7f0b0054;

  public static final int aligned = 0x7f0b0055;

  public static final int all = 0x7f0b0056;

  /**
   * allStates (0x57 = 87) comes before allsize_textview (0x58 = 88) because uppercase S (0x53) is
   * lower than lowercase s (0x73). A case-insensitive comparison would reverse the pair, so any
   * search over these names that relies on their order must compare raw character codes.
   */
  public static final int allStates = 0x7f0b0057;

  public static final int allsize_textview = 0x7f0b0058;

  public static final int always = 0x7f0b0059;

  public static final int anchor = 0x7f0b005a;

  public static final int anchorRvBottom = 0x7f0b005b;

  public static final int animateToEnd = 0x7f0b005c;

  public static final int animateToStart = 0x7f0b005d;

  /**
   * antiClockwise (0x5e) and anticipate (0x5f) are another pair decided only by letter case at one
   * position: C (0x43) sorts before c (0x63) at the fifth character.
   */
  public static final int antiClockwise = 0x7f0b005e;

  public static final int anticipate = 0x7f0b005f;

  public static final int appBarLayout = 0x7f0b0060;

  public static final int appsize_textview = 0x7f0b0061;

  public static final int arc = 0x7f0b0062;

  public static final int asConfigured = 0x7f0b0063;

  public static final int async = 0x7f0b0064;

  public static final int audioAmpTimeView = 0x7f0b0065;

  public static final int audioAmpView = 0x7f0b0066;

  public static final int authorPicBtmBarrier = 0x7f0b0067;

  public static final int auto = 0x7f0b0068;

  public static final int autoComplete = 0x7f0b0069;

  public static final int autoCompleteToEnd = 0x7f0b006a;

  public static final int autoCompleteToStart = 0x7f0b006b;

  public static final int automatic = 0x7f0b006c;

  public static final int avatarBarrier = 0x7f0b006d;

  public static final int backgroundView = 0x7f0b006e;

  public static final int badgeRightTopSpace = 0x7f0b006f;

  /**
   * barrier at offset 0x70 = 112 starts a run of seven names that share it as a prefix, ending
   * with barrierStartOfCtrlLocked at 0x76 = 118. The bare word comes first because a string that
   * is a prefix of another always compares lower.
   */
  public static final int barrier = 0x7f0b0070;

  public static final int barrierAvatarOrSubtitle = 0x7f0b0071;

  public static final int barrierIvOrDesc = 0x7f0b0072;

  public static final int barrierOpt = 0x7f0b0073;

  public static final int barrierPicOrTitle = 0x7f0b0074;

  public static final int barrierPodPics = 0x7f0b0075;

  public static final int barrierStartOfCtrlLocked = 0x7f0b0076;

  public static final int baseline = 0x7f0b0077;

  public static final int bcvAudienceCount = 0x7f0b0078;

  public static final int bcvCommentCount = 0x7f0b0079;

  public static final int bcvPlayCount = 0x7f0b007a;

  public static final int beginOnFirstDraw = 0x7f0b007b;

  public static final int beginning = 0x7f0b007c;

  public static final int bestChoice = 0x7f0b007d;

  public static final int bgActionBar = 0x7f0b007e;

  public static final int bgBottom = 0x7f0b007f;

  public static final int bgBtmSpace = 0x7f0b0080;

  public static final int bgContent = 0x7f0b0081;

  public static final int bgPush = 0x7f0b0082;

  public static final int bgView = 0x7f0b0083;

  public static final int blocking = 0x7f0b0084;

  /**
   * Lowercase bottom, offset 0x85 = 133, is the counterpart of BOTTOM at offset 1. The gap of 132
   * between their values is simply the number of names that sort between them, not a relation
   * between the two fields.
   */
  public static final int bottom = 0x7f0b0085;

  public static final int bottomBarrier = 0x7f0b0086;

  public static final int bottomSpace = 0x7f0b0087;

  public static final int bounce = 0x7f0b0088;

  public static final int bounceBoth = 0x7f0b0089;

  public static final int bounceEnd = 0x7f0b008a;

  public static final int bounceStart = 0x7f0b008b;

  /**
   * The btn names fill offsets 0x8c = 140 through 0x9c = 156, seventeen consecutive values,
   * because a shared prefix keeps names adjacent in this ordering. Inside the run, btnTest comes
   * before btnTestPayPod as its prefix, and btnClearPlayUrlDB comes before btnClearToken because P
   * is lower than T.
   */
  public static final int btnClearPlayUrlDB = 0x7f0b008c;

  public static final int btnClearToken = 0x7f0b008d;

  public static final int btnDebugBgPer = 0x7f0b008e;

  public static final int btnDebugScheme = 0x7f0b008f;

  public static final int btnGuideEntrance = 0x7f0b0090;

  public static final int btnHybridTest = 0x7f0b0091;

  public static final int btnLogin = 0x7f0b0092;

  public static final int btnMonitorCache = 0x7f0b0093;

  public static final int btnNetInfoDiagnose = 0x7f0b0094;

  public static final int btnSwitchEnv = 0x7f0b0095;

  public static final int btnTest = 0x7f0b0096;

  public static final int btnTestPayPod = 0x7f0b0097;

  public static final int btnTestRefreshToken = 0x7f0b0098;

  public static final int btnToggleUserInfo = 0x7f0b0099;

  public static final int btnTwoWayLoad = 0x7f0b009a;

  public static final int btnVerifyCode = 0x7f0b009b;

  public static final int btnWallet = 0x7f0b009c;

  public static final int buttonPanel = 0x7f0b009d;

  public static final int cacheArea = 0x7f0b009e;

  public static final int cacheProgress = 0x7f0b009f;

  /**
   * cache_measures (0xa0) sorts after cacheArea (0x9e) and cacheProgress (0x9f) because the
   * underscore outranks the uppercase A and P in the sixth position. Names that mix camel case and
   * underscores are therefore grouped only by character code.
   */
  public static final int cache_measures = 0x7f0b00a0;

  public static final int cancel_action = 0x7f0b00a1;

  public static final int cancel_bg = 0x7f0b00a2;

  public static final int cancel_button = 0x7f0b00a3;

  public static final int cancel_imageview = 0x7f0b00a4;

  public static final int cardView = 0x7f0b00a5;

  public static final int carryVelocity = 0x7f0b00a6;

  public static final int cbAgree = 0x7f0b00a7;

  public static final int cbAgreeContract = 0x7f0b00a8;

  public static final int cbAgreement = 0x7f0b00a9;

  public static final int cbMarkTime = 0x7f0b00aa;

  public static final int center = 0x7f0b00ab;

  public static final int center_horizontal = 0x7f0b00ac;

  public static final int center_vertical = 0x7f0b00ad;

  public static final int chain = 0x7f0b00ae;

  public static final int chains = 0x7f0b00af;

  public static final int checkbox = 0x7f0b00b0;

  public static final int checkboxClickArea = 0x7f0b00b1;

  public static final int checkboxClickAreaStartTop = 0x7f0b00b2;

  public static final int checked = 0x7f0b00b3;

  public static final int chip = 0x7f0b00b4;

  /**
   * chip (0xb4) is followed by chip1, chip2 and chip3 at 0xb5 to 0xb7, since digits (0x30 to 0x39)
   * sort below both letters and the underscore. chipGroupHistory, chipHistory and chipInterest
   * follow in capital-letter order, and chip_group comes last of the chip names at 0xbb.
   */
  public static final int chip1 = 0x7f0b00b5;

  public static final int chip2 = 0x7f0b00b6;

  public static final int chip3 = 0x7f0b00b7;

  public static final int chipGroupHistory = 0x7f0b00b8;

  public static final int chipHistory = 0x7f0b00b9;

  public static final int chipInterest = 0x7f0b00ba;

  public static final int chip_group = 0x7f0b00bb;

  public static final int chronometer = 0x7f0b00bc;

  public static final int circle_center = 0x7f0b00bd;

  public static final int clCard = 0x7f0b00be;

  public static final int clEpiContent = 0x7f0b00bf;

  public static final int clRecomContainer = 0x7f0b00c0;

  public static final int clRoot = 0x7f0b00c1;

  public static final int clStation = 0x7f0b00c2;

  public static final int clStationContent = 0x7f0b00c3;

  /**
   * clapsThermalMapView (0xc4 = 196) follows clStationContent (0xc3) because uppercase S at the
   * third character sorts below lowercase a. As a result, all the cl names with a capital third
   * letter come before those with a lowercase one.
   */
  public static final int clapsThermalMapView = 0x7f0b00c4;

  public static final int clear_text = 0x7f0b00c5;

  public static final int clip_horizontal = 0x7f0b00c6;

  public static final int clip_vertical = 0x7f0b00c7;

  public static final int clockwise = 0x7f0b00c8;

  public static final int closest = 0x7f0b00c9;

  public static final int collapseActionView = 0x7f0b00ca;

  public static final int commentEntryBg = 0x7f0b00cb;

  public static final int confirm_button = 0x7f0b00cc;

  /**
   * constrainContainer (0xcd), constraint (0xce) and container (0xcf) show that only the first
   * differing character decides the order. constrainC against constraint differs at C versus t,
   * and cons against cont differs at s versus t. The length of the names plays no part.
   */
  public static final int constrainContainer = 0x7f0b00cd;

  public static final int constraint = 0x7f0b00ce;

  public static final int container = 0x7f0b00cf;

  public static final int content = 0x7f0b00d0;

  public static final int contentPanel = 0x7f0b00d1;

  public static final int content_layout = 0x7f0b00d2;

  public static final int content_textview = 0x7f0b00d3;

  public static final int contiguous = 0x7f0b00d4;

  public static final int continuousVelocity = 0x7f0b00d5;

  public static final int controls_shadow = 0x7f0b00d6;

  public static final int controls_wrapper = 0x7f0b00d7;

  public static final int coordinator = 0x7f0b00d8;

  public static final int cos = 0x7f0b00d9;

  public static final int counterclockwise = 0x7f0b00da;

  /**
   * curMark (0xdb) comes before currentState (0xdc) because uppercase M (0x4d) is lower than
   * lowercase r (0x72) at the fourth character.
   */
  public static final int curMark = 0x7f0b00db;

  public static final int currentState = 0x7f0b00dc;

  public static final int custom = 0x7f0b00dd;

  public static final int customPanel = 0x7f0b00de;

  public static final int cut = 0x7f0b00df;

  public static final int date_picker_actions = 0x7f0b00e0;

  public static final int decelerate = 0x7f0b00e1;

  public static final int decelerateAndComplete = 0x7f0b00e2;

  public static final int decor_content_parent = 0x7f0b00e3;

  public static final int defaultStrategy = 0x7f0b00e4;

  public static final int default_activity_button = 0x7f0b00e5;

  public static final int deltaRelative = 0x7f0b00e6;

  public static final int dependency_ordering = 0x7f0b00e7;

  public static final int design_bottom_sheet = 0x7f0b00e8;

  public static final int design_menu_item_action_area = 0x7f0b00e9;

  public static final int design_menu_item_action_area_stub = 0x7f0b00ea;

  public static final int design_menu_item_text = 0x7f0b00eb;

  public static final int design_navigation_view = 0x7f0b00ec;

  public static final int dialog = 0x7f0b00ed;

  public static final int dialog_button = 0x7f0b00ee;

  public static final int dimensions = 0x7f0b00ef;

  public static final int direct = 0x7f0b00f0;

  public static final int disableHome = 0x7f0b00f1;

  public static final int disableIntraAutoTransition = 0x7f0b00f2;

  public static final int disablePostScroll = 0x7f0b00f3;

  public static final int disableScroll = 0x7f0b00f4;

  public static final int disjoint = 0x7f0b00f5;

  public static final int divider = 0x7f0b00f6;

  /**
   * dividerHorizon1 and dividerHorizon2 take 0xf7 and 0xf8, between divider (0xf6) and
   * dividerVertical (0xf9). Their single-digit suffixes stay in numeric order only because no
   * two-digit suffix shares that prefix.
   */
  public static final int dividerHorizon1 = 0x7f0b00f7;

  public static final int dividerHorizon2 = 0x7f0b00f8;

  public static final int dividerVertical = 0x7f0b00f9;

  public static final int dont_transition = 0x7f0b00fa;

  public static final int download_info_progress = 0x7f0b00fb;

  public static final int dragAnticlockwise = 0x7f0b00fc;

  public static final int dragClockwise = 0x7f0b00fd;

  public static final int dragDown = 0x7f0b00fe;

  public static final int dragEnd = 0x7f0b00ff;

  /**
   * dragLeft holds 0x7f0b0100, which is offset 256 and decimal 2131427584. It is the first value
   * whose low half needs its second byte. Nothing else changes at that boundary: the values keep
   * rising by one and the upper half stays 0x7f0b.
   */
  public static final int dragLeft = 0x7f0b0100;

  public static final int dragRight = 0x7f0b0101;

  public static final int dragStart = 0x7f0b0102;

  public static final int dragUp = 0x7f0b0103;

  public static final int dropdown_menu = 0x7f0b0104;

  public static final int easeIn = 0x7f0b0105;

  public static final int easeInOut = 0x7f0b0106;

  public static final int easeOut = 0x7f0b0107;

  public static final int east = 0x7f0b0108;

  public static final int edit_query = 0x7f0b0109;

  public static final int elastic = 0x7f0b010a;

  public static final int enable_service_text = 0x7f0b010b;

  public static final int end = 0x7f0b010c;

  public static final int endToStart = 0x7f0b010d;

  public static final int end_padder = 0x7f0b010e;

  public static final int enterAlways = 0x7f0b010f;

  public static final int enterAlwaysCollapsed = 0x7f0b0110;

  public static final int episode_playlist_added = 0x7f0b0111;

  /**
   * The et names occupy 0x112 = 274 through 0x125 = 293, twenty consecutive values. etEpiDesc
   * comes before etEpiTitle because D is lower than T. etName comes before etNickname because a is
   * lower than i at the fifth character.
   */
  public static final int etBio = 0x7f0b0112;

  public static final int etCodeInput = 0x7f0b0113;

  public static final int etCommentInput = 0x7f0b0114;

  public static final int etDescription = 0x7f0b0115;

  public static final int etEpiDesc = 0x7f0b0116;

  public static final int etEpiTitle = 0x7f0b0117;

  public static final int etExtraInfo = 0x7f0b0118;

  public static final int etInput = 0x7f0b0119;

  public static final int etKeywords = 0x7f0b011a;

  public static final int etName = 0x7f0b011b;

  public static final int etNickname = 0x7f0b011c;

  public static final int etPassword = 0x7f0b011d;

  public static final int etPhoneNumber = 0x7f0b011e;

  public static final int etPickPost = 0x7f0b011f;

  public static final int etPodName = 0x7f0b0120;

  public static final int etResourceTitle = 0x7f0b0121;

  public static final int etShareDesc = 0x7f0b0122;

  public static final int etShareTitle = 0x7f0b0123;

  public static final int etUsername = 0x7f0b0124;

  public static final int etVerifyCode = 0x7f0b0125;

  public static final int exitUntilCollapsed = 0x7f0b0126;

  public static final int expand_activities_button = 0x7f0b0127;

  public static final int expanded_menu = 0x7f0b0128;

  public static final int fade = 0x7f0b0129;

  public static final int fill = 0x7f0b012a;

  public static final int fill_horizontal = 0x7f0b012b;

  public static final int fill_vertical = 0x7f0b012c;

  public static final int filled = 0x7f0b012d;

  public static final int fitToContents = 0x7f0b012e;

  /**
   * No two fields here share a value, so any selection of them can serve together as case labels
   * in one switch statement. Java rejects two case labels with the same constant, which means such
   * a switch compiles only while the one-value-per-field step holds.
   */
  public static final int fixed = 0x7f0b012f;

  public static final int flSearch = 0x7f0b0130;

  public static final int flWidget = 0x7f0b0131;

  public static final int flip = 0x7f0b0132;

  public static final int floating = 0x7f0b0133;

  public static final int forever = 0x7f0b0134;

  public static final int fragment_container_view_tag = 0x7f0b0135;

  public static final int frameLayout = 0x7f0b0136;

  public static final int frost = 0x7f0b0137;

  public static final int gapSpace = 0x7f0b0138;

  public static final int ghost_view = 0x7f0b0139;

  public static final int ghost_view_holder = 0x7f0b013a;

  public static final int glide_custom_view_target_tag = 0x7f0b013b;

  public static final int gone = 0x7f0b013c;

  public static final int graph = 0x7f0b013d;

  public static final int graph_wrap = 0x7f0b013e;

  /**
   * groupEpisode (0x13f) comes before group_divider (0x140) because uppercase E is below the
   * underscore. Both come before grouping (0x141) and groups (0x142) because the underscore is
   * below the lowercase i and s.
   */
  public static final int groupEpisode = 0x7f0b013f;

  public static final int group_divider = 0x7f0b0140;

  public static final int grouping = 0x7f0b0141;

  public static final int groups = 0x7f0b0142;

  public static final int guideLineActionBarBottom = 0x7f0b0143;

  public static final int guideline = 0x7f0b0144;

  public static final int guidelineStart = 0x7f0b0145;

  public static final int hardware = 0x7f0b0146;

  public static final int headerView = 0x7f0b0147;

  public static final int header_title = 0x7f0b0148;

  public static final int hideable = 0x7f0b0149;

  public static final int hms_message_text = 0x7f0b014a;

  public static final int hms_progress_bar = 0x7f0b014b;

  public static final int hms_progress_text = 0x7f0b014c;

  public static final int home = 0x7f0b014d;

  public static final int homeAsUp = 0x7f0b014e;

  public static final int honorRequest = 0x7f0b014f;

  public static final int horizontal_only = 0x7f0b0150;

  public static final int ibForward = 0x7f0b0151;

  public static final int ibPlay = 0x7f0b0152;

  public static final int ibRefresh = 0x7f0b0153;

  public static final int ibRewind = 0x7f0b0154;

  public static final int icon = 0x7f0b0155;

  public static final int icon_group = 0x7f0b0156;

  public static final int ifRoom = 0x7f0b0157;

  public static final int ignore = 0x7f0b0158;

  public static final int ignoreRequest = 0x7f0b0159;

  public static final int image = 0x7f0b015a;

  public static final int imageView = 0x7f0b015b;

  public static final int image_view_crop = 0x7f0b015c;

  public static final int image_view_logo = 0x7f0b015d;

  public static final int image_view_state_aspect_ratio = 0x7f0b015e;

  public static final int image_view_state_rotate = 0x7f0b015f;

  public static final int image_view_state_scale = 0x7f0b0160;

  public static final int immediateStop = 0x7f0b0161;

  public static final int importBg = 0x7f0b0162;

  public static final int included = 0x7f0b0163;

  public static final int info = 0x7f0b0164;

  public static final int innerRv = 0x7f0b0165;

  public static final int inputExtractAccessories = 0x7f0b0166;

  public static final int inputExtractAction = 0x7f0b0167;

  public static final int invisible = 0x7f0b0168;

  public static final int inward = 0x7f0b0169;

  public static final int italic = 0x7f0b016a;

  public static final int item_touch_helper_previous_elevation = 0x7f0b016b;

  /**
   * The iv names run from ivActionIcon at 0x16c = 364 to ivVolumeLight9 at 0x20f = 527, which is
   * 164 consecutive values. Every name in that range starts with iv followed by an uppercase
   * letter, because sorting by character code keeps any shared prefix contiguous.
   */
  public static final int ivActionIcon = 0x7f0b016c;

  public static final int ivAdd = 0x7f0b016d;

  public static final int ivAddFirst = 0x7f0b016e;

  public static final int ivAddTop = 0x7f0b016f;

  public static final int ivAnchor1 = 0x7f0b0170;

  public static final int ivAnchor2 = 0x7f0b0171;

  public static final int ivAnchor3 = 0x7f0b0172;

  public static final int ivAppName = 0x7f0b0173;

  public static final int ivArrow = 0x7f0b0174;

  public static final int ivAudience1 = 0x7f0b0175;

  public static final int ivAudience2 = 0x7f0b0176;

  public static final int ivAudience3 = 0x7f0b0177;

  public static final int ivAuthor1 = 0x7f0b0178;

  public static final int ivAuthor2 = 0x7f0b0179;

  public static final int ivAuthor3 = 0x7f0b017a;

  public static final int ivAvatar = 0x7f0b017b;

  public static final int ivAvatar0 = 0x7f0b017c;

  public static final int ivAvatar1 = 0x7f0b017d;

  public static final int ivAvatar2 = 0x7f0b017e;

  public static final int ivAvatarMask = 0x7f0b017f;

  public static final int ivAvatarMore = 0x7f0b0180;

  public static final int ivBack = 0x7f0b0181;

  public static final int ivBackButton = 0x7f0b0182;

  public static final int ivBadge = 0x7f0b0183;

  public static final int ivBg = 0x7f0b0184;

  /**
   * ivBgLayer0, ivBgLayer1 and ivBgLayer3 take the consecutive values 0x185, 0x186 and 0x187. A
   * value follows the field's position in the table, not any digit in its name, so no value is
   * held back for a suffix that has no field.
   */
  public static final int ivBgLayer0 = 0x7f0b0185;

  public static final int ivBgLayer1 = 0x7f0b0186;

  public static final int ivBgLayer3 = 0x7f0b0187;

  public static final int ivBgNewLetter = 0x7f0b0188;

  public static final int ivBgWechat = 0x7f0b0189;

  public static final int ivBgWeibo = 0x7f0b018a;

  public static final int ivBig = 0x7f0b018b;

  public static final int ivBtnLeft = 0x7f0b018c;

  public static final int ivBtnRight = 0x7f0b018d;

  public static final int ivBulletin = 0x7f0b018e;

  public static final int ivBuy = 0x7f0b018f;

  public static final int ivBuyBadge = 0x7f0b0190;

  public static final int ivBuyer1 = 0x7f0b0191;

  public static final int ivBuyer2 = 0x7f0b0192;

  public static final int ivBuyer3 = 0x7f0b0193;

  public static final int ivCacheState = 0x7f0b0194;

  public static final int ivCamera = 0x7f0b0195;

  public static final int ivCancel = 0x7f0b0196;

  public static final int ivCard = 0x7f0b0197;

  public static final int ivChecked = 0x7f0b0198;

  public static final int ivClear = 0x7f0b0199;

  public static final int ivClose = 0x7f0b019a;

  public static final int ivComment = 0x7f0b019b;

  public static final int ivCommentEntry = 0x7f0b019c;

  public static final int ivCover = 0x7f0b019d;

  public static final int ivCreate = 0x7f0b019e;

  public static final int ivDownloading = 0x7f0b019f;

  public static final int ivDraftIndicator = 0x7f0b01a0;

  public static final int ivEdit = 0x7f0b01a1;

  public static final int ivEditLed = 0x7f0b01a2;

  public static final int ivEditLedText = 0x7f0b01a3;

  public static final int ivEmotionIcon = 0x7f0b01a4;

  public static final int ivEmpty = 0x7f0b01a5;

  public static final int ivEnter = 0x7f0b01a6;

  public static final int ivEpi = 0x7f0b01a7;

  public static final int ivEpiState = 0x7f0b01a8;

  public static final int ivEpicoll = 0x7f0b01a9;

  public static final int ivEpisode = 0x7f0b01aa;

  public static final int ivFirstTip = 0x7f0b01ab;

  public static final int ivForward = 0x7f0b01ac;

  public static final int ivGif = 0x7f0b01ad;

  public static final int ivGradientLayer = 0x7f0b01ae;

  public static final int ivGuide = 0x7f0b01af;

  public static final int ivHeaderBg = 0x7f0b01b0;

  public static final int ivIc = 0x7f0b01b1;

  public static final int ivIcon = 0x7f0b01b2;

  public static final int ivIllustration = 0x7f0b01b3;

  public static final int ivImage = 0x7f0b01b4;

  public static final int ivLeftMic = 0x7f0b01b5;

  public static final int ivLike = 0x7f0b01b6;

  public static final int ivLikeSharp = 0x7f0b01b7;

  public static final int ivListLogo = 0x7f0b01b8;

  public static final int ivLocked = 0x7f0b01b9;

  public static final int ivLogo = 0x7f0b01ba;

  public static final int ivMainBtn = 0x7f0b01bb;

  public static final int ivMainBtnBg = 0x7f0b01bc;

  public static final int ivMessage = 0x7f0b01bd;

  public static final int ivMore = 0x7f0b01be;

  public static final int ivMultiChoice = 0x7f0b01bf;

  public static final int ivNotiArrow = 0x7f0b01c0;

  public static final int ivNotiStatus = 0x7f0b01c1;

  public static final int ivPay = 0x7f0b01c2;

  public static final int ivPayBadge = 0x7f0b01c3;

  public static final int ivPic = 0x7f0b01c4;

  public static final int ivPic0 = 0x7f0b01c5;

  public static final int ivPic1 = 0x7f0b01c6;

  public static final int ivPic2 = 0x7f0b01c7;

  /**
   * ivPic (0x1c4) is followed by ivPic0 and ivPic1 (0x1c5, 0x1c6), then ivPic2 (0x1c7), then
   * ivPic2_1 through ivPic2_6 (0x1c8 to 0x1cd), and only then ivPic3 (0x1ce). Every ivPic2_ name
   * extends ivPic2, and the 3 in ivPic3 is higher than the 2 they share.
   */
  public static final int ivPic2_1 = 0x7f0b01c8;

  public static final int ivPic2_2 = 0x7f0b01c9;

  public static final int ivPic2_3 = 0x7f0b01ca;

  public static final int ivPic2_4 = 0x7f0b01cb;

  public static final int ivPic2_5 = 0x7f0b01cc;

  public static final int ivPic2_6 = 0x7f0b01cd;

  public static final int ivPic3 = 0x7f0b01ce;

  public static final int ivPic4 = 0x7f0b01cf;

  public static final int ivPic5 = 0x7f0b01d0;

  public static final int ivPic6 = 0x7f0b01d1;

  public static final int ivPickIcon = 0x7f0b01d2;

  public static final int ivPicture = 0x7f0b01d3;

  public static final int ivPilotLogo = 0x7f0b01d4;

  public static final int ivPlayLock = 0x7f0b01d5;

  public static final int ivPlayPause = 0x7f0b01d6;

  public static final int ivPlayState = 0x7f0b01d7;

  public static final int ivPlaylistAnim = 0x7f0b01d8;

  public static final int ivPlaylistDownArrow = 0x7f0b01d9;

  public static final int ivPlaylistEntry = 0x7f0b01da;

  public static final int ivPod = 0x7f0b01db;

  public static final int ivPod1 = 0x7f0b01dc;

  public static final int ivPod2 = 0x7f0b01dd;

  public static final int ivPod3 = 0x7f0b01de;

  public static final int ivPodCover = 0x7f0b01df;

  public static final int ivPodcast = 0x7f0b01e0;

  public static final int ivPodcastArrow = 0x7f0b01e1;

  public static final int ivPodcastPined = 0x7f0b01e2;

  public static final int ivPowerArrow = 0x7f0b01e3;

  public static final int ivPowerStatus = 0x7f0b01e4;

  public static final int ivProgress = 0x7f0b01e5;

  public static final int ivRecentIcon = 0x7f0b01e6;

  public static final int ivRecord = 0x7f0b01e7;

  public static final int ivRecordLed = 0x7f0b01e8;

  public static final int ivRecordLedText = 0x7f0b01e9;

  public static final int ivRedo = 0x7f0b01ea;

  public static final int ivRemove = 0x7f0b01eb;

  public static final int ivResetIcon = 0x7f0b01ec;

  public static final int ivRewind = 0x7f0b01ed;

  public static final int ivRightArrow = 0x7f0b01ee;

  public static final int ivRocket = 0x7f0b01ef;

  public static final int ivSearch = 0x7f0b01f0;

  public static final int ivSearchEntry = 0x7f0b01f1;

  /**
   * ivSearchIcon holds 0x7f0b01f2, and masking with 0xffff gives 0x1f2 = 498: exactly 498 fields
   * are declared above it. Shifting right by 16 gives 0x7f0b = 32523, the same for every field.
   * Both relations hold for the whole table because values start at zero and rise by one per
   * declaration.
   */
  public static final int ivSearchIcon = 0x7f0b01f2;

  public static final int ivSecondTip = 0x7f0b01f3;

  public static final int ivSelected = 0x7f0b01f4;

  public static final int ivShare = 0x7f0b01f5;

  public static final int ivShownote = 0x7f0b01f6;

  public static final int ivShownoteEntry = 0x7f0b01f7;

  public static final int ivSmall = 0x7f0b01f8;

  public static final int ivSubscribe = 0x7f0b01f9;

  public static final int ivSuccess = 0x7f0b01fa;

  public static final int ivSuccessIcon = 0x7f0b01fb;

  public static final int ivTeenModeState = 0x7f0b01fc;

  public static final int ivTextLogo = 0x7f0b01fd;

  public static final int ivThirdTip = 0x7f0b01fe;

  public static final int ivTip = 0x7f0b01ff;

  /**
   * ivTitleBack holds 0x7f0b0200, which is offset 512 and decimal 2131427840. Exactly 512 names
   * sort before it.
   */
  public static final int ivTitleBack = 0x7f0b0200;

  public static final int ivTitleEpisode = 0x7f0b0201;

  public static final int ivTrackPlay = 0x7f0b0202;

  public static final int ivUndo = 0x7f0b0203;

  public static final int ivUnread = 0x7f0b0204;

  public static final int ivVerified = 0x7f0b0205;

  /**
   * ivVolumeLight1 to ivVolumeLight10 take 0x206 to 0x20f in text order: 1 at 0x206, 10 at 0x207,
   * then 2 through 9 at 0x208 to 0x20f. For suffixes 2 to 9, the value happens to equal
   * ivVolumeLight1 plus the suffix, for example 9 gives 0x206 + 9 = 0x20f. Suffix 10 breaks the
   * formula because it takes the slot numeric order would give to 2.
   */
  public static final int ivVolumeLight1 = 0x7f0b0206;

  public static final int ivVolumeLight10 = 0x7f0b0207;

  public static final int ivVolumeLight2 = 0x7f0b0208;

  public static final int ivVolumeLight3 = 0x7f0b0209;

  public static final int ivVolumeLight4 = 0x7f0b020a;

  public static final int ivVolumeLight5 = 0x7f0b020b;

  public static final int ivVolumeLight6 = 0x7f0b020c;

  public static final int ivVolumeLight7 = 0x7f0b020d;

  public static final int ivVolumeLight8 = 0x7f0b020e;

  public static final int ivVolumeLight9 = 0x7f0b020f;

  public static final int jumpToEnd = 0x7f0b0210;

  public static final int jumpToStart = 0x7f0b0211;

  public static final int lItem1 = 0x7f0b0212;

  public static final int lItem2 = 0x7f0b0213;

  public static final int lItem3 = 0x7f0b0214;

  public static final int labeled = 0x7f0b0215;

  /**
   * The lay names run from layActionBar at 0x216 = 534 to layWeb at 0x29e = 670, which is 137
   * consecutive values, each with an uppercase fourth character. layerBottom (0x29f) follows the
   * run and does not fall among them, because its lowercase e is higher than every uppercase
   * letter.
   */
  public static final int layActionBar = 0x7f0b0216;

  public static final int layActionHost = 0x7f0b0217;

  public static final int layAddDescription = 0x7f0b0218;

  public static final int layAddPlaylist = 0x7f0b0219;

  public static final int layAgreement = 0x7f0b021a;

  public static final int layAnchors = 0x7f0b021b;

  public static final int layAppBar = 0x7f0b021c;

  public static final int layAppBarContainer = 0x7f0b021d;

  public static final int layApplyPod = 0x7f0b021e;

  public static final int layApplySleepTimer = 0x7f0b021f;

  public static final int layBanner = 0x7f0b0220;

  public static final int layBasicInfo = 0x7f0b0221;

  public static final int layBg = 0x7f0b0222;

  public static final int layBottom = 0x7f0b0223;

  public static final int layBuyEpi = 0x7f0b0224;

  public static final int layChoices = 0x7f0b0225;

  public static final int layChosen = 0x7f0b0226;

  public static final int layCollapsedInput = 0x7f0b0227;

  public static final int layCollect = 0x7f0b0228;

  public static final int layComment = 0x7f0b0229;

  public static final int layCommentNormal = 0x7f0b022a;

  public static final int layContainer = 0x7f0b022b;

  public static final int layContent = 0x7f0b022c;

  public static final int layContentContainer = 0x7f0b022d;

  public static final int layControl = 0x7f0b022e;

  public static final int layCoupon = 0x7f0b022f;

  public static final int layCover = 0x7f0b0230;

  public static final int layCtrl = 0x7f0b0231;

  public static final int layDelete = 0x7f0b0232;

  public static final int layDeleteArea = 0x7f0b0233;

  public static final int layDesc = 0x7f0b0234;

  public static final int layDescription = 0x7f0b0235;

  public static final int layEmotionIcon = 0x7f0b0236;

  public static final int layEmpty = 0x7f0b0237;

  public static final int layError = 0x7f0b0238;

  public static final int layEtInputContainer = 0x7f0b0239;

  public static final int layExpandInput = 0x7f0b023a;

  public static final int layFeedback = 0x7f0b023b;

  public static final int layFollow = 0x7f0b023c;

  public static final int layFollower = 0x7f0b023d;

  public static final int layFragment = 0x7f0b023e;

  public static final int layGroup = 0x7f0b023f;

  public static final int layHeader = 0x7f0b0240;

  public static final int layHeaderRecommends = 0x7f0b0241;

  public static final int layIcon = 0x7f0b0242;

  public static final int layImport = 0x7f0b0243;

  public static final int layIndicators = 0x7f0b0244;

  public static final int layInput = 0x7f0b0245;

  public static final int layItems = 0x7f0b0246;

  public static final int layListenNumber = 0x7f0b0247;

  public static final int layListenTime = 0x7f0b0248;

  public static final int layListenTimeBox = 0x7f0b0249;

  public static final int layListenTimeHeader = 0x7f0b024a;

  public static final int layListeningComment = 0x7f0b024b;

  public static final int layListeningHistory = 0x7f0b024c;

  public static final int layLockPath = 0x7f0b024d;

  public static final int layLogo = 0x7f0b024e;

  public static final int layLottieContainer = 0x7f0b024f;

  public static final int layMethodAlipay = 0x7f0b0250;

  public static final int layMethodWallet = 0x7f0b0251;

  public static final int layMethodWechat = 0x7f0b0252;

  public static final int layNewsLetter = 0x7f0b0253;

  public static final int layNotInterested = 0x7f0b0254;

  public static final int layNotiPath = 0x7f0b0255;

  public static final int layNotiPer = 0x7f0b0256;

  public static final int layNotices = 0x7f0b0257;

  public static final int layOpt = 0x7f0b0258;

  public static final int layPayMethodChooser = 0x7f0b0259;

  public static final int layPayMethodContent = 0x7f0b025a;

  public static final int layPayMethodItem = 0x7f0b025b;

  public static final int layPersonal = 0x7f0b025c;

  public static final int layPersonalEntry = 0x7f0b025d;

  public static final int layPersonalPickedEpisode = 0x7f0b025e;

  public static final int layPics = 0x7f0b025f;

  public static final int layPlay = 0x7f0b0260;

  public static final int layPlayBar = 0x7f0b0261;

  public static final int layPlayBarMain = 0x7f0b0262;

  public static final int layPlayOrBuy = 0x7f0b0263;

  public static final int layPodEpiUtils = 0x7f0b0264;

  public static final int layPowerPath = 0x7f0b0265;

  public static final int layPowerPer = 0x7f0b0266;

  public static final int layPrice = 0x7f0b0267;

  /**
   * layPrice1r1 to layPrice2r3 fill 0x268 to 0x26d. The digit before r decides the order first and
   * the digit after it second, giving 1r1, 1r2, 1r3, 2r1, 2r2, 2r3. layPrice at 0x267 comes before
   * them as their prefix. layPriceContent and layPriceItem follow at 0x26e and 0x26f because
   * digits sort below uppercase.
   */
  public static final int layPrice1r1 = 0x7f0b0268;

  public static final int layPrice1r2 = 0x7f0b0269;

  public static final int layPrice1r3 = 0x7f0b026a;

  public static final int layPrice2r1 = 0x7f0b026b;

  public static final int layPrice2r2 = 0x7f0b026c;

  public static final int layPrice2r3 = 0x7f0b026d;

  public static final int layPriceContent = 0x7f0b026e;

  public static final int layPriceItem = 0x7f0b026f;

  public static final int layPublish = 0x7f0b0270;

  public static final int layPurchasedContent = 0x7f0b0271;

  public static final int layRecommendsContainer = 0x7f0b0272;

  public static final int layRecord = 0x7f0b0273;

  public static final int layRefresh = 0x7f0b0274;

  public static final int layRelatedEpi = 0x7f0b0275;

  public static final int layReplied = 0x7f0b0276;

  public static final int layResetIcon = 0x7f0b0277;

  public static final int layRightArea = 0x7f0b0278;

  public static final int layRnContainer = 0x7f0b0279;

  public static final int layRoot = 0x7f0b027a;

  public static final int layScroller = 0x7f0b027b;

  public static final int laySearchEntry = 0x7f0b027c;

  public static final int laySearchHeader = 0x7f0b027d;

  public static final int laySetting = 0x7f0b027e;

  public static final int laySettings = 0x7f0b027f;

  public static final int layShareBar = 0x7f0b0280;

  public static final int layShareDesc = 0x7f0b0281;

  public static final int layShareEntries = 0x7f0b0282;

  public static final int layShareInfo = 0x7f0b0283;

  public static final int layShareTitle = 0x7f0b0284;

  public static final int laySocialWechat = 0x7f0b0285;

  public static final int laySocialWeibo = 0x7f0b0286;

  public static final int laySpeedTitle = 0x7f0b0287;

  /**
   * Each value is the previous one plus one, so declaring a new name in its sorted place and
   * keeping the sequence unbroken would raise the value of every later field by one. Here, for
   * example, layStats would move from 0x289 to 0x28a. Classes compiled earlier keep the old
   * numbers, because constants are copied into them at compile time.
   */
  public static final int laySpring = 0x7f0b0288;

  public static final int layStats = 0x7f0b0289;

  public static final int laySubscribe = 0x7f0b028a;

  public static final int laySubtitle = 0x7f0b028b;

  public static final int laySuccessCard = 0x7f0b028c;

  public static final int laySuggestion = 0x7f0b028d;

  public static final int layTab = 0x7f0b028e;

  public static final int layTeenMode = 0x7f0b028f;

  public static final int layTip1 = 0x7f0b0290;

  public static final int layTip2 = 0x7f0b0291;

  public static final int layTip3 = 0x7f0b0292;

  public static final int layTipContainer = 0x7f0b0293;

  public static final int layTitle = 0x7f0b0294;

  public static final int layTop = 0x7f0b0295;

  public static final int layTransactionRecord = 0x7f0b0296;

  public static final int layTrimSilenceSetting = 0x7f0b0297;

  public static final int layVoiceBoostSetting = 0x7f0b0298;

  public static final int layVoucher = 0x7f0b0299;

  public static final int layWVContainer = 0x7f0b029a;

  public static final int layWallet = 0x7f0b029b;

  public static final int layWalletCard = 0x7f0b029c;

  public static final int layWalletRecharge = 0x7f0b029d;

  public static final int layWeb = 0x7f0b029e;

  public static final int layerBottom = 0x7f0b029f;

  /**
   * layout (0x2a0) heads a run of layout_ names that ends at layout_scale_wheel (0x2aa).
   * layerBottom, just before it, sorts lower because e comes before o at the fourth character.
   */
  public static final int layout = 0x7f0b02a0;

  public static final int layout_aspect_ratio = 0x7f0b02a1;

  public static final int layout_discover_pick = 0x7f0b02a2;

  public static final int layout_episode_in_pick = 0x7f0b02a3;

  public static final int layout_pay_podcast_action_bar = 0x7f0b02a4;

  public static final int layout_pay_podcast_header = 0x7f0b02a5;

  public static final int layout_pod_bulletin_in_studio = 0x7f0b02a6;

  public static final int layout_podcast_header = 0x7f0b02a7;

  public static final int layout_podcast_recommend_podcasts = 0x7f0b02a8;

  public static final int layout_rotate_wheel = 0x7f0b02a9;

  public static final int layout_scale_wheel = 0x7f0b02aa;

  /**
   * Lowercase left sits at 0x2ab = 683, against LEFT at 7. Both are public int fields of the same
   * class, so the name a caller writes decides which of the two numbers it gets.
   */
  public static final int left = 0x7f0b02ab;

  public static final int leftToRight = 0x7f0b02ac;

  public static final int legacy = 0x7f0b02ad;

  public static final int likeArea = 0x7f0b02ae;

  public static final int line = 0x7f0b02af;

  public static final int line1 = 0x7f0b02b0;

  public static final int line3 = 0x7f0b02b1;

  public static final int linear = 0x7f0b02b2;

  public static final int listMode = 0x7f0b02b3;

  public static final int list_item = 0x7f0b02b4;

  public static final int listeningBg = 0x7f0b02b5;

  public static final int llActionWrapper = 0x7f0b02b6;

  public static final int llLabels = 0x7f0b02b7;

  public static final int llLikeGuide = 0x7f0b02b8;

  public static final int llPicArea = 0x7f0b02b9;

  public static final int llRoot = 0x7f0b02ba;

  public static final int llWidget = 0x7f0b02bb;

  public static final int logoAnchor = 0x7f0b02bc;

  public static final int lottie_layer_name = 0x7f0b02bd;

  /**
   * lottie_layer_name (0x2bd) sorts before ltAnim (0x2be) because o is lower than t at the second
   * character. The lt names then take 0x2be through 0x2d3 in capital-letter order, and lvEpi
   * follows at 0x2d4.
   */
  public static final int ltAnim = 0x7f0b02be;

  public static final int ltBg = 0x7f0b02bf;

  public static final int ltBuffering = 0x7f0b02c0;

  public static final int ltCollect = 0x7f0b02c1;

  public static final int ltCosmos = 0x7f0b02c2;

  public static final int ltForward = 0x7f0b02c3;

  public static final int ltGuide = 0x7f0b02c4;

  public static final int ltIcon = 0x7f0b02c5;

  public static final int ltLike = 0x7f0b02c6;

  public static final int ltLikeBtn = 0x7f0b02c7;

  public static final int ltLikeGuide = 0x7f0b02c8;

  public static final int ltLoading = 0x7f0b02c9;

  public static final int ltPic = 0x7f0b02ca;

  public static final int ltPick = 0x7f0b02cb;

  public static final int ltPlayPause = 0x7f0b02cc;

  public static final int ltPodcast = 0x7f0b02cd;

  public static final int ltPush = 0x7f0b02ce;

  public static final int ltRewind = 0x7f0b02cf;

  public static final int ltSettings = 0x7f0b02d0;

  public static final int ltShowAll = 0x7f0b02d1;

  public static final int ltSignal = 0x7f0b02d2;

  public static final int ltSubscribe = 0x7f0b02d3;

  public static final int lvEpi = 0x7f0b02d4;

  public static final int mainBtnBgCenter = 0x7f0b02d5;

  public static final int mainBtnClickArea = 0x7f0b02d6;

  public static final int mainButtonArea = 0x7f0b02d7;

  public static final int mainTop = 0x7f0b02d8;

  public static final int mask = 0x7f0b02d9;

  public static final int maskBg = 0x7f0b02da;

  public static final int maskView = 0x7f0b02db;

  public static final int masked = 0x7f0b02dc;

  public static final int match_constraint = 0x7f0b02dd;

  public static final int match_parent = 0x7f0b02de;

  public static final int material_clock_display = 0x7f0b02df;

  public static final int material_clock_face = 0x7f0b02e0;

  public static final int material_clock_hand = 0x7f0b02e1;

  public static final int material_clock_period_am_button = 0x7f0b02e2;

  public static final int material_clock_period_pm_button = 0x7f0b02e3;

  public static final int material_clock_period_toggle = 0x7f0b02e4;

  public static final int material_hour_text_input = 0x7f0b02e5;

  public static final int material_hour_tv = 0x7f0b02e6;

  public static final int material_label = 0x7f0b02e7;

  public static final int material_minute_text_input = 0x7f0b02e8;

  public static final int material_minute_tv = 0x7f0b02e9;

  public static final int material_textinput_timepicker = 0x7f0b02ea;

  public static final int material_timepicker_cancel_button = 0x7f0b02eb;

  public static final int material_timepicker_container = 0x7f0b02ec;

  public static final int material_timepicker_edit_text = 0x7f0b02ed;

  public static final int material_timepicker_mode_button = 0x7f0b02ee;

  public static final int material_timepicker_ok_button = 0x7f0b02ef;

  public static final int material_timepicker_view = 0x7f0b02f0;

  public static final int material_value_index = 0x7f0b02f1;

  public static final int media_actions = 0x7f0b02f2;

  public static final int media_controller_compat_view_tag = 0x7f0b02f3;

  public static final int menu_crop = 0x7f0b02f4;

  public static final int menu_loader = 0x7f0b02f5;

  public static final int message = 0x7f0b02f6;

  public static final int middle = 0x7f0b02f7;

  public static final int minLeftSpace = 0x7f0b02f8;

  public static final int minRightSpace = 0x7f0b02f9;

  public static final int mini = 0x7f0b02fa;

  public static final int month_grid = 0x7f0b02fb;

  public static final int month_navigation_bar = 0x7f0b02fc;

  public static final int month_navigation_fragment_toggle = 0x7f0b02fd;

  public static final int month_navigation_next = 0x7f0b02fe;

  public static final int month_navigation_previous = 0x7f0b02ff;

  /**
   * month_title holds 0x7f0b0300, which is offset 768 and decimal 2131428096.
   */
  public static final int month_title = 0x7f0b0300;

  public static final int motion_base = 0x7f0b0301;

  public static final int mtrl_anchor_parent = 0x7f0b0302;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0b0303;

  public static final int mtrl_calendar_days_of_week = 0x7f0b0304;

  public static final int mtrl_calendar_frame = 0x7f0b0305;

  public static final int mtrl_calendar_main_pane = 0x7f0b0306;

  public static final int mtrl_calendar_months = 0x7f0b0307;

  public static final int mtrl_calendar_selection_frame = 0x7f0b0308;

  public static final int mtrl_calendar_text_input_frame = 0x7f0b0309;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0b030a;

  public static final int mtrl_card_checked_layer_id = 0x7f0b030b;

  public static final int mtrl_child_content_container = 0x7f0b030c;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0b030d;

  public static final int mtrl_motion_snapshot_view = 0x7f0b030e;

  public static final int mtrl_picker_fullscreen = 0x7f0b030f;

  public static final int mtrl_picker_header = 0x7f0b0310;

  public static final int mtrl_picker_header_selection_text = 0x7f0b0311;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0b0312;

  /**
   * The mtrl_ names run from 0x302 to 0x318, 23 consecutive values, between motion_base and
   * multiply. Within them, mtrl_picker_header (0x310) comes before
   * mtrl_picker_header_selection_text and the other names it is a prefix of.
   */
  public static final int mtrl_picker_header_toggle = 0x7f0b0313;

  public static final int mtrl_picker_text_input_date = 0x7f0b0314;

  public static final int mtrl_picker_text_input_range_end = 0x7f0b0315;

  public static final int mtrl_picker_text_input_range_start = 0x7f0b0316;

  public static final int mtrl_picker_title_text = 0x7f0b0317;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0b0318;

  public static final int multiply = 0x7f0b0319;

  public static final int name_layout = 0x7f0b031a;

  public static final int name_textview = 0x7f0b031b;

  public static final int navigation_bar_item_icon_view = 0x7f0b031c;

  public static final int navigation_bar_item_labels_group = 0x7f0b031d;

  public static final int navigation_bar_item_large_label_view = 0x7f0b031e;

  public static final int navigation_bar_item_small_label_view = 0x7f0b031f;

  public static final int navigation_header_container = 0x7f0b0320;

  public static final int nestedScrollView = 0x7f0b0321;

  public static final int nestedWebView = 0x7f0b0322;

  public static final int never = 0x7f0b0323;

  public static final int neverCompleteToEnd = 0x7f0b0324;

  public static final int neverCompleteToStart = 0x7f0b0325;

  public static final int noScroll = 0x7f0b0326;

  public static final int noState = 0x7f0b0327;

  public static final int nonExistent = 0x7f0b0328;

  public static final int none = 0x7f0b0329;

  public static final int normal = 0x7f0b032a;

  public static final int north = 0x7f0b032b;

  public static final int notification_background = 0x7f0b032c;

  public static final int notification_main_column = 0x7f0b032d;

  public static final int notification_main_column_container = 0x7f0b032e;

  public static final int off = 0x7f0b032f;

  public static final int on = 0x7f0b0330;

  public static final int on_layout_change_listener = 0x7f0b0331;

  public static final int outline = 0x7f0b0332;

  public static final int outward = 0x7f0b0333;

  public static final int overshoot = 0x7f0b0334;

  public static final int packed = 0x7f0b0335;

  public static final int parallax = 0x7f0b0336;

  /**
   * parent (0x337) is followed by parentPanel, parentRelative and then parent_matrix (0x33a). This
   * repeats the rule that the underscore sorts after uppercase letters, so camel-case extensions
   * of a word come before its underscore extensions.
   */
  public static final int parent = 0x7f0b0337;

  public static final int parentPanel = 0x7f0b0338;

  public static final int parentRelative = 0x7f0b0339;

  public static final int parent_matrix = 0x7f0b033a;

  public static final int password_toggle = 0x7f0b033b;

  public static final int path = 0x7f0b033c;

  public static final int pathRelative = 0x7f0b033d;

  public static final int peekHeight = 0x7f0b033e;

  public static final int percent = 0x7f0b033f;

  public static final int picBtmSpace = 0x7f0b0340;

  public static final int picRightSpace = 0x7f0b0341;

  public static final int pin = 0x7f0b0342;

  public static final int pivPod = 0x7f0b0343;

  public static final int playView = 0x7f0b0344;

  public static final int play_setting_host = 0x7f0b0345;

  /**
   * playerDebugStub (0x346) falls between play_setting_host (0x345) and playlistEntryBg (0x347).
   * At the fifth character the underscore (0x5f) is below e (0x65), and e is below l. playView
   * (0x344) comes earlier still, because V is below the underscore.
   */
  public static final int playerDebugStub = 0x7f0b0346;

  public static final int playlistEntryBg = 0x7f0b0347;

  public static final int playlist_elevation = 0x7f0b0348;

  public static final int playlist_host = 0x7f0b0349;

  public static final int playlist_page = 0x7f0b034a;

  public static final int playlist_show_or_dismiss_observer = 0x7f0b034b;

  public static final int position = 0x7f0b034c;

  public static final int postLayout = 0x7f0b034d;

  public static final int price = 0x7f0b034e;

  public static final int priceBg = 0x7f0b034f;

  public static final int progressBarLoading = 0x7f0b0350;

  public static final int progressPlay = 0x7f0b0351;

  public static final int progressTranscoding = 0x7f0b0352;

  public static final int progressView = 0x7f0b0353;

  public static final int progress_circular = 0x7f0b0354;

  public static final int progress_horizontal = 0x7f0b0355;

  public static final int publishAnimMask = 0x7f0b0356;

  public static final int push_big_bigtext_defaultView = 0x7f0b0357;

  public static final int push_big_bigview_defaultView = 0x7f0b0358;

  public static final int push_big_defaultView = 0x7f0b0359;

  public static final int push_big_notification = 0x7f0b035a;

  public static final int push_big_notification_content = 0x7f0b035b;

  public static final int push_big_notification_date = 0x7f0b035c;

  public static final int push_big_notification_icon = 0x7f0b035d;

  public static final int push_big_notification_icon2 = 0x7f0b035e;

  public static final int push_big_notification_title = 0x7f0b035f;

  public static final int push_big_pic_default_Content = 0x7f0b0360;

  public static final int push_big_text_notification_area = 0x7f0b0361;

  public static final int push_pure_bigview_banner = 0x7f0b0362;

  public static final int push_pure_bigview_expanded = 0x7f0b0363;

  public static final int push_pure_close = 0x7f0b0364;

  public static final int radio = 0x7f0b0365;

  public static final int ratio = 0x7f0b0366;

  public static final int rectangles = 0x7f0b0367;

  public static final int recyclerView = 0x7f0b0368;

  public static final int refreshLayout = 0x7f0b0369;

  public static final int restart = 0x7f0b036a;

  public static final int reverse = 0x7f0b036b;

  public static final int reverseSawtooth = 0x7f0b036c;

  /**
   * Lowercase right sits at 0x36d = 877, against RIGHT at 0x0b = 11. rightToLeft and right_icon
   * follow it in the usual order of uppercase before underscore.
   */
  public static final int right = 0x7f0b036d;

  public static final int rightToLeft = 0x7f0b036e;

  public static final int right_icon = 0x7f0b036f;

  public static final int right_side = 0x7f0b0370;

  public static final int rlContent = 0x7f0b0371;

  public static final int rlRoot = 0x7f0b0372;

  public static final int rlWidget = 0x7f0b0373;

  public static final int rotate_scroll_wheel = 0x7f0b0374;

  public static final int rounded = 0x7f0b0375;

  public static final int row_index_key = 0x7f0b0376;

  public static final int rvAreaCodeList = 0x7f0b0377;

  public static final int rvAutoComplete = 0x7f0b0378;

  public static final int rvBillboards = 0x7f0b0379;

  public static final int rvCard = 0x7f0b037a;

  public static final int rvEpi = 0x7f0b037b;

  public static final int rvEpisodeGrid = 0x7f0b037c;

  public static final int rvFrequencyBand = 0x7f0b037d;

  public static final int rvHoriBanners = 0x7f0b037e;

  public static final int rvList = 0x7f0b037f;

  public static final int rvPickList = 0x7f0b0380;

  public static final int rvPictures = 0x7f0b0381;

  public static final int rvPilotEpi = 0x7f0b0382;

  public static final int rvPodcast = 0x7f0b0383;

  public static final int rvPodcasts = 0x7f0b0384;

  public static final int rvPreset = 0x7f0b0385;

  public static final int rvPresupposition = 0x7f0b0386;

  public static final int rvRelatedEpi = 0x7f0b0387;

  public static final int rvSquare = 0x7f0b0388;

  public static final int rvTags = 0x7f0b0389;

  public static final int save_non_transition_alpha = 0x7f0b038a;

  public static final int save_overlay_view = 0x7f0b038b;

  public static final int sawtooth = 0x7f0b038c;

  public static final int scale = 0x7f0b038d;

  public static final int scaleImageView = 0x7f0b038e;

  public static final int scale_scroll_wheel = 0x7f0b038f;

  public static final int scanView = 0x7f0b0390;

  public static final int screen = 0x7f0b0391;

  public static final int scroll = 0x7f0b0392;

  public static final int scrollBar = 0x7f0b0393;

  public static final int scrollIndicatorDown = 0x7f0b0394;

  public static final int scrollIndicatorUp = 0x7f0b0395;

  public static final int scrollView = 0x7f0b0396;

  public static final int scroll_layout = 0x7f0b0397;

  public static final int scrollable = 0x7f0b0398;

  public static final int search_badge = 0x7f0b0399;

  public static final int search_bar = 0x7f0b039a;

  public static final int search_button = 0x7f0b039b;

  public static final int search_close_btn = 0x7f0b039c;

  public static final int search_edit_frame = 0x7f0b039d;

  public static final int search_go_btn = 0x7f0b039e;

  public static final int search_mag_icon = 0x7f0b039f;

  public static final int search_plate = 0x7f0b03a0;

  public static final int search_src_text = 0x7f0b03a1;

  public static final int search_voice_btn = 0x7f0b03a2;

  public static final int seekBar = 0x7f0b03a3;

  public static final int seekBarBottom = 0x7f0b03a4;

  public static final int seekBarHandler = 0x7f0b03a5;

  public static final int seekBarPressed = 0x7f0b03a6;

  public static final int seekBarTop = 0x7f0b03a7;

  public static final int seekShadow = 0x7f0b03a8;

  public static final int seekShadowStart = 0x7f0b03a9;

  public static final int selectView = 0x7f0b03aa;

  public static final int select_dialog_listview = 0x7f0b03ab;

  public static final int selected = 0x7f0b03ac;

  public static final int selection_type = 0x7f0b03ad;

  public static final int sensors_analytics_debug_mode_cancel = 0x7f0b03ae;

  public static final int sensors_analytics_debug_mode_message = 0x7f0b03af;

  public static final int sensors_analytics_debug_mode_only = 0x7f0b03b0;

  public static final int sensors_analytics_debug_mode_title = 0x7f0b03b1;

  public static final int sensors_analytics_debug_mode_track = 0x7f0b03b2;

  public static final int sensors_analytics_loading = 0x7f0b03b3;

  public static final int sensors_analytics_pairing_code = 0x7f0b03b4;

  public static final int sensors_analytics_rotate_layout = 0x7f0b03b5;

  public static final int sensors_analytics_tag_view_activity = 0x7f0b03b6;

  public static final int sensors_analytics_tag_view_fragment_name = 0x7f0b03b7;

  public static final int sensors_analytics_tag_view_fragment_name2 = 0x7f0b03b8;

  public static final int sensors_analytics_tag_view_id = 0x7f0b03b9;

  public static final int sensors_analytics_tag_view_ignored = 0x7f0b03ba;

  public static final int sensors_analytics_tag_view_onclick_timestamp = 0x7f0b03bb;

  public static final int sensors_analytics_tag_view_properties = 0x7f0b03bc;

  public static final int sensors_analytics_tag_view_tree_observer_listeners = 0x7f0b03bd;

  public static final int sensors_analytics_tag_view_value = 0x7f0b03be;

  public static final int sensors_analytics_tag_view_webview = 0x7f0b03bf;

  public static final int sensors_analytics_tag_view_webview_visual = 0x7f0b03c0;

  public static final int sensors_analytics_verification_code_title = 0x7f0b03c1;

  public static final int sensorsdata_analytics_loading_image1 = 0x7f0b03c2;

  public static final int sensorsdata_analytics_loading_image2 = 0x7f0b03c3;

  public static final int sensorsdata_analytics_loading_image3 = 0x7f0b03c4;

  public static final int sensorsdata_analytics_loading_image4 = 0x7f0b03c5;

  /**
   * sharedValueSet (0x3c6) comes before sharedValueUnset (0x3c7) because S is lower than U at the
   * twelfth character.
   */
  public static final int sharedValueSet = 0x7f0b03c6;

  public static final int sharedValueUnset = 0x7f0b03c7;

  public static final int shortcut = 0x7f0b03c8;

  public static final int showCustom = 0x7f0b03c9;

  public static final int showHome = 0x7f0b03ca;

  public static final int showTitle = 0x7f0b03cb;

  public static final int sin = 0x7f0b03cc;

  public static final int size_layout = 0x7f0b03cd;

  public static final int skipCollapsed = 0x7f0b03ce;

  public static final int skipped = 0x7f0b03cf;

  public static final int slide = 0x7f0b03d0;

  public static final int snackbar_action = 0x7f0b03d1;

  public static final int snackbar_text = 0x7f0b03d2;

  public static final int snap = 0x7f0b03d3;

  public static final int snapMargins = 0x7f0b03d4;

  public static final int software = 0x7f0b03d5;

  public static final int south = 0x7f0b03d6;

  public static final int space = 0x7f0b03d7;

  public static final int spaceBuyerArea = 0x7f0b03d8;

  public static final int spaceCardTop = 0x7f0b03d9;

  public static final int spaceStatus = 0x7f0b03da;

  public static final int spacer = 0x7f0b03db;

  public static final int special_effects_controller_view_tag = 0x7f0b03dc;

  public static final int speedSetting = 0x7f0b03dd;

  public static final int spline = 0x7f0b03de;

  public static final int split_action_bar = 0x7f0b03df;

  public static final int spread = 0x7f0b03e0;

  public static final int spread_inside = 0x7f0b03e1;

  public static final int spring = 0x7f0b03e2;

  public static final int square = 0x7f0b03e3;

  public static final int src_atop = 0x7f0b03e4;

  public static final int src_in = 0x7f0b03e5;

  public static final int src_over = 0x7f0b03e6;

  public static final int standard = 0x7f0b03e7;

  public static final int start = 0x7f0b03e8;

  public static final int startHorizontal = 0x7f0b03e9;

  public static final int startToEnd = 0x7f0b03ea;

  public static final int startVertical = 0x7f0b03eb;

  public static final int state_aspect_ratio = 0x7f0b03ec;

  public static final int state_rotate = 0x7f0b03ed;

  public static final int state_scale = 0x7f0b03ee;

  public static final int staticLayout = 0x7f0b03ef;

  public static final int staticPostLayout = 0x7f0b03f0;

  public static final int stationSeekBar = 0x7f0b03f1;

  public static final int statusView = 0x7f0b03f2;

  public static final int status_bar_latest_event_content = 0x7f0b03f3;

  public static final int stop = 0x7f0b03f4;

  public static final int stretch = 0x7f0b03f5;

  public static final int stvAgreement = 0x7f0b03f6;

  public static final int stvAnchors = 0x7f0b03f7;

  public static final int stvComment = 0x7f0b03f8;

  public static final int stvContent = 0x7f0b03f9;

  public static final int stvContract = 0x7f0b03fa;

  public static final int stvDesc = 0x7f0b03fb;

  public static final int stvDescription = 0x7f0b03fc;

  public static final int stvLikeInfo = 0x7f0b03fd;

  public static final int stvNickname = 0x7f0b03fe;

  public static final int stvReplied1 = 0x7f0b03ff;

  /**
   * stvReplied2 holds 0x7f0b0400, which is offset 1024 and decimal 2131428352. The stv names
   * around it run from stvAgreement at 0x3f6 to stvVerified at 0x404, fifteen values.
   */
  public static final int stvReplied2 = 0x7f0b0400;

  public static final int stvScreenName = 0x7f0b0401;

  public static final int stvThirdTip = 0x7f0b0402;

  public static final int stvTitle = 0x7f0b0403;

  public static final int stvVerified = 0x7f0b0404;

  public static final int submenuarrow = 0x7f0b0405;

  public static final int submit_area = 0x7f0b0406;

  public static final int subscribeBackground = 0x7f0b0407;

  public static final int subscribeBtnView = 0x7f0b0408;

  public static final int supportScrollUp = 0x7f0b0409;

  public static final int swApplyPodcast = 0x7f0b040a;

  public static final int swApplySleepTimer = 0x7f0b040b;

  public static final int swPlayerDebug = 0x7f0b040c;

  public static final int swPush = 0x7f0b040d;

  public static final int swShowLoudness = 0x7f0b040e;

  public static final int swToggle = 0x7f0b040f;

  public static final int swUpdateDebug = 0x7f0b0410;

  public static final int tabLayout = 0x7f0b0411;

  public static final int tabMode = 0x7f0b0412;

  /**
   * The tag_ names run from 0x413 to 0x41f. They come after tabLayout (0x411) and tabMode (0x412)
   * because b is lower than g at the third character.
   */
  public static final int tag_accessibility_actions = 0x7f0b0413;

  public static final int tag_accessibility_clickable_spans = 0x7f0b0414;

  public static final int tag_accessibility_heading = 0x7f0b0415;

  public static final int tag_accessibility_pane_title = 0x7f0b0416;

  public static final int tag_on_apply_window_listener = 0x7f0b0417;

  public static final int tag_on_receive_content_listener = 0x7f0b0418;

  public static final int tag_on_receive_content_mime_types = 0x7f0b0419;

  public static final int tag_screen_reader_focusable = 0x7f0b041a;

  public static final int tag_state_description = 0x7f0b041b;

  public static final int tag_transition_group = 0x7f0b041c;

  public static final int tag_unhandled_key_event_manager = 0x7f0b041d;

  public static final int tag_unhandled_key_listeners = 0x7f0b041e;

  public static final int tag_window_insets_animation_callback = 0x7f0b041f;

  /**
   * test_checkbox_android_button_tint (0x420) comes before test_checkbox_app_button_tint (0x421)
   * because n is lower than p where the two names first differ. The radiobutton pair follows at
   * 0x422 and 0x423, since c is lower than r.
   */
  public static final int test_checkbox_android_button_tint = 0x7f0b0420;

  public static final int test_checkbox_app_button_tint = 0x7f0b0421;

  public static final int test_radiobutton_android_button_tint = 0x7f0b0422;

  public static final int test_radiobutton_app_button_tint = 0x7f0b0423;

  /**
   * The fields can also be read by name through reflection, since they are public. Unlike a direct
   * reference, that path initializes this class, and a misspelt name fails at run time instead of
   * at compile time.
   */
  public static final int text = 0x7f0b0424;

  public static final int text2 = 0x7f0b0425;

  public static final int textEnd = 0x7f0b0426;

  public static final int textSpacerNoButtons = 0x7f0b0427;

  public static final int textSpacerNoTitle = 0x7f0b0428;

  public static final int textStart = 0x7f0b0429;

  public static final int textTop = 0x7f0b042a;

  public static final int text_input_end_icon = 0x7f0b042b;

  public static final int text_input_error_icon = 0x7f0b042c;

  public static final int text_input_start_icon = 0x7f0b042d;

  public static final int text_view_crop = 0x7f0b042e;

  public static final int text_view_rotate = 0x7f0b042f;

  public static final int text_view_scale = 0x7f0b0430;

  public static final int textinput_counter = 0x7f0b0431;

  public static final int textinput_error = 0x7f0b0432;

  public static final int textinput_helper_text = 0x7f0b0433;

  public static final int textinput_placeholder = 0x7f0b0434;

  public static final int textinput_prefix_text = 0x7f0b0435;

  public static final int textinput_suffix_text = 0x7f0b0436;

  public static final int textureView = 0x7f0b0437;

  public static final int third_app_dl_progress_text = 0x7f0b0438;

  public static final int third_app_dl_progressbar = 0x7f0b0439;

  public static final int third_app_warn_text = 0x7f0b043a;

  public static final int time = 0x7f0b043b;

  public static final int timerSetting = 0x7f0b043c;

  public static final int title = 0x7f0b043d;

  public static final int titleDividerNoCustom = 0x7f0b043e;

  public static final int title_template = 0x7f0b043f;

  public static final int toggle = 0x7f0b0440;

  public static final int toolbar = 0x7f0b0441;

  public static final int toolbar_title = 0x7f0b0442;

  public static final int top = 0x7f0b0443;

  public static final int topBarrier = 0x7f0b0444;

  public static final int topPanel = 0x7f0b0445;

  public static final int topSpace = 0x7f0b0446;

  public static final int touch_outside = 0x7f0b0447;

  public static final int trackPlayTail = 0x7f0b0448;

  public static final int transitionToEnd = 0x7f0b0449;

  public static final int transitionToStart = 0x7f0b044a;

  public static final int transition_current_scene = 0x7f0b044b;

  public static final int transition_layout_save = 0x7f0b044c;

  public static final int transition_position = 0x7f0b044d;

  public static final int transition_scene_layoutid_cache = 0x7f0b044e;

  public static final int transition_transform = 0x7f0b044f;

  public static final int triangle = 0x7f0b0450;

  /**
   * The tv names run from tvActionDesc at 0x451 = 1105 to tvZeroDecibel at 0x56c = 1388, which is
   * 284 consecutive values. Each starts with tv followed by an uppercase letter, so they form one
   * unbroken block.
   */
  public static final int tvActionDesc = 0x7f0b0451;

  public static final int tvActionTitle = 0x7f0b0452;

  public static final int tvAdd = 0x7f0b0453;

  public static final int tvAddEpiSummary = 0x7f0b0454;

  public static final int tvAgree = 0x7f0b0455;

  public static final int tvAgreeRules = 0x7f0b0456;

  public static final int tvAmount = 0x7f0b0457;

  public static final int tvAreaCode = 0x7f0b0458;

  public static final int tvAudienceAddCount = 0x7f0b0459;

  public static final int tvAudienceCount = 0x7f0b045a;

  public static final int tvAuthor = 0x7f0b045b;

  public static final int tvAuthorSubtitle = 0x7f0b045c;

  public static final int tvAuthorship = 0x7f0b045d;

  public static final int tvBackButton = 0x7f0b045e;

  public static final int tvBalance = 0x7f0b045f;

  public static final int tvBetaApiEnv = 0x7f0b0460;

  public static final int tvBillboardTitle = 0x7f0b0461;

  public static final int tvBio = 0x7f0b0462;

  public static final int tvBioTitle = 0x7f0b0463;

  public static final int tvBirthday = 0x7f0b0464;

  public static final int tvBirthdayTitle = 0x7f0b0465;

  public static final int tvBtn = 0x7f0b0466;

  public static final int tvBuy = 0x7f0b0467;

  public static final int tvBuyEpi = 0x7f0b0468;

  public static final int tvBuyEpisode = 0x7f0b0469;

  public static final int tvCancel = 0x7f0b046a;

  public static final int tvCancelBtn = 0x7f0b046b;

  public static final int tvChosenPods = 0x7f0b046c;

  public static final int tvClaimGuide = 0x7f0b046d;

  public static final int tvClear = 0x7f0b046e;

  public static final int tvClose = 0x7f0b046f;

  public static final int tvCloseTeenMode = 0x7f0b0470;

  public static final int tvCollection = 0x7f0b0471;

  public static final int tvCommentAddCount = 0x7f0b0472;

  public static final int tvCommentCount = 0x7f0b0473;

  public static final int tvCommentInfoCount = 0x7f0b0474;

  public static final int tvComplete = 0x7f0b0475;

  public static final int tvCompleteRate = 0x7f0b0476;

  public static final int tvConfirm = 0x7f0b0477;

  public static final int tvConfirmExchange = 0x7f0b0478;

  public static final int tvContent = 0x7f0b0479;

  public static final int tvCopy = 0x7f0b047a;

  public static final int tvCopyToClipboard = 0x7f0b047b;

  public static final int tvCount = 0x7f0b047c;

  public static final int tvCountryCode = 0x7f0b047d;

  public static final int tvCountryName = 0x7f0b047e;

  public static final int tvCountryTitle = 0x7f0b047f;

  public static final int tvCurrencyUnit = 0x7f0b0480;

  public static final int tvCustomize = 0x7f0b0481;

  public static final int tvDate = 0x7f0b0482;

  public static final int tvDebugHaptic = 0x7f0b0483;

  public static final int tvDebugInfo = 0x7f0b0484;

  public static final int tvDeclaration = 0x7f0b0485;

  public static final int tvDelete = 0x7f0b0486;

  public static final int tvDesc = 0x7f0b0487;

  public static final int tvDesc1 = 0x7f0b0488;

  public static final int tvDesc2 = 0x7f0b0489;

  public static final int tvDesc3 = 0x7f0b048a;

  public static final int tvDescription = 0x7f0b048b;

  public static final int tvDiagnose = 0x7f0b048c;

  public static final int tvDisagree = 0x7f0b048d;

  public static final int tvDivider1 = 0x7f0b048e;

  public static final int tvDivider2 = 0x7f0b048f;

  public static final int tvDone = 0x7f0b0490;

  public static final int tvDuration = 0x7f0b0491;

  public static final int tvDurationMaxInfo = 0x7f0b0492;

  public static final int tvEditDuration = 0x7f0b0493;

  public static final int tvEditEntry = 0x7f0b0494;

  public static final int tvEditPos = 0x7f0b0495;

  public static final int tvEditProfile = 0x7f0b0496;

  public static final int tvElapsed = 0x7f0b0497;

  public static final int tvEmpty = 0x7f0b0498;

  public static final int tvEmptyFirst = 0x7f0b0499;

  public static final int tvEmptySecond = 0x7f0b049a;

  public static final int tvEnterSquare = 0x7f0b049b;

  public static final int tvEpi = 0x7f0b049c;

  public static final int tvEpiCount = 0x7f0b049d;

  public static final int tvEpiLocked = 0x7f0b049e;

  public static final int tvEpiName = 0x7f0b049f;

  public static final int tvEpiTitle = 0x7f0b04a0;

  public static final int tvEpisode = 0x7f0b04a1;

  public static final int tvEpisodeCount = 0x7f0b04a2;

  public static final int tvEpisodeTitle = 0x7f0b04a3;

  public static final int tvEqState = 0x7f0b04a4;

  public static final int tvEqStateTitle = 0x7f0b04a5;

  public static final int tvExchangeSuccess = 0x7f0b04a6;

  public static final int tvFeedback = 0x7f0b04a7;

  public static final int tvFemale = 0x7f0b04a8;

  public static final int tvFinish = 0x7f0b04a9;

  public static final int tvFirstTip = 0x7f0b04aa;

  public static final int tvFollow = 0x7f0b04ab;

  public static final int tvFollowField = 0x7f0b04ac;

  public static final int tvFollowValue = 0x7f0b04ad;

  public static final int tvFollowerField = 0x7f0b04ae;

  public static final int tvFollowerValue = 0x7f0b04af;

  public static final int tvFrequency = 0x7f0b04b0;

  public static final int tvGender = 0x7f0b04b1;

  public static final int tvGenderTitle = 0x7f0b04b2;

  public static final int tvGood = 0x7f0b04b3;

  public static final int tvHidden = 0x7f0b04b4;

  public static final int tvHint = 0x7f0b04b5;

  public static final int tvHost = 0x7f0b04b6;

  public static final int tvHour = 0x7f0b04b7;

  public static final int tvHourUnit = 0x7f0b04b8;

  public static final int tvHourValue = 0x7f0b04b9;

  public static final int tvIKnow = 0x7f0b04ba;

  /**
   * tvIKnow (0x4ba), tvIOSDeviceAmount (0x4bb) and tvIllustrate (0x4bc) are ordered by the fourth
   * character: K (0x4b), then O (0x4f), then lowercase l (0x6c).
   */
  public static final int tvIOSDeviceAmount = 0x7f0b04bb;

  public static final int tvIllustrate = 0x7f0b04bc;

  public static final int tvImport = 0x7f0b04bd;

  public static final int tvInfo = 0x7f0b04be;

  public static final int tvInfoAddition = 0x7f0b04bf;

  public static final int tvInfoDivider = 0x7f0b04c0;

  public static final int tvInputHint = 0x7f0b04c1;

  public static final int tvIntroduction = 0x7f0b04c2;

  public static final int tvInvitationState = 0x7f0b04c3;

  public static final int tvLabel = 0x7f0b04c4;

  public static final int tvLikeCount = 0x7f0b04c5;

  public static final int tvLikeGuide = 0x7f0b04c6;

  public static final int tvListenCount = 0x7f0b04c7;

  public static final int tvListenDesc = 0x7f0b04c8;

  public static final int tvListenTimeField = 0x7f0b04c9;

  public static final int tvListenTimeHour = 0x7f0b04ca;

  public static final int tvListenTimeMinute = 0x7f0b04cb;

  public static final int tvListeningComment = 0x7f0b04cc;

  public static final int tvLoading = 0x7f0b04cd;

  public static final int tvLoadingDraft = 0x7f0b04ce;

  public static final int tvLock = 0x7f0b04cf;

  public static final int tvLockStatus = 0x7f0b04d0;

  public static final int tvLogout = 0x7f0b04d1;

  public static final int tvLoudness = 0x7f0b04d2;

  public static final int tvLowerLimitDecibel = 0x7f0b04d3;

  public static final int tvMainBtn = 0x7f0b04d4;

  public static final int tvMale = 0x7f0b04d5;

  public static final int tvMarkTime = 0x7f0b04d6;

  public static final int tvMessageInfo = 0x7f0b04d7;

  public static final int tvMin = 0x7f0b04d8;

  public static final int tvMinUnit = 0x7f0b04d9;

  public static final int tvMinValue = 0x7f0b04da;

  public static final int tvModifyProfile = 0x7f0b04db;

  public static final int tvMoreReplied = 0x7f0b04dc;

  public static final int tvName = 0x7f0b04dd;

  public static final int tvNickname = 0x7f0b04de;

  public static final int tvNicknameTitle = 0x7f0b04df;

  public static final int tvNoAudience = 0x7f0b04e0;

  public static final int tvNoEpi = 0x7f0b04e1;

  public static final int tvNotInterested = 0x7f0b04e2;

  public static final int tvNotiPer = 0x7f0b04e3;

  public static final int tvOpenPocketCast = 0x7f0b04e4;

  public static final int tvOtherWays = 0x7f0b04e5;

  public static final int tvOutput = 0x7f0b04e6;

  public static final int tvOwnedPodcastTitle = 0x7f0b04e7;

  public static final int tvPageTitle = 0x7f0b04e8;

  public static final int tvPayMethod = 0x7f0b04e9;

  public static final int tvPayTitle = 0x7f0b04ea;

  public static final int tvPending = 0x7f0b04eb;

  public static final int tvPhotoAlbum = 0x7f0b04ec;

  public static final int tvPickContent = 0x7f0b04ed;

  public static final int tvPickCount = 0x7f0b04ee;

  public static final int tvPickTime = 0x7f0b04ef;

  public static final int tvPickTimeForAnimation = 0x7f0b04f0;

  public static final int tvPickTitle = 0x7f0b04f1;

  public static final int tvPickedEpisodeTitle = 0x7f0b04f2;

  public static final int tvPickedHistory = 0x7f0b04f3;

  public static final int tvPilot = 0x7f0b04f4;

  public static final int tvPlay = 0x7f0b04f5;

  public static final int tvPlayAddCount = 0x7f0b04f6;

  public static final int tvPlayCount = 0x7f0b04f7;

  public static final int tvPlayLock = 0x7f0b04f8;

  public static final int tvPlayState = 0x7f0b04f9;

  public static final int tvPlayerDebugInfo = 0x7f0b04fa;

  public static final int tvPlaylistEntry = 0x7f0b04fb;

  public static final int tvPod = 0x7f0b04fc;

  public static final int tvPodName = 0x7f0b04fd;

  public static final int tvPodTitle = 0x7f0b04fe;

  public static final int tvPodcast = 0x7f0b04ff;

  /**
   * tvPodcastTitle holds 0x7f0b0500, which is offset 1280 and decimal 2131428608.
   */
  public static final int tvPodcastTitle = 0x7f0b0500;

  public static final int tvPowerPer = 0x7f0b0501;

  public static final int tvPresetName = 0x7f0b0502;

  public static final int tvPresupposition = 0x7f0b0503;

  public static final int tvPrice = 0x7f0b0504;

  public static final int tvPricePrefix = 0x7f0b0505;

  public static final int tvPrivacyAgreement = 0x7f0b0506;

  public static final int tvPrivate = 0x7f0b0507;

  public static final int tvPrivateState = 0x7f0b0508;

  public static final int tvPubDate = 0x7f0b0509;

  public static final int tvPublish = 0x7f0b050a;

  public static final int tvPublishDate = 0x7f0b050b;

  public static final int tvPublishSuccess = 0x7f0b050c;

  public static final int tvPublishTime = 0x7f0b050d;

  public static final int tvPurchaseCount = 0x7f0b050e;

  public static final int tvPurchaseSuffix = 0x7f0b050f;

  public static final int tvPushVendor = 0x7f0b0510;

  public static final int tvRank = 0x7f0b0511;

  public static final int tvRankTitle = 0x7f0b0512;

  public static final int tvReadCount = 0x7f0b0513;

  public static final int tvRecentUpdated = 0x7f0b0514;

  public static final int tvRecharge = 0x7f0b0515;

  public static final int tvRechargeStatus = 0x7f0b0516;

  public static final int tvRecommend = 0x7f0b0517;

  public static final int tvRecommendSubscribeTip = 0x7f0b0518;

  public static final int tvRecordPos = 0x7f0b0519;

  public static final int tvReject = 0x7f0b051a;

  public static final int tvRemain = 0x7f0b051b;

  public static final int tvRemainWords = 0x7f0b051c;

  public static final int tvRemoved = 0x7f0b051d;

  public static final int tvReplied = 0x7f0b051e;

  public static final int tvReply = 0x7f0b051f;

  public static final int tvResourceName = 0x7f0b0520;

  public static final int tvResourceTitle = 0x7f0b0521;

  public static final int tvResult = 0x7f0b0522;

  public static final int tvReturnEpisode = 0x7f0b0523;

  public static final int tvReviewing = 0x7f0b0524;

  public static final int tvSave = 0x7f0b0525;

  public static final int tvSaveBtn = 0x7f0b0526;

  public static final int tvScreenName = 0x7f0b0527;

  public static final int tvSearch = 0x7f0b0528;

  public static final int tvSearchAndLook = 0x7f0b0529;

  public static final int tvSearchHistory = 0x7f0b052a;

  public static final int tvSecondTip = 0x7f0b052b;

  public static final int tvSeeDetails = 0x7f0b052c;

  public static final int tvSend = 0x7f0b052d;

  public static final int tvShareTitle = 0x7f0b052e;

  public static final int tvShowAll = 0x7f0b052f;

  public static final int tvSkip = 0x7f0b0530;

  public static final int tvSortToggle = 0x7f0b0531;

  public static final int tvSpeedPodcast = 0x7f0b0532;

  public static final int tvSplit = 0x7f0b0533;

  public static final int tvStart = 0x7f0b0534;

  public static final int tvStatus = 0x7f0b0535;

  /**
   * tvSubscribe (0x536) is followed by seven longer names that extend it, up to tvSubscribeValue
   * (0x53d). tvSubtitle (0x53e) comes after them because s is lower than t at the sixth character.
   */
  public static final int tvSubscribe = 0x7f0b0536;

  public static final int tvSubscribeBottomEnd = 0x7f0b0537;

  public static final int tvSubscribeCount = 0x7f0b0538;

  public static final int tvSubscribeField = 0x7f0b0539;

  public static final int tvSubscribePined = 0x7f0b053a;

  public static final int tvSubscribeTitle = 0x7f0b053b;

  public static final int tvSubscribeTopStart = 0x7f0b053c;

  public static final int tvSubscribeValue = 0x7f0b053d;

  public static final int tvSubtitle = 0x7f0b053e;

  public static final int tvSwApplyPodcast = 0x7f0b053f;

  public static final int tvSwApplySleepTimer = 0x7f0b0540;

  public static final int tvSymbol = 0x7f0b0541;

  public static final int tvTag = 0x7f0b0542;

  public static final int tvTagSelectTip = 0x7f0b0543;

  public static final int tvTeenModeActionButton = 0x7f0b0544;

  public static final int tvTeenModeCodeHint = 0x7f0b0545;

  public static final int tvTeenModeForgetPassword = 0x7f0b0546;

  public static final int tvTeenModeNote = 0x7f0b0547;

  public static final int tvTeenModeState = 0x7f0b0548;

  public static final int tvTextLengthHint = 0x7f0b0549;

  public static final int tvTime = 0x7f0b054a;

  public static final int tvTimeMotto = 0x7f0b054b;

  public static final int tvTip = 0x7f0b054c;

  public static final int tvTipAddition = 0x7f0b054d;

  public static final int tvTipMore = 0x7f0b054e;

  /**
   * tvTitle (0x54f) is followed by tvTitle1 to tvTitle3 (0x550 to 0x552), then tvTitleBuy onward,
   * since digits sort before uppercase. tvTitle and title (0x43d) are separate fields despite the
   * shared word.
   */
  public static final int tvTitle = 0x7f0b054f;

  public static final int tvTitle1 = 0x7f0b0550;

  public static final int tvTitle2 = 0x7f0b0551;

  public static final int tvTitle3 = 0x7f0b0552;

  public static final int tvTitleBuy = 0x7f0b0553;

  public static final int tvTitleCommonSpeed = 0x7f0b0554;

  public static final int tvTitlePined = 0x7f0b0555;

  public static final int tvTitlePodcastSpeed = 0x7f0b0556;

  public static final int tvTitleSubscribe = 0x7f0b0557;

  public static final int tvToggleCollapse = 0x7f0b0558;

  public static final int tvToggleSort = 0x7f0b0559;

  public static final int tvTopTag = 0x7f0b055a;

  public static final int tvTopTip = 0x7f0b055b;

  public static final int tvTrial = 0x7f0b055c;

  public static final int tvUnread = 0x7f0b055d;

  public static final int tvUpperLimitDecibel = 0x7f0b055e;

  public static final int tvUseSmsLogin = 0x7f0b055f;

  public static final int tvUserAgreement = 0x7f0b0560;

  public static final int tvUserInfo = 0x7f0b0561;

  public static final int tvUserName = 0x7f0b0562;

  public static final int tvValue = 0x7f0b0563;

  public static final int tvVersionName = 0x7f0b0564;

  public static final int tvView = 0x7f0b0565;

  public static final int tvViewAllPickers = 0x7f0b0566;

  public static final int tvViewMore = 0x7f0b0567;

  public static final int tvWallet = 0x7f0b0568;

  public static final int tvWatermark = 0x7f0b0569;

  public static final int tvWechatLogin = 0x7f0b056a;

  public static final int tvYear = 0x7f0b056b;

  /**
   * tvZeroDecibel ends the tv block at offset 0x56c = 1388. ucrop follows at 0x56d because u is
   * higher than t.
   */
  public static final int tvZeroDecibel = 0x7f0b056c;

  public static final int ucrop = 0x7f0b056d;

  public static final int ucrop_frame = 0x7f0b056e;

  public static final int ucrop_photobox = 0x7f0b056f;

  public static final int unchecked = 0x7f0b0570;

  public static final int uniform = 0x7f0b0571;

  public static final int unlabeled = 0x7f0b0572;

  public static final int up = 0x7f0b0573;

  public static final int useLogo = 0x7f0b0574;

  public static final int utils_animator = 0x7f0b0575;

  public static final int utils_image_asset_delegate = 0x7f0b0576;

  public static final int utils_on_global_layout_listener = 0x7f0b0577;

  public static final int utils_overscroll_decor = 0x7f0b0578;

  public static final int utils_refresh_lottie_view = 0x7f0b0579;

  public static final int utils_webview_resumed = 0x7f0b057a;

  /**
   * The v names with a capital second letter run from 0x57b to 0x599, 31 values. version_layout
   * (0x59a) comes after them because lowercase e is higher than every uppercase letter, the same
   * rule that places layerBottom after the lay names.
   */
  public static final int vBackground = 0x7f0b057b;

  public static final int vBg = 0x7f0b057c;

  public static final int vBio = 0x7f0b057d;

  public static final int vBirthday = 0x7f0b057e;

  public static final int vCardBg = 0x7f0b057f;

  public static final int vDescription = 0x7f0b0580;

  public static final int vDivide = 0x7f0b0581;

  public static final int vDot0 = 0x7f0b0582;

  public static final int vDot1 = 0x7f0b0583;

  public static final int vDot2 = 0x7f0b0584;

  public static final int vDot3 = 0x7f0b0585;

  public static final int vEpisodeClickArea = 0x7f0b0586;

  public static final int vFirstTip = 0x7f0b0587;

  public static final int vGender = 0x7f0b0588;

  public static final int vLikeBackground = 0x7f0b0589;

  public static final int vName = 0x7f0b058a;

  public static final int vNickname = 0x7f0b058b;

  public static final int vNumber = 0x7f0b058c;

  public static final int vPassword = 0x7f0b058d;

  public static final int vPlay = 0x7f0b058e;

  public static final int vRateBackground = 0x7f0b058f;

  public static final int vRateForeground = 0x7f0b0590;

  public static final int vRvBlock = 0x7f0b0591;

  public static final int vSecondTip = 0x7f0b0592;

  public static final int vStartPack = 0x7f0b0593;

  public static final int vThirdTip = 0x7f0b0594;

  public static final int vTopBg = 0x7f0b0595;

  public static final int vTopShadow = 0x7f0b0596;

  public static final int vUserClickArea = 0x7f0b0597;

  public static final int vUsername = 0x7f0b0598;

  public static final int vVerifyCode = 0x7f0b0599;

  public static final int version_layout = 0x7f0b059a;

  public static final int version_textview = 0x7f0b059b;

  public static final int vertical_only = 0x7f0b059c;

  public static final int videoAnimView = 0x7f0b059d;

  public static final int viewPager = 0x7f0b059e;

  public static final int view_holder_episode_core = 0x7f0b059f;

  public static final int view_holder_episode_normal_style = 0x7f0b05a0;

  public static final int view_offset_helper = 0x7f0b05a1;

  public static final int view_overlay = 0x7f0b05a2;

  public static final int view_transition = 0x7f0b05a3;

  public static final int view_tree_lifecycle_owner = 0x7f0b05a4;

  public static final int view_tree_saved_state_registry_owner = 0x7f0b05a5;

  public static final int view_tree_view_model_store_owner = 0x7f0b05a6;

  public static final int visible = 0x7f0b05a7;

  public static final int visible_removing_fragment_view_tag = 0x7f0b05a8;

  /**
   * volumeLightAnchor1 to volumeLightAnchor10 follow the same text order as the ivVolumeLight
   * names: 1, 10, then 2 to 9, at 0x5a9 to 0x5b2. For each suffix from 1 to 10, the anchor's value
   * minus the matching ivVolumeLight value is 0x5a9 - 0x206 = 0x3a3 = 931.
   */
  public static final int volumeLightAnchor1 = 0x7f0b05a9;

  public static final int volumeLightAnchor10 = 0x7f0b05aa;

  public static final int volumeLightAnchor2 = 0x7f0b05ab;

  public static final int volumeLightAnchor3 = 0x7f0b05ac;

  public static final int volumeLightAnchor4 = 0x7f0b05ad;

  public static final int volumeLightAnchor5 = 0x7f0b05ae;

  public static final int volumeLightAnchor6 = 0x7f0b05af;

  public static final int volumeLightAnchor7 = 0x7f0b05b0;

  public static final int volumeLightAnchor8 = 0x7f0b05b1;

  public static final int volumeLightAnchor9 = 0x7f0b05b2;

  public static final int vpBillboard = 0x7f0b05b3;

  public static final int vpHistory = 0x7f0b05b4;

  public static final int vpNotice = 0x7f0b05b5;

  public static final int wbGuide = 0x7f0b05b6;

  public static final int webView = 0x7f0b05b7;

  public static final int west = 0x7f0b05b8;

  public static final int widget_mask_view_child_options = 0x7f0b05b9;

  public static final int widget_rv_read_state_handler = 0x7f0b05ba;

  public static final int widget_rv_vh_read_state_handler = 0x7f0b05bb;

  public static final int widget_slice_text_dispatch_event_not_finish = 0x7f0b05bc;

  public static final int widget_slice_text_root_view = 0x7f0b05bd;

  public static final int widget_slice_text_span_event_not_finish = 0x7f0b05be;

  public static final int withText = 0x7f0b05bf;

  public static final int withinBounds = 0x7f0b05c0;

  public static final int wrap = 0x7f0b05c1;

  public static final int wrap_content = 0x7f0b05c2;

  public static final int wrap_content_constrained = 0x7f0b05c3;

  public static final int wrapper_controls = 0x7f0b05c4;

  public static final int wrapper_reset_rotate = 0x7f0b05c5;

  public static final int wrapper_rotate_by_angle = 0x7f0b05c6;

  public static final int wrapper_states = 0x7f0b05c7;

  public static final int wvShownote = 0x7f0b05c8;

  public static final int x_left = 0x7f0b05c9;

  public static final int x_right = 0x7f0b05ca;

  /**
   * Last field, at offset 0x5cb = 1483 and decimal 2131428811. Offsets 0 to 1483 give the table
   * 1,484 values. The upper half is still 0x7f0b because 1483 is far below the 65,536 values the
   * lower half can hold.
   */
  public static final int zero_corner_chip = 0x7f0b05cb;

  /**
   * An empty private constructor replaces the implicit public one, so no code outside this class
   * can create an instance. Nothing is lost by that, because every member is static.
   */
  private R$id() {}
}
