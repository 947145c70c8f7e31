/*
 * Declares the client-side contract for the app's HTTP backend as a Retrofit service interface,
 * where every method becomes one POST request to a relative path under "api/" resolved against the
 * Retrofit base URL. Requests carry their data in one of three ways: form-urlencoded fields,
 * multipart parts that can include files, or a prebuilt JSON RequestBody sent with explicit Accept
 * and Content-Type headers. Replies are either converted into model classes by the converter
 * configured on the Retrofit instance, or handed back as a raw OkHttp ResponseBody that the caller
 * must read and close itself. Each returned Call runs once, through execute() or enqueue(), and
 * clone() gives a fresh copy for a retry.
 */
package com.dravanix.android.API;

import com.dravanix.android.models.ActiveUser;
import com.dravanix.android.models.Categories;
import com.dravanix.android.models.ResponseEventList;
import com.dravanix.android.models.ResponseGetInquiryHistory;
import com.dravanix.android.models.ResponseVideosList;
import com.dravanix.android.models.WorkerByCategory;
import com.dravanix.android.models.WorkerInquiry;
import com.dravanix.android.models.temp_packages.ResponseBookedServiceList;
import com.dravanix.android.models.temp_packages.ResponseCategorySubcategoryVideos;
import com.dravanix.android.models.temp_packages.ResponseGetInquirySmsService;
import com.dravanix.android.models.temp_packages.ResponseGetMembershipGroupDetail;
import com.dravanix.android.models.temp_packages.ResponseGetWorkerPhoto;
import com.dravanix.android.models.temp_packages.ResponseLocationList;
import com.dravanix.android.models.temp_packages.ResponseMarketingList;
import com.dravanix.android.models.temp_packages.ResponseProductList;
import com.dravanix.android.models.temp_packages.ResponseUserBillHistory;
import com.dravanix.android.models.temp_packages.ResponseUserNotification;
import com.dravanix.android.models.temp_packages.ResponseUserWalletInfo;
import com.dravanix.android.models.temp_packages.ResponseWalletDetails;
import com.dravanix.android.models.temp_packages.ResponseWorkHistory;
import com.dravanix.android.models.temp_packages.ResponseWorkerInfoById;
import com.dravanix.android.models.temp_packages.ResponseWorkerNotification;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface APICallList
{

//Customer Registration
@FormUrlEncoded
@POST("api/customerRegistration")
Call<ActiveUser> CustomerRegistration(@Field("socialId") String socialId, @Field("socialtype") String socialType, @Field("username") String username, @Field("email") String email, @Field("location") String location, @Field("longitude") String longitude, @Field("latitude") String latitude, @Field("profilepic") String profilepic,@Field("device_id") String Token,@Field("firstname") String firstname,@Field("lastname") String lastname,@Field("referencecode") String referencecode);

    // Verify Worker OTP
    @FormUrlEncoded
    @POST("api/checkWorkerOPTByWorkerId")
    Call<ResponseBody> checkWorkerOPTByWorkerId(@Field("workerId") String workerId, @Field("workeropt") String workeropt);

    // Verify Customer OTP
    @FormUrlEncoded
    @POST("api/verifieCustomerOTP")
    Call<ResponseBody> verifieCustomerOPT(@Field("userId") String userId, @Field("useropt") String useropt);

    // User Resend OTP Code by User Id
    @FormUrlEncoded
    @POST("api/userResendCodeByUserId")
    Call<ResponseBody> userResendCodeByUserId(@Field("userId") String userId);

    // User Resend OTP Code by Worker Id
    @FormUrlEncoded
    @POST("api/workerResendCodeByWorkerId")
    Call<ResponseBody> workerResendCodeByWorkerId(@Field("workerId") String workerId);

    //Dashboard Category
    @POST("api/dashboardCategory")
    Call<Categories> dashboardCategory();

    //App Version Code
    @POST("api/getAppVersionCode")
    Call<ResponseBody> getAppVersionCode();

    //Get WorkerByCategory
    @FormUrlEncoded
    @POST("api/getWorkerListByCategoryID")
    Call<WorkerByCategory> WorkerByCategory(@Field("categoryId") String categoryId, @Field("latitude") String latitude, @Field("longitude") String longitude);

    @FormUrlEncoded
    @POST("api/eventStarRatting")
    Call<ResponseBody> eventStarRatting(@Field("workerId") String workerId, @Field("eventId") String eventId, @Field("ratting") String ratting);

    /**
     * Unlike most calls here, this one asks the configured converter to turn the reply into a
     * WorkerInquiry object. When the HTTP status is not 2xx, Response.body() comes back null and
     * the server's content is only available from errorBody(), so callers must check
     * isSuccessful() before they dereference the result. The single "workerId" field is the only
     * filter the request carries. The inquiries listed here are the ones
     * acceptCustomerInquiryByWorker below acts on, and that call takes an inquiry id as a plain
     * string again rather than a model object.
     */
    @FormUrlEncoded
    @POST("api/getWorkerInquiryByWorkerId")
    Call<WorkerInquiry> GetWorkerInquiry(@Field("workerId") String workerId);

    /**
     * Posts four form fields in the order they are declared, and the order does not matter to form
     * decoding. Every value is a String, including "accept", so the client supplies whatever token
     * the server expects for accepting or declining; nothing in this interface restricts it. The
     * request names the worker, the customer and the inquiry all together, so each of the three
     * ids must refer to the same record for the server to match them. The reply is raw, which
     * leaves parsing and closing the body to the caller.
     */
    @FormUrlEncoded
    @POST("api/acceptCustomerInquiryByWorker")
    Call<ResponseBody> acceptCustomerInquiryByWorker(@Field("workerId") String workerId, @Field("userId") String userId, @Field("inquiryId") String inquiryId, @Field("accept") String accept);

    /**
     * The Java parameter is named long1 because long is a reserved word, yet the form key it fills
     * is "long", so the server still receives lat=…&long=…. The coordinates, the date and userType
     * all go out as Strings, leaving precision and date format entirely to the caller. The same
     * "userType" key appears again in addMonetizingVideoRating, so both calls should pass the same
     * value for one user. The reply is an unparsed ResponseBody, which the caller has to read once
     * and close.
     */
    @FormUrlEncoded
    @POST("api/getMonetizingVideo")
    Call<ResponseBody> getMonetizingVideo(@Field("userId") String userId, @Field("lat") String lat, @Field("long") String long1, @Field("date") String date, @Field("userType") String userType);

    /**
     * Fetches a worker's marketing contacts and converts the reply to ResponseMarketingList, so a
     * non-2xx status yields a null body that callers must guard against. Entries are added through
     * either workerAddMarketingContect overload, which post to the same path and differ only in
     * whether the image is sent as a text part or as a file part. Entries are removed through
     * workerDeleteMarketingContect, which takes just an id string. The "Contect" spelling is part
     * of each path, so the server routes must match it exactly.
     */
    @FormUrlEncoded
    @POST("api/workerMarketingContectList")
    Call<ResponseMarketingList> workerMarketingContectList(@Field("workerId") String workerId);

    /**
     * The request carries only a generic "id" field and no worker id, so the server alone decides
     * which contact row that id names. The id is sent as a String and is not checked on the
     * client; a null value is dropped from the form, which leaves the request with no fields at
     * all. The result arrives as a raw ResponseBody, so confirming success means reading the
     * status code or parsing the body by hand, and after that the caller must close it.
     */
    @FormUrlEncoded
    @POST("api/workerDeleteMarketingContect")
    Call<ResponseBody> workerDeleteMarketingContect(@Field("id") String id);

    /**
     * Posts five form fields, and the rating key here is "rating", whereas eventStarRatting uses
     * "ratting", so each endpoint must receive its own spelling. The "userType" value is meant to
     * match the one given to getMonetizingVideo for the same user. Location goes out as a single
     * string rather than as separate lat and long fields, so callers pass whatever text form the
     * server expects. The reply is raw and has to be read once and then closed by the caller.
     */
    @FormUrlEncoded
    @POST("api/addMonetizingVideoRating")
    Call<ResponseBody> addMonetizingVideoRating(@Field("userId") String userId, @Field("userType") String userType, @Field("videoId") String videoId, @Field("rating") String rating,@Field("location") String location);


    /**
     * A single "type" field picks which offer codes come back, and its allowed values are not
     * defined anywhere in this interface. The reply is an unparsed ResponseBody. The coupon calls
     * addWorkerCouponCode and addCustomerCouponCode take a code as a free string, so there is no
     * typed link between this list and those calls. As with every Call here, an instance can be
     * executed only once, and retrying needs clone() or a fresh call to this method.
     */
    @FormUrlEncoded
    @POST("api/getOfferCodeList")
    Call<ResponseBody> getOfferCodeList(@Field("type") String type);
    //Module Company List
    @FormUrlEncoded
    @POST("api/getModuleCompanyList")
    Call<ResponseBody> getModuleCompanyList(@Field("module_type") String module_type);

    //Module List By Company
    @FormUrlEncoded
    @POST("api/getModuleListOnCat")
    Call<ResponseBody> getModuleListOnCat(@Field("module_type") String module_type,@Field("company_id") String company_id);

    //Worker Category Subcategory List
    @FormUrlEncoded
    @POST("api/getWorkerCategorySubcategoryList")
    Call<ResponseCategorySubcategoryVideos> getWorkerCategorySubcategoryList(@Field("workerId") String workerId);

    //Video Subscription List By Category and Subcategory
    @FormUrlEncoded
    @POST("api/videoSubscriptionList")
    Call<ResponseVideosList> videoSubscriptionList(@Field("categoryId") String categoryId,@Field("subcategoryId") String subcategoryId);

    //Candidate Login
    @FormUrlEncoded
    @POST("api/checkCandidateLogin")
    Call<ResponseBody>checkCandidateLogin(@Field("candidate_id") String candidate_id, @Field("password") String password,@Field("lang") String lang);

    //Call API For LoginWith MobileNumber  Handyman
    @FormUrlEncoded
    @POST("api/login")
    Call<ActiveUser> HandymanLogin(@Field("mobileno") String mobileno, @Field("password") String password, @Field("device_id") String deviceId);

    //Add Candidate Answer
    @Headers({ "Accept:application/json", "Content-Type:application/json;"})
    @POST("api/addCandidateAnswer")
    Call<ResponseBody>addCandidateAnswer(
            @Body RequestBody requestBody
    );


    //Wallet Amount
    @FormUrlEncoded
    @POST("api/getWorkerWorkWalletAmount")
    Call<ResponseBody>getWalletAmount(
            @Field("id") String id
            ,@Field("loginType") String loginType
    );




//get Recharage Operator and Circle List
@POST("api/getRechargeCirclesOperatorsList")
Call<ResponseBody> getRechargeCirclesOperatorsList();



    //Get Info
    @FormUrlEncoded
    @POST("api/getWorkerInformation")
    Call<ResponseBody>getWorkerInformation(
            @Field("mobileno") String mobileno

    );

    //Add Worker Recharge
    @FormUrlEncoded
    @POST("api/addWorkerRecharge")
    Call<ResponseBody>addWorkerRecharge(
            @Field("id") String id
            ,@Field("mobileno") String mobileno
            ,@Field("amount") String amount
            ,@Field("circlecode") String circlecode
            ,@Field("operatorcode") String operatorcode
            ,@Field("type") String type
            ,@Field("loginType") String loginType
    );


    // Worker Service Validation
    @FormUrlEncoded
    @POST("api/setWorkerServiceValidation")
    Call<ResponseBody>setWorkerServiceValidation(
            @Field("workerId") String workerId

    );


    //Test Questions
    @FormUrlEncoded
    @POST("api/getTestQuestion")
    Call<ResponseBody>getTestQuestion(

            @Field("company_id") String company_id,
            @Field("module_type") String module_type,
            @Field("module_id") String module_id,
            @Field("language_id") String language_id

    );

    //Add Candidate Test Answer
    @Headers({ "Accept:application/json", "Content-Type:application/json;"})
    @POST("api/addCandidateTestAnswer")
    Call<ResponseBody>addCandidateTestAnswer(
            @Body RequestBody requestBody
    );

    //Handyman Signup
    @Multipart
    @POST("api/signup")
    Call<ActiveUser> HandymanRegister(@Part MultipartBody.Part photo, @Part("username") RequestBody data, @Part("mobileno") RequestBody mobileno ,   @Part("password") RequestBody password, @Part("device_id") RequestBody deviceId, @Part("referencecode") RequestBody mReferenceCode);

    //Get Membership Group Details
    @FormUrlEncoded
    @POST("api/getMembershipGroupDetail")
    Call<ResponseGetMembershipGroupDetail> getMembershipGroupDetail(@Field("workerId") String workerId);

    //Get Inquiry SMS Service
    @FormUrlEncoded
    @POST("api/getInquirySmsService")
    Call<ResponseGetInquirySmsService> getInquirySmsService(@Field("workerId") String workerId);

    //Get Inquiry Location
    @FormUrlEncoded
    @POST("api/getAddInquiryLocation")
    Call<ResponseGetInquirySmsService> getAddInquiryLocation(@Field("workerId") String workerId);

    //Get Work Photo Gallery
    @FormUrlEncoded
    @POST("api/getWorkPhotoGallery")
    Call<ResponseGetInquirySmsService> getWorkPhotoGallery(@Field("workerId") String workerId);

    //Get Work Video Gallery
    @FormUrlEncoded
    @POST("api/getWorkVideoGallery")
    Call<ResponseGetInquirySmsService> getWorkVideoGallery(@Field("workerId") String workerId);

    //Get Worker Marketing
    @FormUrlEncoded
    @POST("api/getWorkerMarketing")
    Call<ResponseGetInquirySmsService> getWorkerMarketing(@Field("workerId") String workerId);

    //Get Worker Star Rating
    @FormUrlEncoded
    @POST("api/getWorkerStarRating")
    Call<ResponseGetInquirySmsService> getWorkerStarRating(@Field("workerId") String workerId);


//Worker Forgot Password
@FormUrlEncoded
@POST("api/workerForgotPassword")
Call<ResponseBody> workerForgotPassword(@Field("mobileno") String mobileno);

//Worker Payment Pay In Wallet
@FormUrlEncoded
@POST("api/workerPlanPaymentInWallet")
Call<ResponseBody> workerPlanPaymentInWallet(@Field("workerId") String workerId, @Field("plan_id") String plan_id,@Field("amount") String amount, @Field("type") String type, @Field("service_type") String service_type, @Field("categoryID") String categoryID);

//Company List
@FormUrlEncoded
@POST("api/getCompanyList")
Call<ResponseBody> getCompanyList(@Field("categoryId") String categoryId, @Field("pgoffset") int pgoffset);

//Future Product List
@FormUrlEncoded
@POST("api/getFutureProductList")
Call<ResponseBody> getFutureProductList(@Field("categoryId") String categoryId,@Field("companystoreId") String companystoreId,@Field("pgoffset") String pgoffset);
    //Store List
    @FormUrlEncoded
    @POST("api/getStoreList")
    Call<ResponseBody> getStoreList(@Field("lat") double latitude,@Field("long") double longitude,@Field("categoryId") String categoryId);
//Banner Image
@FormUrlEncoded
@POST("api/getBannerImage")
Call<ResponseBody> getBannerImage(@Field("type") String type,@Field("maincategoryId") String maincategoryId,@Field("middlecategoryId") String middlecategoryId,@Field("subcategoryId") String subcategoryId);

//Product Detail
@FormUrlEncoded
@POST("api/getProductDetailById")
Call<ResponseBody> getProductDetailById(@Field("productId") String productId,@Field("type") String type);

//Customer Notification List
@FormUrlEncoded
@POST("api/getAdminSendCustomerNotifyList")
Call<ResponseUserNotification> getAdminSendCustomerNotifyList(@Field("userId") String userId);

//Worker Notification List
@FormUrlEncoded
@POST("api/getAdminSendWorkerNotifyList")
Call<ResponseWorkerNotification> getAdminSendWorkerNotifyList(@Field("workerId") String workerId);

//Package From Video Gallery
@FormUrlEncoded
@POST("api/videogalleryplanpackagepayment")
Call<ResponseBody> videogalleryplanpackagepayment(@Field("workerId") String workerId, @Field("amount") String amount, @Field("type") String type, @Field("transactionID") String transactionID, @Field("planId") String planId, @Field("categoryID") String categoryId);

//Package Marketing Plan
@FormUrlEncoded
@POST("api/marketingplanpackagepayment")
Call<ResponseBody> marketingplanpackagepayment(@Field("workerId") String workerId, @Field("amount") String amount, @Field("type") String type, @Field("transactionID") String transactionID, @Field("planId") String planId);
//Package Star Rating Plan
@FormUrlEncoded
@POST("api/starratingplanpackagepayment")
Call<ResponseBody> starratingplanpackagepayment(@Field("workerId") String workerId, @Field("amount") String amount, @Field("type") String type, @Field("transactionID") String transactionID, @Field("planId") String planId);

//Package SMS Plan
@FormUrlEncoded
@POST("api/smsplanpackagepayment")
Call<ResponseBody> smsplanpackagepayment(@Field("workerId") String workerId, @Field("amount") String amount, @Field("type") String type, @Field("transactionID") String transactionID, @Field("planId") String planId);

//Package Photo Gallery Plan
@FormUrlEncoded
@POST("api/photogalleryplanpackagepayment")
Call<ResponseBody> photogalleryplanpackagepayment(@Field("workerId") String workerId, @Field("amount") String amount, @Field("type") String type, @Field("transactionID") String transactionID, @Field("planId") String planId);

//Package Inquiry Location Plan
@FormUrlEncoded
@POST("api/inquirylocationplanpackagepayment")
Call<ResponseBody> inquirylocationplanpackagepayment(@Field("workerId") String workerId, @Field("amount") String amount, @Field("type") String type, @Field("transactionID") String transactionID, @Field("planId") String planId);

//Package Membership Plan
@FormUrlEncoded
@POST("api/membershipplanpackagepayment")
Call<ResponseBody> membershipplanpackagepayment(@Field("workerId") String workerId, @Field("amount") String amount, @Field("type") String type, @Field("transactionID") String transactionID, @Field("planId") String planId);

//Customer Add Amount To Wallet
@FormUrlEncoded
@POST("api/customerAddAmountWallet")
Call<ResponseBody> customerAddAmountWallet(@Field("userId") String userId, @Field("amount") String amount, @Field("transactionid") String transactionid);

//Cancel Book Service
@FormUrlEncoded
@POST("api/cancelBookServiceUser")
Call<ResponseBody> cancelBookServiceUser(@Field("serviceId") String serviceId, @Field("isServicecancel") String isServicecancel,@Field("description") String description);

//Booked Service List
@FormUrlEncoded
@POST("api/getBookServiceUserId")
Call<ResponseBookedServiceList> getBookServiceUserId(@Field("userId") String userId);

//Book Service Districts
@POST("api/getBookServiceDistrict")
Call<ResponseBody> getBookServiceDistrict();

//Book Service Price
@FormUrlEncoded
@POST("api/getBookServicePrice")
Call<ResponseBody> getBookServicePrice(@Field("userId") String userId,@Field("categoryId") String categoryId);

//Worker Reference Code Check
@FormUrlEncoded
@POST("api/addWorkerReferenceCode")
Call<ResponseBody> addWorkerReferenceCode(@Field("workerId") String workerId,@Field("refercode") String refercode);

//Get Worker Reference Code
@FormUrlEncoded
@POST("api/getWorkerReferenceCode")
Call<ResponseBody> getWorkerReferenceCode(@Field("workerId") String workerId);

//Get Customer Reference Code
@FormUrlEncoded
@POST("api/getCustomerReferenceCode")
Call<ResponseBody> getCustomerReferenceCode(@Field("userId") String userId);

//Worker Coupon Code Check
@FormUrlEncoded
@POST("api/addWorkerCouponCode")
Call<ResponseBody> addWorkerCouponCode(@Field("workerId") String workerId,@Field("couponcode") String couponcode);

//Customer Coupon Code Check
@FormUrlEncoded
@POST("api/addCustomerCouponCode")
Call<ResponseBody> addCustomerCouponCode(@Field("userId") String userId,@Field("couponcode") String couponcode);

//Customer Reference Code Check
@FormUrlEncoded
@POST("api/addCustomerReferenceCode")
Call<ResponseBody> addCustomerReferenceCode(@Field("userId") String userId,@Field("refercode") String refercode);

//Worker Add Amount To Wallet
@FormUrlEncoded
@POST("api/workerAddAmountWallet")
Call<ResponseBody> workerAddAmountWallet(@Field("workerId") String workerId,@Field("amount") String amount,@Field("transactionid") String transactionid);

//Worker Bank Account Details
@FormUrlEncoded
@POST("api/addWorkerBankAccountDetails")
Call<ResponseBody> addWorkerBankAccountDetails(@Field("workerId") String workerId,@Field("amount") String amount,@Field("bankname") String bankname,@Field("accountname") String accountname,@Field("accountno") String accountno,@Field("ifsccode") String ifsccode,@Field("branchname") String branchname);

//Event List
@FormUrlEncoded
@POST("api/eventList")
Call<ResponseEventList> eventList(@Field("workerId") String workerId);

//Worker Locations
@FormUrlEncoded
@POST("api/getMultipleLocationByWorkerId")
Call<ResponseLocationList> getMultipleLocationByWorkerId(@Field("workerId") String workerId);

//Delete Worker Location
@FormUrlEncoded
@POST("api/deleteMultipleLocationByWorkerId")
Call<ResponseBody> deleteMultipleLocationByWorkerId(@Field("workerId") String workerId, @Field("location") String location);

//Add Worker Location
@FormUrlEncoded
@POST("api/addMultipleLocationByWorkerId")
Call<ResponseLocationList> addMultipleLocationByWorkerId(@Field("workerId") String workerId, @Field("location") String location);

//Worker Accept Event
@FormUrlEncoded
@POST("api/workerAcceptEvent")
Call<ResponseBody> workerAcceptEvent(@Field("workerId") String workerId, @Field("eventId") String eventId, @Field("accept") String accept);

//Add Work Payment Add
@FormUrlEncoded
@POST("api/customerWorkPayment")
Call<ResponseBody> customerWorkPayment(@Field("userId") String userId, @Field("mobileno") String mobileno,@Field("amount") String amount,@Field("transactionid") String transactionid,@Field("paymenttype") String paymenttype,@Field("workdetail") String workdetail,@Field("starratting") String starratting,@Field("workerreview") String workerreview,@Field("worker_id") String worker_id);

//Get Adon List
@POST("api/getAddonCategoryList")
Call<ResponseProductList> getAddonCategoryList();

//Get Addon Subcategory List
@FormUrlEncoded
@POST("api/getAddonSubCategoryListByCategoryId")
Call<ResponseBody> getAddonSubCategoryListByCategoryId(@Field("categoryId") String categoryId);

//Get Cart List

@FormUrlEncoded
@POST("api/getProductOrderAddToCartList")
Call<ResponseBody> getProductCartList(@Field("userId") String userId,@Field("userType") String userType);



//Add Product To Cart
@FormUrlEncoded
@POST("api/addProductOrderToCart")
Call<ResponseBody> addProductToCart(@Field("userId") String userId, @Field("userType") String userType, @Field("productId") String productId, @Field("quantity") int quantity);

//Delete Product From Cart
@FormUrlEncoded
@POST("api/deleteProductOrderAddToCart")
Call<ResponseBody> deleteProductFromCart(@Field("cartId") String cartId);

//Update Cart Quantity
@FormUrlEncoded
@POST("api/updateProductOrderAddToCart")
Call<ResponseBody> updateProductFromCart(@Field("cartId") String cartId,@Field("quantity") String quantity );


//Place Product Order
@FormUrlEncoded
@POST("api/addProductOrder")
Call<ResponseBody> addProductOrder(@Field("userId") String userId, @Field("userType") String userType);

//Update Customer Mobile Number
@FormUrlEncoded
@POST("api/updateCustomerMobileno")
Call<ResponseBody> updateCustomerMobileno(@Field("userId") String userId, @Field("mobileno") String mobileno);




//Product Order List
@FormUrlEncoded
@POST("api/getProductOrderList")
Call<ResponseBody> getProductOrderList(@Field("userId") String userId);


//Get Product List
@FormUrlEncoded
@POST("api/getProductListById")
Call<ResponseBody> getProductListById(@Field("type") String type, @Field("maincategoryId") String maincategoryId, @Field("middlecategoryId") String middlecategoryId, @Field("subcategoryId") String subcategoryId, @Field("companyId") String companyId, @Field("storeId") String storeId, @Field("series") String series, @Field("startprice") String startprice,  @Field("endprice") String endprice,@Field("isFutureProduct") String isFutureProduct,@Field("pgoffset") String pgoffset);

//Product Search
@FormUrlEncoded
@POST("api/getDynamicSearchProductList")
Call<ResponseBody> getDynamicSearchProductList(@Field("search") String search);
//Filter List
@FormUrlEncoded
@POST("api/getFilterListById")
Call<ResponseBody> getFilterListById(@Field("categoryId") String category,@Field("companystoreId") String companystoreId,@Field("type") String type);


//Get Store Product List
@FormUrlEncoded
@POST("api/getStoreProductListById")
Call<ResponseBody> getStoreProductListById(@Field("categoryId") String category, @Field("storeId") String storeId);

//Get Store Company Product List
@FormUrlEncoded
@POST("api/getStoreCompanyProductListById")
Call<ResponseBody> getStoreCompanyProductListById(@Field("maincategoryId") String maincategoryId, @Field("middlecategoryId") String middlecategoryId, @Field("subcategoryId") String subcategoryId, @Field("companyId") String companyId, @Field("series") String series, @Field("startprice") String startprice,  @Field("endprice") String endprice,@Field("pgoffset") String pgoffset);
//Company Store Detail

@FormUrlEncoded
@POST("api/getCompanyStoreDetailById")
Call<ResponseBody> getCompanyStoreDetailById(@Field("id") String id);

//Company Store Category List
@FormUrlEncoded
@POST("api/getCompanyStoreCategoryList")
Call<ResponseBody> getCompanyStoreCategoryList(@Field("type") String type,@Field("id") String id);

//MLM History
@FormUrlEncoded
@POST("api/getMLMHistoryWorkerCustomer")
Call<ResponseBody> getMLMHistoryWorkerCustomer(@Field("id") String id,@Field("type") String type);

//Worker Plan History
@FormUrlEncoded
@POST("api/getWorkerPlanHistory")
Call<ResponseBody> getWorkerPlanHistory(@Field("workerId") String workerId);
//User Info
@FormUrlEncoded
@POST("api/getUserInfoByUserId")
Call<ResponseBody> getUserInfoByUserId(@Field("userId") String userId);

//Worker Dashboard Detail
@FormUrlEncoded
@POST("api/getWorkerDashboardDetailByWorkerId")
Call<ResponseBody> getWorkerDashboardDetailByWorkerId(@Field("workerId") String workerId);


//Worker Identity Card
@FormUrlEncoded
@POST("api/workerIdentityCard")
Call<ResponseBody> workerIdentityCard(@Field("workerId") String workerId, @Field("worker_type") String worker_type);


/**
 * Returns a typed ResponseWalletDetails keyed by "workerId". It differs from getWalletAmount,
 * which posts to the separate path getWorkerWorkWalletAmount with "id" plus "loginType" and
 * returns raw JSON, so the two are not interchangeable. When converting this reply fails, the
 * converter's exception reaches onFailure or is thrown from execute(). A non-2xx status instead
 * produces a null body that callers have to check for. The two wallet credit calls,
 * workerAddAmountWallet and customerAddAmountWallet, send their amounts as strings too.
 */
@FormUrlEncoded
@POST("api/getWorkerWorkWalletCouponAmountDetails")
Call<ResponseWalletDetails>getWorkerWorkWalletCouponAmountDetails(@Field("workerId") String workerId);

/**
 * This is the customer counterpart of the worker wallet call above. It keys on "userId" instead of
 * "workerId" and converts the reply into a different model, ResponseUserWalletInfo, so the two
 * wallet JSON shapes are not assumed to match. Passing a worker id here, or a user id to the
 * worker call, is not caught on the client, because both keys are plain Strings. A null userId
 * drops the only field from the form.
 */
@FormUrlEncoded
@POST("api/getCustomerWalletCouponAmountDetails")
Call<ResponseUserWalletInfo>getCustomerWalletCouponAmountDetails(@Field("userId") String userId);

/**
 * Lists a customer's bills through the converter into ResponseUserBillHistory, using "userId" as
 * the only filter. Payments that later show up in this history are sent through
 * customerWorkPayment, which posts amount, transaction id and star rating as separate string
 * fields. The worker-side history uses workerWorkHistory with "workerId". As with every typed call
 * here, callers must check isSuccessful() before they use body().
 */
@FormUrlEncoded
@POST("api/customerBillHistory")
Call<ResponseUserBillHistory>customerBillHistory(@Field("userId") String userId);

//Worker Work History
@FormUrlEncoded
@POST("api/workerWorkHistory")
Call<ResponseWorkHistory>workerWorkHistory(@Field("workerId") String workerId);

//Worker Change Password
@FormUrlEncoded
@POST("api/changepassword")
Call<ResponseBody> changepassword(@Field("workerId") String workerId, @Field("oldpassword") String oldpassword,@Field("newpassword") String newpassword,@Field("confirmpassword") String confirmpassword);

//Worker Details By QR Code
@FormUrlEncoded
@POST("api/getWorkerDetailsByQRCode")
Call<ResponseWorkerInfoById> GetWorkerDetailsByQRCode(@Field("scanCode") String scanCode);


    //Worker Details By Worker Id
    @FormUrlEncoded
    @POST("api/getWorkerDetailsByWorkerId")
    Call<ResponseWorkerInfoById> GetWorkerDetailsByWorkerId(@Field("workerId") String workerId);

//Worker Photos
@FormUrlEncoded
@POST("api/getWorkerPhoto")
Call<ResponseGetWorkerPhoto> getWorkerPhoto(@Field("workerId") String workerId);

//Accepted Inquiry History
@FormUrlEncoded
@POST("api/getAcceptWorkerInquiryListByCustomerId")
Call<ResponseGetInquiryHistory> getAcceptWorkerInquiryListByCustomerId(@Field("userId") String userId);

//Delete Worker Photo
@FormUrlEncoded
@POST("api/deleteWorkerPhotoById")
Call<ResponseBody> deleteWorkerPhotoById(@Field("workerId") String workerId,@Field("photoId") String photoId);


    //Handyman Update Profile
    @Multipart
    @POST("api/editprofile")
    Call<ActiveUser> editProfile(@Part("workerId") RequestBody description,
                                 @Part("firstname") RequestBody description1,
                                 @Part("lastname") RequestBody description2,
                                 @Part("gender") RequestBody imayefilename,
                                 @Part("dob") RequestBody dob,
                                 @Part("workertype") RequestBody workertype,
                                 @Part("googleaddress") RequestBody googleaddress,
                                 @Part("longitude") RequestBody longitude,
                                 @Part("latitude") RequestBody latitude,
                                 @Part("category") RequestBody category,
                                 @Part("device_id") RequestBody device_id,
                                 @Part MultipartBody.Part file,
                                 @Part("no_of_staff") RequestBody no_of_staff,
                                 @Part("homeaddress") RequestBody homeaddress,
                                 @Part("aadharcardnumber") RequestBody aadharcardnumber,
                                 @Part("cityid") RequestBody cityid,
                                 @Part MultipartBody.Part file1

    );

//Add Book Service
@Multipart
@POST("api/addBookServiceUser")
Call<ResponseBody> addBookServiceUser(@Part MultipartBody.Part file, @Part("userId") RequestBody description,
                                      @Part("name") RequestBody description1, @Part("email") RequestBody description2, @Part("mobileno") RequestBody description3, @Part("landmark") RequestBody description5,
                                      @Part("location") RequestBody description6, @Part("category") RequestBody description7, @Part("date") RequestBody description8, @Part("time") RequestBody description9,
                                      @Part("description") RequestBody description10, @Part("transctionID") RequestBody description11, @Part("paymentmode") RequestBody description12, @Part("amount") RequestBody description13, @Part("district") RequestBody description14
                                      );

//Add Marketing Contact
@Multipart
@POST("api/workerAddMarketingContect")
Call<ResponseBody> workerAddMarketingContect(@Part("workerId") RequestBody description,
                                             @Part("name") RequestBody description1,
                                             @Part("mobileno") RequestBody description2,
                                             @Part("image") RequestBody description3);


//Add Marketing Contact With Image File
@Multipart
@POST("api/workerAddMarketingContect")
Call<ResponseBody> workerAddMarketingContect(@Part("workerId") RequestBody description,
                                             @Part("name") RequestBody description1,
                                             @Part("mobileno") RequestBody description2,
                                             @Part MultipartBody.Part file);


//Update BookService User
@Multipart
@POST("api/updateBookServiceUser")
            Call<ResponseBody>updateBookServiceUser(
            @Part("serviceId") RequestBody description3,
            @Part("name") RequestBody description4,
            @Part("email") RequestBody description5,
            @Part("mobileno") RequestBody description6,
            @Part("landmark") RequestBody description7,
            @Part("location") RequestBody description8,
            @Part("category") RequestBody description9,
            @Part("date") RequestBody description10,
            @Part("time") RequestBody description11,
            @Part("description") RequestBody description12
);

//Update Worker Profile Image
@Multipart
@POST("api/updateWorkerProfileImageByWorkerId")
Call<ResponseBody> updateWorkerProfileImageByWorkerId(@Part MultipartBody.Part file,@Part("workerId") RequestBody workerId);


//Worker Inquiry
@Multipart
@POST("api/workerInquiry")
Call<ResponseBody> workerInquiry(@Part MultipartBody.Part file,@Part("userId") RequestBody id,@Part("description") RequestBody description,@Part("date") RequestBody date,@Part("time") RequestBody time,@Part("homeaddress") RequestBody homeaddress,@Part("latitude") RequestBody latitude,@Part("longitude") RequestBody longitude,@Part("inquiry_type") RequestBody inquiry_type,@Part("googleaddress") RequestBody googleaddress,@Part("categoryId") RequestBody categoryId,@Part("workerId") RequestBody workerId);

@Multipart
@POST("api/sendCompanyStoreInquiry")
Call<ResponseBody> sendCompanyStoreInquiry(
        @Part MultipartBody.Part file,
        @Part("worker_customer_id") RequestBody workerCustomerId,
        @Part("user_type") RequestBody userType,
        @Part("company_store_id") RequestBody companyStoreId,
        @Part("type") RequestBody type,
        @Part("description") RequestBody description,
        @Part("home_address") RequestBody homeAddress,
        @Part("mobile_no") RequestBody mobileNo,
        @Part("email") RequestBody email
);

//Add Worker Photos
@Multipart
@POST("api/addWorkerPhoto")
Call<ResponseBody> addWorkerPhotos(@Part MultipartBody.Part[] file,@Part("workerId") RequestBody workerId);

}
