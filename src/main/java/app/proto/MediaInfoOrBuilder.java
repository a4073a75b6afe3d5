package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Declares no members; MediaInfo and its builder both implement it.
 */
public interface MediaInfoOrBuilder extends MessageLiteOrBuilder {
}
