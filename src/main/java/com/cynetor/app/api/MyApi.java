/*
 * Declares the backend's REST endpoints as a Retrofit interface in which each method maps one HTTP
 * verb and path to an RxJava 1 Observable. Retrofit sends the request only when that Observable is
 * subscribed. Every method takes its parameters as a single @QueryMap, so the map's entries become
 * URL query parameters even for POST and DELETE. Results decode into BaseBean for one payload,
 * BaseListBean for lists, or a bare bean, and several paths are bound twice with different result
 * types. The version path starts with a slash, so it resolves from the host root instead of below
 * BASE_URL's path.
 */
package com.cynetor.app.api;

import com.cynetor.app.base.BaseBean;
import com.cynetor.app.base.BaseListBean;
import com.cynetor.app.bean.AfterSaleBean;
import com.cynetor.app.bean.AliPayBean;
import com.cynetor.app.bean.AppBasicBean;
import com.cynetor.app.bean.ApplyBean;
import com.cynetor.app.bean.BanneBean;
import com.cynetor.app.bean.BillBean;
import com.cynetor.app.bean.BuyerDeBean;
import com.cynetor.app.bean.CarBean;
import com.cynetor.app.bean.CarNumBean;
import com.cynetor.app.bean.CarOrderBean;
import com.cynetor.app.bean.ChangeCarBean;
import com.cynetor.app.bean.ClassBean;
import com.cynetor.app.bean.ClientBean;
import com.cynetor.app.bean.CustomerBean;
import com.cynetor.app.bean.CustomersBean;
import com.cynetor.app.bean.GoodDetailBean;
import com.cynetor.app.bean.HomeBean;
import com.cynetor.app.bean.Loginbean;
import com.cynetor.app.bean.MessageBean;
import com.cynetor.app.bean.MotormanBean;
import com.cynetor.app.bean.NearClientBean;
import com.cynetor.app.bean.OrderDetailBean;
import com.cynetor.app.bean.OrderListBean;
import com.cynetor.app.bean.OrderViewBean;
import com.cynetor.app.bean.PhoneBeam;
import com.cynetor.app.bean.PurChasesBean;
import com.cynetor.app.bean.QNBean;
import com.cynetor.app.bean.RegisterBean;
import com.cynetor.app.bean.SearchBean;
import com.cynetor.app.bean.ShopDetailBean;
import com.cynetor.app.bean.ShopListBean;
import com.cynetor.app.bean.StoreMessageBean;
import com.cynetor.app.bean.SuppliersBean;
import com.cynetor.app.bean.TimeBean;
import com.cynetor.app.bean.UserInfoBean;
import com.cynetor.app.bean.VersionBean;
import com.cynetor.app.bean.WXPayDemo;
import com.cynetor.app.bean.XunJIaBean;
import com.cynetor.app.bean.ZqBean;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface MyApi {
    /**
     * Retrofit requires a base URL ending in a slash; each relative path below, such as
     * v1/goods/getCate, is resolved after it.
     */
    String BASE_URL = "https://api.shop.example/";

    /**
     * Returns a bare AppBasicBean rather than a BaseBean wrapper, so the JSON is mapped straight
     * onto that bean.
     */
    @POST("v1/base/appBasic")
    Observable<AppBasicBean> appBasic(@QueryMap Map<String, Object> stringObjectMap);

    /**
     * BaseListBean is used where the endpoint returns a list; the element type is the bean in
     * angle brackets.
     */
    @GET("v1/base/getBanner")
    Observable<BaseListBean<BanneBean>> getBanner(@QueryMap Map<String, Object> stringObjectMap);

    @GET("v1/goods/getCate")
    Observable<BaseListBean<ClassBean>> getCate(@QueryMap Map<String, Object> stringObjectMap);

    @GET("v1/goods/cateItems")
    Observable<BaseListBean<HomeBean>> getHome(@QueryMap Map<String, Object> stringObjectMap);

    /**
     * login and codeLogin post to different auth paths but both decode into BaseBean<Loginbean>.
     */
    @POST("v1/auth/login")
    Observable<BaseBean<Loginbean>> login(@QueryMap Map<String, Object> paramsMap);

    /**
     * Declared with a raw BaseBean, so the payload has no declared type and callers can rely only
     * on the wrapper's own fields.
     */
    @POST("v1/user/purchase")
    Observable<BaseBean> purchase(@QueryMap Map<String, Object> paramsMap);

    @POST("v1/auth/code")
    Observable<BaseBean<Loginbean>> codeLogin(@QueryMap Map<String, Object> paramsMap);

    @POST("v1/user/send")
    Observable<BaseBean> send(@QueryMap Map<String, Object> paramsMap);

    @POST("v1/auth/resetPassword")
    Observable<BaseBean> resetPassword(@QueryMap Map<String, Object> paramsMap);

    @GET("v1/user/suppliers")
    Observable<BaseBean<SuppliersBean>> suppliers(@QueryMap Map<String, Object> paramsMap);

    @GET("v1/user/customers") //客群
    Observable<BaseBean<CustomersBean>> customers(@QueryMap Map<String, Object> paramsMap);

    @GET("v1/goods/carList") //购物车
    Observable<BaseListBean<CarBean>> carList(@QueryMap Map<String, Object> paramsMap);

    /**
     * Returns only the count, so it can be refreshed without fetching the full carList.
     */
    @GET("v1/goods/carCount") //购物车数量
    Observable<BaseBean<CarNumBean>> carNum(@QueryMap Map<String, Object> paramsMap);

    /**
     * Unlike carList, the result is a single BaseBean whose payload is OrderListBean, not a
     * BaseListBean.
     */
    @GET("v1/goods/orders") //订单
    Observable<BaseBean<OrderListBean>> orderList(@QueryMap Map<String, Object> paramsMap);

    @GET("v1/goods/forSaleDetail") //客群详情
    Observable<BaseBean<CustomerBean>> forSaleDetail(@QueryMap Map<String, Object> paramsMap);

    @POST("v1/goods/menu")
    Observable<BaseBean> menu(@QueryMap Map<String, Object> paramsMap);

    /**
     * The same path and verb are bound again by confirmOrder with an identical signature, so both
     * send the same request.
     */
    @POST("v1/goods/confirm")
    Observable<BaseBean> confirm(@QueryMap Map<String, Object> paramsMap);

    @GET("v1/goods/orderDetail") //订单详情
    Observable<BaseBean<OrderDetailBean>> orderDetail(@QueryMap Map<String, Object> paramsMap);


    @POST("v1/user/inquiry")
    Observable<BaseBean> inquiry(@QueryMap Map<String, Object> paramsMap);

    @POST("v1/user/supplierInfo")
    Observable<BaseBean<StoreMessageBean>> supplierInfo(@QueryMap Map<String, Object> paramsMap);

    /**
     * add and edit share ChangeCarBean as the decoded payload.
     */
    @POST("v1/goods/add")
    Observable<BaseBean<ChangeCarBean>> addCar(@QueryMap Map<String, Object> paramsMap);

    @POST("v1/goods/edit")
    Observable<BaseBean<ChangeCarBean>> editCarList(@QueryMap Map<String, Object> paramsMap);

    @DELETE("v1/goods")
    Observable<BaseBean> deleteCarList(@QueryMap Map<String, Object> paramsMap);

    @POST("v1/user/handle")
    Observable<BaseBean> userHandle(@QueryMap Map<String, Object> paramsMap);

    @GET("v1/goods/orderView") //下单按钮
    Observable<BaseBean<OrderViewBean>> orderView(@QueryMap Map<String, Object> paramsMap);

    @GET("v1/base/getUploadToken") //获取七牛Token
    Observable<BaseBean<QNBean>> getQNToken(@QueryMap Map<String, Object> paramsMap);

    /**
     * v1/auth/register is declared twice: getRegister leaves the payload untyped while register
     * decodes it into RegisterBean; the request sent is the same.
     */
    @POST("v1/auth/register")
    Observable<BaseBean> getRegister(@QueryMap Map<String, Object> registerMap);

    @POST("v1/auth/register")
    Observable<BaseBean<RegisterBean>> register(@QueryMap Map<String, Object> registerMap);

    @GET("v1/user/purchases") //采购
    Observable<BaseBean<PurChasesBean>> purchases(@QueryMap Map<String, Object> paramsMap);

    @GET("v1/user/purchaseDetail") //采购
    Observable<BaseBean<BuyerDeBean>> purchaseDetail(@QueryMap Map<String, Object> paramsMap);

    @POST("v1/user/service")
    Observable<BaseBean> service(@QueryMap Map<String, Object> registerMap);

    @POST("v1/user/getInfo")
    Observable<BaseBean<UserInfoBean>> getInfo(@QueryMap Map<String, Object> paramsMap);

    @GET("v1/user/applies")
    Observable<BaseBean<AfterSaleBean>> saleList(@QueryMap Map<String, Object> registerMap);

    /**
     * changeUserInfo and edit both post the same map type to v1/user/edit.
     */
    @POST("v1/user/edit") //修改用户全部信息
    Observable<BaseBean> changeUserInfo(@QueryMap Map<String, Object> registerMap);

    @POST("v1/user/bind")
    Observable<BaseBean> bind(@QueryMap Map<String, Object> registerMap);

    @POST("v1/user/editPhone")
    Observable<BaseBean> editPhone(@QueryMap Map<String, Object> registerMap);

    @POST("v1/base/sms")
    Observable<BaseBean> getCode(@QueryMap Map<String, Object> registerMap);

    @GET("v1/user/times")
    Observable<BaseListBean<TimeBean>> getTimes(@QueryMap Map<String, Object> registerMap);

    @GET("v1/user/applyView")
    Observable<BaseBean<ApplyBean>> applyView(@QueryMap Map<String, Object> registerMap);

    /**
     * getAlipaySign and getSign send the same request to v1/pay/getSign; only the type the reply
     * is decoded into differs, AliPayBean here and WXPayDemo below.
     */
    @POST("v1/pay/getSign")
    Observable<AliPayBean> getAlipaySign(@QueryMap Map<String, Object> registerMap);

    @POST("v1/pay/getSign")
    Observable<WXPayDemo> getSign(@QueryMap Map<String, Object> registerMap);

    @GET("v1/user/search")
    Observable<BaseListBean<SearchBean>> search(@QueryMap Map<String, Object> registerMap);

    @POST("v1/goods/applyForSale")
    Observable<BaseBean> applyForSale(@QueryMap Map<String, Object> registerMap);

    @POST("v1/goods/carOrder")
    Observable<BaseBean<CarOrderBean>> carOrder(@QueryMap Map<String, Object> registerMap);

    /**
     * Same request as confirm above.
     */
    @POST("v1/goods/confirm")
    Observable<BaseBean> confirmOrder(@QueryMap Map<String, Object> registerMap);

    @POST("v1/goods/cancel")
    Observable<BaseBean> cancelOrder(@QueryMap Map<String, Object> registerMap);

    @GET("v1/user/inquiryView")
    Observable<BaseListBean<XunJIaBean>> inquiryView(@QueryMap Map<String, Object> registerMap);

    @GET("v1/user/shopDetail")
    Observable<BaseBean<ShopDetailBean>> shopDetail(@QueryMap Map<String, Object> registerMap);

    @GET("v1/user/saleMan")
    Observable<BaseBean<ClientBean>> saleMan(@QueryMap Map<String, Object> registerMap);

    @GET("v1/goods/goodsList")
    Observable<BaseBean<ShopListBean>> goodsList(@QueryMap Map<String, Object> registerMap);

    /**
     * recommend returns GoodDetailBean items as a list, while getGood returns one GoodDetailBean
     * wrapped in BaseBean.
     */
    @GET("v1/goods/recommend")
    Observable<BaseListBean<GoodDetailBean>> recommend(@QueryMap Map<String, Object> registerMap);

    /**
     * Same request as changeUserInfo above.
     */
    @POST("v1/user/edit")
    Observable<BaseBean> edit(@QueryMap Map<String, Object> registerMap);

    @GET("v1/user/nearby")
    Observable<BaseListBean<NearClientBean>> nearby(@QueryMap Map<String, Object> registerMap);

    @GET("v1/user/bill")
    Observable<BaseBean<BillBean>> getBill(@QueryMap Map<String, Object> registerMap);

    @GET("v1/notice/notices")
    Observable<BaseBean<MessageBean>> messageList(@QueryMap Map<String, Object> registerMap);

    @POST("v1/notice/read")
    Observable<BaseBean> readMessage(@QueryMap Map<String, Object> registerMap);

    @GET("v1/goods/detail")
    Observable<BaseBean<GoodDetailBean>> getGood(@QueryMap Map<String, Object> registerMap);

    @GET("v1/user/orders")
    Observable<BaseBean<MotormanBean>> MotormanBean(@QueryMap Map<String, Object> registerMap);

    @GET("v1/user/getPhone")
    Observable<BaseBean<PhoneBeam>> getPhone(@QueryMap Map<String, Object> registerMap);

    @GET("v1/user/getZq")
    Observable<BaseListBean<ZqBean>> getZQ(@QueryMap Map<String, Object> registerMap);

    /*版本*/
    @GET("/v1/base/version")
    Observable<BaseBean<VersionBean>> getVersion(@QueryMap Map<String, Object> registerMap);
}
