/*
 * Writes UserModel objects into an ObjectBox store and reports their ids. It caches each
 * property's numeric id from UserModel_ in static fields. put() sends the entity's values to the
 * native cursor in a fixed chain of collect calls: six batches of four strings, then four batches
 * of six ints each, the first of these also carrying the last two strings. Only the first call
 * carries PUT_FLAG_FIRST, and only the last carries PUT_FLAG_COMPLETE with entity.id. That last
 * call returns the id the store used, which put() writes back into the entity. Factory lets the
 * store create this cursor for a transaction.
 */
package com.alvebex.wanlianhui.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class UserModelCursor extends Cursor<UserModel> {
    /**
     * Reads an entity's id for getId without doing a put.
     */
    private final static UserModel_.UserModelIdGetter ID_GETTER = UserModel_.__ID_GETTER;
    /**
     * Caching these ids once avoids reading UserModel_ on every put. Each one is paired with its
     * value in the collect calls, so the native side knows which property the value fills.
     */
    private final static int __ID_user_id = UserModel_.user_id.id;
    private final static int __ID_user_name = UserModel_.user_name.id;
    private final static int __ID_email = UserModel_.email.id;
    private final static int __ID_password = UserModel_.password.id;
    private final static int __ID_paypwd = UserModel_.paypwd.id;
    private final static int __ID_sex = UserModel_.sex.id;
    private final static int __ID_birthday = UserModel_.birthday.id;
    private final static int __ID_withdrawal_total_money = UserModel_.withdrawal_total_money.id;
    private final static int __ID_user_total_money = UserModel_.user_total_money.id;
    private final static int __ID_user_money = UserModel_.user_money.id;
    private final static int __ID_frozen_money = UserModel_.frozen_money.id;
    private final static int __ID_distribut_money = UserModel_.distribut_money.id;
    private final static int __ID_underling_number = UserModel_.underling_number.id;
    private final static int __ID_pay_points = UserModel_.pay_points.id;
    private final static int __ID_reg_time = UserModel_.reg_time.id;
    private final static int __ID_last_login = UserModel_.last_login.id;
    private final static int __ID_last_ip = UserModel_.last_ip.id;
    private final static int __ID_qq = UserModel_.qq.id;
    private final static int __ID_mobile = UserModel_.mobile.id;
    private final static int __ID_mobile_validated = UserModel_.mobile_validated.id;
    private final static int __ID_oauth = UserModel_.oauth.id;
    private final static int __ID_openid = UserModel_.openid.id;
    private final static int __ID_unionid = UserModel_.unionid.id;
    private final static int __ID_head_pic = UserModel_.head_pic.id;
    private final static int __ID_province = UserModel_.province.id;
    private final static int __ID_city = UserModel_.city.id;
    private final static int __ID_district = UserModel_.district.id;
    private final static int __ID_email_validated = UserModel_.email_validated.id;
    private final static int __ID_nickname = UserModel_.nickname.id;
    private final static int __ID_level = UserModel_.level.id;
    private final static int __ID_discount = UserModel_.discount.id;
    private final static int __ID_total_amount = UserModel_.total_amount.id;
    private final static int __ID_is_lock = UserModel_.is_lock.id;
    private final static int __ID_is_distribut = UserModel_.is_distribut.id;
    private final static int __ID_first_leader = UserModel_.first_leader.id;
    private final static int __ID_second_leader = UserModel_.second_leader.id;
    private final static int __ID_third_leader = UserModel_.third_leader.id;
    private final static int __ID_token = UserModel_.token.id;
    private final static int __ID_message_mask = UserModel_.message_mask.id;
    private final static int __ID_push_id = UserModel_.push_id.id;
    private final static int __ID_distribut_level = UserModel_.distribut_level.id;
    private final static int __ID_is_vip = UserModel_.is_vip.id;
    private final static int __ID_xcx_qrcode = UserModel_.xcx_qrcode.id;
    private final static int __ID_poster = UserModel_.poster.id;
    private final static int __ID_wx_code = UserModel_.wx_code.id;
    private final static int __ID_source_user_id = UserModel_.source_user_id.id;
    private final static int __ID_qr_code = UserModel_.qr_code.id;
    private final static int __ID_order_0 = UserModel_.order_0.id;
    private final static int __ID_order_1 = UserModel_.order_1.id;
    private final static int __ID_order_2 = UserModel_.order_2.id;

    /**
     * Factory creates this cursor with the transaction and native cursor handle it runs under.
     * UserModel_.__INSTANCE gives the base class the entity's info.
     */
    public UserModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UserModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID (same value as returned by {@link #put}).
     */
    @Override
    public final long put(UserModel entity) {
        // A null string is sent with property id 0 instead of its real id, so the native side
        // skips that slot rather than writing a string. For example, a null email gives __id2 = 0,
        // while a non-null one gives __ID_email.
        int __id1 = entity.getUser_name() != null ? __ID_user_name : 0;
        int __id2 = entity.getEmail() != null ? __ID_email : 0;
        int __id3 = entity.getPassword() != null ? __ID_password : 0;
        int __id4 = entity.getPaypwd() != null ? __ID_paypwd : 0;
        // The first batch carries PUT_FLAG_FIRST to start a new object on the native cursor. The
        // key argument stays 0 until the final call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, entity.getUser_name(), __id2, entity.getEmail(),
                __id3, entity.getPassword(), __id4, entity.getPaypwd());
        int __id9 = entity.getWithdrawal_total_money() != null ? __ID_withdrawal_total_money : 0;
        int __id10 = entity.getUser_total_money() != null ? __ID_user_total_money : 0;
        int __id11 = entity.getUser_money() != null ? __ID_user_money : 0;
        int __id12 = entity.getFrozen_money() != null ? __ID_frozen_money : 0;
        // Middle batches pass 0 for both key and flags, adding their values to the object begun by
        // the first call.
        collect400000(cursor, 0, 0, __id9, entity.getWithdrawal_total_money(), __id10, entity.getUser_total_money(),
                __id11, entity.getUser_money(), __id12, entity.getFrozen_money());
        int __id13 = entity.getDistribut_money() != null ? __ID_distribut_money : 0;
        int __id18 = entity.getLast_ip() != null ? __ID_last_ip : 0;
        int __id19 = entity.getQq() != null ? __ID_qq : 0;
        int __id20 = entity.getMobile() != null ? __ID_mobile : 0;
        // Strings are grouped four at a time, so properties 13, 18, 19 and 20 share a call. The
        // ids skipped between them are int properties, which are sent later.
        collect400000(cursor, 0, 0, __id13, entity.getDistribut_money(), __id18, entity.getLast_ip(), __id19,
                entity.getQq(), __id20, entity.getMobile());
        int __id22 = entity.getOauth() != null ? __ID_oauth : 0;
        int __id23 = entity.getOpenid() != null ? __ID_openid : 0;
        int __id24 = entity.getUnionid() != null ? __ID_unionid : 0;
        int __id25 = entity.getHead_pic() != null ? __ID_head_pic : 0;
        collect400000(cursor, 0, 0, __id22, entity.getOauth(), __id23, entity.getOpenid(), __id24,
                entity.getUnionid(), __id25, entity.getHead_pic());
        int __id30 = entity.getNickname() != null ? __ID_nickname : 0;
        int __id32 = entity.getDiscount() != null ? __ID_discount : 0;
        int __id33 = entity.getTotal_amount() != null ? __ID_total_amount : 0;
        int __id39 = entity.getToken() != null ? __ID_token : 0;
        collect400000(cursor, 0, 0, __id30, entity.getNickname(), __id32, entity.getDiscount(), __id33,
                entity.getTotal_amount(), __id39, entity.getToken());
        int __id41 = entity.getPush_id() != null ? __ID_push_id : 0;
        int __id44 = entity.getXcx_qrcode() != null ? __ID_xcx_qrcode : 0;
        int __id45 = entity.getPoster() != null ? __ID_poster : 0;
        int __id46 = entity.getWx_code() != null ? __ID_wx_code : 0;
        collect400000(cursor, 0, 0, __id41, entity.getPush_id(), __id44, entity.getXcx_qrcode(), __id45,
                entity.getPoster(), __id46, entity.getWx_code());
        int __id47 = entity.getSource_user_id() != null ? __ID_source_user_id : 0;
        int __id48 = entity.getQr_code() != null ? __ID_qr_code : 0;
        // Besides the two string pairs, this call has an unused third string slot and a byte-array
        // slot, then six integer slots, then float and double slots that stay empty. Unused slots
        // get id 0 with a null or 0 value. The int properties are always sent with their real ids.
        collect313311(cursor, 0, 0, __id47, entity.getSource_user_id(), __id48, entity.getQr_code(),
                0, null, 0, null,
                __ID_user_id, entity.getUser_id(), __ID_sex, entity.getSex(), __ID_birthday, entity.getBirthday(),
                __ID_underling_number, entity.getUnderling_number(), __ID_pay_points, entity.getPay_points(), __ID_reg_time, entity.getReg_time(),
                0, 0, 0, 0);
        // From here on the string slots are all id 0, since every string went out in earlier
        // batches. Each of these calls writes six more ints.
        collect313311(cursor, 0, 0, 0, null, 0, null,
                0, null, 0, null,
                __ID_last_login, entity.getLast_login(), __ID_mobile_validated, entity.getMobile_validated(), __ID_province, entity.getProvince(),
                __ID_city, entity.getCity(), __ID_district, entity.getDistrict(), __ID_email_validated, entity.getEmail_validated(),
                0, 0, 0, 0);
        collect313311(cursor, 0, 0, 0, null, 0, null,
                0, null, 0, null,
                __ID_level, entity.getLevel(), __ID_is_lock, entity.getIs_lock(), __ID_is_distribut, entity.getIs_distribut(),
                __ID_first_leader, entity.getFirst_leader(), __ID_second_leader, entity.getSecond_leader(), __ID_third_leader, entity.getThird_leader(),
                0, 0, 0, 0);
        // Only this last call passes entity.id and PUT_FLAG_COMPLETE, which finishes the object.
        // An id of 0 makes the store assign a new id, while a nonzero id overwrites the object
        // stored under it.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE, 0, null, 0, null,
                0, null, 0, null,
                __ID_message_mask, entity.getMessage_mask(), __ID_distribut_level, entity.getDistribut_level(), __ID_is_vip, entity.getIs_vip(),
                __ID_order_0, entity.getOrder_0(), __ID_order_1, entity.getOrder_1(), __ID_order_2, entity.getOrder_2(),
                0, 0, 0, 0);
        // Writing the id back means a second put of the same object updates it instead of
        // inserting a copy.
        entity.id = __assignedId;
        return __assignedId;
    }

    /**
     * The store calls this factory to get a UserModelCursor for a transaction and native cursor
     * handle.
     */
    @Internal
    static final class Factory implements CursorFactory<UserModel> {
        @Override
        public Cursor<UserModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserModelCursor(tx, cursor, boxStore);
        }
    }
}
