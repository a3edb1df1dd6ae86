package app.network;

import com.zendavo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Addresses of the app's server, image prefixes, ad unit ids, the post background drawables and a
 * few static fields that hand data from one screen to the next.
 *
 * Every address is built from one base address, the system property "server.url" (default
 * "http://localhost:8080/"). The fields are computed when this class is loaded, so the property
 * must be set before the first app class that touches ApiUrls is loaded (tests set it before
 * starting the app). The server that answers these paths is the stand-in in stubs/server.
 */
public final class ApiUrls {

    private ApiUrls() {
    }

    /** Base address of the server, always ending in "/". */
    private static final String SERVER = serverBase();

    private static String serverBase() {
        String base = System.getProperty("server.url", "http://localhost:8080/");
        return base.endsWith("/") ? base : base + "/";
    }

    // ---- Image prefixes: a stored relative path (from JSON or a model) is appended ----

    /** Uploaded images (profile, cover, group, page, post media, chat, tickets). */
    public static final String IMAGE_BASE_URL = SERVER + "uploads/";
    /** Photos and media in list adapters; same folder as IMAGE_BASE_URL. */
    public static final String baseUrl = IMAGE_BASE_URL;
    /** Profile pictures; same folder as IMAGE_BASE_URL. */
    public static final String PROFILE_IMAGE_URL = IMAGE_BASE_URL;
    /** Profile pictures; same folder as IMAGE_BASE_URL. */
    public static final String profileImageBaseUrl = IMAGE_BASE_URL;
    /** Profile picture on the new post screen; same folder as IMAGE_BASE_URL. */
    public static final String profilePicUrl = IMAGE_BASE_URL;
    /** Cover (wall) photos; same folder as IMAGE_BASE_URL. */
    public static final String wallPhotoUrl = IMAGE_BASE_URL;
    /** Magazine covers; same folder as IMAGE_BASE_URL. */
    public static final String magazineImageBaseUrl = IMAGE_BASE_URL;

    // ---- Web pages shown in the legal screen ----

    public static final String termsUrl = SERVER + "terms";
    public static final String PRIVACY_POLICY_URL = SERVER + "privacy-policy";
    public static final String PAGES_TERMS = SERVER + "pages/terms";

    // ---- Sign-in and session ----

    /** {mobile}: sends an OTP to the number. Also used to send the OTP again. */
    public static final String sendOtpUrl = SERVER + "auth/send-otp";
    /** {mobile, otp, city, state}: signs in with the OTP; details carry id and accessToken. */
    public static final String OTP_LOGIN = SERVER + "auth/verify-otp";
    /** {mobile, password}: signs in with a password. */
    public static final String LOGIN_URL = SERVER + "auth/login";
    /** {mobile}: tells whether the number is registered ("registered"). */
    public static final String FORGOT_PASSWORD = SERVER + "auth/check-mobile";
    /** {mobile, password, firebase_auth_token, firebase_user_id}: sets a new password. */
    public static final String RESET_PASSWORD = SERVER + "auth/reset-password";
    /** {google_token, google_id, name, email, city, state}: signs in with Google. */
    public static final String GOOGLE_LOGIN_URL = SERVER + "auth/google";
    /** {facebook_token, facebook_id, name, email[, city, state]}: signs in with Facebook. */
    public static final String FACEBOOK_LOGIN_URL = SERVER + "auth/facebook";
    /** {}: member categories with their sub categories, for registration and profile forms. */
    public static final String MEMBER_TYPES_URL = SERVER + "auth/member-types";
    /** {name, email, category_id, sub_category_id}: completes the registration. */
    public static final String REGISTRATION_URL = SERVER + "auth/register";
    /** {lang}: the signed-in user's details; status "logout" when the token is not valid. */
    public static final String SPLASH_DATA = SERVER + "user/session";
    /** The signed-in user's full details (also used to fill the profile form). */
    public static final String USER_DETAILS_URL = SERVER + "user/details";
    /** {deviceid, fcm}: stores the push token. */
    public static final String FCM_UPDATE_URL = SERVER + "user/fcm-token";
    /** Profile form fields: updates the signed-in user. */
    public static final String updateProfileUrl = SERVER + "user/update";

