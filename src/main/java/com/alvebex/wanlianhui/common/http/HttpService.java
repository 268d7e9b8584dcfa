/*
 * Declares the shop server's endpoints as a Retrofit interface, which HttpManager turns into a
 * working client that callers reach through HttpManager.get().getHttpService(). Each method
 * returns an RxJava2 Observable, and Retrofit sends the request only when that Observable is
 * subscribed. Values travel in one of three ways: as URL query parameters on GET calls, as form
 * fields on @FormUrlEncoded posts, or as separately encoded parts on @Multipart posts. Gson reads
 * each response into a BaseModel or BasicModel wrapper, which holds the typed payload named in the
 * generic argument. Some operations have v1 and v2 paths, which are separate server routes.
 */
package com.alvebex.wanlianhui.common.http;

import com.alvebex.wanlianhui.model.AddressModel;
import com.alvebex.wanlianhui.model.ArticleCategoryModel;
import com.alvebex.wanlianhui.model.ArticleModel;
import com.alvebex.wanlianhui.model.BannerModel;
import com.alvebex.wanlianhui.model.BaseModel;
import com.alvebex.wanlianhui.model.BasicModel;
import com.alvebex.wanlianhui.model.CartGoodsModel;
import com.alvebex.wanlianhui.model.CategoryModel;
import com.alvebex.wanlianhui.model.CollectionListModel;
import com.alvebex.wanlianhui.model.CouponModel;
import com.alvebex.wanlianhui.model.GoodsBean;
import com.alvebex.wanlianhui.model.GoodsDetailModel;
import com.alvebex.wanlianhui.model.OrderModel;
import com.alvebex.wanlianhui.model.RegionModel;
import com.alvebex.wanlianhui.model.SpecBean;
import com.alvebex.wanlianhui.model.UserModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface HttpService {

    /**
     * 初始化ip
     */
    static String initIp() {
        // IP is not a compile-time constant, so the first read of it runs this method. That run
        // builds the HttpManager singleton if it does not exist yet, which needs the same ready
        // application context. After that, IP keeps the base URL as it was read at that moment.
        return HttpManager.get().BASE_URL;
    }

    /**
     * 接口根地址
     */
    String IP = initIp();

    /**
     * 发送验证码
     *
     * @param mobile         手机号码
     * @param send_code_type 类型
     */
    @FormUrlEncoded
    @POST("v1/register/send_validate_code?")
    Observable<BaseModel> send_validate_code(@Field("mobile") String mobile, @Field("scene") String send_code_type);

    /**
     * 个人中心-关于我们
     */
    @GET("v1/personal/about?")
    Observable<BasicModel<String>> about();

    /**
     * 个人中心-公告说明文章
     */
    @GET("v1/personal/article?")
    Observable<BasicModel<ArticleModel>> article(@Query("cat_id") String  cat_id/*分类id*/);

    /**
     * 个人中心-公告说明分类
     */
    @FormUrlEncoded
    @POST("v1/personal/article_category?")
    Observable<BasicModel<List<ArticleCategoryModel>>> article_category(@Field("parent_id") String parent_id);

    /**
     * 首页优惠券
     */
    @POST("v1/index/coupon?")
    Observable<BasicModel<String>> coupon();

    /**
     * 商品详情
     *
     * @param goods_id 商品id
     * @param user_id  用户id
     */
    @FormUrlEncoded
    @POST("v1/goods/detail?")
    Observable<BasicModel<GoodsDetailModel>> goods_detail(@Field("goods_id") String goods_id, @Field("user_id") String user_id);

    /**
     * 个人中心-上传头像
     */
    @Multipart
    @POST("v1/personal/upload_headpic?")
    Observable<BasicModel> upload_headpic(@Part("user_id")RequestBody user_id, @Part MultipartBody.Part head_pic/*图片*/);

    /**
     * 个人中心-个人资料（提交）
     */
    @Multipart
    @POST("v1/personal/personal?")
    Observable<BasicModel<UserModel>> personal(@PartMap Map<String,RequestBody> parameterMap);

    /**
     * 个人中心-个人资料-地址管理
     */
    @GET("v2/Address/address?")
    Observable<BasicModel<String>> address();

    /**
     * 个人中心-个人资料-地址管理（添加）
     */
    @Multipart
    @POST("v1/personal/address_add?")
    Observable<BasicModel> address_add(@PartMap Map<String, RequestBody> params);

    /**
     * 个人中心-个人资料-地址管理（列表）
     */
    @FormUrlEncoded
    @POST("v1/personal/address_list?")
    Observable<BasicModel<List<AddressModel>>> address_list(@Field("user_id") String user_id/*用户 id*/);

    /**
     * 个人中心-个人资料-地址管理（删除）
     */
    @FormUrlEncoded
    @POST("v1/personal/address_del?")
    Observable<BasicModel> address_del(@Field("user_id") String user_id/*用户 id*/, @Field("address_id")/*地址id*/ String address_id);

    /**
     * 商品分类
     */
    @GET("v1/goods/category?")
    Observable<BasicModel<List<CategoryModel>>> category();

    /**
     * 商品筛选
     */
    @Multipart
    @POST("v1/goods/index?")
    Observable<BasicModel<List<GoodsBean>>> index(@PartMap Map<String, RequestBody> params);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("v1/register/login?")
    Observable<BasicModel<UserModel>> login(@Field("user_name") String user_name, @Field("password") String password);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("v1/register/register?")
    Observable<BasicModel> register(@FieldMap Map<String, String> parameterMap);

    /**
     * 找回密码
     */
    @FormUrlEncoded
    @POST("v1/register/remove?")
    Observable<BasicModel> remove(@FieldMap Map<String, String> key);

    /**
     * 个人中心-我的收藏（列表）
     */
    @FormUrlEncoded
    @POST("v1/personal/collect_list?")
    Observable<BasicModel<List<CollectionListModel>>> collect_list(@Field("user_id") String user_id/*用户 id*/, @Field("page") int page/*页码*/);

    /**
     * 个人中心-我的收藏（添加）
     */
    @FormUrlEncoded
    @POST("v1/personal/collect_add?")
    Observable<BasicModel> collect_add(@Field("goods_id") String goods_id/*商品id*/, @Field("user_id") String user_id);

    /**
     * 切换价格/图片
     */
    @FormUrlEncoded
    @POST("v1/goods/change_spec?")
    Observable<BasicModel<SpecBean>> change_spec(@Field("goods_id") String goods_id, @Field("key") String key);

    /**
     * 切换价格/图片
     */
    @Multipart
    @POST("v2/goods/change_spec?")
    Observable<BasicModel<SpecBean>> change_spec2(@PartMap Map<String, RequestBody> params);

    /**
     * 视尊会
     */
    @GET("v1/personal/warp?")
    Observable<BasicModel<List<String>>> warp();

    /**
     * 首页轮播图
     */
    @GET("v1/index/banner?")
    Observable<BasicModel<List<BannerModel>>> banner();

    /**
     * 首页推荐词
     */
    @GET("v1/index/keyword?")
    Observable<BasicModel<List<String>>> keyword();

    /**
     * 地区列表（包括，省、市、区）
     */
    @FormUrlEncoded
    @POST("v1/personal/region?")
    Observable<BasicModel<List<RegionModel>>> region(@Field("parent_id") int parent_id/*父级id*/);

    /**
     * 订单购物车商品列表
     */
    @FormUrlEncoded
    @POST("v1/personal/order_cart_list?")
    Observable<BasicModel<List<CartGoodsModel>>> order_cart_list(@Field("user_id") String user_id/*用户id*/);

    /**
     * 购物车（提交）
     */
    @Multipart
    @POST("v1/cart/cart3?")
    Observable<BasicModel> submit_cart(@PartMap Map<String, RequestBody> params);

    /**
     * 购物车列表
     *
     * @param user_id 用户id
     */
    @FormUrlEncoded
    @POST("v1/cart/cartList?")
    Observable<BasicModel<List<CartGoodsModel>>> cartList(@Field("user_id") String user_id/*用户ID*/);

    /**
     * 加入购物车
     */
    @Multipart
    @POST("v2/goods/addcart?")
    Observable<BasicModel> add_cart(@PartMap Map<String, RequestBody> params);

    /**
     * 删除购物车商品
     *
     * @param user_id  用户id
     * @param cart_ids 购物车id
     */
    @FormUrlEncoded
    @POST("v1/cart/delete?")
    Observable<BasicModel> cart_delete(@Field("user_id") String user_id, @Field("cart_ids") String cart_ids);

    /**
     * 切换购物车商品选中状态
     *
     * @param user_id  用户id
     * @param cart_ids 购物车id
     * @param type     选中状态
     */
    @FormUrlEncoded
    @POST("v1/cart/cart_change?")
    Observable<BasicModel> cart_change(@Field("user_id") String user_id, @Field("cart_ids") String cart_ids, @Field("type") String type);

    /**
     * 修改购物车商品数量
     */
    @FormUrlEncoded
    @POST("v1/cart/cart_number?")
    Observable<BasicModel> cart_number(@Field("id") String id, @Field("type") String type);

    /**
     * 优惠券列表
     */
    @FormUrlEncoded
    @POST("v1/personal/couponList?")
    Observable<BasicModel<List<CouponModel>>> couponList(@Field("user_id") String user_id/*用户ID*/);

    /**
     * 确定收货
     *
     * @param user_id  用户id
     * @param order_id 订单id
     */
    @FormUrlEncoded
    @POST("v1/personal/order_sure?")
    Observable<BasicModel> order_sure(@Field("user_id") String user_id, @Field("order_id") String order_id);

    /**
     * 我的订单
     */
    @Multipart
    @POST("v1/personal/order_list?")
    Observable<BasicModel<List<OrderModel>>> order_list(@PartMap Map<String, RequestBody> map);

    /**
     * 获取角标数目
     *
     * @param user_id 用户id
     * @param type    类型
     */
    @GET("v2/goods/badge?")
    Observable<BasicModel<Integer>> badge(@Query("user_id") String user_id, @Query("type") String type);
}
