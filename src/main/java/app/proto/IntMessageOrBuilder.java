package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Declares no members; IntMessage and its builder both implement it.
 */
public interface IntMessageOrBuilder extends MessageLiteOrBuilder {
}
