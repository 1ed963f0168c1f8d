/*
 * Declares the Retrofit endpoint contract for the app's server. Each method maps one HTTP call to
 * an RxJava Observable that emits the response, parsed into the named bean. Relative paths resolve
 * against the base URL of whichever Retrofit instance creates the proxy, while methods annotated
 * with a full URL go to that external host instead. Many calls are linked only by values the
 * caller carries between them, such as phone, commonUuid and the classification uuids that appear
 * as query names on many endpoints. Nothing is sent until the returned Observable is subscribed.
 */
package com.minetia.systemunified.data.utils;

import com.minetia.systemunified.data.bean.AddServerBean;
import com.minetia.systemunified.data.bean.AdvertsimentBean;
import com.minetia.systemunified.data.bean.AiPersonalBean;
import com.minetia.systemunified.data.bean.AuthenticationBean;
import com.minetia.systemunified.data.bean.BackOrderBean;
import com.minetia.systemunified.data.bean.BackWxBean;
import com.minetia.systemunified.data.bean.BannerurlBean;
import com.minetia.systemunified.data.bean.BiddingBean;
import com.minetia.systemunified.data.bean.CaptchChaImageBean;
import com.minetia.systemunified.data.bean.ChinaDataUploadBean;
import com.minetia.systemunified.data.bean.ClassOneBean;
import com.minetia.systemunified.data.bean.ClasstwoBean;
import com.minetia.systemunified.data.bean.ComBiddBean;
import com.minetia.systemunified.data.bean.CommentBean;
import com.minetia.systemunified.data.bean.ContributionBean;
import com.minetia.systemunified.data.bean.DeleteHistory;
import com.minetia.systemunified.data.bean.DetailsBean;
import com.minetia.systemunified.data.bean.EditGrabBean;
import com.minetia.systemunified.data.bean.FaceAndBean;
import com.minetia.systemunified.data.bean.FeedBackBean;
import com.minetia.systemunified.data.bean.GecbDetailscenterBean;
import com.minetia.systemunified.data.bean.GrabCenterBean;
import com.minetia.systemunified.data.bean.GrabModelBean;
import com.minetia.systemunified.data.bean.HistoryBean;
import com.minetia.systemunified.data.bean.HistoryDataBean;
import com.minetia.systemunified.data.bean.HistoryDetailsBean;
import com.minetia.systemunified.data.bean.HistoryItemBean;
import com.minetia.systemunified.data.bean.InformationBean;
import com.minetia.systemunified.data.bean.IntergianBean;
import com.minetia.systemunified.data.bean.LoginBean;
import com.minetia.systemunified.data.bean.ModifyBean;
import com.minetia.systemunified.data.bean.MoreOneBean;
import com.minetia.systemunified.data.bean.MoreTwoBean;
import com.minetia.systemunified.data.bean.MyServerBean;
import com.minetia.systemunified.data.bean.MydreanBean;
import com.minetia.systemunified.data.bean.MyorderDetailsBean;
import com.minetia.systemunified.data.bean.MyorderServerceBean;
import com.minetia.systemunified.data.bean.OcrIdCardBean;
import com.minetia.systemunified.data.bean.PayBean;
import com.minetia.systemunified.data.bean.RealnameBean;
import com.minetia.systemunified.data.bean.ScreenBean;
import com.minetia.systemunified.data.bean.SendClass;
import com.minetia.systemunified.data.bean.SendListBean;
import com.minetia.systemunified.data.bean.SendMsgBean;
import com.minetia.systemunified.data.bean.SercerwordBean;
import com.minetia.systemunified.data.bean.ServeiceBean;
import com.minetia.systemunified.data.bean.ServiceListBean;
import com.minetia.systemunified.data.bean.SetUnmessageBean;
import com.minetia.systemunified.data.bean.SeverDetailsBean;
import com.minetia.systemunified.data.bean.SeverListBean;
import com.minetia.systemunified.data.bean.SeverTwoBean;
import com.minetia.systemunified.data.bean.ShowBean;
import com.minetia.systemunified.data.bean.ShowDetailsBean;
import com.minetia.systemunified.data.bean.SuccessServerBean;
import com.minetia.systemunified.data.bean.UploadImgBean;
import com.minetia.systemunified.data.bean.UploadListBean;
import com.minetia.systemunified.data.bean.UserBean;
import com.minetia.systemunified.data.bean.UserListBean;
import com.minetia.systemunified.data.bean.WordsBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService{
    /**
     * Takes no arguments and yields UserListBean. As with every method here, calling it only
     * builds the request, and each subscription to the returned Observable issues a fresh HTTP
     * request, so subscribing twice hits the server twice. Errors such as a network failure or a
     * non-2xx status arrive through onError rather than as a thrown exception.
     */
    @GET("webapi/userinfoAPI/list")
    Observable<UserListBean> obtainUserList();

    //移动数据文件上传
    @Multipart
    @POST("https://file.chinadatapay.com/img/upload")
    Observable<ChinaDataUploadBean> obtainChinaDataImg(@Query("appkey") String appkey,@Part MultipartBody.Part file);

    //发送短信验证码
    @POST("webapi/send/sendMsg")
    Observable<SendMsgBean> obtainSendMsg(@Query("phone") String phone);
    //判断登录或注册
    @POST("webapi/userinfoAPI/getLogin")
    Observable<LoginBean> obtainLogin(@Query("phone") String phone,@Query("code") String code);

    //验证码图片
    @GET("webapi/acCaptchaAPI/captchaImage")
    Observable<CaptchChaImageBean> obtainLoginCaptachImage();

    //分享发送短信验证码
    @POST("webapi/send/sendMsgShare")
    Observable<SendMsgBean> obtainSendMsgShare(@Query("phone") String phone);

    //获取自己详细信息
    @POST("webapi/userinfoAPI/getUserInfo")
    Observable<UserBean> obtainUser(@Query("phone") String phone);

    //修改手机号，修改用户名 用户头像
    @POST("webapi/userinfoAPI/edit")
    Observable<ModifyBean> obtainModifyUser(@Body ModifyBean modifyentity);
    //获取banner图和滚动文字
    @GET("webapi/billboardAPI/list")
    Observable<BannerurlBean> obtainBannerUrl();
    //获取大类服务（用于首页分类显示）
    @GET("webapi/oneAPI/list")
    Observable<ServeiceBean> obtainserverice();

    //赏单中心输入框一级分类
    @GET("webapi/oneAPI/list")
    Observable<MoreOneBean> obtainMoreOneType(@Query("searchType") String searchType);

    //赏单中心下拉框二级分类
    @GET("webapi/twoAPI/list")
    Observable<MoreTwoBean> obtainMoreTwoType(@Query("classificationOneUuid") String classificationOneUuid, @Query("classificationTwoName") String classificationTwoName);
    //赏单列表展示
    @GET("webapi/advertisingAPI/list")
    Observable<ShowDetailsBean>obtainMoreList(@Query("classificationOneUuid")String classificationOneUuid,@Query("classificationTwoUuid")String classificationTwoUuid,
                                              @Query("longitudeOne")String longitudeOne,@Query("latitudeOne")  String latitudeOne, @Query("pageNum") long pageNum, @Query("pageSize") long pageSize);
    //赏单列表详情
    @GET("webapi/advertisingAPI/list")
    Observable<ShowDetailsBean>obtainshowDetails(@Query("classificationOneUuid")String classificationOneUuid,@Query("classificationTwoUuid")String classificationTwoUuid,
                                                 @Query("latitudeOne")String latitudeOne,@Query("longitudeOne")String longitudeOne,@Query("pageSize")long pageSize,@Query("pageNum")long pageNum);
    //查询技能类列表
    @GET("webapi/twoAPI/list")
    Observable<SeverTwoBean>obtainSeverTwoList(@Query("classificationOneUuid")String classificationOneUuid,@Query("classificationTwoName")String classificationTwoName,
                                               @Query("longitude") String longitude,@Query("latitude") String latitude);
    //查询服务列表
    @GET("webapi/serverinfoAPI/list")
    Observable<SeverListBean>obtaibSeverList(@Query("classificationOneUuid")String classificationOneUuid,@Query("classificationTwoUuid")String classificationTwoUuid,
                                             @Query("longitude") String longitude,@Query("latitude") String latitude);

    //查询赏单类列表
    @GET("webapi/advertisingAPI/getAdList")
    Observable<ShowBean>obtainshow(@Query("searchType")String searchType);
    //技能类发布服务二级联动
    @GET("webapi/oneAPI/list")
    Observable<ClassOneBean>obtianAdvertisementone(@Query("searchType")String searchType);
    /**
     * Uses the same webapi/twoAPI/list path as obtainMoreTwoType and obtainSeverTwoList, here with
     * a searchType filter, and parses the reply into ClasstwoBean. Null query values are dropped,
     * so obtianAdvertisementtwo("1", "abc", null) requests
     * webapi/twoAPI/list?searchType=1&classificationOneUuid=abc. The order of the annotated
     * parameters sets their order in the query string.
     */
    @GET("webapi/twoAPI/list")
    Observable<ClasstwoBean>obtianAdvertisementtwo(@Query("searchType")String searchType,@Query("classificationOneUuid") String classificationOneUuid,@Query("classificationTwoName") String classificationTwoName);

    //赏单类查询展示
    @GET("webapi/grabsingleCenterAPI/getOrderList")
    Observable<GrabCenterBean>obtainGrabCenter(@Query("classificationOneUuid")String classificationOneUuid,@Query("classificationTwoUuid")String classificationTwoUuid,
                                               @Query("longitudeOne")String longitudeOne,@Query("latitudeOne")String latitudeOne,@Query("pageSize")long pageSize,@Query("pageNum")long pageNum);

    //获取单个赏单中心详情
    @GET("webapi/grabsingleCenterAPI/getBiddingInfo")
    Observable<GecbDetailscenterBean>obtainGrabCenterDetaila(@Query("commonUuid")String commonUuid);

    //技能披露界面
    @GET("webapi/advertisingAPI/{grabSingleId}")
    Observable<DetailsBean>obtainDeatails(@Path("grabSingleId")int grabSingleId);
    //服务的详情界面
    @GET("webapi/serverinfoAPI/{serverId}")
    Observable<SeverDetailsBean>obtainServerDetails(@Path("serverId") int serverId);

    //获取滚动信息列表
    @GET("webapi/acBigdataInfoAPI/getInfo")
    Observable<InformationBean>obtainInforMationList();

//    服务单发布界面第一次二级列表
    @GET("webapi/twoAPI/grabList")
    Observable<ClasstwoBean>obtainbiddTypeywo(@Query("searchType")String searchType,@Query("classificationOneUuid") String classificationOneUuid);
//    第一层级界面
    @GET("webapi/oneAPI/list")
    Observable<ClassOneBean>obtainbiddTypeone(@Query("searchType")String searchType);
//    获取用户认证状态
    @POST("webapi/authenticationAPI/acAuthenticationServiceAdd")
    Observable<AuthenticationBean>obtainAuthentication(@Query("authenticationIdcard")String authenticationIdcard,@Query("userName")String userName,
                                                       @Query("phone")String phone);
//    设置公告
    @Headers("Content-Type:application/json")
    @POST("webapi/messageAPI/add")
    Observable<SendClass>obtianAddSend(@Body SendClass sendentity);
//获取公告
    @GET("webapi/messageAPI/list")
    Observable<CommentBean>obtainCommen(@Query("commonUuid")String commonUuid);

    //添加赏单
    @Headers("Content-Type:application/json")
    @POST("webapi/advertisingAPI/add")
    Observable<AdvertsimentBean>obtainAdvertiment(@Body AdvertsimentBean addentity);
    //查询吉祥物支付金额
    @Headers("Content-Type:application/json")
    @POST("webapi/twoAPI/getAcClassificationTwoInfo")
    Observable<PayBean>obtainAdvertisementPay(@Query("classificationOneUuid") String classificationOneUuid,@Query("classificationTwoUuid")String classificationTwoUuid);
    //添加服务单
    @Headers("Content-Type:application/json")
    @POST("webapi/serverinfoAPI/add")
    Observable<AddServerBean>obtainAddServer(@Body AddServerBean addServerBean);

    //我的中心赏单发送内容
    @GET("webapi/grabsingleCenterAPI/sendlist")
    Observable<SendListBean>obtainMyOrder(@Query("phone")String phone);

    //我的中心赏单更多
    @GET("webapi/myCenterAPI/myBiddingList")
    Observable<MyServerBean>obtainMyServer(@Query("grabSinglePhone")String grabSinglePhone,@Query("longitude")String longitude,@Query("latitude")String latitude);
    //我的中心服务单
    @GET("webapi/serviceorderinfoAPI/list")
    Observable<MydreanBean>obtainMydream(@Query("grabSinglePhone")String grabSinglePhone,@Query("longitude")String longitude,@Query("latitude")String latitude);
    //我的中心技能类编辑
    @POST("webapi/grabsingleCenterAPI/edit")
    Observable<EditGrabBean> obtainEditGrab(@Body EditGrabBean editentity);
    //查询投标赏单数据
    @GET("webapi/acbidding/list")
    Observable<ScreenBean>obtainScreen(@Query("pageSize")String pageSize,@Query("pageNum")String pageNum,
                                       @Query("commonUuid")String commonUuid,@Query("latitude_one")String latitude_one,@Query("longitude_one")String longitude_one);
    //点击稍后再选查询详情
    @GET("webapi/acbidding/selectAbbingInfo")
    Observable<SuccessServerBean>obtainScreenSelect(@Query("biddingId")String biddingId);

    //技能类下单详情
    @GET("webapi/serviceorderinfoAPI/{grabSingleId}")
    Observable<MyorderServerceBean>obtainMyorderServer(@Path("grabSingleId") Long grabSingleId);
//删除订单
    @GET("webapi/myCenterAPI/removeOrder")
    Observable<HistoryItemBean> removeOrder(@Query("commonUuid")String commonUuid);
    //皮肤问答
    @GET("webapi/acserverinfoAPI/list")
    Observable<WordsBean>obtainWords(@Query("serverUuid")String serverUuid,@Query("classification_one_uuid")String classification_one_uuid,@Query("classification_two_uuid")String classification_two_uuid);
//添加评论提问留言
    @Headers("Content-Type:application/json")
    @POST("webapi/acserverinfoAPI/add")
    Observable<SercerwordBean>obtianwordsend(@Body SercerwordBean wordsend);

    //赏单发单
    @Headers("Content-Type:application/json")
    @POST("webapi/grabasingleAPI/add")
    Observable<BiddingBean>obtainBiddingmodel(@Body BiddingBean biddingBean);
    //赏单退钱
    @POST("webapi/grabsingleCenterAPI/cannelOrder")
    Observable<BackOrderBean>obtainBackOrder(@Body BackOrderBean backOrderBean);

    //服务发单
    @Headers("Content-Type:application/json")
    @POST("webapi/biddingAPI/add")
    Observable<GrabModelBean>obtainGrabModel(@Body GrabModelBean grabModelBean);


    /**
     * Looks up one sent order by commonUuid and parses it into HistoryDetailsBean.
     * obtainGrabCenterDetaila, obtainCommen, removeOrder, obtainSuccessServerData and
     * obtainMyorderDetailsData use the same commonUuid query name, so one identifier held by the
     * caller drives the detail, message, removal and completion calls. Retrofit URL-encodes the
     * value, so a value containing spaces or & does not split into extra parameters.
     */
    @GET("webapi/myCenterAPI/getSendOrderinfo")
    Observable<HistoryDetailsBean> obtainHistoryDetaisl(@Query("commonUuid") String commonUuid);

    //商家投标
    @Headers("Content-Type:application/json")
    @POST("webapi/acbidding/add")
    Observable<ComBiddBean> obtainComBiddBean(@Body ComBiddBean biddbean);
    //添加提问支付接口
    @POST("webapi/grabsingleCenterAPI/overOrderServiceInfo")
    Observable<SuccessServerBean>obtainSuccessServerData(@Query("commonUuid") String commonUuid);


    /**
     * Lists services for one phone into ServiceListBean. obtainTypeGrab below requests the
     * identical URL, webapi/serverinfoAPI/serviceList?phone=..., but parses the reply into
     * MoreTwoBean. The two methods therefore differ only in which fields the converter keeps from
     * the same reply, and a change to this endpoint's reply shape affects both.
     */
    @GET("webapi/serverinfoAPI/serviceList")
    Observable<ServiceListBean> obtainServiceList(@Query("phone")String phone);

    /**
     * Filters by the two classification uuids and also parses into ServiceListBean, the same type
     * as obtainServiceList, so both listings are read through one bean. Passing null for
     * classificationTwoUuid leaves only classificationOneUuid in the query. Passing null for both
     * requests the bare path with no filter at all.
     */
    @GET("webapi/grabsingleCenterAPI/list")
    Observable<ServiceListBean> obtainGrabTypeCenter(@Query("classificationOneUuid")String classificationOneUuid,@Query("classificationTwoUuid")String classificationTwoUuid);

    /**
     * Fetches the history list for one phone into HistoryBean. historyDeleteList further down
     * takes the same phone query but returns DeleteHistory, while removeOrder and
     * obtainDeleteItemHistory act on single entries by commonUuid or by grabSingleId.
     */
    @GET("webapi/myCenterAPI/historyList")
    Observable<HistoryBean> obtianHitory(@Query("phone")String phone);

    /**
     * Differs from obtainServiceList only in its result type, so callers choosing between the two
     * pick which bean the same response fills. A null phone sends the path with no query string.
     */
    @GET("webapi/serverinfoAPI/serviceList")
    Observable<MoreTwoBean> obtainTypeGrab(@Query("phone")String phone);


    //获取微信支付信息
    @Headers("Content-Type:application/json")
    @POST("webapi/order/wxpay")
    Observable<BackWxBean>obtainBackWxpay(@Query("amount") String amount, @Query("body")String body, @Query("type")String type, @Query("commonUuid")String commonUuid, @Query("phone")String phone);


    //添加反馈
    @POST("webapi/feedbackAPI/addFeedBack")
    Observable<SetUnmessageBean> obtainAddFeedBack(@Body SetUnmessageBean setUnmessageBean);

    //添加意见反馈
    @Headers("Content-Type:application/json")
    @POST("webapi/feedbackAPI/add")
    Observable<FeedBackBean> obtainFeedbackAdd(@Body FeedBackBean feedBackBean);

    //上传图片文件
    @Multipart
    @POST("webapi/acfileCommonAPI/uploadList")
    Observable<UploadListBean> obtainuploadImgList(@Part List<MultipartBody.Part> file);

    //注册获取积分
    @Headers("Content-Type:application/json")
    @POST("webapi/order/registerWxjfAdd")
    Observable<IntergianBean> obtainzhuceIntegralPay(@Query("amount") String amount, @Query("body")String body, @Query("type")String type, @Query("commonUuid")String commonUuid, @Query("phone")String phone);

    //分享
    @Headers("Content-Type:application/json")
    @POST("webapi/order/registerWxjfAddScore")
    Observable<IntergianBean> obtianxufeipay(@Query("amount") String amount, @Query("body")String body, @Query("type")String type, @Query("phone")String phone,@Query("serverUuid")String serverUuid);
    //积分获取
    @Headers("Content-Type:application/json")
    @POST("webapi/order/wxjfAdd")
    Observable<IntergianBean> obtainIntegralPay(@Query("amount") String amount, @Query("body")String body, @Query("type")String type, @Query("commonUuid")String commonUuid, @Query("phone")String phone);


    //提问支付完成
    @Headers("Content-Type:application/json")
    @POST("webapi/order/registerWxpay")
    Observable<BackWxBean> obtainBackxufeiWxpay(@Query("amount") String amount, @Query("body")String body, @Query("type")String type, @Query("phone")String phone,@Query("serverUuid")String serverUuid);

    //实名认证
    @POST("https://api.chinadatapay.com/communication/personal/1882")
    Observable<RealnameBean> obtainRealName(@Query("key") String key, @Query("name")String name, @Query("idcard")String idcard);

    //上传照片
    @POST("https://api.chinadatapay.com/trade/user/1985")
    Observable<OcrIdCardBean> obtainOcrIdCard(@Query("key") String key, @Query("imageId")String imageId);

    //上传图片
    @Multipart
    @POST("webapi/acfileCommonAPI/upload")
    Observable<UploadImgBean> obtainImgUpload(@Part MultipartBody.Part file);

    //获取人脸认证
    @POST("communication/personal/2061")
    Observable<AiPersonalBean> obtainAiPersonal(@Query("key") String key, @Query("name")String name, @Query("idcard")String idcard, @Query("imageId")String imageId);


    //面对面推广
    @POST("webapi/userinfoAPI/facetofacePromotion")
    Observable<FaceAndBean> obtainFaceand (@Query("promotionPhone") String promotionPhone, @Query("phone")String phone, @Query("code")String code, @Query("type")String type);
//贡献积分
    @GET("webapi/shareinfoHistoryAPI/list")
    Observable<HistoryDataBean> obtainHistoryDataList(@Query("phone")String phone);

//贡献积分数目
    @POST("webapi/shareinfoHistoryAPI/myContributioninfo")
    Observable<ContributionBean> obtainContributionlist(@Query("phone") String phone);
    //技师详情
    @GET("webapi/grabsingleCenterAPI/sendinfo")
    Observable<MyorderDetailsBean> obtainMyorderDetailsData(@Query("commonUuid") String commonUuid);

    /**
     * Requests historyDeleteList for one phone and reads the reply into DeleteHistory. As with the
     * other phone-keyed calls, the phone string is sent unchanged apart from URL encoding.
     */
    @GET("webapi/myCenterAPI/historyDeleteList")
    Observable<DeleteHistory> obtainDeleteHistory(@Query("phone")String phone);

    /**
     * Shares the removeOrder path and the HistoryItemBean result with removeOrder above, but
     * identifies the entry by a grabSingleId query instead of commonUuid. The boxed Long is
     * written in decimal, so 42L becomes webapi/myCenterAPI/removeOrder?grabSingleId=42, and a
     * null Long drops the parameter and sends the bare path. obtainMyorderServer, by contrast,
     * puts grabSingleId in the path, where a null is rejected before any request is made.
     */
    @GET("webapi/myCenterAPI/removeOrder")
    Observable<HistoryItemBean> obtainDeleteItemHistory(@Query("grabSingleId")Long grabSingleId);
}
