package app.pay;

import android.text.TextUtils;

public class PayRequest {
	@j5.c_2("payOrderId")
    public String payOrderId;
	@j5.c_2("orderStr")
	public String orderStr;
	@j5.c_2("partnerId")
    public String partnerId;
	@j5.c_2("prepayId")
    public String prepayId;
	@j5.c_2("nonceStr")
    public String nonceStr;
	@j5.c_2("timeStamp")
    public String timeStamp;
	@j5.c_2("extPackage")
    public String extPackage;
	@j5.c_2("sign")
    public String sign;
	@j5.c_2("appId")
    public String appId;
	// Prefers the order string; falls back to the signature when it is empty.
	public String getOrderInfo() {
		// A null orderStr counts as empty just like "", and sign is then returned unchecked, so
		// the result may be null.
		if (!TextUtils.isEmpty(orderStr)) {
			return orderStr;
		} else {
			return sign;
		}
	}
}
