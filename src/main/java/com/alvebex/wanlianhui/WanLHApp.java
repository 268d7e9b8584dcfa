/*
 * Application object that owns the ObjectBox store and the signed-in user. The UserModel rows in
 * the store are the persisted user. getUserModel and setUserModel read and write those rows
 * through a cached field.
 */
package com.alvebex.wanlianhui;

import android.app.Application;
import android.os.StrictMode;

import com.alvebex.wanlianhui.model.MyObjectBox;
import com.alvebex.wanlianhui.model.UserModel;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.List;

public class WanLHApp extends Application {
     static WanLHApp app;
     BoxStore boxStore;
    private UserModel userModel;

    @Override
    public void onCreate() {
        super.onCreate();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        app = this;
        boxStore = MyObjectBox.builder().androidContext(this).build();
        // Caches any user already in the store, so later reads skip the database.
        userModel = getUserModel();
    }

    public static WanLHApp get(){
        return app;
    }

    public UserModel getUserModel(){
        // On a cache miss, the first stored row is returned without being cached, and an empty box
        // yields null.
        if (userModel == null){
            List<UserModel> models = boxStore.boxFor(UserModel.class).getAll();
            if (models.size() > 0){
                return models.get(0);
            }else {
                return null;
            }
        }else {
            return userModel;
        }

    }


    public void setUserModel(UserModel userModel){
        Box<UserModel> modelBox = boxStore.boxFor(UserModel.class);
        // A non-null user is stored and cached. Null removes every stored user and clears the
        // cache, so getUserModel then returns null.
        if (userModel != null){
            modelBox.put(userModel);
            this.userModel = userModel;
        }else {
            modelBox.removeAll();
            this.userModel = null;
        }
    }


}
