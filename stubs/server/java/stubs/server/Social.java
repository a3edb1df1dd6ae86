// Part of the stand-in for the app's own server, which can't be had: a small working replacement
// (plain JDK HTTP server, data in memory) that the app and its tests talk to; see stubs/server/README.md.
package stubs.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.StubServer.Part;
import stubs.server.StubServer.Req;
import stubs.server.Store.Comment;
import stubs.server.Store.Group;
import stubs.server.Store.JoinRequest;
import stubs.server.Store.Media;
import stubs.server.Store.Message;
import stubs.server.Store.Notification;
import stubs.server.Store.Page;
import stubs.server.Store.Post;
import stubs.server.Store.User;

import static stubs.server.Accounts.failed;
import static stubs.server.Accounts.ok;

/**
 * Part of the stand-in server for the app (stubs/server): people and follows, posts, groups,
 * pages, search, uploads of profile/cover pictures, chat and notifications.
 */
final class Social {

    private Social() {
    }

    static final int PAGE_SIZE = 10;

    static void register(StubServer s) {
        registerPeople(s);
        registerPosts(s);
        registerGroups(s);
        registerPages(s);
        registerChat(s);
    }

    // =====================================================================================
    // People
    // =====================================================================================

    private static void registerPeople(StubServer s) {
        s.route("users/profile", r -> {
            User me = r.me();
            User u = Accounts.profile(r);
            if (u == null) return Json.obj("status", "failed", "message", "User not found", "details", null);
            boolean self = u.id == me.id;
            boolean following = r.store.follows(me.id, u.id);
            boolean follower = r.store.follows(u.id, me.id);
            return Json.obj("status", "success", "details", Json.obj(
                    "id", u.id,
                    "uid", u.uid(),
                    "name", u.name,
                    "mobile_no", self || u.mobilePrivacy == 0 ? u.mobile : "",
                    "email", self || u.emailPrivacy == 0 ? u.email : "",
                    "member_type", u.memberType,
                    "member_type_name", r.server.data.memberTypeName(u.memberType, Accounts.lang(r)),
                    "district", u.district,
                    "state", u.state,
                    "city", u.city,
                    "taluka", u.taluka,
                    "village", u.village,
                    "profile", u.profile,
                    "cover", u.cover,
                    "no_of_posts", String.valueOf(r.store.postCount(u.id)),
                    "no_of_followers", String.valueOf(r.store.followersOf(u.id).size()),
                    "no_of_following", String.valueOf(r.store.followingOf(u.id).size()),
                    "verified", u.verified),
                    // The app reads these three from the top level of the reply, not from details.
                    "following", following,
                    "follower", follower,
                    "is_friend", following && follower);
        });

        s.route("users/following", r -> {
            User me = r.me();
            User u = Accounts.profile(r);
            List<Object> out = new ArrayList<>();
            if (u != null) {
                for (int id : r.store.followingOf(u.id)) out.add(person(r, r.store.user(id), me));
            }
            return Json.obj("status", "success", "following", out);
        });

        s.route("users/followers", r -> {
            User me = r.me();
            User u = Accounts.profile(r);
            List<Object> out = new ArrayList<>();
            if (u != null) {
                for (int id : r.store.followersOf(u.id)) out.add(person(r, r.store.user(id), me));
            }
            return Json.obj("status", "success", "followers", out);
        });

        s.route("users/suggestions", r -> Json.obj("status", "success", "friends", suggestedPeople(r, r.me())));
        s.route("users/suggested", r -> Json.obj("status", "success", "friends", suggestedPeople(r, r.me())));

        s.route("users/follow", r -> {
            User me = r.me();
            User u = r.store.user(r.num("profile_id"));
            if (u == null || u.id == me.id) return failed("You cannot follow this profile");
            Set<Integer> mine = r.store.followingOf(me.id);
            boolean follow = !mine.contains(u.id);
            if (follow) {
                mine.add(u.id);
                r.store.notify(u.id, me.id, 4, me.id, me.name + " started following you");
            } else {
                mine.remove(u.id);
            }
            return Json.obj("status", "success", "follow", follow,
                    "message", follow ? "You are now following " + u.name : "You have unfollowed " + u.name);
        });

        s.route("search", r -> {
            User me = r.me();
            String keyword = r.str("keyword").trim().toLowerCase();
            String lang = Accounts.lang(r);
            List<Object> out = new ArrayList<>();
            int type = r.num("type");
            if (type == 1) {
                for (Page p : r.store.pages.values()) {
                    if (matches(p.name, keyword)) {
                        out.add(Json.obj("id", p.id, "name", p.name, "photo", p.logo, "verified", 0,
                                "type", categoryName(r, p.categoryId, lang)));
                    }
                }
            } else if (type == 2) {
                for (Group g : r.store.groups.values()) {
                    if (matches(g.name, keyword) && (g.privacyId != 3 || g.members.contains(me.id))) {
                        out.add(Json.obj("id", g.id, "name", g.name, "photo", g.logo, "verified", 0,
                                "type", privacyName(r, g.privacyId)));
                    }
                }
            } else {
                for (User u : r.store.users.values()) {
                    if (!u.name.isEmpty() && matches(u.name, keyword)) {
                        out.add(Json.obj("id", u.id, "name", u.name, "photo", u.profile, "verified", u.verified,
                                "type", r.server.data.memberTypeName(u.memberType, lang)));
                    }
                }
            }
            // The app reads a "data" of null (the text "null") as "no result found".
            return Json.obj("status", "success", "data", out.isEmpty() ? null : out);
        });

        // Profile and cover pictures of a user, page or group (user_type USER, PAGE or GROUP).
        s.route("upload/image", r -> upload(r, false));
        s.route("upload/cover", r -> upload(r, true));
    }

