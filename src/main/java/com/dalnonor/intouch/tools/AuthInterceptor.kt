/*
 * Adds authorization and token refresh to OkHttp calls. Each request is first sent unchanged. On a
 * 401 the interceptor closes that response and, while holding AppUser.tokenLock, calls the refresh
 * endpoint with the stored refresh token as a Cookie header. It then stores the returned access
 * token and sends the original request again with an Authorization header taken from the current
 * user. A failed refresh response, or any exception while refreshing, makes the main tab router
 * show the SSO screen as the new root. Holding the shared lock means refreshes started from
 * concurrent 401s run one after another.
 */
package com.dalnonor.intouch.tools

import android.content.Context
import android.util.Log
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.data.login.AccessToken
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.WebUrl
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.utils.extensions.parseNewToken
import com.dalnonor.intouch.utils.extensions.parseObjectData
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class AuthInterceptor @Inject constructor(
    private val context: Context,
    @TabRouter(AppTabRouterValue.MAIN) private val router: Router

) : Interceptor {


    /**
     * A null token leaves the builder untouched, but an empty string still sets an empty Cookie
     * header. Only emptiness is logged, never the value.
     */
    private fun addCookiesHeader(requestBuilder: Request.Builder, refreshToken: String?): Request.Builder {
        Timber.i("cookies is ${if (refreshToken.isNullOrEmpty()) "empty" else "set"}")
        refreshToken?.let { requestBuilder.header("Cookie", it) }
        return requestBuilder
    }


    private fun buildRefreshTokenRequest(request: Request): Request {
        // The refresh endpoint's base is derived from WebUrl.BASE by replacing every "php"
        // substring with "auth"; the base already ends with a slash.
        val refreshTokenUrl = WebUrl.BASE.value().replace("php", "auth") + "api/v1/Authorization/refresh-token"
        val user = AppUser.current()
        // With no current user or no refresh token, the Cookie header is set to an empty string
        // rather than left out.
        val refreshToken = user?.refreshToken ?: ""
        Log.d("рефреш куки", "is ${if (refreshToken.isEmpty()) "empty" else "set"}")
        // The builder starts from the original request, so its other headers are kept, while the
        // method is forced to GET and the URL is replaced.
        return addCookiesHeader(request.newBuilder().get().url(refreshTokenUrl), refreshToken)
                .build()
    }

    @Throws(IOException::class)
    private fun executeRequestWithAuthorizationHeader(chain: Interceptor.Chain, request: Request): Response {
        val builder = request.newBuilder()
        val user = AppUser.current()
        // If there is no user or no token, the header is sent as an empty string. header()
        // replaces any Authorization value the request already had.
        val token = user?.accessToken?.token ?: ""
        return chain.proceed(builder.header("Authorization", token).build())
    }

    @Throws(IOException::class)
    private fun makeRefreshTokenRequest(chain: Interceptor.Chain, request: Request): Response {
        val refreshTokenResponse = chain.proceed(buildRefreshTokenRequest(request))
        // Either branch falls through to the retry below, so after a failed refresh the original
        // request is still sent with whatever token is stored.
        if (refreshTokenResponse.isSuccessful) {
            refreshToken(refreshTokenResponse)
        } else {
            router.newRootScreen(Screens.ssoScreen(WebUrl.AUTH_URL.value()))
        }
        // Releases the refresh response before the original request goes through the chain again;
        // on success its body was already read in refreshToken.
        refreshTokenResponse.close()
        return executeRequestWithAuthorizationHeader(chain, request)
    }

    private fun refreshToken(refreshTokenResponse: Response) {
        // The stored access token is replaced by the one the refresh call answers with.
        val accessToken = Gson().fromJson(refreshTokenResponse.body?.string(), JsonObject::class.java)
            .parseObjectData().parseNewToken().accessToken.orEmpty()
        // An empty parsed token is stored as "Bearer " with nothing after it.
        AppUser.shared.editToken(AccessToken("Bearer $accessToken", 0))
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        // The first attempt adds no Authorization header here; one is only added on the retry
        // after a 401.
        val response = chain.proceed(request)

        if (response.code == 401) {
            // The 401 body is never read, so the response is closed before another request is
            // made.
            response.close()

            synchronized(AppUser.tokenLock) {
                try {
                    return makeRefreshTokenRequest(chain, chain.request())
                } catch (e: Exception) {

                    Log.d("AuthInterceptor::intercept", e.message.toString())
                    router.newRootScreen(Screens.ssoScreen(WebUrl.AUTH_URL.value()))

                    // After a failure the unchanged original request is sent once more and its
                    // response returned; exceptions from this call are not caught.
                    return chain.proceed(request)
                }
            }
        }

        return response
    }

}
