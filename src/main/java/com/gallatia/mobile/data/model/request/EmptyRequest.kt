/*
 * Type with no members, for requests that carry no data.
 */
package com.gallatia.mobile.data.model.request

class EmptyRequest
