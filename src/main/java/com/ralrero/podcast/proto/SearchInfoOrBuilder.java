package com.ralrero.podcast.proto;

import com.google.protobuf.i_2;
import com.google.protobuf.u0;
import com.google.protobuf.v0;

import java.util.Map;

/**
 * Shared by SearchInfo and its Builder, so read-only code can take either one.
 */
public interface SearchInfoOrBuilder extends v0 {
   boolean containsDetail(String key);

   boolean containsTypeCount(String key);

   @Override
   u0 getDefaultInstanceForType();

   /**
    * Returns the same unmodifiable view as getDetailMap.
    */
   @Deprecated
   Map<String, String> getDetail();

   int getDetailCount();

   Map<String, String> getDetailMap();

   String getDetailOrDefault(String key, String defaultValue);

   /**
    * Throws IllegalArgumentException when the key is absent; a null key throws
    * NullPointerException.
    */
   String getDetailOrThrow(String key);

   String getQuery();

   i_2 getQueryBytes();

   String getResult();

   i_2 getResultBytes();

   boolean getSuccess();

   String getSuggestion();

   i_2 getSuggestionBytes();

   String getType();

   i_2 getTypeBytes();

   @Deprecated
   Map<String, String> getTypeCount();

   int getTypeCountCount();

   Map<String, String> getTypeCountMap();

   String getTypeCountOrDefault(String key, String defaultValue);

   String getTypeCountOrThrow(String key);

   String getUrl();

   i_2 getUrlBytes();

   @Override
   boolean isInitialized();
}
