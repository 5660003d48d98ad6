package com.gallatia.mobile.data.api

/**
 * Declares no members, so callers need the concrete class for requestStream, responseChannel and
 * connectionStateView.
 */
interface IEtNetStreamingService
