package com.ralrero.podcast.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

public final class ContentInfo extends GeneratedMessageLite<ContentInfo, ContentInfo.Builder> implements ContentInfoOrBuilder {
    public static final int CONTENT_FIELD_NUMBER = 1;
    private static final ContentInfo DEFAULT_INSTANCE = new ContentInfo();
    public static final int ID_FIELD_NUMBER = 2;
    private static volatile Parser<ContentInfo> PARSER = null;
    public static final int READ_TRACK_INFO_FIELD_NUMBER = 6;
    public static final int SOURCE_FIELD_NUMBER = 7;
    public static final int TITLE_FIELD_NUMBER = 5;
    public static final int TYPE_FIELD_NUMBER = 3;
    public static final int URL_FIELD_NUMBER = 4;
    private String content_ = "";
    private String id_ = "";
    private MapFieldLite<String, String> readTrackInfo_ = MapFieldLite.emptyMapField();
    private String source_ = "";
    private String title_ = "";
    private int type_;
    private String url_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<ContentInfo, Builder> implements ContentInfoOrBuilder {
        public Builder clearContent() {
            copyOnWrite();
            ((ContentInfo) this.instance).clearContent();
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            ((ContentInfo) this.instance).clearId();
            return this;
        }

        public Builder clearReadTrackInfo() {
            copyOnWrite();
            ((ContentInfo) this.instance).getMutableReadTrackInfoMap().clear();
            return this;
        }

        public Builder clearSource() {
            copyOnWrite();
            ((ContentInfo) this.instance).clearSource();
            return this;
        }

        public Builder clearTitle() {
            copyOnWrite();
            ((ContentInfo) this.instance).clearTitle();
            return this;
        }

        public Builder clearType() {
            copyOnWrite();
            ((ContentInfo) this.instance).clearType();
            return this;
        }

        public Builder clearUrl() {
            copyOnWrite();
            ((ContentInfo) this.instance).clearUrl();
            return this;
        }

        @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
        public boolean containsReadTrackInfo(String str) {
            if (str != null)
                return ((ContentInfo) this.instance).getReadTrackInfoMap().containsKey(str);
            else
                throw null;
        }

        @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
        public String getContent() {
            return this.instance.getContent();
        }

        @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
        public ByteString getContentBytes() {
            return this.instance.getContentBytes();
        }

        @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
        public String getId() {
            return this.instance.getId();
        }

        @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
        public ByteString getIdBytes() {
            return this.instance.getIdBytes();
        }

        @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
        @Deprecated
        public Map<String, String> getReadTrackInfo() {
            return getReadTrackInfoMap();
        }

        @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
        public int getReadTrackInfoCount() {
            return ((ContentInfo) this.instance).getReadTrackInfoMap().size();
        }

        @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
        public Map<String, String> getReadTrackInfoMap() {
            return Collections.unmodifiableMap(((ContentInfo) this.instance).getReadTrackInfoMap());
        }

        @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
        public String getReadTrackInfoOrDefault(String str, String str2) {
            if (str != null) {
                Map<String, String> readTrackInfoMap = ((ContentInfo) this.instance).getReadTrackInfoMap();
                return readTrackInfoMap.containsKey(str) ? readTrackInfoMap.get(str) : str2;
            } else {
                throw null;
            }
        }

        @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
        public String getReadTrackInfoOrThrow(String str) {
            if (str != null) {
                Map<String, String> readTrackInfoMap = ((ContentInfo) this.instance).getReadTrackInfoMap();
                if (readTrackInfoMap.containsKey(str)) {
                    return readTrackInfoMap.get(str);
                }
                throw new IllegalArgumentException();
            }
            throw null;
        }

        @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
        public String getSource() {
            return this.instance.getSource();
        }

        @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
        public ByteString getSourceBytes() {
            return this.instance.getSourceBytes();
        }

        @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
        public String getTitle() {
            return this.instance.getTitle();
        }

        @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
        public ByteString getTitleBytes() {
            return this.instance.getTitleBytes();
        }

        @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
        public ContentType getType() {
            return this.instance.getType();
        }

        @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
        public int getTypeValue() {
            return this.instance.getTypeValue();
        }

        @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
        public String getUrl() {
            return this.instance.getUrl();
        }

        @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
        public ByteString getUrlBytes() {
            return this.instance.getUrlBytes();
        }

        public Builder putAllReadTrackInfo(Map<String, String> map) {
            copyOnWrite();
            ((ContentInfo) this.instance).getMutableReadTrackInfoMap().putAll(map);
            return this;
        }

        public Builder putReadTrackInfo(String str, String str2) {
            if (str == null)
                throw null;
            else if (str2 != null) {
                copyOnWrite();
                ((ContentInfo) this.instance).getMutableReadTrackInfoMap().put(str, str2);
                return this;
            } else {
                throw null;
            }
        }

        public Builder removeReadTrackInfo(String str) {
            if (str != null) {
                copyOnWrite();
                ((ContentInfo) this.instance).getMutableReadTrackInfoMap().remove(str);
                return this;
            }
            throw null;
        }

        public Builder setContent(String str) {
            copyOnWrite();
            ((ContentInfo) this.instance).setContent(str);
            return this;
        }

        public Builder setContentBytes(ByteString byteString) {
            copyOnWrite();
            ((ContentInfo) this.instance).setContentBytes(byteString);
            return this;
        }

        public Builder setId(String str) {
            copyOnWrite();
            ((ContentInfo) this.instance).setId(str);
            return this;
        }

        public Builder setIdBytes(ByteString byteString) {
            copyOnWrite();
            ((ContentInfo) this.instance).setIdBytes(byteString);
            return this;
        }

        public Builder setSource(String str) {
            copyOnWrite();
            ((ContentInfo) this.instance).setSource(str);
            return this;
        }

        public Builder setSourceBytes(ByteString byteString) {
            copyOnWrite();
            ((ContentInfo) this.instance).setSourceBytes(byteString);
            return this;
        }

        public Builder setTitle(String str) {
            copyOnWrite();
            ((ContentInfo) this.instance).setTitle(str);
            return this;
        }

        public Builder setTitleBytes(ByteString byteString) {
            copyOnWrite();
            ((ContentInfo) this.instance).setTitleBytes(byteString);
            return this;
        }

        public Builder setType(ContentType contentType) {
            copyOnWrite();
            ((ContentInfo) this.instance).setType(contentType);
            return this;
        }

        public Builder setTypeValue(int i) {
            copyOnWrite();
            ((ContentInfo) this.instance).setTypeValue(i);
            return this;
        }

        public Builder setUrl(String str) {
            copyOnWrite();
            ((ContentInfo) this.instance).setUrl(str);
            return this;
        }

        public Builder setUrlBytes(ByteString byteString) {
            copyOnWrite();
            ((ContentInfo) this.instance).setUrlBytes(byteString);
            return this;
        }

        private Builder() {
            super(ContentInfo.DEFAULT_INSTANCE);
        }
    }

