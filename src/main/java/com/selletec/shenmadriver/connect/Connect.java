/*
 * Builds the app's network requests as static methods. Each method fills a HashMap of form fields
 * and passes it to one of the MyHttpUtils post helpers, together with an endpoint, a request code
 * from the constants below and the caller's MyHttpCallback. Path-style api endpoints are signed
 * with ParameterEncryptUtils.getSign over the fields already in the map. Route-style endpoints,
 * chosen by a route query parameter, are signed with an MD5 of the stored user_id followed by
 * SystemTools.getPhoneId(). Several requests carry no sign at all. The class keeps no state
 * between calls, so methods may be called in any order; without a saved user_id the account calls
 * send "-1", or "0" in two forgot-password calls.
 */
package com.selletec.shenmadriver.connect;

import android.content.Context;
import android.util.Log;

import com.selletec.shenmadriver.utils.MyHttpUtils.MyHttpCallback;
import com.selletec.shenmadriver.utils.ParameterEncryptUtils;
import com.selletec.shenmadriver.utils.PrefUtils;
import com.tools.SystemTools;

import java.util.HashMap;
import java.util.Locale;

import org.xutils.common.util.MD5;

import static com.selletec.shenmadriver.utils.MyHttpUtils.xutilsPost;
import static com.selletec.shenmadriver.utils.MyHttpUtils.xutilsPostNoBody;
import static com.selletec.shenmadriver.utils.MyHttpUtils.xutilsPostNoPb;
import static com.selletec.shenmadriver.utils.MyHttpUtils.xutilsPostNoPbGaode;
import static com.selletec.shenmadriver.utils.MyHttpUtils.xutilsPostUpload;

/**
 * Holds only static constants and static request builders and has no instance fields, so it is
 * used without creating an instance.
 */
public class Connect {

	/**
	 * Request codes passed as the second argument to the MyHttpUtils helpers. The values are not
	 * unique: OPEN_LOCK and GET_SMS_CODE are both 1, and REGISTER and SEND_REGISTER_CODE are both
	 * 2. Anything that dispatches on the number alone treats such pairs as the same request, so
	 * check for a clash before adding or renumbering a code.
	 */
	public static final int ZXING_CODE = 0;// 二维码

	public static final int OPEN_LOCK = 1;// 开锁
	public static final int GET_SMS_CODE = 1;//发送验证短信
	public static final int SEND_REGISTER_CODE = 2;//发送注册验证码
	public static final int REGISTER = 2;// 注册
	public static final int DRIVER_UPLOAD = 3;//资格认证信息上传
	public static final int SUBMIT_VERIFY = 4;//提交资格认证
	public static final int QUICK_LOGIN = 5;//快速登录
	public static final int DEPOSIT = 5;
	public static final int SEARCH = 6;//运营商查询（登录）
	public static final int LOGIN = 6;//登录
	public static final int WX_PAY_CHARGE_DEPOSIT = 7;// 微信交押金
	public static final int ALIPAY_CHARGE_DEPOSIT = 8;// 支付宝交押金
	public static final int FORGET_PASSWORD = 7;//忘记密码
	public static final int IDENTITY = 9;// 身份认证
	public static final int SEND_VERIFY_EMAIL = 10;//发送验证邮箱
	public static final int CHARGING = 11;// 充值
	/**
	 * Shares 10 with SEND_VERIFY_EMAIL; DRIVER_UPLOAD_LOCATION just below shares 11 with CHARGING.
	 */
	public static final int GET_CURRENT_ORDER_LIST = 10;//获取当前订单列表
	public static final int DRIVER_UPLOAD_LOCATION = 11;//司机位置上传
	public static final int DRIVER_OUT_WORK = 8;//司机下班
	public static final int DRIVER_WORKING = 9;//司机上班
	public static final int GRAB_ORDER = 12;//抢单
	public static final int PERM = 12;// 一些等着发送的请求
	public static final int GET_BICYCLE_LOCATION = 13;// 获取当前位置附近车辆
	public static final int GET_USER_INFO = 13;//获取个人信息
	public static final int BOOK = 15;
	public static final int SIGN_RECOMMEND = 14;// 推荐
	public static final int EDIT_PASSWORD = 14;//修改密码
	public static final int GET_ORDER_DETAIL = 15;// 获取订单信息（及订单详情）
	/**
	 * The order-detail codes 15, 18 and 30 let three methods post identical fields to one endpoint
	 * and still be told apart. 18 is also INFO's value and 30 is also INDEX's value.
	 */
	public static final int GET_ORDER_DETAIL_AMOUNT = 18;// 获取订单信息一级界面用
	public static final int GET_ORDER_DETAIL_GAI = 30;// 获取订单信息二级界面用
	public static final int GET_ORDER_INFO = 16;
	public static final int DEPARTURE_CONFIRM = 16;//出发确认
	public static final int GET_PASSENGER = 17;//获取乘客信息
	public static final int INFO = 18;
	public static final int ARRIVE_CONFIRM = 19;//到达确认
	public static final int UPDATE_INFO = 19;
	public static final int FEE_CONFIRM = 20;//费用确认
	public static final int UPDATE_MOBILE = 20;
	public static final int CANCEL_ORDER = 21;//取消订单
	public static final int GET_CREDIT_LOG_PB = 21;
	public static final int GET_DRIVER_ORDER_LIST = 22;//获取司机订单列表
	public static final int GET_WALLET_INFO = 22;
	public static final int DEL_DRIVER_ORDER = 23;//删除订单
	public static final int GET_WALLET_DETAIL = 23;
	public static final int GET_ORDERS = 24;
	public static final int GET_DRIVER_WALLET = 25;//钱包明细
	public static final int WITHDRAW = 26;//提现
	public static final int GET_MESSAGES = 26;
	public static final int GET_SYSTEM_MESSAGE = 27;//系统消息
	public static final int LOCK_POSITION = 27;
	/**
	 * Three codes share 28 here: LOG_OUT, UPDATE_AVATAR and FEEDBACK.
	 */
	public static final int LOG_OUT = 28;
	public static final int UPDATE_AVATAR = 28;
	public static final int FEEDBACK = 28;//反馈
	public static final int CURRENT = 29;//当前订单
	public static final int ABOUT_US = 29;//关于我们
	public static final int INDEX = 30;//公告详情
	public static final int REQUEST_PERMISSION_SETTING = 31;//权限设置
	public static final int POINT_UPLOAD = 31;
	public static final int CASH_APPLY = 32;//提现信息
	public static final int DRIVER_CARPOOL_WORKING = 32;//司机拼车上班
	public static final int ADD_FAULT = 33;
	public static final int GET_CURRENT_LINE = 33;
	public static final int BIND_WECHAT = 34;//绑定微信
	public static final int ADD_ILLEGAL_PARKING = 34;
	public static final int ADD_NORMAL_PARKING = 35;
	public static final int CONTACT = 36;
	public static final int UNBIND_WECHAT = 35;//解绑微信
	public static final int REFRESH_ORDER = 36;//刷新订单
	public static final int GET_REJECT_DATA = 37;
	public static final int VERSION = 37;
	/**
	 * From 38 upward each value appears exactly once, ending at 90, so a new code can continue at
	 * 91 without clashing.
	 */
	public static final int GET_EXPIRED_LIST = 38;
	public static final int GET_COUPON_LIST = 39;
	public static final int GET_ENCRYPT_CODE = 40;
	public static final int GET_REGIONS = 41;
	public static final int GET_LANGUAGE_SETTING = 42;
	public static final int MOBILE_REGISTER = 43;// 注册
	public static final int SET_PASSWORD = 44;
	public static final int MOBILE_PASSWORD_LOGIN = 45;// 密码登录
	public static final int GET_STATION = 46;
	public static final int SET_ANDROID_TOKEN = 47;
	public static final int SEND_CHANGE_MOBILE_CODE = 48;// 发送手机修改验证码
	public static final int EMAIL_PASSWORD_LOGIN = 49;// 密码登录
	public static final int EMAIL_REGISTER = 50;//邮箱注册
	public static final int CHECK_MAIL_STATE = 51;//检测邮箱有效
	public static final int GET_COMMENT_TAGS = 52;
	public static final int ADD_COMMENT = 53;
	public static final int SEND_FORGET_EMAIL = 54;//忘记密码（邮箱）
	public static final int E_RESET_PASSWORD = 55;//邮箱完成修改密码
	public static final int M_RESET_PASSWORD = 56;//手机号完成修改密码
	public static final int CHECK_FORGET_CODE = 57;//检查忘记密码验证码
	public static final int SEND_FORGET_CODE = 58;//忘记密码时的短信验证码
	public static final int PAY_TEST = 59;
	public static final int GET_RECHARGE_OFFER = 60;
	public static final int STRIPE_PAY = 61;//stripe支付押金
	public static final int GET_DEPOSIT_AMOUNT = 62;//获取押金
	public static final int DEPOSIT_CITY_ID = 63;//切换城市时获取押金
	public static final int DEPOSIT_REGION_ID = 64;//切换城市时获取押金
	public static final int REGISTRATION_GOLD_LIST = 65;
	public static final int REGISTRATION_GOLD = 66;
	public static final int FORCE_CLOSE_ORDER = 67;
	public static final int UPDATE_EMAIL = 68;//更新邮箱
	public static final int GET_EMAIL_STATUS = 69;//验证邮箱
	public static final int FB_LOGIN = 70;
	public static final int AD = 71;//广告
	public static final int SETTING_PAGE = 72;//设置页
	public static final int BIND_CODE = 73;
	public static final int DEPOSIT_CODE_ID = 74;
	public static final int REFRESH_MARKER = 75;
	public static final int EFFECT_ORDER_BY_BT = 76;
	public static final int CLOSE_ORDER_BY_BT = 77;//蓝牙关闭订单
	public static final int SUBMIT_ORDER_STATE = 78;//提交骑车状态
	public static final int CHECK_PRE_FINISHED_RIDE = 79;//检测预结束行程
	public static final int GUIDE_PAGE = 80;//引导页
	public static final int GET_MONTH_CARD_SETTING = 81;//获取月卡设置
	public static final int RECHARGE_MONTH_CARD = 82;//充值月卡
	public static final int GET_FAULT_TYPE = 83;//维修类型
	public static final int ADD_LOCATION_TO_ORDER = 84;//添加位置到订单
	public static final int CLICK_PROMO = 85;//点击报名活动
	public static final int HOLD_BICYCLE = 86;
	public static final int HOLD_BICYCLE_OPENLOCK = 87;
	public static final int MANDATORY_END_ORDER = 88;
	public static final int BATCH_ADD_LOCATION = 89;//批量上传经纬度
	public static final int UPDATE_ORDER_STATE = 90;//更新订单状态

