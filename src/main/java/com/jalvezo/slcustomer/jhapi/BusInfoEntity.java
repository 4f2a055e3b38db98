package com.jalvezo.slcustomer.jhapi;

/**
 * The merchant's account at the bank (CCB) for a payment: merchant, counter (POS), branch, public
 * key and instalment count.
 */
public class BusInfoEntity {
	private String merchantId;
	private String posId;
	private String bankId;
	private String pubNo;
	private String installNum;

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getPosId() {
		return posId;
	}

	public void setPosId(String posId) {
		this.posId = posId;
	}

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public void setPubNo(String pubNo) {
		this.pubNo = pubNo;
	}

	public String getInstallNum() {
		return installNum;
	}

	public void setInstallNum(String installNum) {
		this.installNum = installNum;
	}
}
