package io.belvinor.android.podcast.app.start

import android.app.Application
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.content.pm.Signature
import android.database.Cursor
import android.database.MatrixCursor
import android.icu.lang.UCharacter
import android.icu.lang.UProperty
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.emoji2.text.flatbuffer.FlatBufferBuilder
import androidx.emoji2.text.flatbuffer.MetadataItem
import androidx.emoji2.text.flatbuffer.MetadataList
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.nio.ByteBuffer

/**
 * The device's emoji font provider, which the host lacks: a system package answering
 * "androidx.content.action.LOAD_EMOJI_FONT", from which EmojiCompat's default set-up loads its
 * font. It serves the system emoji font that Robolectric ships (fonts/NotoColorEmoji.ttf) with the
 * EmojiCompat metadata a provider's emoji font carries (the "meta" table's "Emji" map), listing the
 * code points that ICU gives the Emoji_Presentation property. Installed by [HostProviders].
 */
class HostEmojiFont : ContentProvider() {

    companion object {
        private const val PACKAGE = "host.system.fonts"
        private const val AUTHORITY = "host.system.fonts.emoji"

        fun install(app: Application) {
            val appInfo = ApplicationInfo().apply { packageName = PACKAGE; flags = ApplicationInfo.FLAG_SYSTEM }
            val info = ProviderInfo().apply {
                authority = AUTHORITY; packageName = PACKAGE; name = HostEmojiFont::class.java.name
                exported = true; applicationInfo = appInfo
            }
            val pm = shadowOf(app.packageManager)
            pm.installPackage(PackageInfo().apply {
                packageName = PACKAGE; applicationInfo = appInfo
                signatures = arrayOf(Signature(PACKAGE.toByteArray()))
            })
            pm.addOrUpdateProvider(info)
            pm.addIntentFilterForProvider(ComponentName(PACKAGE, info.name), IntentFilter("androidx.content.action.LOAD_EMOJI_FONT"))
            val provider = HostEmojiFont().apply { attachInfo(app, info) }
            ShadowContentResolver.registerProviderInternal(AUTHORITY, provider)
        }

        /** The font file, made once: the system font's tables plus "meta". */
        private val fontFile: File by lazy {
            val font = HostEmojiFont::class.java.classLoader!!.getResourceAsStream("fonts/NotoColorEmoji.ttf")!!.use { it.readBytes() }
            File.createTempFile("emoji-compat", ".ttf").apply { deleteOnExit(); writeBytes(withMeta(font, metadata())) }
        }

        private fun metadata(): ByteArray {
            val b = FlatBufferBuilder(1 shl 16)
            val emoji = (0..0x10FFFF).filter { UCharacter.hasBinaryProperty(it, UProperty.EMOJI_PRESENTATION) }
            val items = emoji.mapIndexed { id, cp ->
                val codepoints = MetadataItem.createCodepointsVector(b, intArrayOf(cp))
                MetadataItem.createMetadataItem(b, id, true, 0, 0, 136, 128, codepoints)
            }
            b.finish(MetadataList.createMetadataList(b, 1, MetadataList.createListVector(b, items.toIntArray()), 0))
            return b.sizedByteArray()
        }

        /** The font with one more table, "meta", holding [emji] under the "Emji" tag. */
        private fun withMeta(font: ByteArray, emji: ByteArray): ByteArray {
            val src = ByteBuffer.wrap(font)
            val n = src.getShort(4).toInt()
            val shift = 16 // the directory grows by one entry
            val metaAt = (font.size + shift + 3) and 3.inv()
            val out = ByteArrayOutputStream()
            DataOutputStream(out).run {
                writeInt(src.getInt(0)); writeShort(n + 1); write(font, 6, 6)
                for (i in 0 until n) {
                    val e = 12 + 16 * i
                    writeInt(src.getInt(e)); writeInt(src.getInt(e + 4)); writeInt(src.getInt(e + 8) + shift); writeInt(src.getInt(e + 12))
                }
                writeInt(0x6D657461); writeInt(0); writeInt(metaAt); writeInt(28 + emji.size) // meta
                write(font, 12 + 16 * n, font.size - 12 - 16 * n)
                while (out.size() < metaAt) writeByte(0)
                writeInt(1); writeInt(0); writeInt(0); writeInt(1) // version, flags, reserved, one map
                writeInt(0x456D6A69); writeInt(28); writeInt(emji.size) // "Emji", offset, length
                write(emji)
            }
            return out.toByteArray()
        }
    }

    override fun onCreate() = true

    /** The font request's answer: one font, found (result code 0). */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf("_id", "file_id", "font_ttc_index", "font_variation_settings", "font_weight", "font_italic", "result_code"))
            .apply { addRow(arrayOf<Any?>(1L, 1L, 0, null, 400, 0, 0)) }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(fontFile, ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri): String = "font/ttf"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
