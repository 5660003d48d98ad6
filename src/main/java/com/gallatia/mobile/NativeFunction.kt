package com.gallatia.mobile

/**
 * koltin 與 c lang 的 接口
 * 設定方法與 所被 實做 c的 [Java_com_gallatia_mobile_NativeFunction_helloDB] 匹配
 */
class NativeFunction {
    /**
     * Resolved at call time against the native symbol named above. Calling it before that library
     * is loaded throws UnsatisfiedLinkError.
     */
    external fun helloDB():String
}
