/*
 * Same List<Permission> capture as PermissionListTypeToken, used for podcast permissions.
 */
package io.belvinor.android.podcast.model.mapper

import com.google.gson.reflect.TypeToken
import io.belvinor.android.podcast.remote.model.Permission

class PodcastPermissionListTypeToken : TypeToken<List<Permission>>()
