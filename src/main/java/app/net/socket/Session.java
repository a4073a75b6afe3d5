/*
 * Marker interface for sessions; SessionCallback marks the objects a session reports to.
 */
package app.net.socket;

public interface Session {
  public interface SessionCallback {
  }
}
