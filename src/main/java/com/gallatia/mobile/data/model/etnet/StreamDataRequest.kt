/*
 * Builds one comma-separated quote request line, joining the codes and the field names with "|".
 */
package com.gallatia.mobile.data.model.etnet

import com.gallatia.mobile.data.model.etnet.StreamDataResponse.Field

data class StreamDataRequest(
    val responseLength: Int,
    val requestCommand: String,
    val requestSequence: Int,
    val requestMode: Int,
    val codeList: List<Any>,
    val fieldList: List<Field>
) {
    /**
     * Fills in a response length of -1, the "quote" command, sequence 0 and mode 2.
     */
    constructor(codeList: List<Any>, fieldList: List<Field>): this(
        -1, "quote", 0, 2, codeList, fieldList
    )

    override fun toString(): String {
        val codeString = codeList.joinToString("|")
        val fieldString = fieldList.joinToString("|") { field -> field.name }
        // For codes [700, 5] and fields [code, last], this gives "-1,quote,0,2,700|5,code|last".
        return "${responseLength},${requestCommand},${requestSequence},${requestMode},${codeString},${fieldString}"
    }
}