	/**
	 * 发送验证短信
	 */
	public static void getSmsCode(Context activity, String username,
			String type, MyHttpCallback myHttpCallback) {
		// getSign runs before sign is put, so the signature covers only username and type.
		// Inserting sign first would make it part of its own input. The true flag matches every
		// call in this class that signs a non-empty map.
		HashMap<String, String> map = new HashMap<>();
		map.put("username", username);
		map.put("type", type);
		String sign = ParameterEncryptUtils.getSign(map, true);
		map.put("sign", sign);
		xutilsPost(activity, GET_SMS_CODE,
				"https://www.service.example/api/common/get_sms_code", map, myHttpCallback);
	}
	/**
	 * 用户注册
	 */
	public static void register(Context activity, String username, String code,
			String password, String password_again, String realname, String sex,
			String car_number, MyHttpCallback myHttpCallback) {
		// All seven fields must be in the map before getSign runs; a field put afterwards would
		// still be sent but would not be covered by the signature. The same register endpoint is
		// also reached by emailRegister and mobileRegister, which use different fields and no
		// sign.
		HashMap<String, String> map = new HashMap<>();
		map.put("username", username);
		map.put("code", code);
		map.put("password", password);
		map.put("password_again", password_again);
		map.put("realname", realname);
		map.put("sex", sex);
		map.put("car_number", car_number);
		String sign = ParameterEncryptUtils.getSign(map, true);
		map.put("sign", sign);
		xutilsPost(activity, REGISTER, "https://www.service.example/api/driver/register", map,
				myHttpCallback);
	}
	/**
	 * 提交资格认证信息上传
	 */
	public static void driverUpload(Context activity, String username,
			String upload_type, String filePath,
			MyHttpCallback myHttpCallback) {
		// Unlike the other path-style api calls, this sends no sign. username and upload_type
		// travel as form fields, and the file at filePath is sent as the multipart part named
		// image.
		HashMap<String, String> map = new HashMap<>();
		map.put("username", username);
		map.put("upload_type", upload_type);
		xutilsPostUpload(activity, DRIVER_UPLOAD, "https://www.service.example/api/common/driver_upload", map, "image", filePath, myHttpCallback);
	}
	/**
	 * 提交资格认证
	 */
	public static void submitVerify(Context activity, String username, MyHttpCallback myHttpCallback) {
		// Signed over username alone, with the same put-then-sign order as getSmsCode.
		HashMap<String, String> map = new HashMap<>();
		map.put("username", username);
		String sign = ParameterEncryptUtils.getSign(map, true);
		map.put("sign", sign);
		xutilsPost(activity, SUBMIT_VERIFY, "https://www.service.example/api/driver/submit_verify", map, myHttpCallback);
	}
	
	
	/**
	 * 获取资格认证驳回信息
	 */
	public static void getRejectData(Context activity, String username, MyHttpCallback myHttpCallback) {
		// Sent unsigned with only the username, although the endpoint belongs to the same
		// api/driver family as the signed submitVerify.
		HashMap<String, String> map = new HashMap<>();
		map.put("username", username);
		xutilsPost(activity, GET_REJECT_DATA, "https://www.service.example/api/driver/get_reject_data", map, myHttpCallback);
	}
	/**
	 * 快速登录
	 */
	public static void quickLogin(Context activity, String username, String code, MyHttpCallback myHttpCallback) {
		// The sign covers both username and the SMS code, so both values must be final before
		// getSign is called.
		HashMap<String, String> map = new HashMap<>();
		map.put("username", username);
		map.put("code", code);
		String sign = ParameterEncryptUtils.getSign(map, true);
		map.put("sign", sign);
		xutilsPost(activity, QUICK_LOGIN, "https://www.service.example/api/driver/quick_login", map, myHttpCallback);
	}
	/**
	 * 登陆
	 */
	public static void login(Context activity, String username, String password, MyHttpCallback myHttpCallback) {
		// The password is sent as a plain form field and is also part of the signed input. A
		// caller that transforms it must do so before this method.
		HashMap<String, String> map = new HashMap<>();
		map.put("username", username);
		map.put("password", password);
		String sign = ParameterEncryptUtils.getSign(map, true);
		map.put("sign", sign);
		xutilsPost(activity, LOGIN, "https://www.service.example/api/driver/login", map, myHttpCallback);
	}
	/**
	 * 忘记密码
	 */
	public static void forgetPassword(Context context, String username,	String code, String password, String passwordAgain, MyHttpCallback  callback) {
		// The camelCase passwordAgain argument goes out under the key password_again, the wire
		// name that register also uses.
		HashMap<String, String> map = new HashMap<>();
		map.put("username", username);
		map.put("code", code);
		map.put("password", password);
		map.put("password_again", passwordAgain);
		String sign = ParameterEncryptUtils.getSign(map, true);
		map.put("sign", sign);
		xutilsPost(context, FORGET_PASSWORD, "https://www.service.example/api/driver/forget_password", map, callback);
	}
	/**
	 * 司机下班
	 */
	public static void driverOffline(Context context, MyHttpCallback callback) {
		// With an empty map, getSign is called with false. In this class false only ever
		// accompanies a map with no fields, so sign ends up as the only field posted.
		HashMap<String, String> map = new HashMap<>();
		String sign = ParameterEncryptUtils.getSign(map, false);
		map.put("sign", sign);
		xutilsPost(context, DRIVER_OUT_WORK, "https://www.service.example/api/driver/driver_out_work", map, callback);
	}
	/**
	 * 司机上班
	 */
	public static void driverOnline(Context context, MyHttpCallback callback) {
		// The same empty-map signing as driverOffline; only the request code and the endpoint
		// differ.
		HashMap<String, String> map = new HashMap<>();
		String sign = ParameterEncryptUtils.getSign(map, false);
		map.put("sign", sign);
		xutilsPost(context, DRIVER_WORKING, "https://www.service.example/api/driver/driver_working", map, callback);
	}
	/**
	 * 司机拼车上班
	 */
	public static void driverCarpoolWorking(Context context, MyHttpCallback callback) {
		// A third empty-map signed call. It uses DRIVER_CARPOOL_WORKING (32), which shares its
		// value with CASH_APPLY.
		HashMap<String,String> map = new HashMap<>();
		String sign = ParameterEncryptUtils.getSign(map,false);
		map.put("sign",sign);
		xutilsPost(context,DRIVER_CARPOOL_WORKING,"https://www.service.example/api/driver/driver_carpool_working",map,callback);
	}

