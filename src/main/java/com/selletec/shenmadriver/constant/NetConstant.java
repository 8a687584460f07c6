/*
 * Collects, as compile-time string constants, the addresses a client builds its server requests
 * from, plus a few identifiers and an embedded JSON table of regions with dial codes. Most
 * addresses are SERVER_URL joined either to a path under /api/ or to a query string that picks a
 * route and ends in an open version= pair for the caller to fill. IMG_URL and POINT_UPLOAD are
 * full addresses on other hosts and do not move when SERVER_URL changes. Nothing here sends
 * requests or keeps state: callers read a field, append their own values and pass the result to
 * their HTTP code. The region table is one string that has to be parsed before use.
 */
package com.selletec.shenmadriver.constant;

/**
 * Fields declared in an interface are implicitly public, static and final, so every field here is
 * a constant that any class can read. Each value is a literal or a concatenation of constants, so
 * the compiler folds it into one string and copies that string into the classes that read it.
 * After a value changes, every class that uses it must be recompiled, or it keeps the old text.
 */
public interface NetConstant {


    /**
     * 域名
     *
     */
    /**
     * 外网
     */
    String SERVER_URL = "https://www.driver-service.example";
    /**
     * SERVER_URL is the base that most addresses below are concatenated onto, so changing it moves
     * all of them at once, though only after their users are recompiled. This entry is route
     * style: the query starts right after the host and ends in version= with no value. The caller
     * appends the version and then any further pairs, e.g. AD + "2" + "&key=value" gives
     * SERVER_URL + "?route=system/common/ad&fromApi=android&version=2&key=value".
     */
    String AD = SERVER_URL + "?route=system/common/ad&fromApi=android&version=";//获取广告//

    //启动页参数
    String IMG_URL = "https://bike-static.vendor.example/img/20180919145734643.png";

    /**
     * Route style with fromApi=android fixed in the query. Like every route-style address here, it
     * already contains a ?, so further parameters must be joined with & and never with a second ?.
     */
    String ARTICLE_INFO = SERVER_URL + "?route=account/article/info&fromApi=android&version=";//文章详情//
    /**
     * Differs from ARTICLE_INFO only in the route value, account/article versus
     * account/article/info. Host and every other pair match, so the route field alone tells the
     * two requests apart.
     */
    String ARTICLE = SERVER_URL + "?route=account/article&fromApi=android&version=";//获取文章列表
    /**
     * Path style: the address ends at a path with no query. A caller adding parameters must start
     * them with ?, e.g. ABOUT_US + "?k=v". Appending &k=v here would make it part of the path.
     */
    String ABOUT_US = SERVER_URL + "/api/common/about_us";//获取关于车机

    /**
     * The path-style driver endpoints from here through DRIVER_WORKING each spell out SERVER_URL +
     * "/api/driver/" themselves. Moving that prefix means editing every line, because no shared
     * constant holds it.
     */
    String ARRIVE_CONFIRM = SERVER_URL + "/api/driver/arrive_confirm";//司机确认到达
    /**
     * Like the other /api/driver/ entries, this one has no version parameter in the string. Any
     * version or order identifier has to be supplied by the caller, outside this constant.
     */
    String DEL_DRIVER_ORDER = SERVER_URL + "/api/driver/del_driver_order";//删除当前行程订单
    /**
     * Driver paths mostly use lower snake case, as here. A few, such as refreshOrder and
     * bindWeChat, are camel case. Copy the exact spelling when adding one, because the string is
     * sent unchanged.
     */
    String DEPARTURE_CONFIRM = SERVER_URL + "/api/driver/departure_confirm";//司机点击开始行程
    /**
     * Contains the name of DRIVER_WORKING but is a separate path, driver_carpool_working. The two
     * constants are not interchangeable.
     */
    String DRIVER_CARPOOL_WORKING = SERVER_URL + "/api/driver/driver_carpool_working";//切换车机工作状态
    /**
     * Plain path constant with no trailing slash and no query. The whole address is fixed at
     * compile time and carries no per-call data.
     */
    String DRIVER_OUT_WORK = SERVER_URL + "/api/driver/driver_out_work";//车机下班
    /**
     * The path ends in driver_working. This entry, DRIVER_CARPOOL_WORKING and DRIVER_OUT_WORK are
     * three distinct paths, so picking the wrong one of them sends a different request.
     */
    String DRIVER_WORKING = SERVER_URL + "/api/driver/driver_working";
    /**
     * Sits under /api/common/ rather than /api/driver/, unlike DRIVER_UPLOAD_LOCATION in the next
     * entry, so the two upload addresses differ in directory as well as in name.
     */
    String DRIVER_UPLOAD = SERVER_URL + "/api/common/driver_upload";//车机上传经纬度

    /**
     * The /api/driver/ counterpart of DRIVER_UPLOAD. Both are path style, so coordinates or other
     * data cannot be tacked on with & and must go in the caller's own query or body.
     */
    String DRIVER_UPLOAD_LOCATION = SERVER_URL + "/api/driver/driver_upload_location";//上传位置
    /**
     * Path style. FORCE_CLOSE_ORDER and MANDATORY_END_ORDER further down are route-style addresses
     * on the same host and do take the version suffix.
     */
    String CANCEL_ORDER = SERVER_URL + "/api/driver/cancel_order";//司机取消订单
    /**
     * Path style. The route-style SET_PASSWORD and RESET_PASSWORD are separate constants with
     * their own query strings, so changing this address leaves them untouched.
     */
    String EDIT_PASSWORD = SERVER_URL + "/api/driver/edit_password";//司机登录修改密码
    /**
     * Fixed path under /api/driver/. The value has no open parameter, so the same string is used
     * on every call.
     */
    String FEEDBACK = SERVER_URL + "/api/driver/feedback";//车机意见反馈
    /**
     * One of the confirm paths, alongside ARRIVE_CONFIRM and DEPARTURE_CONFIRM. Each is written
     * out separately and none is derived from another.
     */
    String FEE_CONFIRM = SERVER_URL + "/api/driver/fee_confirm";//司机确认费用

    /**
     * Path style under /api/driver/. The route-style SEND_FORGET_CODE, CHECK_FORGET_CODE and
     * SEND_FORGET_EMAIL below point at other routes and are not built from this value.
     */
    String FORGET_PASSWORD = SERVER_URL + "/api/driver/forget_password";//司机忘记密码
    /**
     * Path style. It is separate from GET_CURRENT_ORDER_LIST in the next entry, even though the
     * two share the get_current_ stem.
     */
    String GET_CURRENT_LINE = SERVER_URL + "/api/driver/get_current_line";//获取当前行程路径
    /**
     * Not the same as the route-style CURRENT lower down, which uses route=account/order/current
     * and needs a version appended.
     */
    String GET_CURRENT_ORDER_LIST = SERVER_URL + "/api/driver/get_current_order_list";//获取车机当前有的订单
    /**
     * Path style and distinct from the route-style GET_ORDERS, so the two read from different
     * endpoints.
     */
    String GET_DRIVER_ORDER_LIST = SERVER_URL + "/api/driver/get_driver_order_list";//获取车机已接单的历史订单

    /**
     * Path style. GET_WALLET_DETAIL and GET_WALLET_INFO further down are route-style addresses
     * under account/account and are independent of this one.
     */
    String GET_DRIVER_WALLET = SERVER_URL + "/api/driver/get_driver_wallet";//获取司机钱包
    /**
     * Path style. GET_ORDER_INFO near the end is a route-style address for
     * account/order/getOrderInfo, a different endpoint despite the similar name.
     */
    String GET_ORDER_DETAIL = SERVER_URL + "/api/driver/get_order_detail";//获取订单详情
    /**
     * Fixed path with no identifier in the string. Which record is meant has to come from data the
     * caller sends with the request.
     */
    String GET_PASSENGER = SERVER_URL + "/api/driver/get_passenger";//获取乘客信息
    /**
     * Path style under /api/driver/. Like its neighbours it is concatenated once at compile time,
     * so reading it costs nothing at run time.
     */
    String GET_REJECT_DATA = SERVER_URL + "/api/driver/get_reject_data";//获取司机拒绝后行程订单
    /**
     * One of three /api/common/ paths, with ABOUT_US and DRIVER_UPLOAD. The route-style
     * SEND_REGISTER_CODE, SEND_FORGET_CODE and SEND_CHANGE_MOBILE_CODE are other addresses.
     */
    String GET_SMS_CODE = SERVER_URL + "/api/common/get_sms_code";//发送短信验证码

    /**
     * Path style. The route-style GET_MESSAGES below points at account/account/getMessages, a
     * separate endpoint.
     */
    String GET_SYSTEM_MESSAGE = SERVER_URL + "/api/driver/get_system_message";//获取系统消息
    /**
     * Path style. The route-style INFO constant, route=account/account/info, is a different
     * address even though both carry user-information comments.
     */
    String GET_USER_INFO = SERVER_URL + "/api/driver/get_user_info";//获取用户信息
    /**
     * Fixed path under /api/driver/. No order identifier is embedded, so any such value comes from
     * the caller's request data.
     */
    String GRAB_ORDER = SERVER_URL + "/api/driver/grab_order";//抢单
    /**
     * Path-style login address, used exactly as written. PASSWORD_LOGIN and FB_LOGIN further down
     * are route style and need a version appended.
     */
    String LOGIN = SERVER_URL + "/api/driver/login";//司机模块登录

