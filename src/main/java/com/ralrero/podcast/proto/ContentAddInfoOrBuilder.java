/*
 * Read accessors shared by the ContentAddInfo message and its Builder, so callers can read fields
 * from either. Each string field also has a Bytes getter returning its UTF-8 encoding.
 */
package com.ralrero.podcast.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ContentAddInfoOrBuilder extends MessageLiteOrBuilder {
    /**
     * Amount is the only numeric field and reads 0 when unset.
     */
    int getAmount();

    String getContent();

    ByteString getContentBytes();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    String getId();

    ByteString getIdBytes();

    String getInput();

    ByteString getInputBytes();

    String getTitle();

    ByteString getTitleBytes();

    String getType();

    ByteString getTypeBytes();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    boolean isInitialized();
}
