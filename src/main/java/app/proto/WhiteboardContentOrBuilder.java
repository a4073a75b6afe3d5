/*
 * Read interface shared by WhiteboardContent and ContentBuilder; adds no methods.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface WhiteboardContentOrBuilder extends MessageLiteOrBuilder {

}