    /**
     * Path style. It differs from LOGIN only in its last segment, quick_login, and both share the
     * /api/driver/ prefix.
     */
    String QUICK_LOGIN = SERVER_URL + "/api/driver/quick_login";//司机快捷登录

    /**
     * Path style. SEND_REGISTER_CODE lower down is route style, so code using both must append
     * parameters to this one after ? and to that one after the version with &.
     */
    String REGISTER = SERVER_URL + "/api/driver/register";//注册

    /**
     * Written in camel case, refreshOrder, like bindWeChat and unbindWeChat but unlike the
     * snake-case driver paths around it. Keep the capital O when editing.
     */
    String REFRESH_ORDER = SERVER_URL + "/api/driver/refreshOrder";

    /**
     * Path style. IDENTITY further down is a route-style address on account/account/identity and
     * is not derived from this constant.
     */
    String SUBMIT_VERIFY = SERVER_URL + "/api/driver/submit_verify";//提交认证信息

    /**
     * The constant name is shorter than its path, withdraw_to_wechat. CASH_APPLY below is a
     * separate route-style address, so the two are not aliases.
     */
    String WITHDRAW = SERVER_URL + "/api/driver/withdraw_to_wechat";//提现派发微信红包
    /**
     * Route style without fromApi=android: the query holds only route and the empty version pair.
     * For example, GET_WALLET_DETAIL + "3" yields SERVER_URL +
     * "?route=account/account/getWalletDetail&version=3".
     */
    String GET_WALLET_DETAIL = SERVER_URL + "?route=account/account/getWalletDetail&version=";//查询钱包详情


    /**
     * Route style with fromApi=android. Once the caller appends the version, the query carries
     * three pairs: route, fromApi and version, in that order.
     */
    String GET_RECHARGE_OFFER = SERVER_URL + "?route=account/account/getRechargeOffer&fromApi=android&version=";//获取充值选项金额
    /**
     * Route account/account/deposit. ALIPAY_CHARGE_DEPOSIT and WX_PAY_CHARGE_DEPOSIT are
     * different: they use route account/deposit/... and omit fromApi.
     */
    String DEPOSIT = SERVER_URL + "?route=account/account/deposit&fromApi=android&version=";//充值
    /**
     * Route style without fromApi, like GET_WALLET_DETAIL. The two differ only in the last route
     * segment, getWalletInfo versus getWalletDetail.
     */
    String GET_WALLET_INFO = SERVER_URL + "?route=account/account/getWalletInfo&version=";//钱包详情目前显示余额

    /**
     * Route style without fromApi. Whatever the caller appends after version= becomes the version
     * value up to the next &, so appending "&x=1" with no version leaves version empty.
     */
    String GET_CREDIT_LOG = SERVER_URL + "?route=account/account/getCreditLog&version=";//积分获取情况
    /**
     * Route style, no fromApi. The value ends exactly at version=, so appending nothing still
     * gives a well-formed query whose version value is empty.
     */
    String SIGN_RECOMMEND = SERVER_URL + "?route=account/account/signRecommend&version=";//扫码加入团体
    /**
     * Route style, no fromApi. The string fixes only the address; any upload content has to be
     * sent by the caller with the request.
     */
    String IDENTITY = SERVER_URL + "?route=account/account/identity&version=";//上传学生证或者护照信息

    /**
     * Route account/account/info. INFO and GET_USER_INFO are easy to mix up, yet they point at
     * different paths and use different URL forms.
     */
    String INFO = SERVER_URL + "?route=account/account/info&version=";//获取用户信息

    /**
     * Route style, no fromApi. It joins the query the same way as the other account/account
     * routes, with the caller's version text following the final =.
     */
    String CASH_APPLY = SERVER_URL + "?route=account/account/cashApply&version=";//提现申请



    /**
     * Route style with fromApi=android under account/account. From here the entries return to the
     * form that includes the fromApi pair.
     */
    String CHARGING = SERVER_URL + "?route=account/account/charging&fromApi=android&version=";//骑行登记接口
    /**
     * Route account/account/updateAvatar. Only the version is left open in the string, so every
     * other parameter is the caller's to add after it with &.
     */
    String UPDATE_AVATAR = SERVER_URL + "?route=account/account/updateAvatar&fromApi=android&version=";//修改用户头像
    /**
     * Related by name to GET_EMAIL_STATUS in the next entry and to CHECK_MAIL_STATE lower down.
     * All three are separate account/account routes, and none is built from another.
     */
    String SEND_VERIFY_EMAIL = SERVER_URL + "?route=account/account/sendVerifyEmail&fromApi=android&version=";//发送邮箱验证链接
    /**
     * Route getEmailStatus. The checkmailstate route used by CHECK_MAIL_STATE is all lower case,
     * so route names here follow no single casing rule and must be copied exactly.
     */
    String GET_EMAIL_STATUS = SERVER_URL + "?route=account/account/getEmailStatus&fromApi=android&version=";//获取邮箱验证状态

    /**
     * First of the routes whose prefix is account/order rather than account/account. It keeps
     * fromApi=android and the open version pair.
     */
    String ADD_LOCATION_TO_ORDER = SERVER_URL + "?route=account/order/addLocationToOrder&fromApi=android&version=";//提交骑乘轨迹
    /**
     * Route account/order/batchAddLocation. It differs from ADD_LOCATION_TO_ORDER only in the
     * route, and both keep fromApi=android and the open version pair.
     */
    String BATCH_ADD_LOCATION = SERVER_URL + "?route=account/order/batchAddLocation&fromApi=android&version=";//批量提交位置
    /**
     * Route style under account/order. The value is complete except for the version, so a caller
     * that forgets to append one still sends version, with an empty value, rather than leaving it
     * out.
     */
    String CHECK_PRE_FINISHED_RIDE = SERVER_URL + "?route=account/order/checkPreFinishedRide&fromApi=android&version=";//检查是否有未完成订单
    /**
     * Route account/order/holdBicycle. HOLD_BICYCLE_OPENLOCK further down shares the name stem but
     * belongs to the operator/operator route group.
     */
    String HOLD_BICYCLE = SERVER_URL + "?route=account/order/holdBicycle&fromApi=android&version=";//保持登记
    /**
     * Route account/order/mandatoryEndOrder. It is distinct from FORCE_CLOSE_ORDER, in the
     * fault/fault group, and from CANCEL_ORDER, a path-style address.
     */
    String MANDATORY_END_ORDER = SERVER_URL + "?route=account/order/mandatoryEndOrder&fromApi=android&version=";//手动结束行程
    /**
     * Route account/order/book, without fromApi=android and without a trailing comment. Its query
     * is just route plus the open version pair.
     */
    String BOOK = SERVER_URL + "?route=account/order/book&version=";
    /**
     * Despite the generic name, this is the account/creditcard/add route. Read the value before
     * reusing the name, because ADD alone does not show the group.
     */
    String ADD = SERVER_URL + "?route=account/creditcard/add&fromApi=android&version=";//绑定信用卡
    /**
     * Route account/creditcard/delete. Like ADD and CARD_LIST it belongs to the account/creditcard
     * group, though its name does not say so.
     */
    String DELETE = SERVER_URL + "?route=account/creditcard/delete&fromApi=android&version=";//删除信用卡

