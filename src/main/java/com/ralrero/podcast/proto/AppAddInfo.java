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

public final class AppAddInfo extends
    GeneratedMessageLite<
        AppAddInfo, AppAddInfo.Builder> implements
    AppAddInfoOrBuilder {
  private AppAddInfo() {
    utmSource_ = "";
  }
  public static final int UTM_SOURCE_FIELD_NUMBER = 1;
  private String utmSource_;
  /**
   * <code>string utm_source = 1;</code>
   */
  @Override
  public String getUtmSource() {
    return utmSource_;
  }
  /**
   * <code>string utm_source = 1;</code>
   */
  @Override
  public ByteString
      getUtmSourceBytes() {
    return ByteString.copyFromUtf8(utmSource_);
  }
  /**
   * <code>string utm_source = 1;</code>
   */
  private void setUtmSource(
      String value) {
    value.getClass();
  
    utmSource_ = value;
  }
  /**
   * <code>string utm_source = 1;</code>
   */
  private void clearUtmSource() {
    
    utmSource_ = getDefaultInstance().getUtmSource();
  }
  /**
   * <code>string utm_source = 1;</code>
   */
  private void setUtmSourceBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    utmSource_ = value.toStringUtf8();
  }

  public static final int IS_PURCHASED_FIELD_NUMBER = 2;
  private boolean isPurchased_;
  /**
   * <code>bool is_purchased = 2;</code>
   */
  @Override
  public boolean getIsPurchased() {
    return isPurchased_;
  }
  /**
   * <code>bool is_purchased = 2;</code>
   */
  private void setIsPurchased(boolean value) {
    
    isPurchased_ = value;
  }
  /**
   * <code>bool is_purchased = 2;</code>
   */
  private void clearIsPurchased() {
    
    isPurchased_ = false;
  }

  public static AppAddInfo parseFrom(
      CodedInputStream data)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AppAddInfo parseFrom(
      CodedInputStream data,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AppAddInfo parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AppAddInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AppAddInfo parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AppAddInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AppAddInfo parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AppAddInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AppAddInfo parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AppAddInfo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AppAddInfo parseFrom(ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AppAddInfo parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(AppAddInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        AppAddInfo, Builder> implements
      AppAddInfoOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string utm_source = 1;</code>
     */
    @Override
    public String getUtmSource() {
      return instance.getUtmSource();
    }
    /**
     * <code>string utm_source = 1;</code>
     */
    @Override
    public ByteString
        getUtmSourceBytes() {
      return instance.getUtmSourceBytes();
    }
    /**
     * <code>string utm_source = 1;</code>
     */
    public Builder setUtmSource(
        String value) {
      copyOnWrite();
      instance.setUtmSource(value);
      return this;
    }
    /**
     * <code>string utm_source = 1;</code>
     */
    public Builder clearUtmSource() {
      copyOnWrite();
      instance.clearUtmSource();
      return this;
    }
    /**
     * <code>string utm_source = 1;</code>
     */
    public Builder setUtmSourceBytes(
        ByteString value) {
      copyOnWrite();
      instance.setUtmSourceBytes(value);
      return this;
    }

    /**
     * <code>bool is_purchased = 2;</code>
     */
    @Override
    public boolean getIsPurchased() {
      return instance.getIsPurchased();
    }
    /**
     * <code>bool is_purchased = 2;</code>
     */
    public Builder setIsPurchased(boolean value) {
      copyOnWrite();
      instance.setIsPurchased(value);
      return this;
    }
    /**
     * <code>bool is_purchased = 2;</code>
     */
    public Builder clearIsPurchased() {
      copyOnWrite();
      instance.clearIsPurchased();
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AppAddInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "utmSource_",
            "isPurchased_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<AppAddInfo> parser = PARSER;
        if (parser == null) {
          synchronized (AppAddInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<AppAddInfo>(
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


  private static final AppAddInfo DEFAULT_INSTANCE;
  static {
    AppAddInfo defaultInstance = new AppAddInfo();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      AppAddInfo.class, defaultInstance);
  }

  public static AppAddInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<AppAddInfo> PARSER;

  public static Parser<AppAddInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
