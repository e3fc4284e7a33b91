/*
 * Read-only contract shared by the SearchInfo message and its Builder, so code can read the six
 * scalar fields and the two string-to-string maps from either; Builder reads go to the message it
 * is editing.
 */
package com.ralrero.podcast.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

public interface SearchInfoOrBuilder extends MessageLiteOrBuilder {
   boolean containsDetail(String key);

   boolean containsTypeCount(String key);

   @Override
   MessageLite getDefaultInstanceForType();

   @Deprecated
   Map<String, String> getDetail();

   int getDetailCount();

   Map<String, String> getDetailMap();

   String getDetailOrDefault(String key, String defaultValue);

   /**
    * In both shown implementations a null key throws NullPointerException and an absent key throws
    * IllegalArgumentException instead of returning null.
    */
   String getDetailOrThrow(String key);

   String getQuery();

   ByteString getQueryBytes();

   String getResult();

   ByteString getResultBytes();

   boolean getSuccess();

   String getSuggestion();

   ByteString getSuggestionBytes();

   String getType();

   ByteString getTypeBytes();

   @Deprecated
   Map<String, String> getTypeCount();

   int getTypeCountCount();

   Map<String, String> getTypeCountMap();

   String getTypeCountOrDefault(String key, String defaultValue);

   String getTypeCountOrThrow(String key);

   String getUrl();

   ByteString getUrlBytes();

   @Override
   boolean isInitialized();
}