	/**
	 * 获取个人信息
	 */
	public static void getUserInfo(Context context, MyHttpCallback callback) {
		// The same empty-map signing, but sent through xutilsPostNoPb instead of xutilsPost.
		HashMap<String, String> map = new HashMap<>();
		String sign = ParameterEncryptUtils.getSign(map, false);
		map.put("sign", sign);
		xutilsPostNoPb(context, GET_USER_INFO, "https://www.service.example/api/driver/get_user_info", map, callback);
	}
	/**
	 * 获取当前订单列表
	 */
	public static void getCurrentOrderList(Context context, String type, String line_id, MyHttpCallback callback) {
		// type and line_id are both put and both signed. A null line_id is still stored as a map
		// entry, so what reaches the server then depends on getSign and the helper.
		HashMap<String, String> map = new HashMap<>();
		map.put("type", type);
		map.put("line_id", line_id);
		String sign = ParameterEncryptUtils.getSign(map, true);
		map.put("sign", sign);
		xutilsPostNoPb(context, GET_CURRENT_ORDER_LIST, "https://www.service.example/api/driver/get_current_order_list", map, callback);
	}
	/**
	 * 司机位置更新
	 */
	public static void driverUploadLocation(Context context, String cur_latitude,
			String cur_longitude, MyHttpCallback callback) {
		// The coordinates arrive as strings and are signed exactly as given, so their formatting,
		// such as the number of decimals, is fixed by the caller.
		HashMap<String, String> map = new HashMap<>();
		map.put("cur_latitude", cur_latitude);
		map.put("cur_longitude", cur_longitude);
		String sign = ParameterEncryptUtils.getSign(map, true);
		map.put("sign", sign);
		xutilsPostNoPb(context, DRIVER_UPLOAD_LOCATION, "https://www.service.example/api/driver/driver_upload_location", map, callback);
	}
	/**
	 * 抢订单
	 */
	public static void grabOrder(Context context, String order_id, MyHttpCallback callback) {
		// Signed over order_id alone and sent through xutilsPost.
		HashMap<String, String> map = new HashMap<>();
		map.put("order_id", order_id);
		String sign = ParameterEncryptUtils.getSign(map, true);
		map.put("sign", sign);
		xutilsPost(context, GRAB_ORDER, "https://www.service.example/api/driver/grab_order", map, callback);
	}
	/**
	 * 修改密码
	 */
	public static void editPsw(Context context , String old_password, String new_password,
			String new_password_again, MyHttpCallback callback) {
		// All three password fields are signed. Nothing here compares new_password with
		// new_password_again; that check is left to the caller or the server.
		HashMap<String, String> map = new HashMap<>();
		map.put("old_password", old_password);
		map.put("new_password", new_password);
		map.put("new_password_again", new_password_again);
		String sign = ParameterEncryptUtils.getSign(map, true);
		map.put("sign", sign);
		xutilsPost(context, EDIT_PASSWORD, "https://www.service.example/api/driver/edit_password", map, callback);
	}
	/**
	 * 获取订单细节(行程)
	 */
	public static void getOrderDetail(Context context, String order_id, MyHttpCallback callback) {
		// getOrderDetail, getOrderDetailAmount and getOrderDetailGaixingcheng build identical
		// signed maps for the same endpoint. Only the request code and the helper differ:
		// xutilsPost here, xutilsPostNoPb in the other two.
		HashMap<String, String> map = new HashMap<>();
		map.put("order_id", order_id);
		String sign = ParameterEncryptUtils.getSign(map, true);
		map.put("sign", sign);
		xutilsPost(context, GET_ORDER_DETAIL, "https://www.service.example/api/driver/get_order_detail", map, callback);
	}
	/**
	 * 获取订单细节（一级界面金额部分）
	 */
	public static void getOrderDetailAmount(Context context, String order_id, MyHttpCallback callback) {
		// The same request as getOrderDetail, tagged GET_ORDER_DETAIL_AMOUNT (18) and sent through
		// xutilsPostNoPb.
		HashMap<String, String> map = new HashMap<>();
		map.put("order_id", order_id);
		String sign = ParameterEncryptUtils.getSign(map, true);
		map.put("sign", sign);
		xutilsPostNoPb(context, GET_ORDER_DETAIL_AMOUNT, "https://www.service.example/api/driver/get_order_detail", map, callback);
	}
	/**
	 * 获取订单细节（二级界面，改行程专用）
	 */
	public static void getOrderDetailGaixingcheng(Context context, String order_id, MyHttpCallback callback) {
		// The same request again, tagged GET_ORDER_DETAIL_GAI (30) and sent through
		// xutilsPostNoPb.
		HashMap<String, String> map = new HashMap<>();
		map.put("order_id", order_id);
		String sign = ParameterEncryptUtils.getSign(map, true);
		map.put("sign", sign);
		xutilsPostNoPb(context, GET_ORDER_DETAIL_GAI, "https://www.service.example/api/driver/get_order_detail", map, callback);
	}


	/**
	 * 出发确认
	 */
	public static void departureConfirm(Context context, String order_id, MyHttpCallback callback) {
		// departureConfirm, arriveConfirm and cancelOrder each sign a map holding only order_id.
		// They differ only by request code and endpoint.
		HashMap<String, String> map = new HashMap<>();
		map.put("order_id", order_id);
		String sign = ParameterEncryptUtils.getSign(map, true);
		map.put("sign", sign);
		xutilsPost(context, DEPARTURE_CONFIRM, "https://www.service.example/api/driver/departure_confirm", map, callback);
	}
	/**
	 * 获取乘客信息
	 */
	public static void getPassenger(Context context, String order_id, MyHttpCallback  callback) {
		// Signed over order_id, the same shape as the order-status confirmations around it.
		HashMap<String, String> map = new HashMap<>();
		map.put("order_id", order_id);
		String sign = ParameterEncryptUtils.getSign(map, true);
		map.put("sign", sign);
		xutilsPost(context, GET_PASSENGER, "https://www.service.example/api/driver/get_passenger", map, callback);
	}
	/**
	 * 到达确认
	 */
	public static void arriveConfirm(Context context, String order_id, MyHttpCallback callback) {
		// ARRIVE_CONFIRM is 19, the same value as UPDATE_INFO.
		HashMap<String, String> map = new HashMap<>();
		map.put("order_id", order_id);
		String sign = ParameterEncryptUtils.getSign(map, true);
		map.put("sign", sign);
		xutilsPost(context, ARRIVE_CONFIRM, "https://www.service.example/api/driver/arrive_confirm", map, callback);
	}
	/**
	 * 费用确认
	 */
	public static void feeConfirm(Context context, String order_id, String other_fee, String other_fee_remark, MyHttpCallback callback) {
		// All three keys are always put and signed together with order_id, even when the caller
		// has no extra fee to report.
		HashMap<String, String> map = new HashMap<>();
		map.put("order_id", order_id);
		map.put("other_fee", other_fee);
		map.put("other_fee_remark", other_fee_remark);
		String sign = ParameterEncryptUtils.getSign(map, true);
		map.put("sign", sign);
		xutilsPost(context, FEE_CONFIRM, "https://www.service.example/api/driver/fee_confirm", map, callback);
	}
	/**
	 * cancel订单
	 */
	public static void cancelOrder(Context context, String order_id, MyHttpCallback callback) {
		// cancelBook builds exactly this request with the same code CANCEL_ORDER, so the two
		// cannot be told apart by request code.
		HashMap<String, String> map = new HashMap<>();
		map.put("order_id", order_id);
		String sign = ParameterEncryptUtils.getSign(map, true);
		map.put("sign", sign);
		xutilsPost(context, CANCEL_ORDER, "https://www.service.example/api/driver/cancel_order", map, callback);
	}
	/***
	 * 获取司机订单列表
	 */
	public static void getDriverOrderList(Context context, String page, String page_count,	String type, MyHttpCallback callback) {
		// page, page_count and type are sent and signed as given. No paging arithmetic happens
		// here: page "2" with page_count "10" is just sent as those two texts.
		HashMap<String, String> map = new HashMap<>();
		map.put("page", page);
		map.put("page_count", page_count);
		map.put("type", type);
		String sign = ParameterEncryptUtils.getSign(map, true);
		map.put("sign", sign);
		xutilsPost(context, GET_DRIVER_ORDER_LIST, "https://www.service.example/api/driver/get_driver_order_list", map, callback);
	}
	/**
	 * 删除已完成或已取消 订单
	 */
	public static void delDriverOrder(Context context, String order_id, MyHttpCallback  callback) {
		// Signed over order_id alone like cancelOrder, but sent to a separate delete endpoint with
		// code 23.
		HashMap<String, String> map = new HashMap<>();
		map.put("order_id", order_id);
		String sign = ParameterEncryptUtils.getSign(map, true);
		map.put("sign", sign);
		xutilsPost(context, DEL_DRIVER_ORDER, "https://www.service.example/api/driver/del_driver_order", map, callback);
	}
	/**
	 * 获取钱包明细（分页）
	 */
	public static void getDriverWallet(Context context, String page, String page_count, MyHttpCallback callback) {
		// Unlike getDriverOrderList there is no type field. The sign covers page and page_count,
		// and the request goes through xutilsPostNoPb.
		HashMap<String, String> map = new HashMap<>();
		map.put("page", page);
		map.put("page_count", page_count);
		String sign = ParameterEncryptUtils.getSign(map, true);
		map.put("sign", sign);
		xutilsPostNoPb(context, GET_DRIVER_WALLET, "https://www.service.example/api/driver/get_driver_wallet", map, callback);
	}
	/**
	 * 获取系统消息（分页）
	 */
	public static void getSystemMessage(Context context, String page, MyHttpCallback callback) {
		// Only page is sent; no page size is passed, so the page length is set by the server.
		HashMap<String, String> map = new HashMap<>();
		map.put("page", page);
		String sign = ParameterEncryptUtils.getSign(map, true);
		map.put("sign", sign);
		xutilsPostNoPb(context, GET_SYSTEM_MESSAGE, "https://www.service.example/api/driver/get_system_message", map, callback);
	}
	/***
	 * 提现
	 */
	public static void withdraw(Context context, String apply_amount, MyHttpCallback callback) {
		// apply_amount is a string signed as passed. No parsing, rounding or range check happens
		// before the post.
		HashMap<String, String> map = new HashMap<>();
		map.put("apply_amount", apply_amount);
		String sign = ParameterEncryptUtils.getSign(map, true);
		map.put("sign", sign);
		xutilsPost(context, WITHDRAW, "https://www.service.example/api/driver/withdraw_to_wechat", map, callback);
	}
	/***
	 * 关于我们
	 */
	public static void aboutUs(Context context, MyHttpCallback callback) {
		// Empty map, so getSign is called with false and sign is the only field sent.
		HashMap<String, String> map = new HashMap<>();
		String sign = ParameterEncryptUtils.getSign(map, false);
		map.put("sign", sign);
		xutilsPost(context, ABOUT_US, "https://www.service.example/api/common/about_us", map, callback);
	}
	/***
	 * 反馈
	 */
	public static void feedback(Context context, String content, MyHttpCallback callback) {
		// The feedback text is signed as well as sent, so it must not change between getSign and
		// the post.
		HashMap<String, String> map = new HashMap<>();
		map.put("content", content);
		String sign = ParameterEncryptUtils.getSign(map, true);
		map.put("sign", sign);
		xutilsPost(context, FEEDBACK, "https://www.service.example/api/driver/feedback", map, callback);
	}
	/**
	 * 高德轨迹上传
	 */
	public static void uploadPoint(Context context, String key, String sid, String tid, String trid, String points, MyHttpCallback callback) {
		// Goes to the map service's track-point upload endpoint instead of the app server, through
		// xutilsPostNoPbGaode and with no sign. key, sid, tid, trid and points are passed through
		// unchanged.
		HashMap<String, String> map = new HashMap<>();
		map.put("key", key);
		map.put("sid", sid);
		map.put("tid", tid);
		map.put("trid", trid);
		map.put("points", points);
		xutilsPostNoPbGaode(context, POINT_UPLOAD, "https://tsapi.amap.com/v1/track/point/upload", map, callback);
	}
	/**
	 * 获取当前在线场次
	 */
	public static void getCurrentLine(Context context, MyHttpCallback callback) {
		// Empty signed map sent through the NoPb helper.
		HashMap<String, String> map = new HashMap<>();
		String sign = ParameterEncryptUtils.getSign(map, false);
		map.put("sign", sign);
		xutilsPostNoPb(context, GET_CURRENT_LINE, "https://www.service.example/api/driver/get_current_line", map, callback);
	}
	/**
	 * 取消微信绑定
	 */
	public static void unbindWeChat(Context context, MyHttpCallback callback) {
		// Empty signed map; no account or open id is named in the fields.
		HashMap<String, String> map = new HashMap<>();
		String sign = ParameterEncryptUtils.getSign(map, false);
		map.put("sign", sign);
		xutilsPost(context, UNBIND_WECHAT, "https://www.service.example/api/driver/unbindWeChat", map, callback);
	}
	/*** 绑定微信
	 * @param open_id
	 */
	public static void bindWeChat(Context context, String open_id, MyHttpCallback callback) {
		// open_id is signed, and the debug log below prints it under the ShareSDK tag before the
		// post.
		HashMap<String, String> map = new HashMap<>();
		map.put("open_id", open_id);
		String sign = ParameterEncryptUtils.getSign(map, true);
		map.put("sign", sign);
		Log.d("ShareSDK"," bind(String open_id)open_id="+open_id);
		xutilsPost(context, BIND_WECHAT, "https://www.service.example/api/driver/bindWeChat", map, callback);
	}
	/**
	 * 刷新订单
	 */
	public static void refreshOrder(Context context, String begin_time, String end_time, MyHttpCallback callback) {
		// begin_time is sent as carpool_book_date and end_time as carpool_book_time, so the
		// argument names do not match the wire keys. This request is not signed.
		HashMap<String, String> map = new HashMap<>();
		map.put("carpool_book_date", begin_time);
		map.put("carpool_book_time", end_time);
		xutilsPostNoPb(context, REFRESH_ORDER, "https://www.service.example/api/driver/refreshOrder", map, callback);
	}

