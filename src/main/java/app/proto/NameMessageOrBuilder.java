/*
 * Declares a read-only view type implemented by NameMessage and its builder.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface NameMessageOrBuilder extends MessageLiteOrBuilder {
}
