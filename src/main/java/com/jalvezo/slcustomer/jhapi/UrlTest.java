package com.jalvezo.slcustomer.jhapi;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Builds the merchant parameter string that CcbNetPay.doStartAppOrH5 takes: the same KEY=VALUE
 * pairs that Activity_JHZF reads from its args, signed with an MD5 over them and the public key.
 */
public class UrlTest {

	public String make(BusInfoEntity busInfo, String price, String orderId) {
		String params = "MERCHANTID=" + busInfo.getMerchantId()
				+ "&POSID=" + busInfo.getPosId()
				+ "&BRANCHID=" + busInfo.getBankId()
				+ "&ORDERID=" + orderId
				+ "&PAYMENT=" + price
				+ "&INSTALLNUM=" + busInfo.getInstallNum();
		try {
			byte[] mac = MessageDigest.getInstance("MD5")
					.digest((params + "&PUB=" + busInfo.getPubNo()).getBytes(StandardCharsets.UTF_8));
			return params + "&MAC=" + String.format("%032x", new BigInteger(1, mac));
		} catch (NoSuchAlgorithmException e) {
			return "";
		}
	}
}
