package com.gallatia.mobile.data.db

import java.util.concurrent.Callable

/**
 * call() always throws NullPointerException and never returns a value.
 */
class CacheParametersCallable : Callable<Any> {
  public override fun call(): Any {
    throw NullPointerException()
  }

  fun finalize() {
    throw NullPointerException()
  }
}
