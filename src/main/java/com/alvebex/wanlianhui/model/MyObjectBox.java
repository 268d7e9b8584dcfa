/*
 * Describes the stored shape of the UserModel entity to the ObjectBox store and hands out a store
 * builder that uses it. builder() serializes the model from getModel() into bytes, passes them to
 * a BoxStoreBuilder, and registers UserModel_.__INSTANCE as the entity's runtime info, so a store
 * built from it knows exactly one entity. getModel() declares each stored property with a local
 * id, a long unique id, a type and flags. These ids are what ties stored data to properties, so
 * they must stay fixed while existing databases are in use.
 */
package com.alvebex.wanlianhui.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

public class MyObjectBox {

    /**
     * Each call builds a fresh model byte array and a new builder, so nothing is shared between
     * calls.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(UserModel_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // This pair must equal the id and unique id of the highest entity declared below, here
        // entity 1. Adding an entity would give it id 2 and move this pair to it.
        modelBuilder.lastEntityId(1, 5319269379344305873L);
        // Both are zero because no property below declares an index and no relation is declared.
        // Adding either would need these updated.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserModel");//实体名称
        // lastPropertyId repeats the id and unique id of property 51, order_2, the highest
        // property id. A new property would take 52 and this pair would move to it.
        entityBuilder.id(1, 5319269379344305873L).lastPropertyId(51, 903369120952165797L);
        // Makes ObjectBox create UserModel objects through their no-argument constructor when
        // reading them.
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // Property 1 is the long primary key. UserModelCursor writes the id the store assigns back
        // into entity.id after each put.
        entityBuilder.property("id", PropertyType.Long).id(1, 5152663248773180062L).flags(PropertyFlags.ID);
        // Int properties carry NOT_NULL while String ones do not. This matches how UserModelCursor
        // writes them: int values are always sent, and strings only when non-null.
        entityBuilder.property("user_id", PropertyType.Int).id(2, 5288401983016087347L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("user_name", PropertyType.String).id(3, 9119419914017600653L);
        entityBuilder.property("email", PropertyType.String).id(4, 8276260719743138183L);
        entityBuilder.property("password", PropertyType.String).id(5, 1055958655603220596L);
        entityBuilder.property("paypwd", PropertyType.String).id(6, 6107952009619362640L);
        entityBuilder.property("sex", PropertyType.Int).id(7, 8135339118193772510L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("birthday", PropertyType.Int).id(8, 1628895218309174913L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("withdrawal_total_money", PropertyType.String).id(9, 5884727909615970190L);
        entityBuilder.property("user_total_money", PropertyType.String).id(10, 2076916486048659362L);
        entityBuilder.property("user_money", PropertyType.String).id(11, 1779236249094728657L);
        entityBuilder.property("frozen_money", PropertyType.String).id(12, 3052173579776198030L);
        entityBuilder.property("distribut_money", PropertyType.String).id(13, 583138160256249113L);
        entityBuilder.property("underling_number", PropertyType.Int).id(14, 5525960917134716467L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("pay_points", PropertyType.Int).id(15, 5894277180221975111L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("reg_time", PropertyType.Int).id(16, 4508569240975467127L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("last_login", PropertyType.Int).id(17, 5043859255612736229L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("last_ip", PropertyType.String).id(18, 8903718758403599719L);
        entityBuilder.property("qq", PropertyType.String).id(19, 5735802577020063336L);
        entityBuilder.property("mobile", PropertyType.String).id(20, 7078760096353762485L);
        entityBuilder.property("mobile_validated", PropertyType.Int).id(21, 6313537374450138714L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("oauth", PropertyType.String).id(22, 1973312735723835181L);
        entityBuilder.property("openid", PropertyType.String).id(23, 3656437760307376405L);
        entityBuilder.property("unionid", PropertyType.String).id(24, 2181896536793231503L);
        entityBuilder.property("head_pic", PropertyType.String).id(25, 3423714088899384483L);
        entityBuilder.property("province", PropertyType.Int).id(26, 5064573127067717695L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("city", PropertyType.Int).id(27, 8679779629385660387L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("district", PropertyType.Int).id(28, 7121312726905358329L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("email_validated", PropertyType.Int).id(29, 5967520273188906872L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("nickname", PropertyType.String).id(30, 9166620860321599161L);
        entityBuilder.property("level", PropertyType.Int).id(31, 4248396843080061423L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("discount", PropertyType.String).id(32, 2098766863153738823L);
        entityBuilder.property("total_amount", PropertyType.String).id(33, 3379409352686799556L);
        entityBuilder.property("is_lock", PropertyType.Int).id(34, 8328268348228883251L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("is_distribut", PropertyType.Int).id(35, 2913016820674070299L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("first_leader", PropertyType.Int).id(36, 1832355185293689466L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("second_leader", PropertyType.Int).id(37, 615104165057896385L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("third_leader", PropertyType.Int).id(38, 1436206553433781511L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("token", PropertyType.String).id(39, 1457972512047340354L);
        entityBuilder.property("message_mask", PropertyType.Int).id(40, 276911544075011214L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("push_id", PropertyType.String).id(41, 7383328696849680688L);
        entityBuilder.property("distribut_level", PropertyType.Int).id(42, 8997967797153285222L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("is_vip", PropertyType.Int).id(43, 4819269762441967916L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("xcx_qrcode", PropertyType.String).id(44, 8699715300598575664L);
        entityBuilder.property("poster", PropertyType.String).id(45, 3131195105999647848L);
        entityBuilder.property("wx_code", PropertyType.String).id(46, 6375732106314241367L);
        entityBuilder.property("source_user_id", PropertyType.String).id(47, 926377334060377153L);
        entityBuilder.property("qr_code", PropertyType.String).id(48, 4700783185287078683L);
        // order_0 to order_2 are the last three properties, ids 49 to 51. The cursor writes them
        // in its final batch together with message_mask, distribut_level and is_vip.
        entityBuilder.property("order_0", PropertyType.Int).id(49, 4170102525037219840L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("order_1", PropertyType.Int).id(50, 3824712365420907331L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("order_2", PropertyType.Int).id(51, 903369120952165797L).flags(PropertyFlags.NOT_NULL);
        // entityDone closes the entity. build() then turns the whole model into the byte array
        // that builder() passes to BoxStoreBuilder.
        entityBuilder.entityDone();
        return modelBuilder.build();
    }
}