    /**
     * Route account/account/getMessages. The open version= at the end is filled by the caller, as
     * for every route-style entry here.
     */
    String GET_MESSAGES = SERVER_URL + "?route=account/account/getMessages&fromApi=android&version=";//获取消息通知
    /**
     * Route account/account/getOrders. It sits under account/account rather than account/order, so
     * it is not one of the order routes above despite its name.
     */
    String GET_ORDERS = SERVER_URL + "?route=account/account/getOrders&fromApi=android&version=";//获取订单记录
    /**
     * Route account/account/getRegions. The code constant at the end of this interface holds a
     * region table with region_name, region_chinese_name and code, but neither constant refers to
     * the other.
     */
    String GET_REGIONS = SERVER_URL + "?route=account/account/getRegions&fromApi=android&version=";//国家编号
    /**
     * Route style without fromApi. INVITE near the end ends in encryptCode=, an open parameter for
     * the caller to fill, but neither constant refers to the other.
     */
    String GET_ENCRYPT_CODE = SERVER_URL + "?route=account/account/getEncryptCode&version=";//使用encryptCode
    /**
     * Route account/account/getLanguageSetting with fromApi=android. The usual append rule
     * applies: the version value first, then &key=value pairs.
     */
    String GET_LANGUAGE_SETTING = SERVER_URL + "?route=account/account/getLanguageSetting&fromApi=android&version=";//获取语言设置
    /**
     * The route uses snake case, registration_gold, unlike the camel-case routes around it. The
     * next entry extends the same stem with _list.
     */
    String REGISTRATION_GOLD = SERVER_URL + "?route=account/account/registration_gold&fromApi=android&version=";//登记金
    /**
     * Differs from REGISTRATION_GOLD only by the _list suffix on the route. Both carry
     * fromApi=android and the open version pair.
     */
    String REGISTRATION_GOLD_LIST = SERVER_URL + "?route=account/account/registration_gold_list&fromApi=android&version=";//登记金
    /**
     * The route getdepositamount is all lower case. The string is sent as it stands, so keep its
     * casing when editing.
     */
    String GET_DEPOSIT_AMOUNT = SERVER_URL + "?route=account/account/getdepositamount&fromApi=android&version=";//获取押金
    /**
     * Route getMonthCardSetting. RECHARGE_MONTH_CARD a few entries down is a separate
     * account/account route sharing the MonthCard stem.
     */
    String GET_MONTH_CARD_SETTING = SERVER_URL + "?route=account/account/getMonthCardSetting&fromApi=android&version=";//获取用户月卡
    /**
     * Route account/account/logout with fromApi=android. No path-style logout exists under
     * /api/driver/ in this interface, whereas login has both forms.
     */
    String LOG_OUT = SERVER_URL + "?route=account/account/logout&fromApi=android&version=";//退出登录
    /**
     * Route checkmailstate, in lower case. GET_EMAIL_STATUS is a different route, so the two
     * mail-status constants are not aliases.
     */
    String CHECK_MAIL_STATE = SERVER_URL + "?route=account/account/checkmailstate&fromApi=android&version=";//检查邮箱
    /**
     * Route account/creditcard/card_list, in snake case. The other creditcard routes, add and
     * delete, are single words.
     */
    String CARD_LIST = SERVER_URL + "?route=account/creditcard/card_list&fromApi=android&version=";//查询用户信用列表

    /**
     * Route account/account/rechargeMonthCard. Like GET_MONTH_CARD_SETTING it ends in the open
     * version pair.
     */
    String RECHARGE_MONTH_CARD = SERVER_URL + "?route=account/account/rechargeMonthCard&fromApi=android&version=";//月卡


    /**
     * Route account/account/passwordLogin, the route-style login entry. LOGIN and QUICK_LOGIN are
     * path style, so callers append parameters to this one with & but to those with ?.
     */
    String PASSWORD_LOGIN = SERVER_URL + "?route=account/account/passwordLogin&fromApi=android&version=";//登录
    /**
     * Route account/account/sendForgetEmail. SEND_FORGET_CODE lower down differs only in its final
     * route word, Code instead of Email.
     */
    String SEND_FORGET_EMAIL = SERVER_URL + "?route=account/account/sendForgetEmail&fromApi=android&version=";//忘记密码发送邮件
    /**
     * Route resetPassword. It is distinct from SET_PASSWORD, route setPassword, and from the
     * path-style EDIT_PASSWORD and FORGET_PASSWORD.
     */
    String RESET_PASSWORD = SERVER_URL + "?route=account/account/resetPassword&fromApi=android&version=";//忘记密码发送邮件后的重置密码

    /**
     * Route sendChangemobileCode, with a lower-case m in mobile. Copy the spelling exactly,
     * because it differs from the updateMobile route used by UPDATE_MOBILE.
     */
    String SEND_CHANGE_MOBILE_CODE = SERVER_URL + "?route=account/account/sendChangemobileCode&fromApi=android&version=";//改变手机号码发送短信或者邮件
    /**
     * Route account/account/updateMobile. UPDATE_MODILE further down holds exactly the same
     * string, so both names resolve to one address.
     */
    String UPDATE_MOBILE = SERVER_URL + "?route=account/account/updateMobile&fromApi=android&version=";//修改手机号码
    /**
     * First operator/comment route. ADD_COMMENT below is in the same group, and both carry
     * fromApi=android.
     */
    String GET_COMMENT_TAGS = SERVER_URL + "?route=operator/comment/getCommentTags&fromApi=android&version=";//获取评价
    /**
     * Route article/index, a two-part route unlike the three-part ones elsewhere. ARTICLE and
     * ARTICLE_INFO at the top use account/article instead.
     */
    String INDEX = SERVER_URL + "?route=article/index&fromApi=android&version=";//获取最新最热文章

    /**
     * Same value as UPDATE_MOBILE, character for character. Both are compile-time constants, so a
     * caller using either one sends the same request address.
     */
    String UPDATE_MODILE = SERVER_URL + "?route=account/account/updateMobile&fromApi=android&version=";
    /**
     * First operator/operator route. It omits fromApi=android, whereas HOLD_BICYCLE_OPENLOCK and
     * OPEN_LOCK in the same group include it.
     */
    String LOCK_POSITION = SERVER_URL + "?route=operator/operator/lockPosition&version=";
    /**
     * The route holdbicycleopenlock is all lower case, unlike holdBicycle in HOLD_BICYCLE. The two
     * share a stem but belong to different route groups.
     */
    String HOLD_BICYCLE_OPENLOCK = SERVER_URL + "?route=operator/operator/holdbicycleopenlock&fromApi=android&version=";
    /**
     * Route setPassword with fromApi=android. The open version pair at the end works as in every
     * route entry.
     */
    String SET_PASSWORD = SERVER_URL + "?route=account/account/setPassword&fromApi=android&version=";
    /**
     * Route sendRegisterCode. GET_SMS_CODE is a path-style address under /api/common/ and a
     * separate endpoint.
     */
    String SEND_REGISTER_CODE = SERVER_URL + "?route=account/account/sendRegisterCode&fromApi=android&version=";
    /**
     * Route account/order/submitOrderState. UPDATE_ORDER_STATE lower down is a separate
     * account/order route, updateOrderState, not an alias.
     */
    String SUBMIT_ORDER_STATE = SERVER_URL + "?route=account/order/submitOrderState&fromApi=android&version=";
    /**
     * Route operator/comment/addComment, in the same group as GET_COMMENT_TAGS. Both include
     * fromApi=android.
     */
    String ADD_COMMENT = SERVER_URL + "?route=operator/comment/addComment&fromApi=android&version=";
    /**
     * Route account/coupon/getCouponList, without fromApi. GET_EXPIRED_LIST in the next entry is
     * the only other account/coupon route.
     */
    String GET_COUPON_LIST = SERVER_URL + "?route=account/coupon/getCouponList&version=";//获取优惠券码列表
    /**
     * Route account/coupon/getExpiredList. It has the same form as GET_COUPON_LIST: no fromApi and
     * an open version pair.
     */
    String GET_EXPIRED_LIST = SERVER_URL + "?route=account/coupon/getExpiredList&version=";
    /**
     * Route account/deposit/aliPayChargeDeposit, without fromApi. The account/deposit group holds
     * only this entry and WX_PAY_CHARGE_DEPOSIT.
     */
    String ALIPAY_CHARGE_DEPOSIT = SERVER_URL + "?route=account/deposit/aliPayChargeDeposit&version=";//支付宝充值
    /**
     * Route wxPayChargeDeposit, in the same account/deposit group. WXAPPID further down is a
     * separate identifier constant and not part of this address.
     */
    String WX_PAY_CHARGE_DEPOSIT = SERVER_URL + "?route=account/deposit/wxPayChargeDeposit&version=";//微信充值
    /**
     * Route operator/operator/beepLock, without fromApi. Like LOCK_POSITION it leaves that pair
     * out, while the other operator routes keep it.
     */
    String BEEP_LOCK = SERVER_URL + "?route=operator/operator/beepLock&version=";//打开车锁时鸣笛
    /**
     * Route setAndroidToken with fromApi=android. The token value is not in the string, which
     * leaves only the version pair open.
     */
    String SET_ANDROID_TOKEN = SERVER_URL + "?route=account/account/setAndroidToken&fromApi=android&version=";//设置安卓设备
    /**
     * First location/location route. It omits fromApi, while GET_STATION and GET_STATION_INFO in
     * the same group include it.
     */
    String GET_BICYCLE_LOCATION = SERVER_URL + "?route=location/location/getBicycleLocation&version=";//获取附近自行车位置
    /**
     * Route location/location/getStation. GET_STATION_INFO shares the stem with an Info suffix and
     * is a separate route.
     */
    String GET_STATION = SERVER_URL + "?route=location/location/getStation&fromApi=android&version=";//获取附近停车点
    /**
     * Route account/account/updateInfo. It is distinct from the route of INFO,
     * account/account/info, though both are in the same group.
     */
    String UPDATE_INFO = SERVER_URL + "?route=account/account/updateInfo&fromApi=android&version=";//骑行人员信息更新
    /**
     * Route sendForgetCode. CHECK_FORGET_CODE in the next entry uses checkForgetCode, so sending
     * and checking the code reach different routes.
     */
    String SEND_FORGET_CODE = SERVER_URL + "?route=account/account/sendForgetCode&fromApi=android&version=";//忘记密码发送短信
    /**
     * Route checkForgetCode with fromApi=android and no trailing comment. Its form matches
     * SEND_FORGET_CODE.
     */
    String CHECK_FORGET_CODE = SERVER_URL + "?route=account/account/checkForgetCode&fromApi=android&version=";

