package com.ralrero.podcast.proto;

import com.google.protobuf.i_2;
import com.google.protobuf.u0;
import com.google.protobuf.v0;

/**
 * Read view shared by the message and its Builder; unset text fields read as empty, amount as
 * zero.
 */
public interface ContentAddInfoOrBuilder extends v0 {
    int getAmount();

    String getContent();

    i_2 getContentBytes();

    @Override // com.google.protobuf.v0
    u0 getDefaultInstanceForType();

    String getId();

    i_2 getIdBytes();

    String getInput();

    i_2 getInputBytes();

    String getTitle();

    i_2 getTitleBytes();

    String getType();

    i_2 getTypeBytes();

    @Override // com.google.protobuf.v0
    boolean isInitialized();
}
