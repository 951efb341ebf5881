/*
 * Stores and reads RealmUser objects through one Realm handle that a lazily created singleton
 * takes from RealmHelper. Reads run a Realm query and hand the result to a new MutableLiveData
 * through setValue. insert and update both go through copyToRealmOrUpdate, which adds a row or
 * overwrites the one with the same userId.
 */
package com.evtato.ecomm.platformutil.localdb.realm.dao;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evtato.ecomm.platformutil.localdb.dao.UserDao;
import com.evtato.ecomm.platformutil.localdb.realm.RealmHelper;
import com.evtato.ecomm.platformutil.localdb.realm.bean.RealmUser;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class UserDaoImpl implements UserDao {

    private static UserDaoImpl userDao;
    private Realm realm;

    private UserDaoImpl(){
        realm = RealmHelper.getInstance().getDB();
    }

    public static UserDao getInstance(){
        if(userDao == null){
            userDao = new UserDaoImpl();
        }
        return userDao;
    }

    @Override
    public LiveData<List<RealmUser>> get() {

        MutableLiveData<List<RealmUser>> userList = new MutableLiveData<>();

        realm.beginTransaction();
        RealmResults<RealmUser> realmResult = realm.where(RealmUser.class).findAll();
        realm.commitTransaction();

        // LiveData.setValue must run on the main thread, so get and getUserByID must be called
        // there. The value is the RealmResults itself, still tied to this Realm.
        userList.setValue(realmResult);

        return userList;
    }


    public LiveData<RealmUser> getUserByID(String id) {
        MutableLiveData<RealmUser> user = new MutableLiveData<>();

        realm.beginTransaction();
        // Matches on the literal field name userId; findFirst yields null when no user has that
        // id, and the LiveData then holds null.
        RealmUser realmUser = realm.where(RealmUser.class).equalTo("userId", id).findFirst();
        realm.commitTransaction();

        user.setValue(realmUser);

        return user;
    }

    @Override
    public String insert(RealmUser initialUser) {
        realm.beginTransaction();
        //when we add same user again...if is already exists, just update it
        RealmUser user;
        try {
            user = realm.copyToRealmOrUpdate(initialUser);
        } catch (RuntimeException e) {
            realm.cancelTransaction();
            throw e;
        }
        realm.commitTransaction();

        return user.getUserId();

    }

    @Override
    public String delete(RealmUser initialUser) {
        realm.beginTransaction();

        RealmResults<RealmUser> realmResults = realm.where(RealmUser.class).findAll();
        realmResults.deleteAllFromRealm();

        realm.commitTransaction();

        return initialUser.getUserId();
    }

    @Override
    public String update(RealmUser initialUser) {
        // Delegates to insert, because copyToRealmOrUpdate already overwrites a user with the same
        // userId.
        return insert(initialUser);
    }
}
