/*
 * Holds a URL together with request settings and a label, in final fields set once by the
 * constructor.
 */
package app.callback;

import java.net.URL;

import request.RequestSettings;

public final class UrlSpec {
    public final RequestSettings settings;
    public final URL url;
    public final String label;

    public UrlSpec(URL url, RequestSettings settings, String label) {
        this.url = url;
        this.settings = settings;
        this.label = label;
    }
}
