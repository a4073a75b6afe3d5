/*
 * Marker interface with no methods, implemented by the four shape classes.
 */
package app.live.model;

public abstract interface Shape
{
}
