/*
 * Reports success, or failure with a numeric code and a message.
 */
package app.media.listener;

public interface ResultListener {

    void onSuccess();

    void onFailure(int value, String message);
}
