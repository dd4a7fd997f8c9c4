/*
 * Declares the Retrofit endpoints for creating, editing, deleting and listing favourites as
 * suspend calls that return the raw Response.
 */
package favourites3

import com.belronex.core.data.model.favourites.FavouriteRequestBody
import com.belronex.core.data.model.favourites.FetchFavouritesResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FavouritesApi {
    /**
     * Create, edit and delete return no body, so callers can judge them only by the HTTP status.
     */
    @POST("/v1/favorites")
    suspend fun createFavourite(@Body favouriteRequestBody: FavouriteRequestBody): Response<Void>

    /**
     * The id fills the path segment, and the request body carries the edited fields.
     */
    @PATCH("/v1/favorites/{id}")
    suspend fun editFavourite(
        @Path("id") favouriteId: String,
        @Body favouriteRequestBody: FavouriteRequestBody
    ): Response<Void>

    @DELETE("/v1/favorites/{id}")
    suspend fun deleteFavourite(@Path("id") favouriteId: String): Response<Void>

    /**
     * This is a paged listing: page and maxPerPage go as query parameters, and the body holds
     * home, work and custom favourites.
     */
    @GET("/v1/favorites/me")
    suspend fun fetchFavourites(
        @Query("page") page: Int,
        @Query("maxPerPage") maxPerPage: Int
    ): Response<FetchFavouritesResponse>
}
