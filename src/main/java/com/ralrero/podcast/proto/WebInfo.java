package com.ralrero.podcast.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * The web page part of a tracking Event (Event.web_info = 5), in the generated protobuf-lite form
 * of the other messages here. WebInfoKt builds it.
 */
public final class WebInfo extends GeneratedMessageLite<WebInfo, WebInfo.Builder> implements WebInfoOrBuilder {
    public static final int LABEL_FIELD_NUMBER = 1;
    public static final int ID_FIELD_NUMBER = 2;
    public static final int HOST_FIELD_NUMBER = 3;
    public static final int PAGE_NAME_FIELD_NUMBER = 4;
    public static final int CAMPAIGN_FIELD_NUMBER = 5;
    public static final int SOURCE_FIELD_NUMBER = 6;
    public static final int ACTION_FIELD_NUMBER = 7;
    public static final int SHARE_DEPTH_FIELD_NUMBER = 8;
    public static final int SHARE_DISTINCT_ID_FIELD_NUMBER = 9;
    private static volatile Parser<WebInfo> PARSER = null;
    private static final WebInfo DEFAULT_INSTANCE = new WebInfo();
    private String label_ = "";
    private String id_ = "";
    private String host_ = "";
    private String pageName_ = "";
    private String campaign_ = "";
    private String source_ = "";
    private String action_ = "";
    private int shareDepth_;
    private String shareDistinctId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(WebInfo.class, DEFAULT_INSTANCE);
    }

    private WebInfo() {
    }

    public static WebInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(WebInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<WebInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static WebInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static WebInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static WebInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static WebInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static WebInfo parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static WebInfo parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public String getLabel() {
        return label_;
    }

    @Override
    public ByteString getLabelBytes() {
        return ByteString.copyFromUtf8(label_);
    }

    private void setLabel(String value) {
        value.getClass();
        label_ = value;
    }

    private void setLabelBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        label_ = value.toStringUtf8();
    }

    private void clearLabel() {
        label_ = getDefaultInstance().getLabel();
    }

    @Override
    public String getId() {
        return id_;
    }

    @Override
    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(id_);
    }

    private void setId(String value) {
        value.getClass();
        id_ = value;
    }

    private void setIdBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        id_ = value.toStringUtf8();
    }

    private void clearId() {
        id_ = getDefaultInstance().getId();
    }

    @Override
    public String getHost() {
        return host_;
    }

    @Override
    public ByteString getHostBytes() {
        return ByteString.copyFromUtf8(host_);
    }

    private void setHost(String value) {
        value.getClass();
        host_ = value;
    }

    private void setHostBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        host_ = value.toStringUtf8();
    }

    private void clearHost() {
        host_ = getDefaultInstance().getHost();
    }

    @Override
    public String getPageName() {
        return pageName_;
    }

    @Override
    public ByteString getPageNameBytes() {
        return ByteString.copyFromUtf8(pageName_);
    }

    private void setPageName(String value) {
        value.getClass();
        pageName_ = value;
    }

    private void setPageNameBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        pageName_ = value.toStringUtf8();
    }

    private void clearPageName() {
        pageName_ = getDefaultInstance().getPageName();
    }

    @Override
    public String getCampaign() {
        return campaign_;
    }

    @Override
    public ByteString getCampaignBytes() {
        return ByteString.copyFromUtf8(campaign_);
    }

    private void setCampaign(String value) {
        value.getClass();
        campaign_ = value;
    }

    private void setCampaignBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        campaign_ = value.toStringUtf8();
    }

    private void clearCampaign() {
        campaign_ = getDefaultInstance().getCampaign();
    }

    @Override
    public String getSource() {
        return source_;
    }

    @Override
    public ByteString getSourceBytes() {
        return ByteString.copyFromUtf8(source_);
    }

    private void setSource(String value) {
        value.getClass();
        source_ = value;
    }

    private void setSourceBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        source_ = value.toStringUtf8();
    }

    private void clearSource() {
        source_ = getDefaultInstance().getSource();
    }

    @Override
    public String getAction() {
        return action_;
    }

    @Override
    public ByteString getActionBytes() {
        return ByteString.copyFromUtf8(action_);
    }

    private void setAction(String value) {
        value.getClass();
        action_ = value;
    }

    private void setActionBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        action_ = value.toStringUtf8();
    }

    private void clearAction() {
        action_ = getDefaultInstance().getAction();
    }

    @Override
    public int getShareDepth() {
        return shareDepth_;
    }

    private void setShareDepth(int value) {
        shareDepth_ = value;
    }

    private void clearShareDepth() {
        shareDepth_ = 0;
    }

    @Override
    public String getShareDistinctId() {
        return shareDistinctId_;
    }

    @Override
    public ByteString getShareDistinctIdBytes() {
        return ByteString.copyFromUtf8(shareDistinctId_);
    }

    private void setShareDistinctId(String value) {
        value.getClass();
        shareDistinctId_ = value;
    }

    private void setShareDistinctIdBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        shareDistinctId_ = value.toStringUtf8();
    }

    private void clearShareDistinctId() {
        shareDistinctId_ = getDefaultInstance().getShareDistinctId();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new WebInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0009\u0000\u0000\u0001\u0009\u0009\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\u0008\u0004\u0009\u0208", new Object[]{"label_", "id_", "host_", "pageName_", "campaign_", "source_", "action_", "shareDepth_", "shareDistinctId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<WebInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (WebInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<WebInfo, Builder> implements WebInfoOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public String getLabel() {
            return instance.getLabel();
        }

        @Override
        public ByteString getLabelBytes() {
            return instance.getLabelBytes();
        }

        public Builder setLabel(String value) {
            copyOnWrite();
            instance.setLabel(value);
            return this;
        }

        public Builder setLabelBytes(ByteString value) {
            copyOnWrite();
            instance.setLabelBytes(value);
            return this;
        }

        public Builder clearLabel() {
            copyOnWrite();
            instance.clearLabel();
            return this;
        }

        @Override
        public String getId() {
            return instance.getId();
        }

        @Override
        public ByteString getIdBytes() {
            return instance.getIdBytes();
        }

        public Builder setId(String value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        public Builder setIdBytes(ByteString value) {
            copyOnWrite();
            instance.setIdBytes(value);
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }

        @Override
        public String getHost() {
            return instance.getHost();
        }

        @Override
        public ByteString getHostBytes() {
            return instance.getHostBytes();
        }

        public Builder setHost(String value) {
            copyOnWrite();
            instance.setHost(value);
            return this;
        }

        public Builder setHostBytes(ByteString value) {
            copyOnWrite();
            instance.setHostBytes(value);
            return this;
        }

        public Builder clearHost() {
            copyOnWrite();
            instance.clearHost();
            return this;
        }

        @Override
        public String getPageName() {
            return instance.getPageName();
        }

        @Override
        public ByteString getPageNameBytes() {
            return instance.getPageNameBytes();
        }

        public Builder setPageName(String value) {
            copyOnWrite();
            instance.setPageName(value);
            return this;
        }

        public Builder setPageNameBytes(ByteString value) {
            copyOnWrite();
            instance.setPageNameBytes(value);
            return this;
        }

        public Builder clearPageName() {
            copyOnWrite();
            instance.clearPageName();
            return this;
        }

        @Override
        public String getCampaign() {
            return instance.getCampaign();
        }

        @Override
        public ByteString getCampaignBytes() {
            return instance.getCampaignBytes();
        }

        public Builder setCampaign(String value) {
            copyOnWrite();
            instance.setCampaign(value);
            return this;
        }

        public Builder setCampaignBytes(ByteString value) {
            copyOnWrite();
            instance.setCampaignBytes(value);
            return this;
        }

        public Builder clearCampaign() {
            copyOnWrite();
            instance.clearCampaign();
            return this;
        }

        @Override
        public String getSource() {
            return instance.getSource();
        }

        @Override
        public ByteString getSourceBytes() {
            return instance.getSourceBytes();
        }

        public Builder setSource(String value) {
            copyOnWrite();
            instance.setSource(value);
            return this;
        }

        public Builder setSourceBytes(ByteString value) {
            copyOnWrite();
            instance.setSourceBytes(value);
            return this;
        }

        public Builder clearSource() {
            copyOnWrite();
            instance.clearSource();
            return this;
        }

        @Override
        public String getAction() {
            return instance.getAction();
        }

        @Override
        public ByteString getActionBytes() {
            return instance.getActionBytes();
        }

        public Builder setAction(String value) {
            copyOnWrite();
            instance.setAction(value);
            return this;
        }

        public Builder setActionBytes(ByteString value) {
            copyOnWrite();
            instance.setActionBytes(value);
            return this;
        }

        public Builder clearAction() {
            copyOnWrite();
            instance.clearAction();
            return this;
        }

        @Override
        public int getShareDepth() {
            return instance.getShareDepth();
        }

        public Builder setShareDepth(int value) {
            copyOnWrite();
            instance.setShareDepth(value);
            return this;
        }

        public Builder clearShareDepth() {
            copyOnWrite();
            instance.clearShareDepth();
            return this;
        }

        @Override
        public String getShareDistinctId() {
            return instance.getShareDistinctId();
        }

        @Override
        public ByteString getShareDistinctIdBytes() {
            return instance.getShareDistinctIdBytes();
        }

        public Builder setShareDistinctId(String value) {
            copyOnWrite();
            instance.setShareDistinctId(value);
            return this;
        }

        public Builder setShareDistinctIdBytes(ByteString value) {
            copyOnWrite();
            instance.setShareDistinctIdBytes(value);
            return this;
        }

        public Builder clearShareDistinctId() {
            copyOnWrite();
            instance.clearShareDistinctId();
            return this;
        }

    }
}
