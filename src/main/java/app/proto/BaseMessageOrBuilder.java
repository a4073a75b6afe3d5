/*
 * Declares no members of its own beyond extending MessageLiteOrBuilder.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface BaseMessageOrBuilder extends MessageLiteOrBuilder {
}
