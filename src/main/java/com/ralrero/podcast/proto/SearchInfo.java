package com.ralrero.podcast.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class SearchInfo extends GeneratedMessageLite<SearchInfo, SearchInfo.Builder> implements SearchInfoOrBuilder {
   public static final int DETAIL_FIELD_NUMBER = 8;
   private static final SearchInfo DEFAULT_INSTANCE;
   public static final int QUERY_FIELD_NUMBER = 1;
   public static final int RESULT_FIELD_NUMBER = 4;
   private static volatile Parser<SearchInfo> PARSER = null;
   public static final int SUCCESS_FIELD_NUMBER = 5;
   public static final int SUGGESTION_FIELD_NUMBER = 6;
   public static final int TYPE_COUNT_FIELD_NUMBER = 3;
   public static final int TYPE_FIELD_NUMBER = 2;
   public static final int URL_FIELD_NUMBER = 7;
   private boolean success_;
   private MapFieldLite<String, String> typeCount_ = MapFieldLite.emptyMapField();
   private MapFieldLite<String, String> detail_ = MapFieldLite.emptyMapField();
   private String query_ = "";
   private String type_ = "";
   private String result_ = "";
   private String suggestion_ = "";
   private String url_ = "";

   static {
      SearchInfo defaultInstance = new SearchInfo();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(SearchInfo.class, defaultInstance);
   }

   private SearchInfo() {
   }

   private void clearQuery() {
      this.query_ = getDefaultInstance().getQuery();
   }

   private void clearResult() {
      this.result_ = getDefaultInstance().getResult();
   }

   private void clearSuccess() {
      this.success_ = false;
   }

   private void clearSuggestion() {
      this.suggestion_ = getDefaultInstance().getSuggestion();
   }

   private void clearType() {
      this.type_ = getDefaultInstance().getType();
   }

   private void clearUrl() {
      this.url_ = getDefaultInstance().getUrl();
   }

   public static SearchInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private Map<String, String> getMutableDetailMap() {
      return this.internalGetMutableDetail();
   }

   private Map<String, String> getMutableTypeCountMap() {
      return this.internalGetMutableTypeCount();
   }

   private MapFieldLite<String, String> internalGetDetail() {
      return this.detail_;
   }

   private MapFieldLite<String, String> internalGetMutableDetail() {
      if (!this.detail_.isMutable()) {
         this.detail_ = this.detail_.mutableCopy();
      }

      return this.detail_;
   }

   private MapFieldLite<String, String> internalGetMutableTypeCount() {
      if (!this.typeCount_.isMutable()) {
         this.typeCount_ = this.typeCount_.mutableCopy();
      }

      return this.typeCount_;
   }

   private MapFieldLite<String, String> internalGetTypeCount() {
      return this.typeCount_;
   }

   public static SearchInfo.Builder newBuilder() {
      return (SearchInfo.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static SearchInfo parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static SearchInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Parser<SearchInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setQuery(String value) {
      Objects.requireNonNull(value);
      this.query_ = value;
   }

   private void setQueryBytes(ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      this.query_ = value.toStringUtf8();
   }

   private void setResult(String value) {
      Objects.requireNonNull(value);
      this.result_ = value;
   }

   private void setResultBytes(ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      this.result_ = value.toStringUtf8();
   }

   private void setSuccess(boolean value) {
      this.success_ = value;
   }

   private void setSuggestion(String value) {
      Objects.requireNonNull(value);
      this.suggestion_ = value;
   }

   private void setSuggestionBytes(ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      this.suggestion_ = value.toStringUtf8();
   }

   private void setType(String value) {
      Objects.requireNonNull(value);
      this.type_ = value;
   }

   private void setTypeBytes(ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      this.type_ = value.toStringUtf8();
   }

   private void setUrl(String value) {
      Objects.requireNonNull(value);
      this.url_ = value;
   }

   private void setUrlBytes(ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      this.url_ = value.toStringUtf8();
   }

   @Override
   public boolean containsDetail(String key) {
      Objects.requireNonNull(key);
      return this.internalGetDetail().containsKey(key);
   }

   @Override
   public boolean containsTypeCount(String key) {
      Objects.requireNonNull(key);
      return this.internalGetTypeCount().containsKey(key);
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new SearchInfo();
      case NEW_BUILDER:
         return new SearchInfo.Builder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"query_", "type_", "typeCount_", SearchInfo.TypeCountDefaultEntryHolder.defaultEntry, "result_", "success_", "suggestion_", "url_", "detail_", SearchInfo.DetailDefaultEntryHolder.defaultEntry};
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0002\u0000\u0000\u0001Ȉ\u0002Ȉ\u00032\u0004Ȉ\u0005\u0007\u0006Ȉ\u0007Ȉ\b2", objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         // Lazily create the shared parser with double-checked locking.
         Parser<SearchInfo> parser = PARSER;
         if (parser == null) {
            synchronized(SearchInfo.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }
         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   @Override
   @Deprecated
   public Map<String, String> getDetail() {
      return this.getDetailMap();
   }

   @Override
   public int getDetailCount() {
      return this.internalGetDetail().size();
   }

   @Override
   public Map<String, String> getDetailMap() {
      return Collections.unmodifiableMap(this.internalGetDetail());
   }

   @Override
   public String getDetailOrDefault(String key, String defaultValue) {
      Objects.requireNonNull(key);
      MapFieldLite<String, String> map = this.internalGetDetail();
      if (map.containsKey(key)) {
         key = (String)map.get(key);
      } else {
         key = defaultValue;
      }

      return key;
   }

   @Override
   public String getDetailOrThrow(String key) {
      Objects.requireNonNull(key);
      MapFieldLite<String, String> map = this.internalGetDetail();
      if (map.containsKey(key)) {
         return (String)map.get(key);
      } else {
         throw new IllegalArgumentException();
      }
   }

   @Override
   public String getQuery() {
      return this.query_;
   }

   @Override
   public ByteString getQueryBytes() {
      return ByteString.copyFromUtf8(this.query_);
   }

   @Override
   public String getResult() {
      return this.result_;
   }

   @Override
   public ByteString getResultBytes() {
      return ByteString.copyFromUtf8(this.result_);
   }

   @Override
   public boolean getSuccess() {
      return this.success_;
   }

   @Override
   public String getSuggestion() {
      return this.suggestion_;
   }

   @Override
   public ByteString getSuggestionBytes() {
      return ByteString.copyFromUtf8(this.suggestion_);
   }

   @Override
   public String getType() {
      return this.type_;
   }

   @Override
   public ByteString getTypeBytes() {
      return ByteString.copyFromUtf8(this.type_);
   }

   @Override
   @Deprecated
   public Map<String, String> getTypeCount() {
      return this.getTypeCountMap();
   }

   @Override
   public int getTypeCountCount() {
      return this.internalGetTypeCount().size();
   }

   @Override
   public Map<String, String> getTypeCountMap() {
      return Collections.unmodifiableMap(this.internalGetTypeCount());
   }

   @Override
   public String getTypeCountOrDefault(String key, String defaultValue) {
      Objects.requireNonNull(key);
      MapFieldLite<String, String> map = this.internalGetTypeCount();
      if (map.containsKey(key)) {
         key = (String)map.get(key);
      } else {
         key = defaultValue;
      }

      return key;
   }

   @Override
   public String getTypeCountOrThrow(String key) {
      Objects.requireNonNull(key);
      MapFieldLite<String, String> map = this.internalGetTypeCount();
      if (map.containsKey(key)) {
         return (String)map.get(key);
      } else {
         throw new IllegalArgumentException();
      }
   }

   @Override
   public String getUrl() {
      return this.url_;
   }

   @Override
   public ByteString getUrlBytes() {
      return ByteString.copyFromUtf8(this.url_);
   }

   public static SearchInfo.Builder newBuilder(SearchInfo prototype) {
      return (SearchInfo.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static SearchInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static SearchInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static SearchInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static SearchInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static SearchInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static SearchInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static SearchInfo parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static SearchInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static SearchInfo parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static SearchInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   private static final class DetailDefaultEntryHolder {
      static final MapEntryLite<String, String> defaultEntry;

      static {
         WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
         defaultEntry = MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
      }
   }

   public static final class Builder extends GeneratedMessageLite.Builder<SearchInfo, SearchInfo.Builder> implements SearchInfoOrBuilder {
      private Builder() {
         super(SearchInfo.DEFAULT_INSTANCE);
      }

      public SearchInfo.Builder clearDetail() {
         this.copyOnWrite();
         ((SearchInfo)this.instance).getMutableDetailMap().clear();
         return this;
      }

      public SearchInfo.Builder clearQuery() {
         this.copyOnWrite();
         ((SearchInfo)this.instance).clearQuery();
         return this;
      }

      public SearchInfo.Builder clearResult() {
         this.copyOnWrite();
         ((SearchInfo)this.instance).clearResult();
         return this;
      }

      public SearchInfo.Builder clearSuccess() {
         this.copyOnWrite();
         ((SearchInfo)this.instance).clearSuccess();
         return this;
      }

      public SearchInfo.Builder clearSuggestion() {
         this.copyOnWrite();
         ((SearchInfo)this.instance).clearSuggestion();
         return this;
      }

      public SearchInfo.Builder clearType() {
         this.copyOnWrite();
         ((SearchInfo)this.instance).clearType();
         return this;
      }

      public SearchInfo.Builder clearTypeCount() {
         this.copyOnWrite();
         ((SearchInfo)this.instance).getMutableTypeCountMap().clear();
         return this;
      }

      public SearchInfo.Builder clearUrl() {
         this.copyOnWrite();
         ((SearchInfo)this.instance).clearUrl();
         return this;
      }

      @Override
      public boolean containsDetail(String key) {
         Objects.requireNonNull(key);
         return ((SearchInfo)this.instance).getDetailMap().containsKey(key);
      }

      @Override
      public boolean containsTypeCount(String key) {
         Objects.requireNonNull(key);
         return ((SearchInfo)this.instance).getTypeCountMap().containsKey(key);
      }

      @Override
      @Deprecated
      public Map<String, String> getDetail() {
         return this.getDetailMap();
      }

      @Override
      public int getDetailCount() {
         return ((SearchInfo)this.instance).getDetailMap().size();
      }

      @Override
      public Map<String, String> getDetailMap() {
         return Collections.unmodifiableMap(((SearchInfo)this.instance).getDetailMap());
      }

      @Override
      public String getDetailOrDefault(String key, String defaultValue) {
         Objects.requireNonNull(key);
         Map<String, String> detailMap = ((SearchInfo)this.instance).getDetailMap();
         return detailMap.containsKey(key) ? (String)detailMap.get(key) : defaultValue;
      }

      @Override
      public String getDetailOrThrow(String key) {
         Objects.requireNonNull(key);
         Map<String, String> detailMap = ((SearchInfo)this.instance).getDetailMap();
         if (detailMap.containsKey(key)) {
            return (String)detailMap.get(key);
         } else {
            throw new IllegalArgumentException();
         }
      }

      @Override
      public String getQuery() {
         return ((SearchInfo)this.instance).getQuery();
      }

      @Override
      public ByteString getQueryBytes() {
         return ((SearchInfo)this.instance).getQueryBytes();
      }

      @Override
      public String getResult() {
         return ((SearchInfo)this.instance).getResult();
      }

      @Override
      public ByteString getResultBytes() {
         return ((SearchInfo)this.instance).getResultBytes();
      }

      @Override
      public boolean getSuccess() {
         return ((SearchInfo)this.instance).getSuccess();
      }

      @Override
      public String getSuggestion() {
         return ((SearchInfo)this.instance).getSuggestion();
      }

      @Override
      public ByteString getSuggestionBytes() {
         return ((SearchInfo)this.instance).getSuggestionBytes();
      }

      @Override
      public String getType() {
         return ((SearchInfo)this.instance).getType();
      }

      @Override
      public ByteString getTypeBytes() {
         return ((SearchInfo)this.instance).getTypeBytes();
      }

      @Override
      @Deprecated
      public Map<String, String> getTypeCount() {
         return this.getTypeCountMap();
      }

      @Override
      public int getTypeCountCount() {
         return ((SearchInfo)this.instance).getTypeCountMap().size();
      }

      @Override
      public Map<String, String> getTypeCountMap() {
         return Collections.unmodifiableMap(((SearchInfo)this.instance).getTypeCountMap());
      }

      @Override
      public String getTypeCountOrDefault(String key, String defaultValue) {
         Objects.requireNonNull(key);
         Map<String, String> typeCountMap = ((SearchInfo)this.instance).getTypeCountMap();
         return typeCountMap.containsKey(key) ? (String)typeCountMap.get(key) : defaultValue;
      }

      @Override
      public String getTypeCountOrThrow(String key) {
         Objects.requireNonNull(key);
         Map<String, String> typeCountMap = ((SearchInfo)this.instance).getTypeCountMap();
         if (typeCountMap.containsKey(key)) {
            return (String)typeCountMap.get(key);
         } else {
            throw new IllegalArgumentException();
         }
      }

      @Override
      public String getUrl() {
         return ((SearchInfo)this.instance).getUrl();
      }

      @Override
      public ByteString getUrlBytes() {
         return ((SearchInfo)this.instance).getUrlBytes();
      }

      public SearchInfo.Builder putAllDetail(Map<String, String> values) {
         this.copyOnWrite();
         ((SearchInfo)this.instance).getMutableDetailMap().putAll(values);
         return this;
      }

      public SearchInfo.Builder putAllTypeCount(Map<String, String> values) {
         this.copyOnWrite();
         ((SearchInfo)this.instance).getMutableTypeCountMap().putAll(values);
         return this;
      }

      public SearchInfo.Builder putDetail(String key, String value) {
         Objects.requireNonNull(key);
         Objects.requireNonNull(value);
         this.copyOnWrite();
         ((SearchInfo)this.instance).getMutableDetailMap().put(key, value);
         return this;
      }

      public SearchInfo.Builder putTypeCount(String key, String value) {
         Objects.requireNonNull(key);
         Objects.requireNonNull(value);
         this.copyOnWrite();
         ((SearchInfo)this.instance).getMutableTypeCountMap().put(key, value);
         return this;
      }

      public SearchInfo.Builder removeDetail(String key) {
         Objects.requireNonNull(key);
         this.copyOnWrite();
         ((SearchInfo)this.instance).getMutableDetailMap().remove(key);
         return this;
      }

      public SearchInfo.Builder removeTypeCount(String key) {
         Objects.requireNonNull(key);
         this.copyOnWrite();
         ((SearchInfo)this.instance).getMutableTypeCountMap().remove(key);
         return this;
      }

      public SearchInfo.Builder setQuery(String value) {
         this.copyOnWrite();
         ((SearchInfo)this.instance).setQuery(value);
         return this;
      }

      public SearchInfo.Builder setQueryBytes(ByteString value) {
         this.copyOnWrite();
         ((SearchInfo)this.instance).setQueryBytes(value);
         return this;
      }

      public SearchInfo.Builder setResult(String value) {
         this.copyOnWrite();
         ((SearchInfo)this.instance).setResult(value);
         return this;
      }

      public SearchInfo.Builder setResultBytes(ByteString value) {
         this.copyOnWrite();
         ((SearchInfo)this.instance).setResultBytes(value);
         return this;
      }

      public SearchInfo.Builder setSuccess(boolean value) {
         this.copyOnWrite();
         ((SearchInfo)this.instance).setSuccess(value);
         return this;
      }

      public SearchInfo.Builder setSuggestion(String value) {
         this.copyOnWrite();
         ((SearchInfo)this.instance).setSuggestion(value);
         return this;
      }

      public SearchInfo.Builder setSuggestionBytes(ByteString value) {
         this.copyOnWrite();
         ((SearchInfo)this.instance).setSuggestionBytes(value);
         return this;
      }

      public SearchInfo.Builder setType(String value) {
         this.copyOnWrite();
         ((SearchInfo)this.instance).setType(value);
         return this;
      }

      public SearchInfo.Builder setTypeBytes(ByteString value) {
         this.copyOnWrite();
         ((SearchInfo)this.instance).setTypeBytes(value);
         return this;
      }

      public SearchInfo.Builder setUrl(String value) {
         this.copyOnWrite();
         ((SearchInfo)this.instance).setUrl(value);
         return this;
      }

      public SearchInfo.Builder setUrlBytes(ByteString value) {
         this.copyOnWrite();
         ((SearchInfo)this.instance).setUrlBytes(value);
         return this;
      }
   }

   private static final class TypeCountDefaultEntryHolder {
      static final MapEntryLite<String, String> defaultEntry;

      static {
         WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
         defaultEntry = MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
      }
   }
}
