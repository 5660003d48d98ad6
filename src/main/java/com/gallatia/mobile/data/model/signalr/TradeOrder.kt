/*
 * Gson-mapped models for one account's trading state: orders, trades, cash balances, product
 * holdings and a portfolio summary, all nested under TradeOrder. Data holds the whole snapshot.
 * Each of its update methods takes new records and returns a new Data with one list merged by a
 * key: order number for orders, currency for cash, exchange plus product code for holdings, and
 * exchange, product and buy/sell flag for trades. New orders, holdings and trades go to the front
 * of their list, while new cash balances go to the end. Callers must keep the returned Data, since
 * no update changes the instance it is called on.
 */
package com.gallatia.mobile.data.model.signalr

import com.gallatia.mobile.data.model.db.ProductDBDetail
import com.gallatia.mobile.data.model.response.SearchProduct
import com.gallatia.mobile.utils.PriceUtils
import com.gallatia.mobile.utils.ext.findOrderTypeByValue
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * None of the nested classes extends TradeOrder, so a when over a TradeOrder value has no subtypes
 * to match; it only groups the model classes under one name.
 */
sealed class TradeOrder {
    /**
     * Every update method works on a mutable copy of a list and returns a new Data, so this
     * instance and its lists are left as they were. A list that is null stays null and the update
     * is dropped, which is why empty starts with empty lists.
     */
    data class Data(
        @SerializedName("osOrders") val osOrders: List<ClientOrder>?,
        @SerializedName("UseDelayNominal") val useDelayNominal: Boolean?,
        @SerializedName("ClientAccCode") val clientAccCode: String?,
        @SerializedName("CashBalance") val cashBalance: List<ClientCashBalance>?,
        @SerializedName("ProductHolding") val productHolding: List<ClientProductHolding>?,
        @SerializedName("Cash_ratio") val cashRatio: Double?,
        @SerializedName("Margin_ratio") val marginRatio: Double?,
        @SerializedName("Cash_ratio_e") val cashRatioE: Double?,
        @SerializedName("Margin_ratio_e") val marginRatioE: Double?,
        @SerializedName("Acc_type") val accType: String?,
        @SerializedName("AllOrders") val allOrders: List<ClientOrder>?,
        @SerializedName("AllTrades") val allTrades: List<ClientTrade>?,
        @SerializedName("Summary") val summary: PortfolioSummary?,
        @SerializedName("Os_order_lv_factor") val osOrderLvFactor: Double?,
    ) {
        fun removeProductHoldings(productStrings: List<String>): Data {
            // parts 1 and 2 of each ':'-separated string are the exchange and product codes
            return this.copy(
                productHolding = productHolding?.toMutableList()?.apply {
                    // Strings are applied one after another, and each removes only the first
                    // matching holding, so a duplicated holding keeps its later copies.
                    productStrings.forEach {
                        // For "A:HK:700", part 0 ("A") is ignored and part 1 ("HK") and part 2
                        // ("700") are the codes. A string with fewer than three parts gives a null
                        // code.
                        val split = it.split(":")
                        val exchangeCode = split.getOrNull(1)
                        val productCode = split.getOrNull(2)
                        // A holding's exchangeCode and productCode are non-null String types, so a
                        // null code from a short string matches nothing and that string removes
                        // nothing.
                        val index = indexOfFirst { ph ->
                            ph.exchangeCode == exchangeCode && ph.productCode == productCode
                        }
                        // indexOfFirst returns -1 when nothing matches, so an unknown product is
                        // skipped without error.
                        if (index >= 0) {
                            this.removeAt(index)
                        }
                    }
                }
            )
        }

        /**
         * Balances are merged by ccy, so at most one entry per currency is replaced per incoming
         * balance. Two balances with null ccy also count as a match.
         */
        fun updateCashBalances(balances: List<ClientCashBalance>): Data {
            // If cashBalance is null, the safe calls skip the merge and the copy keeps null.
            return copy(cashBalance = cashBalance?.toMutableList()?.apply {
                balances.forEach { newBalance ->
                    val index = indexOfFirst { balance -> newBalance.ccy == balance.ccy }
                    // A currency already in the list keeps its position; a new currency is
                    // appended at the end, unlike the other update methods, which insert at the
                    // front.
                    if (index >= 0) {
                        this[index] = newBalance
                    } else {
                        this.add(newBalance)
                    }
                }
            })
        }

        /**
         * The key is orderNo alone, so an incoming order overwrites the whole earlier record for
         * that number rather than merging fields. A null orderNo matches the first existing order
         * whose orderNo is also null.
         */
        fun updateAllOrder(order: ClientOrder): Data {
            return copy(allOrders = allOrders?.toMutableList()?.apply {
                val index = indexOfFirst { it.orderNo == order.orderNo }
                if (index >= 0) {
                    this[index] = order
                } else {
                    // Unknown orders go to index 0, so the newest order appears first.
                    add(0, order)
                }
            })
        }

        /**
         * Unlike updateAllOrder, this method also removes entries, and it never touches allOrders,
         * so a caller tracking both lists has to call both methods.
         */
        fun updateOsOrder(order: ClientOrder): Data {
            return copy(osOrders = osOrders?.toMutableList()?.apply {
                val index = indexOfFirst { it.orderNo == order.orderNo }
                // outstandQty decides whether the order stays. For example, an order with 100
                // ordered and 40 outstanding is kept or inserted, and the same order with 0
                // outstanding after a full fill is removed.
                if (order.outstandQty > 0) {
                    if (index >= 0) {
                        this[index] = order
                    } else {
                        add(0, order)
                    }
                } else {
                    // A zero-outstanding order that was never in the list is ignored rather than
                    // added.
                    if (index >= 0) {
                        removeAt(index)
                    }
                }
            })
        }

        /**
         * Holdings are keyed by exchange and product code together, the same pair
         * removeProductHoldings matches on, so an update and a later removal find the same entry.
         */
        fun updateProductHoldings(productHoldings: List<ClientProductHolding>): Data {
            return copy(productHolding = productHolding?.toMutableList()?.apply {
                productHoldings.forEach { newLH ->
                    val index = indexOfFirst {
                        it.exchangeCode == newLH.exchangeCode && it.productCode == newLH.productCode
                    }
                    if (index >= 0) {
                        this[index] = newLH
                    } else {
                        // A product not yet held is inserted at the front, which puts the latest
                        // new holding first.
                        add(0, newLH)
                    }
                }
            })
        }

        /**
         * The summary is replaced whole; no field of the previous summary carries over.
         */
        fun withSummary(summary: PortfolioSummary): Data {
            return copy(summary = summary)
        }

        /**
         * Trades are keyed by exchange, product and bsFlag, so each product holds at most one buy
         * row and one sell row. An incoming trade replaces that row instead of adding to its
         * quantities.
         */
        fun updateAllTrades(trades: List<ClientTrade>): Data {
            return copy(allTrades = allTrades?.toMutableList()?.apply {
                trades.forEach { newTrade ->
                    val index =
                        indexOfFirst {
                            // Example: with a buy row for HK:700 present, a new buy for HK:700
                            // overwrites it, while a sell for HK:700 is inserted as a second row
                            // at the front.
                            it.exchangeCode == newTrade.exchangeCode
                                    && it.productCode == newTrade.productCode
                                    && it.bsFlag == newTrade.bsFlag
                        }
                    if (index >= 0) {
                        this[index] = newTrade
                    } else {
                        add(0, newTrade)
                    }
                }
            })
        }

        companion object {
            /**
             * empty is one shared instance. Every update copies a list before changing it, so its
             * empty lists are never modified, and starting from empty rather than nulls lets the
             * first updates take effect.
             */
            val empty = Data(
                osOrders = listOf(),
                useDelayNominal = null,
                clientAccCode = "",
                cashBalance = listOf(),
                productHolding = listOf(),
                cashRatio = 0.0,
                marginRatio = 0.0,
                cashRatioE = 0.0,
                marginRatioE = 0.0,
                accType = "",
                allOrders = listOf(),
                allTrades = listOf(),
                summary = null,
                osOrderLvFactor = null,
            )
        }
    }

