/*
 * Gates android.util.Log calls by a numeric level and also holds several unrelated helpers. A
 * message is logged only when level is at or below the method's priority (3 debug, 4 info, 5 warn,
 * 6 error). The shared getInstance logger uses level 3, so it logs everything. tagFor shortens
 * tags. validateUtf8 checks a UTF-8 byte range and returns a packed pending state that a later
 * call can resume from. The interface overrides build a JSON summary of a signals response, log
 * cache-hit notices or return fixed values.
 */
package app.work;

import android.util.Log;

import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.internal.ads.pj;
import com.google.android.gms.internal.ads.zzaox;
import com.google.android.gms.internal.ads.zzctj;
import com.google.android.gms.internal.ads.zzctn;
import com.google.android.gms.internal.ads.zzebd;
import com.google.android.gms.internal.ads.zzebm;
import com.google.android.gms.internal.ads.zzect;
import com.google.android.gms.internal.ads.zzefk;
import com.google.android.gms.internal.ads.zzetk;
import com.google.android.gms.internal.ads.zzetn;
import com.google.android.gms.internal.ads.zzku;
import com.google.android.gms.internal.ads.zzkw;
import com.google.android.gms.internal.ads.zzmb;
import com.google.android.gms.internal.ads.zzne;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.RequestUtils;

