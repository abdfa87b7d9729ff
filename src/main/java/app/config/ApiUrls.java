package app.config;

/**
 * 接口地址。服务器地址取自系统属性 educationsapp.server。
 */
public class ApiUrls {

    /**
     * Read once at class initialization; an unset property yields the localhost default, and a
     * trailing slash in the property would be kept, giving a doubled slash before every path
     * below.
     */
    private static final String SERVER = System.getProperty("educationsapp.server", "http://localhost:8090");

    /**
     * The three base constants hold the identical string with no path added, so code using any of
     * them talks to the same server.
     */
    public static final String API_BASE_URL = SERVER;
    public static final String APP_BASE_URL = SERVER;
    public static final String SITE_BASE_URL = SERVER;
    public static final String WEB_BASE_URL = SERVER + "/web";

    public static final String INDEX_HTML_URL = SERVER + "/html/index.html";
    /**
     * Ends with the query key, so the caller appends the value, as in SHARE_HTML_URL + id; nothing
     * here encodes that value.
     */
    public static final String SHARE_HTML_URL = SERVER + "/html/share.html?userId=";
    /**
     * The next three pages take a token the same way; a token holding reserved characters must be
     * encoded by whoever appends it.
     */
    public static final String COMMUNICATION_LIST_HTML_URL = SERVER + "/html/communication.html?token=";
    public static final String INVITE_GOD_HTML_URL = SERVER + "/html/invite_god.html?token=";
    public static final String SUNLINE_HTML_URL = SERVER + "/html/sunline.html?token=";

    /**
     * Each API constant is the base plus /api/ and an endpoint name.
     */
    public static final String ACCESS_TOKEN_URL = SERVER + "/api/access_token";
    public static final String ADVERT_URL = SERVER + "/api/advert";
    public static final String BANNER_DETAIL_URL = SERVER + "/api/banner_detail";
    public static final String BANNER_LIST_URL = SERVER + "/api/banner_list";
    public static final String CHAT_ROOM_ID_URL = SERVER + "/api/chat_room_id";
    public static final String CITY_LIST_URL = SERVER + "/api/city_list";
    public static final String COLLECT_POST_URL = SERVER + "/api/collect_post";
    public static final String COMPLETE_STEP1_URL = SERVER + "/api/complete_step1";
    public static final String COMPLETE_STEP2_URL = SERVER + "/api/complete_step2";
    public static final String CREATE_POST_URL = SERVER + "/api/create_post";
    public static final String DOWNLOAD_POST_ATTACHMENT_URL = SERVER + "/api/download_post_attachment";
    public static final String IS_UPDATE_URL = SERVER + "/api/is_update";
    public static final String LOGOUT_URL = SERVER + "/api/logout";
    public static final String MAJOR_LIST_URL = SERVER + "/api/major_list";
    public static final String MESSAGE_LIST_URL = SERVER + "/api/message_list";
    public static final String POST_ATTACHMENT_DOWNLOAD_URL = SERVER + "/api/post_attachment_download";
    public static final String POST_COMMENTS_URL = SERVER + "/api/post_comments";
    public static final String POST_COMMENT_URL = SERVER + "/api/post_comment";
    public static final String POST_DETAIL_URL = SERVER + "/api/post_detail";
    public static final String POST_LIST_URL = SERVER + "/api/post_list";
    public static final String PROFILE_URL = SERVER + "/api/profile";
    public static final String RECOMMEND_POSTS_URL = SERVER + "/api/recommend_posts";
    public static final String SEND_MESSAGE_URL = SERVER + "/api/send_message";
    public static final String SHARE_POST_URL = SERVER + "/api/share_post";
    public static final String START_VERSION_URL = SERVER + "/api/start_version";
    public static final String SUBSCRIBE_URL = SERVER + "/api/subscribe";
    public static final String TRIBE_ATTACHMENTS_URL = SERVER + "/api/tribe_attachments";
    public static final String TRIBE_ATTACHMENT_CATEGORIES_URL = SERVER + "/api/tribe_attachment_categories";
    public static final String TRIBE_DOWNLOAD_ATTACHMENT_URL = SERVER + "/api/tribe_download_attachment";
    public static final String TRIBE_MESSAGES_URL = SERVER + "/api/tribe_messages";
    public static final String UNDERGRADUATE_LIST_URL = SERVER + "/api/undergraduate_list";
    public static final String UNIVERSITY_LIST_URL = SERVER + "/api/university_list";
    public static final String UNIVERSITY_SUMMARY_URL = SERVER + "/api/university_summary";
    public static final String UPDATE_USER_URL = SERVER + "/api/update_user";
    public static final String USER_COLLECTIONS_URL = SERVER + "/api/user_collections";
    public static final String USER_COMMENTS_URL = SERVER + "/api/user_comments";
    public static final String USER_DETAIL_URL = SERVER + "/api/user_detail";
    public static final String USER_DOWNLOADS_URL = SERVER + "/api/user_downloads";
    public static final String USER_FANS_URL = SERVER + "/api/user_fans";
    public static final String USER_INTERESTS_URL = SERVER + "/api/user_interests";
    public static final String USER_MESSAGES_URL = SERVER + "/api/user_messages";
    public static final String USER_POSTS_URL = SERVER + "/api/user_posts";
    public static final String USER_SHARE_URL = SERVER + "/api/user_share";
    public static final String USER_SUBSCRIBES_URL = SERVER + "/api/user_subscribes";
    public static final String VERIFY_CODE_URL = SERVER + "/api/verify_code";
}