    /**
     * Only cash, effectivePpE, mv, outstandBuy and totalPortfolio are public; the private fields
     * are read by nothing in this class. The non-null Double fields compile to primitive doubles,
     * so Gson, which bypasses the Kotlin constructor, leaves a missing value at 0.0.
     */
    data class PortfolioSummary(
        @SerializedName("Avail_loan") private val availLoan: Double?,
        @SerializedName("Avail_lpr") private val availLpr: Double?,
        @SerializedName("Avail_pp") private val availPp: Double?,
        @SerializedName("Cash") val cash: Double,
        @SerializedName("Cash_lv") private val cashLv: Double,
        @SerializedName("Cash_minus_buy") private val cashMinusBuy: Double,
        @SerializedName("Effective_pp") private val effectivePp: Double?,
        @SerializedName("Effective_pp_cny") private val effectivePpCny: Double?,
        @SerializedName("Effective_pp_e") val effectivePpE: Double,
        @SerializedName("IsUnlimited_loan") private val isUnlimitedLoan: Boolean?,
        @SerializedName("IsUnlimited_loan_e") private val isUnlimitedLoanE: Boolean?,
        @SerializedName("Limit_loan") private val limitLoan: Double?,
        @SerializedName("Limit_loan_e") private val limitLoanE: Double,
        @SerializedName("Limit_lpr") private val limitLpr: Double?,
        @SerializedName("Limit_pp") private val limitPp: Double?,
        @SerializedName("Limit_pp_e") private val limitPpE: Double?,
        @SerializedName("Lv") private val lv: Double?,
        @SerializedName("Mv") val mv: Double,
        @SerializedName("Outstand_buy") val outstandBuy: Double,
        @SerializedName("Shortsell") private val shortsell: Double?,
        @SerializedName("Total_portfolio") val totalPortfolio: Double,
        @SerializedName("Used_limit") private val usedLimit: Double?,
    )

