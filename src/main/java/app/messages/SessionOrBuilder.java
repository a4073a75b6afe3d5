/*
 * Empty read-side interface extending MessageLiteOrBuilder, declaring no members.
 */
package app.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SessionOrBuilder extends MessageLiteOrBuilder {
}
