/*
 * Holds the fixed keys used to label analytics events, grouped as three enums. EventKey and
 * ParamKey pair each constant with the text it stands for, read through key. ApiKey constants
 * carry no value, so each constant's own name is its identifier.
 */
package com.gallatia.mobile.data.constants

import androidx.annotation.Keep

/**
 * Abstract and with no members of its own, so it is never instantiated and serves only to group
 * the three enums.
 */
abstract class Statistics {
    /**
     * Names of the events; the key string, not the constant name, is the text each one carries.
     */
    enum class EventKey(val key: String) {
        API_RESPONSE_TIME("api_123_time"),
        LOGIN_CLICK("login_click"),
        TFA_DIALOG_SHOW("tfa_dialog_show"),
        LOGIN_SUCCESS("login_success"),
        SEARCH("search")
    }

    /**
     * Names of the parameters that can go with an event; again key holds the text, e.g.
     * RESPONSE_TIME carries responseTime.
     */
    enum class ParamKey(val key: String) {
        PATH("path"),
        RESPONSE_TIME("responseTime"),
        TIMESTAMP("timestamp"),
        SEARCH_KEY("searchKey")
    }

    @Keep
    enum class ApiKey {
        etnet_chartdata,
        etnet_login,
        etnet_single_quote_after_login,
        etnet_multi_quote_after_login,
        etnet_single_quote_before_login,
        etnet_multi_quote_before_login,
        api_version_check,
        api_system_params,
        api_access_token,
        api_orders_place,
        api_orders_delete,
        api_orders_update,
        api_watchlist,
        api_watchlist_put,
        api_validate_watchlist,
        api_news,
        api_banners,
        api_stockpicks,
        api_reset_password,
        api_user_profile,
        api_myassets,
        api_withdrawal,
        api_withdrawal_delete,
        api_withdrawal_post,
        api_deposit,
        api_deposit_delete,
        api_deposit_post,
        api_get_register_bank_acoount,
        api_register_bank_acoount,
        api_notification_history,
        api_notification_history_read,
        api_pref_lang,
        api_display_set,
        api_content_summary,
        api_search,
        api_product_detail,
        api_spreadtable,
        api_logout,
        api_eipo,
        api_login,
        api_register_otp_init,
        api_register_otp_resend,
        api_register_otp_verify,
        api_credential_options,
        api_credential_make,
        api_assertion_options,
        api_assertion_make,
        api_device_management_get,
        api_device_management_delete,
        api_password_recovery,
        api_password_recovery_otp_resend,
        api_password_recovery_otp_verify,
        api_password_recovery_change_password,
        api_statement_list,
        api_statement_detail,
        api_reject_push_auth,
        api_action_info,
        api_announce_list,
        api_my_announce_list,
        api_stock_announce_list,
        api_latest_upcoming_announce_list,
        api_login_message_do_not_show_again,
        api_message_read_status,
        api_messages,
        api_unread_message_count,
        api_bio_credential_init,
        api_credential_otp_init,
        api_customer_profile_get,
        api_device_list_get,
        api_device_list_delete,
        api_watchlist_group_list_get,
    }
}