    /**
     * orderNo is the key Data uses to merge orders, and outstandQty is the one non-null number,
     * the one updateOsOrder reads to keep or drop an order.
     */
    data class ClientOrder(
        @SerializedName("Acknowledged") private val acknowledged: String?,
        @SerializedName("Ae_code") private val aeCode: String?,
        @SerializedName("Amend_count") private val amendCount: Double?,
        @SerializedName("Approve_reason") private val approveReason: String?,
        @SerializedName("Approve_user") private val approveUser: String?,
        @SerializedName("Bs_flag") val bsFlag: String?,
        @SerializedName("Cacc_order_id") private val caccOrderId: String?,
        @SerializedName("Ccy") val ccy: String?,
        @SerializedName("Client_acc_code") private val clientAccCode: String?,
        @SerializedName("Client_acc_id") private val clientAccId: String?,
        @SerializedName("Client_acc_name") private val clientAccName: String?,
        @SerializedName("Cr_action_code") val crActionCode: String?,
        @SerializedName("Cr_amend_id") private val crAmendId: String?,
        @SerializedName("Cr_amend_status") private val crAmendStatus: String?,
        @SerializedName("Cr_outstand_qty") private val crOutstandQty: Double?,
        @SerializedName("Cr_price") private val crPrice: Double?,
        @SerializedName("Cr_qty") private val crQty: Double?,
        @SerializedName("Create_time") val createTime: Date?,
        @SerializedName("Create_user") private val createUser: String?,
        @SerializedName("Dealer_ref") private val dealerRef: String?,
        @SerializedName("Dealer_user") private val dealerUser: String?,
        @SerializedName("Exch_broker_code") private val exchBrokerCode: String?,
        @SerializedName("Exch_cl_cr_id") private val exchClCrId: String?,
        @SerializedName("Exch_cl_order_id") private val exchClOrderId: String?,
        @SerializedName("Exch_device") private val exchDevice: String?,
        @SerializedName("Exch_info_1") private val exchInfo1: String?,
        @SerializedName("Exch_info_2") private val exchInfo2: String?,
        @SerializedName("Exch_order_info") private val exchOrderInfo: String?,
        @SerializedName("Exch_order_no") private val exchOrderNo: String?,
        @SerializedName("Exch_order_time") private val exchOrderTime: String?,
        @SerializedName("Exch_product_code") private val exchProductCode: String?,
        @SerializedName("Exchange_code") val exchangeCode: String?,
        @SerializedName("Exec_amt") val execAmt: Double?,
        @SerializedName("Exec_charge") private val execCharge: Double?,
        @SerializedName("Exec_qty") val execQty: Double?,
        @SerializedName("Exposures") private val exposures: String?,
        @SerializedName("Fix_order_remark") private val fixOrderRemark: String?,
        @SerializedName("Group_order_no") private val groupOrderNo: String?,
        @SerializedName("Hold_flag") private val holdFlag: String?,
        @SerializedName("Hold_release_condition") val holdReleaseCondition: String?,
        @SerializedName("Hold_release_price") private val holdReleasePrice: Double?,
        @SerializedName("Inactive_flag") private val inactiveFlag: String?,
        @SerializedName("Input_channel") private val inputChannel: String?,
        @SerializedName("Investor_id") private val investorId: String?,
        @SerializedName("Last_cr_user") private val lastCrUser: String?,
        @SerializedName("Last_order_action_code") private val lastOrderActionCode: String?,
        @SerializedName("Loan_percent") private val loanPercent: Double?,
        @SerializedName("Lot_type") private val lotType: String?,
        @SerializedName("Margin_trading") private val marginTrading: String?,
        @SerializedName("Market_order_factor") private val marketOrderFactor: Double?,
        @SerializedName("Multi_trade") private val multiTrade: String?,
        @SerializedName("Nominal_at_input") private val nominalAtInput: Double?,
        @SerializedName("Order_class") private val orderClass: String?,
        @SerializedName("Order_expiry_date") private val orderExpiryDate: String?,
        @SerializedName("Order_id") val orderId: String?,
        @SerializedName("Order_no") val orderNo: String?,
        @SerializedName("Order_remark") val orderRemark: String?,
        @SerializedName("Order_status") val orderStatus: String?,
        @SerializedName("Order_sub_status") private val orderSubStatus: String?,
        @SerializedName("Order_type") val orderType: String?,
        @SerializedName("Order_validity") private val orderValidity: String?,
        @SerializedName("Outstand_charge") private val outstandCharge: Double?,
        @SerializedName("Outstand_price") private val outstandPrice: Double?,
        @SerializedName("Outstand_qty") val outstandQty: Double,
        @SerializedName("Price") val price: Double?,
        @SerializedName("Product_code") val productCode: String?,
        @SerializedName("Product_id") val productId: String?,
        @SerializedName("Product_name") private val productName: String?,
        @SerializedName("Product_name_big5") private val productNameBig5: String?,
        @SerializedName("Product_name_gb") private val productNameGb: String?,
        @SerializedName("Prog_trade") private val progTrade: String?,
        @SerializedName("Ps_code") private val psCode: String?,
        @SerializedName("Qty") val qty: Double?,
        @SerializedName("Rate") private val rate: Double?,
        @SerializedName("Reference") private val reference: String?,
        @SerializedName("Reference1") private val reference1: String?,
        @SerializedName("Reject_qty") private val rejectQty: Double?,
        @SerializedName("Reject_reason") private val rejectReason: String?,
        @SerializedName("Reject_reason_big5") private val rejectReasonBig5: String?,
        @SerializedName("Reject_reason_eng") private val rejectReasonEng: String?,
        @SerializedName("Reject_reason_gb") private val rejectReasonGb: String?,
        @SerializedName("Shortsell") private val shortsell: String?,
        @SerializedName("T1_flag") private val t1Flag: String?,
        @SerializedName("Unknown_flag") private val unknownFlag: String?,
        @SerializedName("Updated_time") val updatedTime: Date?,
        @SerializedName("Updated_user") private val updatedUser: String?,

        ) {
        // "big5" and "gb" pick those names; any other value, including an empty string, picks the
        // default productName.
        fun getProductNameByLang(lang: String): String {
            val productName = when (lang) {
                "big5" -> productNameBig5
                "gb" -> productNameGb
                else -> this.productName
            }
            // A null name for the chosen language gives an empty string; there is no fallback to
            // another language's name.
            return productName ?: ""
        }

        // The fallback is rejectReasonEng, not the plain rejectReason field, which no method here
        // reads.
        fun getRejectReasonByLang(lang: String): String {
            val rejectReason = when (lang) {
                "big5" -> rejectReasonBig5
                "gb" -> rejectReasonGb
                else -> this.rejectReasonEng
            }
            // As with product names, a missing reason for the chosen language gives an empty
            // string.
            return rejectReason ?: ""
        }

        // The lookup of orderType goes through findOrderTypeByValue. The result is "-" when
        // orderType is null, when no type matches, when that type's isShowLimitPrice is false, or
        // when price is null. Otherwise price is passed to PriceUtils.formatPrice.
        val displayPrice: String
            get() = orderType?.findOrderTypeByValue()?.let {
                // The else branch returns null on purpose, so the elvis below turns a type that
                // hides its limit price into "-".
                if (it.isShowLimitPrice) price?.let { orderPrice ->
                    PriceUtils.formatPrice(orderPrice)
                } else null
            } ?: "-"
    }

