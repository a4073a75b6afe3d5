/*
 * Accessor interface adding nothing beyond MessageLiteOrBuilder.
 */
package app.messages.text;

import com.google.protobuf.MessageLiteOrBuilder;

public interface EmptyMessageOrBuilder extends MessageLiteOrBuilder {
}