    // ---- Profile sections (note: the names of some fields do not match what they return) ----

    /** {unit, total_land, leased_in, leased_out}: updates the land details. */
    public static final String landUpdateUrl = SERVER + "user/land/update";
    /** {profile_id}: land details (unit, total, leased_in, leased_out). */
    public static final String leasedLandUrl = SERVER + "user/land";
    /** {profile_id}: land details; same path as leasedLandUrl. */
    public static final String LAND_DETAILS_URL = leasedLandUrl;
    /** {college, subject}: updates the academic details. */
    public static final String academicDetailsUrl = SERVER + "user/academic/update";
    /** {profile_id}: academic details (specialization, college). */
    public static final String farmDetailsUrl = SERVER + "user/academic";
    /** {profile_id}: academic details; same path as farmDetailsUrl. */
    public static final String ACADEMIC_DETAILS_URL = farmDetailsUrl;
    /** {year, address, structure_id, sector_id, website}: updates the institution details. */
    public static final String UPDATE_INSTITUTION_URL = SERVER + "user/institution/update";
    /** {profile_id}: institution details with the structure and sector lists. */
    public static final String cropsInfoUrl = SERVER + "user/institution";
    /** {profile_id}: institution details; same path as cropsInfoUrl. */
    public static final String INSTITUTION_DETAILS_URL = cropsInfoUrl;
    /** {crops}: replaces the user's crops with the given crop ids. */
    public static final String UPDATE_MY_CROPS = SERVER + "user/crops/update";
    /** {profile_id, lang}: the crops of a profile. */
    public static final String instituteDetailsUrl = SERVER + "user/crops";

    // ---- Crops ----

    /** {info, language}: all crops. */
    public static final String CROPS_URL = SERVER + "crops";
    /** {crop_id}: details of one crop. */
    public static final String CROP_INFO_URL = SERVER + "crops/info";
    /** {crop}: suggests a crop that is not in the list. */
    public static final String ADD_CROP_URL = SERVER + "crops/suggest";

    // ---- People ----

    /** {profile_id}: a user's profile. */
    public static final String userProfileUrl = SERVER + "users/profile";
    /** {profile_id}: people the profile follows ("following"). */
    public static final String PROFILE_URL = SERVER + "users/following";
    /** {profile_id}: followers of the profile ("followers"). */
    public static final String PROFILE_FEED_URL = SERVER + "users/followers";
    /** {profile_id}: followers of the profile, to tag in a post; same path as PROFILE_FEED_URL. */
    public static final String TAG_FOLLOWERS_URL = PROFILE_FEED_URL;
    /** {profile_id}: people to follow, with is_following ("friends"). */
    public static final String followersSuggestionsUrl = SERVER + "users/suggestions";
    /** People the signed-in user may follow ("friends"). */
    public static final String SUGGESTED_MEMBERS_URL = SERVER + "users/suggested";
    /** People the signed-in user may follow; same path as SUGGESTED_MEMBERS_URL. */
    public static final String suggestedFriendsUrl = SUGGESTED_MEMBERS_URL;
    /** {profile_id}: follows the profile, or unfollows it when already followed ("follow"). */
    public static final String followUserUrl = SERVER + "users/follow";
    /** {profile_id}: same as followUserUrl. */
    public static final String PROFILE_ACTION_URL = followUserUrl;
    /** {type (0 people, 1 pages, 2 groups), keyword}: search ("data"). */
    public static final String searchUrl = SERVER + "search";

    // ---- Uploads (multipart part "image"; user_type USER, PAGE or GROUP; id of the target) ----

    /** Profile picture of a user, or logo of a page or group; replies with the stored "url". */
    public static final String profileImageUrl = SERVER + "upload/image";
    /** Cover picture of a user, page or group; replies with the stored "url". */
    public static final String coverImageUrl = SERVER + "upload/cover";

