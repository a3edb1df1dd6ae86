// Part of the stand-in for the app's own server, which can't be had: a small working replacement
// (plain JDK HTTP server, data in memory) that the app and its tests talk to; see stubs/server/README.md.
package stubs.server;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in server for the app (stubs/server): everything users create, kept in memory.
 * All access goes through the server's single lock (see StubServer), so nothing here is
 * synchronized on its own.
 */
public final class Store {

    static final SecureRandom RANDOM = new SecureRandom();

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static final class User {
        public int id;
        public String mobile = "";
        public String password;
        public String name = "";
        public String email = "";
        public String city = "";
        public String state = "";
        public String district = "";
        public String pincode = "";
        public String taluka = "";
        public String village = "";
        public String dob = "";
        public String profile = "";
        public String cover = "";
        public String googleId;
        public String facebookId;
        public String deviceId = "";
        public String fcm = "";
        public int memberType;
        public int memberSubType;
        public int mobilePrivacy;
        public int emailPrivacy;
        public int verified;
        public String landUnit = "";
        public String landTotal = "0";
        public String leasedIn = "0";
        public String leasedOut = "0";
        public String college = "";
        public String specialization = "";
        public String instYear = "";
        public String instAddress = "";
        public String instWebsite = "";
        public int structureId;
        public int sectorId;
        public final List<Integer> crops = new ArrayList<>();
        public final Set<String> tokens = new HashSet<>();

        /** Public user code shown in the app. */
        public String uid() {
            return "ZD" + (10000 + id);
        }
    }

    public static final class Media {
        public int id;
        public int type;
        public String path;
    }

    public static final class Comment {
        public int id;
        public int userId;
        public String text;
        public String time;
    }

    public static final class Post {
        public int id;
        public int authorId;
        /** "user", "page" or "group": where the post lives. */
        public String ownerType = "user";
        /** Id of the user, page or group the post lives on. */
        public int sourceId;
        public String text = "";
        public int bg;
        public int privacy = 1;
        /** 1 plain, 2 meeting, 3 shared post, 4 product. */
        public int postType = 1;
        public int sharedId;
        public String city = "";
        public String state = "";
        public String language = "";
        public String time;
        public String meetingTime = "";
        public String productDescription = "";
        public Double minPrice;
        public Double maxPrice;
        public boolean deleted;
        public final List<Media> media = new ArrayList<>();
        public final List<Integer> tags = new ArrayList<>();
        public final Set<Integer> likes = new LinkedHashSet<>();
        public final Set<Integer> views = new HashSet<>();
        public final List<Comment> comments = new ArrayList<>();
    }

    public static final class Report {
        public int id;
        public int userId;
        public int postId;
        public String category;
        public String description;
        public String time;
    }

    public static final class JoinRequest {
        public int id;
        public int groupId;
        public int userId;
    }

    public static final class Group {
        public int id;
        public int creatorId;
        public String name = "";
        public String about = "";
        public int privacyId = 1;
        public String contactNo = "";
        public String email = "";
        public String logo = "";
        public String cover = "";
        public final Set<Integer> members = new LinkedHashSet<>();
        public final Set<Integer> invited = new HashSet<>();
    }

    public static final class Page {
        public int id;
        public int creatorId;
        public String name = "";
        public int categoryId;
        public String about = "";
        public String website = "";
        public String contactNo = "";
        public String email = "";
        public String state = "";
        public String city = "";
        public String address = "";
        public String fb = "";
        public String twitter = "";
        public String insta = "";
        public String whatsapp = "";
        public String logo = "";
        public String cover = "";
        public final Set<Integer> followers = new LinkedHashSet<>();
        public final Set<Integer> invited = new HashSet<>();
    }

    public static final class Message {
        public int id;
        public int from;
        public int to;
        public String type = "text";
        public String value = "";
        public String time;
        public boolean read;
    }

    public static final class Notification {
        public int id;
        public int userId;
        public int fromId;
        public int type;
        public int sourceId;
        public String text;
        public String time;
        public boolean read;
    }

    public static final class Question {
        public int id;
        public int userId;
        public String subject;
        public String message;
        public String reply = "";
        public String status = "open";
        public String time;
    }

    public static final class TicketReply {
        public int id;
        public int ticketId;
        public String message;
        public String attachment = "";
        public String time;
        public String replyBy;
    }

