/*
 * Describes the UserModel entity to the ObjectBox database: its names, its numeric entity id, one
 * Property descriptor per stored field, the id accessor and the cursor factory. All of this is
 * held in static fields built once when the class loads, in the order they appear in the text. The
 * EntityInfo methods at the bottom only hand back those shared statics. The public Property
 * constants can also be passed straight to ObjectBox wherever a Property of UserModel is expected.
 */
package com.alvebex.wanlianhui.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class UserModel_ implements EntityInfo<UserModel> {

    @Internal
    static final class UserModelIdGetter implements IdGetter<UserModel> {
        @Override
        public long getId(UserModel object) {
            return object.id;
        }
    }

    @Internal
    static final UserModelIdGetter __ID_GETTER = new UserModelIdGetter();

    /**
     * Cursors for this entity are created through UserModelCursor.Factory; getCursorFactory
     * returns this same instance.
     */
    public static final CursorFactory<UserModel
            > __CURSOR_FACTORY = new UserModelCursor.Factory();

    /**
     * Holds the same string as __ENTITY_NAME, so the stored name and the entity name match.
     */
    public static final String __DB_NAME = "UserModel";
    public static final Class<UserModel
            > __ENTITY_CLASS = UserModel
            .class;
    /**
     * Must stay above the Property fields, because static fields are initialized in text order; if
     * it were moved below them, every Property would be built with a null entity.
     */
    public static final com.alvebex.wanlianhui.model.UserModel_ __INSTANCE = new com.alvebex.wanlianhui.model.UserModel_();
    /**
     * The numeric id ObjectBox uses for this entity; getEntityId returns it unchanged.
     */
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "UserModel";
    /**
     * In each Property, the second argument is the field's index in __ALL_PROPERTIES and the third
     * is that index plus one. For example, birthday sits at index 7 with id 8. The fields here are
     * declared alphabetically, so their text order does not follow those indices.
     */
    public static final Property<UserModel> birthday = new Property<>(__INSTANCE, 7, 8, int.class, "birthday");
    public static final Property<UserModel> city = new Property<>(__INSTANCE, 26, 27, int.class, "city");
    public static final Property<UserModel> discount = new Property<>(__INSTANCE, 31, 32, String.class, "discount");
    public static final Property<UserModel> distribut_level = new Property<>(__INSTANCE, 41, 42, int.class, "distribut_level");
    public static final Property<UserModel> distribut_money = new Property<>(__INSTANCE, 12, 13, String.class, "distribut_money");
    public static final Property<UserModel> district = new Property<>(__INSTANCE, 27, 28, int.class, "district");
    public static final Property<UserModel> email = new Property<>(__INSTANCE, 3, 4, String.class, "email");
    public static final Property<UserModel> email_validated = new Property<>(__INSTANCE, 28, 29, int.class, "email_validated");
    public static final Property<UserModel> first_leader = new Property<>(__INSTANCE, 35, 36, int.class, "first_leader");
    public static final Property<UserModel> frozen_money = new Property<>(__INSTANCE, 11, 12, String.class, "frozen_money");
    public static final Property<UserModel> head_pic = new Property<>(__INSTANCE, 24, 25, String.class, "head_pic");
    /**
     * Only this Property takes the extra flag and name arguments, which mark it as the entity's
     * id. Its index 0 is what __ID_PROPERTY relies on.
     */
    public static final Property<UserModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<UserModel> is_distribut = new Property<>(__INSTANCE, 34, 35, int.class, "is_distribut");
    public static final Property<UserModel> is_lock = new Property<>(__INSTANCE, 33, 34, int.class, "is_lock");
    public static final Property<UserModel> is_vip = new Property<>(__INSTANCE, 42, 43, int.class, "is_vip");
    public static final Property<UserModel> last_ip = new Property<>(__INSTANCE, 17, 18, String.class, "last_ip");
    public static final Property<UserModel> last_login = new Property<>(__INSTANCE, 16, 17, int.class, "last_login");
    public static final Property<UserModel> level = new Property<>(__INSTANCE, 30, 31, int.class, "level");
    public static final Property<UserModel> message_mask = new Property<>(__INSTANCE, 39, 40, int.class, "message_mask");
    public static final Property<UserModel> mobile = new Property<>(__INSTANCE, 19, 20, String.class, "mobile");
    public static final Property<UserModel> mobile_validated = new Property<>(__INSTANCE, 20, 21, int.class, "mobile_validated");
    public static final Property<UserModel> nickname = new Property<>(__INSTANCE, 29, 30, String.class, "nickname");
    public static final Property<UserModel> oauth = new Property<>(__INSTANCE, 21, 22, String.class, "oauth");
    public static final Property<UserModel> openid = new Property<>(__INSTANCE, 22, 23, String.class, "openid");
    /**
     * order_0 through order_2 take the last three indices, 48 to 50, so a new field would continue
     * at index 51 with id 52.
     */
    public static final Property<UserModel> order_0 = new Property<>(__INSTANCE, 48, 49, int.class, "order_0");
    public static final Property<UserModel> order_1 = new Property<>(__INSTANCE, 49, 50, int.class, "order_1");
    public static final Property<UserModel> order_2 = new Property<>(__INSTANCE, 50, 51, int.class, "order_2");
    public static final Property<UserModel> password = new Property<>(__INSTANCE, 4, 5, String.class, "password");
    public static final Property<UserModel> pay_points = new Property<>(__INSTANCE, 14, 15, int.class, "pay_points");
    public static final Property<UserModel> paypwd = new Property<>(__INSTANCE, 5, 6, String.class, "paypwd");
    public static final Property<UserModel> poster = new Property<>(__INSTANCE, 44, 45, String.class, "poster");
    public static final Property<UserModel> province = new Property<>(__INSTANCE, 25, 26, int.class, "province");
    public static final Property<UserModel> push_id = new Property<>(__INSTANCE, 40, 41, String.class, "push_id");
    public static final Property<UserModel> qq = new Property<>(__INSTANCE, 18, 19, String.class, "qq");
    public static final Property<UserModel> qr_code = new Property<>(__INSTANCE, 47, 48, String.class, "qr_code");
    public static final Property<UserModel> reg_time = new Property<>(__INSTANCE, 15, 16, int.class, "reg_time");
    public static final Property<UserModel> second_leader = new Property<>(__INSTANCE, 36, 37, int.class, "second_leader");
    public static final Property<UserModel> sex = new Property<>(__INSTANCE, 6, 7, int.class, "sex");
    public static final Property<UserModel> source_user_id = new Property<>(__INSTANCE, 46, 47, String.class, "source_user_id");
    public static final Property<UserModel> third_leader = new Property<>(__INSTANCE, 37, 38, int.class, "third_leader");
    public static final Property<UserModel> token = new Property<>(__INSTANCE, 38, 39, String.class, "token");
    public static final Property<UserModel> total_amount = new Property<>(__INSTANCE, 32, 33, String.class, "total_amount");
    public static final Property<UserModel> underling_number = new Property<>(__INSTANCE, 13, 14, int.class, "underling_number");
    public static final Property<UserModel> unionid = new Property<>(__INSTANCE, 23, 24, String.class, "unionid");
    public static final Property<UserModel> user_id = new Property<>(__INSTANCE, 1, 2, int.class, "user_id");
    public static final Property<UserModel> user_money = new Property<>(__INSTANCE, 10, 11, String.class, "user_money");
    public static final Property<UserModel> user_name = new Property<>(__INSTANCE, 2, 3, String.class, "user_name");
    public static final Property<UserModel> user_total_money = new Property<>(__INSTANCE, 9, 10, String.class, "user_total_money");
    public static final Property<UserModel> withdrawal_total_money = new Property<>(__INSTANCE, 8, 9, String.class, "withdrawal_total_money");
    public static final Property<UserModel> wx_code = new Property<>(__INSTANCE, 45, 46, String.class, "wx_code");
    public static final Property<UserModel> xcx_qrcode = new Property<>(__INSTANCE, 43, 44, String.class, "xcx_qrcode");

    // 顺序与属性的 id 一致，须在各属性初始化之后创建
    public final static Property<UserModel
            > __ALL_PROPERTIES[] = new Property[]{
            id,
            user_id, user_name,
            email,
            password,
            paypwd, sex,
            birthday,
            withdrawal_total_money,
            user_total_money,
            user_money,
            frozen_money,
            distribut_money,
            underling_number,
            pay_points, reg_time,
            last_login, last_ip,
            qq, mobile,
            mobile_validated, oauth,
            openid, unionid,
            head_pic,
            province, city,
            district,
            email_validated,
            nickname,
            level, discount,
            total_amount, is_lock,
            is_distribut, first_leader,
            second_leader, third_leader,
            token, message_mask,
            push_id, distribut_level,
            is_vip, xcx_qrcode,
            poster, wx_code,
            source_user_id, qr_code,
            order_0, order_1,
            order_2};

    /**
     * Takes the first array entry, which is the id Property only because id is listed first;
     * reordering the array would silently make another field the id property.
     */
    public final static
    Property<UserModel
            > __ID_PROPERTY = __ALL_PROPERTIES[0];

    @Override
    public Property<UserModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<UserModel>
    getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        // Always 1, read from __ENTITY_ID.
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<UserModel>
    getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Returns the same object as the public id field, since __ID_PROPERTY is element 0 of the
     * array.
     */
    @Override
    public Property<UserModel>
    getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<UserModel>
    getCursorFactory() {
        // Hands out the single factory built at class load, not a new one per call.
        return __CURSOR_FACTORY;
    }


}