    // ---- Posts ----

    /** {start, post_id_from}: the home feed ("posts"). */
    public static final String FEED_URL = SERVER + "posts/feed";
    /** {profile_id, profile_type, start, post_id_from}: posts of a user, page or group. */
    public static final String POSTS_URL = SERVER + "posts/list";
    /** {post_id}: one post ("posts" with one entry). */
    public static final String POST_DETAILS_URL = SERVER + "posts/details";
    /** Multipart post: text, background, privacy, tags, images image0..imageN. */
    public static final String newPostUrl = SERVER + "posts/create";
    /** {profile_id, text, time, privacy_id, user_type, city, state, language}: a meeting post. */
    public static final String NEW_MEETING_URL = SERVER + "posts/meeting";
    /** {text, privacy_id, post_id}: edits a post. */
    public static final String editPostUrl = SERVER + "posts/edit";
    /** {post_id}: deletes a post. */
    public static final String deletePostUrl = SERVER + "posts/delete";
    /** {post_id}: shares a post into the user's own feed. */
    public static final String CREATE_POST_URL = SERVER + "posts/share";
    /** {post_id}: same as CREATE_POST_URL (from the post details screen). */
    public static final String postUrl = CREATE_POST_URL;
    /** {post_id}: likes the post, or takes the like back ("liked", "likes"). */
    public static final String LIKE_POST_URL = SERVER + "posts/like";
    /** {post_id}: same as LIKE_POST_URL (from the post details screen). */
    public static final String POST_LIKE_URL = LIKE_POST_URL;
    /** {post_id}: people who liked the post ("likes"). */
    public static final String POST_LIKES_URL = SERVER + "posts/likes";
    /** {post_id}: counts a view of the post. */
    public static final String VIEW_POST_URL = SERVER + "posts/view";
    /** {postID, category, description}: reports a post. */
    public static final String reportUrl = SERVER + "posts/report";
    /** {post_id}: comments of a post ("comments"). */
    public static final String COMMENTS_URL = SERVER + "posts/comments";
    /** {post_id, comment}: adds a comment. */
    public static final String addCommentUrl = SERVER + "posts/comments/add";
    /** Hashtags used in posts with their post counts ("tags"). */
    public static final String postTagsUrl = SERVER + "posts/hashtags";

    // ---- Groups ----

    /** Groups the user joined and did not create: the "followed groups" tab ("groups"). */
    public static final String groupsUrl = SERVER + "groups/joined";
    /** Groups the user created: the first groups tab ("groups"). */
    public static final String myGroupsUrl = SERVER + "groups/managed";
    /** Groups suggested to the user, with covers: the suggested row under the user's groups ("groups"). */
    public static final String myGroupsExtraUrl = SERVER + "groups/suggested";
    /** Groups suggested to the user ("groups"). */
    public static final String suggestedGroupsUrl = SERVER + "groups/suggested";
    /** The groups with the most members that the user has not joined ("groups"). */
    public static final String MORE_SUGGESTIONS_URL = SERVER + "groups/popular";
    /** The privacy choices of a group ("privacy_list"). */
    public static final String GROUP_PRIVACY_URL = SERVER + "groups/privacy-options";
    /** Multipart: name, about, privacy_id, contact_no, email, logo, cover. */
    public static final String CREATE_GROUP_URL = SERVER + "groups/create";
    /** {group_id}: a group with the user's role in it. */
    public static final String VIEW_GROUP_URL = SERVER + "groups/details";
    /** {group_id, privacy_id, name, about, contact_no, email}: edits a group. */
    public static final String editGroupUrl = SERVER + "groups/edit";
    /** {group_id}: joins (or asks to join) the group; leaves it or cancels the request if done. */
    public static final String GROUP_JOIN_URL = SERVER + "groups/join";
    /** {group_id}: members of the group ("members"). */
    public static final String GROUP_MEMBERS_URL = SERVER + "groups/members";
    /** {group_id}: open join requests of the group ("requests"). */
    public static final String GROUP_REQUESTS_URL = SERVER + "groups/requests";
    /** {request_id}: accepts a join request. */
    public static final String ACCEPT_REQUEST_URL = SERVER + "groups/requests/accept";
    /** {request_id}: declines a join request. */
    public static final String DELETE_REQUEST_URL = SERVER + "groups/requests/decline";
    /** {group_id}: people the user can invite, with is_invited ("users"). */
    public static final String GROUP_INVITE_LIST_URL = SERVER + "groups/invite-list";
    /** {profile_id, group_id}: invites a person to the group. */
    public static final String inviteGroupUrl = SERVER + "groups/invite";

