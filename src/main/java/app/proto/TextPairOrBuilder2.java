/*
 * Implemented by TextPair and its Builder; declares no extra methods.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TextPairOrBuilder2 extends MessageLiteOrBuilder {
}
