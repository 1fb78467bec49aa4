/*
 * Checks that orderInfo gives sign while orderStr is unset, and orderStr once it is set.
 */
package app.pay

import org.junit.Assert.assertEquals
import org.junit.Test

class PayRequestTest {
    @Test
    fun orderInfoPrefersOrderStrOverSign() {
        val request = PayRequest().apply { sign = "signed" }
        assertEquals("signed", request.orderInfo)
        request.orderStr = "order"
        assertEquals("order", request.orderInfo)
    }
}
