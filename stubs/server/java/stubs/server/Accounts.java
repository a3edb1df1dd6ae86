// Part of the stand-in for the app's own server, which can't be had: a small working replacement
// (plain JDK HTTP server, data in memory) that the app and its tests talk to; see stubs/server/README.md.
package stubs.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.firebase.auth.internal.IdTokens;

import stubs.server.StubServer.Req;
import stubs.server.Store.User;

/**
 * Part of the stand-in server for the app (stubs/server): sign-in, registration, the user's own
 * details and profile sections, and the crop list.
 */
final class Accounts {

    private Accounts() {
    }

    static Map<String, Object> ok(String message) {
        return Json.obj("status", "success", "message", message);
    }

    static Map<String, Object> failed(String message) {
        return Json.obj("status", "failed", "message", message);
    }

    static void register(StubServer s) {
        RefData data = s.data;

        // ---- sign-in ----

        s.route("auth/send-otp", r -> {
            String mobile = r.str("mobile").trim();
            if (mobile.isEmpty()) return failed("Please enter your mobile number");
            String otp = r.store.newOtp(mobile);
            // No message reaches the phone here: the code is only printed to this server's
            // standard output, and it must be read from there and sent to auth/verify-otp, which
            // removes it once it matches.
            System.out.println("OTP for " + mobile + ": " + otp);
            return ok("OTP has been sent to " + mobile);
        });

        s.route("auth/verify-otp", r -> {
            String mobile = r.str("mobile").trim();
            String expected = r.store.otps.get(mobile);
            if (expected == null || !expected.equals(r.str("otp").trim())) return failed("Invalid OTP");
            r.store.otps.remove(mobile);
            User u = r.store.userByMobile(mobile);
            if (u == null) {
                u = r.store.newUser();
                u.mobile = mobile;
                u.city = r.str("city");
                u.state = r.str("state");
            }
            return signedIn(r, u, "Signed in successfully");
        });

        s.route("auth/login", r -> {
            User u = r.store.userByMobile(r.str("mobile").trim());
            if (u == null || u.password == null || !u.password.equals(r.str("password"))) {
                return failed("Invalid mobile number or password");
            }
            return signedIn(r, u, "Signed in successfully");
        });

        s.route("auth/check-mobile", r -> {
            boolean registered = r.store.userByMobile(r.str("mobile").trim()) != null;
            return Json.obj("status", "success", "registered", registered,
                    "message", registered ? "" : "This number is not registered");
        });

        s.route("auth/reset-password", r -> {
            User u = r.store.userByMobile(r.str("mobile").trim());
            if (u == null) return failed("This number is not registered");
            // The phone check's proof (Firebase's id token and user id) must be for this number.
            String verified = IdTokens.phoneNumber(r.str("firebase_auth_token"), r.str("firebase_user_id"));
            if (verified == null || !verified.endsWith(u.mobile)) return failed("Please verify your number with the code sent to it");
            if (r.str("password").isEmpty()) return failed("Please enter a password");
            u.password = r.str("password");
            return ok("Your password has been changed");
        });

        s.route("auth/google", r -> socialSignIn(r, "google_id", true));
        s.route("auth/facebook", r -> socialSignIn(r, "facebook_id", false));

        s.route("auth/member-types", r -> {
            String lang = lang(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : data.list("member_types")) {
                List<Object> subs = new ArrayList<>();
                for (Map<String, Object> st : RefData.list(t, "sub_types")) {
                    subs.add(Json.obj("id", RefData.id(st), "name", RefData.text(st, "name", lang)));
                }
                out.add(Json.obj("id", RefData.id(t), "name", RefData.text(t, "name", lang), "sub_categories", subs));
            }
            return Json.obj("status", "success", "categories", out);
        });

        s.route("auth/register", r -> {
            User u = r.me();
            if (r.str("name").trim().isEmpty()) return failed("Please enter your name");
            u.name = r.str("name").trim();
            u.email = r.str("email").trim();
            u.memberType = r.num("category_id");
            u.memberSubType = r.num("sub_category_id");
            return Json.obj("status", "success", "message", "Registration completed", "details", details(r, u));
        });

        // ---- the signed-in user ----

        s.route("user/session", r -> {
            // The splash reads the codes and the member type's name beside "details".
            Map<String, Object> d = details(r, r.me());
            return Json.obj("status", "success", "details", d, "member_type_name", d.get("member_type_name"),
                    "state_code", d.get("state_code"), "district_code", d.get("district_code"));
        });
        s.route("user/details", r -> {
            // Home's drawer header also shows how many follow the user and how many the user follows.
            Map<String, Object> d = details(r, r.me());
            d.put("no_of_followers", String.valueOf(r.store.followersOf(r.me().id).size()));
            d.put("no_of_following", String.valueOf(r.store.followingOf(r.me().id).size()));
            return Json.obj("status", "success", "details", d);
        });

        s.route("user/fcm-token", r -> {
            User u = r.me();
            if (r.has("deviceid")) u.deviceId = r.str("deviceid");
            if (r.has("fcm")) u.fcm = r.str("fcm");
            return ok("Token updated");
        });

        s.route("user/update", r -> {
            User u = r.me();
            if (r.str("name").trim().isEmpty()) return failed("Please enter your name");
            if (r.has("mobile") && !r.str("mobile").trim().isEmpty()) {
                User other = r.store.userByMobile(r.str("mobile").trim());
                if (other != null && other != u) return failed("This mobile number is used by another account");
                u.mobile = r.str("mobile").trim();
            }
            u.name = r.str("name").trim();
            u.email = r.str("email").trim();
            u.mobilePrivacy = r.num("mobile_privacy");
            u.emailPrivacy = r.num("email_privacy");
            u.city = r.str("city").trim();
            u.state = r.str("state").trim();
            u.district = r.str("district").trim();
            u.pincode = r.str("pincode").trim();
            u.taluka = r.str("taluka").trim();
            u.village = r.str("village").trim();
            u.dob = r.str("dob").trim();
            if (r.has("category_id")) u.memberType = r.num("category_id");
            if (r.has("sub_category_id")) u.memberSubType = r.num("sub_category_id");
            return Json.obj("status", "success", "message", "Profile updated", "details", details(r, u));
        });

        s.route("user/land/update", r -> {
            User u = r.me();
            u.landUnit = r.str("unit");
            u.landTotal = r.str("total_land").trim();
            u.leasedIn = r.str("leased_in").trim();
            u.leasedOut = r.str("leased_out").trim();
            return ok("Land details updated");
        });

        s.route("user/land", r -> {
            User u = profile(r);
            if (u == null) return failed("User not found");
            return Json.obj("status", "success", "details", Json.obj(
                    "unit", u.landUnit,
                    "total", number(u.landTotal),
                    "leased_in", number(u.leasedIn),
                    "leased_out", number(u.leasedOut)));
        });

        s.route("user/academic/update", r -> {
            User u = r.me();
            u.college = r.str("college").trim();
            u.specialization = r.str("subject").trim();
            return ok("Academic details updated");
        });

        s.route("user/academic", r -> {
            User u = profile(r);
            if (u == null) return failed("User not found");
            return Json.obj("status", "success", "details",
                    Json.obj("specialization", u.specialization, "college", u.college));
        });

        s.route("user/institution/update", r -> {
            User u = r.me();
            u.instYear = r.str("year").trim();
            u.instAddress = r.str("address").trim();
            u.structureId = r.num("structure_id");
            u.sectorId = r.num("sector_id");
            u.instWebsite = r.str("website").trim();
            return ok("Institution details updated");
        });

        s.route("user/institution", r -> {
            User u = profile(r);
            if (u == null) return failed("User not found");
            Map<String, Object> structure = data.byId("institution_structures", u.structureId);
            Map<String, Object> sector = data.byId("institution_sectors", u.sectorId);
            return Json.obj("status", "success",
                    "details", Json.obj(
                            "year", u.instYear,
                            "address", u.instAddress,
                            "website", u.instWebsite,
                            "structure_id", u.structureId,
                            "sector_id", u.sectorId,
                            "structure_name", structure == null ? "" : RefData.str(structure, "name"),
                            "sector_name", sector == null ? "" : RefData.str(sector, "name")),
                    "structures", idNames(data.list("institution_structures"), "name", "en"),
                    "sectors", idNames(data.list("institution_sectors"), "name", "en"));
        });

        // ---- crops ----

        s.route("user/crops/update", r -> {
            User u = r.me();
            u.crops.clear();
            Matcher m = Pattern.compile("\\d+").matcher(r.str("crops"));
            while (m.find()) {
                int id = Integer.parseInt(m.group());
                if (data.byId("crops", id) != null && !u.crops.contains(id)) u.crops.add(id);
            }
            return ok("Your crops have been updated");
        });

        s.route("user/crops", r -> {
            User u = profile(r);
            if (u == null) return failed("User not found");
            List<Object> out = new ArrayList<>();
            for (int id : u.crops) {
                Map<String, Object> c = data.byId("crops", id);
                if (c != null) out.add(crop(r, c, lang(r)));
            }
            return Json.obj("status", "success", "crops", out);
        });

        s.route("crops", r -> {
            String lang = lang(r);
            boolean withInfo = "1".equals(r.str("info").trim());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : data.list("crops")) {
                if (withInfo && RefData.list(c, "time_info").isEmpty()) continue;
                out.add(crop(r, c, lang));
            }
            return Json.obj("status", "success", "crops", out);
        });

