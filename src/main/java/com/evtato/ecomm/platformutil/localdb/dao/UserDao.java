/*
 * Data access contract for RealmUser records. The write methods return a String instead of a
 * count, and get exposes all users as LiveData.
 */
package com.evtato.ecomm.platformutil.localdb.dao;

import androidx.lifecycle.LiveData;

import com.evtato.ecomm.platformutil.localdb.realm.bean.RealmUser;

import java.util.List;

public interface UserDao {

    public String insert(RealmUser user);

    public String update(RealmUser user);

    public String delete(RealmUser user);

    public LiveData<List<RealmUser>> get();

}
