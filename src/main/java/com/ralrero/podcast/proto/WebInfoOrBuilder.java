package com.ralrero.podcast.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by WebInfo and its Builder; unset text fields read as empty, shareDepth as zero.
 */
public interface WebInfoOrBuilder extends MessageLiteOrBuilder {
    String getLabel();

    ByteString getLabelBytes();

    String getId();

    ByteString getIdBytes();

    String getHost();

    ByteString getHostBytes();

    String getPageName();

    ByteString getPageNameBytes();

    String getCampaign();

    ByteString getCampaignBytes();

    String getSource();

    ByteString getSourceBytes();

    String getAction();

    ByteString getActionBytes();

    int getShareDepth();

    String getShareDistinctId();

    ByteString getShareDistinctIdBytes();

}
