/*
 * Gathers the full addresses of the server endpoints as compile-time string constants. Most are
 * URL_API_HOST followed by /api/<Controller>/<Action>.api, and their names join controller and
 * action with an underscore, so Payment_AliCash resolves to URL_API_HOST +
 * /api/Payment/AliCash.api. The notes pages, Share, UserLogin and UserLogout leave out the /api
 * prefix and the .api suffix. A second server is described by the HB constants at the end, which
 * do not use HOST.
 */
package com.jalvezo.slcustomer.bean;

public class KY_URLS {


    /**
     * Scheme prefix that goes in front of HOST; every address built from HOST or URL_API_HOST gets
     * it.
     */
    public static final String HTTP = "http://";

    /**
     * Host name and port in one string, so the addresses built from it need no separate port
     * constant.
     */
    public static final String HOST = "api.service.example:40000";
    /**
     * HTTP and HOST are compile-time constants, so this and every constant built from them is
     * inlined into the classes that use it when they are compiled. A change here only reaches a
     * caller after that caller is recompiled too.
     */
    public static final String URL_API_HOST = HTTP + HOST;

    /**
     * Built from HTTP + HOST directly, which gives the same prefix as URL_API_HOST; these page
     * paths have no /api segment and no .api suffix.
     */
    public static final String notes_Agreement = HTTP + HOST + "/notes/Agreement";
    public static final String notes_UserAgreement = HTTP + HOST + "/notes/UserAgreement";
    public static final String notes_UserGuide = HTTP + HOST + "/notes/UserGuide";
    public static final String Share = HTTP + HOST + "/Share";

    //Assist
    public static final String Assist_DownloadPhoto = URL_API_HOST + "/api/Assist/DownloadPhoto.api";
    /**
     * From here on each address is URL_API_HOST plus a fixed path, so pointing all of them at
     * another server only needs HOST changed.
     */
    public static final String Assist_UploadPhoto = URL_API_HOST + "/api/Assist/UploadPhoto.api";
    public static final String Assist_UploadPhotoBase64 = URL_API_HOST + "/api/Assist/UploadPhotoBase64.api";
    public static final String Assist_AddressJSJosn = URL_API_HOST + "/api/Assist/AddressJSJosn.api";
    public static final String Assist_GetAllRemark = URL_API_HOST + "/api/Assist/GetAllRemark.api";
    public static final String Assist_GetAllAreaDivisions = URL_API_HOST + "/api/Assist/GetAllAreaDivisions.api";
    public static final String Assist_RanklistByCustomerHealth = URL_API_HOST + "/api/Assist/RanklistByCustomerHealth.api";
    public static final String Assist_RanklistByCustomerRewardh = URL_API_HOST + "/api/Assist/RanklistByCustomerReward.api";
    public static final String Assist_RanklistByTDS = URL_API_HOST + "/api/Assist/RanklistByTDS.api";
    public static final String Assist_CustomerSuggest = URL_API_HOST + "/api/Assist/CustomerSuggest.api";
    public static final String Assist_AndroidApp = URL_API_HOST + "/api/Assist/AndroidApp.api";
    /**
     * Follows the same /api/Assist/ path pattern as the entries above, but the constant name is
     * written in upper case rather than as Assist_ plus the action.
     */
    public static final String ASSIST_GETRECHARGEDAYSARGS = URL_API_HOST + "/api/Assist/GetRechargeDaysArgs.api";
    //Account
    public static final String Account_GetCustomerCallCenter = URL_API_HOST + "/api/Account/GetCustomerCallCenter.api";
    /**
     * Account group under /api/Account/; UserLogin and UserLogout below are the only Account
     * routes here that sit outside /api and lack the .api suffix.
     */
    public static final String Account_CustomerSalesCode = URL_API_HOST + "/api/Account/CustomerSalesCode.api";
    //登陆
    public static final String Account_UserLogin = URL_API_HOST + "/Account/UserLogin";
    /**
     * Like UserLogin, this path is /Account/UserLogout with no /api prefix and no .api suffix, so
     * it cannot be derived from the naming pattern the other routes follow.
     */
    public static final String Account_UserLogout = URL_API_HOST + "/Account/UserLogout";
    public static final String Account_Authenticate = URL_API_HOST + "/api/Account/Authenticate.api";

    public static final String Account_ChangeSurname = URL_API_HOST + "/api/Account/ChangeSurname.api";
    public static final String Account_UserCertificate = URL_API_HOST + "/api/Account/UserCertificate.api";
    //注册
    public static final String Account_UserRegisterSMSCode = URL_API_HOST + "/api/Account/UserRegisterSMSCode.api";
    public static final String Account_UserRegister = URL_API_HOST + "/api/Account/UserRegister.api";

