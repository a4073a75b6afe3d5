/*
 * Common type of MessagePairMessage and its Builder; adds no members.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MessagePairOrBuilder extends MessageLiteOrBuilder {}
