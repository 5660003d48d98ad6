/*
 * Room DAO for ProductDBDetail rows looked up by productCode. It offers one-off reads for one code
 * or many, inserts that replace rows on conflict, and LiveData reads that emit again whenever the
 * table changes.
 */
package com.gallatia.mobile.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gallatia.mobile.data.model.db.ProductDBDetail

@Dao
interface ProductDao {
    /**
     * Returns null when no row has this code.
     */
    @Query("SELECT * FROM ProductDBDetail WHERE productCode = :code")
    fun getProduct(code: String): ProductDBDetail?

    // 查詢多筆商品 (注意：SQL 字串內不需要模板)
    @Query("SELECT * FROM ProductDBDetail WHERE productCode IN (:codes)")
    fun getProducts(codes: List<String>): ArrayList<ProductDBDetail>

    // 寫入資料
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(product: ProductDBDetail)

    /**
     * Writes the whole list in one call, and each conflicting row is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(products: List<ProductDBDetail>)

    // 監聽資料變化 (painKeys 是 List，會自動攤平成 IN 語法)
    @Query("SELECT * FROM ProductDBDetail where productCode in (:painKeys)")
    fun observeProducts(painKeys: List<String>): LiveData<List<ProductDBDetail>>

    // 監聽單一資料
    @Query("SELECT * FROM ProductDBDetail WHERE productCode = :code")
    fun observeProduct(code: String): LiveData<ProductDBDetail?>
}
