package com.ralrero.podcast.proto;

/**
 * Protobuf enum {@code com.ralrero.podcast.proto.PageName}
 */
public enum PageName
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>PAGE_NAME_UNSPECIFIED = 0;</code>
     */
    PAGE_NAME_UNSPECIFIED(0),
    /**
     * <code>PODCAST_IMPORT = 1;</code>
     */
    PODCAST_IMPORT(1),
    /**
     * <pre>
     * 设置
     * </pre>
     *
     * <code>SETTINGS = 2;</code>
     */
    SETTINGS(2),
    /**
     * <code>PERSONAL_PAGE = 3;</code>
     */
    PERSONAL_PAGE(3),
    /**
     * <pre>
     * 搜索页
     * </pre>
     *
     * <code>SEARCH_ALL = 4;</code>
     */
    SEARCH_ALL(4),
    /**
     * <pre>
     * 单期展示页
     * </pre>
     *
     * <code>EPISODE_SHOWNOTE = 5;</code>
     */
    EPISODE_SHOWNOTE(5),
    /**
     * <code>FOLLOWING = 6 [deprecated = true];</code>
     */
    @java.lang.Deprecated FOLLOWING(6),
    /**
     * <code>PLAY = 7;</code>
     */
    PLAY(7),
    /**
     * <code>PODCAST_SUBSCRIBE = 8;</code>
     */
    PODCAST_SUBSCRIBE(8),
    /**
     * <pre>
     * 某个播客的所有节目列表
     * </pre>
     *
     * <code>PODCAST_EPISODE_LIST = 9;</code>
     */
    PODCAST_EPISODE_LIST(9),
    /**
     * <pre>
     * 微信登录
     * </pre>
     *
     * <code>ACCOUNT_LOGIN_WECHAT = 10;</code>
     */
    ACCOUNT_LOGIN_WECHAT(10),
    /**
     * <pre>
     * 手机号登录
     * </pre>
     *
     * <code>ACCOUNT_LOGIN_SMS = 11;</code>
     */
    ACCOUNT_LOGIN_SMS(11),
    /**
     * <pre>
     * 发现页
     * </pre>
     *
     * <code>TAB_DICOVER = 12;</code>
     */
    TAB_DICOVER(12),
    /**
     * <code>TAB_MY_PODCAST = 13 [deprecated = true];</code>
     */
    @java.lang.Deprecated TAB_MY_PODCAST(13),
    /**
     * <code>SEARCH_EPISODE = 14;</code>
     */
    SEARCH_EPISODE(14),
    /**
     * <code>EPISODE_INBOX = 15;</code>
     */
    EPISODE_INBOX(15),
    /**
     * <code>PODCAST_DETAIL = 16;</code>
     */
    PODCAST_DETAIL(16),
    /**
     * <code>EPISODE_PLAYED = 17;</code>
     */
    EPISODE_PLAYED(17),
    /**
     * <code>PLAY_LIST = 18;</code>
     */
    PLAY_LIST(18),
    /**
     * <code>TAB_ME = 19;</code>
     */
    TAB_ME(19),
    /**
     * <pre>
     * 节目评论列表
     * </pre>
     *
     * <code>EPISODE_COMMENT = 20;</code>
     */
    EPISODE_COMMENT(20),
    /**
     * <pre>
     * 用户搜索结果页面
     * </pre>
     *
     * <code>SEARCH_USER = 21;</code>
     */
    SEARCH_USER(21),
    /**
     * <pre>
     * 邀请码列表
     * </pre>
     *
     * <code>INVITATION_LIST = 22;</code>
     */
    INVITATION_LIST(22),
    /**
     * <code>SEARCH_PODCAST = 23;</code>
     */
    SEARCH_PODCAST(23),
    /**
     * <pre>
     * 手动输入邀请码页面
     * </pre>
     *
     * <code>INVITATION_INPUT = 24;</code>
     */
    INVITATION_INPUT(24),
    /**
     * <pre>
     * 评论详情页面
     * </pre>
     *
     * <code>COMMENT_DETAIL = 25;</code>
     */
    COMMENT_DETAIL(25),
    /**
     * <pre>
     * 我的订阅列表页面
     * </pre>
     *
     * <code>SUBSCRIPTION_LIST = 26;</code>
     */
    SUBSCRIPTION_LIST(26),
    /**
     * <code>FOLLOWER_LIST = 27;</code>
     */
    FOLLOWER_LIST(27),
    /**
     * <pre>
     * 个人信息编辑页面
     * </pre>
     *
     * <code>PROFILE_EDIT = 28;</code>
     */
    PROFILE_EDIT(28),
    /**
     * <pre>
     * 关于我们页面
     * </pre>
     *
     * <code>ABOUT_US = 29;</code>
     */
    ABOUT_US(29),
    /**
     * <pre>
     * 通知页面
     * </pre>
     *
     * <code>NOTIFICATIONS = 30;</code>
     */
    NOTIFICATIONS(30),
    /**
     * <code>FOLLOWING_LIST = 31;</code>
     */
    FOLLOWING_LIST(31),
    /**
     * <pre>
     * 下载设置页面
     * </pre>
     *
     * <code>SETTING_DOWNLOAD = 32;</code>
     */
    SETTING_DOWNLOAD(32),
    /**
     * <code>TAB_DISCOVER = 33;</code>
     */
    TAB_DISCOVER(33),
    /**
     * <code>COLLECTION_LIST = 34;</code>
     */
    COLLECTION_LIST(34),
    /**
     * <code>NEW_USER_GUIDE_SYSTEM = 35;</code>
     */
    NEW_USER_GUIDE_SYSTEM(35),
    /**
     * <code>SETTING_ACCOUNT = 36;</code>
     */
    SETTING_ACCOUNT(36),
    /**
     * <pre>
     * 账号注销页
     * </pre>
     *
     * <code>SETTING_ACCOUNT_CANCELLATION = 37;</code>
     */
    SETTING_ACCOUNT_CANCELLATION(37),
    /**
     * <pre>
     * 系统通知tab 页面
     * </pre>
     *
     * <code>NOTIFICATIONS_SYSTEM = 38;</code>
     */
    NOTIFICATIONS_SYSTEM(38),
    /**
     * <pre>
     * 设置-推送
     * </pre>
     *
     * <code>SETTING_PUSH = 39;</code>
     */
    SETTING_PUSH(39),
    /**
     * <pre>
     * 设置-账号-更多
     * </pre>
     *
     * <code>SETTING_ACCOUNT_MORE = 40;</code>
     */
    SETTING_ACCOUNT_MORE(40),
    /**
     * <code>BOT = 41;</code>
     */
    BOT(41),
    /**
     * <code>PODCAST_COLLECTION_PAGE = 43;</code>
     */
    PODCAST_COLLECTION_PAGE(43),
    /**
     * <code>EPISODE_COLLECTION_PAGE = 44;</code>
     */
    EPISODE_COLLECTION_PAGE(44),
    /**
     * <code>PODCAST_LISTEN_HISTORY = 45;</code>
     */
    PODCAST_LISTEN_HISTORY(45),
    /**
     * <code>SPLASH = 46;</code>
     */
    SPLASH(46),
    /**
     * <code>PODCAST_LISTEN_DATA = 47;</code>
     */
    PODCAST_LISTEN_DATA(47),
    /**
     * <code>PAY_RECORD = 48;</code>
     */
    PAY_RECORD(48),
    /**
     * <code>PAY_WALLET = 49;</code>
     */
    PAY_WALLET(49),
    /**
     * <code>PAY_ITEMS = 50;</code>
     */
    PAY_ITEMS(50),
    /**
     * <code>PAY_PODCAST_EPISODE_LIST = 51;</code>
     */
    PAY_PODCAST_EPISODE_LIST(51),
    /**
     * <code>PAY_PODCAST_DETAIL = 52;</code>
     */
    PAY_PODCAST_DETAIL(52),
    /**
     * <code>PAY_PODCAST_RECOMMEND = 53;</code>
     */
    PAY_PODCAST_RECOMMEND(53),
    /**
     * <pre>
     * 排行榜页面
     * </pre>
     *
     * <code>TOP_LIST_PAGE = 54;</code>
     */
    TOP_LIST_PAGE(54),
    /**
     * <code>PILOT_DISCOVER_PAGE = 55;</code>
     */
    PILOT_DISCOVER_PAGE(55),
    /**
     * <pre>
     * Pilot流程，选择播客页面
     * </pre>
     *
     * <code>PILOT_SELECT_PODCAST = 56;</code>
     */
    PILOT_SELECT_PODCAST(56),
    /**
     * <code>PILOT_PUBLISH_SUCCESS = 57;</code>
     */
    PILOT_PUBLISH_SUCCESS(57),
    /**
     * <code>PILOT_LAUNCH_SUCCESS = 58;</code>
     */
    PILOT_LAUNCH_SUCCESS(58),
    /**
     * <code>PILOT_EDIT_EPISODE = 59;</code>
     */
    PILOT_EDIT_EPISODE(59),
    /**
     * <code>PILOT_PUBLISH = 60;</code>
     */
    PILOT_PUBLISH(60),
    /**
     * <code>PILOT_STUDIO = 61;</code>
     */
    PILOT_STUDIO(61),
    /**
     * <pre>
     * Pilot流程，录音页
     * </pre>
     *
     * <code>PILOT_RECORDING = 62;</code>
     */
    PILOT_RECORDING(62),
    /**
     * <code>PILOT_START = 63;</code>
     */
    PILOT_START(63),
    /**
     * <code>PILOT_EDIT_PODCAST = 64;</code>
     */
    PILOT_EDIT_PODCAST(64),
    /**
     * <code>PILOT_LAUNCH = 65;</code>
     */
    PILOT_LAUNCH(65),
    /**
     * <pre>
     * Pilot流程，新建播客页面
     * </pre>
     *
     * <code>PILOT_CREATE_PODCAST = 66;</code>
     */
    PILOT_CREATE_PODCAST(66),
    /**
     * <pre>
     * 创作者的通知中心
     * </pre>
     *
     * <code>NOTIFICATIONS_PODCASTER = 67;</code>
     */
    NOTIFICATIONS_PODCASTER(67),
    /**
     * <pre>
     * Pilot流程，创建资源页
     * </pre>
     *
     * <code>PILOT_CREATE_RESOURCE = 68;</code>
     */
    PILOT_CREATE_RESOURCE(68),
    /**
     * <pre>
     * Pilot流程，创建资源成功页
     * </pre>
     *
     * <code>PILOT_CREATE_RESOURCE_SUCCESS = 69;</code>
     */
    PILOT_CREATE_RESOURCE_SUCCESS(69),
    /**
     * <pre>
     * 喜欢列表页
     * </pre>
     *
     * <code>NOTIFICATIONS_LIKE_LIST = 70;</code>
     */
    NOTIFICATIONS_LIKE_LIST(70),
    /**
     * <pre>
     * Siri Shortcuts
     * </pre>
     *
     * <code>SETTINGS_SIRI_SHORTCUTS = 71;</code>
     */
    SETTINGS_SIRI_SHORTCUTS(71),
    /**
     * <code>SEARCH_PRESET = 72;</code>
     */
    SEARCH_PRESET(72),
    /**
     * <code>NEW_USER_GUIDE_INTEREST = 73;</code>
     */
    NEW_USER_GUIDE_INTEREST(73),
    /**
     * <pre>
     * 发推荐
     * </pre>
     *
     * <code>CREATE_PICK = 74;</code>
     */
    CREATE_PICK(74),
    /**
     * <pre>
     * 全部推荐内容页面
     * </pre>
     *
     * <code>PICK_ALL = 75;</code>
     */
    PICK_ALL(75),
    /**
     * <code>PODCAST_LISTEN_HISTORY_ALL = 76;</code>
     */
    PODCAST_LISTEN_HISTORY_ALL(76),
    /**
     * <pre>
     * 在指定播客中搜索
     * </pre>
     *
     * <code>SEARCH_IN_PODCAST = 77;</code>
     */
    SEARCH_IN_PODCAST(77),
    /**
     * <code>EDITOR_PICK_HISTORY = 78;</code>
     */
    EDITOR_PICK_HISTORY(78),
    /**
     * <code>PICK_SHOW_MORE = 79;</code>
     */
    PICK_SHOW_MORE(79),
    /**
     * <code>IMAGE_PAGE = 80;</code>
     */
    IMAGE_PAGE(80),
    /**
     * <code>PODCAST_BULLETIN = 81;</code>
     */
    PODCAST_BULLETIN(81),
    /**
     * <code>PODCASTER_MANAGEMENT = 82;</code>
     */
    PODCASTER_MANAGEMENT(82),
    /**
     * <code>WEB = 83;</code>
     */
    WEB(83),
    /**
     * <pre>
     * 推送-推送管理
     * </pre>
     *
     * <code>SETTING_PUSH_ALL = 84;</code>
     */
    SETTING_PUSH_ALL(84),
    /**
     * <pre>
     * 设置-青少年模式
     * </pre>
     *
     * <code>SETTING_TEEN_MODE = 85;</code>
     */
    SETTING_TEEN_MODE(85),
    /**
     * <pre>
     * 设置-隐私
     * </pre>
     *
     * <code>SETTING_PRIVACY = 86;</code>
     */
    SETTING_PRIVACY(86),
    /**
     * <pre>
     * 设置-carplay模式
     * </pre>
     *
     * <code>SETTING_CARPLAY_MODE = 87;</code>
     */
    SETTING_CARPLAY_MODE(87),
    /**
     * <code>SETTING_MORE = 88;</code>
     */
    SETTING_MORE(88),
    /**
     * <pre>
     * 设置-播放
     * </pre>
     *
     * <code>SETTING_PLAY = 89;</code>
     */
    SETTING_PLAY(89),
    /**
     * <pre>
     * 设置-播放失败说明
     * </pre>
     *
     * <code>SETTING_PLAY_FAIL_INTRODUCTION = 90;</code>
     */
    SETTING_PLAY_FAIL_INTRODUCTION(90),
    /**
     * Not a wire value. It marks a number that this enum does not list. forNumber never returns
     * it, and getNumber throws for it, so its -1 can never be encoded. Its ordinal is 90, which is
     * also the wire number of SETTING_PLAY_FAIL_INTRODUCTION. This is one reason ordinal() cannot
     * replace getNumber().
     */
    UNRECOGNIZED(-1),
    /**
     * Closes the constant list. The semicolon is required because fields and methods follow.
     */
    ;

    /**
     * <code>PAGE_NAME_UNSPECIFIED = 0;</code>
     */
    public static final int PAGE_NAME_UNSPECIFIED_VALUE = 0;
    /**
     * <code>PODCAST_IMPORT = 1;</code>
     */
    public static final int PODCAST_IMPORT_VALUE = 1;
    /**
     * <pre>
     * 设置
     * </pre>
     *
     * <code>SETTINGS = 2;</code>
     */
    public static final int SETTINGS_VALUE = 2;
    /**
     * <code>PERSONAL_PAGE = 3;</code>
     */
    public static final int PERSONAL_PAGE_VALUE = 3;
    /**
     * <pre>
     * 搜索页
     * </pre>
     *
     * <code>SEARCH_ALL = 4;</code>
     */
    public static final int SEARCH_ALL_VALUE = 4;
    /**
     * <pre>
     * 单期展示页
     * </pre>
     *
     * <code>EPISODE_SHOWNOTE = 5;</code>
     */
    public static final int EPISODE_SHOWNOTE_VALUE = 5;
    /**
     * <code>FOLLOWING = 6 [deprecated = true];</code>
     */
    @java.lang.Deprecated public static final int FOLLOWING_VALUE = 6;
    /**
     * <code>PLAY = 7;</code>
     */
    public static final int PLAY_VALUE = 7;
    /**
     * <code>PODCAST_SUBSCRIBE = 8;</code>
     */
    public static final int PODCAST_SUBSCRIBE_VALUE = 8;
    /**
     * <pre>
     * 某个播客的所有节目列表
     * </pre>
     *
     * <code>PODCAST_EPISODE_LIST = 9;</code>
     */
    public static final int PODCAST_EPISODE_LIST_VALUE = 9;
    /**
     * <pre>
     * 微信登录
     * </pre>
     *
     * <code>ACCOUNT_LOGIN_WECHAT = 10;</code>
     */
    public static final int ACCOUNT_LOGIN_WECHAT_VALUE = 10;
    /**
     * <pre>
     * 手机号登录
     * </pre>
     *
     * <code>ACCOUNT_LOGIN_SMS = 11;</code>
     */
    public static final int ACCOUNT_LOGIN_SMS_VALUE = 11;
    /**
     * <pre>
     * 发现页
     * </pre>
     *
     * <code>TAB_DICOVER = 12;</code>
     */
    public static final int TAB_DICOVER_VALUE = 12;
    /**
     * <code>TAB_MY_PODCAST = 13 [deprecated = true];</code>
     */
    @java.lang.Deprecated public static final int TAB_MY_PODCAST_VALUE = 13;
    /**
     * <code>SEARCH_EPISODE = 14;</code>
     */
    public static final int SEARCH_EPISODE_VALUE = 14;
    /**
     * <code>EPISODE_INBOX = 15;</code>
     */
    public static final int EPISODE_INBOX_VALUE = 15;
    /**
     * <code>PODCAST_DETAIL = 16;</code>
     */
    public static final int PODCAST_DETAIL_VALUE = 16;
    /**
     * <code>EPISODE_PLAYED = 17;</code>
     */
    public static final int EPISODE_PLAYED_VALUE = 17;
    /**
     * <code>PLAY_LIST = 18;</code>
     */
    public static final int PLAY_LIST_VALUE = 18;
    /**
     * <code>TAB_ME = 19;</code>
     */
    public static final int TAB_ME_VALUE = 19;
    /**
     * <pre>
     * 节目评论列表
     * </pre>
     *
     * <code>EPISODE_COMMENT = 20;</code>
     */
    public static final int EPISODE_COMMENT_VALUE = 20;
    /**
     * <pre>
     * 用户搜索结果页面
     * </pre>
     *
     * <code>SEARCH_USER = 21;</code>
     */
    public static final int SEARCH_USER_VALUE = 21;
    /**
     * <pre>
     * 邀请码列表
     * </pre>
     *
     * <code>INVITATION_LIST = 22;</code>
     */
    public static final int INVITATION_LIST_VALUE = 22;
    /**
     * <code>SEARCH_PODCAST = 23;</code>
     */
    public static final int SEARCH_PODCAST_VALUE = 23;
    /**
     * <pre>
     * 手动输入邀请码页面
     * </pre>
     *
     * <code>INVITATION_INPUT = 24;</code>
     */
    public static final int INVITATION_INPUT_VALUE = 24;
    /**
     * <pre>
     * 评论详情页面
     * </pre>
     *
     * <code>COMMENT_DETAIL = 25;</code>
     */
    public static final int COMMENT_DETAIL_VALUE = 25;
    /**
     * <pre>
     * 我的订阅列表页面
     * </pre>
     *
     * <code>SUBSCRIPTION_LIST = 26;</code>
     */
    public static final int SUBSCRIPTION_LIST_VALUE = 26;
    /**
     * <code>FOLLOWER_LIST = 27;</code>
     */
    public static final int FOLLOWER_LIST_VALUE = 27;
    /**
     * <pre>
     * 个人信息编辑页面
     * </pre>
     *
     * <code>PROFILE_EDIT = 28;</code>
     */
    public static final int PROFILE_EDIT_VALUE = 28;
    /**
     * <pre>
     * 关于我们页面
     * </pre>
     *
     * <code>ABOUT_US = 29;</code>
     */
    public static final int ABOUT_US_VALUE = 29;
    /**
     * <pre>
     * 通知页面
     * </pre>
     *
     * <code>NOTIFICATIONS = 30;</code>
     */
    public static final int NOTIFICATIONS_VALUE = 30;
    /**
     * <code>FOLLOWING_LIST = 31;</code>
     */
    public static final int FOLLOWING_LIST_VALUE = 31;
    /**
     * <pre>
     * 下载设置页面
     * </pre>
     *
     * <code>SETTING_DOWNLOAD = 32;</code>
     */
    public static final int SETTING_DOWNLOAD_VALUE = 32;
    /**
     * <code>TAB_DISCOVER = 33;</code>
     */
    public static final int TAB_DISCOVER_VALUE = 33;
    /**
     * <code>COLLECTION_LIST = 34;</code>
     */
    public static final int COLLECTION_LIST_VALUE = 34;
    /**
     * <code>NEW_USER_GUIDE_SYSTEM = 35;</code>
     */
    public static final int NEW_USER_GUIDE_SYSTEM_VALUE = 35;
    /**
     * <code>SETTING_ACCOUNT = 36;</code>
     */
    public static final int SETTING_ACCOUNT_VALUE = 36;
    /**
     * <pre>
     * 账号注销页
     * </pre>
     *
     * <code>SETTING_ACCOUNT_CANCELLATION = 37;</code>
     */
    public static final int SETTING_ACCOUNT_CANCELLATION_VALUE = 37;
    /**
     * <pre>
     * 系统通知tab 页面
     * </pre>
     *
     * <code>NOTIFICATIONS_SYSTEM = 38;</code>
     */
    public static final int NOTIFICATIONS_SYSTEM_VALUE = 38;
    /**
     * <pre>
     * 设置-推送
     * </pre>
     *
     * <code>SETTING_PUSH = 39;</code>
     */
    public static final int SETTING_PUSH_VALUE = 39;
    /**
     * <pre>
     * 设置-账号-更多
     * </pre>
     *
     * <code>SETTING_ACCOUNT_MORE = 40;</code>
     */
    public static final int SETTING_ACCOUNT_MORE_VALUE = 40;
    /**
     * <code>BOT = 41;</code>
     */
    public static final int BOT_VALUE = 41;
    /**
     * <code>PODCAST_COLLECTION_PAGE = 43;</code>
     */
    public static final int PODCAST_COLLECTION_PAGE_VALUE = 43;
    /**
     * <code>EPISODE_COLLECTION_PAGE = 44;</code>
     */
    public static final int EPISODE_COLLECTION_PAGE_VALUE = 44;
    /**
     * <code>PODCAST_LISTEN_HISTORY = 45;</code>
     */
    public static final int PODCAST_LISTEN_HISTORY_VALUE = 45;
    /**
     * <code>SPLASH = 46;</code>
     */
    public static final int SPLASH_VALUE = 46;
    /**
     * <code>PODCAST_LISTEN_DATA = 47;</code>
     */
    public static final int PODCAST_LISTEN_DATA_VALUE = 47;
    /**
     * <code>PAY_RECORD = 48;</code>
     */
    public static final int PAY_RECORD_VALUE = 48;
    /**
     * <code>PAY_WALLET = 49;</code>
     */
    public static final int PAY_WALLET_VALUE = 49;
    /**
     * <code>PAY_ITEMS = 50;</code>
     */
    public static final int PAY_ITEMS_VALUE = 50;
    /**
     * <code>PAY_PODCAST_EPISODE_LIST = 51;</code>
     */
    public static final int PAY_PODCAST_EPISODE_LIST_VALUE = 51;
    /**
     * <code>PAY_PODCAST_DETAIL = 52;</code>
     */
    public static final int PAY_PODCAST_DETAIL_VALUE = 52;
    /**
     * <code>PAY_PODCAST_RECOMMEND = 53;</code>
     */
    public static final int PAY_PODCAST_RECOMMEND_VALUE = 53;
    /**
     * <pre>
     * 排行榜页面
     * </pre>
     *
     * <code>TOP_LIST_PAGE = 54;</code>
     */
    public static final int TOP_LIST_PAGE_VALUE = 54;
    /**
     * <code>PILOT_DISCOVER_PAGE = 55;</code>
     */
    public static final int PILOT_DISCOVER_PAGE_VALUE = 55;
    /**
     * <pre>
     * Pilot流程，选择播客页面
     * </pre>
     *
     * <code>PILOT_SELECT_PODCAST = 56;</code>
     */
    public static final int PILOT_SELECT_PODCAST_VALUE = 56;
    /**
     * <code>PILOT_PUBLISH_SUCCESS = 57;</code>
     */
    public static final int PILOT_PUBLISH_SUCCESS_VALUE = 57;
    /**
     * <code>PILOT_LAUNCH_SUCCESS = 58;</code>
     */
    public static final int PILOT_LAUNCH_SUCCESS_VALUE = 58;
    /**
     * <code>PILOT_EDIT_EPISODE = 59;</code>
     */
    public static final int PILOT_EDIT_EPISODE_VALUE = 59;
    /**
     * <code>PILOT_PUBLISH = 60;</code>
     */
    public static final int PILOT_PUBLISH_VALUE = 60;
    /**
     * <code>PILOT_STUDIO = 61;</code>
     */
    public static final int PILOT_STUDIO_VALUE = 61;
    /**
     * <pre>
     * Pilot流程，录音页
     * </pre>
     *
     * <code>PILOT_RECORDING = 62;</code>
     */
    public static final int PILOT_RECORDING_VALUE = 62;
    /**
     * <code>PILOT_START = 63;</code>
     */
    public static final int PILOT_START_VALUE = 63;
    /**
     * <code>PILOT_EDIT_PODCAST = 64;</code>
     */
    public static final int PILOT_EDIT_PODCAST_VALUE = 64;
    /**
     * <code>PILOT_LAUNCH = 65;</code>
     */
    public static final int PILOT_LAUNCH_VALUE = 65;
    /**
     * <pre>
     * Pilot流程，新建播客页面
     * </pre>
     *
     * <code>PILOT_CREATE_PODCAST = 66;</code>
     */
    public static final int PILOT_CREATE_PODCAST_VALUE = 66;
    /**
     * <pre>
     * 创作者的通知中心
     * </pre>
     *
     * <code>NOTIFICATIONS_PODCASTER = 67;</code>
     */
    public static final int NOTIFICATIONS_PODCASTER_VALUE = 67;
    /**
     * <pre>
     * Pilot流程，创建资源页
     * </pre>
     *
     * <code>PILOT_CREATE_RESOURCE = 68;</code>
     */
    public static final int PILOT_CREATE_RESOURCE_VALUE = 68;
    /**
     * <pre>
     * Pilot流程，创建资源成功页
     * </pre>
     *
     * <code>PILOT_CREATE_RESOURCE_SUCCESS = 69;</code>
     */
    public static final int PILOT_CREATE_RESOURCE_SUCCESS_VALUE = 69;
    /**
     * <pre>
     * 喜欢列表页
     * </pre>
     *
     * <code>NOTIFICATIONS_LIKE_LIST = 70;</code>
     */
    public static final int NOTIFICATIONS_LIKE_LIST_VALUE = 70;
    /**
     * <pre>
     * Siri Shortcuts
     * </pre>
     *
     * <code>SETTINGS_SIRI_SHORTCUTS = 71;</code>
     */
    public static final int SETTINGS_SIRI_SHORTCUTS_VALUE = 71;
    /**
     * <code>SEARCH_PRESET = 72;</code>
     */
    public static final int SEARCH_PRESET_VALUE = 72;
    /**
     * <code>NEW_USER_GUIDE_INTEREST = 73;</code>
     */
    public static final int NEW_USER_GUIDE_INTEREST_VALUE = 73;
    /**
     * <pre>
     * 发推荐
     * </pre>
     *
     * <code>CREATE_PICK = 74;</code>
     */
    public static final int CREATE_PICK_VALUE = 74;
    /**
     * <pre>
     * 全部推荐内容页面
     * </pre>
     *
     * <code>PICK_ALL = 75;</code>
     */
    public static final int PICK_ALL_VALUE = 75;
    /**
     * <code>PODCAST_LISTEN_HISTORY_ALL = 76;</code>
     */
    public static final int PODCAST_LISTEN_HISTORY_ALL_VALUE = 76;
    /**
     * <pre>
     * 在指定播客中搜索
     * </pre>
     *
     * <code>SEARCH_IN_PODCAST = 77;</code>
     */
    public static final int SEARCH_IN_PODCAST_VALUE = 77;
    /**
     * <code>EDITOR_PICK_HISTORY = 78;</code>
     */
    public static final int EDITOR_PICK_HISTORY_VALUE = 78;
    /**
     * <code>PICK_SHOW_MORE = 79;</code>
     */
    public static final int PICK_SHOW_MORE_VALUE = 79;
    /**
     * <code>IMAGE_PAGE = 80;</code>
     */
    public static final int IMAGE_PAGE_VALUE = 80;
    /**
     * <code>PODCAST_BULLETIN = 81;</code>
     */
    public static final int PODCAST_BULLETIN_VALUE = 81;
    /**
     * <code>PODCASTER_MANAGEMENT = 82;</code>
     */
    public static final int PODCASTER_MANAGEMENT_VALUE = 82;
    /**
     * <code>WEB = 83;</code>
     */
    public static final int WEB_VALUE = 83;
    /**
     * <pre>
     * 推送-推送管理
     * </pre>
     *
     * <code>SETTING_PUSH_ALL = 84;</code>
     */
    public static final int SETTING_PUSH_ALL_VALUE = 84;
    /**
     * <pre>
     * 设置-青少年模式
     * </pre>
     *
     * <code>SETTING_TEEN_MODE = 85;</code>
     */
    public static final int SETTING_TEEN_MODE_VALUE = 85;
    /**
     * <pre>
     * 设置-隐私
     * </pre>
     *
     * <code>SETTING_PRIVACY = 86;</code>
     */
    public static final int SETTING_PRIVACY_VALUE = 86;
    /**
     * <pre>
     * 设置-carplay模式
     * </pre>
     *
     * <code>SETTING_CARPLAY_MODE = 87;</code>
     */
    public static final int SETTING_CARPLAY_MODE_VALUE = 87;
    /**
     * <code>SETTING_MORE = 88;</code>
     */
    public static final int SETTING_MORE_VALUE = 88;
    /**
     * <pre>
     * 设置-播放
     * </pre>
     *
     * <code>SETTING_PLAY = 89;</code>
     */
    public static final int SETTING_PLAY_VALUE = 89;
    /**
     * <pre>
     * 设置-播放失败说明
     * </pre>
     *
     * <code>SETTING_PLAY_FAIL_INTRODUCTION = 90;</code>
     */
    public static final int SETTING_PLAY_FAIL_INTRODUCTION_VALUE = 90;


    /**
     * Returns the protobuf wire number, not the ordinal. The two differ by one from
     * PODCAST_COLLECTION_PAGE onward, because no constant takes 42. For example,
     * PODCAST_COLLECTION_PAGE has ordinal 42 but number 43, and SETTING_PLAY_FAIL_INTRODUCTION has
     * ordinal 89 but number 90.
     */
    @java.lang.Override
    public final int getNumber() {
        // The -1 held by UNRECOGNIZED is only a marker inside this enum, so it is refused here
        // rather than returned.
        if (this == UNRECOGNIZED) {
            // Fails at once so that an unknown page is never written out as -1.
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        // This is the same number that forNumber maps back to this constant.
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static PageName valueOf(int value) {
        // Kept for callers of the older name. It gives the same null result as forNumber for
        // unknown numbers. It is separate from the implicit Enum.valueOf(String), which looks up
        // by constant name rather than by number.
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static PageName forNumber(int value) {
        // Maps wire numbers to constants. Every constant except UNRECOGNIZED needs exactly one
        // case here, with the same number as its constructor argument. A constant left out would
        // decode as null and fail isInRange. Two constants sharing a number would not compile,
        // because the case labels would clash.
        switch (value) {
            // 0 is the proto3 default, so a page field that was never set reads back as
            // PAGE_NAME_UNSPECIFIED.
            case 0:
                return PAGE_NAME_UNSPECIFIED;
            case 1:
                return PODCAST_IMPORT;
            case 2:
                return SETTINGS;
            case 3:
                return PERSONAL_PAGE;
            case 4:
                return SEARCH_ALL;
            case 5:
                return EPISODE_SHOWNOTE;
            // FOLLOWING is deprecated but still decoded, so data carrying 6 keeps mapping to it.
            case 6:
                return FOLLOWING;
            case 7:
                return PLAY;
            case 8:
                return PODCAST_SUBSCRIBE;
            case 9:
                return PODCAST_EPISODE_LIST;
            case 10:
                return ACCOUNT_LOGIN_WECHAT;
            case 11:
                return ACCOUNT_LOGIN_SMS;
            // TAB_DICOVER (12) and TAB_DISCOVER (33) are separate constants, and each number
            // decodes only to its own one.
            case 12:
                return TAB_DICOVER;
            // Deprecated like FOLLOWING, and still decoded for the same reason.
            case 13:
                return TAB_MY_PODCAST;
            case 14:
                return SEARCH_EPISODE;
            case 15:
                return EPISODE_INBOX;
            case 16:
                return PODCAST_DETAIL;
            case 17:
                return EPISODE_PLAYED;
            case 18:
                return PLAY_LIST;
            case 19:
                return TAB_ME;
            case 20:
                return EPISODE_COMMENT;
            case 21:
                return SEARCH_USER;
            case 22:
                return INVITATION_LIST;
            case 23:
                return SEARCH_PODCAST;
            case 24:
                return INVITATION_INPUT;
            case 25:
                return COMMENT_DETAIL;
            case 26:
                return SUBSCRIPTION_LIST;
            case 27:
                return FOLLOWER_LIST;
            case 28:
                return PROFILE_EDIT;
            case 29:
                return ABOUT_US;
            case 30:
                return NOTIFICATIONS;
            case 31:
                return FOLLOWING_LIST;
            case 32:
                return SETTING_DOWNLOAD;
            // 33 decodes to TAB_DISCOVER, never to TAB_DICOVER. See case 12.
            case 33:
                return TAB_DISCOVER;
            case 34:
                return COLLECTION_LIST;
            case 35:
                return NEW_USER_GUIDE_SYSTEM;
            case 36:
                return SETTING_ACCOUNT;
            case 37:
                return SETTING_ACCOUNT_CANCELLATION;
            case 38:
                return NOTIFICATIONS_SYSTEM;
            case 39:
                return SETTING_PUSH;
            case 40:
                return SETTING_ACCOUNT_MORE;
            case 41:
                return BOT;
            // There is no case 42, so 42 falls through to default and yields null.
            case 43:
                return PODCAST_COLLECTION_PAGE;
            case 44:
                return EPISODE_COLLECTION_PAGE;
            case 45:
                return PODCAST_LISTEN_HISTORY;
            case 46:
                return SPLASH;
            case 47:
                return PODCAST_LISTEN_DATA;
            case 48:
                return PAY_RECORD;
            case 49:
                return PAY_WALLET;
            case 50:
                return PAY_ITEMS;
            case 51:
                return PAY_PODCAST_EPISODE_LIST;
            case 52:
                return PAY_PODCAST_DETAIL;
            case 53:
                return PAY_PODCAST_RECOMMEND;
            case 54:
                return TOP_LIST_PAGE;
            case 55:
                return PILOT_DISCOVER_PAGE;
            case 56:
                return PILOT_SELECT_PODCAST;
            case 57:
                return PILOT_PUBLISH_SUCCESS;
            case 58:
                return PILOT_LAUNCH_SUCCESS;
            case 59:
                return PILOT_EDIT_EPISODE;
            case 60:
                return PILOT_PUBLISH;
            case 61:
                return PILOT_STUDIO;
            case 62:
                return PILOT_RECORDING;
            case 63:
                return PILOT_START;
            case 64:
                return PILOT_EDIT_PODCAST;
            case 65:
                return PILOT_LAUNCH;
            case 66:
                return PILOT_CREATE_PODCAST;
            case 67:
                return NOTIFICATIONS_PODCASTER;
            case 68:
                return PILOT_CREATE_RESOURCE;
            case 69:
                return PILOT_CREATE_RESOURCE_SUCCESS;
            case 70:
                return NOTIFICATIONS_LIKE_LIST;
            case 71:
                return SETTINGS_SIRI_SHORTCUTS;
            case 72:
                return SEARCH_PRESET;
            case 73:
                return NEW_USER_GUIDE_INTEREST;
            case 74:
                return CREATE_PICK;
            case 75:
                return PICK_ALL;
            case 76:
                return PODCAST_LISTEN_HISTORY_ALL;
            case 77:
                return SEARCH_IN_PODCAST;
            case 78:
                return EDITOR_PICK_HISTORY;
            case 79:
                return PICK_SHOW_MORE;
            case 80:
                return IMAGE_PAGE;
            case 81:
                return PODCAST_BULLETIN;
            case 82:
                return PODCASTER_MANAGEMENT;
            case 83:
                return WEB;
            case 84:
                return SETTING_PUSH_ALL;
            case 85:
                return SETTING_TEEN_MODE;
            case 86:
                return SETTING_PRIVACY;
            case 87:
                return SETTING_CARPLAY_MODE;
            case 88:
                return SETTING_MORE;
            case 89:
                return SETTING_PLAY;
            // 90 is the highest number listed. Anything larger returns null.
            case 90:
                return SETTING_PLAY_FAIL_INTRODUCTION;
            // Unknown numbers, including negatives and -1, give null rather than UNRECOGNIZED.
            // Callers that want UNRECOGNIZED must map null themselves, as PageInfo.getType does
            // for its own enum type.
            default:
                return null;
        }
    }

    /**
     * Number-to-constant lookup in the form the protobuf library expects. It answers through
     * forNumber, so it returns null for exactly the same numbers.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<PageName>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Created once when the class loads and shared by all callers. It holds no state of its own,
     * only the delegation below.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
            PageName> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<PageName>() {
                @java.lang.Override
                public PageName findValueByNumber(int number) {
                    // Delegating keeps this map and the switch from drifting apart when constants
                    // are added.
                    return PageName.forNumber(number);
                }
            };

    /**
     * Lets callers test whether a raw number names a known constant without converting it first.
     */
    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return PageNameVerifier.INSTANCE;
    }

    /**
     * Holds no state, so the single shared INSTANCE serves every caller.
     */
    private static final class PageNameVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                new PageNameVerifier();

        @java.lang.Override
        public boolean isInRange(int number) {
            // True exactly for the numbers forNumber knows, 0 to 41 and 43 to 90. False for 42,
            // for -1 and for anything outside that span.
            return PageName.forNumber(number) != null;
        }
    }

    /**
     * The wire number given in each constant's declaration. Only UNRECOGNIZED holds -1.
     */
    private final int value;

    /**
     * Private, as enum constructors must be. Numbers therefore come only from the constant list
     * above.
     */
    private PageName(int value) {
        this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:com.ralrero.podcast.proto.PageName)
}
