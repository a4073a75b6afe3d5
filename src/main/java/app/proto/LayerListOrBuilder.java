/*
 * Empty marker interface over MessageLiteOrBuilder; declares no accessors of its own.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LayerListOrBuilder extends MessageLiteOrBuilder {
}
