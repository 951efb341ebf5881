/*
 * Realm-backed ProductDao kept as one shared instance, which takes its Realm handle from
 * RealmHelper once, when that instance is first built. Callers reach it through getInstance and
 * see only the ProductDao interface, not the constructor or the Realm field.
 */
package com.evtato.ecomm.platformutil.localdb.realm.dao;

import androidx.lifecycle.LiveData;

import com.evtato.ecomm.beans.Product;
import com.evtato.ecomm.platformutil.localdb.dao.ProductDao;
import com.evtato.ecomm.platformutil.localdb.realm.RealmHelper;

import io.realm.Realm;

import java.util.List;

public class ProductDaoImpl implements ProductDao {

    private static ProductDaoImpl productDao;
    private Realm realm;

    /**
     * Private, so getInstance is the only way to build one; the handle fetched here is kept for
     * the instance's whole life.
     */
    private ProductDaoImpl(){
        realm = RealmHelper.getInstance().getDB();
    }

    /**
     * The null check builds the object on the first call, and every later call returns that same
     * object.
     */
    public static ProductDao getInstance(){
        if(productDao == null){
            productDao = new ProductDaoImpl();
        }
        return productDao;
    }

    @Override
    public LiveData<List<Product>> get() {
        return null;
    }

    @Override
    public LiveData<List<Product>> getCart(int itemCounter) {
        return null;
    }

    @Override
    public Product getDetails(int productId) {
        return null;
    }

    @Override
    public LiveData<List<Product>> getByCategory(int categoryId) {
        return null;
    }

    @Override
    public long[] insertProducts(List<Product> products) {
        return new long[0];
    }

    @Override
    public int update(Product product) {
        return 0;
    }

    @Override
    public int delete(Product product) {
        return 0;
    }
}