    private static boolean matches(String name, String keyword) {
        return keyword.isEmpty() || name.toLowerCase().contains(keyword);
    }

    private static Object upload(Req r, boolean cover) {
        User me = r.me();
        Part part = r.files.get("image");
        if (part == null && !r.files.isEmpty()) part = r.files.values().iterator().next();
        if (part == null || part.data.length == 0) return failed("Please choose an image");
        String type = r.str("user_type").trim().toUpperCase();
        int target = r.num("id");
        String name;
        if ("GROUP".equals(type)) {
            Group g = r.store.groups.get(target);
            if (g == null || g.creatorId != me.id) return failed("Only the group admin can change its pictures");
            name = r.store.saveUpload("group", part.fileName, part.contentType, part.data);
            if (cover) g.cover = name;
            else g.logo = name;
        } else if ("PAGE".equals(type)) {
            Page p = r.store.pages.get(target);
            if (p == null || p.creatorId != me.id) return failed("Only the page admin can change its pictures");
            name = r.store.saveUpload("page", part.fileName, part.contentType, part.data);
            if (cover) p.cover = name;
            else p.logo = name;
        } else {
            name = r.store.saveUpload("user", part.fileName, part.contentType, part.data);
            if (cover) me.cover = name;
            else me.profile = name;
        }
        return Json.obj("status", "success", "message", "Image has been uploaded", "url", name);
    }

    /** A person in a list, seen by {@code me}. */
    static Map<String, Object> person(Req r, User u, User me) {
        String typeName = r.server.data.memberTypeName(u.memberType, Accounts.lang(r));
        return Json.obj(
                "id", u.id,
                "name", u.name,
                "profile", u.profile,
                "verified", u.verified,
                "member_type", typeName,
                "member_type_name", typeName,
                "is_following", r.store.follows(me.id, u.id) ? 1 : 0);
    }

    /** People {@code me} does not follow yet, the most followed first. */
    private static List<Object> suggestedPeople(Req r, User me) {
        List<User> candidates = new ArrayList<>();
        for (User u : r.store.users.values()) {
            if (u.id != me.id && !u.name.isEmpty() && !r.store.follows(me.id, u.id)) candidates.add(u);
        }
        candidates.sort(Comparator.comparingInt((User u) -> -r.store.followersOf(u.id).size()).thenComparingInt(u -> -u.id));
        List<Object> out = new ArrayList<>();
        for (User u : candidates) {
            if (out.size() == 20) break;
            out.add(person(r, u, me));
        }
        return out;
    }

    // =====================================================================================
    // Posts
    // =====================================================================================