    private ContentInfo() {
    }

    private void clearContent() {
        this.content_ = getDefaultInstance().getContent();
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void clearSource() {
        this.source_ = getDefaultInstance().getSource();
    }

    private void clearTitle() {
        this.title_ = getDefaultInstance().getTitle();
    }

    private void clearType() {
        this.type_ = 0;
    }

    private void clearUrl() {
        this.url_ = getDefaultInstance().getUrl();
    }

    public static ContentInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Map<String, String> getMutableReadTrackInfoMap() {
        return internalGetMutableReadTrackInfo();
    }

    private MapFieldLite<String, String> internalGetMutableReadTrackInfo() {
        if (!this.readTrackInfo_.isMutable()) {
            this.readTrackInfo_ = this.readTrackInfo_.mutableCopy();
        }
        return this.readTrackInfo_;
    }

    private MapFieldLite<String, String> internalGetReadTrackInfo() {
        return this.readTrackInfo_;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ContentInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ContentInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<ContentInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setContent(String str) {
        if (str != null) {
            this.content_ = str;
            return;
        }
        throw null;
    }

    private void setContentBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.content_ = byteString.toStringUtf8();
    }

    private void setId(String str) {
        if (str != null) {
            this.id_ = str;
            return;
        }
        throw null;
    }

    private void setIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.id_ = byteString.toStringUtf8();
    }