	/**
	 * 请求城市
	 *
	 * @param callback
	 */
	public static void getRegions(Context context, MyHttpCallback callback) {
		// xutilsPostNoBody sends no form fields at all, so everything the endpoint receives is in
		// the route query, where the version parameter is left empty.
		xutilsPostNoBody(context, GET_REGIONS, "https://www.service.example?route=account/account/getRegions&fromApi=android&version=", callback);
	}

	/**
	 * 请求系统配置（用于冷启动）
	 *
	 * @param context
	 * @param version
	 * @param callback
	 */
	public static void getLanguageSetting(Context context, String version, MyHttpCallback callback) {
		// The version argument goes out under the key code, not version, and the request is
		// unsigned.
		HashMap<String, String> map = new HashMap<>();
		map.put("code", version);
		xutilsPost(context, GET_LANGUAGE_SETTING, "https://www.service.example?route=account/account/getLanguageSetting&fromApi=android&version=", map, callback);
	}

	/**
	 * 获取注册时验证码（手机或者邮箱）
	 *
	 * @param context
	 * @param mobile
	 * @param code
	 * @param type
	 * @param callback
	 */
	public static void getRegCode(Context context, String mobile, String code, String type, MyHttpCallback callback) {
		// Unsigned. mobile, code and type are sent as given, and the request code
		// SEND_REGISTER_CODE is 2, the same value as REGISTER.
		HashMap<String, String> map = new HashMap<>();
		map.put("mobile", mobile);
		map.put("code", code);
		map.put("type", type);

		xutilsPost(context, SEND_REGISTER_CODE, "https://www.service.example?route=account/account/sendRegisterCode&fromApi=android&version=", map, callback);
	}

	/**
	 * 发送验证邮箱
	 *
	 * @param context
	 * @param callback
	 */
	public static void sendVerifyEmail(Context context, String email, MyHttpCallback callback) {
		// user_id is read from preferences with "-1" as the fallback, but no sign is attached,
		// unlike the other route-style calls that send a user_id.
		HashMap<String, String> map = new HashMap<>();
		map.put("email", email);
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		xutilsPost(context, SEND_VERIFY_EMAIL, "https://www.service.example?route=account/account/sendVerifyEmail&fromApi=android&version=", map, callback);
	}

	/**
	 * 发送修改手机验证码
	 *
	 * @param context
	 * @param mobile
	 * @param type
	 * @param callback
	 */
	public static void sendChangemobileCode(Context context, String mobile, String type, MyHttpCallback callback) {

		// Route-style sign: the MD5 of the stored user_id joined directly to
		// SystemTools.getPhoneId(). With no stored id, the hashed text begins with "-1". The type
		// argument is sent under the key code.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("mobile", mobile);
		map.put("code", type);

		xutilsPost(context, SEND_CHANGE_MOBILE_CODE, "https://www.service.example?route=account/account/sendChangemobileCode&fromApi=android&version=", map, callback);
	}

	/**
	 * 邮箱注册
	 *
	 * @param context
	 * @param lat
	 * @param lng
	 * @param email
	 * @param callback
	 */
	public static void emailRegister(Context context, String lat, String lng, String email, MyHttpCallback
	callback) {
		// No sign. The device's phone id travels as uuid, and lat and lng are sent as strings. The
		// endpoint is shared with register and mobileRegister.
		HashMap<String, String> map = new HashMap<>();
		map.put("uuid", SystemTools.getPhoneId());
		map.put("lat", lat);
		map.put("lng", lng);
		map.put("email", email);

		xutilsPost(context, EMAIL_REGISTER, "https://www.service.example/api/driver/register", map, callback);
	}

	/**
	 * 手机注册
	 *
	 * @param context
	 * @param lat
	 * @param lng
	 * @param code
	 * @param mobile
	 * @param callback
	 */
	public static void mobileRegister(Context context, String lat, String lng, String code, String mobile, MyHttpCallback
			callback) {
		// Built like emailRegister, but with code and mobile in place of email, and tagged
		// MOBILE_REGISTER (43).
		HashMap<String, String> map = new HashMap<>();
		map.put("uuid", SystemTools.getPhoneId());
		map.put("lat", lat);
		map.put("lng", lng);
		map.put("code", code);
		map.put("mobile", mobile);

		xutilsPost(context, MOBILE_REGISTER, "https://www.service.example/api/driver/register", map, callback);
	}

	/**
	 * 验证邮箱
	 *
	 * @param context
	 * @param email
	 * @param callback
	 */
	public static void checkEmailStatus(Context context, String email, MyHttpCallback callback) {
		// Only email is sent, with no user_id and no sign.
		HashMap<String, String> map = new HashMap<>();
		map.put("email", email);

		xutilsPost(context, CHECK_MAIL_STATE, "https://www.service.example?route=account/account/checkmailstate&fromApi=android&version=", map, callback);
	}



	/**
	 * 验证邮箱
	 *
	 * @param context
	 * @param email
	 * @param callback
	 */
	public static void getEmailStatus(Context context, String email, MyHttpCallback callback) {
		// Unlike checkEmailStatus, this adds the stored user_id ("-1" if none), but it is still
		// unsigned.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id",PrefUtils.getString(context, "user_id", "-1"));
		map.put("email", email);

		xutilsPost(context, GET_EMAIL_STATUS, "https://www.service.example?route=account/account/getEmailStatus&fromApi=android&version=", map, callback);
	}

