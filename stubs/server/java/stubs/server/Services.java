// Part of the stand-in for the app's own server, which can't be had: a small working replacement
// (plain JDK HTTP server, data in memory) that the app and its tests talk to; see stubs/server/README.md.
package stubs.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stubs.server.StubServer.Part;
import stubs.server.StubServer.Raw;
import stubs.server.StubServer.Req;
import stubs.server.Store.Question;
import stubs.server.Store.Ticket;
import stubs.server.Store.TicketReply;
import stubs.server.Store.Upload;
import stubs.server.Store.User;

import static stubs.server.Accounts.failed;
import static stubs.server.Accounts.ok;

/**
 * Part of the stand-in server for the app (stubs/server): expert questions, crop protection
 * tickets, blog requests, the reference data (FAQ, magazines, schemes, mandi rates, soil labs,
 * weather), and the files it serves (uploaded images, magazine PDFs, web pages).
 */
final class Services {

    private Services() {
    }

    static void register(StubServer s) {
        RefData data = s.data;

        // ---- questions ----

        s.route("questions/ask", r -> {
            User me = r.me();
            if (r.str("subject").trim().isEmpty() || r.str("message").trim().isEmpty()) {
                return failed("Please enter the subject and your question");
            }
            Question q = new Question();
            q.id = r.store.newId();
            q.userId = me.id;
            q.subject = r.str("subject").trim();
            q.message = r.str("message").trim();
            q.time = Store.now();
            r.store.questions.add(q);
            return Json.obj("status", "success", "message", "Your question has been sent to our experts", "question_id", q.id);
        });

        s.route("questions", r -> {
            User me = r.me();
            String status = r.str("status").trim();
            List<Object> out = new ArrayList<>();
            for (int i = r.store.questions.size() - 1; i >= 0; i--) {
                Question q = r.store.questions.get(i);
                if (q.userId != me.id) continue;
                if (!status.isEmpty() && (status.equalsIgnoreCase("open") || status.equalsIgnoreCase("closed"))
                        && !status.equalsIgnoreCase(q.status)) continue;
                out.add(Json.obj("id", q.id, "subject", q.subject, "message", q.message, "reply", q.reply,
                        "status", q.status, "created_at", q.time));
            }
            return Json.obj("status", "success", "queries", out);
        });

        // ---- crop protection tickets ----

        s.route("tickets/create", r -> {
            User me = r.me();
            if (r.str("subject").trim().isEmpty() || r.str("message").trim().isEmpty()) {
                return failed("Please enter the subject and describe the problem");
            }
            Ticket t = new Ticket();
            t.id = r.store.newId();
            t.userId = me.id;
            t.crop = r.str("crop");
            t.subject = r.str("subject").trim();
            t.message = r.str("message").trim();
            t.attachment = attachment(r);
            t.time = Store.now();
            r.store.tickets.add(t);
            return Json.obj("status", "success", "message", "Your ticket has been raised", "ticket_id", t.id);
        });

        s.route("tickets", r -> {
            User me = r.me();
            List<Object> out = new ArrayList<>();
            for (int i = r.store.tickets.size() - 1; i >= 0; i--) {
                Ticket t = r.store.tickets.get(i);
                if (t.userId == me.id) out.add(ticket(r, t));
            }
            return Json.obj("status", "success", "tickets", out);
        });

        s.route("tickets/details", r -> {
            User me = r.me();
            Ticket t = ticketOf(r, me);
            if (t == null) return failed("Ticket not found");
            Map<String, Object> details = ticket(r, t);
            List<Object> replies = new ArrayList<>();
            for (TicketReply rep : t.replies) {
                replies.add(Json.obj("id", rep.id, "ticket_id", t.id, "message", rep.message,
                        "attachment", fileUrl(r, rep.attachment), "created_at", rep.time, "reply_by", rep.replyBy));
            }
            details.put("replies", replies);
            return Json.obj("status", "success", "details", details);
        });

        s.route("tickets/reply", r -> {
            User me = r.me();
            Ticket t = ticketOf(r, me);
            if (t == null) return failed("Ticket not found");
            String file = attachment(r);
            if (r.str("message").trim().isEmpty() && file.isEmpty()) return failed("Please write a message");
            TicketReply rep = new TicketReply();
            rep.id = r.store.newId();
            rep.ticketId = t.id;
            rep.message = r.str("message").trim();
            rep.attachment = file;
            rep.time = Store.now();
            rep.replyBy = me.name.isEmpty() ? "You" : me.name;
            t.replies.add(rep);
            return ok("Your message has been added");
        });

        s.route("blog/request", r -> {
            User me = r.me();
            if (r.str("subject").trim().isEmpty()) return failed("Please enter the subject");
            Map<String, String> m = new HashMap<>();
            m.put("user_id", String.valueOf(me.id));
            for (String k : new String[]{"name", "mobile", "email", "subject"}) m.put(k, r.str(k));
            m.put("time", Store.now());
            r.store.blogRequests.add(m);
            return ok("Thank you, we will write about it");
        });

        // ---- FAQ, magazines, schemes ----

        s.route("faq/categories", r -> Json.obj("status", "success",
                "categories", Accounts.idNames(data.list("faq_categories"), "name", Accounts.lang(r))));

        s.route("faq", r -> {
            String lang = Accounts.lang(r);
            int cid = r.num("cid");
            List<Object> inLang = new ArrayList<>();
            List<Object> english = new ArrayList<>();
            for (Map<String, Object> f : data.list("faq")) {
                if (cid != 0 && RefData.num(f, "cid") != cid) continue;
                Object item = Json.obj("question", RefData.str(f, "question"), "answer", RefData.str(f, "answer"));
                if (RefData.str(f, "lang").equals(lang)) inLang.add(item);
                if (RefData.str(f, "lang").equals("en")) english.add(item);
            }
            return Json.obj("status", "success", "data", inLang.isEmpty() ? english : inLang);
        });

        s.route("magazines", r -> {
            String lang = Accounts.lang(r);
            String type = r.str("type").trim();
            List<Object> inLang = new ArrayList<>();
            List<Object> english = new ArrayList<>();
            for (Map<String, Object> m : data.list("magazines")) {
                if (!type.isEmpty() && RefData.num(m, "type") != StubServer.toInt(type)) continue;
                Object item = Json.obj("title", RefData.str(m, "title"), "cover", RefData.str(m, "cover"),
                        "url", r.base + "files/" + RefData.str(m, "file"));
                if (RefData.str(m, "lang").equals(lang)) inLang.add(item);
                if (RefData.str(m, "lang").equals("en")) english.add(item);
            }
            return Json.obj("status", "success", "magazines", inLang.isEmpty() ? english : inLang);
        });

        s.route("schemes", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : data.list("schemes")) {
                out.add(Json.obj("title", RefData.str(m, "title"), "url", r.base + "schemes/" + RefData.str(m, "slug")));
            }
            return Json.obj("status", "success", "schemes", out);
        });

        s.route("schemes/*", r -> {
            String slug = r.path.substring("schemes/".length());
            for (Map<String, Object> m : data.list("schemes")) {
                if (RefData.str(m, "slug").equals(slug)) return html(RefData.str(m, "title"), RefData.str(m, "text"));
            }
            return notFound();
        });

        // ---- mandi (market) rates ----

        s.route("mandi/states", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> st : data.list("mandi")) {
                out.add(Json.obj("code", RefData.str(st, "code"), "state", RefData.str(st, "state")));
            }
            return Json.obj("status", "success", "states", out);
        });

        s.route("mandi/districts", r -> {
            List<Object> out = new ArrayList<>();
            Map<String, Object> st = mandiState(data, r.str("state_code"));
            if (st != null) {
                for (Map<String, Object> d : RefData.list(st, "districts")) {
                    out.add(Json.obj("district_code", RefData.str(d, "code"), "district_name", RefData.str(d, "name")));
                }
            }
            return Json.obj("status", "success", "districts", out);
        });

        s.route("mandi/markets", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> market : markets(data, r.str("state_code"), r.str("district_code"))) {
                out.add(Json.obj("apmc", RefData.str(market, "apmc")));
            }
            return Json.obj("status", "success", "markets", out);
        });

        s.route("mandi/commodities", r -> {
            Map<String, Map<String, Object>> byTitle = new LinkedHashMap<>();
            for (Map<String, Object> market : markets(data, r.str("state_code"), r.str("district_code"))) {
                for (Map<String, Object> c : RefData.list(market, "commodities")) {
                    byTitle.putIfAbsent(RefData.str(c, "title"), Json.obj("id", RefData.id(c), "name", RefData.str(c, "title")));
                }
            }
            return Json.obj("status", "success", "commodities", new ArrayList<>(byTitle.values()));
        });

        s.route("mandi/crops", r -> {
            String apmc = r.str("apmc").trim();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> market : markets(data, "", "")) {
                if (!RefData.str(market, "apmc").equalsIgnoreCase(apmc)) continue;
                for (Map<String, Object> c : RefData.list(market, "commodities")) {
                    out.add(Json.obj("id", String.valueOf(RefData.id(c)), "title", RefData.str(c, "title")));
                }
            }
            return out;
        });

        s.route("mandi/rates", r -> {
            String wanted = r.str("commodity").replace("[", "").replace("]", "");
            List<String> names = new ArrayList<>();
            for (String n : wanted.split(",")) {
                n = n.trim().replace("'", "").trim();
                if (!n.isEmpty()) names.add(n.toLowerCase());
            }
            List<Object> out = new ArrayList<>();
            String date = Store.today();
            int day = LocalDate.now().getDayOfYear();
            String apmc = r.str("apmc").trim();
            for (Map<String, Object> market : markets(data, r.str("state_code"), r.str("district_code"))) {
                if (!apmc.isEmpty() && !RefData.str(market, "apmc").equalsIgnoreCase(apmc)) continue;
                for (Map<String, Object> c : RefData.list(market, "commodities")) {
                    String title = RefData.str(c, "title");
                    if (!names.isEmpty() && !names.contains(title.toLowerCase())) continue;
                    int swing = ((day * 7 + RefData.id(c) * 13 + RefData.str(market, "apmc").length()) % 11) - 5;
                    double factor = 1 + swing / 100.0;
                    out.add(Json.obj("apmc", RefData.str(market, "apmc"), "created_at", date, "commodity", title,
                            "min_price", String.valueOf(Math.round(RefData.dbl(c, "min") * factor)),
                            "max_price", String.valueOf(Math.round(RefData.dbl(c, "max") * factor))));
                }
            }
            return Json.obj("status", "success", "rates", out);
        });

        // ---- soil testing labs ----

        s.route("soil-labs/states", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> st : data.list("soil_labs")) {
                out.add(Json.obj("code", RefData.str(st, "code"), "state", RefData.str(st, "state")));
            }
            return Json.obj("status", "success", "states", out);
        });

        s.route("soil-labs/districts", r -> {
            List<Object> out = new ArrayList<>();
            Map<String, Object> st = soilState(data, r.str("state_code"));
            if (st != null) {
                for (Map<String, Object> d : RefData.list(st, "districts")) out.add(Json.obj("district", RefData.str(d, "name")));
            }
            return Json.obj("status", "success", "districts", out);
        });

        s.route("soil-labs", r -> {
            List<Object> out = new ArrayList<>();
            Map<String, Object> st = soilState(data, r.str("state_code"));
            String district = r.str("district").trim();
            if (st != null) {
                for (Map<String, Object> d : RefData.list(st, "districts")) {
                    if (!district.isEmpty() && !RefData.str(d, "name").equalsIgnoreCase(district)) continue;
                    out.addAll(RefData.list(d, "labs"));
                }
            }
            return Json.obj("status", "success", "labs", out);
        });

        // ---- weather: a 7-day forecast for the nearest known place ----

        s.route("weather", r -> {
            double lat = parse(r.str("lat"));
            double lon = parse(r.str("lon"));
            Map<String, Object> place = null;
            double best = Double.MAX_VALUE;
            for (Map<String, Object> p : data.list("weather_places")) {
                double d = Math.pow(RefData.dbl(p, "lat") - lat, 2) + Math.pow(RefData.dbl(p, "lon") - lon, 2);
                if (d < best) {
                    best = d;
                    place = p;
                }
            }
            List<Map<String, Object>> kinds = data.list("weather_kinds");
            List<Object> daily = new ArrayList<>();
            LocalDate today = LocalDate.now(ZoneOffset.UTC);
            for (int i = 0; i < 7; i++) {
                LocalDate day = today.plusDays(i);
                int seed = day.getDayOfYear() + (int) Math.round(lat * 10 + lon * 10);
                int swing = Math.floorMod(seed * 31, 7) - 3;
                Map<String, Object> kind = kinds.get(Math.floorMod(seed * 17, kinds.size()));
                double pop = Math.min(1, RefData.dbl(place, "pop") + ("10d".equals(kind.get("icon")) ? 0.5 : 0));
                daily.add(Json.obj(
                        "dt", day.atTime(12, 0).toEpochSecond(ZoneOffset.UTC),
                        "temp", Json.obj("max", RefData.dbl(place, "tmax") + swing, "min", RefData.dbl(place, "tmin") + swing / 2.0),
                        "weather", Json.arr(Json.obj("description", kind.get("description"), "icon", kind.get("icon"))),
                        "wind_speed", RefData.dbl(place, "wind") + Math.floorMod(seed, 3) * 0.5,
                        "wind_deg", Math.floorMod(seed * 47, 360),
                        "pop", Math.round(pop * 100) / 100.0));
            }
            return Json.obj("lat", lat, "lon", lon, "timezone", "Asia/Kolkata", "place", RefData.str(place, "name"), "daily", daily);
        });

        // ---- files ----

        s.route("uploads/*", r -> {
            String name = r.path.substring("uploads/".length());
            Upload u = r.store.uploads.get(name);
            if (u != null) return new Raw(200, u.contentType, u.data);
            if (isReferenceImage(data, name)) return new Raw(200, "image/png", placeholder(name));
            return notFound();
        });

        s.route("files/*", r -> {
            String name = r.path.substring("files/".length());
            for (Map<String, Object> m : data.list("magazines")) {
                if (RefData.str(m, "file").equals(name)) {
                    return new Raw(200, "application/pdf", pdf(RefData.str(m, "title")));
                }
            }
            return notFound();
        });

        Map<String, Object> pages = data.map("web_pages");
        for (String key : pages.keySet()) {
            @SuppressWarnings("unchecked")
            Map<String, Object> page = (Map<String, Object>) pages.get(key);
            s.route(key, r -> html(RefData.str(page, "title"), RefData.str(page, "text")));
        }

        s.route("", r -> html("Stand-in server", "The app's stand-in server is running."));
    }

    // ---- helpers ----

    private static String attachment(Req r) {
        Part part = r.files.get("attachment");
        if (part == null || part.data.length == 0) return "";
        return r.store.saveUpload("ticket", part.fileName, part.contentType, part.data);
    }

    /** Ticket attachments are opened directly, so they are sent as full addresses. */
    private static String fileUrl(Req r, String name) {
        return name == null || name.isEmpty() ? "" : r.base + "uploads/" + name;
    }

    private static Ticket ticketOf(Req r, User me) {
        int id = r.num("ticket_id");
        for (Ticket t : r.store.tickets) {
            if (t.id == id && t.userId == me.id) return t;
        }
        return null;
    }

    private static Map<String, Object> ticket(Req r, Ticket t) {
        return Json.obj("id", t.id, "userid", t.userId, "crop", t.crop, "subject", t.subject, "message", t.message,
                "attachment", fileUrl(r, t.attachment), "status", t.status, "created_at", t.time);
    }

    private static Map<String, Object> mandiState(RefData data, String code) {
        for (Map<String, Object> st : data.list("mandi")) {
            if (RefData.str(st, "code").equalsIgnoreCase(code.trim()) || RefData.str(st, "state").equalsIgnoreCase(code.trim())) return st;
        }
        return null;
    }

    /** Markets of a district, of a state, or everywhere when the codes are empty. */
    private static List<Map<String, Object>> markets(RefData data, String stateCode, String districtCode) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> st : data.list("mandi")) {
            if (!stateCode.trim().isEmpty() && st != mandiState(data, stateCode)) continue;
            for (Map<String, Object> d : RefData.list(st, "districts")) {
                String dc = districtCode.trim();
                if (!dc.isEmpty() && !RefData.str(d, "code").equalsIgnoreCase(dc) && !RefData.str(d, "name").equalsIgnoreCase(dc)) continue;
                out.addAll(RefData.list(d, "markets"));
            }
        }
        return out;
    }

    private static Map<String, Object> soilState(RefData data, String code) {
        for (Map<String, Object> st : data.list("soil_labs")) {
            if (RefData.str(st, "code").equalsIgnoreCase(code.trim()) || RefData.str(st, "state").equalsIgnoreCase(code.trim())) return st;
        }
        return null;
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean isReferenceImage(RefData data, String name) {
        for (Map<String, Object> c : data.list("crops")) {
            if (RefData.str(c, "image").equals(name)) return true;
        }
        for (Map<String, Object> m : data.list("magazines")) {
            if (RefData.str(m, "cover").equals(name)) return true;
        }
        return false;
    }

    /** A plain coloured square standing in for a reference picture. */
    private static byte[] placeholder(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.8f);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) img.setRGB(x, y, c.getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A one-page PDF showing the title. */
    private static byte[] pdf(String title) {
        String safe = title.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 24 Tf 72 720 Td (" + safe + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) sb.append(String.format("%010d 00000 n \n", o));
        sb.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static Raw html(String title, String text) {
        String esc = text.replace("&", "&amp;").replace("<", "&lt;");
        String t = title.replace("&", "&amp;").replace("<", "&lt;");
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h1>"
                + t + "</h1><p>" + esc + "</p></body></html>";
        return new Raw(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static Raw notFound() {
        return new Raw(404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
    }
}
