/*
 * Declares a read-only view type for TextMessage5 and its builder.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TextMessageOrBuilder5 extends MessageLiteOrBuilder {
}
