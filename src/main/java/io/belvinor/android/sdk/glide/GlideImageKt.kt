package io.belvinor.android.sdk.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.belvinor.android.sdk.glide.request.IfGlide
import kotlin.reflect.KClass

/**
 * The builder gets the request both as receiver and as parameter, so `{ centerCrop() }` and
 * `{ it.centerCrop() }` both configure it.
 */
fun ImageView.load(model: Any?, builder: (RequestBuilder<Drawable>.(RequestBuilder<Drawable>) -> Unit)? = null) {
  // Returns without loading when the view's Activity is destroyed or absent.
  if (isActivityDestroyed()) return
  // 加载类型固定为 Drawable
  val type: KClass<*> = Drawable::class
  when (type) {
    Bitmap::class -> {
      @Suppress("UNCHECKED_CAST")
      val bitmapBuilder = builder as? (RequestBuilder<Bitmap>) -> Unit
      IfGlide.with(this)
          .asBitmap()
          .load(model)
          .let { if (model is Int) it.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE) else it }
          .also { GlideConfig.getDefaultBuilder()?.invoke(it) }
          .also { bitmapBuilder?.invoke(it) }
          .into(this)
    }
    Drawable::class -> {
      // Int models skip the memory cache and use no disk cache. The global default
      // builder runs before the caller's builder.
      IfGlide.with(this)
          .asDrawable()
          .load(model)
          .let { if (model is Int) it.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE) else it }
          .also { GlideConfig.getDefaultBuilder()?.invoke(it) }
          .also { builder?.invoke(it, it) }
          .into(this)
    }
    else -> throw RuntimeException("you must use Drawable or Bitmap")
  }
}

/**
 * Int.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, so by default the original size is loaded.
 */
fun Context.preload(model: Any?, width: Int = Int.MIN_VALUE, height: Int = Int.MIN_VALUE) {
  // 加载类型固定为 Drawable
  val type: KClass<*> = Drawable::class
  val request = when (type) {
    Bitmap::class -> IfGlide.with(this).asBitmap()
    Drawable::class -> IfGlide.with(this).asDrawable()
    else -> throw RuntimeException("you must use Drawable or Bitmap")
  }
  // The returned future is discarded. Unlike load, no default builder or Int caching rule is
  // applied.
  request.load(model).submit(width, height)
}

/**
 * [load] with the options given as a block on the request, e.g. `load2(url) { placeholder(res) }`.
 */
fun ImageView.load2(model: Any?, builder: (RequestBuilder<Drawable>.() -> Unit)? = null) = load(model) { builder?.invoke(this) }

/**
 * [load2] for the given resource type, e.g. `load2<Bitmap>(url) { circleAvatar() }`: Bitmap loads
 * through asBitmap, Drawable through asDrawable, with the same rules as [load].
 */
@JvmName("load2As")
inline fun <reified T : Any> ImageView.load2(model: Any?, noinline builder: (RequestBuilder<T>.() -> Unit)? = null) =
  loadAs(T::class, model, builder)

@PublishedApi
internal fun <T : Any> ImageView.loadAs(type: KClass<T>, model: Any?, builder: (RequestBuilder<T>.() -> Unit)?) {
  if (isActivityDestroyed()) return
  @Suppress("UNCHECKED_CAST")
  val request = when (type) {
    Bitmap::class -> IfGlide.with(this).asBitmap()
    Drawable::class -> IfGlide.with(this).asDrawable()
    else -> throw RuntimeException("you must use Drawable or Bitmap")
  } as RequestBuilder<T>
  request.load(model)
      .let { if (model is Int) it.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE) else it }
      .also { GlideConfig.getDefaultBuilder()?.invoke(it) }
      .also { builder?.invoke(it) }
      .into(this)
}