    /**
     * UserRegister, UserResetPassWordSMSCode and UserResetPassWordSMS each have a twin whose path
     * ends in ByUserName, and the two differ only by that suffix; UserResetPassWord has no such
     * twin.
     */
    public static final String Account_UserRegisterByUserName = URL_API_HOST + "/api/Account/UserRegisterByUserName.api";

    //重置密码
    public static final String Account_UserResetPassWordSMSCode = URL_API_HOST + "/api/Account/UserResetPassWordSMSCode.api";
    public static final String Account_UserResetPassWord = URL_API_HOST + "/api/Account/UserResetPassWord.api";

    public static final String Account_UserResetPassWordSMSCodeByUserName = URL_API_HOST + "/api/Account/UserResetPassWordSMSCodeByUserName.api";

    //修改密码
    public static final String Account_UserResetPassWordSMS = URL_API_HOST + "/api/Account/UserResetPassWordSMS.api";
    //更改密码
    public static final String Account_UserResetPassWordSMSByUserName = URL_API_HOST + "/api/Account/UserResetPassWordSMSByUserName.api";

    //MessageCenter
    public static final String MessageCenter_Messages = URL_API_HOST + "/api/MessageCenter/Messages.api";
    /**
     * Same pattern as the rest; for example MessageCenter_MessagesRead resolves to URL_API_HOST +
     * /api/MessageCenter/MessagesRead.api.
     */
    public static final String MessageCenter_Register = URL_API_HOST + "/api/MessageCenter/Register.api";
    public static final String MessageCenter_MessagesRead = URL_API_HOST + "/api/MessageCenter/MessagesRead.api";
    public static final String MessageCenter_MessagesDelete = URL_API_HOST + "/api/MessageCenter/MessagesDelete.api";

    //Payment
    public static final String Payment_CustomerWalletLog = URL_API_HOST + "/api/Payment/CustomerWalletLog.api";
    /**
     * Payment group: all six entries share /api/Payment/ and differ only in the action segment,
     * for example CustomerWalletLog against SalesWalletLog and EngineerWalletLog.
     */
    public static final String Payment_EquipmentRentCompute = URL_API_HOST + "/api/Payment/EquipmentRentCompute.api";
    public static final String Payment_SalesWalletLog = URL_API_HOST + "/api/Payment/SalesWalletLog.api";
    public static final String Payment_EngineerWalletLog = URL_API_HOST + "/api/Payment/EngineerWalletLog.api";
    public static final String Payment_AliCash = URL_API_HOST + "/api/Payment/AliCash.api";
    public static final String Payment_AliCashCustomerLinkSales = URL_API_HOST + "/api/Payment/AliCashCustomerLinkSales.api";

    //Equipment
    public static final String Equipment_UserRename = URL_API_HOST + "/api/Equipment/UserRename.api";
    public static final String Equipment_UserCreate = URL_API_HOST + "/api/Equipment/UserCreate.api";
    public static final String Equipment_UserDelete = URL_API_HOST + "/api/Equipment/UserDelete.api";

    /**
     * UserRename, UserCreate and UserDelete above share this /api/Equipment/ controller with the
     * equipment queries and filter resets; only the action segment tells them apart.
     */
    public static final String Equipment_Equipment = URL_API_HOST + "/api/Equipment/Equipment.api";
    public static final String Equipment_EquipmentModel = URL_API_HOST + "/api/Equipment/EquipmentModel.api";
    public static final String Equipment_EquipmentRepeatRechargeDate = URL_API_HOST + "/api/Equipment/EquipmentRepeatRechargeDate.api";
    public static final String Equipment_EquipmentResetROFilter = URL_API_HOST + "/api/Equipment/EquipmentResetROFilter.api";
    public static final String Equipment_EquipmentResetNormalFilter = URL_API_HOST + "/api/Equipment/EquipmentResetNormalFilter.api";
    public static final String Equipment_EquipmentOffLineRecharge = URL_API_HOST + "/api/Equipment/EquipmentOffLineRecharge.api";

