package com.ralrero.podcast.proto;

public  final class Event extends
        com.google.protobuf.GeneratedMessageLite<
                Event, Event.Builder> implements
        EventOrBuilder {
    private Event() {
        abtestInfo_ = com.google.protobuf.MapFieldLite.emptyMapField();
        extraAbtestInfo_ = "";
        buildCode_ = "";
        platform_ = "";
    }
    public static final int CONTENT_INFO_FIELD_NUMBER = 1;
    private com.ralrero.podcast.proto.ContentInfo contentInfo_;
    /**
     * <code>ContentInfo content_info = 1;</code>
     */
    public boolean hasContentInfo() {
        return contentInfo_ != null;
    }
    /**
     * <code>ContentInfo content_info = 1;</code>
     */
    public com.ralrero.podcast.proto.ContentInfo getContentInfo() {
        return contentInfo_ == null ? com.ralrero.podcast.proto.ContentInfo.getDefaultInstance() : contentInfo_;
    }
    /**
     * <code>ContentInfo content_info = 1;</code>
     */
    private void setContentInfo(com.ralrero.podcast.proto.ContentInfo value) {
        value.getClass();
        contentInfo_ = value;

    }
    /**
     * <code>ContentInfo content_info = 1;</code>
     */
    private void mergeContentInfo(com.ralrero.podcast.proto.ContentInfo value) {
        value.getClass();
        if (contentInfo_ != null &&
                contentInfo_ != com.ralrero.podcast.proto.ContentInfo.getDefaultInstance()) {
            contentInfo_ =
                    com.ralrero.podcast.proto.ContentInfo.newBuilder(contentInfo_).mergeFrom(value).buildPartial();
        } else {
            contentInfo_ = value;
        }

    }
    /**
     * <code>ContentInfo content_info = 1;</code>
     */
    private void clearContentInfo() {  contentInfo_ = null;

    }

    public static final int EVENT_INFO_FIELD_NUMBER = 2;
    private com.ralrero.podcast.proto.EventInfo eventInfo_;
    /**
     * <code>EventInfo event_info = 2;</code>
     */
    public boolean hasEventInfo() {
        return eventInfo_ != null;
    }
    /**
     * <code>EventInfo event_info = 2;</code>
     */
    public com.ralrero.podcast.proto.EventInfo getEventInfo() {
        return eventInfo_ == null ? com.ralrero.podcast.proto.EventInfo.getDefaultInstance() : eventInfo_;
    }
    /**
     * <code>EventInfo event_info = 2;</code>
     */
    private void setEventInfo(com.ralrero.podcast.proto.EventInfo value) {
        value.getClass();
        eventInfo_ = value;

    }
    /**
     * <code>EventInfo event_info = 2;</code>
     */
    private void mergeEventInfo(com.ralrero.podcast.proto.EventInfo value) {
        value.getClass();
        if (eventInfo_ != null &&
                eventInfo_ != com.ralrero.podcast.proto.EventInfo.getDefaultInstance()) {
            eventInfo_ =
                    com.ralrero.podcast.proto.EventInfo.newBuilder(eventInfo_).mergeFrom(value).buildPartial();
        } else {
            eventInfo_ = value;
        }

    }
    /**
     * <code>EventInfo event_info = 2;</code>
     */
    private void clearEventInfo() {  eventInfo_ = null;

    }

    public static final int SEARCH_INFO_FIELD_NUMBER = 3;
    private com.ralrero.podcast.proto.SearchInfo searchInfo_;
    /**
     * <code>SearchInfo search_info = 3;</code>
     */
    public boolean hasSearchInfo() {
        return searchInfo_ != null;
    }
    /**
     * <code>SearchInfo search_info = 3;</code>
     */
    public com.ralrero.podcast.proto.SearchInfo getSearchInfo() {
        return searchInfo_ == null ? com.ralrero.podcast.proto.SearchInfo.getDefaultInstance() : searchInfo_;
    }
    /**
     * <code>SearchInfo search_info = 3;</code>
     */
    private void setSearchInfo(com.ralrero.podcast.proto.SearchInfo value) {
        value.getClass();
        searchInfo_ = value;

    }
    /**
     * <code>SearchInfo search_info = 3;</code>
     */
    private void mergeSearchInfo(com.ralrero.podcast.proto.SearchInfo value) {
        value.getClass();
        if (searchInfo_ != null &&
                searchInfo_ != com.ralrero.podcast.proto.SearchInfo.getDefaultInstance()) {
            searchInfo_ =
                    com.ralrero.podcast.proto.SearchInfo.newBuilder(searchInfo_).mergeFrom(value).buildPartial();
        } else {
            searchInfo_ = value;
        }

    }
    /**
     * <code>SearchInfo search_info = 3;</code>
     */
    private void clearSearchInfo() {  searchInfo_ = null;

    }

    public static final int PAGE_INFO_FIELD_NUMBER = 4;
    private com.ralrero.podcast.proto.PageInfo pageInfo_;
    /**
     * <code>PageInfo page_info = 4;</code>
     */
    public boolean hasPageInfo() {
        return pageInfo_ != null;
    }
    /**
     * <code>PageInfo page_info = 4;</code>
     */
    public com.ralrero.podcast.proto.PageInfo getPageInfo() {
        return pageInfo_ == null ? com.ralrero.podcast.proto.PageInfo.getDefaultInstance() : pageInfo_;
    }
    /**
     * <code>PageInfo page_info = 4;</code>
     */
    private void setPageInfo(com.ralrero.podcast.proto.PageInfo value) {
        value.getClass();
        pageInfo_ = value;

    }
    /**
     * <code>PageInfo page_info = 4;</code>
     */
    private void mergePageInfo(com.ralrero.podcast.proto.PageInfo value) {
        value.getClass();
        if (pageInfo_ != null &&
                pageInfo_ != com.ralrero.podcast.proto.PageInfo.getDefaultInstance()) {
            pageInfo_ =
                    com.ralrero.podcast.proto.PageInfo.newBuilder(pageInfo_).mergeFrom(value).buildPartial();
        } else {
            pageInfo_ = value;
        }

    }
    /**
     * <code>PageInfo page_info = 4;</code>
     */
    private void clearPageInfo() {  pageInfo_ = null;

    }

    public static final int WEB_INFO_FIELD_NUMBER = 5;
    private com.ralrero.podcast.proto.WebInfo webInfo_;
    /**
     * <code>WebInfo web_info = 5;</code>
     */
    public boolean hasWebInfo() {
        return webInfo_ != null;
    }
    /**
     * <code>WebInfo web_info = 5;</code>
     */
    public com.ralrero.podcast.proto.WebInfo getWebInfo() {
        return webInfo_ == null ? com.ralrero.podcast.proto.WebInfo.getDefaultInstance() : webInfo_;
    }
    /**
     * <code>WebInfo web_info = 5;</code>
     */
    private void setWebInfo(com.ralrero.podcast.proto.WebInfo value) {
        value.getClass();
        webInfo_ = value;

    }
    /**
     * <code>WebInfo web_info = 5;</code>
     */
    private void mergeWebInfo(com.ralrero.podcast.proto.WebInfo value) {
        value.getClass();
        if (webInfo_ != null &&
                webInfo_ != com.ralrero.podcast.proto.WebInfo.getDefaultInstance()) {
            webInfo_ =
                    com.ralrero.podcast.proto.WebInfo.newBuilder(webInfo_).mergeFrom(value).buildPartial();
        } else {
            webInfo_ = value;
        }

    }
    /**
     * <code>WebInfo web_info = 5;</code>
     */
    private void clearWebInfo() {  webInfo_ = null;

    }

    public static final int EVENT_DURATION_FIELD_NUMBER = 6;
    private double eventDuration_;
    /**
     * <code>double event_duration = 6;</code>
     */
    public double getEventDuration() {
        return eventDuration_;
    }
    /**
     * <code>double event_duration = 6;</code>
     */
    private void setEventDuration(double value) {

        eventDuration_ = value;
    }
    /**
     * <code>double event_duration = 6;</code>
     */
    private void clearEventDuration() {

        eventDuration_ = 0D;
    }

    public static final int CONTENT_ADD_INFO_FIELD_NUMBER = 7;
    private com.ralrero.podcast.proto.ContentAddInfo contentAddInfo_;
    /**
     * <code>ContentAddInfo content_add_info = 7;</code>
     */
    public boolean hasContentAddInfo() {
        return contentAddInfo_ != null;
    }
    /**
     * <code>ContentAddInfo content_add_info = 7;</code>
     */
    public com.ralrero.podcast.proto.ContentAddInfo getContentAddInfo() {
        return contentAddInfo_ == null ? com.ralrero.podcast.proto.ContentAddInfo.getDefaultInstance() : contentAddInfo_;
    }
    /**
     * <code>ContentAddInfo content_add_info = 7;</code>
     */
    private void setContentAddInfo(com.ralrero.podcast.proto.ContentAddInfo value) {
        value.getClass();
        contentAddInfo_ = value;

    }
    /**
     * <code>ContentAddInfo content_add_info = 7;</code>
     */
    private void mergeContentAddInfo(com.ralrero.podcast.proto.ContentAddInfo value) {
        value.getClass();
        if (contentAddInfo_ != null &&
                contentAddInfo_ != com.ralrero.podcast.proto.ContentAddInfo.getDefaultInstance()) {
            contentAddInfo_ =
                    com.ralrero.podcast.proto.ContentAddInfo.newBuilder(contentAddInfo_).mergeFrom(value).buildPartial();
        } else {
            contentAddInfo_ = value;
        }

    }
    /**
     * <code>ContentAddInfo content_add_info = 7;</code>
     */
    private void clearContentAddInfo() {  contentAddInfo_ = null;

    }

    public static final int PLAY_INFO_FIELD_NUMBER = 8;
    private com.ralrero.podcast.proto.PlayInfo playInfo_;
    /**
     * <code>PlayInfo play_info = 8;</code>
     */
    public boolean hasPlayInfo() {
        return playInfo_ != null;
    }
    /**
     * <code>PlayInfo play_info = 8;</code>
     */
    public com.ralrero.podcast.proto.PlayInfo getPlayInfo() {
        return playInfo_ == null ? com.ralrero.podcast.proto.PlayInfo.getDefaultInstance() : playInfo_;
    }
    /**
     * <code>PlayInfo play_info = 8;</code>
     */
    private void setPlayInfo(com.ralrero.podcast.proto.PlayInfo value) {
        value.getClass();
        playInfo_ = value;

    }
    /**
     * <code>PlayInfo play_info = 8;</code>
     */
    private void mergePlayInfo(com.ralrero.podcast.proto.PlayInfo value) {
        value.getClass();
        if (playInfo_ != null &&
                playInfo_ != com.ralrero.podcast.proto.PlayInfo.getDefaultInstance()) {
            playInfo_ =
                    com.ralrero.podcast.proto.PlayInfo.newBuilder(playInfo_).mergeFrom(value).buildPartial();
        } else {
            playInfo_ = value;
        }

    }
    /**
     * <code>PlayInfo play_info = 8;</code>
     */
    private void clearPlayInfo() {  playInfo_ = null;

    }

    public static final int ABTEST_INFO_FIELD_NUMBER = 9;
    private static final class AbtestInfoDefaultEntryHolder {
        static final com.google.protobuf.MapEntryLite<
                String, String> defaultEntry =
                com.google.protobuf.MapEntryLite
                        .<String, String>newDefaultInstance(
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "",
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "");
    }
    private com.google.protobuf.MapFieldLite<
            String, String> abtestInfo_;
    private com.google.protobuf.MapFieldLite<String, String>
    internalGetAbtestInfo() {
        return abtestInfo_;
    }
    private com.google.protobuf.MapFieldLite<String, String>
    internalGetMutableAbtestInfo() {
        if (!abtestInfo_.isMutable()) {
            abtestInfo_ = abtestInfo_.mutableCopy();
        }
        return abtestInfo_;
    }

    public int getAbtestInfoCount() {
        return internalGetAbtestInfo().size();
    }
    /**
     * <code>map&lt;string, string&gt; abtest_info = 9;</code>
     */

    public boolean containsAbtestInfo(
            String key) {
        if (key == null) { throw new NullPointerException(); }
        return internalGetAbtestInfo().containsKey(key);
    }
    /**
     * Use {@link #getAbtestInfoMap()} instead.
     */
    @Deprecated
    public java.util.Map<String, String> getAbtestInfo() {
        return getAbtestInfoMap();
    }
    /**
     * <code>map&lt;string, string&gt; abtest_info = 9;</code>
     */

    public java.util.Map<String, String> getAbtestInfoMap() {
        return java.util.Collections.unmodifiableMap(
                internalGetAbtestInfo());
    }
    /**
     * <code>map&lt;string, string&gt; abtest_info = 9;</code>
     */

    public String getAbtestInfoOrDefault(
            String key,
            String defaultValue) {
        if (key == null) { throw new NullPointerException(); }
        java.util.Map<String, String> map =
                internalGetAbtestInfo();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, string&gt; abtest_info = 9;</code>
     */

    public String getAbtestInfoOrThrow(
            String key) {
        if (key == null) { throw new NullPointerException(); }
        java.util.Map<String, String> map =
                internalGetAbtestInfo();
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    private java.util.Map<String, String>
    getMutableAbtestInfoMap() {
        return internalGetMutableAbtestInfo();
    }

    public static final int EXTRA_ABTEST_INFO_FIELD_NUMBER = 10;
    private String extraAbtestInfo_;
    /**
     * <code>string extra_abtest_info = 10;</code>
     */
    public String getExtraAbtestInfo() {
        return extraAbtestInfo_;
    }
    /**
     * <code>string extra_abtest_info = 10;</code>
     */
    public com.google.protobuf.ByteString
    getExtraAbtestInfoBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(extraAbtestInfo_);
    }
    /**
     * <code>string extra_abtest_info = 10;</code>
     */
    private void setExtraAbtestInfo(
            String value) {
        value.getClass();

        extraAbtestInfo_ = value;
    }
    /**
     * <code>string extra_abtest_info = 10;</code>
     */
    private void clearExtraAbtestInfo() {

        extraAbtestInfo_ = getDefaultInstance().getExtraAbtestInfo();
    }
    /**
     * <code>string extra_abtest_info = 10;</code>
     */
    private void setExtraAbtestInfoBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        extraAbtestInfo_ = value.toStringUtf8();

    }

    public static final int BUILD_CODE_FIELD_NUMBER = 11;
    private String buildCode_;
    /**
     * <code>string build_code = 11;</code>
     */
    public String getBuildCode() {
        return buildCode_;
    }
    /**
     * <code>string build_code = 11;</code>
     */
    public com.google.protobuf.ByteString
    getBuildCodeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(buildCode_);
    }
    /**
     * <code>string build_code = 11;</code>
     */
    private void setBuildCode(
            String value) {
        value.getClass();

        buildCode_ = value;
    }
    /**
     * <code>string build_code = 11;</code>
     */
    private void clearBuildCode() {

        buildCode_ = getDefaultInstance().getBuildCode();
    }
    /**
     * <code>string build_code = 11;</code>
     */
    private void setBuildCodeBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        buildCode_ = value.toStringUtf8();

    }

    public static final int APP_ADD_INFO_FIELD_NUMBER = 12;
    private com.ralrero.podcast.proto.AppAddInfo appAddInfo_;
    /**
     * <code>AppAddInfo app_add_info = 12;</code>
     */
    public boolean hasAppAddInfo() {
        return appAddInfo_ != null;
    }
    /**
     * <code>AppAddInfo app_add_info = 12;</code>
     */
    public com.ralrero.podcast.proto.AppAddInfo getAppAddInfo() {
        return appAddInfo_ == null ? com.ralrero.podcast.proto.AppAddInfo.getDefaultInstance() : appAddInfo_;
    }
    /**
     * <code>AppAddInfo app_add_info = 12;</code>
     */
    private void setAppAddInfo(com.ralrero.podcast.proto.AppAddInfo value) {
        value.getClass();
        appAddInfo_ = value;

    }
    /**
     * <code>AppAddInfo app_add_info = 12;</code>
     */
    private void mergeAppAddInfo(com.ralrero.podcast.proto.AppAddInfo value) {
        value.getClass();
        if (appAddInfo_ != null &&
                appAddInfo_ != com.ralrero.podcast.proto.AppAddInfo.getDefaultInstance()) {
            appAddInfo_ =
                    com.ralrero.podcast.proto.AppAddInfo.newBuilder(appAddInfo_).mergeFrom(value).buildPartial();
        } else {
            appAddInfo_ = value;
        }

    }
    /**
     * <code>AppAddInfo app_add_info = 12;</code>
     */
    private void clearAppAddInfo() {  appAddInfo_ = null;

    }

    public static final int DEV_INFO_FIELD_NUMBER = 13;
    private com.ralrero.podcast.proto.DevInfo devInfo_;
    /**
     * <code>DevInfo dev_info = 13;</code>
     */
    public boolean hasDevInfo() {
        return devInfo_ != null;
    }
    /**
     * <code>DevInfo dev_info = 13;</code>
     */
    public com.ralrero.podcast.proto.DevInfo getDevInfo() {
        return devInfo_ == null ? com.ralrero.podcast.proto.DevInfo.getDefaultInstance() : devInfo_;
    }
    /**
     * <code>DevInfo dev_info = 13;</code>
     */
    private void setDevInfo(com.ralrero.podcast.proto.DevInfo value) {
        value.getClass();
        devInfo_ = value;

    }
    /**
     * <code>DevInfo dev_info = 13;</code>
     */
    private void mergeDevInfo(com.ralrero.podcast.proto.DevInfo value) {
        value.getClass();
        if (devInfo_ != null &&
                devInfo_ != com.ralrero.podcast.proto.DevInfo.getDefaultInstance()) {
            devInfo_ =
                    com.ralrero.podcast.proto.DevInfo.newBuilder(devInfo_).mergeFrom(value).buildPartial();
        } else {
            devInfo_ = value;
        }

    }
    /**
     * <code>DevInfo dev_info = 13;</code>
     */
    private void clearDevInfo() {  devInfo_ = null;

    }

    public static final int PLATFORM_FIELD_NUMBER = 14;
    private String platform_;
    /**
     * <code>string platform = 14;</code>
     */
    public String getPlatform() {
        return platform_;
    }
    /**
     * <code>string platform = 14;</code>
     */
    public com.google.protobuf.ByteString
    getPlatformBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(platform_);
    }
    /**
     * <code>string platform = 14;</code>
     */
    private void setPlatform(
            String value) {
        value.getClass();

        platform_ = value;
    }
    /**
     * <code>string platform = 14;</code>
     */
    private void clearPlatform() {

        platform_ = getDefaultInstance().getPlatform();
    }
    /**
     * <code>string platform = 14;</code>
     */
    private void setPlatformBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        platform_ = value.toStringUtf8();

    }

    public static com.ralrero.podcast.proto.Event parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.ralrero.podcast.proto.Event parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ralrero.podcast.proto.Event parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.ralrero.podcast.proto.Event parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ralrero.podcast.proto.Event parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.ralrero.podcast.proto.Event parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ralrero.podcast.proto.Event parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.ralrero.podcast.proto.Event parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ralrero.podcast.proto.Event parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.ralrero.podcast.proto.Event parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ralrero.podcast.proto.Event parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.ralrero.podcast.proto.Event parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.ralrero.podcast.proto.Event prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    com.ralrero.podcast.proto.Event, Builder> implements
            com.ralrero.podcast.proto.EventOrBuilder {
        // Construct using com.ralrero.podcast.proto.Event.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        public Builder clearContentInfo() {
            copyOnWrite();
            instance.clearContentInfo();
            return this;
        }
        public Builder clearEventInfo() {
            copyOnWrite();
            instance.clearEventInfo();
            return this;
        }
        public Builder clearSearchInfo() {
            copyOnWrite();
            instance.clearSearchInfo();
            return this;
        }
        public Builder clearPageInfo() {
            copyOnWrite();
            instance.clearPageInfo();
            return this;
        }
        public Builder clearWebInfo() {
            copyOnWrite();
            instance.clearWebInfo();
            return this;
        }
        public Builder clearEventDuration() {
            copyOnWrite();
            instance.clearEventDuration();
            return this;
        }
        public Builder clearContentAddInfo() {
            copyOnWrite();
            instance.clearContentAddInfo();
            return this;
        }
        public Builder clearPlayInfo() {
            copyOnWrite();
            instance.clearPlayInfo();
            return this;
        }
        public Builder clearAbtestInfo() {
            copyOnWrite();
            instance.getMutableAbtestInfoMap().clear();
            return this;
        }
        public Builder clearExtraAbtestInfo() {
            copyOnWrite();
            instance.clearExtraAbtestInfo();
            return this;
        }
        public Builder clearBuildCode() {
            copyOnWrite();
            instance.clearBuildCode();
            return this;
        }
        public Builder clearAppAddInfo() {
            copyOnWrite();
            instance.clearAppAddInfo();
            return this;
        }
        public Builder clearDevInfo() {
            copyOnWrite();
            instance.clearDevInfo();
            return this;
        }
        public Builder clearPlatform() {
            copyOnWrite();
            instance.clearPlatform();
            return this;
        }


        public boolean hasContentInfo() {
            return instance.hasContentInfo();
        }
        /**
         * <code>ContentInfo content_info = 1;</code>
         */
        public com.ralrero.podcast.proto.ContentInfo getContentInfo() {
            return instance.getContentInfo();
        }
        /**
         * <code>ContentInfo content_info = 1;</code>
         */
        public Builder setContentInfo(com.ralrero.podcast.proto.ContentInfo value) {
            copyOnWrite();
            instance.setContentInfo(value);
            return this;
        }
        /**
         * <code>ContentInfo content_info = 1;</code>
         */
        public Builder setContentInfo(
                com.ralrero.podcast.proto.ContentInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setContentInfo(builderForValue.build());
            return this;
        }
        /**
         * <code>ContentInfo content_info = 1;</code>
         */
        public Builder mergeContentInfo(com.ralrero.podcast.proto.ContentInfo value) {
            copyOnWrite();
            instance.mergeContentInfo(value);
            return this;
        }
        /**
         * <code>EventInfo event_info = 2;</code>
         */
        public boolean hasEventInfo() {
            return instance.hasEventInfo();
        }
        /**
         * <code>EventInfo event_info = 2;</code>
         */
        public com.ralrero.podcast.proto.EventInfo getEventInfo() {
            return instance.getEventInfo();
        }
        /**
         * <code>EventInfo event_info = 2;</code>
         */
        public Builder setEventInfo(com.ralrero.podcast.proto.EventInfo value) {
            copyOnWrite();
            instance.setEventInfo(value);
            return this;
        }
        /**
         * <code>EventInfo event_info = 2;</code>
         */
        public Builder setEventInfo(
                com.ralrero.podcast.proto.EventInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setEventInfo(builderForValue.build());
            return this;
        }
        /**
         * <code>EventInfo event_info = 2;</code>
         */
        public Builder mergeEventInfo(com.ralrero.podcast.proto.EventInfo value) {
            copyOnWrite();
            instance.mergeEventInfo(value);
            return this;
        }
        /**
         * <code>SearchInfo search_info = 3;</code>
         */
        public boolean hasSearchInfo() {
            return instance.hasSearchInfo();
        }
        /**
         * <code>SearchInfo search_info = 3;</code>
         */
        public com.ralrero.podcast.proto.SearchInfo getSearchInfo() {
            return instance.getSearchInfo();
        }
        /**
         * <code>SearchInfo search_info = 3;</code>
         */
        public Builder setSearchInfo(com.ralrero.podcast.proto.SearchInfo value) {
            copyOnWrite();
            instance.setSearchInfo(value);
            return this;
        }
        /**
         * <code>SearchInfo search_info = 3;</code>
         */
        public Builder setSearchInfo(
                com.ralrero.podcast.proto.SearchInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setSearchInfo(builderForValue.build());
            return this;
        }
        /**
         * <code>SearchInfo search_info = 3;</code>
         */
        public Builder mergeSearchInfo(com.ralrero.podcast.proto.SearchInfo value) {
            copyOnWrite();
            instance.mergeSearchInfo(value);
            return this;
        }
        /**
         * <code>PageInfo page_info = 4;</code>
         */
        public boolean hasPageInfo() {
            return instance.hasPageInfo();
        }
        /**
         * <code>PageInfo page_info = 4;</code>
         */
        public com.ralrero.podcast.proto.PageInfo getPageInfo() {
            return instance.getPageInfo();
        }
        /**
         * <code>PageInfo page_info = 4;</code>
         */
        public Builder setPageInfo(com.ralrero.podcast.proto.PageInfo value) {
            copyOnWrite();
            instance.setPageInfo(value);
            return this;
        }
        /**
         * <code>PageInfo page_info = 4;</code>
         */
        public Builder setPageInfo(
                com.ralrero.podcast.proto.PageInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setPageInfo(builderForValue.build());
            return this;
        }
        /**
         * <code>PageInfo page_info = 4;</code>
         */
        public Builder mergePageInfo(com.ralrero.podcast.proto.PageInfo value) {
            copyOnWrite();
            instance.mergePageInfo(value);
            return this;
        }
        /**
         * <code>WebInfo web_info = 5;</code>
         */
        public boolean hasWebInfo() {
            return instance.hasWebInfo();
        }
        /**
         * <code>WebInfo web_info = 5;</code>
         */
        public com.ralrero.podcast.proto.WebInfo getWebInfo() {
            return instance.getWebInfo();
        }
        /**
         * <code>WebInfo web_info = 5;</code>
         */
        public Builder setWebInfo(com.ralrero.podcast.proto.WebInfo value) {
            copyOnWrite();
            instance.setWebInfo(value);
            return this;
        }
        /**
         * <code>WebInfo web_info = 5;</code>
         */
        public Builder setWebInfo(
                com.ralrero.podcast.proto.WebInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setWebInfo(builderForValue.build());
            return this;
        }
        /**
         * <code>WebInfo web_info = 5;</code>
         */
        public Builder mergeWebInfo(com.ralrero.podcast.proto.WebInfo value) {
            copyOnWrite();
            instance.mergeWebInfo(value);
            return this;
        }
        /**
         * <code>double event_duration = 6;</code>
         */
        public double getEventDuration() {
            return instance.getEventDuration();
        }
        /**
         * <code>double event_duration = 6;</code>
         */
        public Builder setEventDuration(double value) {
            copyOnWrite();
            instance.setEventDuration(value);
            return this;
        }

        /**
         * <code>ContentAddInfo content_add_info = 7;</code>
         */
        public boolean hasContentAddInfo() {
            return instance.hasContentAddInfo();
        }
        /**
         * <code>ContentAddInfo content_add_info = 7;</code>
         */
        public com.ralrero.podcast.proto.ContentAddInfo getContentAddInfo() {
            return instance.getContentAddInfo();
        }
        /**
         * <code>ContentAddInfo content_add_info = 7;</code>
         */
        public Builder setContentAddInfo(com.ralrero.podcast.proto.ContentAddInfo value) {
            copyOnWrite();
            instance.setContentAddInfo(value);
            return this;
        }
        /**
         * <code>ContentAddInfo content_add_info = 7;</code>
         */
        public Builder setContentAddInfo(
                com.ralrero.podcast.proto.ContentAddInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setContentAddInfo(builderForValue.build());
            return this;
        }
        /**
         * <code>ContentAddInfo content_add_info = 7;</code>
         */
        public Builder mergeContentAddInfo(com.ralrero.podcast.proto.ContentAddInfo value) {
            copyOnWrite();
            instance.mergeContentAddInfo(value);
            return this;
        }
        /**
         * <code>PlayInfo play_info = 8;</code>
         */
        public boolean hasPlayInfo() {
            return instance.hasPlayInfo();
        }
        /**
         * <code>PlayInfo play_info = 8;</code>
         */
        public com.ralrero.podcast.proto.PlayInfo getPlayInfo() {
            return instance.getPlayInfo();
        }
        /**
         * <code>PlayInfo play_info = 8;</code>
         */
        public Builder setPlayInfo(com.ralrero.podcast.proto.PlayInfo value) {
            copyOnWrite();
            instance.setPlayInfo(value);
            return this;
        }
        /**
         * <code>PlayInfo play_info = 8;</code>
         */
        public Builder setPlayInfo(
                com.ralrero.podcast.proto.PlayInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setPlayInfo(builderForValue.build());
            return this;
        }
        /**
         * <code>PlayInfo play_info = 8;</code>
         */
        public Builder mergePlayInfo(com.ralrero.podcast.proto.PlayInfo value) {
            copyOnWrite();
            instance.mergePlayInfo(value);
            return this;
        }

        public int getAbtestInfoCount() {
            return instance.getAbtestInfoMap().size();
        }
        /**
         * <code>map&lt;string, string&gt; abtest_info = 9;</code>
         */
        public boolean containsAbtestInfo(
                String key) {
            java.util.Objects.requireNonNull(key);

            return instance.getAbtestInfoMap().containsKey(key);
        }

        /**
         * <code>map&lt;string, string&gt; abtest_info = 9;</code>
         */

        public Builder removeAbtestInfo(
                String key) {
            java.util.Objects.requireNonNull(key);

            copyOnWrite();
            instance.getMutableAbtestInfoMap().remove(key);
            return this;
        }
        /**
         * Use {@link #getAbtestInfoMap()} instead.
         */
        @Deprecated
        public java.util.Map<String, String> getAbtestInfo() {
            return getAbtestInfoMap();
        }
        /**
         * <code>map&lt;string, string&gt; abtest_info = 9;</code>
         */
        public java.util.Map<String, String> getAbtestInfoMap() {
            return java.util.Collections.unmodifiableMap(
                    instance.getAbtestInfoMap());
        }
        /**
         * <code>map&lt;string, string&gt; abtest_info = 9;</code>
         */
        public String getAbtestInfoOrDefault(
                String key,
                String defaultValue) {
            java.util.Objects.requireNonNull(key);

            java.util.Map<String, String> map =
                    instance.getAbtestInfoMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <code>map&lt;string, string&gt; abtest_info = 9;</code>
         */
        public String getAbtestInfoOrThrow(
                String key) {
            java.util.Objects.requireNonNull(key);

            java.util.Map<String, String> map =
                    instance.getAbtestInfoMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }
        public Builder putAbtestInfo(
                String key,
                String value) {
            java.util.Objects.requireNonNull(key);
            java.util.Objects.requireNonNull(value);
            copyOnWrite();
            instance.getMutableAbtestInfoMap().put(key, value);
            return this;
        }

        public Builder putAllAbtestInfo(
                java.util.Map<String, String> values) {
            copyOnWrite();
            instance.getMutableAbtestInfoMap().putAll(values);
            return this;
        }

        /**
         * <code>string extra_abtest_info = 10;</code>
         */
        public String getExtraAbtestInfo() {
            return instance.getExtraAbtestInfo();
        }
        /**
         * <code>string extra_abtest_info = 10;</code>
         */
        public com.google.protobuf.ByteString
        getExtraAbtestInfoBytes() {
            return instance.getExtraAbtestInfoBytes();
        }
        /**
         * <code>string extra_abtest_info = 10;</code>
         */
        public Builder setExtraAbtestInfo(
                String value) {
            copyOnWrite();
            instance.setExtraAbtestInfo(value);
            return this;
        }

        /**
         * <code>string extra_abtest_info = 10;</code>
         */
        public Builder setExtraAbtestInfoBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setExtraAbtestInfoBytes(value);
            return this;
        }

        /**
         * <code>string build_code = 11;</code>
         */
        public String getBuildCode() {
            return instance.getBuildCode();
        }
        /**
         * <code>string build_code = 11;</code>
         */
        public com.google.protobuf.ByteString
        getBuildCodeBytes() {
            return instance.getBuildCodeBytes();
        }
        /**
         * <code>string build_code = 11;</code>
         */
        public Builder setBuildCode(
                String value) {
            copyOnWrite();
            instance.setBuildCode(value);
            return this;
        }

        /**
         * <code>string build_code = 11;</code>
         */
        public Builder setBuildCodeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setBuildCodeBytes(value);
            return this;
        }

        /**
         * <code>AppAddInfo app_add_info = 12;</code>
         */
        public boolean hasAppAddInfo() {
            return instance.hasAppAddInfo();
        }
        /**
         * <code>AppAddInfo app_add_info = 12;</code>
         */
        public com.ralrero.podcast.proto.AppAddInfo getAppAddInfo() {
            return instance.getAppAddInfo();
        }
        /**
         * <code>AppAddInfo app_add_info = 12;</code>
         */
        public Builder setAppAddInfo(com.ralrero.podcast.proto.AppAddInfo value) {
            copyOnWrite();
            instance.setAppAddInfo(value);
            return this;
        }
        /**
         * <code>AppAddInfo app_add_info = 12;</code>
         */
        public Builder setAppAddInfo(
                com.ralrero.podcast.proto.AppAddInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setAppAddInfo(builderForValue.build());
            return this;
        }
        /**
         * <code>AppAddInfo app_add_info = 12;</code>
         */
        public Builder mergeAppAddInfo(com.ralrero.podcast.proto.AppAddInfo value) {
            copyOnWrite();
            instance.mergeAppAddInfo(value);
            return this;
        }
        /**
         * <code>DevInfo dev_info = 13;</code>
         */
        public boolean hasDevInfo() {
            return instance.hasDevInfo();
        }
        /**
         * <code>DevInfo dev_info = 13;</code>
         */
        public com.ralrero.podcast.proto.DevInfo getDevInfo() {
            return instance.getDevInfo();
        }
        /**
         * <code>DevInfo dev_info = 13;</code>
         */
        public Builder setDevInfo(com.ralrero.podcast.proto.DevInfo value) {
            copyOnWrite();
            instance.setDevInfo(value);
            return this;
        }
        /**
         * <code>DevInfo dev_info = 13;</code>
         */
        public Builder setDevInfo(
                com.ralrero.podcast.proto.DevInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setDevInfo(builderForValue.build());
            return this;
        }
        /**
         * <code>DevInfo dev_info = 13;</code>
         */
        public Builder mergeDevInfo(com.ralrero.podcast.proto.DevInfo value) {
            copyOnWrite();
            instance.mergeDevInfo(value);
            return this;
        }

        /**
         * <code>string platform = 14;</code>
         */
        public String getPlatform() {
            return instance.getPlatform();
        }
        /**
         * <code>string platform = 14;</code>
         */
        public com.google.protobuf.ByteString
        getPlatformBytes() {
            return instance.getPlatformBytes();
        }
        /**
         * <code>string platform = 14;</code>
         */
        public Builder setPlatform(
                String value) {
            copyOnWrite();
            instance.setPlatform(value);
            return this;
        }

        /**
         * <code>string platform = 14;</code>
         */
        public Builder setPlatformBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setPlatformBytes(value);
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.ralrero.podcast.proto.Event();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "contentInfo_",
                        "eventInfo_",
                        "searchInfo_",
                        "pageInfo_",
                        "webInfo_",
                        "eventDuration_",
                        "contentAddInfo_",
                        "playInfo_",
                        "abtestInfo_",
                        AbtestInfoDefaultEntryHolder.defaultEntry,
                        "extraAbtestInfo_",
                        "buildCode_",
                        "appAddInfo_",
                        "devInfo_",
                        "platform_",
                };
                String info =
                        "\u0000\u000e\u0000\u0000\u0001\u000e\u000e\u0001\u0000\u0000\u0001\t\u0002\t" +
                                "\u0003\t\u0004\t\u0005\t\u0006\u0000\u0007\t\b\t\t2\n\u0208\u000b\u0208\f\t\r" +
                                "\t\u000e\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<com.ralrero.podcast.proto.Event> parser = PARSER;
                if (parser == null) {
                    synchronized (com.ralrero.podcast.proto.Event.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<com.ralrero.podcast.proto.Event>(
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


    private static final com.ralrero.podcast.proto.Event DEFAULT_INSTANCE;
    static {
        Event defaultInstance = new Event();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                Event.class, defaultInstance);
    }

    public static com.ralrero.podcast.proto.Event getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Event> PARSER;

    public static com.google.protobuf.Parser<Event> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
