package io.belvinor.android.log

/** 可以附加 tag 参数的对象 */
interface LogTagged {

    /** 标签 */
    val tag: String?
}
