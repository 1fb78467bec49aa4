// Stand-in for the billing SDK, not rebuilt here: nobody is subscribed.
package com.tools.pay

object PaySdk {
    fun isSubscribed(): Boolean = false
}
