/*
 * Builds one shared Retrofit client and exposes typed RxJava wrappers over the MyApi endpoint
 * interface. The private constructor pairs a lenient Gson converter and an RxJava call adapter
 * with the base URL from URLs and the HTTP client from the inherited getClient(). Callers reach
 * the wrappers through getInstance(), which creates the object lazily with double-checked locking.
 * Each public method hands the caller's parameter map unchanged to the MyApi method of the same
 * name and returns its Observable as is, so with Retrofit's RxJava adapter the request is only
 * sent when something subscribes.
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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Response types come in three shapes: BaseBean for a single payload, BaseListBean for list
 * payloads, and a few bare bean types with no envelope, so callers must unwrap each result
 * differently.
 */
public class ApiRetrofit extends BaseApiRetrofit {

    /**
     * Marked volatile so the unlocked null check in getInstance cannot see a reference whose
     * constructor has not finished. Because the field is public, code that reads it directly
     * instead of calling getInstance can still see null.
     */
    public static volatile ApiRetrofit mInstance;

    /**
     * Retrofit's generated proxy for MyApi, assigned once in the constructor. Every wrapper below
     * calls through it, so replacing it redirects all requests.
     */
    public MyApi mApi;

    private ApiRetrofit() {
        // Lenient mode lets Gson parse some input that strict JSON rejects, such as unquoted names
        // or single-quoted strings, instead of failing the Observable with a parse error.
        Gson gson = new GsonBuilder().setLenient().create();
        // Without the RxJava adapter factory, Retrofit could not turn MyApi methods that return
        // rx.Observable into calls, and invoking any of them would fail. The Gson factory decodes
        // each response body into the bean type each method declares.
        mApi = new Retrofit.Builder()
                .baseUrl(URLs.APP_STORE_HOST)
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(MyApi.class);
    }

    public static ApiRetrofit getInstance() {
        // Unlocked first check, so calls after the first creation skip the synchronized block
        // entirely.
        if (mInstance == null) {
            synchronized (ApiRetrofit.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and acquiring the lock. Without this check two
                // instances could be built.
                if (mInstance == null) {
                    mInstance = new ApiRetrofit();
                }
            }
        }
        return mInstance;
    }

    /**
     * Serializes any object with a new default Gson, not the lenient instance above, into a JSON
     * request body with a UTF-8 JSON media type. A default Gson leaves out null fields, so a map
     * value of null does not appear in the body.
     */
    private RequestBody getRequestBody(Object object) {
        String route = new Gson().toJson(object);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);

