/*
 * Implemented by LayerUpdate and its Builder; adds nothing to MessageLiteOrBuilder.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LayerUpdateOrBuilder extends MessageLiteOrBuilder {
}
