package app.data;

/**
 * Gets the server's answer (a JSON text) to a request of a screen.
 */
public interface DataListener {
    void onResponse(String response);
}
