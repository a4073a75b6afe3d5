/*
 * Empty common supertype that lets DocumentState2 hold either a text or a command element.
 */
package app.live.model;

public class BaseElement {
}
