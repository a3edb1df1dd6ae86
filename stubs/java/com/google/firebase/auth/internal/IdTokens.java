// Stand-in for the id tokens of Firebase Authentication (firebase-auth on the phone, firebase-admin's
// verifyIdToken on the server), which can't be had here: they are not served and Google's service
// that signs them can't run on this machine. A token names the verified phone number and the user
// id and is signed with this stand-in project's key, so the stand-in server can check it.
package com.google.firebase.auth.internal;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class IdTokens {
    private static final byte[] PROJECT_KEY = "stand-in firebase project".getBytes(StandardCharsets.UTF_8);

    private IdTokens() {
    }

    /** The token for a user whose phone number was verified. */
    public static String issue(String uid, String phoneNumber) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString(phoneNumber.getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(uid.getBytes(StandardCharsets.UTF_8)) + "." + b64.encodeToString(sign(phoneNumber, uid));
    }

    /** The phone number the token proves for this uid, or null when it is not a token issued for it. */
    public static String phoneNumber(String token, String uid) {
        try {
            String[] parts = token.split("\\.");
            if (parts.length != 3) return null;
            Base64.Decoder b64 = Base64.getUrlDecoder();
            String phoneNumber = new String(b64.decode(parts[0]), StandardCharsets.UTF_8);
            String tokenUid = new String(b64.decode(parts[1]), StandardCharsets.UTF_8);
            boolean valid = tokenUid.equals(uid) && MessageDigest.isEqual(sign(phoneNumber, uid), b64.decode(parts[2]));
            return valid ? phoneNumber : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static byte[] sign(String phoneNumber, String uid) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(PROJECT_KEY, "HmacSHA256"));
            return mac.doFinal((phoneNumber + "\n" + uid).getBytes(StandardCharsets.UTF_8));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
