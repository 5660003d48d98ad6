package com.gallatia.mobile.data.db

import com.gallatia.mobile.data.model.db.CacheParameters
import java.util.concurrent.Callable

/**
 * Reads the cached parameters through the DAO, for work handed to an executor; null when none are
 * stored.
 */
class CacheParametersCallable(private val dao: CacheParametersDao) : Callable<CacheParameters?> {
  public override fun call(): CacheParameters? = dao.get()
}
