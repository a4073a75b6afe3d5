/*
 * Declares a read-only view type, implemented by ShapeMessage and its builder.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PositionOrBuilder extends MessageLiteOrBuilder {
}
