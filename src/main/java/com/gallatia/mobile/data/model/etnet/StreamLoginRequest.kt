/*
 * Builds the comma-separated login line from a sequence number and credentials plus fixed protocol
 * values. equals and hashCode are written by hand so that those fixed values are compared too.
 */
package com.gallatia.mobile.data.model.etnet

data class StreamLoginRequest(
    val requestSequence: Int,
    val userId: String,
    val password: String
){
    /**
     * These properties sit outside the primary constructor, so data-class equality would ignore
     * them.
     */
    val responseLength = -1
    val requestCommand = "login"
    val requestMode = 1
    val companyCode = "ACME"
    val platform = "M"

    override fun toString(): String {
        // With sequence 1, user "u" and password "p", this starts "-1,login,1,1,u,p," and ends
        // with the company code and platform.
        return "$responseLength,$requestCommand,${requestSequence},${requestMode},${userId},${password},${companyCode},${platform}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreamLoginRequest) return false

        if (responseLength != other.responseLength) return false
        if (requestCommand != other.requestCommand) return false
        if (requestSequence != other.requestSequence) return false
        if (requestMode != other.requestMode) return false
        if (userId != other.userId) return false
        if (password != other.password) return false
        if (companyCode != other.companyCode) return false
        if (platform != other.platform) return false

        return true
    }

    /**
     * Mixes the same fields as equals, in the same order, using 31 as the multiplier, so equal
     * objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = responseLength
        result = 31 * result + requestCommand.hashCode()
        result = 31 * result + requestSequence
        result = 31 * result + requestMode
        result = 31 * result + userId.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + companyCode.hashCode()
        result = 31 * result + platform.hashCode()
        return result
    }
}
