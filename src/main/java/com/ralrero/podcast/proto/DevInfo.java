package com.ralrero.podcast.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DevInfo extends GeneratedMessageLite<DevInfo, DevInfo.Builder> implements
    DevInfoOrBuilder {
  private DevInfo() {
  }
  public static final int ADD_INFO_FIELD_NUMBER = 1;
  private static final class AddInfoDefaultEntryHolder {
    static final MapEntryLite<String, String> defaultEntry =
        MapEntryLite
        .newDefaultInstance(
            WireFormat.FieldType.STRING,
            "",
            WireFormat.FieldType.STRING,
            "");
  }
  private MapFieldLite<String, String> addInfo_ = MapFieldLite.emptyMapField();
  private MapFieldLite<String, String> internalGetAddInfo() {
    return addInfo_;
  }
  private MapFieldLite<String, String>
  internalGetMutableAddInfo() {
    if (!addInfo_.isMutable()) {
      addInfo_ = addInfo_.mutableCopy();
    }
    return addInfo_;
  }

  @Override

  public int getAddInfoCount() {
    return internalGetAddInfo().size();
  }
  /**
   * <code>map&lt;string, string&gt; add_info = 1;</code>
   */

  @Override
  public boolean containsAddInfo(
      String key) {
    key.getClass();
    return internalGetAddInfo().containsKey(key);
  }
  /**
   * Use {@link #getAddInfoMap()} instead.
   */
  @Override
  @Deprecated

  public java.util.Map<String, String> getAddInfo() {
    return getAddInfoMap();
  }
  /**
   * <code>map&lt;string, string&gt; add_info = 1;</code>
   */
  @Override
  public java.util.Map<String, String> getAddInfoMap() {
    return java.util.Collections.unmodifiableMap(
        internalGetAddInfo());
  }
  /**
   * <code>map&lt;string, string&gt; add_info = 1;</code>
   */
  @Override

  public String getAddInfoOrDefault(
      String key,
      String defaultValue) {
    key.getClass();
    MapFieldLite<String, String> map =
        internalGetAddInfo();
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <code>map&lt;string, string&gt; add_info = 1;</code>
   */
  @Override

  public String getAddInfoOrThrow(
      String key) {
    key.getClass();
    MapFieldLite<String, String> map =
        internalGetAddInfo();
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }
  /**
   * <code>map&lt;string, string&gt; add_info = 1;</code>
   */
  private java.util.Map<String, String>
  getMutableAddInfoMap() {
    return internalGetMutableAddInfo();
  }

  public static final int TITLE_FIELD_NUMBER = 2;
  private String title_ = "";
  /**
   * <code>string title = 2;</code>
   */
  @Override
  public String getTitle() {
    return title_;
  }
  /**
   * <code>string title = 2;</code>
   */
  @Override
  public ByteString
      getTitleBytes() {
    return ByteString.copyFromUtf8(title_);
  }
  /**
   * <code>string title = 2;</code>
   */
  private void setTitle(
      String value) {
    value.getClass();
    title_ = value;
  }
  /**
   * <code>string title = 2;</code>
   */
  private void clearTitle() {

    title_ = getDefaultInstance().getTitle();
  }
  /**
   * <code>string title = 2;</code>
   */
  private void setTitleBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    title_ = value.toStringUtf8();
  }

  public static DevInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DevInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DevInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DevInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DevInfo parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DevInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DevInfo parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DevInfo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DevInfo parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DevInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DevInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DevInfo parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(DevInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        DevInfo, Builder> implements
      DevInfoOrBuilder {

    @Override
    public int getAddInfoCount() {
      return instance.getAddInfoMap().size();
    }
    /**
     * <code>map&lt;string, string&gt; add_info = 1;</code>
     */
    @Override
    public boolean containsAddInfo(
        String key) {
      key.getClass();
      return instance.getAddInfoMap().containsKey(key);
    }
    public Builder clearAddInfo() {
      copyOnWrite();
      instance.getMutableAddInfoMap().clear();
      return this;
    }
    /**
     * <code>map&lt;string, string&gt; add_info = 1;</code>
     */

    public Builder removeAddInfo(
        String key) {
      key.getClass();
      copyOnWrite();
      instance.getMutableAddInfoMap().remove(key);
      return this;
    }
    /**
     * Use {@link #getAddInfoMap()} instead.
     */
    @Override
    @Deprecated
    public java.util.Map<String, String> getAddInfo() {
      return getAddInfoMap();
    }
    /**
     * <code>map&lt;string, string&gt; add_info = 1;</code>
     */
    @Override
    public java.util.Map<String, String> getAddInfoMap() {
      return java.util.Collections.unmodifiableMap(
          instance.getAddInfoMap());
    }
    /**
     * <code>map&lt;string, string&gt; add_info = 1;</code>
     */
    @Override

    public String getAddInfoOrDefault(
        String key,
        String defaultValue) {
      key.getClass();
      java.util.Map<String, String> map =
          instance.getAddInfoMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, string&gt; add_info = 1;</code>
     */
    @Override

    public String getAddInfoOrThrow(
        String key) {
      key.getClass();
      java.util.Map<String, String> map =
          instance.getAddInfoMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder putAddInfo(
        String key,
        String value) {
      key.getClass();
      value.getClass();
      copyOnWrite();
      instance.getMutableAddInfoMap().put(key, value);
      return this;
    }
    /**
     * <code>map&lt;string, string&gt; add_info = 1;</code>
     */
    public Builder putAllAddInfo(
        java.util.Map<String, String> values) {
      copyOnWrite();
      instance.getMutableAddInfoMap().putAll(values);
      return this;
    }

    /**
     * <code>string title = 2;</code>
     */
    @Override
    public String getTitle() {
      return instance.getTitle();
    }
    /**
     * <code>string title = 2;</code>
     */
    @Override
    public ByteString
        getTitleBytes() {
      return instance.getTitleBytes();
    }
    /**
     * <code>string title = 2;</code>
     */
    public Builder setTitle(
        String value) {
      copyOnWrite();
      instance.setTitle(value);
      return this;
    }
    /**
     * <code>string title = 2;</code>
     */
    public Builder clearTitle() {
      copyOnWrite();
      instance.clearTitle();
      return this;
    }
    /**
     * <code>string title = 2;</code>
     */
    public Builder setTitleBytes(
        ByteString value) {
      copyOnWrite();
      instance.setTitleBytes(value);
      return this;
    }

    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DevInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "addInfo_",
            AddInfoDefaultEntryHolder.defaultEntry,
            "title_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0001\u0000\u0000\u00012\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<DevInfo> parser = PARSER;
        if (parser == null) {
          synchronized (DevInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<DevInfo>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }

  private static final DevInfo DEFAULT_INSTANCE;
  static {
    DevInfo defaultInstance = new DevInfo();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      DevInfo.class, defaultInstance);
  }

  public static DevInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<DevInfo> PARSER;

  public static com.google.protobuf.Parser<DevInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
