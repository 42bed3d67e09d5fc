/*
 * Puts several callback interfaces behind one class, where each method casts _target to the single
 * type it needs, so a wrong pairing fails with ClassCastException. apply with kind 1 POSTs a
 * gzip-compressed JSON body over HTTP and turns the outcome into an f6.c_2.b_2 result holding a
 * status code, an optional redirect URL and a value parsed from the response body; any other kind
 * just returns _target cast to bd.b_2. test decides whether a cached campaign is still usable,
 * from its expiration or from the cache file's age. b only casts _target and reads its field a,
 * and x forwards a bundle to the target.
 */
package app.transport

import android.os.Bundle
import android.util.Log
import com.google.firebase.encoders.EncodingException
import df.f
import g6.n_2
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.Serializable
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import yb.h

/**
 * Library internals moved out of TaskDispatcher (they stay out of the build; each is a copy of a
 * library's own lambda, merged by R8 with the app's callbacks): kind 1 of apply is datatransport's
 * CCT upload ("datatransport/3.1.8"), b an RxJava consumer, test In-App Messaging's campaign-cache
 * predicate, x an analytics bundle forwarder.
 */
class TaskLibraryCallbacks(
    private val _kind: Int,
    private val _target: Any
) : ab.a_2, hf.d_2, hf.c_2, f, a6.b_2 {

    /**
     * An IOException from openConnection, from reading the response code or from reading the body
     * reaches the caller; only failures while writing the request body become results.
     */
    @Throws(IOException::class)
    override fun apply(input: Any?): Any? {
        when (_kind) {
            1 -> {
                val backend = _target as f6.c_2
                val request = input as f6.c_2.a_2
                val url = request.a
                if (Log.isLoggable(l6.a_2.b("CctTransportBackend"), 4)) {
                    String.format("Making request to: %s", url)
                }
                val httpURLConnection = request.a.openConnection() as HttpURLConnection
                httpURLConnection.connectTimeout = 30000
                // The connect timeout is fixed at 30000 ms, while the read timeout comes from the
                // backend's g.
                httpURLConnection.readTimeout = backend.g
                httpURLConnection.doOutput = true
                // Redirects are not followed here, so a 3xx response reaches the redirect check
                // below instead of being fetched.
                httpURLConnection.instanceFollowRedirects = false
                httpURLConnection.requestMethod = "POST"
                httpURLConnection.setRequestProperty(
                    "User-Agent",
                    String.format("datatransport/%s android/", "3.1.8")
                )
                // The request declares gzip because the body is written through the
                // GZIPOutputStream below.
                httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
                httpURLConnection.setRequestProperty(
                    "Content-Type",
                    "application/json"
                )
                httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
                val api_key = request.c
                // The key header is sent only when the request carries one.
                if (api_key != null) {
                    httpURLConnection.setRequestProperty("X-Goog-Api-Key", api_key)
                }
                try {
                    httpURLConnection.outputStream.use {
                        // The nested use blocks close the gzip stream before the connection's
                        // output stream.
                        GZIPOutputStream(it).use { gzipOutputStream ->
                            backend.a.a(request.b, BufferedWriter(OutputStreamWriter(gzipOutputStream)))
                        }
                    }
                } catch (unused: ConnectException) {
                    Log.isLoggable(l6.a_2.b("CctTransportBackend"), 6)
                    // Connection and unknown-host failures map to 500, while encoding and other
                    // I/O failures map to 400; each of these results has no URL and 0.
                    return f6.c_2.b_2(500, null, 0L)
                } catch (unused: UnknownHostException) {
                    Log.isLoggable(l6.a_2.b("CctTransportBackend"), 6)
                    return f6.c_2.b_2(500, null, 0L)
                } catch (unused: EncodingException) {
                    Log.isLoggable(l6.a_2.b("CctTransportBackend"), 6)
                    return f6.c_2.b_2(400, null, 0L)
                } catch (e: IOException) {
                    Log.isLoggable(l6.a_2.b("CctTransportBackend"), 6)
                    return f6.c_2.b_2(400, null, 0L)
                }

                val responseCode = httpURLConnection.responseCode
                if (Log.isLoggable(l6.a_2.b("CctTransportBackend"), 4)) {
                    String.format("Status Code: %d", responseCode)
                }
                l6.a_2.a(
                    httpURLConnection.getHeaderField("Content-Type"),
                    "CctTransportBackend",
                    "Content-Type: %s"
                )
                l6.a_2.a(
                    httpURLConnection.getHeaderField("Content-Encoding"),
                    "CctTransportBackend",
                    "Content-Encoding: %s"
                )
                // For 302, 301 and 307, the Location header comes back as a URL with the code, for
                // the caller to use. Any other non-200 code, such as 404, returns just (404, null,
                // 0).
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    return f6.c_2.b_2(
                        responseCode,
                        URL(httpURLConnection.getHeaderField("Location")),
                        0L
                    )
                }
                if (responseCode != 200) {
                    return f6.c_2.b_2(responseCode, null, 0L)
                }
                return httpURLConnection.inputStream.use {
                    // The body is unzipped only when the response says gzip; for any other
                    // encoding, or none, the stream is read as is.
                    val ifts = if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(it)
                    } else {
                        it
                    }
                    ifts.use {
                        f6.c_2.b_2(
                            responseCode,
                            null,
                            n_2.a(BufferedReader(InputStreamReader(ifts))).a
                        )
                    }
                }
            }
            else -> return _target as bd.b_2
        }
    }

    override fun b(value: nf.c_2.a_2) {
        (_target as h).a.javaClass
    }

    /**
     * Returns true while the campaign still counts as valid, and false otherwise.
     */
    override fun test(value: Any?): Boolean {
        val cacheClient = _target as wb.h
        val campaign = value as cd.e_2
        val expiration = campaign.K()
        val now = cacheClient.c.a()
        val file = File(cacheClient.b.applicationContext.filesDir, "fiam_eligible_campaigns_cache_file")
        // An expiration of 0 means none was set. Otherwise, with an expiration of 1000, a now of
        // 999 gives true and a now of 1000 gives false.
        if (expiration != 0L) {
            if (now < expiration) {
                return true
            }
        } else {
            // A missing cache file counts as valid.
            if (!file.exists()) {
                return true
            }
            // With a lastModified of 0, the campaign stays valid while now is below 86,400,000.
            val lastModified = file.lastModified()
            // Without an expiration, the cache file stays valid for one day
            if (now < TimeUnit.DAYS.toMillis(1L) + lastModified) {
                return true
            }
        }
        return false
    }

    /**
     * The bundle passes unchanged to the target's field b.
     */
    override fun x(bundle: Bundle) {
        (_target as ya.b_2).b.x(bundle)
    }
}
