// Part of the stand-in for the app's own server, which can't be had: a small working replacement
// (plain JDK HTTP server, data in memory) that the app and its tests talk to; see stubs/server/README.md.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server for the app (stubs/server): the read-only reference data from
 * data.json (member types, crops, FAQ, schemes, magazines, mandi rates, soil labs, weather places,
 * web pages).
 */
final class RefData {

    final Map<String, Object> root;

    private RefData(Map<String, Object> root) {
        this.root = root;
    }

    @SuppressWarnings("unchecked")
    static RefData load() {
        try (InputStream in = RefData.class.getResourceAsStream("data.json")) {
            if (in == null) throw new IllegalStateException("stubs/server/data.json is not on the class path");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return new RefData((Map<String, Object>) Json.parse(new String(out.toByteArray(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> from, String key) {
        Object v = from.get(key);
        return v == null ? Collections.emptyList() : (List<Map<String, Object>>) v;
    }

    List<Map<String, Object>> list(String key) {
        return list(root, key);
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> map(String key) {
        return (Map<String, Object>) root.get(key);
    }

    static int id(Map<String, Object> item) {
        return num(item, "id");
    }

    static int num(Map<String, Object> item, String key) {
        Object v = item.get(key);
        return v instanceof Number ? ((Number) v).intValue() : StubServer.toInt(String.valueOf(v));
    }

    static double dbl(Map<String, Object> item, String key) {
        Object v = item.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    static String str(Map<String, Object> item, String key) {
        Object v = item.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    /** A text that may be given per language: the language asked for, else English. */
    @SuppressWarnings("unchecked")
    static String text(Map<String, Object> item, String key, String lang) {
        Object v = item.get(key);
        if (v instanceof Map) {
            Map<String, Object> m = (Map<String, Object>) v;
            Object t = m.get(lang == null ? "en" : lang);
            if (t == null) t = m.get("en");
            return t == null ? "" : String.valueOf(t);
        }
        return v == null ? "" : String.valueOf(v);
    }

    /** The item of a list whose "id" is the given one, or null. */
    Map<String, Object> byId(String listKey, int id) {
        for (Map<String, Object> m : list(listKey)) {
            if (id(m) == id) return m;
        }
        return null;
    }

    String memberTypeName(int memberType, String lang) {
        Map<String, Object> m = byId("member_types", memberType);
        return m == null ? "" : text(m, "name", lang);
    }

    String cropName(int id, String lang) {
        Map<String, Object> m = byId("crops", id);
        return m == null ? "" : text(m, "name", lang);
    }
}
