/*
 * Empty interface; LiveMediaController keeps a field of this type.
 */
package app.classroom.live.media;

public interface EngineHandle {

}
