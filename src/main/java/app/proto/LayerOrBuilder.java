/*
 * Declares a read-only view type with no members beyond MessageLiteOrBuilder.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LayerOrBuilder extends MessageLiteOrBuilder {
}
