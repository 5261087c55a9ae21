package app.listeners2

import android.content.Context
import app.ui.dialogs.NetworkUtils
import java.text.SimpleDateFormat
import java.util.Locale

/** True when the device has a connected network (Wi-Fi or mobile data). */
fun isNetworkAvailable(context: Context): Boolean = NetworkUtils.getConnectionType(context) != 0

/** Now, formatted with the given pattern in the default locale, e.g. "yyyy-MM-dd". */
fun currentDate(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(System.currentTimeMillis())