    private static void registerPosts(StubServer s) {
        s.route("posts/feed", r -> {
            User me = r.me();
            List<Post> visible = new ArrayList<>();
            for (Post p : r.store.posts.values()) {
                if (r.store.canSee(me.id, p)) visible.add(p);
            }
            return Json.obj("status", "success", "version", r.server.appVersion, "posts", page(r, visible, me));
        });

        s.route("posts/list", r -> {
            User me = r.me();
            String type = r.str("profile_type").trim().toLowerCase();
            if (type.isEmpty()) type = "user";
            int id = r.num("profile_id");
            if (id == 0) id = me.id;
            List<Post> list = new ArrayList<>();
            for (Post p : r.store.posts.values()) {
                if (p.ownerType.equals(type) && p.sourceId == id && r.store.canSee(me.id, p)) list.add(p);
            }
            return Json.obj("status", "success", "posts", page(r, list, me));
        });

        s.route("posts/details", r -> {
            User me = r.me();
            Post p = r.store.post(r.num("post_id"));
            if (!r.store.canSee(me.id, p)) {
                return Json.obj("status", "failed", "message", "This post is not available", "posts", new ArrayList<>());
            }
            return Json.obj("status", "success", "posts", Json.arr(post(r, p, me, true)));
        });

        s.route("posts/create", r -> {
            User me = r.me();
            Post p = newPostFor(r, me);
            if (p == null) return failed("You cannot post here");
            p.text = r.str("text");
            p.bg = r.num("background");
            p.privacy = privacy(r);
            p.city = r.str("city");
            p.state = r.str("state");
            p.language = r.str("language");
            for (Map.Entry<String, Part> e : new TreeMap<>(r.files).entrySet()) {
                addMedia(r, p, e.getValue());
            }
            if (p.text.trim().isEmpty() && p.media.isEmpty()) {
                r.store.posts.remove(p.id);
                return failed("Please write something or add a photo");
            }
            Matcher m = Pattern.compile("\\d+").matcher(r.str("tag_people"));
            while (m.find()) {
                int id = Integer.parseInt(m.group());
                if (r.store.user(id) != null && !p.tags.contains(id)) {
                    p.tags.add(id);
                    r.store.notify(id, me.id, 1, p.id, me.name + " tagged you in a post");
                }
            }
            return Json.obj("status", "success", "message", "Your post has been published", "post_id", p.id);
        });

        s.route("posts/meeting", r -> {
            User me = r.me();
            Post p = newPostFor(r, me);
            if (p == null) return failed("You cannot post here");
            p.postType = 2;
            p.text = r.str("text");
            p.meetingTime = r.str("time");
            p.privacy = privacy(r);
            p.city = r.str("city");
            p.state = r.str("state");
            p.language = r.str("language");
            return Json.obj("status", "success", "message", "Your meeting has been posted", "post_id", p.id);
        });

        s.route("posts/edit", r -> {
            User me = r.me();
            Post p = r.store.post(r.num("post_id"));
            if (p == null || p.authorId != me.id) return failed("You can only edit your own posts");
            p.text = r.str("text");
            if (r.has("privacy_id")) p.privacy = privacy(r);
            return ok("Your post has been updated");
        });

        s.route("posts/delete", r -> {
            User me = r.me();
            Post p = r.store.post(r.num("post_id"));
            if (p == null || !canManage(r, me, p)) return failed("You can only delete your own posts");
            p.deleted = true;
            return ok("Post deleted");
        });

        s.route("posts/share", r -> {
            User me = r.me();
            Post original = r.store.post(r.num("post_id"));
            if (!r.store.canSee(me.id, original)) return failed("This post is not available");
            if (original.postType == 3 && r.store.post(original.sharedId) != null) original = r.store.post(original.sharedId);
            Post p = r.store.newPost(me.id);
            p.postType = 3;
            p.sharedId = original.id;
            p.privacy = r.has("privacy_id") ? privacy(r) : 1;
            p.city = me.city;
            p.state = me.state;
            return Json.obj("status", "success", "message", "The post has been shared in your feed", "post_id", p.id);
        });

        s.route("posts/like", r -> {
            User me = r.me();
            Post p = r.store.post(r.num("post_id"));
            if (!r.store.canSee(me.id, p)) return failed("This post is not available");
            boolean liked = p.likes.add(me.id);
            if (liked) {
                r.store.notify(p.authorId, me.id, 1, p.id, me.name + " liked your post");
            } else {
                p.likes.remove(me.id);
            }
            return Json.obj("status", "success", "liked", liked, "likes", p.likes.size());
        });

        s.route("posts/likes", r -> {
            User me = r.me();
            Post p = r.store.post(r.num("post_id"));
            List<Object> out = new ArrayList<>();
            if (r.store.canSee(me.id, p)) {
                for (int id : p.likes) out.add(person(r, r.store.user(id), me));
            }
            return Json.obj("status", "success", "likes", out);
        });

        s.route("posts/view", r -> {
            User me = r.me();
            Post p = r.store.post(r.num("post_id"));
            if (p == null) return failed("This post is not available");
            p.views.add(me.id);
            return Json.obj("status", "success", "views", p.views.size());
        });

        s.route("posts/report", r -> {
            User me = r.me();
            Post p = r.store.post(r.num("postID"));
            if (p == null) return failed("This post is not available");
            Store.Report rep = new Store.Report();
            rep.id = r.store.newId();
            rep.userId = me.id;
            rep.postId = p.id;
            rep.category = r.str("category");
            rep.description = r.str("description");
            rep.time = Store.now();
            r.store.reports.add(rep);
            return ok("Thank you, the post has been reported");
        });

        s.route("posts/comments", r -> {
            User me = r.me();
            Post p = r.store.post(r.num("post_id"));
            List<Object> out = new ArrayList<>();
            if (r.store.canSee(me.id, p)) {
                for (Comment c : p.comments) {
                    User u = r.store.user(c.userId);
                    out.add(Json.obj("id", c.id, "user_id", u.id, "name", u.name, "profile", u.profile,
                            "verified", u.verified, "comment", c.text, "creation_date", c.time));
                }
            }
            return Json.obj("status", "success", "comments", out);
        });

        s.route("posts/comments/add", r -> {
            User me = r.me();
            Post p = r.store.post(r.num("post_id"));
            if (!r.store.canSee(me.id, p)) return failed("This post is not available");
            if (r.str("comment").trim().isEmpty()) return failed("Please write a comment");
            Comment c = new Comment();
            c.id = r.store.newId();
            c.userId = me.id;
            c.text = r.str("comment");
            c.time = Store.now();
            p.comments.add(c);
            r.store.notify(p.authorId, me.id, 2, p.id, me.name + " commented on your post");
            return Json.obj("status", "success", "message", "Comment added", "comments", p.comments.size());
        });

        s.route("posts/hashtags", r -> {
            User me = r.me();
            Map<String, Integer> counts = new LinkedHashMap<>();
            Pattern tag = Pattern.compile("#[\\p{L}\\p{N}_]+");
            for (Post p : r.store.posts.values()) {
                if (!r.store.canSee(me.id, p)) continue;
                Set<String> inPost = new LinkedHashSet<>();
                Matcher m = tag.matcher(p.text);
                while (m.find()) inPost.add(m.group().toLowerCase());
                for (String t : inPost) counts.merge(t, 1, Integer::sum);
            }
            List<Map.Entry<String, Integer>> sorted = new ArrayList<>(counts.entrySet());
            sorted.sort((a, b) -> b.getValue() - a.getValue());
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, Integer> e : sorted) {
                out.add(Json.obj("value", e.getKey(), "no_posts", e.getValue()));
            }
            return Json.obj("status", "success", "tags", out);
        });

        s.route("pages/products/add", r -> {
            User me = r.me();
            Page page = r.store.pages.get(r.num("page_id"));
            if (page == null || page.creatorId != me.id) return failed("Only the page admin can add products");
            if (r.str("name").trim().isEmpty()) return failed("Please enter the product name");
            Post p = r.store.newPost(me.id);
            p.ownerType = "page";
            p.sourceId = page.id;
            p.postType = 4;
            setProduct(r, p);
            return Json.obj("status", "success", "message", "Product added", "post_id", p.id);
        });