    // ---- Pages ----

    /** Pages the user follows: the "liked pages" tab ("pages"). */
    public static final String PAGES_URL = SERVER + "pages/following";
    /** Pages the user created ("pages"). */
    public static final String MY_PAGES_URL = SERVER + "pages/mine";
    /** Pages the user neither owns nor follows, with covers: the row under the user's pages ("pages"). */
    public static final String PAGES_LIST_URL = SERVER + "pages/discover";
    /** Pages suggested to the user ("pages"). */
    public static final String suggestedPagesUrl = SERVER + "pages/suggested";
    /** {lang}: page categories ("categories"). */
    public static final String CATEGORIES = SERVER + "pages/categories";
    /** Multipart: name, category_id, about, contact fields, logo, cover; replies with page_id. */
    public static final String createPageUrl = SERVER + "pages/create";
    /** {page_id}: a page with following state and the category list. */
    public static final String PAGE_DETAILS_URL = SERVER + "pages/details";
    /** Page form fields with page_id: edits a page. */
    public static final String EDIT_PAGE = SERVER + "pages/edit";
    /** {page_id}: follows the page, or unfollows it ("liked"). */
    public static final String pageUrl = SERVER + "pages/follow";
    /** {page_id}: people the user can invite, with is_invited ("users"). */
    public static final String PAGE_INVITE_LIST_URL = SERVER + "pages/invite-list";
    /** {profile_id, page_id}: invites a person to follow the page. */
    public static final String invitePageUrl = SERVER + "pages/invite";
    /** Multipart {page_id, name, description, min_price, max_price, attachment}: a product post. */
    public static final String addProductUrl = SERVER + "pages/products/add";
    /** Multipart {post_id, page_id, name, description, min_price, max_price[, attachment]}. */
    public static final String productUpdateUrl = SERVER + "pages/products/edit";

    // ---- Messages and notifications ----

    /** Conversations of the user ("users"). */
    public static final String CONVERSATIONS_URL = SERVER + "chat/conversations";
    /** {profile_id, start_id}: messages with a person newer than start_id ("messages"). */
    public static final String chatMessages = SERVER + "chat/messages";
    /** Multipart {profile_id, message, message_type[, attachment]}: sends a message. */
    public static final String SEND_MESSAGE_URL = SERVER + "chat/send";
    /** Number of unread messages ("no_of_messages"). */
    public static final String MESSAGE_COUNT_URL = SERVER + "chat/unread-count";
    /** Notifications of the user ("notifications"). */
    public static final String NOTIFICATIONS_URL = SERVER + "notifications";
    /** Number of unread notifications ("no_of_notifications"). */
    public static final String NOTIFICATION_COUNT_URL = SERVER + "notifications/count";
    /** [notification_id]: marks one notification, or all of them, as read. */
    public static final String NOTIFICATIONS_READ_URL = SERVER + "notifications/read";

    // ---- Questions, crop protection tickets, blog requests ----