    //UserEquipmentOrder
    public static final String UserEquipmentOrder_ListVisibleUserAndIsEnd = URL_API_HOST + "/api/UserEquipmentOrder/ListVisibleUserAndIsEnd.api";
    //Install
    public static final String UserEquipmentOrder_GetCustomerSales = URL_API_HOST + "/api/UserEquipmentOrder/GetCustomerSales.api";
    /**
     * The install, relocation, repair, renew-filter and remove entries all use the single
     * /api/UserEquipmentOrder/ controller and are told apart only by the action name, such as
     * CreateRepair against CancelRepair.
     */
    public static final String UserEquipmentOrder_GetUnapprovedInstall = URL_API_HOST + "/api/UserEquipmentOrder/GetUnapprovedInstall.api";
    public static final String UserEquipmentOrder_GetAreaEngineer = URL_API_HOST + "/api/UserEquipmentOrder/GetAreaEngineer.api";
    public static final String UserEquipmentOrder_GetCustomerAreaEngineer = URL_API_HOST + "/api/UserEquipmentOrder/GetCustomerAreaEngineer.api";
    public static final String UserEquipmentOrder_ApproveUnapprovedInstall = URL_API_HOST + "/api/UserEquipmentOrder/ApproveUnapprovedInstall.api";
    public static final String UserEquipmentOrder_CreateInstall = URL_API_HOST + "/api/UserEquipmentOrder/CreateInstall.api";
    public static final String UserEquipmentOrder_EditUnapprovedInstall = URL_API_HOST + "/api/UserEquipmentOrder/EditUnapprovedInstall.api";
    public static final String UserEquipmentOrder_CancelInstall = URL_API_HOST + "/api/UserEquipmentOrder/CancelInstall.api";
    public static final String UserEquipmentOrder_DisposeInstall = URL_API_HOST + "/api/UserEquipmentOrder/DisposeInstall.api";
    //Relocation

    public static final String UserEquipmentOrder_CreateRelocation = URL_API_HOST + "/api/UserEquipmentOrder/CreateRelocation.api";
    public static final String UserEquipmentOrder_CancelRelocation = URL_API_HOST + "/api/UserEquipmentOrder/CancelRelocation.api";
    public static final String UserEquipmentOrder_DisposeRelocation = URL_API_HOST + "/api/UserEquipmentOrder/DisposeRelocation.api";
    //Repair
    public static final String UserEquipmentOrder_CreateRepair = URL_API_HOST + "/api/UserEquipmentOrder/CreateRepair.api";
    public static final String UserEquipmentOrder_CancelRepair = URL_API_HOST + "/api/UserEquipmentOrder/CancelRepair.api";
    public static final String UserEquipmentOrder_DisposeRepair = URL_API_HOST + "/api/UserEquipmentOrder/DisposeRepair.api";
    //RenewFilter
    public static final String UserEquipmentOrder_CancelRenewFilter = URL_API_HOST + "/api/UserEquipmentOrder/CancelRenewFilter.api";
    public static final String UserEquipmentOrder_DisposeRenewFilter = URL_API_HOST + "/api/UserEquipmentOrder/DisposeRenewFilter.api";
    //Remove
    public static final String UserEquipmentOrder_CreateRemove = URL_API_HOST + "/api/UserEquipmentOrder/CreateRemove.api";
    public static final String UserEquipmentOrder_CancelRemove = URL_API_HOST + "/api/UserEquipmentOrder/CancelRemove.api";
    public static final String UserEquipmentOrder_DisposeRemove = URL_API_HOST + "/api/UserEquipmentOrder/DisposeRemove.api";

    //Sales
    //客户、工程师管理
    public static final String Sales_ReportCustomer = URL_API_HOST + "/api/Sales/ReportCustomer.api";
    /**
     * Every Sales entry goes to /api/Sales/<Action>.api with the action segment copied as written,
     * so names such as ChangEngineerAreaCode and ChangSalesAreaCode must match the server path
     * exactly.
     */
    public static final String Sales_ReportCustomerPurchase = URL_API_HOST + "/api/Sales/ReportCustomerPurchase.api";
    public static final String Sales_ReportEngineer = URL_API_HOST + "/api/Sales/ReportEngineer.api";
    public static final String Sales_ReportSales = URL_API_HOST + "/api/Sales/ReportSales.api";
    public static final String Sales_SalesPerformanceRank = URL_API_HOST + "/api/Sales/SalesPerformanceRank.api";
    public static final String Sales_CreateEngineer = URL_API_HOST + "/api/Sales/CreateEngineer.api";
    public static final String Sales_DeleteEngineer = URL_API_HOST + "/api/Sales/DeleteEngineer.api";
    public static final String Sales_ChangEngineerAreaCode = URL_API_HOST + "/api/Sales/ChangEngineerAreaCode.api";
    public static final String Sales_ChangeSalesServicePercentage = URL_API_HOST + "/api/Sales/ChangeSalesServicePercentage.api";
    public static final String Sales_ChangeSalesPercentage = URL_API_HOST + "/api/Sales/ChangeSalesPercentage.api";
    public static final String Sales_ChangeSalesEnableManageLowerSales = URL_API_HOST + "/api/Sales/ChangeSalesEnableManageLowerSales.api";
    public static final String Sales_ChangeSalesEnableManageLowerEngineer = URL_API_HOST + "/api/Sales/ChangeSalesEnableManageLowerEngineer.api";
    //客户承接、转接
    public static final String Sales_CustomerLinkSales = URL_API_HOST + "/api/Sales/CustomerLinkSales.api";
    public static final String Sales_CustomerChangeLinkSales = URL_API_HOST + "/api/Sales/CustomerChangeLinkSales.api";
    //销售人员管理
    public static final String Sales_CreateSales = URL_API_HOST + "/api/Sales/CreateSales.api";
    public static final String Sales_ChangSalesAreaCode = URL_API_HOST + "/api/Sales/ChangSalesAreaCode.api";
    public static final String Sales_DeleteSales = URL_API_HOST + "/api/Sales/DeleteSales.api";
    public static final String Sales_ReportSalesPerformance = URL_API_HOST + "/api/Sales/ReportSalesPerformance.api";
    /**
     * The ByMonth route differs from ReportSalesPerformance only by that suffix on the path; the
     * engineer reports below use the same pairing.
     */
    public static final String Sales_ReportSalesPerformanceByMonth = URL_API_HOST + "/api/Sales/ReportSalesPerformanceByMonth.api";