    public static final class Ticket {
        public int id;
        public int userId;
        public String crop = "";
        public String subject = "";
        public String message = "";
        public String attachment = "";
        public String status = "open";
        public String time;
        public final List<TicketReply> replies = new ArrayList<>();
    }

    public static final class Upload {
        public String name;
        public String contentType;
        public byte[] data;
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Post> posts = new LinkedHashMap<>();
    final Map<Integer, Group> groups = new LinkedHashMap<>();
    final Map<Integer, Page> pages = new LinkedHashMap<>();
    final Map<Integer, JoinRequest> joinRequests = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    final List<Notification> notifications = new ArrayList<>();
    final List<Question> questions = new ArrayList<>();
    final List<Ticket> tickets = new ArrayList<>();
    final List<Report> reports = new ArrayList<>();
    /** Other things users send that nothing reads back: blog requests, crop suggestions. */
    final List<Map<String, String>> blogRequests = new ArrayList<>();
    final List<Map<String, String>> cropSuggestions = new ArrayList<>();
    final Map<String, Upload> uploads = new HashMap<>();
    /** follower id -> ids of the users they follow. */
    final Map<Integer, Set<Integer>> following = new HashMap<>();
    /** mobile -> OTP waiting to be used. */
    final Map<String, String> otps = new HashMap<>();

    private int nextId = 1;

    int newId() {
        return nextId++;
    }

    // ---- users ----

    User user(int id) {
        return users.get(id);
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    User newUser() {
        User u = new User();
        u.id = newId();
        users.put(u.id, u);
        return u;
    }

    String issueToken(User u) {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        u.tokens.add(sb.toString());
        return sb.toString();
    }

    String newOtp(String mobile) {
        String otp = String.format("%06d", RANDOM.nextInt(1000000));
        otps.put(mobile, otp);
        return otp;
    }

    // ---- follows ----

    Set<Integer> followingOf(int userId) {
        return following.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    boolean follows(int follower, int followed) {
        Set<Integer> s = following.get(follower);
        return s != null && s.contains(followed);
    }

    List<Integer> followersOf(int userId) {
        List<Integer> out = new ArrayList<>();
        for (Map.Entry<Integer, Set<Integer>> e : following.entrySet()) {
            if (e.getValue().contains(userId)) out.add(e.getKey());
        }
        Collections.sort(out);
        return out;
    }

    // ---- posts ----

    Post post(int id) {
        Post p = posts.get(id);
        return p == null || p.deleted ? null : p;
    }

    Post newPost(int authorId) {
        Post p = new Post();
        p.id = newId();
        p.authorId = authorId;
        p.sourceId = authorId;
        p.time = now();
        posts.put(p.id, p);
        return p;
    }

    boolean canSee(int viewer, Post p) {
        if (p == null || p.deleted) return false;
        if ("group".equals(p.ownerType)) {
            Group g = groups.get(p.sourceId);
            return g != null && (g.privacyId == 1 || g.members.contains(viewer));
        }
        if (p.authorId == viewer) return true;
        if (p.privacy == 3) return false;
        if (p.privacy == 2 && "user".equals(p.ownerType)) return follows(viewer, p.authorId);
        return true;
    }

    int postCount(int userId) {
        int n = 0;
        for (Post p : posts.values()) {
            if (!p.deleted && "user".equals(p.ownerType) && p.sourceId == userId) n++;
        }
        return n;
    }

    // ---- uploads ----

    String saveUpload(String prefix, String fileName, String contentType, byte[] data) {
        String ext = "jpg";
        if (fileName != null && fileName.lastIndexOf('.') > 0) {
            ext = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
        } else if (contentType != null && contentType.contains("/")) {
            ext = contentType.substring(contentType.indexOf('/') + 1).toLowerCase();
        }
        Upload u = new Upload();
        u.name = prefix + "_" + newId() + "." + ext.replaceAll("[^a-z0-9]", "");
        u.contentType = contentType == null || contentType.isEmpty() ? "application/octet-stream" : contentType;
        u.data = data;
        uploads.put(u.name, u);
        return u.name;
    }

    // ---- notifications ----

    void notify(int userId, int fromId, int type, int sourceId, String text) {
        if (userId == fromId || users.get(userId) == null) return;
        Notification n = new Notification();
        n.id = newId();
        n.userId = userId;
        n.fromId = fromId;
        n.type = type;
        n.sourceId = sourceId;
        n.text = text;
        n.time = now();
        notifications.add(n);
    }
}
