/*
 * Holds the signed-in user as an ObjectBox entity that also serves as the login answer's data, so
 * one object goes from the server to the store. Only getters are public, so callers cannot change
 * a loaded user; a changed profile is a new object handed to the app, as ShopTestBase.logIn does.
 * The long id is the store's own key, apart from the server's user_id, and ObjectBox assigns it on
 * put while it is 0. Money figures are kept as strings, while counts, flags and region numbers are
 * ints.
 */
package com.alvebex.wanlianhui.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * The signed-in user, kept in ObjectBox (see MyObjectBox, UserModel_ and UserModelCursor) and read
 * from the login and personal answers. Field names are the stored and the JSON names.
 */
@Entity
public class UserModel {
    /**
     * Package-visible: UserModel_ reads it and UserModelCursor writes the stored id back.
     */
    @Id
    long id;
    /**
     * The server's number for the user; the tests call the cart and order services with user_id
     * "1" for the seeded demo user.
     */
    private int user_id;
    private String user_name;
    private String email;
    private String password;
    private String paypwd;
    private int sex;
    private int birthday;
    /**
     * The five money fields are strings exactly as received, so any arithmetic on them has to
     * parse them first.
     */
    private String withdrawal_total_money;
    private String user_total_money;
    private String user_money;
    private String frozen_money;
    private String distribut_money;
    private int underling_number;
    private int pay_points;
    private int reg_time;
    private int last_login;
    private String last_ip;
    private String qq;
    private String mobile;
    /**
     * Verification and status flags are ints, not booleans, as the answer carries them.
     */
    private int mobile_validated;
    private String oauth;
    private String openid;
    private String unionid;
    private String head_pic;
    /**
     * province, city and district are ints, the same type as RegionModel ids.
     */
    private int province;
    private int city;
    private int district;
    private int email_validated;
    private String nickname;
    private int level;
    private String discount;
    private String total_amount;
    private int is_lock;
    private int is_distribut;
    /**
     * Three ints for the first-, second- and third-level leaders, held as plain numbers with no
     * relation to other stored entities.
     */
    private int first_leader;
    private int second_leader;
    private int third_leader;
    private String token;
    private int message_mask;
    private String push_id;
    private int distribut_level;
    private int is_vip;
    private String xcx_qrcode;
    private String poster;
    private String wx_code;
    private String source_user_id;
    private String qr_code;
    /**
     * The suffixes 0, 1 and 2 are the same codes that OrderModel uses in order_status.
     */
    private int order_0;
    private int order_1;
    private int order_2;

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getPaypwd() {
        return paypwd;
    }

    public int getSex() {
        return sex;
    }

    public int getBirthday() {
        return birthday;
    }

    public String getWithdrawal_total_money() {
        return withdrawal_total_money;
    }

    public String getUser_total_money() {
        return user_total_money;
    }

    public String getUser_money() {
        return user_money;
    }

    public String getFrozen_money() {
        return frozen_money;
    }

    public String getDistribut_money() {
        return distribut_money;
    }

    public int getUnderling_number() {
        return underling_number;
    }

    public int getPay_points() {
        return pay_points;
    }

    public int getReg_time() {
        return reg_time;
    }

    public int getLast_login() {
        return last_login;
    }

    public String getLast_ip() {
        return last_ip;
    }

    public String getQq() {
        return qq;
    }

    public String getMobile() {
        return mobile;
    }

    public int getMobile_validated() {
        return mobile_validated;
    }

    public String getOauth() {
        return oauth;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public int getProvince() {
        return province;
    }

    public int getCity() {
        return city;
    }

    public int getDistrict() {
        return district;
    }

    public int getEmail_validated() {
        return email_validated;
    }

    public String getNickname() {
        return nickname;
    }

    public int getLevel() {
        return level;
    }

    public String getDiscount() {
        return discount;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public int getIs_distribut() {
        return is_distribut;
    }

    public int getFirst_leader() {
        return first_leader;
    }

    public int getSecond_leader() {
        return second_leader;
    }

    public int getThird_leader() {
        return third_leader;
    }

    public String getToken() {
        return token;
    }

    public int getMessage_mask() {
        return message_mask;
    }

    public String getPush_id() {
        return push_id;
    }

    public int getDistribut_level() {
        return distribut_level;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getXcx_qrcode() {
        return xcx_qrcode;
    }

    public String getPoster() {
        return poster;
    }

    public String getWx_code() {
        return wx_code;
    }

    public String getSource_user_id() {
        return source_user_id;
    }

    public String getQr_code() {
        return qr_code;
    }

    public int getOrder_0() {
        return order_0;
    }

    public int getOrder_1() {
        return order_1;
    }

    public int getOrder_2() {
        return order_2;
    }
}
