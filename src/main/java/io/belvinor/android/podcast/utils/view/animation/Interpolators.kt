/*
 * Holds shared easing curves for Android animations. Each capitalised property lazily builds one
 * cubic-Bezier PathInterpolator (or a LinearInterpolator) on first read and returns that same
 * instance afterwards, with lazy's default thread-safe initialisation. The lower-case properties
 * hold no state of their own: each getter forwards to its capitalised twin, so both names yield
 * one shared object.
 */
package io.belvinor.android.podcast.utils.view.animation

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator

/**
 * 缓动曲线集合
 */
object Interpolators {

  /**
   * The four arguments are the x,y coordinates of the two inner control points. The curve is fixed
   * at (0,0) and (1,1). Here (0.1,0.7) rises far above the diagonal early, so about 70% of the
   * height is steered within the first tenth of the time axis.
   */
  val Standard: Interpolator by lazy { PathInterpolator(0.1f, 0.7f, 0.2f, 1.0f) }

  /** 过冲回弹 */
  val Overshoot: Interpolator by lazy { PathInterpolator(0.38f, 0.21f, 0.0f, 1.08f) }

  val DecelerateSoft: Interpolator by lazy { PathInterpolator(0.71f, 0.23f, 0.49f, 0.98f) }

  val AccelerateSharp: Interpolator by lazy { PathInterpolator(0.91f, 0.09f, 0.76f, 0.92f) }

  val EmphasizedDecel: Interpolator by lazy { PathInterpolator(0.35f, 0.14f, 0.05f, 1.0f) }

  val StandardDecel: Interpolator by lazy { PathInterpolator(0.47f, 0.08f, 0.09f, 0.98f) }

  val EmphasizedSoft: Interpolator by lazy { PathInterpolator(0.35f, 0.15f, 0.15f, 1.0f) }

  val EmphasizedStrong: Interpolator by lazy { PathInterpolator(0.05f, 0.9f, 0.3f, 1.0f) }

  val SwiftOut: Interpolator by lazy { PathInterpolator(0.04f, 0.15f, 0.15f, 1.0f) }

  val SharpEase: Interpolator by lazy { PathInterpolator(0.45f, 0.2f, 0.1f, 1.0f) }

  /**
   * The first control point (0.32,0.32) lies on the diagonal, so the start runs close to linear
   * before the second point (0.2,1.0) pulls the tail flat.
   */
  val SlowSettle: Interpolator by lazy { PathInterpolator(0.32f, 0.32f, 0.2f, 1.0f) }

  val FastEnter: Interpolator by lazy { PathInterpolator(0.63f, 0.07f, 0.09f, 1.0f) }

  val FastExit: Interpolator by lazy { PathInterpolator(0.63f, 0.07f, 0.25f, 0.94f) }

  val SmoothEase: Interpolator by lazy { PathInterpolator(0.69f, 0.1f, 0.37f, 0.93f) }

  /** 回弹：带有小幅回弹 */
  val BounceHint: Interpolator by lazy { PathInterpolator(0.4f, 0.35f, 0.0f, 1.2f) }

  val Snappy: Interpolator by lazy { PathInterpolator(0.75f, 0.2f, 0.25f, 0.9f) }

  val QuickFade: Interpolator by lazy { PathInterpolator(0.42f, 0.12f, 0.0f, 1.0f) }

  val GentleRise: Interpolator by lazy { PathInterpolator(0.6f, 0.1f, 0.0f, 1.0f) }

  val EaseInDeep: Interpolator by lazy { PathInterpolator(0.1f, 0.8f, 0.2f, 1.0f) }

  val EaseOutCut: Interpolator by lazy { PathInterpolator(0.5f, 0.05f, 0.0f, 1.0f) }

  val ModerateEase: Interpolator by lazy { PathInterpolator(0.4f, 0.15f, 0.2f, 1.0f) }

  val SoftStart: Interpolator by lazy { PathInterpolator(0.57f, 0.10f, 0.10f, 1.0f) }

  val HeavyEase: Interpolator by lazy { PathInterpolator(0.73f, 0.08f, 0.0f, 1.0f) }

  /**
   * With x1 at 0 and y1 at 0.73, the first control point sits directly above the origin, so the
   * curve leaves t=0 with a vertical tangent.
   */
  val GentleStop: Interpolator by lazy { PathInterpolator(0.0f, 0.73f, 0.2f, 1.0f) }

  val EaseInGentle: Interpolator by lazy { PathInterpolator(0.27f, 0.69f, 0.0f, 1.0f) }

  /**
   * x1 of 1.0 is still inside the 0..1 range that PathInterpolator accepts for x coordinates.
   */
  val DecelerateStrong: Interpolator by lazy { PathInterpolator(1.0f, 0.1f, 0.08f, 1.0f) }

  val AccelerateDeep: Interpolator by lazy { PathInterpolator(0.54f, 0.40f, 0.0f, 1.0f) }

  /**
   * y2 below 1 only bends the approach; the output still reaches exactly 1 at the end.
   */
  val LingerEnd: Interpolator by lazy { PathInterpolator(0.65f, 0.02f, 0.0f, 0.99f) }

  val SteadyPath: Interpolator by lazy { PathInterpolator(0.75f, 0.15f, 0.15f, 1.0f) }

  /** 等速插值器：随进度线性变化 */
  val Linear: Interpolator by lazy { LinearInterpolator() }

  /*
   * The same curves under the lower-case names part of the callers use.
   */
  @get:JvmName("accelerateDeepCurve") val accelerateDeep: Interpolator get() = AccelerateDeep
  /**
   * Without the JvmName, this getter and DecelerateStrong's would both compile to
   * getDecelerateStrong and clash on the JVM.
   */
  @get:JvmName("decelerateStrongCurve") val decelerateStrong: Interpolator get() = DecelerateStrong
  @get:JvmName("easeInDeepCurve") val easeInDeep: Interpolator get() = EaseInDeep
  @get:JvmName("easeInGentleCurve") val easeInGentle: Interpolator get() = EaseInGentle
  @get:JvmName("easeOutCutCurve") val easeOutCut: Interpolator get() = EaseOutCut
  @get:JvmName("emphasizedSoftCurve") val emphasizedSoft: Interpolator get() = EmphasizedSoft
  @get:JvmName("emphasizedStrongCurve") val emphasizedStrong: Interpolator get() = EmphasizedStrong
  @get:JvmName("gentleRiseCurve") val gentleRise: Interpolator get() = GentleRise
  @get:JvmName("gentleStopCurve") val gentleStop: Interpolator get() = GentleStop
  @get:JvmName("heavyEaseCurve") val heavyEase: Interpolator get() = HeavyEase
  @get:JvmName("moderateEaseCurve") val moderateEase: Interpolator get() = ModerateEase
  @get:JvmName("quickFadeCurve") val quickFade: Interpolator get() = QuickFade
  @get:JvmName("sharpEaseCurve") val sharpEase: Interpolator get() = SharpEase
  @get:JvmName("slowSettleCurve") val slowSettle: Interpolator get() = SlowSettle
  @get:JvmName("snappyCurve") val snappy: Interpolator get() = Snappy
  /**
   * Because this returns the lazily built Standard, identity comparisons between the two names
   * hold.
   */
  @get:JvmName("standardCurve") val standard: Interpolator get() = Standard
  @get:JvmName("swiftOutCurve") val swiftOut: Interpolator get() = SwiftOut
}
