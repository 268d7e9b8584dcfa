package com.alvebex.wanlianhui.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Builds the ObjectBox store for its only entity, UserModel, from a model defined in code.
 */
public class MyObjectBox {

    /**
     * The model bytes and the entity info registered here must describe the same UserModel, or
     * opening the store fails to match them.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(UserModel_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // lastEntityId repeats the id/uid pair of the highest entity: here 1 and the same uid
        // given to UserModel below.
        modelBuilder.lastEntityId(1, 5319269379344305873L);
        // This model declares no index and no relation, so both last ids stay 0.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserModel");//实体名称
        // lastPropertyId must equal the highest property pair, order_2's (51,
        // 903369120952165797L). A new property takes id 52 with a fresh uid, and this pair moves
        // to it.
        entityBuilder.id(1, 5319269379344305873L).lastPropertyId(51, 903369120952165797L);
        entityBuilder.flags(1);
        // Property ids run 1 to 51 without gaps, and each keeps its uid. UserModelCursor reads
        // these ids through UserModel_, so the two must agree.
        entityBuilder.property("id", 6).id(1, 5152663248773180062L).flags(1);
        entityBuilder.property("user_id", 5).id(2, 5288401983016087347L).flags(4);
        entityBuilder.property("user_name", 9).id(3, 9119419914017600653L);
        entityBuilder.property("email", 9).id(4, 8276260719743138183L);
        entityBuilder.property("password", 9).id(5, 1055958655603220596L);
        entityBuilder.property("paypwd", 9).id(6, 6107952009619362640L);
        entityBuilder.property("sex", 5).id(7, 8135339118193772510L).flags(4);
        entityBuilder.property("birthday", 5).id(8, 1628895218309174913L).flags(4);
        entityBuilder.property("withdrawal_total_money", 9).id(9, 5884727909615970190L);
        entityBuilder.property("user_total_money", 9).id(10, 2076916486048659362L);
        entityBuilder.property("user_money", 9).id(11, 1779236249094728657L);
        entityBuilder.property("frozen_money", 9).id(12, 3052173579776198030L);
        entityBuilder.property("distribut_money", 9).id(13, 583138160256249113L);
        entityBuilder.property("underling_number", 5).id(14, 5525960917134716467L).flags(4);
        entityBuilder.property("pay_points", 5).id(15, 5894277180221975111L).flags(4);
        entityBuilder.property("reg_time", 5).id(16, 4508569240975467127L).flags(4);
        entityBuilder.property("last_login", 5).id(17, 5043859255612736229L).flags(4);
        entityBuilder.property("last_ip", 9).id(18, 8903718758403599719L);
        entityBuilder.property("qq", 9).id(19, 5735802577020063336L);
        entityBuilder.property("mobile", 9).id(20, 7078760096353762485L);
        entityBuilder.property("mobile_validated", 5).id(21, 6313537374450138714L).flags(4);
        entityBuilder.property("oauth", 9).id(22, 1973312735723835181L);
        entityBuilder.property("openid", 9).id(23, 3656437760307376405L);
        entityBuilder.property("unionid", 9).id(24, 2181896536793231503L);
        entityBuilder.property("head_pic", 9).id(25, 3423714088899384483L);
        entityBuilder.property("province", 5).id(26, 5064573127067717695L).flags(4);
        entityBuilder.property("city", 5).id(27, 8679779629385660387L).flags(4);
        entityBuilder.property("district", 5).id(28, 7121312726905358329L).flags(4);
        entityBuilder.property("email_validated", 5).id(29, 5967520273188906872L).flags(4);
        entityBuilder.property("nickname", 9).id(30, 9166620860321599161L);
        entityBuilder.property("level", 5).id(31, 4248396843080061423L).flags(4);
        entityBuilder.property("discount", 9).id(32, 2098766863153738823L);
        entityBuilder.property("total_amount", 9).id(33, 3379409352686799556L);
        entityBuilder.property("is_lock", 5).id(34, 8328268348228883251L).flags(4);
        entityBuilder.property("is_distribut", 5).id(35, 2913016820674070299L).flags(4);
        entityBuilder.property("first_leader", 5).id(36, 1832355185293689466L).flags(4);
        entityBuilder.property("second_leader", 5).id(37, 615104165057896385L).flags(4);
        entityBuilder.property("third_leader", 5).id(38, 1436206553433781511L).flags(4);
        entityBuilder.property("token", 9).id(39, 1457972512047340354L);
        entityBuilder.property("message_mask", 5).id(40, 276911544075011214L).flags(4);
        entityBuilder.property("push_id", 9).id(41, 7383328696849680688L);
        entityBuilder.property("distribut_level", 5).id(42, 8997967797153285222L).flags(4);
        entityBuilder.property("is_vip", 5).id(43, 4819269762441967916L).flags(4);
        entityBuilder.property("xcx_qrcode", 9).id(44, 8699715300598575664L);
        entityBuilder.property("poster", 9).id(45, 3131195105999647848L);
        entityBuilder.property("wx_code", 9).id(46, 6375732106314241367L);
        entityBuilder.property("source_user_id", 9).id(47, 926377334060377153L);
        entityBuilder.property("qr_code", 9).id(48, 4700783185287078683L);
        entityBuilder.property("order_0", 5).id(49, 4170102525037219840L).flags(4);
        entityBuilder.property("order_1", 5).id(50, 3824712365420907331L).flags(4);
        entityBuilder.property("order_2", 5).id(51, 903369120952165797L).flags(4);
        // Closes the entity; it must come before build().
        entityBuilder.entityDone();
        return modelBuilder.build();
    }
}
