/*
 * Builds a multipart/form-data body from the subclass's text fields (getParams) and file parts
 * (getFileParams), and sends it with Volley. getBody writes every text part, then every file part,
 * each opened by "--" plus the boundary, and ends with the closing boundary. The response is
 * delivered unchanged, or decoded to a String when the request was made with only the URL.
 */
package app.network;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * A Volley request that sends the form fields of {@link #getParams()} and the files of
 * {@link #getFileParams()} as multipart/form-data.
 * <p>
 * Made with a method, the listener receives the {@link NetworkResponse}; made with only the URL
 * (a POST), it receives the response body as a String.
 */
public class MultipartRequest extends Request<NetworkResponse> {

    private static final String LINE_END = "\r\n";
    private static final String TWO_HYPHENS = "--";

    /**
     * The one boundary per request, tied to its creation time in milliseconds, must match in the
     * content type and in every part marker of the body.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    /**
     * Raw type, because it is handed a String or a NetworkResponse, depending on bodyAsString.
     */
    private final Response.Listener listener;
    private final boolean bodyAsString;

    public MultipartRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.bodyAsString = false;
    }

    public MultipartRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.listener = listener;
        this.bodyAsString = true;
    }

    /**
     * The files to send, keyed by form field name; none by default.
     */
    protected Map<String, DataPart> getFileParams() throws AuthFailureError {
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // DataOutputStream.writeBytes keeps only the low byte of each char, so field names and
        // types written with it need to be ASCII.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    writeTextPart(dos, entry.getKey(), entry.getValue());
                }
            }
            Map<String, DataPart> files = getFileParams();
            if (files != null) {
                for (Map.Entry<String, DataPart> entry : files.entrySet()) {
                    writeFilePart(dos, entry.getKey(), entry.getValue());
                }
            }
            // Closing delimiter, "--" + boundary + "--". With no fields and no files the body is
            // only this line.
            dos.writeBytes(TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END);
            return bos.toByteArray();
        } catch (IOException e) {
            // On a write error the stack trace is printed and the body is null.
            e.printStackTrace();
        }
        return null;
    }

    private void writeTextPart(DataOutputStream dos, String name, String value) throws IOException {
        dos.writeBytes(TWO_HYPHENS + boundary + LINE_END);
        dos.writeBytes("Content-Disposition: form-data; name=\"" + name + "\"" + LINE_END);
        dos.writeBytes("Content-Type: text/plain; charset=UTF-8" + LINE_END);
        dos.writeBytes(LINE_END);
        // String.valueOf sends a null value as the text "null"; the value itself is UTF-8 encoded,
        // so non-ASCII text survives.
        dos.write(String.valueOf(value).getBytes("UTF-8"));
        dos.writeBytes(LINE_END);
    }

    private void writeFilePart(DataOutputStream dos, String name, DataPart part) throws IOException {
        dos.writeBytes(TWO_HYPHENS + boundary + LINE_END);
        // Encoded as UTF-8 rather than with writeBytes, so non-ASCII file names keep their
        // characters.
        dos.write(("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + part.getFileName() + "\"" + LINE_END).getBytes("UTF-8"));
        String type = part.getType();
        // A part made without a MIME type gets application/octet-stream.
        dos.writeBytes("Content-Type: " + (type != null ? type : "application/octet-stream") + LINE_END);
        dos.writeBytes(LINE_END);
        dos.write(part.getContent());
        dos.writeBytes(LINE_END);
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        if (bodyAsString) {
            String body;
            try {
                // The charset comes from the response's Content-Type header. If Java does not
                // support it, the body is decoded with the platform default instead.
                body = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            } catch (UnsupportedEncodingException e) {
                body = new String(response.data);
            }
            listener.onResponse(body);
        } else {
            listener.onResponse(response);
        }
    }
}
