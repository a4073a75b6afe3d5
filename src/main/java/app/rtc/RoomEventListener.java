/*
 * Marker interface with no methods, so implementing it imposes no obligations.
 */
package app.rtc;

public interface RoomEventListener {

}
