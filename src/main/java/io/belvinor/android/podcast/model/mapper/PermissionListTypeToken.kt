/*
 * Captures List<Permission> for Gson, since generic types are erased at runtime.
 */
package io.belvinor.android.podcast.model.mapper

import com.google.gson.reflect.TypeToken
import io.belvinor.android.podcast.remote.model.Permission

class PermissionListTypeToken : TypeToken<List<Permission>>()
