/*
 * Marker interface shared by the adapter holder classes; it declares no methods.
 */
package app.rtm.provider;

public interface DataAdapterSource {
}
