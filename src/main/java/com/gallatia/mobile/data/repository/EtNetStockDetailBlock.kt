/*
 * Emits one product's detail to a LiveData scope in three steps. First it emits the stored row, or
 * a placeholder, as loading. Then it emits a quote from the logged-in or guest API as success and
 * saves it to the database. Any exception instead emits an error holding the first detail.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveDataScope
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.db.ProductDBDetail
import com.google.firebase.crashlytics.FirebaseCrashlytics

class EtNetStockDetailBlock(
    private val repository: StockRepository,
    private val productCode: String,
    private val symbol: String,
    private val realTime: Boolean
){
    suspend operator fun invoke(scope: LiveDataScope<Resource<ProductDBDetail>>){
        // A database exception falls back to the same placeholder as a missing row, so the loading
        // emit always carries data.
        val detail = try{
            repository.productDao.getProduct(productCode) ?: ProductDBDetail.fromCode(productCode)
        }catch (e: Exception){
            ProductDBDetail.fromCode(productCode)
        }
        scope.emit(Resource.loading(detail))

        try{
            var response = if(repository.userRepository.isLoggedIn()){
                // With no token, a verify call runs first, and its result is kept only when its
                // error code is "200".
                if(repository.userRepository.etNetToken.isEmpty()){
                    val query = repository.userRepository.accessInfoSource.value?.toEncryptedQuery(repository.etNetAESUtils)?:""
                    val credential = repository.etNetClientApiService.verifyUser("CPY",query, Statistics.ApiKey.etnet_login)
                    if(credential.error?.errCode == "200"){
                        repository.userRepository.etNetVerify.value = credential
                    }
                }

                val userRepository = repository.userRepository

                // Delayed data ("dl") is requested only when real time was not asked for and the
                // user lacks valid access; otherwise "rt".
                val dl = if(!realTime && !userRepository.hasValidAccess()) "dl" else "rt"
                repository.etNetClientApiService.getSingleQuote(
                    "CPY"
                    , userRepository.etNetToken
                    , symbol
                    , "WEB"
                    , dl
                    , "1"
                    , "Y"
                    , userRepository.userId, Statistics.ApiKey.etnet_single_quote_after_login)
            }else{
                repository.etNetGuestApiService.getSingleQuote(symbol, Statistics.ApiKey.etnet_single_quote_before_login)
            }

            // When the quote reports a remaining quote count, that number becomes the badge count.
            response.snap.quoteCount?.remaining?.let { repository.userRepository.badgeCount.value = it.toInt() }

            var resultDetail = response.snap.toProductDetail(productCode)
            //合并本地数据
            if(repository.userRepository.hasValidAccess() && detail.etNetDetail !=null){
                resultDetail = detail.merge(resultDetail)
            }

            scope.emit(Resource.success(resultDetail))
            // The insert runs after the success emit, so a failed insert still reaches the catch
            // and emits an error as well.
            repository.productDao.insert(resultDetail)
        }catch (e: Exception){
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("$productCode :${e.message}", e))
            scope.emit(Resource.error(detail, e.message?:""))
        }


    }
}
