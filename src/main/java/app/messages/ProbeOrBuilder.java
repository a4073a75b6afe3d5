/*
 * Accessor interface adding nothing beyond MessageLiteOrBuilder.
 */
package app.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProbeOrBuilder extends MessageLiteOrBuilder {
}
