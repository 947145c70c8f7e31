/*
 * Enumerates the server operations the app can call. A constant is passed with each request and
 * handed back to the screen's APIConnectionListener callbacks, where activities switch on it to
 * tell which response arrived. Activities name these constants in switch cases, so renaming one
 * breaks every screen that handles that response. Besides naming an operation, each constant
 * carries one mutable flag.
 */
package com.dravanix.android.API;

import java.io.Serializable;

/**
 * Enum constants are single instances, so the flag below belongs to one constant and is shared by
 * every caller that uses that constant.
 */
public enum APIF implements Serializable {
    login,
    signup,
    CustomerRegistration,
    editProfile,
    dashboardCategory,
    UserForgotPassword,
    UserConnectByFacebook,
    LogoutFacebook,
    GetWorkerInquiry,
    WorkerByCategory,
    getInquirySmsService,
    updateWorkerProfileImageByWorkerId,
    getWorkerStarRating,
    getWorkerMarketing,
    getWorkVideoGallery,
    getWorkerDetailsByWorkerId,
    addWorkerPhoto,
    getWorkerPhoto,
    getMembershipGroupDetail,
    workerInquiry,
    getAddInquiryLocation,
    getWorkPhotoGallery,
    smsplanpackagepayment,
    starratingplanpackagepayment,
    marketingplanpackagepayment,
    videogalleryplanpackagepayment,
    photogalleryplanpackagepayment,
    inquirylocationplanpackagepayment,
    membershipplanpackagepayment,
    getWorkerDashboardDetailByWorkerId,
    getMultipleLocationByWorkerId,
    addMultipleLocationByWorkerId,
    getUserInfoByUserId,
    deleteMultipleLocationByWorkerId,
    acceptCustomerInquiryByWorker,
    getAcceptWorkerInquiryListByCustomerId,
    workerResendCodeByWorkerId,
    checkWorkerOPTByWorkerId,
    updateCustomerMobileno,
    verifieCustomerOPT,
    customerWorkPayment,
    userResendCodeByUserId,
    workerForgotPassword,
    workerIdentityCard,
    changepassword,
    videoSubscriptionList,


    getWorkerWorkWalletAmount,
    getWorkerCategorySubcategoryList,
    getAdminSendCustomerNotifyList,
    getAdminSendWorkerNotifyList,
    deleteWorkerPhotoById,
    getWorkerInformation,
    getWorkerWorkWalletCouponAmountDetails,
    addWorkerBankAccountDetails,
    workerAddAmountWallet,
    addWorkerCouponCode,

    customerAddAmountWallet,
    addCustomerCouponCode,
    getCustomerWalletCouponAmountDetails,
    customerBillHistory,
    workerWorkHistory,
    workerAddMarketingContect,
    workerMarketingContectList,
    workerDeleteMarketingContect,

    workerPlanPaymentInWallet,

    getBannerImage,
    getBookServicePrice,
    addBookServiceUser,
    updateBookedServiceUser,
    cancelBookedServiceUser,

    eventList,
    workerAcceptEvent,

    getBookServiceUserId,
    GetWorkerDetailsByQRCode,
    getCompanyList,
    getProductList,
    getAddonCategoryList,
    setWorkerServiceValidation,
    getWorkerReferenceCode,
    getCustomerReferenceCode,
    addWorkerReferenceCode,
    addCustomerReferenceCode,
    getMLMHistoryWorkerCustomer,
    getOfferCodeList,
    getRechargeCirclesOperatorsList,
    addWorkerRecharge,
    getStoreList,

    eventStarRatting,
    getProductListById,

    getAddonSubcategoryList,
    getFutureProductList,
    getCompanyStoreCategoryList,
    getProductListForBrands,
    getCompanyBannerImage,
    getStoreBannerImage,

    getCompanyStoreDetailById,
    getProductOfferImage,
    getProductDetail,

    getFilterList,

    getVersionCode,

    getDynamicSearchProductList,
    getBookServiceDistrict,
    sendCompanyStoreInquiry,

    addProductToCart,
    getProductOrderList,

    getWorkerPlanHistory,
    getProductCartList,
    deleteProductFromCart,
    updateProductFromCart,
    createProductOrder,


    getMonetizingVideo,
    addMonetizingVideoRating,
    checkCandidateLogin,
    getModuleCompanyList,
    getModuleListOnCat,
    getTestQuestion,
    addCandidateAnswer,
    addCandidateTestAnswer;


    /**
     * Starts true for every constant. Once it is cleared through dontShowDialog, nothing in this
     * type sets it back, so the change lasts for the rest of the process.
     */
    boolean showDialog = true;
    /**
     * Clears the flag on this constant only. Because the constant is shared, later requests made
     * with the same value also see the flag cleared.
     */
    public void dontShowDialog() {
        showDialog = false;
    }


}