    /**
     * ccy is the key for updateCashBalances; availAmt is the only other public value.
     */
    data class ClientCashBalance(
        @SerializedName("Amt") private val amt: Double?,
        @SerializedName("Avail_amt") val availAmt: Double?,
        @SerializedName("Avail_base_amt") private val availBaseAmt: Double?,
        @SerializedName("Ccy") val ccy: String?,
        @SerializedName("Outstand_buy") private val outstandBuy: Double?,
        @SerializedName("Outstand_buy_charge") private val outstandBuyCharge: Double?,
        @SerializedName("Outstand_buy_lv") private val outstandBuyLv: Double?,
    )

    /**
     * exchangeCode, productCode and bsFlag together form the key for updateAllTrades. cost, qty
     * and productId are non-null, so a missing value in the payload is not reported as null.
     */
    data class ClientTrade(
        @SerializedName("Avg_price") val avgPrice: Double?,
        @SerializedName("Bs_flag") val bsFlag: String?,
        @SerializedName("Ccy") val ccy: String?,
        @SerializedName("Charge") private val charge: Double?,
        @SerializedName("Client_acc_id") private val clientAccId: String?,
        @SerializedName("Cost") val cost: Double,
        @SerializedName("Create_time") val createTime: Date?,
        @SerializedName("Exchange_code") val exchangeCode: String?,
        @SerializedName("Nominal") private val nominal: Double?,
        @SerializedName("Product_code") val productCode: String?,
        @SerializedName("Product_id") val productId: String,
        @SerializedName("Product_name") private val productName: String?,
        @SerializedName("Product_name_big5") private val productNameBig5: String?,
        @SerializedName("Product_name_gb") private val productNameGb: String?,
        @SerializedName("Qty") val qty: Double,
        @SerializedName("Rate") private val rate: Double,
    ) {
        // Same language lookup as ClientOrder.getProductNameByLang; a null name for the chosen
        // language gives an empty string.
        fun getProductNameByLang(lang: String): String {
            val productName = when (lang) {
                "big5" -> productNameBig5
                "gb" -> productNameGb
                else -> this.productName
            }
            return productName ?: ""
        }
    }