	/***
	 * 密码登录
	 *
	 * @param context
	 * @param mobile
	 * @param password
	 * @param callback
	 */
	public static void mobileLogin(Context context, String mobile, String password, MyHttpCallback callback) {
		// mobileLogin and emailLogin post to the same passwordLogin route. One sends mobile and
		// the other email, each with the phone id as uuid and the password in plain form fields.
		// Neither is signed.
		HashMap<String, String> map = new HashMap<>();
		map.put("uuid", SystemTools.getPhoneId());
		map.put("mobile", mobile);
		map.put("password", password);

		xutilsPost(context, MOBILE_PASSWORD_LOGIN, "https://www.service.example?route=account/account/passwordLogin&fromApi=android&version=", map, callback);
	}

	/***
	 * 密码登录
	 *
	 * @param context
	 * @param email
	 * @param password
	 * @param callback
	 */
	public static void emailLogin(Context context, String email, String password, MyHttpCallback callback) {
		// The request code EMAIL_PASSWORD_LOGIN (49) is what separates this from
		// MOBILE_PASSWORD_LOGIN (45), since the route is shared.
		HashMap<String, String> map = new HashMap<>();
		map.put("uuid", SystemTools.getPhoneId());
		map.put("email", email);
		map.put("password", password);

		xutilsPost(context, EMAIL_PASSWORD_LOGIN, "https://www.service.example?route=account/account/passwordLogin&fromApi=android&version=", map, callback);
	}

	/**
	 * 设置用户密码
	 *
	 * @param context
	 * @param password
	 * @param rePassword
	 * @param callback
	 */
	public static void setPassword(Context context, String password, String rePassword, MyHttpCallback callback) {
		// The phone id appears twice: inside the MD5 sign and on its own as uuid.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("uuid", SystemTools.getPhoneId());
		map.put("password", password);
		map.put("re_password", rePassword);

		xutilsPost(context, SET_PASSWORD, "https://www.service.example?route=account/account/setPassword&fromApi=android&version=", map, callback);
	}

	/**
	 * 邮箱 未登录 修改密码
	 *
	 * @param context
	 * @param email
	 * @param password
	 * @param rePassword
	 * @param callback
	 */
	public static void emailResetPasswordNoLogin(Context context,String email,String password, String rePassword, MyHttpCallback callback) {
		// The account is named by email only, with no user_id or sign.
		HashMap<String, String> map = new HashMap<>();
		map.put("email", email);
		map.put("password", password);
		map.put("re_password", rePassword);

		xutilsPost(context, E_RESET_PASSWORD, "https://www.service.example?route=account/account/resetPassword&fromApi=android&version=", map, callback);
	}

	/**
	 * 手机 未登录 修改密码
	 *
	 * @param context
	 * @param mobile
	 * @param password
	 * @param rePassword
	 * @param callback
	 */
	public static void mobileResetPasswordNoLogin(Context context,String mobile,String password, String rePassword, MyHttpCallback callback) {
		// The same resetPassword route as the email variant, keyed by mobile. M_RESET_PASSWORD
		// (56) and E_RESET_PASSWORD (55) tell the two apart.
		HashMap<String, String> map = new HashMap<>();
		map.put("mobile", mobile);
		map.put("password", password);
		map.put("re_password", rePassword);

		xutilsPost(context, M_RESET_PASSWORD, "https://www.service.example?route=account/account/resetPassword&fromApi=android&version=", map, callback);
	}

	/**
	 * 蓝牙关闭订单
	 */
	public static void closeOrderByBT(Context context, String orderSn, String lat, String lng, String finish_time, MyHttpCallback
	callback) {
		// orderSn is sent under the key order_id. Appending "" to lat and lng leaves a string
		// unchanged but turns a null into the text "null".
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("order_id", orderSn);
		map.put("lat", lat + "");
		map.put("lng", lng + "");
		map.put("finish_time", finish_time);

		xutilsPostNoPb(context, CLOSE_ORDER_BY_BT, "https://www.service.example/index.php?route=account/order/closeOrder&fromApi=android&version=", map, callback);
	}

	/**
	 * 退出登录
	 *
	 * @param context
	 * @param callback
	 */
	public static void logout(Context context, MyHttpCallback callback) {
		// Sends only user_id and its MD5 sign. Nothing stored locally is cleared here, so the
		// caller handles local sign-out state itself.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));

		xutilsPost(context, LOG_OUT, "https://www.service.example?route=account/account/logout&fromApi=android&version=", map, callback);
	}

	/**
	 * 开锁
	 *
	 * @param context
	 * @param deviceId
	 * @param callback
	 */
	public static void openLock(Context context, String deviceId, MyHttpCallback callback) {
		// A route-style signed request carrying device_id.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("device_id", deviceId);
		xutilsPost(context, OPEN_LOCK, "https://www.service.example?route=operator/operator/openLock&fromApi=android&version=", map, callback);
	}

	/**
	 * 获取当前行程
	 *
	 * @param context
	 * @param callback
	 */
	public static void current(Context context, MyHttpCallback callback) {
		// Only user_id and sign are sent; no order identifier is included.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		xutilsPostNoPb(context, CURRENT, "https://www.service.example?route=account/order/current&fromApi=android&version=", map, callback);
	}

	/**
	 * 获取公告信息
	 *
	 * @param context
	 * @param callback
	 */
	public static void index(Context context, MyHttpCallback callback) {
		// Locale.getDefault().getLanguage() gives the device default locale's language code, for
		// example en for an English locale. No user_id is sent.
		HashMap<String, String> map = new HashMap<>();
		map.put("language", Locale.getDefault().getLanguage());
		xutilsPostNoPb(context, INDEX, "https://www.service.example?route=article/index&fromApi=android&version=", map, callback);
	}

	/**
	 * 获取订单信息
	 *
	 * @param context
	 * @param orderSn
	 * @param callback
	 */
	public static void currentOrder(Context context, String orderSn, MyHttpCallback callback) {
		// currentOrder and currentOrderPb send the same order_sn request under GET_ORDER_INFO (16,
		// also DEPARTURE_CONFIRM's value). They differ only in the helper.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("order_sn", orderSn);
		xutilsPostNoPb(context, GET_ORDER_INFO, "https://www.service.example?route=account/order/getOrderInfo&fromApi=android&version=", map, callback);
	}

	/**
	 * 添加位置到行程中
	 *
	 * @param context
	 * @param order_id
	 * @param latitude
	 * @param longitude
	 * @param callback
	 */
	public static void addLocationToOrder(Context context, String order_id, String latitude, String longitude, MyHttpCallback callback) {
		// latitude and longitude are sent under the shorter keys lat and lng.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("order_id", order_id);
		map.put("lat", latitude);
		map.put("lng", longitude);
		xutilsPostNoPb(context, ADD_LOCATION_TO_ORDER, "https://www.service.example?route=account/order/addLocationToOrder&fromApi=android&version=", map, callback);
	}

	/**
	 * 获取附近站点
	 *
	 * @param context
	 * @param lat
	 * @param lng
	 * @param callback
	 */
	public static void getStation(Context context, String lat, String lng, MyHttpCallback callback) {
		// Position only, with no user_id and no sign.
		HashMap<String, String> map = new HashMap<>();
		map.put("lat", lat);
		map.put("lng", lng);
		xutilsPostNoPb(context, GET_STATION, "https://www.service.example?route=location/location/getStation&fromApi=android&version=", map, callback);
	}

	/**
	 * 获取行程列表(分页)
	 *
	 * @param callback
	 */
	public static void getOrdersPb(Context context, String page, MyHttpCallback callback) {
		// getOrdersPb and getOrders send the same fields to the same route under the same code.
		// This one uses xutilsPost; getOrders uses xutilsPostNoPb.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("page", page);
		xutilsPost(context, GET_ORDERS, "https://www.service.example?route=account/account/getOrders&fromApi=android&version=", map, callback);
	}

	/**
	 * 获取行程列表(分页)
	 *
	 * @param callback
	 */
	public static void getOrders(Context context, String page, MyHttpCallback callback) {
		// NoPb twin of getOrdersPb.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("page", page);
		xutilsPostNoPb(context, GET_ORDERS, "https://www.service.example?route=account/account/getOrders&fromApi=android&version=", map, callback);
	}

	/***
	 * 绑定deviceToken
	 *
	 * @param callback
	 */
	public static void setAndroidToken(Context context, String androidToken, MyHttpCallback callback) {
		// The token is sent under android_token alongside the route-style sign.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("android_token", androidToken);
		xutilsPostNoPb(context, SET_ANDROID_TOKEN, "https://www.service.example?route=account/account/setAndroidToken&fromApi=android&version=", map, callback);
	}

	/***
	 * 获取评论标签
	 *
	 * @param callback
	 */
	public static void getCommentTags(Context context, MyHttpCallback callback) {
		// Only user_id and sign; no order is named.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		xutilsPost(context, GET_COMMENT_TAGS, "https://www.service.example?route=operator/comment/getCommentTags&fromApi=android&version=", map, callback);
	}