        s.route("pages/products/edit", r -> {
            User me = r.me();
            Post p = r.store.post(r.num("post_id"));
            if (p == null || p.postType != 4 || !canManage(r, me, p)) return failed("You cannot edit this product");
            setProduct(r, p);
            return ok("Product updated");
        });
    }

    private static int privacy(Req r) {
        int p = r.num("privacy_id");
        return p < 1 || p > 3 ? 1 : p;
    }

    /** A new post by {@code me} on the user, page or group named by user_type/profile_id. */
    private static Post newPostFor(Req r, User me) {
        String type = r.str("user_type").trim().toUpperCase();
        int target = r.num("profile_id");
        if ("PAGE".equals(type)) {
            Page page = r.store.pages.get(target);
            if (page == null || page.creatorId != me.id) return null;
        } else if ("GROUP".equals(type)) {
            Group g = r.store.groups.get(target);
            if (g == null || !g.members.contains(me.id)) return null;
        } else {
            type = "USER";
            target = me.id;
        }
        Post p = r.store.newPost(me.id);
        p.ownerType = type.toLowerCase();
        p.sourceId = target;
        return p;
    }

    private static void addMedia(Req r, Post p, Part part) {
        if (part.data.length == 0) return;
        Media m = new Media();
        m.id = r.store.newId();
        String type = part.contentType == null ? "" : part.contentType.toLowerCase();
        m.type = type.startsWith("video") ? 2 : 1;
        m.path = r.store.saveUpload("post", part.fileName, part.contentType, part.data);
        p.media.add(m);
    }

    private static void setProduct(Req r, Post p) {
        p.text = r.str("name").trim();
        p.productDescription = r.str("description");
        p.minPrice = price(r.str("min_price"));
        p.maxPrice = price(r.str("max_price"));
        Part part = r.files.get("attachment");
        if (part != null && part.data.length > 0) {
            p.media.clear();
            addMedia(r, p, part);
        }
    }

    private static Double price(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean canManage(Req r, User me, Post p) {
        if (p.authorId == me.id) return true;
        if ("page".equals(p.ownerType)) {
            Page page = r.store.pages.get(p.sourceId);
            return page != null && page.creatorId == me.id;
        }
        if ("group".equals(p.ownerType)) {
            Group g = r.store.groups.get(p.sourceId);
            return g != null && g.creatorId == me.id;
        }
        return false;
    }

    /** One page of posts, newest first: posts up to post_id_from, after the first "start" (those the app holds). */
    private static List<Object> page(Req r, List<Post> posts, User me) {
        posts.sort((a, b) -> b.id - a.id);
        int from = r.num("post_id_from");
        int start = Math.max(0, r.num("start"));
        List<Object> out = new ArrayList<>();
        int skipped = 0;
        for (Post p : posts) {
            if (from > 0 && p.id > from) continue;
            if (skipped < start) {
                skipped++;
                continue;
            }
            if (out.size() == PAGE_SIZE) break;
            out.add(post(r, p, me, true));
        }
        return out;
    }

    /** A post as the app reads it; a share carries the shared post in shared_post_details. */
    static Map<String, Object> post(Req r, Post p, User me, boolean withShared) {
        User author = r.store.user(p.authorId);
        String byName = author.name;
        String byPic = author.profile;
        String toName = author.name;
        String toPic = author.profile;
        String whatsapp = "";
        if ("page".equals(p.ownerType)) {
            Page page = r.store.pages.get(p.sourceId);
            if (page != null) {
                byName = page.name;
                byPic = page.logo;
                toName = page.name;
                toPic = page.logo;
                whatsapp = page.whatsapp;
            }
        } else if ("group".equals(p.ownerType)) {
            Group g = r.store.groups.get(p.sourceId);
            if (g != null) {
                toName = g.name;
                toPic = g.logo;
            }
        }
        Json.Obj o = Json.obj(
                "id", p.id,
                "date_time", p.time,
                "by_user", p.ownerType,
                "privacy", p.privacy,
                "text", p.text,
                "source_id", p.sourceId,
                "posted_by", p.authorId,
                "posted_by_name", byName,
                "posted_by_profile_pic", byPic,
                "posted_to_name", toName,
                "posted_to_profile", toPic,
                "uid", author.uid(),
                "likes", p.likes.size(),
                "isLiked", p.likes.contains(me.id) ? 1 : 0,
                "comments", p.comments.size(),
                "post_type", p.postType,
                "bg", p.bg,
                "city", p.city,
                "state", p.state,
                "views", p.views.size(),
                "verified", author.verified,
                "product_description", p.productDescription,
                "whatsapp", whatsapp,
                "meeting_time", p.meetingTime);
        if (p.minPrice != null) o.put("min_price", p.minPrice);
        if (p.maxPrice != null) o.put("max_price", p.maxPrice);
        List<Object> media = new ArrayList<>();
        for (Media m : p.media) media.add(Json.obj("id", m.id, "type", m.type, "path", m.path));
        o.put("media", media);
        List<Object> tags = new ArrayList<>();
        for (int id : p.tags) {
            User t = r.store.user(id);
            tags.add(Json.obj("id", String.valueOf(t.id), "name", t.name, "profile", t.profile,
                    "verified", t.verified, "member_type", r.server.data.memberTypeName(t.memberType, Accounts.lang(r))));
        }
        o.put("tag_people_list", tags);
        List<Object> shared = new ArrayList<>();
        if (withShared && p.postType == 3) {
            Post sp = r.store.post(p.sharedId);
            if (sp != null && r.store.canSee(me.id, sp)) shared.add(post(r, sp, me, false));
        }
        o.put("shared_post_details", shared);
        return o;
    }

    // =====================================================================================
    // Groups
    // =====================================================================================

    private static void registerGroups(StubServer s) {
        s.route("groups/discover", r -> {
            User me = r.me();
            List<Group> out = new ArrayList<>();
            for (Group g : r.store.groups.values()) {
                if (!g.members.contains(me.id) && g.privacyId != 3) out.add(g);
            }
            return groupList(out);
        });

        s.route("groups/joined", r -> {
            User me = r.me();
            List<Group> out = new ArrayList<>();
            for (Group g : r.store.groups.values()) {
                if (g.members.contains(me.id) && g.creatorId != me.id) out.add(g);
            }
            return groupList(out);
        });

        s.route("groups/managed", r -> {
            User me = r.me();
            List<Group> out = new ArrayList<>();
            for (Group g : r.store.groups.values()) {
                if (g.creatorId == me.id) out.add(g);
            }
            return groupList(out);
        });

        s.route("groups/suggested", r -> {
            User me = r.me();
            Set<Integer> mine = r.store.followingOf(me.id);
            List<Group> out = openGroupsWithout(r, me);
            out.sort(Comparator.comparingInt((Group g) -> -overlap(g.members, mine)).thenComparingInt(g -> -g.id));
            return groupList(out);
        });

        s.route("groups/popular", r -> {
            List<Group> out = openGroupsWithout(r, r.me());
            out.sort(Comparator.comparingInt((Group g) -> -g.members.size()).thenComparingInt(g -> -g.id));
            return groupList(out);
        });

        s.route("groups/privacy-options", r ->
                Json.obj("status", "success", "privacy_list", Accounts.idNames(r.server.data.list("group_privacy"), "name", "en")));

        s.route("groups/create", r -> {
            User me = r.me();
            String name = first(r, "name", "group_name").trim();
            if (name.isEmpty()) return failed("Please enter the group name");
            Group g = new Group();
            g.id = r.store.newId();
            g.creatorId = me.id;
            g.name = name;
            g.about = first(r, "about", "group_about");
            g.privacyId = r.num("privacy_id") >= 1 && r.num("privacy_id") <= 3 ? r.num("privacy_id") : 1;
            g.contactNo = r.str("contact_no");
            g.email = r.str("email");
            g.members.add(me.id);
            Part logo = r.files.get("logo");
            if (logo != null && logo.data.length > 0) g.logo = r.store.saveUpload("group", logo.fileName, logo.contentType, logo.data);
            Part cover = r.files.get("cover");
            if (cover != null && cover.data.length > 0) g.cover = r.store.saveUpload("group", cover.fileName, cover.contentType, cover.data);
            r.store.groups.put(g.id, g);
            return Json.obj("status", "success", "message", "Group created", "group_id", g.id);
        });

        s.route("groups/details", r -> {
            User me = r.me();
            Group g = r.store.groups.get(r.num("group_id"));
            if (g == null || (g.privacyId == 3 && !g.members.contains(me.id) && !g.invited.contains(me.id))) {
                return Json.obj("status", "success", "details", null, "message", "This group is not available");
            }
            boolean admin = g.creatorId == me.id;
            return Json.obj("status", "success",
                    "is_admin", admin,
                    "is_member", g.members.contains(me.id),
                    "request_type", requestType(r, g, me),
                    "members", g.members.size(),
                    "details", Json.obj(
                            "id", g.id,
                            "group_name", g.name,
                            "group_about", g.about,
                            "cover", g.cover,
                            "logo", g.logo,
                            "contact_no", g.contactNo,
                            "email", g.email,
                            "privacy_id", g.privacyId,
                            "group_privacy", privacyName(r, g.privacyId),
                            "creator_id", g.creatorId));
        });

        s.route("groups/edit", r -> {
            User me = r.me();
            Group g = r.store.groups.get(r.num("group_id"));
            if (g == null || g.creatorId != me.id) return failed("Only the group admin can edit the group");
            if (r.str("name").trim().isEmpty()) return failed("Please enter the group name");
            g.name = r.str("name").trim();
            g.about = r.str("about");
            if (r.num("privacy_id") >= 1 && r.num("privacy_id") <= 3) g.privacyId = r.num("privacy_id");
            g.contactNo = r.str("contact_no");
            g.email = r.str("email");
            return ok("Group updated");
        });

        s.route("groups/join", r -> {
            User me = r.me();
            Group g = r.store.groups.get(r.num("group_id"));
            if (g == null) return failed("This group is not available");
            String message;
            JoinRequest pending = pendingRequest(r, g, me);
            if (g.members.contains(me.id)) {
                if (g.creatorId == me.id) return failed("The admin cannot leave the group");
                g.members.remove(me.id);
                message = "You have left the group";
            } else if (pending != null) {
                r.store.joinRequests.remove(pending.id);
                message = "Your request has been withdrawn";
            } else if (g.privacyId == 1 || g.invited.contains(me.id)) {
                g.members.add(me.id);
                g.invited.remove(me.id);
                message = "You have joined the group";
            } else {
                JoinRequest jr = new JoinRequest();
                jr.id = r.store.newId();
                jr.groupId = g.id;
                jr.userId = me.id;
                r.store.joinRequests.put(jr.id, jr);
                r.store.notify(g.creatorId, me.id, 6, g.id, me.name + " asked to join " + g.name);
                message = "Your request to join has been sent";
            }
            return Json.obj("status", "success", "message", message,
                    "is_member", g.members.contains(me.id), "request_type", requestType(r, g, me));
        });

        s.route("groups/members", r -> {
            User me = r.me();
            Group g = r.store.groups.get(r.num("group_id"));
            List<Object> out = new ArrayList<>();
            if (g != null && (g.privacyId == 1 || g.members.contains(me.id))) {
                for (int id : g.members) {
                    User u = r.store.user(id);
                    out.add(Json.obj("id", u.id, "user_id", u.id, "name", u.name, "profile", u.profile));
                }
            }
            return Json.obj("status", "success", "members", out);
        });

        s.route("groups/requests", r -> {
            User me = r.me();
            Group g = r.store.groups.get(r.num("group_id"));
            if (g == null || g.creatorId != me.id) return failed("Only the group admin can see join requests");
            List<Object> out = new ArrayList<>();
            for (JoinRequest jr : r.store.joinRequests.values()) {
                if (jr.groupId != g.id) continue;
                User u = r.store.user(jr.userId);
                out.add(Json.obj("id", jr.id, "user_id", u.id, "name", u.name, "profile", u.profile));
            }
            return Json.obj("status", "success", "requests", out);
        });

        s.route("groups/requests/accept", r -> answerRequest(r, true));
        s.route("groups/requests/decline", r -> answerRequest(r, false));

        s.route("groups/invite-list", r -> {
            User me = r.me();
            Group g = r.store.groups.get(r.num("group_id"));
            if (g == null || !g.members.contains(me.id)) return failed("Only members can invite people");
            List<Object> out = new ArrayList<>();
            for (User u : contacts(r, me)) {
                if (g.members.contains(u.id)) continue;
                out.add(invitee(u, g.invited.contains(u.id)));
            }
            return Json.obj("status", "success", "users", out);
        });

        s.route("groups/invite", r -> {
            User me = r.me();
            Group g = r.store.groups.get(r.num("group_id"));
            User u = r.store.user(r.num("profile_id"));
            if (g == null || !g.members.contains(me.id) || u == null) return failed("You cannot invite this person");
            if (g.members.contains(u.id)) return failed(u.name + " is already a member");
            if (g.invited.add(u.id)) r.store.notify(u.id, me.id, 5, g.id, me.name + " invited you to join " + g.name);
            return ok(u.name + " has been invited");
        });
    }

    private static String first(Req r, String... keys) {
        for (String k : keys) {
            if (r.has(k)) return r.str(k);
        }
        return "";
    }

    private static int overlap(Set<Integer> a, Set<Integer> b) {
        int n = 0;
        for (int x : a) {
            if (b.contains(x)) n++;
        }
        return n;
    }

    private static List<Group> openGroupsWithout(Req r, User me) {
        List<Group> out = new ArrayList<>();
        for (Group g : r.store.groups.values()) {
            if (!g.members.contains(me.id) && g.privacyId != 3) out.add(g);
        }
        return out;
    }

    private static Map<String, Object> groupList(List<Group> groups) {
        List<Object> out = new ArrayList<>();
        for (Group g : groups) {
            out.add(Json.obj("id", g.id, "group_name", g.name, "logo", g.logo, "cover", g.cover, "members", g.members.size()));
        }
        return Json.obj("status", "success", "groups", out);
    }

    private static JoinRequest pendingRequest(Req r, Group g, User me) {
        for (JoinRequest jr : r.store.joinRequests.values()) {
            if (jr.groupId == g.id && jr.userId == me.id) return jr;
        }
        return null;
    }

    /** "0" nothing pending, "1" the user asked to join, "2" the user was invited. */
    private static String requestType(Req r, Group g, User me) {
        if (pendingRequest(r, g, me) != null) return "1";
        if (g.invited.contains(me.id) && !g.members.contains(me.id)) return "2";
        return "0";
    }

    static String privacyName(Req r, int id) {
        Map<String, Object> m = r.server.data.byId("group_privacy", id);
        return m == null ? "" : RefData.str(m, "name");
    }

    private static Object answerRequest(Req r, boolean accept) {
        User me = r.me();
        JoinRequest jr = r.store.joinRequests.get(r.num("request_id"));
        if (jr == null) return failed("This request is no longer open");
        Group g = r.store.groups.get(jr.groupId);
        if (g == null || g.creatorId != me.id) return failed("Only the group admin can answer requests");
        r.store.joinRequests.remove(jr.id);
        if (accept) {
            g.members.add(jr.userId);
            r.store.notify(jr.userId, me.id, 7, g.id, "Your request to join " + g.name + " was accepted");
            return ok("Request accepted");
        }
        return ok("Request declined");
    }

    /** People the user follows or is followed by. */
    private static List<User> contacts(Req r, User me) {
        Set<Integer> ids = new LinkedHashSet<>(r.store.followersOf(me.id));
        ids.addAll(r.store.followingOf(me.id));
        ids.remove(me.id);
        List<User> out = new ArrayList<>();
        for (int id : ids) out.add(r.store.user(id));
        return out;
    }

    private static Map<String, Object> invitee(User u, boolean invited) {
        return Json.obj("id", u.id, "name", u.name, "profile", u.profile, "verified", u.verified, "is_invited", invited ? 1 : 0);
    }

    // =====================================================================================
    // Pages
    // =====================================================================================

    private static void registerPages(StubServer s) {
        s.route("pages/discover", r -> {
            User me = r.me();
            List<Page> out = new ArrayList<>();
            for (Page p : r.store.pages.values()) {
                if (p.creatorId != me.id && !p.followers.contains(me.id)) out.add(p);
            }
            return pageList(r, out);
        });

        s.route("pages/mine", r -> {
            User me = r.me();
            List<Page> out = new ArrayList<>();
            for (Page p : r.store.pages.values()) {
                if (p.creatorId == me.id) out.add(p);
            }
            return pageList(r, out);
        });

        s.route("pages/following", r -> {
            User me = r.me();
            List<Page> out = new ArrayList<>();
            for (Page p : r.store.pages.values()) {
                if (p.followers.contains(me.id)) out.add(p);
            }
            return pageList(r, out);
        });

        s.route("pages/suggested", r -> {
            User me = r.me();
            List<Page> out = new ArrayList<>();
            for (Page p : r.store.pages.values()) {
                if (p.creatorId != me.id && !p.followers.contains(me.id)) out.add(p);
            }
            out.sort(Comparator.comparingInt((Page p) -> -p.followers.size()).thenComparingInt(p -> -p.id));
            return pageList(r, out);
        });

        s.route("pages/categories", r -> Json.obj("status", "success", "categories", categories(r)));

        s.route("pages/create", r -> {
            User me = r.me();
            String name = first(r, "name", "page_name").trim();
            if (name.isEmpty()) return failed("Please enter the page name");
            Page p = new Page();
            p.id = r.store.newId();
            p.creatorId = me.id;
            setPage(r, p, name);
            Part logo = r.files.get("logo");
            if (logo != null && logo.data.length > 0) p.logo = r.store.saveUpload("page", logo.fileName, logo.contentType, logo.data);
            Part cover = r.files.get("cover");
            if (cover != null && cover.data.length > 0) p.cover = r.store.saveUpload("page", cover.fileName, cover.contentType, cover.data);
            r.store.pages.put(p.id, p);
            return Json.obj("status", "success", "message", "Page created", "page_id", p.id);
        });

        s.route("pages/details", r -> {
            User me = r.me();
            Page p = r.store.pages.get(r.num("page_id"));
            if (p == null) return Json.obj("status", "success", "details", null, "message", "This page is not available");
            String lang = Accounts.lang(r);
            return Json.obj("status", "success",
                    "following", p.followers.contains(me.id),
                    "details", Json.obj(
                            "id", p.id,
                            "page_name", p.name,
                            "logo", p.logo,
                            "cover_img", p.cover,
                            "category", p.categoryId,
                            "category_name", categoryName(r, p.categoryId, lang),
                            "no_of_followers", String.valueOf(p.followers.size()),
                            "contact_no", p.contactNo,
                            "email", p.email,
                            "website", p.website,
                            "postal_address", p.address,
                            "city", p.city,
                            "state", p.state,
                            "fb", p.fb,
                            "twitter", p.twitter,
                            "instagram", p.insta,
                            "whatsapp", p.whatsapp,
                            "page_about", p.about,
                            "creator_id", String.valueOf(p.creatorId)),
                    "categories", categories(r));
        });

        s.route("pages/edit", r -> {
            User me = r.me();
            Page p = r.store.pages.get(r.num("page_id"));
            if (p == null || p.creatorId != me.id) return failed("Only the page admin can edit the page");
            String name = first(r, "name", "page_name").trim();
            if (name.isEmpty()) return failed("Please enter the page name");
            setPage(r, p, name);
            return ok("Page updated");
        });

        s.route("pages/follow", r -> {
            User me = r.me();
            Page p = r.store.pages.get(r.num("page_id"));
            if (p == null) return failed("This page is not available");
            boolean liked = p.followers.add(me.id);
            if (liked) {
                p.invited.remove(me.id);
                r.store.notify(p.creatorId, me.id, 3, p.id, me.name + " started following " + p.name);
            } else {
                p.followers.remove(me.id);
            }
            return Json.obj("status", "success", "liked", liked, "followers", p.followers.size());
        });

        s.route("pages/invite-list", r -> {
            User me = r.me();
            Page p = r.store.pages.get(r.num("page_id"));
            if (p == null) return failed("This page is not available");
            List<Object> out = new ArrayList<>();
            for (User u : contacts(r, me)) {
                if (p.followers.contains(u.id) || p.creatorId == u.id) continue;
                out.add(invitee(u, p.invited.contains(u.id)));
            }
            return Json.obj("status", "success", "users", out);
        });

        s.route("pages/invite", r -> {
            User me = r.me();
            Page p = r.store.pages.get(r.num("page_id"));
            User u = r.store.user(r.num("profile_id"));
            if (p == null || u == null) return failed("You cannot invite this person");
            if (p.followers.contains(u.id)) return failed(u.name + " already follows this page");
            if (p.invited.add(u.id)) r.store.notify(u.id, me.id, 10, p.id, me.name + " invited you to follow " + p.name);
            return ok(u.name + " has been invited");
        });
    }

    private static void setPage(Req r, Page p, String name) {
        p.name = name;
        if (r.has("category_id")) p.categoryId = r.num("category_id");
        if (r.has("about")) p.about = r.str("about");
        if (r.has("website")) p.website = r.str("website");
        if (r.has("contact_no")) p.contactNo = r.str("contact_no");
        if (r.has("email")) p.email = r.str("email");
        if (r.has("state")) p.state = r.str("state");
        if (r.has("city")) p.city = r.str("city");
        if (r.has("address")) p.address = r.str("address");
        if (r.has("fb")) p.fb = r.str("fb");
        if (r.has("twitter")) p.twitter = r.str("twitter");
        if (r.has("insta")) p.insta = r.str("insta");
        if (r.has("whatsapp")) p.whatsapp = r.str("whatsapp");
    }

    private static List<Object> categories(Req r) {
        String lang = Accounts.lang(r);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : r.server.data.list("page_categories")) {
            out.add(Json.obj("id", RefData.id(c), "cat_name", RefData.text(c, "name", lang)));
        }
        return out;
    }

    static String categoryName(Req r, int id, String lang) {
        Map<String, Object> m = r.server.data.byId("page_categories", id);
        return m == null ? "" : RefData.text(m, "name", lang);
    }

    private static Map<String, Object> pageList(Req r, List<Page> pages) {
        String lang = Accounts.lang(r);
        List<Object> out = new ArrayList<>();
        for (Page p : pages) {
            out.add(Json.obj("id", p.id, "page_name", p.name, "logo", p.logo, "cover_img", p.cover,
                    "cat_name", categoryName(r, p.categoryId, lang), "followers", String.valueOf(p.followers.size())));
        }
        return Json.obj("status", "success", "pages", out);
    }

    // =====================================================================================
    // Chat and notifications
    // =====================================================================================

    private static void registerChat(StubServer s) {
        s.route("chat/conversations", r -> {
            User me = r.me();
            Map<Integer, Message> last = new LinkedHashMap<>();
            Map<Integer, Integer> unread = new LinkedHashMap<>();
            for (Message m : r.store.messages) {
                if (m.from != me.id && m.to != me.id) continue;
                int other = m.from == me.id ? m.to : m.from;
                last.put(other, m);
                if (m.to == me.id && !m.read) unread.merge(other, 1, Integer::sum);
            }
            List<Map.Entry<Integer, Message>> sorted = new ArrayList<>(last.entrySet());
            sorted.sort((a, b) -> b.getValue().id - a.getValue().id);
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Integer, Message> e : sorted) {
                User u = r.store.user(e.getKey());
                Message m = e.getValue();
                out.add(Json.obj("userid", String.valueOf(u.id), "name", u.name, "profile", u.profile,
                        "time", m.time, "message_type", m.type, "message_value", m.value,
                        "unread_count", unread.getOrDefault(u.id, 0)));
            }
            return Json.obj("status", "success", "users", out);
        });

        s.route("chat/messages", r -> {
            User me = r.me();
            User other = r.store.user(r.num("profile_id"));
            if (other == null) return failed("User not found");
            int startId = r.num("start_id");
            List<Object> out = new ArrayList<>();
            for (Message m : r.store.messages) {
                boolean between = (m.from == me.id && m.to == other.id) || (m.from == other.id && m.to == me.id);
                if (!between || m.id <= startId) continue;
                out.add(message(r, m));
                if (m.to == me.id) m.read = true;
            }
            return Json.obj("status", "success", "messages", out);
        });

        s.route("chat/send", r -> {
            User me = r.me();
            User other = r.store.user(r.num("profile_id"));
            if (other == null || other.id == me.id) return failed("You cannot message this person");
            Message m = new Message();
            Part part = r.files.get("attachment");
            if (part != null && part.data.length > 0) {
                m.type = "image";
                m.value = r.store.saveUpload("chat", part.fileName, part.contentType, part.data);
            } else {
                if (r.str("message").trim().isEmpty()) return failed("Please write a message");
                m.type = r.str("message_type").trim().isEmpty() ? "text" : r.str("message_type").trim();
                m.value = r.str("message");
            }
            m.id = r.store.newId();
            m.from = me.id;
            m.to = other.id;
            m.time = Store.now();
            r.store.messages.add(m);
            return Json.obj("status", "success", "messages", Json.arr(message(r, m)));
        });

        s.route("chat/unread-count", r -> {
            User me = r.me();
            int n = 0;
            for (Message m : r.store.messages) {
                if (m.to == me.id && !m.read) n++;
            }
            return Json.obj("status", "success", "no_of_messages", n);
        });

        s.route("notifications", r -> {
            User me = r.me();
            List<Object> out = new ArrayList<>();
            for (int i = r.store.notifications.size() - 1; i >= 0; i--) {
                Notification n = r.store.notifications.get(i);
                if (n.userId != me.id) continue;
                User from = r.store.user(n.fromId);
                out.add(Json.obj("id", n.id, "type", n.type, "source_id", n.sourceId, "read_notification", n.read ? 1 : 0,
                        "text", n.text, "time", n.time, "name", from.name, "profile", from.profile));
            }
            return Json.obj("status", "success", "notifications", out);
        });

        s.route("notifications/count", r -> {
            User me = r.me();
            int n = 0;
            for (Notification x : r.store.notifications) {
                if (x.userId == me.id && !x.read) n++;
            }
            return Json.obj("status", "success", "no_of_notifications", n);
        });

        s.route("notifications/read", r -> {
            User me = r.me();
            int only = r.num("notification_id");
            for (Iterator<Notification> it = r.store.notifications.iterator(); it.hasNext(); ) {
                Notification n = it.next();
                if (n.userId == me.id && (only == 0 || n.id == only)) n.read = true;
            }
            return ok("Marked as read");
        });
    }

    private static Map<String, Object> message(Req r, Message m) {
        User from = r.store.user(m.from);
        User to = r.store.user(m.to);
        // The chat screen loads a photo message straight from its value: a full address.
        String value = "image".equals(m.type) ? r.base + "uploads/" + m.value : m.value;
        return Json.obj("id", m.id, "read_status", m.read ? 1 : 0,
                "sender", String.valueOf(from.id), "receiver", String.valueOf(to.id),
                "time", m.time, "message_type", m.type, "message_value", value,
                "sender_name", from.name, "sender_profile", from.profile,
                "receiver_name", to.name, "receiver_profile", to.profile);
    }
}
