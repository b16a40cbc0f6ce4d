/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each method pairs one HTTP
 * verb with one relative URL, and Retrofit builds the implementation. Each call returns an RxJava
 * 2 Observable that emits the decoded BaseModel envelope, and with the usual Retrofit adapter no
 * request is sent until it is subscribed. Methods marked @FormUrlEncoded send their @Field or
 * @FieldMap arguments as a form body. @Query arguments are appended to the URL in declaration
 * order, and @Path arguments replace the matching placeholder. The interface holds no state; base
 * URL, converters, call adapter and headers come from the code that builds it.
 */
package com.symerex.bayin.common.network;

import io.reactivex.Observable;

import com.symerex.bayin.feature.shop.model.ArticleDetailModel;
import com.symerex.bayin.feature.shop.model.ArticleListModel;
import com.symerex.bayin.feature.shop.model.OrderListModel;
import com.symerex.bayin.feature.shop.model.ProductListModel;
import com.symerex.bayin.feature.shop.model.ShopHomeModel;
import com.symerex.bayin.common.model.BaseListModel;
import com.symerex.bayin.common.model.BaseModel;
import com.symerex.bayin.common.model.PushResultModel;
import com.symerex.bayin.common.model.UserModel;
import com.symerex.bayin.module.community.model.CommunityCommentModel;
import com.symerex.bayin.module.community.model.CommunityFansModel;
import com.symerex.bayin.module.community.model.CommunityModel;
import com.symerex.bayin.module.community.model.CommunityUserModel;
import com.symerex.bayin.module.community.model.CommunityZanModel;
import com.symerex.bayin.module.community.model.SearchUserModel;
import com.symerex.bayin.module.course.model.CourserListModel;
import com.symerex.bayin.module.course.model.VideoQuestionModel;
import com.symerex.bayin.module.index.model.ArtLiarnModel;
import com.symerex.bayin.module.index.model.ArticlesModel;
import com.symerex.bayin.module.index.model.IndexCmsModel;
import com.symerex.bayin.module.index.model.IndexListCmsModel;
import com.symerex.bayin.module.index.model.IndexModel;
import com.symerex.bayin.module.index.model.ShareModel;
import com.symerex.bayin.module.index.model.SheetDetailsModel;
import com.symerex.bayin.module.index.model.SheetMusicModel;
import com.symerex.bayin.module.learnsound.model.Cat;
import com.symerex.bayin.module.learnsound.model.LearnSoundModel;
import com.symerex.bayin.module.order.model.BalanceModel;
import com.symerex.bayin.module.order.model.LogisticsModel;
import com.symerex.bayin.module.order.model.SchoolOrderDetailModel;
import com.symerex.bayin.module.school.model.CommentListModel;
import com.symerex.bayin.module.school.model.ListSchoolCourseModel;
import com.symerex.bayin.module.school.model.MiddleSchoolDetailModel;
import com.symerex.bayin.module.school.model.OrderModel;
import com.symerex.bayin.module.school.model.SchoolCourseDetailModel;
import com.symerex.bayin.module.school.model.SchoolCourseDetailsModel;
import com.symerex.bayin.module.school.model.SchoolCourseListModel;
import com.symerex.bayin.module.school.model.SchoolListModel;
import com.symerex.bayin.module.school.model.SchoolNewsListModel;
import com.symerex.bayin.module.school.model.SchoolOrderModel;
import com.symerex.bayin.module.school.model.SearchHotModel;
import com.symerex.bayin.module.school.model.SelectCityListModel;
import com.symerex.bayin.module.shop.model.DiscountModel;
import com.symerex.bayin.module.shop.model.IndexCartModel;
import com.symerex.bayin.module.shop.model.PayInfoModel;
import com.symerex.bayin.module.shop.model.ShopDetailModel;
import com.symerex.bayin.module.shop.model.ShopStoreModel;
import com.symerex.bayin.module.user.model.AddressModel;
import com.symerex.bayin.module.user.model.BudgetModel;
import com.symerex.bayin.module.user.model.CityModel;
import com.symerex.bayin.module.user.model.CourseSubModel;
import com.symerex.bayin.module.user.model.MyQuestionModel;
import com.symerex.bayin.module.user.model.NewsMsgModel;
import com.symerex.bayin.module.user.model.UserMoenyModel;
import com.symerex.bayin.module.user.model.WriteRecordModel;
import com.symerex.bayin.opern.model.OpernItem;
import com.symerex.bayin.school.bean.CourseOrder;
import com.symerex.bayin.school.bean.CourseScheduleData;
import com.symerex.bayin.school.bean.InstrumentItem;
import com.symerex.bayin.school.bean.SchoolHomeData;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ren.yale.android.retrofitcachelibrx2.anno.Cache;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Posts lesson_id as a form field; getTeacherTimes below returns the same CourseScheduleData
     * type and adds teacher_id and ymd to the same kind of form.
     */
    @FormUrlEncoded
    @POST("app-parent/api/appointment/getLessonTeachers")
    Observable<BaseModel<CourseScheduleData>> getLessonTeachers(@Field("lesson_id") String lesson_id);

    @FormUrlEncoded
    @POST("app-parent/api/appointment/getTeacherTimes")
    Observable<BaseModel<CourseScheduleData>> getTeacherTimes(@Field("lesson_id") String lesson_id, @Field("teacher_id") String teacher_id, @Field("ymd") String ymd);

    /**
     * The data payload is typed Object, so no model class is bound to it and callers can only
     * inspect the envelope or the raw decoded value.
     */
    @FormUrlEncoded
    @POST("app-parent/catalog/product/favorite")
    Observable<BaseModel<Object>> favoriteProduct(@Field("product_id") String product_id);

    /**
     * The payload is typed as fastjson's JSONObject, so callers read whatever keys the server
     * returns by name instead of through a model class; the same holds for every JSONObject method
     * here.
     */
    @FormUrlEncoded
    @POST("app-community/apicommunity/Fans/set")
    Observable<BaseModel<JSONObject>> followUser(@Field("userfrontfocus_id") String userfrontfocus_id);

    @FormUrlEncoded
    @POST("app-parent/store/index/articlelike")
    Observable<BaseModel<JSONObject>> likeArticle(@Field("article_id") String article_id);

    /**
     * The argument replaces {user_id} and is percent-encoded as one path segment, so
     * getUserQuestion("42") requests app-parent/api/v2/user/question/42; getMyQuestions uses the
     * same path with no segment and a page query.
     */
    @GET("app-parent/api/v2/user/question/{user_id}")
    Observable<BaseModel<MyQuestionModel>> getUserQuestion(@Path("user_id") String user_id);

    @GET("app-parent/api/v2/lesson_online/{user_id}")
    Observable<BaseModel<SchoolCourseDetailModel>> getOnlineLessonDetail(@Path("user_id") String user_id);

    /**
     * Identifies the order by increment_id, as getPayInfo and confirmOrder do, while removeOrder
     * and the app-parent/api/order endpoints name an order_id field instead; pass the identifier
     * each endpoint names.
     */
    @FormUrlEncoded
    @POST("app-parent/order/index/ordercancel")
    Observable<BaseModel<JSONObject>> cancelOrder(@Field("increment_id") String increment_id);

    /**
     * bindWechat and authorizeWechat both post a single code field, but to different account paths
     * and with no other fields, so picking the wrong method sends the code to the wrong endpoint.
     */
    @FormUrlEncoded
    @POST("account/api/v1/mobile/bindWechat")
    Observable<BaseModel<JSONObject>> bindWechat(@Field("code") String code);

    @FormUrlEncoded
    @POST("app-parent/order/index/orderremove")
    Observable<BaseModel<JSONObject>> removeOrder(@Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("app-community/apicommunity/Works/softdelete")
    Observable<BaseModel<JSONObject>> deleteWork(@Field("id") String id);

    @FormUrlEncoded
    @POST("account/api/v1/wx_authorization")
    Observable<BaseModel<JSONObject>> authorizeWechat(@Field("code") String code);

    @POST("app-community/apicommunity/Index/top")
    Observable<BaseModel<JSONObject>> loadCommunityTop();

    @FormUrlEncoded
    @POST("app-parent/my/userinfo/checkPassword")
    Observable<BaseModel<JSONObject>> checkPayPassword(@Field("ispaypassword") String ispaypassword);

    /**
     * page_view is an int and is written into the form as its decimal text, so a value of 3 is
     * sent as page_view=3.
     */
    @FormUrlEncoded
    @POST("app-parent/api/Lessononline/pageview")
    Observable<BaseModel<JSONObject>> recordOnlineLessonView(@Field("user_id") String user_id, @Field("page_view") int page_view);

    /**
     * Builds the query in declaration order: getExamOpernList("3", "2", 1) requests
     * artExam/opern?majorId=3&levelId=2&page=1. getExamVideoList takes the same three values for
     * the artExam/video path.
     */
    @GET("app-parent/api/v2/artExam/opern")
    Observable<BaseModel<BaseListModel<OpernItem>>> getExamOpernList(@Query("majorId") String majorId, @Query("levelId") String levelId, @Query("page") int page);

    @GET("app-parent/api/v2/artExam/opernDetail")
    Observable<BaseModel<OpernItem>> getOpernDetail(@Query("opernId") String opernId);

    /**
     * page and limit are both ints and are always sent, so a caller must choose a page size; a
     * null lanmu_id is simply left out of the query.
     */
    @GET("app-parent/api/v2/gg")
    Observable<BaseModel<BaseListModel<ArtLiarnModel>>> getArtLearnList(@Query("lanmu_id") String lanmu_id, @Query("page") int page, @Query("limit") int limit);

    /**
     * The Java parameter page is sent under the field name fenyePage, and size travels as a String
     * field, unlike the int page counters elsewhere.
     */
    @FormUrlEncoded
    @POST("app-community/apicommunity/Reply/page")
    Observable<BaseModel<BaseListModel<CommunityCommentModel>>> getCommunityComments(@Field("works_id") String works_id, @Field("fenyePage") int page, @Field("size") String size);

    /**
     * total_price is posted as text exactly as the caller formats it, for example
     * couponuser_id=5&total_price=99.00; no rounding or number formatting happens here.
     */
    @FormUrlEncoded
    @POST("app-parent/api/Order/disposeCouponuser")
    Observable<BaseModel<JSONObject>> useCoupon(@Field("couponuser_id") String couponuser_id, @Field("total_price") String total_price);

    @GET("app-parent/api/v2/artExam/video")
    Observable<BaseModel<BaseListModel<OpernItem>>> getExamVideoList(@Query("majorId") String majorId, @Query("levelId") String levelId, @Query("page") int page);

    /**
     * Posts to the same Reply/set path as updateReply, which has no reply_id field; because a null
     * field is dropped, calling this with reply_id null sends the same form updateReply would.
     */
    @FormUrlEncoded
    @POST("app-community/apicommunity/Reply/set")
    Observable<BaseModel<JSONObject>> setReply(@Field("works_id") String works_id, @Field("reply_id") String reply_id, @Field("title") String title);

    /**
     * Same path and same four fields as submitProductReview further down, so the two methods
     * produce identical requests.
     */
    @FormUrlEncoded
    @POST("app-parent/catalog/reviewproduct/addreview")
    Observable<BaseModel<JSONObject>> addProductReview(@Field("user_id") String user_id, @Field("selectStar") String selectStar, @Field("review_content") String review_content, @Field("type") String type);

    @FormUrlEncoded
    @POST("account/api/v1/wechatApp/bindMobile")
    Observable<BaseModel<UserModel>> bindMobileWechat(@Field("telephone") String telephone, @Field("verification_code") String VerificationCode, @Field("wechat_sign") String wechat_sign, @Field("verification_key") String VerificationKey, @Field("clientid") String clientid);

    /**
     * Takes no arguments; getExamMajorCategories and getExamMajorList likewise return a plain List
     * of OpernItem rather than a paged BaseListModel.
     */
    @GET("app-parent/api/v2/artExam/level")
    Observable<BaseModel<List<OpernItem>>> getExamLevels();

    /**
     * Works/set is shared by publishWorks, updateWorks and createWorks, which differ only in the
     * trailing fields: this one sends videos_id and works_imgs, updateWorks only works_imgs, and
     * createWorks neither.
     */
    @FormUrlEncoded
    @POST("app-community/apicommunity/Works/set")
    Observable<BaseModel<CommunityModel>> publishWorks(@Field("workstype_id") String workstype_id, @Field("privacytype_id") String privacytype_id, @Field("title") String title, @Field("search_title") String search_title, @Field("videos_id") String videos_id, @Field("works_imgs") String works_imgs);

    @FormUrlEncoded
    @POST("app-parent/order/index/orderbycart")
    Observable<BaseModel<PayInfoModel>> getPayInfo(@Field("increment_id") String increment_id);

    /**
     * The Java parameter works_id is sent as the workId query parameter; supportWork posts to this
     * same v1/works/support path, so GET lists supporters and POST changes support.
     */
    @GET("app-community/v1/works/support")
    Observable<BaseModel<BaseListModel<CommunityZanModel>>> getWorkSupporters(@Query("workId") String works_id, @Query("page") int page);

    @FormUrlEncoded
    @POST("app-parent/api/refundment/message")
    Observable<BaseModel<java.lang.Object>> sendRefundMessage(@Field("cat_id") String cat_id, @Field("content") String content);

    /**
     * targetId is the id of the article or product whose comments are listed, and is sent as the
     * user_id query parameter.
     */
    @GET("app-parent/catalog/reviewproduct/lists")
    Observable<BaseModel<CommentListModel>> getReviewList(@Query("user_id") String targetId, @Query("type") String type, @Query("page") String page);

    /**
     * The GET form of confirmAppointment: it sends four values in the URL and decodes a
     * CourseOrder, while the POST method of the same path sends a form that also carries
     * institution_id and returns a JSONObject.
     */
    @GET("app-parent/api/appointment/confirmAppointment")
    Observable<BaseModel<CourseOrder>> getConfirmAppointment(@Query("lesson_id") String lesson_id, @Query("teacher_id") String teacher_id, @Query("time_id") String time_id, @Query("order_id") String order_id);

    @FormUrlEncoded
    @POST("app-community/apicommunity/Works/set")
    Observable<BaseModel<CommunityModel>> updateWorks(@Field("workstype_id") String workstype_id, @Field("privacytype_id") String privacytype_id, @Field("title") String title, @Field("search_title") String search_title, @Field("works_imgs") String works_imgs);

    /**
     * Takes no ids at all, so the server must tell from the request's credentials whose push
     * messages to mark.
     */
    @POST("app-parent/api/push/allread")
    Observable<BaseModel<JSONObject>> markAllPushRead();

    /**
     * lesson_id is an int here while most lesson endpoints take it as a String;
     * getAppointmentIndex is the other int case.
     */
    @FormUrlEncoded
    @POST("app-parent/api/lessoncollect/set")
    Observable<BaseModel<JSONObject>> setLessonCollect(@Field("lesson_id") int lesson_id, @Field("lessoncollecttype_id") String lessoncollecttype_id);

    @FormUrlEncoded
    @POST("app-community/apicommunity/Reply/softdelete")
    Observable<BaseModel<JSONObject>> deleteReply(@Field("id") String id);

    /**
     * Shares the v1/works path with getWorks, which sends only page; a null keyword here is
     * omitted, making the two requests identical.
     */
    @GET("app-community/v1/works")
    Observable<BaseModel<BaseListModel<CommunityModel>>> searchWorks(@Query("keyword") String keyword, @Query("page") int page);

    /**
     * A GET whose token is sent as the query parameter literally named access-token, hyphen
     * included, followed by article_id and type as decimal ints.
     */
    @GET("app-parent/cms/article/fabulous")
    Observable<BaseModel<Object>> setArticleFabulous(@Query("access-token") String token, @Query("article_id") int article_id, @Query("type") int type);

    /**
     * getInstitutionShare, getStoreShare and getArticleShare all decode a ShareModel but take
     * different keys: an int store_id, a type plus user_id, and an int article_id.
     */
    @GET("app-parent/cms/institution/shareinstitution")
    Observable<BaseModel<ShareModel>> getInstitutionShare(@Query("store_id") int store_id);

    /**
     * searchStores, searchCategories and searchStoreKeyword each return a ProductListModel and
     * take page as a String, so callers convert page numbers themselves.
     */
    @GET("app-parent/store/search/store")
    Observable<BaseModel<ProductListModel>> searchStores(@Query("store_id") String store_id, @Query("page") String page);

    @GET("app-parent/api/v2/artExam/major")
    Observable<BaseModel<List<OpernItem>>> getExamMajorCategories();

    /**
     * Adds to the app-parent/api/cart path with goods_id, goods_num and goods_type as text,
     * whereas addCartProduct uses the separate checkout/cart path with product_id and an int qty.
     */
    @FormUrlEncoded
    @POST("app-parent/api/cart/add")
    Observable<BaseModel<SchoolOrderModel>> addSchoolCart(@Field("goods_id") String goods_id, @Field("goods_num") String goods_num, @Field("goods_type") String goods_type);

    @FormUrlEncoded
    @POST("app-parent/api/balance/touser")
    Observable<BaseModel<JSONObject>> transferBalance(@Field("number") String number, @Field("paycompany_id") String paycompany_id, @Field("title") String title, @Field("re_name") String re_name);

    /**
     * appointcanceltype_ids is a single form field holding whatever text the caller builds;
     * nothing here joins or splits several ids.
     */
    @FormUrlEncoded
    @POST("app-parent/api/appointment/cancelAppointment")
    Observable<BaseModel<JSONObject>> cancelAppointment(@Field("lesson_id") String lesson_id, @Field("appointment_id") String appointment_id, @Field("time_id") String time_id, @Field("appointcanceltype_ids") String appointcanceltype_ids, @Field("cancel_content") String cancel_content);

    @GET("app-parent/customer/order/view")
    Observable<BaseModel<OrderListModel>> getOrderView(@Query("order_id") String order_id);

    /**
     * getFansList and getSubscribedFans take the same nickname filter and page and decode the same
     * list type; only the path differs.
     */
    @FormUrlEncoded
    @POST("app-community/apicommunity/Fans/apipagefensi")
    Observable<BaseModel<BaseListModel<CommunityFansModel>>> getFansList(@Field("filter_uf_nickname") String filter_uf_nickname, @Field("fenyePage") int fenyePage);

    @GET("app-parent/customer/order/orderkuaidi")
    Observable<BaseModel<LogisticsModel>> getLogistics(@Query("order_id") String order_id);

    @FormUrlEncoded
    @POST("app-parent/checkout/cart/updateaddress")
    Observable<BaseModel<java.lang.Object>> updateCartAddress(@Field("address_id") String address_id);

    /**
     * article_id is an int here and in getArticleShare, but a String in getArticleDetail and
     * likeArticle.
     */
    @GET("app-parent/cms/article/articlepage")
    Observable<BaseModel<IndexCmsModel>> getArticlePage(@Query("article_id") int article_id);

    @GET("app-parent/store/search/category")
    Observable<BaseModel<ProductListModel>> searchCategories(@Query("category") String category, @Query("page") String page);

    /**
     * Mixes an int lesson_id with a String order_id in one form, sent as lesson_id=…&order_id=….
     */
    @FormUrlEncoded
    @POST("app-parent/api/appointment/appointmentIndex")
    Observable<BaseModel<CourseSubModel>> getAppointmentIndex(@Field("lesson_id") int lesson_id, @Field("order_id") String order_id);

    /**
     * Like getInstitutionDetail and getSchoolDetail, fills the {user_id} segment and appends
     * longitude and latitude as text; a null coordinate is left out of the query.
     */
    @GET("app-parent/api/v2/lesson/{user_id}")
    Observable<BaseModel<SchoolCourseDetailsModel>> getLessonDetails(@Path("user_id") String user_id, @Query("longitude") String longitude, @Query("latitude") String latitude);

    @FormUrlEncoded
    @POST("app-parent/api/refundment/refund")
    Observable<BaseModel<JSONObject>> refundOrder(@Field("order_id") String order_id, @Field("submit") String submit, @Field("beizhu1") String beizhu1, @Field("beizhu2") String beizhu2);

    /**
     * Same path as getConfirmAppointment but sent as a POST form with institution_id as the fifth
     * field.
     */
    @FormUrlEncoded
    @POST("app-parent/api/appointment/confirmAppointment")
    Observable<BaseModel<JSONObject>> confirmAppointment(@Field("lesson_id") String lesson_id, @Field("teacher_id") String teacher_id, @Field("time_id") String time_id, @Field("institution_id") String institution_id, @Field("order_id") String order_id);

    /**
     * page is an int here and a String in getMyOrders, although both decode an OrderListModel.
     */
    @FormUrlEncoded
    @POST("app-parent/api/order/mylesson")
    Observable<BaseModel<OrderListModel>> getMyLessons(@Field("page") int page);

    @GET("app-parent/store/product/detail")
    Observable<BaseModel<ShopDetailModel>> getShopProductDetail(@Query("product_id") String product_id);

    @FormUrlEncoded
    @POST("app-parent/checkout/cart/add")
    Observable<BaseModel<JSONObject>> addCartProduct(@Field("product_id") String product_id, @Field("qty") int qty);

    @GET("app-parent/store/index/index")
    Observable<BaseModel<JSONObject>> getStoreIndex();

    @GET("app-parent/cms/article/articlelist")
    Observable<BaseModel<IndexListCmsModel>> getArticleList(@Query("cat_id") String cat_id, @Query("page") int page);

    /**
     * Both this and the login calls decode a UserModel envelope; smstype and telephone are sent as
     * form fields in that order.
     */
    @FormUrlEncoded
    @POST("account/api/v1/verificationCodes")
    Observable<BaseModel<UserModel>> sendVerificationCode(@Field("smstype") String smstype, @Field("telephone") String telephone);

    /**
     * all_lesson is queried by five methods with different parameter sets: this one by page,
     * limit, institution and position, getLessonsByTitle by page and title, searchLessons and
     * searchLessonsByMajor by position, sort flags and title, and getInstitutionLessons by page
     * and institution. The first four decode ListSchoolCourseModel, getInstitutionLessons decodes
     * CourserListModel.
     */
    @GET("app-parent/api/v2/all_lesson")
    Observable<BaseModel<ListSchoolCourseModel>> getAllLessons(@Query("fenyePage") int page, @Query("limit") int limit, @Query("institution_id") int institution_id, @Query("longitude") String longitude, @Query("latitude") String latitude);

    @GET("app-parent/api/v2/institution/{user_id}")
    Observable<BaseModel<SchoolListModel>> getInstitutionDetail(@Path("user_id") String user_id, @Query("longitude") String longitude, @Query("latitude") String latitude);

    /**
     * POST form for the pay password, while getPayPasswordPage sends a GET to the same path; the
     * verb alone chooses which one the server handles.
     */
    @FormUrlEncoded
    @POST("app-parent/my/userinfo/setpaypwassword")
    Observable<BaseModel<JSONObject>> setPayPassword(@Field("ispaypassword") String ispaypassword, @Field("paypassword") String paypassword, @Field("repaypassword") String repaypassword);

    /**
     * Sends the phone number, code and key with clientid and type as a form, and decodes the same
     * UserModel as bindMobileWechat.
     */
    @FormUrlEncoded
    @POST("account/api/v1/mobile_authorizations")
    Observable<BaseModel<UserModel>> authorizeMobile(@Field("telephone") String telephone, @Field("verification_code") String verificationCode, @Field("verification_key") String verificationKey, @Field("clientid") String clientid, @Field("type") String type);

    /**
     * Takes no parent id, unlike getDistrict, which posts parent_id to the Diqu/index path and
     * returns one level of CityModel entries.
     */
    @POST("app-parent/apicommon/diqu/getdiqus")
    Observable<BaseModel<SelectCityListModel>> getDistricts();

    @GET("app-parent/cms/institution/videolist")
    Observable<BaseModel<LearnSoundModel>> getVideoList(@Query("store_id") int store_id);

    /**
     * The lesson_online/question path is read with GET by video_id and page, written with POST by
     * postOnlineLessonQuestion, and its {video_id} form is sent a DELETE by
     * deleteOnlineLessonQuestion.
     */
    @GET("app-parent/api/v2/lesson_online/question")
    Observable<BaseModel<BaseListModel<VideoQuestionModel>>> getOnlineLessonQuestions(@Query("video_id") String video_id, @Query("page") int page);

    @GET("app-parent/api/v2/user/question")
    Observable<BaseModel<BaseListModel<MyQuestionModel>>> getMyQuestions(@Query("page") int page);

    /**
     * getInstitutions and getInstitutionList share all_institution; this one also sends title, and
     * a null title is dropped, leaving the same request as getInstitutionList.
     */
    @GET("app-parent/api/v2/all_institution")
    Observable<BaseModel<IndexListCmsModel>> getInstitutions(@Query("fenyePage") int fenyePage, @Query("title") String title);

    @GET("app-parent/api/v2/all_lesson")
    Observable<BaseModel<ListSchoolCourseModel>> getLessonsByTitle(@Query("fenyePage") int fenyePage, @Query("title") String title);

    /**
     * Same as searchLessons with major_id inserted before title; new_order and distance_order are
     * passed through as text.
     */
    @GET("app-parent/api/v2/all_lesson")
    Observable<BaseModel<ListSchoolCourseModel>> searchLessonsByMajor(@Query("longitude") String longitude, @Query("latitude") String latitude, @Query("new_order") String new_order, @Query("distance_order") String distance_order, @Query("major_id") String major_id, @Query("title") String title, @Query("fenyePage") int fenyePage);

    /**
     * from selects which history list is returned and is the only query parameter.
     */
    @GET("app-parent/api/v2/searchHistory")
    Observable<BaseModel<List<SearchHotModel>>> getSearchHistory(@Query("from") String from);

    @GET("app-community/v1/works")
    Observable<BaseModel<BaseListModel<CommunityModel>>> getWorks(@Query("page") int page);

    @FormUrlEncoded
    @POST("app-community/apicommunity/Works/set")
    Observable<BaseModel<CommunityModel>> createWorks(@Field("workstype_id") String workstype_id, @Field("privacytype_id") String privacytype_id, @Field("title") String title, @Field("search_title") String search_title);

    @GET("app-parent/api/v2/all_lesson")
    Observable<BaseModel<ListSchoolCourseModel>> searchLessons(@Query("longitude") String longitude, @Query("latitude") String latitude, @Query("new_order") String new_order, @Query("distance_order") String distance_order, @Query("title") String title, @Query("fenyePage") int fenyePage);

    /**
     * Takes only a page and names no user, unlike getUserWorks, which sends userId.
     */
    @GET("app-community/v1/myself/works")
    Observable<BaseModel<BaseListModel<CommunityModel>>> getMyWorks(@Query("page") int page);

    @GET("app-community/v1/user/works")
    Observable<BaseModel<BaseListModel<CommunityModel>>> getUserWorks(@Query("userId") String userId, @Query("page") int page);

    /**
     * up_type and item_id are both text, so the caller's choice of up_type decides what the server
     * does to that cart item.
     */
    @FormUrlEncoded
    @POST("app-parent/checkout/cart/updateinfo")
    Observable<BaseModel<java.lang.Object>> updateCartItem(@Field("up_type") String up_type, @Field("item_id") String item_id);

    /**
     * The token travels as a form field named token, as it does in setDefaultAddress,
     * updateAvatar, updateNickname and deleteOrder.
     */
    @FormUrlEncoded
    @POST("app-parent/api/balance/topuporder")
    Observable<BaseModel<JSONObject>> topUpBalance(@Field("token") String token, @Field("number") String number, @Field("paycompany") String paycompany);

    @GET("app-parent/my/userinfo/setpaypwassword")
    Observable<BaseModel<JSONObject>> getPayPasswordPage();

    /**
     * getAllOnlineLessons pages by page and major_id, while searchOnlineLessons on the same path
     * sends keyword and major_id and no page.
     */
    @GET("app-parent/api/v2/all_lesson_online")
    Observable<BaseModel<CourserListModel>> getAllOnlineLessons(@Query("page") int page, @Query("major_id") String major_id);

    /**
     * Mixes both kinds of parameter: fenyePage and lessoncollecttype_id go in the form body, while
     * longitude and latitude are appended to the URL as a query string.
     */
    @FormUrlEncoded
    @POST("app-parent/api/lessoncollect/collectlessons")
    Observable<BaseModel<BaseListModel<SchoolCourseListModel>>> getCollectedLessons(@Field("fenyePage") int fenyePage, @Field("lessoncollecttype_id") int lessoncollecttype_id, @Query("longitude") String longitude, @Query("latitude") String latitude);

    @GET("app-parent/api/v2/all_institution")
    Observable<BaseModel<IndexListCmsModel>> getInstitutionList(@Query("fenyePage") int fenyePage);

    @GET("app-parent/api/v2/lanmu")
    Observable<BaseModel<List<Cat>>> getLanmuList();

    /**
     * searchSheetMusic and getSheetMusicList share the opern path; one filters by keyword and the
     * other by categoryId, each with a page.
     */
    @GET("app-parent/api/v2/opern")
    Observable<BaseModel<BaseListModel<SheetMusicModel>>> searchSheetMusic(@Query("keyword") String keyword, @Query("page") int page);

    @GET("app-parent/api/v2/opern")
    Observable<BaseModel<BaseListModel<SheetMusicModel>>> getSheetMusicList(@Query("categoryId") String categoryId, @Query("page") int page);

    @GET("app-parent/api/v2/all_lesson_online")
    Observable<BaseModel<CourserListModel>> searchOnlineLessons(@Query("keyword") String keyword, @Query("major_id") String major_id);

    @GET("app-community/v1/works/searchCount")
    Observable<BaseModel<JSONObject>> getSearchCount(@Query("keyword") String keyword);

    @GET("app-community/v1/works/users")
    Observable<BaseModel<BaseListModel<SearchUserModel>>> searchUsers(@Query("keyword") String keyword, @Query("page") int page);

    /**
     * operation is sent as text alongside workId; the GET on this path is getWorkSupporters.
     */
    @FormUrlEncoded
    @POST("app-community/v1/works/support")
    Observable<BaseModel<JSONObject>> supportWork(@Field("workId") String workId, @Field("operation") String operation);

    /**
     * The relative URL starts with a query, so standard URL resolution keeps the base URL's path
     * and replaces only its query with url=address/setDefault, unlike every other endpoint here.
     */
    @FormUrlEncoded
    @POST("?url=address/setDefault")
    Observable<BaseModel<Object>> setDefaultAddress(@Field("token") String token, @Field("address_id") String address_id);

    /**
     * page is posted as text, for example page=2, and a null page is left out of the form.
     */
    @FormUrlEncoded
    @POST("app-parent/api/order/myorder")
    Observable<BaseModel<OrderListModel>> getMyOrders(@Field("page") String page);

    /**
     * getSchoolsByDistrict and getSchoolsByDistrictFiltered share by_district; the second adds
     * diqu_id between latitude and title, and a null diqu_id yields the first method's request.
     */
    @GET("app-parent/api/v2/institution/by_district")
    Observable<BaseModel<SchoolNewsListModel>> getSchoolsByDistrict(@Query("fenyePage") int fenyePage, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("title") String title, @Query("is_sort_longlat") String is_sort_longlat);

    @GET("app-parent/api/v2/institution/by_district")
    Observable<BaseModel<SchoolNewsListModel>> getSchoolsByDistrictFiltered(@Query("fenyePage") int fenyePage, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("diqu_id") String diqu_id, @Query("title") String title, @Query("is_sort_longlat") String is_sort_longlat);

    @GET("app-parent/api/v2/major/lesson_online")
    Observable<BaseModel<List<ArticlesModel>>> getOnlineLessonMajors();

    @FormUrlEncoded
    @POST("app-parent/api/Banners/getEditor")
    Observable<BaseModel<JSONObject>> getBannerEditor(@Field("banner_id") String banner_id);

    @FormUrlEncoded
    @POST("app-parent/order/index/orderconfirm")
    Observable<BaseModel<JSONObject>> confirmOrder(@Field("increment_id") String increment_id);

    /**
     * Queries the all_lesson path but decodes CourserListModel, not the ListSchoolCourseModel the
     * other all_lesson methods use.
     */
    @GET("app-parent/api/v2/all_lesson")
    Observable<BaseModel<CourserListModel>> getInstitutionLessons(@Query("fenyePage") int fenyePage, @Query("institution_id") String institution_id);

    /**
     * longitude and latitude are doubles here and are written with Java's default text form, so
     * 116.4 is sent as 116.4.
     */
    @GET("app-parent/cms/institution/middleschoolmain")
    Observable<BaseModel<MiddleSchoolDetailModel>> getMiddleSchoolDetail(@Query("store_id") String store_id, @Query("longitude") double longitude, @Query("latitude") double latitude);

    @FormUrlEncoded
    @POST("app-community/apicommunity/Fans/apipagemesub")
    Observable<BaseModel<BaseListModel<CommunityFansModel>>> getSubscribedFans(@Field("filter_uf_nickname") String filter_uf_nickname, @Field("fenyePage") int fenyePage);

    @GET("app-parent/store/index/articledetail")
    Observable<BaseModel<ArticleDetailModel>> getArticleDetail(@Query("article_id") String article_id);

    @GET("app-parent/store/index/share")
    Observable<BaseModel<ShareModel>> getStoreShare(@Query("type") String type, @Query("user_id") String user_id);

    @FormUrlEncoded
    @POST("app-community/apicommunity/accusation/store")
    Observable<BaseModel<Object>> reportWork(@Field("works_id") String works_id, @Field("type") String type, @Field("content") String content);

    @GET("app-parent/api/v2/lesson/index")
    Observable<BaseModel<SchoolHomeData>> getLessonIndex(@Query("longitude") String longitude, @Query("latitude") String latitude);

    @Cache(time = 7L, timeUnit = TimeUnit.DAYS)
    @FormUrlEncoded
    @POST("app-parent/apicommon/Diqu/index")
    Observable<BaseModel<List<CityModel>>> getDistrict(@Field("parent_id") String parent_id);

    /**
     * Takes no parameters, so the cart returned is whatever the server ties to the request's
     * credentials.
     */
    @POST("app-parent/checkout/cart/index")
    Observable<BaseModel<IndexCartModel>> getCartIndex();

    @GET("app-parent/store/category/index")
    Observable<BaseModel<ShopHomeModel>> getStoreCategories(@Query("category") String category);

    /**
     * Sends only works_id and title to Reply/set, with no reply_id field.
     */
    @FormUrlEncoded
    @POST("app-community/apicommunity/Reply/set")
    Observable<BaseModel<JSONObject>> updateReply(@Field("works_id") String works_id, @Field("title") String title);

    /**
     * fenyePage and limit are both text fields here, unlike the int page counters used by most
     * list endpoints.
     */
    @FormUrlEncoded
    @POST("app-parent/api/push/pushlist")
    Observable<BaseModel<BaseListModel<NewsMsgModel>>> getPushList(@Field("fenyePage") String fenyePage, @Field("limit") String limit);

    /**
     * Decodes a List of the nested DiscountModel.CouponList type, while getUserCoupons decodes the
     * whole DiscountModel.
     */
    @GET("app-parent/checkout/cart/couponlist")
    Observable<BaseModel<List<DiscountModel.CouponList>>> getCouponList();

    @GET("app-parent/my/userinfo/usercoupon")
    Observable<BaseModel<DiscountModel>> getUserCoupons(@Query("fenyePage") int fenyePage, @Query("status") String status);

    /**
     * Posts fenyePage, order_id and limit as text fields in that order.
     */
    @FormUrlEncoded
    @POST("app-parent/my/Userinfo/verifylessons")
    Observable<BaseModel<WriteRecordModel>> getLessonVerifyRecords(@Field("fenyePage") String fenyePage, @Field("order_id") String order_id, @Field("limit") String limit);

    @FormUrlEncoded
    @POST("app-parent/api/push/detail")
    Observable<BaseModel<PushResultModel>> getPushDetail(@Field("pushsend_id") String pushsend_id);

    @GET("app-parent/store/index/info")
    Observable<BaseModel<ShopStoreModel>> getStoreInfo(@Query("store_id") String store_id);

    @GET("app-parent/store/index/articlelist")
    Observable<BaseModel<ArticleListModel>> getStoreArticles(@Query("page") String page);

    /**
     * Sends longitude and latitude as text; a null value is left out of the query.
     */
    @GET("app-parent/api/v2/index")
    Observable<BaseModel<IndexModel>> getHomeIndex(@Query("longitude") String longitude, @Query("latitude") String latitude);

    @GET("app-parent/my/userinfo/userinfo")
    Observable<BaseModel<UserModel>> getUserInfo();

    /**
     * updateAvatar and updateNickname post to the same useredit path, each with token and one
     * field, so only the field name tells the server what to change.
     */
    @FormUrlEncoded
    @POST("app-parent/my/userinfo/useredit")
    Observable<BaseModel<UserModel>> updateAvatar(@Field("token") String token, @Field("avatar_img") String avatar_img);

    @GET("app-parent/customer/address/index")
    Observable<BaseModel<AddressModel>> getAddressList();

    @GET("app-parent/api/v2/school/{user_id}")
    Observable<BaseModel<SchoolListModel>> getSchoolDetail(@Path("user_id") String user_id, @Query("longitude") String longitude, @Query("latitude") String latitude);

    @FormUrlEncoded
    @POST("app-parent/api/v2/lesson_online/addView")
    Observable<BaseModel<JSONObject>> addVideoView(@Field("video_id") String video_id);

    /**
     * fenyePage and logtype_id are both text fields; getBalanceDetail then fetches one entry by
     * balancelog_id.
     */
    @FormUrlEncoded
    @POST("app-parent/api/balancelog/balancelog")
    Observable<BaseModel<BudgetModel>> getBudgetModel(@Field("fenyePage") String fenyePage, @Field("logtype_id") String logtype_id);

    @GET("app-parent/api/v2/artExam/listMajors")
    Observable<BaseModel<List<OpernItem>>> getExamMajorList();

    @GET("app-parent/api/v2/opern/category")
    Observable<BaseModel<List<SheetMusicModel>>> getSheetMusicCategories();

    @GET("app-parent/api/v2/artExam/list")
    Observable<BaseModel<BaseListModel<OpernItem>>> getExamList(@Query("page") int page, @Query("majorId") String majorId);

    /**
     * Posts user_id as a form field, while getUserWorks sends a userId query.
     */
    @FormUrlEncoded
    @POST("app-community/apicommunity/Works/usermess")
    Observable<BaseModel<CommunityUserModel>> getCommunityUser(@Field("user_id") String user_id);

    /**
     * Each map entry becomes one form field named by its key; Retrofit rejects a null map, key or
     * value, so callers must fill every entry.
     */
    @FormUrlEncoded
    @POST("app-parent/customer/address/save")
    Observable<BaseModel<Object>> saveAddress(@FieldMap Map<String, String> map);

    @GET("app-parent/store/search/keyword")
    Observable<BaseModel<ProductListModel>> searchStoreKeyword(@Query("keyword") String keyword, @Query("page") String page);

    @FormUrlEncoded
    @POST("app-parent/customer/address/remove")
    Observable<BaseModel<Object>> removeAddress(@Field("address_id") String address_id);

    @FormUrlEncoded
    @POST("app-parent/api/v2/lesson_online/question")
    Observable<BaseModel<JSONObject>> postOnlineLessonQuestion(@Field("video_id") String video_id, @Field("content") String content);

    @FormUrlEncoded
    @POST("app-parent/api/order/detail")
    Observable<BaseModel<SchoolOrderDetailModel>> getSchoolOrderDetail(@Field("order_id") String order_id);

    @POST("app-parent/api/balance/balance")
    Observable<BaseModel<UserMoenyModel>> getBalance();

    /**
     * The argument replaces {video_id} in the lesson_online/question path and is sent with the
     * DELETE verb and no body.
     */
    @DELETE("app-parent/api/v2/lesson_online/question/{video_id}")
    Observable<BaseModel<JSONObject>> deleteOnlineLessonQuestion(@Path("video_id") String video_id);

    @POST("app-parent/api/institution/union")
    Observable<BaseModel<LearnSoundModel>> getUnionInstitutions();

    /**
     * Posts token and order_id to app-parent/api/order/delete, a different path from removeOrder's
     * orderremove.
     */
    @FormUrlEncoded
    @POST("app-parent/api/order/delete")
    Observable<BaseModel<Object>> deleteOrder(@Field("token") String token, @Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("app-parent/catalog/reviewproduct/addreview")
    Observable<BaseModel<JSONObject>> submitProductReview(@Field("user_id") String user_id, @Field("selectStar") String selectStar, @Field("review_content") String review_content, @Field("type") String type);

    /**
     * Sends nine text fields in declaration order; any left null are omitted from the form.
     */
    @FormUrlEncoded
    @POST("app-parent/api/order/buy")
    Observable<BaseModel<OrderModel>> createOrder(@Field("goods_id") String goods_id, @Field("goods_num") String goods_num, @Field("goods_type") String goods_type, @Field("title") String title, @Field("sex_id") String sex_id, @Field("xuexijichu_id") String xuexijichu_id, @Field("telephone") String telephone, @Field("age_num") String age_num, @Field("note_texta") String note_texta);

    /**
     * payment_method, order_id and couponuser_id are all text; a null couponuser_id is dropped
     * from the form.
     */
    @FormUrlEncoded
    @POST("app-parent/api/order/pay")
    Observable<BaseModel<JSONObject>> payOrder(@Field("payment_method") String payment_method, @Field("order_id") String order_id, @Field("couponuser_id") String couponuser_id);

    /**
     * The review is identified by the field named user_id, the same name the review endpoints use
     * for their target.
     */
    @FormUrlEncoded
    @POST("app-parent/catalog/reviewproduct/like")
    Observable<BaseModel<Object>> likeProductReview(@Field("user_id") String user_id);

    /**
     * Returns a plain List of InstrumentItem with no paging parameters.
     */
    @GET("app-parent/api/v2/majors")
    Observable<BaseModel<List<InstrumentItem>>> getMajors();

    @FormUrlEncoded
    @POST("app-parent/api/balancelog/detail")
    Observable<BaseModel<BalanceModel>> getBalanceDetail(@Field("balancelog_id") String balancelog_id);

    @GET("app-parent/cms/article/share")
    Observable<BaseModel<ShareModel>> getArticleShare(@Query("article_id") int article_id);

    /**
     * The argument fills the segment after v1/works/, the same prefix used by the support,
     * searchCount and users endpoints.
     */
    @GET("app-community/v1/works/{user_id}")
    Observable<BaseModel<CommunityModel>> getWorkDetail(@Path("user_id") String user_id);

    @FormUrlEncoded
    @POST("app-parent/my/userinfo/useredit")
    Observable<BaseModel<UserModel>> updateNickname(@Field("token") String token, @Field("nickname") String nickname);

    /**
     * The argument fills {user_id} in the opern path and the response decodes to
     * SheetDetailsModel.
     */
    @GET("app-parent/api/v2/opern/{user_id}")
    Observable<BaseModel<SheetDetailsModel>> getSheetMusicDetail(@Path("user_id") String user_id);

    /**
     * Posts feedback_type_id and content as text; the data payload is typed Object.
     */
    @FormUrlEncoded
    @POST("app-parent/my/feedback/add")
    Observable<BaseModel<Object>> submitFeedback(@Field("feedback_type_id") String feedback_type_id, @Field("content") String content);
}