	/***
	 * 提交评论
	 *
	 * @param callback
	 */
	public static void addComment(Context context, String orderSn, String starNum, String comment, MyHttpCallback
	callback) {
		// starNum is passed as a string under star_num, with no range check here.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("order_sn", orderSn);
		map.put("star_num", starNum);
		map.put("comment", comment);
		xutilsPost(context, ADD_COMMENT, "https://www.service.example?route=operator/comment/addComment&fromApi=android&version=", map, callback);
	}

	/***
	 * 提交评论、标签及图片
	 *
	 * @param callback
	 */
	public static void addCommentWithPic(Context context, String orderSn, String starNum, String commentTag, String comment,
										 String commentImage, MyHttpCallback callback) {
		// The same route and request code as addComment, with comment_tag added. The file at
		// commentImage is sent as the multipart part comment_image, while the other fields stay
		// ordinary form fields.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("order_sn", orderSn);
		map.put("star_num", starNum);
		map.put("comment_tag", commentTag);
		map.put("comment", comment);

		xutilsPostUpload(context, ADD_COMMENT,
				"https://www.service.example?route=operator/comment/addComment&fromApi=android&version=",
				map, "comment_image", commentImage, callback);
	}

	/***
	 * 忘记密码
	 *
	 * @param context
	 * @param email
	 * @param callback
	 */
	public static void sendForgetEmail(Context context, String email, MyHttpCallback callback) {
		// Falls back to "0" instead of "-1" when no user_id is stored, and adds no sign;
		// sendForgetCode does the same.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "0"));
		map.put("email", email);
		xutilsPost(context, SEND_FORGET_EMAIL, "https://www.service.example?route=account/account/sendForgetEmail&fromApi=android&version=", map, callback);
	}

	/***
	 * 检查手机忘记密码验证码是否正确
	 *
	 * @param context
	 * @param mobile
	 * @param code
	 * @param callback
	 */
	public static void checkForgetCode(Context context, String mobile, String code, MyHttpCallback callback) {
		// Checks mobile and code only, with no user_id or sign.
		HashMap<String, String> map = new HashMap<>();
		map.put("mobile", mobile);
		map.put("code", code);
		xutilsPost(context, CHECK_FORGET_CODE, "https://www.service.example?route=account/account/checkForgetCode&fromApi=android&version=", map, callback);
	}

	/***
	 * 发送忘记密码短信验证码
	 *
	 * @param context
	 * @param mobile
	 * @param code
	 * @param callback
	 */
	public static void sendForgetCode(Context context,String mobile, String code, MyHttpCallback callback) {
		// code is sent as given alongside mobile; user_id defaults to "0" as in sendForgetEmail.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "0"));
		map.put("mobile", mobile);
		map.put("code", code);
		xutilsPost(context, SEND_FORGET_CODE, "https://www.service.example?route=account/account/sendForgetCode&fromApi=android&version=", map, callback);
	}

	/**
	 * stripe支付测试
	 *
	 * @param context
	 * @param token
	 * @param callback
	 */
	public static void payTest(Context context, String token, MyHttpCallback callback) {
		// token is passed straight through to the Stripe pay route with the route-style sign.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("token", token);
		xutilsPost(context, PAY_TEST, "https://www.service.example?route=payment/stripe/pay&fromApi=android&version=", map, callback);
	}

	/**
	 * stripe支付押金
	 *
	 * @param context
	 * @param pdrSn
	 * @param token
	 * @param callback
	 */
	public static void stripePay(Context context, String pdrSn, String token, MyHttpCallback callback) {
		// Adds pdr_sn to the fields payTest sends and posts to a different Stripe route under
		// STRIPE_PAY (61).
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("pdr_sn", pdrSn);
		map.put("token", token);
		xutilsPost(context, STRIPE_PAY, "https://www.service.example?route=payment/stripe/stripepay&fromApi=android&version=", map, callback);
	}

	/**
	 * 获取押金
	 *
	 * @param context
	 * @param cityId
	 * @param codeId
	 * @param callback
	 */
	public static void depositCode(Context context, String cityId, String codeId, MyHttpCallback callback) {
		// Sends city_id and code_id under DEPOSIT_CODE_ID (74).
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("city_id", cityId);
		map.put("code_id", codeId);
		xutilsPost(context, DEPOSIT_CODE_ID, "https://www.service.example?route=account/account/deposit&fromApi=android&version=", map, callback);
	}

	/**
	 * 根据order_id强制结束订单
	 *
	 * @param context
	 * @param orderSn
	 * @param callback
	 */
	public static void mandatoryEndOrder(Context context, String orderSn, MyHttpCallback callback) {
		// orderSn goes under the key order_id, as in closeOrderByBT.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("order_id", orderSn);
		xutilsPost(context, MANDATORY_END_ORDER, "https://www.service.example?route=account/order/mandatoryEndOrder&fromApi=android&version=", map, callback);
	}

	/**
	 * 更新邮箱
	 *
	 * @param context
	 * @param email
	 * @param callback
	 */
	public static void updateEmail(Context context, String email, MyHttpCallback callback) {
		// A route-style signed request with the new email.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("email", email);

		xutilsPost(context, UPDATE_EMAIL, "https://www.service.example?route=account/account/updateEmail&fromApi=android&version=", map, callback);
	}

	/**
	 * 取广告
	 *
	 * @param context
	 * @param callback
	 */
	public static void getAd(Context context, String lat, String lng, MyHttpCallback callback) {
		// Position plus the device language, unsigned, through the NoPb helper.
		HashMap<String, String> map = new HashMap<>();
		map.put("lat", lat);
		map.put("lng", lng);
		map.put("language", Locale.getDefault().getLanguage());
		xutilsPostNoPb(context, AD, "https://www.service.example?route=system/common/ad&fromApi=android&version=", map, callback);
	}

	/**
	 * 设置页请求
	 *
	 * @param context
	 * @param callback
	 */
	public static void getSettingPage(Context context, MyHttpCallback callback) {
		// Only language is sent, through xutilsPost.
		HashMap<String, String> map = new HashMap<>();
		map.put("language", Locale.getDefault().getLanguage());
		xutilsPost(context, SETTING_PAGE, "https://www.service.example?route=system/common/setting_page&fromApi=android&version=", map, callback);
	}

	/**
	 * 微信充值
	 *
	 * @param context
	 * @param pdrSn
	 * @param callback
	 */
	public static void wxPay(Context context, String pdrSn, MyHttpCallback callback) {
		// wxPay and aliPay send identical fields to sibling deposit routes. Only the route and the
		// request code differ.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("pdr_sn", pdrSn);
		xutilsPost(context, WX_PAY_CHARGE_DEPOSIT, "https://www.service.example?route=account/deposit/wxPayChargeDeposit&version=", map, callback);
	}

	/**
	 * 支付宝充值
	 *
	 * @param context
	 * @param pdrSn
	 * @param callback
	 */
	public static void aliPay(Context context, String pdrSn, MyHttpCallback callback) {
		// The same fields as wxPay, tagged ALIPAY_CHARGE_DEPOSIT (8).
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("pdr_sn", pdrSn);
		xutilsPost(context, ALIPAY_CHARGE_DEPOSIT, "https://www.service.example?route=account/deposit/aliPayChargeDeposit&version=", map, callback);
	}

	/**
	 * 身份认证
	 *
	 * @param context
	 * @param real_name
	 * @param identity
	 * @param callback
	 */
	public static void identity(Context context, String real_name, String identity, MyHttpCallback callback) {
		// real_name and identity are sent with the route-style sign.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("real_name", real_name);
		map.put("identity", identity);
		xutilsPost(context, IDENTITY, "https://www.service.example?route=account/account/identity&version=", map, callback);
	}

	/**
	 * 充值
	 *
	 * @param context
	 * @param rechargeId
	 * @param promoId
	 * @param callback
	 */
	public static void charging(Context context, String rechargeId, String promoId, MyHttpCallback callback) {
		// recharge_id and promo_id are both always put, even if the caller has no promotion to
		// apply.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("recharge_id", rechargeId);
		map.put("promo_id", promoId);
		xutilsPost(context, CHARGING, "https://www.service.example?route=account/account/charging&fromApi=android&version=", map, callback);
	}

	/**
	 * 获取附近车辆位置
	 *
	 * @param context
	 * @param callback
	 */
	public static void getMarker(Context context, String lat, String lng, MyHttpCallback callback) {
		// Unsigned position query. As in closeOrderByBT, a null coordinate is sent as the text
		// "null".
		HashMap<String, String> map = new HashMap<>();
		map.put("lat", lat + "");
		map.put("lng", lng + "");
		xutilsPostNoPb(context, GET_BICYCLE_LOCATION, "https://www.service.example?route=location/location/getBicycleLocation&version=", map, callback);
	}

	/**
	 * 获取正在骑行中订单
	 *
	 * @param context
	 * @param orderSn
	 * @param callback
	 */
	public static void currentOrderPb(Context context, String orderSn, MyHttpCallback callback) {
		// The xutilsPost counterpart of currentOrder.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("order_sn", orderSn);
		xutilsPost(context, GET_ORDER_INFO, "https://www.service.example?route=account/order/getOrderInfo&fromApi=android&version=", map, callback);
	}

