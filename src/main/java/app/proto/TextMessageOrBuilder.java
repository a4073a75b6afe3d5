package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Declares no members; TextMessage and its builder both implement it.
 */
public interface TextMessageOrBuilder extends MessageLiteOrBuilder {
}