public final class Logger implements
        zzaox,
        zzetk,
        zzefk,
        zzetn,
        zzebd,
        zzect,
        zzebm,
        zzne,
        zzkw {
    public static Logger instance;

    /**
     * Each method returns early when level exceeds its priority. For example, level 5 logs warn
     * and error but drops info and debug.
     */
    public final int level;

    /**
     * 21 is above every priority checked, so this logger writes nothing; the second argument of
     * the two-argument constructors is ignored.
     */
    public Logger() {
        level = 21;
    }

    public Logger(int level) {
        this.level = level;
    }

    public Logger(int level, int unused) {
        this.level = level;
    }

    public Logger(int level, Object unused) {
        this.level = level;
    }

    /**
     * Synchronized, so concurrent first calls still produce a single level-3 instance.
     */
    public static synchronized Logger getInstance() {
        if (instance == null) {
            instance = new Logger(3);
        }
        return instance;
    }

    /**
     * Only the first throwable, if any, is passed to Log; any others are dropped.
     */
    public void error(String tag, String message, Throwable... throwables) {
        if (level > 6) return;
        if (throwables.length >= 1) {
            Log.e(tag, message, throwables[0]);
        } else {
            Log.e(tag, message);
        }
    }

    public void warn(String tag, String message, Throwable... throwables) {
        if (level > 5) return;
        if (throwables.length >= 1) {
            Log.w(tag, message, throwables[0]);
        } else {
            Log.w(tag, message);
        }
    }

    public void debug(String tag, String message, Throwable... throwables) {
        if (level > 3) return;
        if (throwables.length >= 1) {
            Log.d(tag, message, throwables[0]);
        } else {
            Log.d(tag, message);
        }
    }

    public void info(String tag, String message, Throwable... throwables) {
        if (level > 4) return;
        if (throwables.length >= 1) {
            Log.i(tag, message, throwables[0]);
        } else {
            Log.i(tag, message);
        }
    }

    /**
     * Tags of 20 or more characters are cut to their first 20, and shorter ones are appended
     * whole. Three prefix characters plus 20 make the 23 used as the builder size. Example: a
     * 24-character tag keeps only its first 20.
     */
    public static String tagFor(final String tag) {
        final String prefix = "WM-";
        final int maxAllowedLength = 23;
        final int maxTagLength = 20;
        final int tagLength = tag.length();
        StringBuilder tagBuilder = RequestUtils.newBuilder(maxAllowedLength, prefix);
        if (tagLength >= maxTagLength) {
            tagBuilder.append(tag.substring(0, maxTagLength));
        } else {
            tagBuilder.append(tag);
        }
        return tagBuilder.toString();
    }

    // Continues UTF-8 validation of bytes[index..limit) from a pending state:
    // returns 0 when the input is complete and valid, -1 when malformed, otherwise the new pending state.
    public static int validateUtf8(int state, int index, int limit, byte[] bytes) {
        int valid = 0;
        int malformed = -1;
        // A nonzero state resumes a sequence cut off by an earlier limit, with the lead byte in
        // the low 8 bits. Stored bytes are negative, so ~(state >> 8) and state >> 16 read 0 when
        // the second or third byte is not stored yet. If no input is left, the state is returned
        // unchanged.
        if (state != 0) {
            if (index >= limit) {
                return state;
            }
            byte byte1 = (byte) state;
            int next;
            // A lead below 0xE0 starts a two-byte sequence; below 0xC2 it is a continuation byte
            // or an overlong lead, so the input is malformed.
            if (byte1 < -32) {
                if (byte1 < -62) {
                    return -1;
                }
                next = index + 1;
                if (bytes[index] > -65) {
                    return -1;
                }
            } else if (byte1 < -16) {
                byte byte2 = (byte) ~(state >> 8);
                // Zero means the second byte must come from the input; if the input ends right
                // after it, pj.f builds the new pending state.
                if (byte2 == 0) {
                    int afterByte2 = index + 1;
                    byte2 = bytes[index];
                    if (afterByte2 >= limit) {
                        return pj.f(byte1, byte2);
                    }
                    index = afterByte2;
                }
                // The second byte must be a continuation byte (at most 0xBF); lead 0xE0 needs it
                // at least 0xA0, and lead 0xED needs it below 0xA0.
                if (byte2 > -65 || byte1 == -32 && byte2 < -96 || byte1 == -19 && byte2 >= -96) {
                    return -1;
                }
                next = index + 1;
                if (bytes[index] > -65) {
                    return -1;
                }
            } else {
                int byte2 = (byte) ~(state >> 8);
                int byte3;
                if (byte2 == 0) {
                    int afterByte2 = index + 1;
                    byte2 = bytes[index];
                    if (afterByte2 >= limit) {
                        return pj.f(byte1, byte2);
                    }
                    index = afterByte2;
                    byte3 = 0;
                } else {
                    byte3 = state >> 16;
                }
                if (byte3 == 0) {
                    int afterByte3 = index + 1;
                    byte readByte3 = bytes[index];
                    if (afterByte3 >= limit) {
                        Logger ignored = pj.a;
                        // Three of four bytes have been seen: the lead must be at most 0xF4 and
                        // both later bytes must be continuation bytes. They are then packed so
                        // that ~(state >> 8) and state >> 16 read them back.
                        return byte1 <= -12 && byte2 <= -65 && readByte3 <= -65 ? byte2 << 8 ^ byte1 ^ readByte3 << 16 : malformed;
                    }
                    index = afterByte3;
                    byte3 = readByte3;
                }
                if (byte2 > -65) {
                    return -1;
                }
                byte2 += 112;
                // Adding 112 maps second bytes 0x80..0x8F to -16..-1 and 0x90..0xBF to 0..47. With
                // the lead's low nibble at bit 28 added, bits 30 and 31 stay clear only for leads
                // 0xF1..0xF3, 0xF0 with a second byte of at least 0x90, and 0xF4 with one below
                // 0x90. Example: F0 90 gives 0 and passes.
                if (byte2 + (byte1 << 28) >> 30 != 0 || byte3 > -65) {
                    return -1;
                }
                next = index + 1;
                if (bytes[index] > -65) {
                    return -1;
                }
            }
            index = next;
        }
        // Skips ASCII bytes, which are non-negative as Java bytes, for fresh input and after a
        // resumed sequence completes.
        for (; index < limit && bytes[index] >= 0; index++) {}
        if (index < limit) {
            while (index < limit) {
                int next = index + 1;
                byte byte1 = bytes[index];
                if (byte1 < 0) {
                    // A two-byte lead that is the last byte becomes the pending state as it is;
                    // otherwise the lead must be at least 0xC2 and be followed by a continuation
                    // byte.
                    if (byte1 < -32) {
                        if (next >= limit) {
                            return byte1;
                        }
                        if (byte1 >= -62) {
                            index = next + 1;
                            if (bytes[next] <= -65) {
                                continue;
                            }
                        }
                    } else if (byte1 < -16) {
                        // With fewer than two bytes after the lead, pj.e computes the result from
                        // the tail.
                        if (next >= limit - 1) {
                            return pj.e(bytes, next, limit);
                        }
                        int afterByte2 = next + 1;
                        byte byte2 = bytes[next];
                        if (byte2 <= -65 && (byte1 != -32 || byte2 >= -96) && (byte1 != -19 || byte2 < -96)) {
                            index = afterByte2 + 1;
                            if (bytes[afterByte2] <= -65) {
                                continue;
                            }
                        }
                    } else {
                        // A four-byte lead needs three more bytes; the range test below matches
                        // the one in the resumed four-byte path.
                        if (next >= limit - 2) {
                            return pj.e(bytes, next, limit);
                        }
                        int afterByte2 = next + 1;
                        int byte2 = bytes[next];
                        if (byte2 <= -65) {
                            byte2 += 112;
                            if (byte2 + (byte1 << 28) >> 30 == 0) {
                                int afterByte3 = afterByte2 + 1;
                                if (bytes[afterByte2] <= -65) {
                                    index = afterByte3 + 1;
                                    if (bytes[afterByte3] <= -65) {
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                    // Every failed check in the loop ends here as malformed.
                    return -1;
                }
                index = next;
            }
            return valid;
        }
        return valid;
    }

    @Override
    public zzku[] zza() {
        return new zzku[]{
                new zzmb(0)};
    }

    @Override
    public void c(Object result) {
        zze.zza("Notification of cache hit successful.");
    }

    @Override
    public void n(Throwable throwable) {
        zze.zza("Notification of cache hit failed.");
    }

    @Override
    public Object zza_6() {
        switch (level) {
            case 10:
                return 265;
        }
        return -1;
    }

    /**
     * The result has request holding base_url and signals, response holding the nested request's
     * body, headers, response_code and latency, and flags at the top level; a failed put throws
     * JSONException.
     */
    @Override
    public JSONObject c_3(Object obj) throws JSONException {
        final zzctj signalsResponse = (zzctj) obj;
        JSONObject jsonObject = new JSONObject();

        JSONObject signalsRequest = new JSONObject();

        JSONObject requestBody = new JSONObject();

        // BASE URL
        signalsRequest.put("base_url", signalsResponse.c.b);

        // SIGNALS
        signalsRequest.put("signals", signalsResponse.b);

        zzctn request = signalsResponse.a;

        // BODY, HEADERS, RESPONSE CODE, LATENCY
        requestBody.put("body", request.c);
        requestBody.put("headers", zzs.zzc().zzf(request.b));
        requestBody.put("response_code", request.a);
        requestBody.put("latency", request.d);

        jsonObject.put("request", signalsRequest);
        jsonObject.put("response", requestBody);

        jsonObject.put("flags", signalsResponse.c.h);

        return jsonObject;
    }


}