	/**
	 * 邀请码
	 *
	 * @param context
	 * @param mobile
	 * @param callback
	 */
	public static void recommend(Context context, String mobile, MyHttpCallback callback) {
		// mobile is sent with the route-style sign under SIGN_RECOMMEND (14).
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("mobile", mobile);
		xutilsPost(context, SIGN_RECOMMEND, "https://www.service.example?route=account/account/signRecommend&version=", map, callback);
	}

	/**
	 * 取消预约
	 *
	 * @param context
	 * @param orderSn
	 * @param callback
	 */
	public static void cancelBook(Context context, String orderSn, MyHttpCallback callback) {
		// Although it takes orderSn, this builds exactly the cancelOrder request: a path-style
		// sign over order_id, the code CANCEL_ORDER and the same endpoint.
		HashMap<String, String> map = new HashMap<>();
		map.put("order_id", orderSn);
		String sign = ParameterEncryptUtils.getSign(map, true);
		map.put("sign", sign);
		xutilsPost(context, CANCEL_ORDER, "https://www.service.example/api/driver/cancel_order", map, callback);
	}

	/**
	 * 获取用户信息
	 *
	 * @param context
	 * @param callback
	 */
	public static void info(Context context, MyHttpCallback callback) {
		// info and infoPb send the same request under INFO (18). This one uses xutilsPostNoPb.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		xutilsPostNoPb(context, INFO, "https://www.service.example?route=account/account/info&version=", map, callback);
	}

	/**
	 * 获取用户信息
	 *
	 * @param callback
	 */
	public static void infoPb(Context context, MyHttpCallback callback) {
		// The xutilsPost counterpart of info.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		xutilsPost(context, INFO, "https://www.service.example?route=account/account/info&version=", map, callback);
	}

	/**
	 * 修改昵称
	 *
	 * @param context
	 * @param nickname
	 * @param callback
	 */
	public static void updateInfo(Context context, String nickname, MyHttpCallback callback) {
		// nickname is the only field besides user_id and sign.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("nickname", nickname);
		xutilsPost(context, UPDATE_INFO, "https://www.service.example?route=account/account/updateInfo&fromApi=android&version=", map, callback);
	}

	/**
	 * 修改手机号
	 *
	 * @param context
	 * @param mobile
	 * @param code
	 * @param callback
	 */
	public static void updateMobile(Context context, String mobile, String code, MyHttpCallback callback) {

		// mobile and code are both sent with the route-style sign.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("mobile", mobile);
		map.put("code", code);

		xutilsPost(context, UPDATE_MOBILE, "https://www.service.example?route=account/account/updateMobile&fromApi=android&version=", map, callback);
	}

	/**
	 * 获取积分明细(分页)
	 *
	 * @param context
	 * @param page
	 * @param callback
	 */
	public static void getCreditLogPb(Context context, String page, MyHttpCallback callback) {
		// getCreditLogPb and getCreditLog send identical fields under GET_CREDIT_LOG_PB (21). Only
		// the helper differs.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("page", page);
		xutilsPost(context, GET_CREDIT_LOG_PB, "https://www.service.example?route=account/account/getCreditLog&version=", map, callback);
	}

	/**
	 * 获取积分明细(分页)
	 *
	 * @param context
	 * @param page
	 * @param callback
	 */
	public static void getCreditLog(Context context, String page, MyHttpCallback callback) {
		// The NoPb twin of getCreditLogPb.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("page", page);
		xutilsPostNoPb(context, GET_CREDIT_LOG_PB, "https://www.service.example?route=account/account/getCreditLog&version=", map, callback);
	}

	/**********
	 * 批量上传经纬度
	 */
	public static void batchAddLocation(Context context, String orderId, String location, MyHttpCallback callback) {
		// location is one string holding the whole batch; its format is set entirely by the
		// caller.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("order_id", orderId);
		map.put("location", location);

		xutilsPostNoPb(context, BATCH_ADD_LOCATION, "https://www.service.example?route=account/order/batchAddLocation&fromApi=android&version=", map, callback);
	}

	/**
	 * 获取钱包信息
	 *
	 * @param context
	 * @param callback
	 */
	public static void getWalletInfo(Context context, MyHttpCallback callback) {
		// Only user_id and sign, sent under GET_WALLET_INFO (22).
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		xutilsPost(context, GET_WALLET_INFO, "https://www.service.example?route=account/account/getWalletInfo&version=", map, callback);
	}

	/**
	 * 获取钱包明细(分页)
	 *
	 * @param context
	 * @param page
	 * @param callback
	 */
	public static void getWalletDetailPb(Context context, String page, MyHttpCallback callback) {
		// getWalletDetailPb and getWalletDetail differ only in the helper. Both use
		// GET_WALLET_DETAIL (23).
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("page", page);
		xutilsPost(context, GET_WALLET_DETAIL, "https://www.service.example?route=account/account/getWalletDetail&version=", map, callback);
	}

	/**
	 * 获取钱包明细(分页)
	 *
	 * @param context
	 * @param page
	 * @param callback
	 */
	public static void getWalletDetail(Context context, String page, MyHttpCallback callback) {
		// The NoPb twin of getWalletDetailPb.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("page", page);
		xutilsPostNoPb(context, GET_WALLET_DETAIL, "https://www.service.example?route=account/account/getWalletDetail&version=", map, callback);
	}

	/**
	 * 获取行程详情
	 *
	 * @param context
	 * @param orderSn
	 * @param callback
	 */
	public static void getOrdersDetail(Context context, String orderSn, MyHttpCallback callback) {
		// Mixes the two schemes. It posts to the path-style get_order_detail endpoint used by
		// getOrderDetail but signs with the MD5 user_id scheme instead of getSign, and it also
		// sends user_id.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("order_id", orderSn);
		xutilsPost(context, GET_ORDER_DETAIL, "https://www.service.example/api/driver/get_order_detail", map, callback);
	}

	/**
	 * 获取消息列表(分页)
	 *
	 * @param page
	 * @param callback
	 */
	public static void getMessagesPb(Context context, String page, MyHttpCallback callback) {
		// getMessagesPb and getMessages differ only in the helper. Both use GET_MESSAGES (26).
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("page", page);
		xutilsPost(context, GET_MESSAGES, "https://www.service.example?route=account/account/getMessages&fromApi=android&version=", map, callback);
	}

	/**
	 * 获取消息列表(分页)
	 *
	 * @param page
	 * @param callback
	 */
	public static void getMessages(Context context, String page, MyHttpCallback callback) {
		// The NoPb twin of getMessagesPb.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("page", page);
		xutilsPostNoPb(context, GET_MESSAGES, "https://www.service.example?route=account/account/getMessages&fromApi=android&version=", map, callback);
	}

	/**
	 * 获取锁位置
	 *
	 * @param context
	 * @param deviceId
	 * @param callback
	 */
	public static void lockPosition(Context context, String deviceId, MyHttpCallback callback) {
		// device_id is sent with the route-style sign under LOCK_POSITION (27).
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("device_id", deviceId);
		xutilsPost(context, LOCK_POSITION, "https://www.service.example?route=operator/operator/lockPosition&version=", map, callback);
	}

	/**
	 * 保留车辆并开锁
	 *
	 * @param context
	 * @param order_id
	 * @param deviceId
	 * @param callback
	 */
	public static void holdBicycleOpenLock(Context context, String order_id, String deviceId, MyHttpCallback callback) {
		// Carries both order_id and device_id in one signed request.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("order_id", order_id);
		map.put("device_id", deviceId);
		xutilsPost(context, HOLD_BICYCLE_OPENLOCK, "https://www.service.example?route=operator/operator/holdbicycleopenlock&fromApi=android&version=", map, callback);
	}

	/*
	 * 更新头像
	 */
	public static void updateAvatar(Context context, String filePath, MyHttpCallback callback) {
		// The file at filePath is sent as the multipart part avatar; user_id and sign remain
		// ordinary form fields.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		xutilsPostUpload(context, UPDATE_AVATAR, "https://www.service.example?route=account/account/updateAvatar&fromApi=android&version=", map, "avatar", filePath, callback);
	}

	/**
	 * 提现信息
	 */
	public static void cashApply(Context context, MyHttpCallback myHttpCallback) {
		// Only user_id and sign, sent under CASH_APPLY (32).
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		xutilsPost(context, CASH_APPLY, "https://www.service.example?route=account/account/cashApply&version=", map, myHttpCallback);
	}

	/**
	 * 提交故障
	 */
	public static void addFault(Context context,String lat,String lng,String device_id,String trouble_type,String comment,
								String logo_path,MyHttpCallback myHttpCallback){
		// device_id is sent as bicycle_sn, trouble_type as fault_type_id and comment as
		// fault_content.
		HashMap<String , String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("lat",lat);
		map.put("lng",lng);
		map.put("bicycle_sn",device_id);
		map.put("fault_type_id",trouble_type);
		map.put("fault_content",comment);
		// An empty logo_path sends a plain form post without a file. Any other value takes the
		// upload branch with the part name fault_image, including null, because "".equals(null) is
		// false.
		if("".equals(logo_path)){
			xutilsPost(context,ADD_FAULT,"https://www.service.example?route=fault/fault/addFault&fromApi=android&version=",map,myHttpCallback);
		}else {
			xutilsPostUpload(context,ADD_FAULT,"https://www.service.example?route=fault/fault/addFault&fromApi=android&version=",map,"fault_image",logo_path,myHttpCallback);
		}
	}

