/*
 * Data access contract for Product records. List queries return LiveData so observers receive
 * updates, while getDetails returns a single Product directly by id.
 */
package com.evtato.ecomm.platformutil.localdb.dao;

import androidx.lifecycle.LiveData;

import com.evtato.ecomm.beans.Product;

import java.util.List;

public interface ProductDao {

    /**
     * Inserts the whole list in one call and returns a long for each inserted product.
     */
    public long[] insertProducts(List<Product> products);

    public int update(Product product);

    public int delete(Product product);

    public LiveData<List<Product>> getByCategory(int category);

    public LiveData<List<Product>> get();

    public Product getDetails(final int id);

    public LiveData<List<Product>> getCart(final int id);


}
