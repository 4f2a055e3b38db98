/*
 * String constants for the payment code: a file name, key names, default merchant values, and the
 * broadcast action Activity_JHZF registers for. Activity_JHZF sets the same default literals
 * directly instead of reading these.
 */
package com.jalvezo.slcustomer.jhapi;

public class CcbConstants {

	public static final String SHARED_NAME = "ccbfile";
	
	public static final String MERCHANT_VAL = "merval"; 
	public static final String POSNO_VAL = "posval";
	public static final String BANK_VAL = "bankval";
	public static final String PUB_VAL = "pubval";
	public static final String INSTALL_VAL = "installval";
	
	public static final String MERCHANT_DEFAULT = "YOUR_MERCHANT_ID";
	public static final String POS_DEFAULT = "YOUR_POS_ID";
	public static final String BANK_DEFAULT = "420000000";
	public static final String PUB_DEFAULT = "YOUR_PUB_KEY";
	
	public static final String SDK_CANCEL_FINISH_RECEIVER_ACTION = "sdk_cancel_finish_action";
}
