/*
 * Immutable Gson-mapped data classes mirror one nested JSON response: a header with a date string,
 * a session id, and a snapshot of one instrument's quote, spreads, limits and quote count. Gson
 * builds the tree by reflection from the SerializedName keys, so the Kotlin property names can
 * change without changing the wire format. None of these classes has a no-arg constructor, so Gson
 * allocates them without running Kotlin's constructor, and a key absent from the JSON leaves its
 * non-null property null at runtime.
 */
package com.gallatia.mobile.data.model.etnet

import com.google.gson.annotations.SerializedName

/**
 * Root object for the whole JSON body; everything else is reached through header and snap.
 */
data class TBONDCN(
  @SerializedName("header")
  val header: Header,
  @SerializedName("sessionId")
  val sessionId: String,
  @SerializedName("snap")
  val snap: Snap
) {

  /**
   * dateDT stays the raw string from the JSON; nothing here parses it into a date.
   */
  data class Header(
    @SerializedName("dateDT")
    val dateDT: String
  )

  /**
   * The JSON key class is a Kotlin keyword, so it is bound to classX through SerializedName.
   */
  data class Snap(
    @SerializedName("class")
    val classX: String,
    @SerializedName("equityDomain")
    val equityDomain: EquityDomain,
    @SerializedName("isPayable")
    val isPayable: String,
    @SerializedName("level")
    val level: String,
    @SerializedName("quotecount")
    val quotecount: Quotecount,
    @SerializedName("type")
    val type: String
  ) {
    data class EquityDomain(
      @SerializedName("commonClass")
      val commonClass: CommonClass
    ) {
      /**
       * Prices, spreads and dates are all kept as strings, so callers must parse them before doing
       * arithmetic. relatedStockCode is List<Any?>, so Gson fills it with its default untyped
       * values, such as Double for numbers and maps for objects.
       */
      data class CommonClass(
        @SerializedName("askSpread")
        val askSpread: String,
        @SerializedName("bidSpread")
        val bidSpread: String,
        @SerializedName("cas")
        val cas: Cas,
        @SerializedName("ccy")
        val ccy: String,
        @SerializedName("dateDT")
        val dateDT: String,
        @SerializedName("error")
        val error: Error,
        @SerializedName("instID")
        val instID: InstID,
        @SerializedName("pos")
        val pos: Pos,
        @SerializedName("relatedCBBCCode")
        val relatedCBBCCode: List<String?>,
        @SerializedName("relatedStockCode")
        val relatedStockCode: List<Any?>,
        @SerializedName("relatedWarrantCode")
        val relatedWarrantCode: List<String?>,
        @SerializedName("shortSellDate")
        val shortSellDate: String,
        @SerializedName("trade")
        val trade: Trade,
        @SerializedName("vcm")
        val vcm: Vcm
      ) {
        data class Cas(
          @SerializedName("casIndicator")
          val casIndicator: String,
          @SerializedName("casRefPrice")
          val casRefPrice: String,
          @SerializedName("iepRefPriceLowLimit")
          val iepRefPriceLowLimit: String,
          @SerializedName("iepRefPriceUpLimit")
          val iepRefPriceUpLimit: String
        )

        /**
         * Inside CommonClass this nested Error shadows kotlin.Error, so an unqualified Error there
         * means this class.
         */
        data class Error(
          @SerializedName("errCode")
          val errCode: String,
          @SerializedName("errReason")
          val errReason: String
        )

        data class InstID(
          @SerializedName("code")
          val code: String,
          @SerializedName("isSuspend")
          val isSuspend: String,
          @SerializedName("marketcode")
          val marketcode: String,
          @SerializedName("name")
          val name: Name,
          @SerializedName("spreadType")
          val spreadType: String,
          @SerializedName("type")
          val type: String
        ) {
          /**
           * The hyphenated keys zh-CN and zh-TW are not legal identifiers, hence the
           * SerializedName mapping.
           */
          data class Name(
            @SerializedName("en")
            val en: String,
            @SerializedName("zh-CN")
            val zhCN: String,
            @SerializedName("zh-TW")
            val zhTW: String
          )
        }

        data class Pos(
          @SerializedName("posBuyUpPrice")
          val posBuyUpPrice: String,
          @SerializedName("posIndicator")
          val posIndicator: String,
          @SerializedName("posRefPrice")
          val posRefPrice: String,
          @SerializedName("posRefPriceLowLimit")
          val posRefPriceLowLimit: String,
          @SerializedName("posRefPriceUpLimit")
          val posRefPriceUpLimit: String,
          @SerializedName("posSellLowPrice")
          val posSellLowPrice: String
        )

        /**
         * These fields are Int, so Gson rejects a fractional or out-of-range number with an
         * exception instead of rounding it.
         */
        data class Trade(
          @SerializedName("askorder1")
          val askorder1: Int,
          @SerializedName("askshare1")
          val askshare1: Int,
          @SerializedName("bidorder1")
          val bidorder1: Int,
          @SerializedName("bidshare1")
          val bidshare1: Int,
          @SerializedName("lotSize")
          val lotSize: Int
         )

        data class Vcm(
          @SerializedName("vcmIndicator")
          val vcmIndicator: String
        )
      }
    }

    data class Quotecount(
      @SerializedName("entitlement")
      val entitlement: Int,
      @SerializedName("remaining")
      val remaining: Int
    )
  }

 }