    private void setSource(String str) {
        if (str != null) {
            this.source_ = str;
            return;
        }
        throw null;
    }

    private void setSourceBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.source_ = byteString.toStringUtf8();
    }

    private void setTitle(String str) {
        if (str != null) {
            this.title_ = str;
            return;
        }
        throw null;
    }

    private void setTitleBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.title_ = byteString.toStringUtf8();
    }

    private void setType(ContentType contentType) {
        this.type_ = contentType.getNumber();
    }

    private void setTypeValue(int i) {
        this.type_ = i;
    }

    private void setUrl(String str) {
        if (str != null) {
            this.url_ = str;
            return;
        }
        throw null;
    }

    private void setUrlBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.url_ = byteString.toStringUtf8();
    }

    @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
    public boolean containsReadTrackInfo(String str) {
        if (str != null) {
            return internalGetReadTrackInfo().containsKey(str);
        }
        throw null;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ContentInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0001\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003\f\u0004Ȉ\u0005Ȉ\u00062\u0007Ȉ", new Object[]{"content_", "id_", "type_", "url_", "title_", "readTrackInfo_", ReadTrackInfoDefaultEntryHolder.defaultEntry, "source_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ContentInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ContentInfo.class) {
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

    @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
    public String getContent() {
        return this.content_;
    }

    @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
    public ByteString getContentBytes() {
        return ByteString.copyFromUtf8(this.content_);
    }

    @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
    public String getId() {
        return this.id_;
    }

    @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
    @Deprecated
    public Map<String, String> getReadTrackInfo() {
        return getReadTrackInfoMap();
    }

    @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
    public int getReadTrackInfoCount() {
        return internalGetReadTrackInfo().size();
    }

    @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
    public Map<String, String> getReadTrackInfoMap() {
        return Collections.unmodifiableMap(internalGetReadTrackInfo());
    }

    @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
    public String getReadTrackInfoOrDefault(String str, String str2) {
        if (str != null) {
            Map<String, String> internalGetReadTrackInfo = internalGetReadTrackInfo();
            return internalGetReadTrackInfo.containsKey(str) ? internalGetReadTrackInfo.get(str) : str2;
        }
        throw null;
    }

    @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
    public String getReadTrackInfoOrThrow(String str) {
        if (str != null) {
            Map<String, String> internalGetReadTrackInfo = internalGetReadTrackInfo();
            if (internalGetReadTrackInfo.containsKey(str)) {
                return internalGetReadTrackInfo.get(str);
            }
            throw new IllegalArgumentException();
        }
        throw null;
    }

    @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
    public String getSource() {
        return this.source_;
    }

    @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
    public ByteString getSourceBytes() {
        return ByteString.copyFromUtf8(this.source_);
    }

    @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
    public String getTitle() {
        return this.title_;
    }

    @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
    public ByteString getTitleBytes() {
        return ByteString.copyFromUtf8(this.title_);
    }

    @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
    public ContentType getType() {
        ContentType forNumber = ContentType.forNumber(this.type_);
        return forNumber == null ? ContentType.UNRECOGNIZED : forNumber;
    }

    @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
    public int getTypeValue() {
        return this.type_;
    }

    @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
    public String getUrl() {
        return this.url_;
    }

    @Override // com.ralrero.podcast.proto.ContentInfoOrBuilder
    public ByteString getUrlBytes() {
        return ByteString.copyFromUtf8(this.url_);
    }

    public static Builder newBuilder(ContentInfo contentInfo) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(contentInfo);
    }

    public static ContentInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ContentInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ContentInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ContentInfo parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    private static final class ReadTrackInfoDefaultEntryHolder {
        static final MapEntryLite<String, String> defaultEntry;

        static {
            WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
            defaultEntry = MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
        }

        private ReadTrackInfoDefaultEntryHolder() {
        }
    }

    public static ContentInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ContentInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ContentInfo parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ContentInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ContentInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ContentInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ContentInfo.class, DEFAULT_INSTANCE);
    }
}
