package com.norrevel.business.api

/**
 * The address of the app's server, ending in "/". It is read from the Java system property
 * `business.api.url` (for example `-Dbusiness.api.url=http://127.0.0.1:8089/api/`), and defaults to
 * the server in stubs/ on this machine.
 */
fun getBaseUrl(): String {
    val url = System.getProperty("business.api.url", "http://127.0.0.1:8089/api/")!!
    return if (url.endsWith("/")) url else "$url/"
}
