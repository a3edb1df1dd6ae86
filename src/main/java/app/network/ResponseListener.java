package app.network;

/**
 * Receives the outcome of an {@link ApiRequest}: the response body, or a failure (ignored unless
 * the listener handles it).
 */
public interface ResponseListener {

    void onSuccess(String response);

    default void onFailure() {
    }
}
