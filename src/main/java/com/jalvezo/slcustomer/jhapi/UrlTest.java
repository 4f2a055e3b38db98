package com.jalvezo.slcustomer.jhapi;

/**
 * Builds the merchant parameter string that CcbNetPay.doStartAppOrH5 takes: the KEY=VALUE pairs
 * that Activity_JHZF reads from its args. The bank's signing is not rebuilt here.
 */
public class UrlTest {

	public String make(BusInfoEntity busInfo, String price, String orderId) {
		return "MERCHANTID=" + busInfo.getMerchantId()
				+ "&POSID=" + busInfo.getPosId()
				+ "&BRANCHID=" + busInfo.getBankId()
				+ "&ORDERID=" + orderId
				+ "&PAYMENT=" + price
				+ "&INSTALLNUM=" + busInfo.getInstallNum();
	}
}
