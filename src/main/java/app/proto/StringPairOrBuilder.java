/*
 * Shared by StringPair and its Builder; declares no methods of its own.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StringPairOrBuilder extends MessageLiteOrBuilder {
}