        return requestBody;
    }

    /**
     * The map is passed as is, so its keys and values are whatever the MyApi declaration expects;
     * this class neither adds nor checks parameters.
     */
    public Observable<BaseBean<Loginbean>> login(Map<String, Object> params) {
        return mApi.login(params);
    }

    public Observable<BaseBean<Loginbean>> codeLogin(Map<String, Object> params) {
        return mApi.codeLogin(params);
    }

    public Observable<BaseBean<RegisterBean>> register(Map<String, Object> params) {
        return mApi.register(params);
    }

    /**
     * Unlike login and register, the search result comes wrapped in the list envelope
     * BaseListBean.
     */
    public Observable<BaseListBean<SearchBean>> search(Map<String, Object> params) {
        return mApi.search(params);
    }

    /**
     * The raw BaseBean type means the response payload is not bound to a bean, so only the
     * envelope's own fields are typed.
     */
    public Observable<BaseBean> bind(Map<String, Object> params) {
        return mApi.bind(params);
    }

    public Observable<BaseBean> getCode(@QueryMap Map<String, Object> params) {
        return mApi.getCode(params);
    }

    public Observable<BaseBean> editPhone(@QueryMap Map<String, Object> params) {
        return mApi.editPhone(params);
    }

    public Observable<BaseBean> edit(@QueryMap Map<String, Object> params) {
        return mApi.edit(params);
    }

    public Observable<BaseBean> resetPassword(@QueryMap Map<String, Object> params) {
        return mApi.resetPassword(params);
    }

    /**
     * Returns AppBasicBean directly with no BaseBean envelope, so the converter maps the whole
     * response body onto that type.
     */
    public Observable<AppBasicBean> appBasic(@QueryMap Map<String, Object> params) {
        return mApi.appBasic(params);
    }

    public Observable<BaseListBean<BanneBean>> getBanner(Map<String, Object> params) {
        return mApi.getBanner(params);
    }

    public Observable<BaseListBean<HomeBean>> getHome(Map<String, Object> params) {
        return mApi.getHome(params);
    }

    public Observable<BaseListBean<ClassBean>> getCate(Map<String, Object> params) {
        return mApi.getCate(params);
    }

    public Observable<BaseBean<ShopListBean>> goodsList(Map<String, Object> params) {
        return mApi.goodsList(params);
    }

    public Observable<BaseBean<OrderListBean>> orderList(Map<String, Object> params) {
        return mApi.orderList(params);
    }

    public Observable<BaseBean<MessageBean>> messageList(Map<String, Object> params) {
        return mApi.messageList(params);
    }

    public Observable<BaseBean> readMessage(Map<String, Object> params) {
        return mApi.readMessage(params);
    }

    public Observable<BaseBean<AfterSaleBean>> saleList(Map<String, Object> params) {
        return mApi.saleList(params);
    }

    public Observable<BaseBean<CustomersBean>> customers(Map<String, Object> params) {
        return mApi.customers(params);
    }

    /**
     * The capitalized method name matches the MyApi method it forwards to and its bean type;
     * renaming it here alone does not change the endpoint.
     */
    public Observable<BaseBean<MotormanBean>> MotormanBean(Map<String, Object> params) {
        return mApi.MotormanBean(params);
    }

    public Observable<BaseBean> service(Map<String, Object> params) {
        return mApi.service(params);
    }

    public Observable<BaseBean<ShopDetailBean>> shopDetail(Map<String, Object> params) {
        return mApi.shopDetail(params);
    }

    public Observable<BaseListBean<NearClientBean>> nearby(Map<String, Object> params) {
        return mApi.nearby(params);
    }

    public Observable<BaseBean<ClientBean>> saleMan(Map<String, Object> params) {
        return mApi.saleMan(params);
    }

    public Observable<BaseBean> cancelOrder(Map<String, Object> params) {
        return mApi.cancelOrder(params);
    }

    public Observable<BaseBean> confirmOrder(Map<String, Object> params) {
        return mApi.confirmOrder(params);
    }

    public Observable<BaseBean<GoodDetailBean>> getGood(Map<String, Object> params) {
        return mApi.getGood(params);
    }

    /**
     * addCar and editCarList both return ChangeCarBean, so a response handler can be shared
     * between them.
     */
    public Observable<BaseBean<ChangeCarBean>> addCar(Map<String, Object> params) {
        return mApi.addCar(params);
    }

    public Observable<BaseBean<StoreMessageBean>> supplierInfo(Map<String, Object> params) {
        return mApi.supplierInfo(params);
    }

    public Observable<BaseBean> menu(Map<String, Object> params) {
        return mApi.menu(params);
    }

    public Observable<BaseListBean<CarBean>> carList(Map<String, Object> params) {
        return mApi.carList(params);
    }

    public Observable<BaseBean> deleteCarList(Map<String, Object> params) {
        return mApi.deleteCarList(params);
    }


    public Observable<BaseBean<OrderViewBean>> orderView(Map<String, Object> params) {
        return mApi.orderView(params);
    }

    public Observable<BaseBean<ChangeCarBean>> editCarList(Map<String, Object> params) {
        return mApi.editCarList(params);
    }

    public Observable<BaseBean<CarNumBean>> carNum(Map<String, Object> params) {
        return mApi.carNum(params);
    }

    public Observable<BaseBean<CarOrderBean>> carOrder(Map<String, Object> params) {
        return mApi.carOrder(params);
    }

    public Observable<BaseBean<UserInfoBean>> getInfo(Map<String, Object> params) {
        return mApi.getInfo(params);
    }

    public Observable<BaseBean<VersionBean>> getVersion(Map<String, Object> params) {
        return mApi.getVersion(params);
    }

    /**
     * Like getAlipaySign below, this returns the payment bean directly instead of inside a
     * BaseBean envelope.
     */
    public Observable<WXPayDemo> getSign(Map<String, Object> params) {
        return mApi.getSign(params);
    }

    public Observable<AliPayBean> getAlipaySign(Map<String, Object> params) {
        return mApi.getAlipaySign(params);
    }

    public Observable<BaseBean<PhoneBeam>> getPhone(Map<String, Object> params) {
        return mApi.getPhone(params);
    }
    /**
     * Returns a list of GoodDetailBean, the same type getGood returns for a single item.
     */
    public Observable<BaseListBean<GoodDetailBean>> recommend(Map<String, Object> params) {
        return mApi.recommend(params);
    }

    public Observable<BaseBean<BillBean>> getBill(Map<String, Object> params) {
        return mApi.getBill(params);
    }

    public Observable<BaseBean<QNBean>> getQNToken(Map<String, Object> params) {
        return mApi.getQNToken(params);
    }

    public Observable<BaseBean> applyForSale(Map<String, Object> params) {
        return mApi.applyForSale(params);
    }

    public Observable<BaseBean<CustomerBean>> forSaleDetail(Map<String, Object> params) {
        return mApi.forSaleDetail(params);
    }

    public Observable<BaseBean> confirm(Map<String, Object> params) {
        return mApi.confirm(params);
    }

    public Observable<BaseBean> changeUserInfo(Map<String, Object> params) {
        return mApi.changeUserInfo(params);
    }

    public Observable<BaseBean> userHandle(Map<String, Object> params) {
        return mApi.userHandle(params);
    }

    public Observable<BaseBean<ApplyBean>> applyView(Map<String, Object> params) {
        return mApi.applyView(params);
    }

    public Observable<BaseBean<OrderDetailBean>> orderDetail(Map<String, Object> params) {
        return mApi.orderDetail(params);
    }
    /**
     * getTimes and getZQ both return list envelopes, so their payloads arrive as collections
     * rather than a single object.
     */
    public Observable<BaseListBean<TimeBean>> getTimes(Map<String, Object> params) {
        return mApi.getTimes(params);
    }
    public Observable<BaseListBean<ZqBean>> getZQ(Map<String, Object> params) {
        return mApi.getZQ(params);
    }

    public Observable<BaseBean<PurChasesBean>> purchases(Map<String, Object> params) {
        return mApi.purchases(params);
    }

    /**
     * inquiryView returns a typed list of XunJIaBean, while inquiry below returns only the untyped
     * envelope.
     */
    public Observable<BaseListBean<XunJIaBean>> inquiryView(Map<String, Object> params) {
        return mApi.inquiryView(params);
    }

    public Observable<BaseBean> inquiry(Map<String, Object> params) {
        return mApi.inquiry(params);
    }

    /**
     * purchaseDetail returns a typed BuyerDeBean payload, whereas purchase below returns only the
     * untyped envelope.
     */
    public Observable<BaseBean<BuyerDeBean>> purchaseDetail(Map<String, Object> params) {
        return mApi.purchaseDetail(params);
    }

    public Observable<BaseBean> purchase(Map<String, Object> params) {
        return mApi.purchase(params);
    }

    /**
     * Returns a single SuppliersBean inside BaseBean, not a BaseListBean, so any list it holds is
     * inside that bean.
     */
    public Observable<BaseBean<SuppliersBean>> suppliers(Map<String, Object> params) {
        return mApi.suppliers(params);
    }

    /**
     * Like the other untyped wrappers, send gives the subscriber only the BaseBean envelope, and
     * as everywhere else nothing is sent until the Observable is subscribed.
     */
    public Observable<BaseBean> send(Map<String, Object> params) {
        return mApi.send(params);
    }




}
