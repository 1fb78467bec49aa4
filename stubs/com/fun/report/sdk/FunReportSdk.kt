// Stand-in for the report SDK, not rebuilt here: it records the calls that ran, in order, and
// reports no payment.
package com.`fun`.report.sdk

object FunReportSdk {
    val calls = mutableListOf<String>()

    fun b(): FunReportSdk = this

    fun h() {
        calls += "h"
    }

    fun a() {
        calls += "a"
    }

    fun e(): Boolean = false
}