        s.route("crops/info", r -> {
            Map<String, Object> c = data.byId("crops", r.num("crop_id"));
            if (c == null) return failed("Crop not found");
            return Json.obj("status", "success", "crop_details", Json.obj(
                    "name", RefData.text(c, "name", lang(r)),
                    "temperature_etc", RefData.str(c, "temperature"),
                    "time_info", c.get("time_info"),
                    "varieties", c.get("varieties"),
                    "specifications", c.get("specifications")));
        });

        s.route("crops/suggest", r -> {
            User u = r.me();
            if (r.str("crop").trim().isEmpty()) return failed("Please enter the crop name");
            Map<String, String> m = new HashMap<>();
            m.put("user_id", String.valueOf(u.id));
            m.put("crop", r.str("crop").trim());
            m.put("time", Store.now());
            r.store.cropSuggestions.add(m);
            return ok("Thank you, the crop will be added after review");
        });
    }

    // ---- helpers ----

    static String lang(Req r) {
        for (String k : new String[]{"lang", "language"}) {
            if (!r.str(k).trim().isEmpty()) return r.str(k).trim();
        }
        return "en";
    }

    /** The user named by profile_id, or the signed-in user when none is given. */
    static User profile(Req r) {
        User me = r.me();
        int id = r.num("profile_id");
        return id == 0 ? me : r.store.user(id);
    }

    static Object number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static List<Object> idNames(List<Map<String, Object>> items, String key, String lang) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : items) {
            out.add(Json.obj("id", RefData.id(m), "name", RefData.text(m, key, lang)));
        }
        return out;
    }

    /** A crop; the app loads its picture from the address as given, so it is a full one. */
    static Map<String, Object> crop(Req r, Map<String, Object> c, String lang) {
        return Json.obj("id", RefData.id(c), "name", RefData.text(c, "name", lang), "image", r.base + "uploads/" + RefData.str(c, "image"));
    }

    private static Object signedIn(Req r, User u, String message) {
        String token = r.store.issueToken(u);
        return Json.obj("status", "success", "message", message, "details", Json.obj(
                "id", String.valueOf(u.id),
                "name", u.name,
                "accessToken", token,
                "mobile_no", u.mobile,
                "email", u.email,
                "city", u.city,
                "district", u.district,
                "state", u.state,
                "profile", u.profile,
                "pincode", u.pincode,
                "member_type", u.memberType,
                "member_sub_type", u.memberSubType));
    }

    private static Object socialSignIn(Req r, String idKey, boolean google) {
        String socialId = r.str(idKey).trim();
        if (socialId.isEmpty()) return failed("Sign-in failed");
        String email = r.str("email").trim();
        User found = null;
        for (User u : r.store.users.values()) {
            String known = google ? u.googleId : u.facebookId;
            if (socialId.equals(known) || (!email.isEmpty() && email.equalsIgnoreCase(u.email))) {
                found = u;
                break;
            }
        }
        if (found == null) {
            found = r.store.newUser();
            found.name = r.str("name").trim();
            found.email = email;
            found.city = r.str("city");
            found.state = r.str("state");
        }
        if (google) found.googleId = socialId;
        else found.facebookId = socialId;
        return signedIn(r, found, "Signed in successfully");
    }

    /** Everything the app keeps about the signed-in user. */
    static Map<String, Object> details(Req r, User u) {
        String lang = lang(r);
        String stateCode = "";
        String districtCode = "";
        for (Map<String, Object> st : r.server.data.list("mandi")) {
            if (RefData.str(st, "state").equalsIgnoreCase(u.state.trim())) {
                stateCode = RefData.str(st, "code");
                for (Map<String, Object> d : RefData.list(st, "districts")) {
                    if (RefData.str(d, "name").equalsIgnoreCase(u.district.trim())) districtCode = RefData.str(d, "code");
                }
            }
        }
        return Json.obj(
                "id", String.valueOf(u.id),
                "uid", u.uid(),
                "name", u.name,
                "mobile_no", u.mobile,
                "email", u.email,
                "mobile_privacy", u.mobilePrivacy,
                "email_privacy", u.emailPrivacy,
                "city", u.city,
                "district", u.district,
                "state", u.state,
                "pincode", u.pincode,
                "taluka", u.taluka,
                "village", u.village,
                "dob", u.dob,
                "profile", u.profile,
                "cover", u.cover,
                "member_type", u.memberType,
                "member_sub_type", u.memberSubType,
                "member_type_name", r.server.data.memberTypeName(u.memberType, lang),
                "category_id", u.memberType,
                "sub_category_id", u.memberSubType,
                "state_code", stateCode,
                "district_code", districtCode,
                "mandi_state_code", stateCode,
                "mandi_district_code", districtCode);
    }
}
