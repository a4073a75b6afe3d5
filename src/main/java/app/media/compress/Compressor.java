/*
 * Empty marker interface that declares no methods for its implementers.
 */
package app.media.compress;

public interface Compressor {

}
