// Stand-in for PDFView (com.github.barteksc:android-pdf-viewer), which can't be had here: the only
// served build is a fork whose pdfium native library has no JVM build (nor does the platform's
// PdfRenderer run off a device). load(file) reads the PDF itself in plain Java: the pages in the
// order of the page tree, the text their content streams show (plain or Flate-compressed), one
// page under the other, scrolling vertically. Pictures and layout are not drawn.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Unlike the library, which renders each page to a bitmap with pdfium and reports load errors to a
 * listener, load here reads and parses the whole file on the calling thread and throws IOException
 * itself, and each page becomes one TextView.
 */
public class PDFView extends ScrollView {
    /**
     * Objects are found only by scanning the file for "N G obj … endobj" text, so the
     * cross-reference table is never read and objects packed inside compressed object streams are
     * not found, whereas pdfium reads both.
     */
    private static final Pattern OBJECT = Pattern.compile("(\\d+)\\s+\\d+\\s+obj\\b(.*?)endobj", Pattern.DOTALL);
    private static final Pattern REF = Pattern.compile("(\\d+)\\s+\\d+\\s+R");

    private final LinearLayout pages;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages);
    }

    /** Shows the pages of the PDF file in place of what was shown. */
    public void load(File file) throws IOException {
        String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        if (!pdf.startsWith("%PDF")) {
            throw new IOException("not a PDF file");
        }
        Map<String, String> objects = new HashMap<>();
        Matcher m = OBJECT.matcher(pdf);
        while (m.find()) {
            objects.put(m.group(1), m.group(2));
        }
        Matcher root = Pattern.compile("/Root\\s+(\\d+)\\s+\\d+\\s+R").matcher(pdf);
        if (!root.find() || !objects.containsKey(root.group(1))) {
            throw new IOException("no document catalog");
        }
        List<String> pageIds = new ArrayList<>();
        collectPages(objects, ref(objects.get(root.group(1)), "/Pages"), pageIds);
        pages.removeAllViews();
        for (String id : pageIds) {
            StringBuilder text = new StringBuilder();
            Matcher contents = Pattern.compile("/Contents\\s*(\\[[^\\]]*\\]|\\d+\\s+\\d+\\s+R)").matcher(objects.get(id));
            if (contents.find()) {
                Matcher refs = REF.matcher(contents.group(1));
                while (refs.find()) {
                    text.append(showText(stream(objects.get(refs.group(1)))));
                }
            }
            TextView page = new TextView(getContext());
            page.setBackgroundColor(Color.WHITE);
            page.setPadding(32, 32, 32, 32);
            page.setText(text.toString().trim());
            pages.addView(page);
        }
    }

    private static String ref(String body, String key) throws IOException {
        Matcher m = Pattern.compile(Pattern.quote(key) + "\\s+(\\d+)\\s+\\d+\\s+R").matcher(body);
        if (!m.find()) {
            throw new IOException("missing " + key);
        }
        return m.group(1);
    }

    private static void collectPages(Map<String, String> objects, String id, List<String> out) {
        String body = objects.get(id);
        if (body == null) {
            return;
        }
        Matcher kids = Pattern.compile("/Kids\\s*\\[([^\\]]*)\\]").matcher(body);
        if (body.matches("(?s).*/Type\\s*/Pages\\b.*") && kids.find()) {
            Matcher refs = REF.matcher(kids.group(1));
            while (refs.find()) {
                collectPages(objects, refs.group(1), out);
            }
        } else {
            out.add(id);
        }
    }

    /** The decoded bytes of a stream object, as ISO-8859-1 text. */
    private static String stream(String body) throws IOException {
        if (body == null) {
            return "";
        }
        int start = body.indexOf("stream");
        int end = body.lastIndexOf("endstream");
        if (start < 0 || end < start) {
            return "";
        }
        start += "stream".length();
        if (body.charAt(start) == '\r') start++;
        if (body.charAt(start) == '\n') start++;
        byte[] data = body.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
        if (body.substring(0, start).contains("/FlateDecode")) {
            Inflater inflater = new Inflater();
            inflater.setInput(data);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            try {
                while (!inflater.finished() && !inflater.needsInput()) {
                    out.write(buffer, 0, inflater.inflate(buffer));
                }
            } catch (DataFormatException e) {
                throw new IOException(e);
            } finally {
                inflater.end();
            }
            data = out.toByteArray();
        }
        return new String(data, StandardCharsets.ISO_8859_1);
    }

    /** The text a content stream shows: its string operands, a line break at each new text line. */
    private static String showText(String content) {
        StringBuilder text = new StringBuilder();
        StringBuilder word = new StringBuilder();
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            // Only literal strings in parentheses are taken. Hex strings in angle brackets and
            // font encodings are not decoded, so text set in CID or re-encoded fonts comes out as
            // raw bytes, where the library draws the actual glyphs.
            if (c == '(') {
                int depth = 1;
                for (i++; i < content.length() && depth > 0; i++) {
                    char s = content.charAt(i);
                    if (s == '\\' && i + 1 < content.length()) {
                        char e = content.charAt(++i);
                        text.append(e == 'n' ? '\n' : e == 't' ? '\t' : e);
                        continue;
                    }
                    if (s == '(') depth++;
                    if (s == ')' && --depth == 0) break;
                    text.append(s);
                }
            } else if (Character.isLetter(c) || c == '*' || c == '\'' || c == '"') {
                word.append(c);
            } else {
                String op = word.toString();
                word.setLength(0);
                if ((op.equals("Td") || op.equals("TD") || op.equals("T*") || op.equals("ET") || op.equals("'")
                        || op.equals("\"")) && text.length() > 0 && text.charAt(text.length() - 1) != '\n') {
                    text.append('\n');
                }
            }
        }
        return text.toString();
    }
}
