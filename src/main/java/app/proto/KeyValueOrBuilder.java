/*
 * Declares a read-only view type for KeyValueMessage and its builder.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface KeyValueOrBuilder extends MessageLiteOrBuilder {
}