    public static final String Sales_ChangeSalesCode = URL_API_HOST + "/api/Sales/ChangeSalesCode.api";
    //工程师 绩效管理

    public static final String Sales_EngineerPerformanceRank = URL_API_HOST + "/api/Sales/EngineerPerformanceRank.api";
    public static final String Sales_ReportEngineerPerformance = URL_API_HOST + "/api/Sales/ReportEngineerPerformance.api";
    public static final String Sales_ReportEngineerPerformanceByMonth = URL_API_HOST + "/api/Sales/ReportEngineerPerformanceByMonth.api";

    /**
     * EngineerPerformanceSetting and ChangeEngineerPerformanceSetting are separate paths under the
     * same Sales controller, distinguished only by the Change prefix.
     */
    public static final String Sales_EngineerPerformanceSetting = URL_API_HOST + "/api/Sales/EngineerPerformanceSetting.api";
    public static final String Sales_ChangeEngineerPerformanceSetting = URL_API_HOST + "/api/Sales/ChangeEngineerPerformanceSetting.api";
    //NBiotEquipment
    public static final String NBiotEquipment_FindNBiotByIMEI = URL_API_HOST + "/api/NBiotEquipment/FindNBiotByIMEI.api";
    /**
     * The two NBiotEquipment lookups take separate paths, one ending in ByIMEI and one in
     * ByFactorySerialNumber, under the same controller.
     */
    public static final String NBiotEquipment_FindNBiotByFactorySerialNumber = URL_API_HOST + "/api/NBiotEquipment/FindNBiotByFactorySerialNumber.api";
    public static final String NBiotEquipment_NBiotSetEquipment = URL_API_HOST + "/api/NBiotEquipment/NBiotSetEquipment.api";
    public static final String NBiotEquipment_FindNBiotMessageByIdentifier = URL_API_HOST + "/api/NBiotEquipment/FindNBiotMessageByIdentifier.api";
    public static final String NBiotEquipment_FindNBiotMessageHistory = URL_API_HOST + "/api/NBiotEquipment/FindNBiotMessageHistory.api";

    //CustomerCoupon
    public static final String CustomerCoupon_GetCustomerCoupon = URL_API_HOST + "/api/CustomerCoupon/GetCustomerCoupon.api";
    /**
     * CustomerCoupon entries follow the same /api/<Controller>/<Action>.api pattern as the groups
     * above.
     */
    public static final String CustomerCoupon_GetCustomerGeneralCoupon = URL_API_HOST + "/api/CustomerCoupon/GetCustomerGeneralCoupon.api";

    public static final String CustomerCoupon_CouponCancel = URL_API_HOST + "/api/CustomerCoupon/CouponCancel.api";

    /**
     * A full literal on the second host; it repeats the HB_API_HOST text instead of being built
     * from it, so changing HB_API_HOST alone leaves this address unchanged.
     */
    public static final String EQUIPMENT_HB_FROM_MAC = "http://hb.service.example/app/ed/hb.do";
    public static final String HB_API_HOST = "http://hb.service.example";
    /**
     * Host name with no scheme and no port; the port is held separately in PORT_HB, and unlike
     * HOST nothing in this class joins the two.
     */
    public static final String HOST_HB = "hb.service.example";
    /**
     * Held as an int and not included in any URL string in this class.
     */
    public static final int PORT_HB = 8888;


}
