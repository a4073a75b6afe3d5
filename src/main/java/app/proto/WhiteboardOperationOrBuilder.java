/*
 * Read interface for WhiteboardOperation and OperationBuilder; declares no methods of its own.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface WhiteboardOperationOrBuilder extends MessageLiteOrBuilder {

}