    /**
     * Route account/account/updateEmail. The verification routes SEND_VERIFY_EMAIL and
     * GET_EMAIL_STATUS above are separate constants.
     */
    String UPDATE_EMAIL = SERVER_URL + "?route=account/account/updateEmail&fromApi=android&version=";

    /**
     * Route location/location/getStationInfo. It is in the same group and has the same form as
     * GET_STATION, both with fromApi=android.
     */
    String GET_STATION_INFO = SERVER_URL + "?route=location/location/getStationInfo&fromApi=android&version=";//获取停车点内容

    /**
     * Route account/order/updateOrderState. SUBMIT_ORDER_STATE is the other order-state route.
     */
    String UPDATE_ORDER_STATE = SERVER_URL + "?route=account/order/updateOrderState&fromApi=android&version=";
    /**
     * First fault/fault route. ADD_FAULT, ADD_ILLEGAL_PARKING and FORCE_CLOSE_ORDER are in this
     * group too, and all include fromApi=android.
     */
    String GET_FAULT_TYPE = SERVER_URL + "?route=fault/fault/getFaultType&fromApi=android&version=";//获取故障类型
    /**
     * Route feedback/feedback/addNormalParking, without fromApi. It is the only feedback/feedback
     * route here, while ADD_ILLEGAL_PARKING sits in fault/fault.
     */
    String ADD_NORMAL_PARKING = SERVER_URL + "?route=feedback/feedback/addNormalParking&version=";//添加停车点
    /**
     * Route fault/fault/addFault, in the same group as GET_FAULT_TYPE and with the same fromApi
     * and version pairs.
     */
    String ADD_FAULT = SERVER_URL + "?route=fault/fault/addFault&fromApi=android&version=";//提交故障
    /**
     * Route operator/operator/openLock with fromApi=android. HOLD_BICYCLE_OPENLOCK is a different
     * route in the same group.
     */
    String OPEN_LOCK = SERVER_URL + "?route=operator/operator/openLock&fromApi=android&version=";//录入自行车信息开锁

    /**
     * Route fault/fault/addIllegalParking. ADD_NORMAL_PARKING is in another group,
     * feedback/feedback, and omits fromApi.
     */
    String ADD_ILLEGAL_PARKING = SERVER_URL + "?route=fault/fault/addIllegalParking&fromApi=android&version=";//添加违规停车点
    /**
     * Route fault/fault/forceCloseOrder. It is not the same as CLOSE_ORDER_BY_BT, which uses
     * account/order/closeOrder through /index.php.
     */
    String FORCE_CLOSE_ORDER = SERVER_URL + "?route=fault/fault/forceCloseOrder&fromApi=android&version=";//关闭订单
    /**
     * Route promo/code/click_promo, the only promo route, with snake case in its last segment.
     */
    String CLICK_PROMO = SERVER_URL + "?route=promo/code/click_promo&fromApi=android&version=";


    /**
     * Route system/common/version, without fromApi. The name VERSION refers to this address, not
     * to the value callers append after version=.
     */
    String VERSION = SERVER_URL + "?route=system/common/version&version=";
    /**
     * Route system/common/contact. It is in the same system/common group as AD and VERSION, and
     * like VERSION it omits fromApi.
     */
    String CONTACT = SERVER_URL + "?route=system/common/contact&version=";
    /**
     * Route system/common/guide_page with fromApi=android. SETTING_PAGE below is the other page
     * route in this group.
     */
    String GUIDE_PAGE = SERVER_URL + "?route=system/common/guide_page&fromApi=android&version=";
    /**
     * Route account/order/current. It is a short name for an order route and distinct from the
     * path-style GET_CURRENT_ORDER_LIST.
     */
    String CURRENT = SERVER_URL + "?route=account/order/current&fromApi=android&version=";

    /**
     * Unlike the other route entries, this one puts /index.php before the query, so the request
     * goes to that path rather than the site root. The query still ends in the open version pair.
     */
    String CLOSE_ORDER_BY_BT = SERVER_URL + "/index.php?route=account/order/closeOrder&fromApi=android&version=";
    /**
     * Also goes through /index.php. Its route, effectOrderByBT, keeps the BT suffix from the
     * constant name, while the route of CLOSE_ORDER_BY_BT is plain closeOrder.
     */
    String EFFECT_ORDER_BY_BT = SERVER_URL + "/index.php?route=account/order/effectOrderByBT&fromApi=android&version=";


    /**
     * Route account/account/bindCode, without fromApi. Its form matches SIGN_RECOMMEND and
     * CASH_APPLY.
     */
    String BIND_CODE = SERVER_URL + "?route=account/account/bindCode&version=";
    /**
     * Route system/common/setting_page with fromApi=android, parallel to GUIDE_PAGE.
     */
    String SETTING_PAGE = SERVER_URL + "?route=system/common/setting_page&fromApi=android&version=";
    /**
     * Page address ending in a bare ?, so the caller appends key=value pairs directly, without a
     * leading &, e.g. SHARE_NOW + "a=1&b=2". SHARE holds exactly the same string.
     */
    String SHARE_NOW = SERVER_URL + "/wechat/myTripShare.html?";


    //高德地图轨迹追踪
    String POINT_UPLOAD = "https://tsapi.amap.com/v1/track/point/upload";


    /**
     * Identical to SHARE_NOW. Because of the trailing ?, the first appended pair needs no
     * separator and later pairs need &, e.g. SHARE + "a=1" + "&b=2".
     */
    String SHARE = SERVER_URL + "/wechat/myTripShare.html?";
    /**
     * Page address ending in encryptCode=, so whatever the caller appends becomes that parameter's
     * value. Appending nothing sends an empty encryptCode.
     */
    String INVITE = SERVER_URL + "/wechat/shareCoupon.html?encryptCode=";
    /**
     * Route account/order/getOrderInfo. GET_ORDER_DETAIL is the path-style order-detail address, a
     * different endpoint.
     */
    String GET_ORDER_INFO = SERVER_URL + "?route=account/order/getOrderInfo&fromApi=android&version=";
    /**
     * Route account/account/fb_login, in snake case. It is another route-style login beside
     * PASSWORD_LOGIN.
     */
    String FB_LOGIN = SERVER_URL + "?route=account/account/fb_login&fromApi=android&version=";
    /**
     * Route payment/stripe/pay. The constant name does not match the last route segment, so go by
     * the value, not the name, when choosing between this and STRIPE_PAY.
     */
    String PAY_TEST = SERVER_URL + "?route=payment/stripe/pay&fromApi=android&version=";
    /**
     * Route payment/stripe/stripepay. It is in the same group as PAY_TEST but has a different
     * final segment, all in lower case.
     */
    String STRIPE_PAY = SERVER_URL + "?route=payment/stripe/stripepay&fromApi=android&version=";




    //微信

    String WXAPPID = "YOUR_WECHAT_APP_ID";

    /**
     * Plain identifier string, not an address. No other constant here is built from it or from
     * WXAPPID.
     */
    String APPID = "YOUR_APP_ID";

    /**
     * Another plain identifier, not joined to SERVER_URL. BIND_WECHAT and UNBIND_WECHAT after it
     * return to the /api/driver/ path style, with camel-case segments.
     */
    String ALI_CALL_BACK = "YOUR_ALI_CALL_BACK_APP_ID";
    //绑定微信
    String BIND_WECHAT = SERVER_URL + "/api/driver/bindWeChat";
    //解除绑定微信
    String UNBIND_WECHAT = SERVER_URL + "/api/driver/unbindWeChat";


