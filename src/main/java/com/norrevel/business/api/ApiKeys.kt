package com.norrevel.business.api

/**
 * The API keys. The app's native key library (api-keys) is not shipped, and its hidden keys are not
 * decoded: the keys are the settings `business.api.access_key` and `business.api.secret_key` (Java
 * system properties), read as getBaseUrl() reads its own; unset, they are empty.
 */
fun getAPIAccessKey(): String? = System.getProperty("business.api.access_key", "")

fun getSecretKey(): String? = System.getProperty("business.api.secret_key", "")
