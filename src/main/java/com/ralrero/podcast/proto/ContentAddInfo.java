package com.ralrero.podcast.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ContentAddInfo extends GeneratedMessageLite<ContentAddInfo, ContentAddInfo.Builder> implements ContentAddInfoOrBuilder {
    public static final int AMOUNT_FIELD_NUMBER = 3;
    public static final int CONTENT_FIELD_NUMBER = 6;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int INPUT_FIELD_NUMBER = 4;
    private static volatile Parser<ContentAddInfo> PARSER = null;
    public static final int TITLE_FIELD_NUMBER = 5;
    public static final int TYPE_FIELD_NUMBER = 2;
    private static final ContentAddInfo DEFAULT_INSTANCE = new ContentAddInfo();
    private int amount_;
    private String id_ = "";
    private String type_ = "";
    private String input_ = "";
    private String title_ = "";
    private String content_ = "";

    private ContentAddInfo() {
    }

    private void clearAmount() {
        this.amount_ = 0;
    }

    private void clearContent() {
        this.content_ = getDefaultInstance().getContent();
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void clearInput() {
        this.input_ = getDefaultInstance().getInput();
    }

    private void clearTitle() {
        this.title_ = getDefaultInstance().getTitle();
    }

    private void clearType() {
        this.type_ = getDefaultInstance().getType();
    }

    public static ContentAddInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ContentAddInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<ContentAddInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAmount(int value) {
        this.amount_ = value;
    }

    private void setContent(String value) {
        value.getClass();
        this.content_ = value;
    }

    private void setContentBytes(ByteString bytes) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.content_ = bytes.toStringUtf8();
    }

    private void setId(String value) {
        value.getClass();
        this.id_ = value;
    }

    private void setIdBytes(ByteString bytes) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.id_ = bytes.toStringUtf8();
    }

    private void setInput(String value) {
        value.getClass();
        this.input_ = value;
    }

    private void setInputBytes(ByteString bytes) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.input_ = bytes.toStringUtf8();
    }

    private void setTitle(String value) {
        value.getClass();
        this.title_ = value;
    }

    private void setTitleBytes(ByteString bytes) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.title_ = bytes.toStringUtf8();
    }

    private void setType(String value) {
        value.getClass();
        this.type_ = value;
    }

    private void setTypeBytes(ByteString bytes) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.type_ = bytes.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new ContentAddInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0004\u0004\u0208\u0005\u0208\u0006\u0208", new Object[]{"id_", "type_", "amount_", "input_", "title_", "content_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ContentAddInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ContentAddInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // com.ralrero.podcast.proto.ContentAddInfoOrBuilder
    public int getAmount() {
        return this.amount_;
    }

    @Override // com.ralrero.podcast.proto.ContentAddInfoOrBuilder
    public String getContent() {
        return this.content_;
    }

    @Override // com.ralrero.podcast.proto.ContentAddInfoOrBuilder
    public ByteString getContentBytes() {
        return ByteString.copyFromUtf8(this.content_);
    }

    @Override // com.ralrero.podcast.proto.ContentAddInfoOrBuilder
    public String getId() {
        return this.id_;
    }

    @Override // com.ralrero.podcast.proto.ContentAddInfoOrBuilder
    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    @Override // com.ralrero.podcast.proto.ContentAddInfoOrBuilder
    public String getInput() {
        return this.input_;
    }

    @Override // com.ralrero.podcast.proto.ContentAddInfoOrBuilder
    public ByteString getInputBytes() {
        return ByteString.copyFromUtf8(this.input_);
    }

    @Override // com.ralrero.podcast.proto.ContentAddInfoOrBuilder
    public String getTitle() {
        return this.title_;
    }

    @Override // com.ralrero.podcast.proto.ContentAddInfoOrBuilder
    public ByteString getTitleBytes() {
        return ByteString.copyFromUtf8(this.title_);
    }

    @Override // com.ralrero.podcast.proto.ContentAddInfoOrBuilder
    public String getType() {
        return this.type_;
    }

    @Override // com.ralrero.podcast.proto.ContentAddInfoOrBuilder
    public ByteString getTypeBytes() {
        return ByteString.copyFromUtf8(this.type_);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ContentAddInfo, Builder> implements ContentAddInfoOrBuilder {
        private Builder() {
            super(ContentAddInfo.DEFAULT_INSTANCE);
        }

        public Builder clearAmount() {
            copyOnWrite();
            ((ContentAddInfo) this.instance).clearAmount();
            return this;
        }

        public Builder clearContent() {
            copyOnWrite();
            ((ContentAddInfo) this.instance).clearContent();
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            ((ContentAddInfo) this.instance).clearId();
            return this;
        }

        public Builder clearInput() {
            copyOnWrite();
            ((ContentAddInfo) this.instance).clearInput();
            return this;
        }

        public Builder clearTitle() {
            copyOnWrite();
            ((ContentAddInfo) this.instance).clearTitle();
            return this;
        }

        public Builder clearType() {
            copyOnWrite();
            ((ContentAddInfo) this.instance).clearType();
            return this;
        }

        @Override // com.ralrero.podcast.proto.ContentAddInfoOrBuilder
        public int getAmount() {
            return this.instance.getAmount();
        }

        @Override // com.ralrero.podcast.proto.ContentAddInfoOrBuilder
        public String getContent() {
            return this.instance.getContent();
        }

        @Override // com.ralrero.podcast.proto.ContentAddInfoOrBuilder
        public ByteString getContentBytes() {
            return this.instance.getContentBytes();
        }

        @Override // com.ralrero.podcast.proto.ContentAddInfoOrBuilder
        public String getId() {
            return this.instance.getId();
        }

        @Override // com.ralrero.podcast.proto.ContentAddInfoOrBuilder
        public ByteString getIdBytes() {
            return this.instance.getIdBytes();
        }

        @Override // com.ralrero.podcast.proto.ContentAddInfoOrBuilder
        public String getInput() {
            return this.instance.getInput();
        }

        @Override // com.ralrero.podcast.proto.ContentAddInfoOrBuilder
        public ByteString getInputBytes() {
            return this.instance.getInputBytes();
        }

        @Override // com.ralrero.podcast.proto.ContentAddInfoOrBuilder
        public String getTitle() {
            return this.instance.getTitle();
        }

        @Override // com.ralrero.podcast.proto.ContentAddInfoOrBuilder
        public ByteString getTitleBytes() {
            return this.instance.getTitleBytes();
        }

        @Override // com.ralrero.podcast.proto.ContentAddInfoOrBuilder
        public String getType() {
            return this.instance.getType();
        }

        @Override // com.ralrero.podcast.proto.ContentAddInfoOrBuilder
        public ByteString getTypeBytes() {
            return this.instance.getTypeBytes();
        }

        public Builder setAmount(int value) {
            copyOnWrite();
            ((ContentAddInfo) this.instance).setAmount(value);
            return this;
        }

        public Builder setContent(String value) {
            copyOnWrite();
            ((ContentAddInfo) this.instance).setContent(value);
            return this;
        }

        public Builder setContentBytes(ByteString bytes) {
            copyOnWrite();
            ((ContentAddInfo) this.instance).setContentBytes(bytes);
            return this;
        }

        public Builder setId(String value) {
            copyOnWrite();
            ((ContentAddInfo) this.instance).setId(value);
            return this;
        }

        public Builder setIdBytes(ByteString bytes) {
            copyOnWrite();
            ((ContentAddInfo) this.instance).setIdBytes(bytes);
            return this;
        }

        public Builder setInput(String value) {
            copyOnWrite();
            ((ContentAddInfo) this.instance).setInput(value);
            return this;
        }

        public Builder setInputBytes(ByteString bytes) {
            copyOnWrite();
            ((ContentAddInfo) this.instance).setInputBytes(bytes);
            return this;
        }

        public Builder setTitle(String value) {
            copyOnWrite();
            ((ContentAddInfo) this.instance).setTitle(value);
            return this;
        }

        public Builder setTitleBytes(ByteString bytes) {
            copyOnWrite();
            ((ContentAddInfo) this.instance).setTitleBytes(bytes);
            return this;
        }

        public Builder setType(String value) {
            copyOnWrite();
            ((ContentAddInfo) this.instance).setType(value);
            return this;
        }

        public Builder setTypeBytes(ByteString bytes) {
            copyOnWrite();
            ((ContentAddInfo) this.instance).setTypeBytes(bytes);
            return this;
        }
    }

    public static Builder newBuilder(ContentAddInfo contentAddInfo) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(contentAddInfo);
    }

    public static ContentAddInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static ContentAddInfo parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static ContentAddInfo parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static ContentAddInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ContentAddInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ContentAddInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ContentAddInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ContentAddInfo parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ContentAddInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ContentAddInfo parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ContentAddInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ContentAddInfo.class, DEFAULT_INSTANCE);
    }
}