   /**
    * Holds a JSON object whose data array lists regions, each with region_name,
    * region_chinese_name and a code written as a digit string starting with 00. Parse code as
    * text, since "0086" read as a number becomes 86. Codes repeat, e.g. 001 for Canada and
    * UnitedStates, so lookup by code is not unique. Most entries are alphabetical, but several are
    * appended at the end. The last entry has no trailing comma, so adding one needs a comma after
    * the previous }. The tabs are JSON whitespace. The folded string must stay under the
    * 65535-byte class-file constant limit.
    */
   String code="{" +
           "\t\"data\":[{" +
           "\t\t\t\"region_name\":\"Afghanistan\"," +
           "\t\t\t\"region_chinese_name\":\"阿富汗\"," +
           "\t\t\t\"code\":\"0093\"" +
           "\t\t}," +
           "{" +
           "\t\t\t\"region_name\":\"Albania\"," +
           "\t\t\t\"region_chinese_name\":\"阿尔巴尼亚\"," +
           "\t\t\t\"code\":\"00355\"" +
           "\t\t}," +
           "{" +
           "\t\t\t\"region_name\":\"Algeria\"," +
           "\t\t\t\"region_chinese_name\":\"阿尔及利亚\"," +
           "\t\t\t\"code\":\"00213\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"AmericanSamoa\"," +
           "\t\t\t\"region_chinese_name\":\"萨摩亚\"," +
           "\t\t\t\"code\":\"00684\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Andorra\"," +
           "\t\t\t\"region_chinese_name\":\"安道尔共和国\"," +
           "\t\t\t\"code\":\"00376\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Angola\"," +
           "\t\t\t\"region_chinese_name\":\"安哥拉\"," +
           "\t\t\t\"code\":\"00244\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Anguilla\"," +
           "\t\t\t\"region_chinese_name\":\"安圭拉岛\"," +
           "\t\t\t\"code\":\"001264\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Antarctica\"," +
           "\t\t\t\"region_chinese_name\":\"南极洲\"," +
           "\t\t\t\"code\":\"00672\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"AntiguaandBarbuda\"," +
           "\t\t\t\"region_chinese_name\":\"安提瓜和巴布达\"," +
           "\t\t\t\"code\":\"001268\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Argentina\"," +
           "\t\t\t\"region_chinese_name\":\"阿根廷\"," +
           "\t\t\t\"code\":\"0054\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Armenia\"," +
           "\t\t\t\"region_chinese_name\":\"亚美尼亚\"," +
           "\t\t\t\"code\":\"00374\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Aruba\"," +
           "\t\t\t\"region_chinese_name\":\"阿鲁巴\"," +
           "\t\t\t\"code\":\"00297\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Australia\"," +
           "\t\t\t\"region_chinese_name\":\"澳大利亚\"," +
           "\t\t\t\"code\":\"0061\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Austria\"," +
           "\t\t\t\"region_chinese_name\":\"奥地利\"," +
           "\t\t\t\"code\":\"0043\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Azerbaijan\"," +
           "\t\t\t\"region_chinese_name\":\"阿塞拜疆\"," +
           "\t\t\t\"code\":\"00994\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Bahamas\"," +
           "\t\t\t\"region_chinese_name\":\"巴哈马\"," +
           "\t\t\t\"code\":\"001242\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Bahrain\"," +
           "\t\t\t\"region_chinese_name\":\"巴林\"," +
           "\t\t\t\"code\":\"00973\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Bangladesh\"," +
           "\t\t\t\"region_chinese_name\":\"孟加拉国\"," +
           "\t\t\t\"code\":\"00880\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Barbados\"," +
           "\t\t\t\"region_chinese_name\":\"巴巴多斯\"," +
           "\t\t\t\"code\":\"001246\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Belarus\"," +
           "\t\t\t\"region_chinese_name\":\"白俄罗斯\"," +
           "\t\t\t\"code\":\"00375\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Belgium\"," +
           "\t\t\t\"region_chinese_name\":\"比利时\"," +
           "\t\t\t\"code\":\"0032\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Belize\"," +
           "\t\t\t\"region_chinese_name\":\"伯利兹城\"," +
           "\t\t\t\"code\":\"00501\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Benin\"," +
           "\t\t\t\"region_chinese_name\":\"贝宁\"," +
           "\t\t\t\"code\":\"00229\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Bermuda\"," +
           "\t\t\t\"region_chinese_name\":\"百慕大\"," +
           "\t\t\t\"code\":\"001441\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Bhutan\"," +
           "\t\t\t\"region_chinese_name\":\"不丹\"," +
           "\t\t\t\"code\":\"00975\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Bolivia\"," +
           "\t\t\t\"region_chinese_name\":\"玻利维亚\"," +
           "\t\t\t\"code\":\"00591\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"BosniaandHerzegovina\"," +
           "\t\t\t\"region_chinese_name\":\"波斯尼亚和黑塞哥维那\"," +
           "\t\t\t\"code\":\"00387\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Botswana\"," +
           "\t\t\t\"region_chinese_name\":\"博茨瓦纳\"," +
           "\t\t\t\"code\":\"00267\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Brazil\"," +
           "\t\t\t\"region_chinese_name\":\"巴西\"," +
           "\t\t\t\"code\":\"0055\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"BritishIndianOceanTerritory\"," +
           "\t\t\t\"region_chinese_name\":\"英属印度洋领地\"," +
           "\t\t\t\"code\":\"00246\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"BruneiDarussalam\"," +
           "\t\t\t\"region_chinese_name\":\"文莱达鲁萨兰国\"," +
           "\t\t\t\"code\":\"00673\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Bulgaria\"," +
           "\t\t\t\"region_chinese_name\":\"保加利亚\"," +
           "\t\t\t\"code\":\"00359\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"BurkinaFaso\"," +
           "\t\t\t\"region_chinese_name\":\"布基纳法索\"," +
           "\t\t\t\"code\":\"00226\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Burundi\"," +
           "\t\t\t\"region_chinese_name\":\"布隆迪\"," +
           "\t\t\t\"code\":\"00257\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Cambodia\"," +
           "\t\t\t\"region_chinese_name\":\"柬埔寨\"," +
           "\t\t\t\"code\":\"00855\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Cameroon\"," +
           "\t\t\t\"region_chinese_name\":\"喀麦隆\"," +
           "\t\t\t\"code\":\"00237\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Canada\"," +
           "\t\t\t\"region_chinese_name\":\"加拿大\"," +
           "\t\t\t\"code\":\"001\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"CapeVerde\"," +
           "\t\t\t\"region_chinese_name\":\"佛得角\"," +
           "\t\t\t\"code\":\"00238\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"CaymanIslands\"," +
           "\t\t\t\"region_chinese_name\":\"开曼群岛\"," +
           "\t\t\t\"code\":\"001345\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"CentralAfricanRepublic\"," +
           "\t\t\t\"region_chinese_name\":\"中非共和国\"," +
           "\t\t\t\"code\":\"00236\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Chad\"," +
           "\t\t\t\"region_chinese_name\":\"乍得\"," +
           "\t\t\t\"code\":\"00235\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Chile\"," +
           "\t\t\t\"region_chinese_name\":\"智利\"," +
           "\t\t\t\"code\":\"0056\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"China\"," +
           "\t\t\t\"region_chinese_name\":\"中国\"," +
           "\t\t\t\"code\":\"0086\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"ChristmasIsland\"," +
           "\t\t\t\"region_chinese_name\":\"圣延岛\"," +
           "\t\t\t\"code\":\"0061\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Cocos(Keeling)Islands\"," +
           "\t\t\t\"region_chinese_name\":\"科科斯群岛\"," +
           "\t\t\t\"code\":\"0061\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Colombia\"," +
           "\t\t\t\"region_chinese_name\":\"哥伦比亚\"," +
           "\t\t\t\"code\":\"0057\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Comoros\"," +
           "\t\t\t\"region_chinese_name\":\"科摩罗\"," +
           "\t\t\t\"code\":\"00269\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Congo\"," +
           "\t\t\t\"region_chinese_name\":\"刚果\"," +
           "\t\t\t\"code\":\"00242\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Congo,TheDemocraticRepublicOfThe\"," +
           "\t\t\t\"region_chinese_name\":\"刚果民主共和国\"," +
           "\t\t\t\"code\":\"00243\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"CookIslands\"," +
           "\t\t\t\"region_chinese_name\":\"库克群岛\"," +
           "\t\t\t\"code\":\"00682\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"CostaRica\"," +
           "\t\t\t\"region_chinese_name\":\"哥斯达黎加\"," +
           "\t\t\t\"code\":\"00506\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"CoteD'Ivoire\"," +
           "\t\t\t\"region_chinese_name\":\"CoteD'Ivoire\"," +
           "\t\t\t\"code\":\"00225\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Croatia(localname:Hrvatska)\"," +
           "\t\t\t\"region_chinese_name\":\"克罗地亚\"," +
           "\t\t\t\"code\":\"00385\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Cuba\"," +
           "\t\t\t\"region_chinese_name\":\"古巴\"," +
           "\t\t\t\"code\":\"0053\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Cyprus\"," +
           "\t\t\t\"region_chinese_name\":\"塞浦路斯\"," +
           "\t\t\t\"code\":\"00357\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"CzechRepublic\"," +
           "\t\t\t\"region_chinese_name\":\"捷克\"," +
           "\t\t\t\"code\":\"00420\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Denmark\"," +
           "\t\t\t\"region_chinese_name\":\"丹麦\"," +
           "\t\t\t\"code\":\"0045\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Djibouti\"," +
           "\t\t\t\"region_chinese_name\":\"吉布提\"," +
           "\t\t\t\"code\":\"00253\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Dominica\"," +
           "\t\t\t\"region_chinese_name\":\"多米尼克国\"," +
           "\t\t\t\"code\":\"001767\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"DominicanRepublic\"," +
           "\t\t\t\"region_chinese_name\":\"多米尼加共和国\"," +
           "\t\t\t\"code\":\"001849\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"EastTimor\"," +
           "\t\t\t\"region_chinese_name\":\"东帝汶\"," +
           "\t\t\t\"code\":\"00670\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Ecuador\"," +
           "\t\t\t\"region_chinese_name\":\"厄瓜多尔\"," +
           "\t\t\t\"code\":\"00593\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Egypt\"," +
           "\t\t\t\"region_chinese_name\":\"埃及\"," +
           "\t\t\t\"code\":\"0020\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"ElSalvador\"," +
           "\t\t\t\"region_chinese_name\":\"萨尔瓦多\"," +
           "\t\t\t\"code\":\"00503\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"EquatorialGuinea\"," +
           "\t\t\t\"region_chinese_name\":\"赤道几内亚\"," +
           "\t\t\t\"code\":\"00240\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Eritrea\"," +
           "\t\t\t\"region_chinese_name\":\"厄立特里亚国\"," +
           "\t\t\t\"code\":\"00291\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Estonia\"," +
           "\t\t\t\"region_chinese_name\":\"爱沙尼亚\"," +
           "\t\t\t\"code\":\"00372\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Ethiopia\"," +
           "\t\t\t\"region_chinese_name\":\"埃塞俄比亚\"," +
           "\t\t\t\"code\":\"00251\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"FalklandIslands(Malvinas)\"," +
           "\t\t\t\"region_chinese_name\":\"福克兰群岛\"," +
           "\t\t\t\"code\":\"00500\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"FaroeIslands\"," +
           "\t\t\t\"region_chinese_name\":\"法罗群岛\"," +
           "\t\t\t\"code\":\"00298\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Fiji\"," +
           "\t\t\t\"region_chinese_name\":\"斐济\"," +
           "\t\t\t\"code\":\"00679\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Finland\"," +
           "\t\t\t\"region_chinese_name\":\"芬兰\"," +
           "\t\t\t\"code\":\"00358\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"France\"," +
           "\t\t\t\"region_chinese_name\":\"法国\"," +
           "\t\t\t\"code\":\"0033\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"FranceMetropolitan\"," +
           "\t\t\t\"region_chinese_name\":\"法国大都会\"," +
           "\t\t\t\"code\":\"0033\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"FrenchGuiana\"," +
           "\t\t\t\"region_chinese_name\":\"法属圭亚那\"," +
           "\t\t\t\"code\":\"00594\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"FrenchPolynesia\"," +
           "\t\t\t\"region_chinese_name\":\"法属玻里尼西亚\"," +
           "\t\t\t\"code\":\"00689\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Gabon\"," +
           "\t\t\t\"region_chinese_name\":\"加蓬\"," +
           "\t\t\t\"code\":\"00241\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Gambia\"," +
           "\t\t\t\"region_chinese_name\":\"冈比亚\"," +
           "\t\t\t\"code\":\"00220\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Georgia\"," +
           "\t\t\t\"region_chinese_name\":\"格鲁吉亚\"," +
           "\t\t\t\"code\":\"00995\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Germany\"," +
           "\t\t\t\"region_chinese_name\":\"德国\"," +
           "\t\t\t\"code\":\"0049\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Ghana\"," +
           "\t\t\t\"region_chinese_name\":\"加纳\"," +
           "\t\t\t\"code\":\"00233\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Gibraltar\"," +
           "\t\t\t\"region_chinese_name\":\"直布罗陀\"," +
           "\t\t\t\"code\":\"00350\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Greece\"," +
           "\t\t\t\"region_chinese_name\":\"希腊\"," +
           "\t\t\t\"code\":\"0030\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Greenland\"," +
           "\t\t\t\"region_chinese_name\":\"格陵兰\"," +
           "\t\t\t\"code\":\"0045\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Grenada\"," +
           "\t\t\t\"region_chinese_name\":\"格林纳达\"," +
           "\t\t\t\"code\":\"001473\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Guadeloupe\"," +
           "\t\t\t\"region_chinese_name\":\"瓜德罗普岛\"," +
           "\t\t\t\"code\":\"00590\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Guam\"," +
           "\t\t\t\"region_chinese_name\":\"关岛\"," +
           "\t\t\t\"code\":\"001671\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Guatemala\"," +
           "\t\t\t\"region_chinese_name\":\"危地马拉\"," +
           "\t\t\t\"code\":\"00502\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Guinea\"," +
           "\t\t\t\"region_chinese_name\":\"几内亚\"," +
           "\t\t\t\"code\":\"00224\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Guinea-Bissau\"," +
           "\t\t\t\"region_chinese_name\":\"几内亚比绍\"," +
           "\t\t\t\"code\":\"00245\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Guyana\"," +
           "\t\t\t\"region_chinese_name\":\"圭亚那\"," +
           "\t\t\t\"code\":\"00592\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Haiti\"," +
           "\t\t\t\"region_chinese_name\":\"海地\"," +
           "\t\t\t\"code\":\"00509\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Honduras\"," +
           "\t\t\t\"region_chinese_name\":\"洪都拉斯\"," +
           "\t\t\t\"code\":\"00504\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"HongKong\"," +
           "\t\t\t\"region_chinese_name\":\"香港\"," +
           "\t\t\t\"code\":\"00852\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Hungary\"," +
           "\t\t\t\"region_chinese_name\":\"匈牙利\"," +
           "\t\t\t\"code\":\"0036\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Iceland\"," +
           "\t\t\t\"region_chinese_name\":\"冰岛\"," +
           "\t\t\t\"code\":\"00354\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"India\"," +
           "\t\t\t\"region_chinese_name\":\"印度\"," +
           "\t\t\t\"code\":\"0091\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Indonesia\"," +
           "\t\t\t\"region_chinese_name\":\"印度尼西亚\"," +
           "\t\t\t\"code\":\"0062\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Iran(IslamicRepublicof)\"," +
           "\t\t\t\"region_chinese_name\":\"伊朗（伊斯兰共和国）\"," +
           "\t\t\t\"code\":\"0098\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Iraq\"," +
           "\t\t\t\"region_chinese_name\":\"伊拉克\"," +
           "\t\t\t\"code\":\"00964\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Ireland\"," +
           "\t\t\t\"region_chinese_name\":\"爱尔兰\"," +
           "\t\t\t\"code\":\"00353\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Israel\"," +
           "\t\t\t\"region_chinese_name\":\"以色列\"," +
           "\t\t\t\"code\":\"00972\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Italy\"," +
           "\t\t\t\"region_chinese_name\":\"意大利\"," +
           "\t\t\t\"code\":\"0039\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Jamaica\"," +
           "\t\t\t\"region_chinese_name\":\"牙买加\"," +
           "\t\t\t\"code\":\"001876\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Japan\"," +
           "\t\t\t\"region_chinese_name\":\"日本\"," +
           "\t\t\t\"code\":\"0081\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Jordan\"," +
           "\t\t\t\"region_chinese_name\":\"约旦\"," +
           "\t\t\t\"code\":\"00962\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Kazakhstan\"," +
           "\t\t\t\"region_chinese_name\":\"哈萨克\"," +
           "\t\t\t\"code\":\"007\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Kenya\"," +
           "\t\t\t\"region_chinese_name\":\"肯尼亚\"," +
           "\t\t\t\"code\":\"00254\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Kuwait\"," +
           "\t\t\t\"region_chinese_name\":\"科威特\"," +
           "\t\t\t\"code\":\"00965\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Kyrgyzstan\"," +
           "\t\t\t\"region_chinese_name\":\"吉尔吉斯\"," +
           "\t\t\t\"code\":\"00996\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Latvia\"," +
           "\t\t\t\"region_chinese_name\":\"拉脱维亚\"," +
           "\t\t\t\"code\":\"00371\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Lebanon\"," +
           "\t\t\t\"region_chinese_name\":\"黎巴嫩\"," +
           "\t\t\t\"code\":\"00961\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Lesotho\"," +
           "\t\t\t\"region_chinese_name\":\"莱索托\"," +
           "\t\t\t\"code\":\"00266\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Liberia\"," +
           "\t\t\t\"region_chinese_name\":\"利比里亚\"," +
           "\t\t\t\"code\":\"00231\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"LibyanArabJamahiriya\"," +
           "\t\t\t\"region_chinese_name\":\"利比亚\"," +
           "\t\t\t\"code\":\"00218\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Liechtenstein\"," +
           "\t\t\t\"region_chinese_name\":\"列支敦士登\"," +
           "\t\t\t\"code\":\"00423\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Lithuania\"," +
           "\t\t\t\"region_chinese_name\":\"立陶宛\"," +
           "\t\t\t\"code\":\"00370\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Luxembourg\"," +
           "\t\t\t\"region_chinese_name\":\"卢森堡\"," +
           "\t\t\t\"code\":\"00352\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Macau\"," +
           "\t\t\t\"region_chinese_name\":\"澳门地区\"," +
           "\t\t\t\"code\":\"00853\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Madagascar\"," +
           "\t\t\t\"region_chinese_name\":\"马达加斯加\"," +
           "\t\t\t\"code\":\"00261\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Malawi\"," +
           "\t\t\t\"region_chinese_name\":\"马拉维\"," +
           "\t\t\t\"code\":\"00265\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Malaysia\"," +
           "\t\t\t\"region_chinese_name\":\"马来西亚\"," +
           "\t\t\t\"code\":\"0060\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Maldives\"," +
           "\t\t\t\"region_chinese_name\":\"马尔代夫\"," +
           "\t\t\t\"code\":\"00960\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Mali\"," +
           "\t\t\t\"region_chinese_name\":\"马里\"," +
           "\t\t\t\"code\":\"00223\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Malta\"," +
           "\t\t\t\"region_chinese_name\":\"马尔他\"," +
           "\t\t\t\"code\":\"00356\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"MarshallIslands\"," +
           "\t\t\t\"region_chinese_name\":\"马绍尔群岛\"," +
           "\t\t\t\"code\":\"00692\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Martinique\"," +
           "\t\t\t\"region_chinese_name\":\"马提尼克岛\"," +
           "\t\t\t\"code\":\"00596\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Mauritania\"," +
           "\t\t\t\"region_chinese_name\":\"毛里塔尼亚\"," +
           "\t\t\t\"code\":\"00222\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Mauritius\"," +
           "\t\t\t\"region_chinese_name\":\"毛里求斯\"," +
           "\t\t\t\"code\":\"00230\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Mayotte\"," +
           "\t\t\t\"region_chinese_name\":\"马约特\"," +
           "\t\t\t\"code\":\"00262\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Mexico\"," +
           "\t\t\t\"region_chinese_name\":\"墨西哥\"," +
           "\t\t\t\"code\":\"0052\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Micronesia\"," +
           "\t\t\t\"region_chinese_name\":\"密克罗尼西亚\"," +
           "\t\t\t\"code\":\"00691\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Moldova\"," +
           "\t\t\t\"region_chinese_name\":\"摩尔多瓦\"," +
           "\t\t\t\"code\":\"00373\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Monaco\"," +
           "\t\t\t\"region_chinese_name\":\"摩纳哥\"," +
           "\t\t\t\"code\":\"00377\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Mongolia\"," +
           "\t\t\t\"region_chinese_name\":\"外蒙古\"," +
           "\t\t\t\"code\":\"00976\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Montenegro\"," +
           "\t\t\t\"region_chinese_name\":\"黑山共和国\"," +
           "\t\t\t\"code\":\"00382\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Montserrat\"," +
           "\t\t\t\"region_chinese_name\":\"蒙特塞拉特\"," +
           "\t\t\t\"code\":\"001664\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Morocco\"," +
           "\t\t\t\"region_chinese_name\":\"摩洛哥\"," +
           "\t\t\t\"code\":\"00212\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Mozambique\"," +
           "\t\t\t\"region_chinese_name\":\"莫桑比克\"," +
           "\t\t\t\"code\":\"00258\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Myanmar\"," +
           "\t\t\t\"region_chinese_name\":\"缅甸\"," +
           "\t\t\t\"code\":\"0095\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Namibia\"," +
           "\t\t\t\"region_chinese_name\":\"那米比亚\"," +
           "\t\t\t\"code\":\"00264\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Nauru\"," +
           "\t\t\t\"region_chinese_name\":\"瑙鲁\"," +
           "\t\t\t\"code\":\"00674\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Nepal\"," +
           "\t\t\t\"region_chinese_name\":\"尼泊尔\"," +
           "\t\t\t\"code\":\"00977\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Netherlands\"," +
           "\t\t\t\"region_chinese_name\":\"荷兰\"," +
           "\t\t\t\"code\":\"0031\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"NetherlandsAntilles\"," +
           "\t\t\t\"region_chinese_name\":\"荷兰安的列斯群岛\"," +
           "\t\t\t\"code\":\"00599\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"NewCaledonia\"," +
           "\t\t\t\"region_chinese_name\":\"新喀里多尼亚\"," +
           "\t\t\t\"code\":\"00687\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"NewZealand\"," +
           "\t\t\t\"region_chinese_name\":\"新西兰\"," +
           "\t\t\t\"code\":\"0064\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Nicaragua\"," +
           "\t\t\t\"region_chinese_name\":\"尼加拉瓜\"," +
           "\t\t\t\"code\":\"00505\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Niger\"," +
           "\t\t\t\"region_chinese_name\":\"尼日尔\"," +
           "\t\t\t\"code\":\"00227\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Nigeria\"," +
           "\t\t\t\"region_chinese_name\":\"尼日利亚\"," +
           "\t\t\t\"code\":\"00234\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"NorfolkIsland\"," +
           "\t\t\t\"region_chinese_name\":\"诺福克岛\"," +
           "\t\t\t\"code\":\"006723\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"NorthKorea\"," +
           "\t\t\t\"region_chinese_name\":\"朝鲜\"," +
           "\t\t\t\"code\":\"00850\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"NorthernMarianaIslands\"," +
           "\t\t\t\"region_chinese_name\":\"北马里亚纳群岛\"," +
           "\t\t\t\"code\":\"001670\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Norway\"," +
           "\t\t\t\"region_chinese_name\":\"挪威\"," +
           "\t\t\t\"code\":\"0047\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Oman\"," +
           "\t\t\t\"region_chinese_name\":\"阿曼\"," +
           "\t\t\t\"code\":\"00968\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Pakistan\"," +
           "\t\t\t\"region_chinese_name\":\"巴基斯坦\"," +
           "\t\t\t\"code\":\"0092\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Palau\"," +
           "\t\t\t\"region_chinese_name\":\"帛琉\"," +
           "\t\t\t\"code\":\"00680\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Palestine\"," +
           "\t\t\t\"region_chinese_name\":\"巴勒斯坦\"," +
           "\t\t\t\"code\":\"00970\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Panama\"," +
           "\t\t\t\"region_chinese_name\":\"巴拿马\"," +
           "\t\t\t\"code\":\"00507\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"PapuaNewGuinea\"," +
           "\t\t\t\"region_chinese_name\":\"巴布亚新几内亚\"," +
           "\t\t\t\"code\":\"00675\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Paraguay\"," +
           "\t\t\t\"region_chinese_name\":\"巴拉圭\"," +
           "\t\t\t\"code\":\"00595\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Peru\"," +
           "\t\t\t\"region_chinese_name\":\"秘鲁\"," +
           "\t\t\t\"code\":\"0051\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Philippines\"," +
           "\t\t\t\"region_chinese_name\":\"菲律宾共和国\"," +
           "\t\t\t\"code\":\"0063\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Pitcairn\"," +
           "\t\t\t\"region_chinese_name\":\"皮特凯恩岛\"," +
           "\t\t\t\"code\":\"0064\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Poland\"," +
           "\t\t\t\"region_chinese_name\":\"波兰\"," +
           "\t\t\t\"code\":\"0048\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Portugal\"," +
           "\t\t\t\"region_chinese_name\":\"葡萄牙\"," +
           "\t\t\t\"code\":\"00351\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"PuertoRico\"," +
           "\t\t\t\"region_chinese_name\":\"波多黎各\"," +
           "\t\t\t\"code\":\"001787\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Qatar\"," +
           "\t\t\t\"region_chinese_name\":\"卡塔尔\"," +
           "\t\t\t\"code\":\"00974\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Reunion\"," +
           "\t\t\t\"region_chinese_name\":\"留尼汪岛\"," +
           "\t\t\t\"code\":\"00262\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Romania\"," +
           "\t\t\t\"region_chinese_name\":\"罗马尼亚\"," +
           "\t\t\t\"code\":\"0040\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"RussianFederation\"," +
           "\t\t\t\"region_chinese_name\":\"俄罗斯联邦\"," +
           "\t\t\t\"code\":\"007\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Rwanda\"," +
           "\t\t\t\"region_chinese_name\":\"卢旺达\"," +
           "\t\t\t\"code\":\"00250\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Samoa\"," +
           "\t\t\t\"region_chinese_name\":\"美属萨摩亚\"," +
           "\t\t\t\"code\":\"00685\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"SanMarino\"," +
           "\t\t\t\"region_chinese_name\":\"圣马力诺共和国\"," +
           "\t\t\t\"code\":\"00378\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"SaudiArabia\"," +
           "\t\t\t\"region_chinese_name\":\"沙特阿拉伯\"," +
           "\t\t\t\"code\":\"00966\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Senegal\"," +
           "\t\t\t\"region_chinese_name\":\"塞内加尔\"," +
           "\t\t\t\"code\":\"00221\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Serbia\"," +
           "\t\t\t\"region_chinese_name\":\"塞尔维亚共和国\"," +
           "\t\t\t\"code\":\"00381\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Seychelles\"," +
           "\t\t\t\"region_chinese_name\":\"塞舌尔\"," +
           "\t\t\t\"code\":\"00248\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"SierraLeone\"," +
           "\t\t\t\"region_chinese_name\":\"塞拉利昂\"," +
           "\t\t\t\"code\":\"00232\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Singapore\"," +
           "\t\t\t\"region_chinese_name\":\"新加坡\"," +
           "\t\t\t\"code\":\"0065\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Slovakia(SlovakRepublic)\"," +
           "\t\t\t\"region_chinese_name\":\"斯洛伐克（斯洛伐克人的共和国）\"," +
           "\t\t\t\"code\":\"00421\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Slovenia\"," +
           "\t\t\t\"region_chinese_name\":\"斯洛文尼亚\"," +
           "\t\t\t\"code\":\"00386\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"SolomonIslands\"," +
           "\t\t\t\"region_chinese_name\":\"索罗门群岛\"," +
           "\t\t\t\"code\":\"00677\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Somalia\"," +
           "\t\t\t\"region_chinese_name\":\"索马里\"," +
           "\t\t\t\"code\":\"00252\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"SouthAfrica\"," +
           "\t\t\t\"region_chinese_name\":\"南非\"," +
           "\t\t\t\"code\":\"0027\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"SouthKorea\"," +
           "\t\t\t\"region_chinese_name\":\"韩国\"," +
           "\t\t\t\"code\":\"0082\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Spain\"," +
           "\t\t\t\"region_chinese_name\":\"西班牙\"," +
           "\t\t\t\"code\":\"0034\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"SriLanka\"," +
           "\t\t\t\"region_chinese_name\":\"斯里兰卡\"," +
           "\t\t\t\"code\":\"0094\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Sudan\"," +
           "\t\t\t\"region_chinese_name\":\"苏丹\"," +
           "\t\t\t\"code\":\"00249\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Suriname\"," +
           "\t\t\t\"region_chinese_name\":\"苏里南\"," +
           "\t\t\t\"code\":\"00597\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Swaziland\"," +
           "\t\t\t\"region_chinese_name\":\"斯威士兰\"," +
           "\t\t\t\"code\":\"00268\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Sweden\"," +
           "\t\t\t\"region_chinese_name\":\"瑞典\"," +
           "\t\t\t\"code\":\"0046\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Switzerland\"," +
           "\t\t\t\"region_chinese_name\":\"瑞士\"," +
           "\t\t\t\"code\":\"0041\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"SyrianArabRepublic\"," +
           "\t\t\t\"region_chinese_name\":\"叙利亚\"," +
           "\t\t\t\"code\":\"00963\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Taiwan\"," +
           "\t\t\t\"region_chinese_name\":\"台湾地区\"," +
           "\t\t\t\"code\":\"00886\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Tajikistan\"," +
           "\t\t\t\"region_chinese_name\":\"塔吉克\"," +
           "\t\t\t\"code\":\"00992\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Tanzania\"," +
           "\t\t\t\"region_chinese_name\":\"坦桑尼亚\"," +
           "\t\t\t\"code\":\"00255\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Thailand\"," +
           "\t\t\t\"region_chinese_name\":\"泰国\"," +
           "\t\t\t\"code\":\"0066\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Togo\"," +
           "\t\t\t\"region_chinese_name\":\"多哥\"," +
           "\t\t\t\"code\":\"00228\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Tokelau\"," +
           "\t\t\t\"region_chinese_name\":\"托克劳\"," +
           "\t\t\t\"code\":\"00690\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Tonga\"," +
           "\t\t\t\"region_chinese_name\":\"汤加\"," +
           "\t\t\t\"code\":\"00676\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"TrinidadandTobago\"," +
           "\t\t\t\"region_chinese_name\":\"特立尼达和多巴哥\"," +
           "\t\t\t\"code\":\"001868\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Tunisia\"," +
           "\t\t\t\"region_chinese_name\":\"突尼斯\"," +
           "\t\t\t\"code\":\"00216\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Turkey\"," +
           "\t\t\t\"region_chinese_name\":\"土耳其\"," +
           "\t\t\t\"code\":\"0090\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Turkmenistan\"," +
           "\t\t\t\"region_chinese_name\":\"土库曼\"," +
           "\t\t\t\"code\":\"00993\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"TurksandCaicosIslands\"," +
           "\t\t\t\"region_chinese_name\":\"土克斯及开科斯群岛\"," +
           "\t\t\t\"code\":\"001809\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Tuvalu\"," +
           "\t\t\t\"region_chinese_name\":\"图瓦卢\"," +
           "\t\t\t\"code\":\"00688\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Uganda\"," +
           "\t\t\t\"region_chinese_name\":\"乌干达\"," +
           "\t\t\t\"code\":\"00256\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Ukraine\"," +
           "\t\t\t\"region_chinese_name\":\"乌克兰\"," +
           "\t\t\t\"code\":\"00380\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"UnitedArabEmirates\"," +
           "\t\t\t\"region_chinese_name\":\"阿拉伯联合酋长国\"," +
           "\t\t\t\"code\":\"00971\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"UnitedKingdom\"," +
           "\t\t\t\"region_chinese_name\":\"英国\"," +
           "\t\t\t\"code\":\"0044\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"UnitedStates\"," +
           "\t\t\t\"region_chinese_name\":\"美国\"," +
           "\t\t\t\"code\":\"001\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Uruguay\"," +
           "\t\t\t\"region_chinese_name\":\"乌拉圭\"," +
           "\t\t\t\"code\":\"00598\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Uzbekistan\"," +
           "\t\t\t\"region_chinese_name\":\"乌兹别克斯坦\"," +
           "\t\t\t\"code\":\"00998\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Vanuatu\"," +
           "\t\t\t\"region_chinese_name\":\"瓦努阿图\"," +
           "\t\t\t\"code\":\"00678\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"VaticanCityState(HolySee)\"," +
           "\t\t\t\"region_chinese_name\":\"梵蒂冈(罗马教廷)\"," +
           "\t\t\t\"code\":\"0039\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Venezuela\"," +
           "\t\t\t\"region_chinese_name\":\"委内瑞拉\"," +
           "\t\t\t\"code\":\"0058\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Vietnam\"," +
           "\t\t\t\"region_chinese_name\":\"越南\"," +
           "\t\t\t\"code\":\"0084\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"VirginIslands(British)\"," +
           "\t\t\t\"region_chinese_name\":\"维尔京群岛(英国)\"," +
           "\t\t\t\"code\":\"001284\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"VirginIslands(U.S.)\"," +
           "\t\t\t\"region_chinese_name\":\"维尔京群岛(美国)\"," +
           "\t\t\t\"code\":\"001340\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"WallisAndFutunaIslands\"," +
           "\t\t\t\"region_chinese_name\":\"沃利斯和富图纳群岛\"," +
           "\t\t\t\"code\":\"00681\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"WesternSahara\"," +
           "\t\t\t\"region_chinese_name\":\"西撒哈拉\"," +
           "\t\t\t\"code\":\"00685\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Yemen\"," +
           "\t\t\t\"region_chinese_name\":\"也门\"," +
           "\t\t\t\"code\":\"00967\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Yugoslavia\"," +
           "\t\t\t\"region_chinese_name\":\"南斯拉夫\"," +
           "\t\t\t\"code\":\"00381\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Zambia\"," +
           "\t\t\t\"region_chinese_name\":\"赞比亚\"," +
           "\t\t\t\"code\":\"00260\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Zimbabwe\"," +
           "\t\t\t\"region_chinese_name\":\"津巴布韦\"," +
           "\t\t\t\"code\":\"00263\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"TheRepublicofAbkhazia\"," +
           "\t\t\t\"region_chinese_name\":\"阿布哈兹\"," +
           "\t\t\t\"code\":\"007\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"TheRepublicofSouthOssetia\"," +
           "\t\t\t\"region_chinese_name\":\"南奥赛梯\"," +
           "\t\t\t\"code\":\"007\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"Guernsey\"," +
           "\t\t\t\"region_chinese_name\":\"格恩西岛\"," +
           "\t\t\t\"code\":\"00441481\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"BailiwickofJersey\"," +
           "\t\t\t\"region_chinese_name\":\"泽西岛\"," +
           "\t\t\t\"code\":\"0044\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"LaoPeople'sDemocraticRepublic\"," +
           "\t\t\t\"region_chinese_name\":\"老挝\"," +
           "\t\t\t\"code\":\"00856\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"TheRepublicofMacedonia\"," +
           "\t\t\t\"region_chinese_name\":\"马其顿\"," +
           "\t\t\t\"code\":\"00389\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"TheFederationofSaintKittsandNevis\"," +
           "\t\t\t\"region_chinese_name\":\"圣基茨和尼维斯\"," +
           "\t\t\t\"code\":\"001869\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"SantaLuziaIsland\"," +
           "\t\t\t\"region_chinese_name\":\"圣卢西亚岛\"," +
           "\t\t\t\"code\":\"001758\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"SaintVincentandtheGrenadines\"," +
           "\t\t\t\"region_chinese_name\":\"圣文森特和格林纳丁斯\"," +
           "\t\t\t\"code\":\"001784\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"SaoTomeandPrincipe\"," +
           "\t\t\t\"region_chinese_name\":\"圣多美和普林西比\"," +
           "\t\t\t\"code\":\"00239\"" +
           "\t\t}," +
           "\t\t{" +
           "\t\t\t\"region_name\":\"TheRepublicofSouthSudan\"," +
           "\t\t\t\"region_chinese_name\":\"南苏丹共和国\"," +
           "\t\t\t\"code\":\"00211\"" +
           "\t\t}" +
           "\t]" +
           "}";
}