    /**
     * The three name fields are non-null String types, which is why the conversions below call
     * trim and pass names without null checks.
     */
    data class ClientProductHolding(
        @SerializedName("Avail_base_lv") private val availBaseLv: Double?,
        @SerializedName("Avail_base_mv") private val availBaseMv: Double?,
        @SerializedName("Avail_qty") val availQty: Double?,
        @SerializedName("Avail_sell_qty") val availSellQty: Double?,
        @SerializedName("Ccy") private val ccy: String?,
        @SerializedName("Client_acc_id") private val clientAccId: String?,
        @SerializedName("Exchange_code") val exchangeCode: String,
        @SerializedName("Loan_percent") private val loanPercent: Double?,
        @SerializedName("Nominal") private val nominal: Double?,
        @SerializedName("Outstand_qty") private val outstandQty: Double?,
        @SerializedName("Prev_close") private val prevClose: Double?,
        @SerializedName("Product_code") val productCode: String,
        @SerializedName("Product_id") val productId: String,
        @SerializedName("Product_name") private val productName: String,
        @SerializedName("Product_name_big5") private val productNameBig5: String,
        @SerializedName("Product_name_gb") private val productNameGb: String,
        @SerializedName("Qty") private val qty: Double?,
        @SerializedName("Suspended_day") private val suspendedDay: Double?,
        @SerializedName("Unsettled_buy_qty") private val unsettledBuyQty: Double?,
        @SerializedName("Unsettled_qty") private val unsettledQty: Double?,
        @SerializedName("Unsettled_sell_qty") private val unsettledSellQty: Double?,
    ) {

        // The pid joins exchange and product code with ':', e.g. "X" and "123" give "X:123". Names
        // are trimmed before storing, and dateDT is the time of this conversion.
        fun toProductDBDetail(): ProductDBDetail {
            // Only the codes, names, ccy and nominal come from the holding; every other argument
            // is a fixed value for all holdings.
            return ProductDBDetail(
                pid = "$exchangeCode:$productCode",
                dataFromSource = 0,
                dateDT = Date(),
                isRealTime = false,
                level = 1,
                exchangeCode = exchangeCode,
                productCode = productCode,
                isSuspend = false,
                en = productName.trim(),
                zhCN = productNameGb.trim(),
                zhTW = productNameBig5.trim(),
                ccy = ccy,
                nominal = nominal,
            )
        }

        // The local productName shadows the field. displayName gets the name for the chosen
        // language, while name always gets the default name through this.productName.
        fun toSearchProduct(lang: String): SearchProduct {
            // Any lang other than "big5" or "gb" falls through to the default name.
            val productName = when (lang) {
                "big5" -> productNameBig5
                "gb" -> productNameGb
                else -> productName
            }
            // Example: lang "gb" gives displayName = productNameGb, while name, big5Name and
            // gbName still carry all three stored names unchanged.
            return SearchProduct(
                exchangeCode = exchangeCode,
                productCode = productCode,
                name = this.productName,
                big5Name = this.productNameBig5,
                gbName = this.productNameGb,
                displayName = productName,
            )
        }
    }
}