    /** {subject, message}: asks the experts a question. */
    public static final String ASK_QUESTION = SERVER + "questions/ask";
    /** {status}: the user's questions ("queries"). */
    public static final String QUESTIONS_URL = SERVER + "questions";
    /** Multipart {subject, message, crop[, attachment]}: raises a crop protection ticket. */
    public static final String CREATE_TICKET_URL = SERVER + "tickets/create";
    /** The user's tickets ("tickets"). */
    public static final String MY_TICKETS_URL = SERVER + "tickets";
    /** {ticket_id}: a ticket with its replies. */
    public static final String TICKET_DETAILS_URL = SERVER + "tickets/details";
    /** Multipart {ticket_id, message[, attachment]}: replies to a ticket. */
    public static final String addTicketMessageUrl = SERVER + "tickets/reply";
    /** {name, mobile, email, subject}: asks for a blog article. */
    public static final String blogRequestUrl = SERVER + "blog/request";

    // ---- Reference data ----

    /** {cid, lang}: questions and answers of a FAQ category ("data"). */
    public static final String faqUrl = SERVER + "faq";
    /** {lang}: FAQ categories ("categories"). */
    public static final String FAQ_CATEGORIES_URL = SERVER + "faq/categories";
    /** {lang, type}: e-magazines ("magazines"). */
    public static final String MAGAZINES_URL = SERVER + "magazines";
    /** Government schemes ("schemes"). */
    public static final String SCHEMES_URL = SERVER + "schemes";
    /** States with mandi rates ("states"). */
    public static final String MANDI_STATES_URL = SERVER + "mandi/states";
    /** {state_code}: districts of a state ("districts"). */
    public static final String MANDI_DISTRICTS_URL = SERVER + "mandi/districts";
    /** {state_code, district_code}: the markets (APMC) of a district ("markets", each with apmc). */
    public static final String MANDI_MARKETS_URL = SERVER + "mandi/markets";
    /** {state_code, district_code}: commodities traded there ("commodities"). */
    public static final String MANDI_COMMODITIES_URL = SERVER + "mandi/commodities";
    /** {apmc}: commodities of one market, as a plain JSON array. */
    public static final String MANDI_CROPS_URL = SERVER + "mandi/crops";
    /** {state_code, district_code, commodity[, apmc]}: latest rates ("rates"), of one market if apmc is given. */
    public static final String MANDI_RATES_URL = SERVER + "mandi/rates";
    /** States with soil testing labs ("states"). */
    public static final String SOIL_STATES_URL = SERVER + "soil-labs/states";
    /** {state_code}: districts with labs ("districts"). */
    public static final String SOIL_DISTRICTS_URL = SERVER + "soil-labs/districts";
    /** {state_code, district}: labs ("labs"). */
    public static final String SOIL_LABS_URL = SERVER + "soil-labs";
    /** Daily forecast; the caller appends the key, "&lat=" and "&lon=" (GET). */
    public static final String WEATHER_URL = SERVER + "weather?appid=";

    // ---- AdMob ad units (Google's published sample units) ----

    public static final String FEED_AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";
    public static final String interstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";
    public static final String rewardedAdUnitId = "ca-app-pub-3940256099942544/5224354917";
    public static final String appOpenAdUnit = "ca-app-pub-3940256099942544/9257395921";

    // ---- Post backgrounds: index 0 is "no background" ----

    public static final int[] POST_BACKGROUNDS = {
            R.drawable.round_rect_white,
            R.drawable.bg1,
            R.drawable.bg2,
            R.drawable.bg3,
            R.drawable.bg4,
            R.drawable.bg5,
            R.drawable.bg6,
            R.drawable.bg7,
            R.drawable.bg8,
            R.drawable.bg9};
    /** Choices shown on the new post screen; position i picks POST_BACKGROUNDS[i]. */
    public static final int[] iconResources = POST_BACKGROUNDS;

    // ---- Data handed from one screen to the next ----

    /** People that can be tagged in a new post (TaggedPerson); never null. */
    public static ArrayList taggablePeople = new ArrayList();
    /** Followers loaded on the tag screen. */
    public static List tagFollowers;
    /** Followers picked on the tag screen. */
    public static List selectedFollowers;
    /** Images of the post opened in the image gallery. */
    public static List postImages;
    /** Images of the feed post opened in the image gallery. */
    public static List selectedPostImages;
    /** Link previews already fetched, by address. */
    public static HashMap metaCache = new HashMap();
}
