/*
 * Holds preview, picture and video sizes, the supported preview sizes and the maximum zoom ratio
 * for one camera API, with only previewSize public. toString reports the tag, zoom ratio, preview
 * size and picture size, and leaves out both size lists.
 */
package io.belvinor.android.camera.controller

import android.util.Size

/**
 * 功能：输出上游关心的 预览、缩放信息
 */
class CameraCapabilities(
    private val tag: String,
    val previewSize: Size,
    private val pictureSize: Size,
    private val supportedPreviewSizes: List<Size>,
    private val maxZoomRatio: Float,
    private val supportedVideoSizes: List<Size> = emptyList()
) {
    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("相机 api : $tag").append("\n")
        stringBuilder.append("maxZoomRadio:$maxZoomRatio").append("\n")
        stringBuilder.append("previewSize:$previewSize").append(" \n")
        stringBuilder.append("pictureSize:$pictureSize").append(" ")

        return stringBuilder.toString()
    }

}
