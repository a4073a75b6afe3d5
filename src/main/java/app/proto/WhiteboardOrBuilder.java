/*
 * Declares a read-only view type with no members of its own.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface WhiteboardOrBuilder extends MessageLiteOrBuilder {
}