	/**
	 * 提交违停
	 */
	public static void addIllegalParking(Context context,String lat,String lng,String device_id,String comment,String logo_path,
										 MyHttpCallback myHttpCallback){
		// The same key mapping as addFault, except that comment goes under content and there is no
		// fault type.
		HashMap<String , String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("lat",lat);
		map.put("lng",lng);
		map.put("bicycle_sn",device_id);
		map.put("content",comment);
		// The same empty-path switch as addFault, uploading under the part name file_image.
		if("".equals(logo_path)){
			xutilsPost(context,ADD_ILLEGAL_PARKING,"https://www.service.example?route=fault/fault/addIllegalParking&fromApi=android&version=",map,myHttpCallback);
		}else {
			xutilsPostUpload(context,ADD_ILLEGAL_PARKING,"https://www.service.example?route=fault/fault/addIllegalParking&fromApi=android&version=",map,"file_image",logo_path,myHttpCallback);
		}
	}

	/**
	 * 提交规范停车
	 */
	public static void addNormalParking(Context context,String lat,String lng,String device_id,String comment,String logo_path,
										MyHttpCallback myHttpCallback){
		// Unlike the two reports above, there is no empty-path check. This always goes through
		// xutilsPostUpload with the part name parking_image.
		HashMap<String , String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("lat",lat);
		map.put("lng",lng);
		map.put("bicycle_sn",device_id);
		map.put("content",comment);
		xutilsPostUpload(context,ADD_NORMAL_PARKING,"https://www.service.example?route=feedback/feedback/addNormalParking&version=",
					map, "parking_image",logo_path,myHttpCallback);
	}

	/**
	 * 获得联系方式部分
	 */
	public static void getContact(Context context,String lat, String lng,MyHttpCallback myHttpCallback){
		// Position only, unsigned, through xutilsPost.
		HashMap<String ,String> map = new HashMap<>();
		map.put("lat",lat);
		map.put("lng",lng);
		xutilsPost(context,CONTACT,"https://www.service.example?route=system/common/contact&version=",map,myHttpCallback);
	}

	/**
	 * 获取过期优惠券
	 */
	public static void getExpiredList(Context context,String page,MyHttpCallback myHttpCallback){
		// getExpiredList and getExpiredListNoPb differ only in the helper; both use
		// GET_EXPIRED_LIST (38).
		HashMap<String , String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("page",page);
		xutilsPost(context,GET_EXPIRED_LIST,"https://www.service.example?route=account/coupon/getExpiredList&version=",map,myHttpCallback);
	}

	/**
	 * 获取过期优惠券
	 */
	public static void getExpiredListNoPb(Context context,String page,MyHttpCallback myHttpCallback){
		// The NoPb twin of getExpiredList.
		HashMap<String , String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("page",page);
		xutilsPostNoPb(context,GET_EXPIRED_LIST,"https://www.service.example?route=account/coupon/getExpiredList&version=",map,myHttpCallback);
	}
	/**
	 * 获取优惠券
	 */
	public static void getCouponList(Context context,String page,MyHttpCallback myHttpCallback){
		// getCouponList and getCouponListNoPb differ only in the helper; both use GET_COUPON_LIST
		// (39).
		HashMap<String , String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("page",page);
		xutilsPost(context,GET_COUPON_LIST,"https://www.service.example?route=account/coupon/getCouponList&version=",map,myHttpCallback);
	}

	/**
	 * 获取优惠券
	 */
	public static void getCouponListNoPb(Context context,String page,MyHttpCallback myHttpCallback){
		// The NoPb twin of getCouponList.
		HashMap<String , String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("page",page);
		xutilsPostNoPb(context,GET_COUPON_LIST,"https://www.service.example?route=account/coupon/getCouponList&version=",map,myHttpCallback);
	}

	/**
	 * 获取密钥
	 */
	public static void getEncryptCode(Context context,MyHttpCallback myHttpCallback){
		// Only user_id and sign are sent.
		HashMap<String , String > map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		xutilsPost(context,GET_ENCRYPT_CODE,"https://www.service.example?route=account/account/getEncryptCode&version=",map,myHttpCallback);
	}

	/**
	 * 获取最新版本
	 */
	public static void getVersion(Context context,MyHttpCallback myHttpCallback){
		// No form fields, like getRegions. VERSION is 37, shared with GET_REJECT_DATA.
		xutilsPostNoBody( context,VERSION,"https://www.service.example?route=system/common/version&version=",myHttpCallback);
	}
	/*
	*绑定code
	 */
	public static void bindCode(Context context,String code_sn,MyHttpCallback myHttpCallback){
		// code_sn is sent with the route-style sign.
		HashMap<String , String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("code_sn",code_sn);
		xutilsPost(context,BIND_CODE,"https://www.service.example?route=account/account/bindCode&version=",map,myHttpCallback);
	}

	/**********提交骑车状态*********/
	public static void submitOrderState(Context context, String order_id, String is_connected, String lat, String lng, MyHttpCallback callback) {
		// is_connected is passed as a string. lat and lng get the same "" concatenation as in
		// closeOrderByBT.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("order_id", order_id);
		map.put("is_connected", is_connected);
		map.put("lat", lat + "");
		map.put("lng", lng + "");

		xutilsPost(context, SUBMIT_ORDER_STATE, "https://www.service.example?route=account/order/submitOrderState&fromApi=android&version=", map, callback);
	}


	/*
		获得月卡设置
		 */
	public static void getMonthCardSetting(Context context,MyHttpCallback myHttpCallback){
		// Only user_id and sign are sent.
		HashMap<String , String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		xutilsPost(context,GET_MONTH_CARD_SETTING,"https://www.service.example?route=account/account/getMonthCardSetting&fromApi=android&version=",map,myHttpCallback);
	}

		/*
		充值月卡
		 */
	public static void rechargeMonthCard(Context context,String setting_id,MyHttpCallback callback){

		// setting_id selects the card option and is sent with the route-style sign.
		HashMap<String , String> map = new HashMap<>();


		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("setting_id",setting_id);
		xutilsPost(context,RECHARGE_MONTH_CARD,"https://www.service.example?route=account/account/rechargeMonthCard&fromApi=android&version=",map,callback);
	}

		/*
		获得故障类型
		 */
	public static void getFaultType(Context context,MyHttpCallback callback){
		HashMap<String , String> map = new HashMap<>();

		// The language goes under the key lang here, not language as in index, getAd and
		// guidePage.
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("lang",Locale.getDefault().getLanguage());
		xutilsPost(context,GET_FAULT_TYPE,"https://www.service.example?route=fault/fault/getFaultType&fromApi=android&version=",map,callback);
	}

	/**********检测预结束行程*********/
	public static void checkPreFinishedRide(Context context, String mobile, String trade_no, String finish_time, String lat, String lng, MyHttpCallback callback) {
		// mobile is sent under the key phone. trade_no and finish_time are passed through as
		// given, and the request goes through xutilsPostNoPb.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("phone", mobile);
		map.put("trade_no", trade_no);
		map.put("finish_time", finish_time);
		map.put("lat", lat + "");
		map.put("lng", lng + "");

		xutilsPostNoPb(context, CHECK_PRE_FINISHED_RIDE, "https://www.service.example?route=account/order/checkPreFinishedRide&fromApi=android&version=", map, callback);
	}


	/**
	 * 根据order_id更新订单状态
	 *
	 * @param context
	 * @param order_id
	 * @param callback
	 */
	public static void updateOrderState(Context context, String order_id, MyHttpCallback callback) {
		// The stored user_id is read once for the field, once inside the sign and once more for
		// the info log under the yqlk tag.
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", PrefUtils.getString(context, "user_id", "-1"));
		map.put("sign", MD5.md5(PrefUtils.getString(context, "user_id", "-1") + SystemTools.getPhoneId()));
		map.put("order_id", order_id);
		Log.i("yqlk", "user_id=" + PrefUtils.getString(context, "user_id", "-1"));
		xutilsPostNoPb(context, UPDATE_ORDER_STATE, "https://www.service.example?route=account/order/updateOrderState&fromApi=android&version=", map, callback);
	}
		/*
		引导页
		 */
	public static void guidePage(Context context, MyHttpCallback myHttpCallback) {
		// Only the device language is sent, through xutilsPostNoPb.
		HashMap<String, String> map = new HashMap<>();
		map.put("language", Locale.getDefault().getLanguage());
		xutilsPostNoPb(context, GUIDE_PAGE, "https://www.service.example?route=system/common/guide_page&fromApi=android&version=", map, myHttpCallback);
	}
	/**
	 * 点击报名活动
	 * @param context
	 * @param couponNum
	 */
	public static void clickPromo(Context context,String couponNum,MyHttpCallback myHttpCallback){
		// The map is named maps and its key couponNum is camelCase; no user_id or sign is sent.
		HashMap<String,String> maps = new HashMap<>();
		maps.put("couponNum",couponNum);
		xutilsPostNoPb(context,CLICK_PROMO,"https://www.service.example?route=promo/code/click_promo&fromApi=android&version=",maps,myHttpCallback);
	}
}
