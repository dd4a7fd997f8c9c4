package app.user.remote

/** A raw backend response of the user API (Retrofit's response). */
typealias ApiResponse<T> = retrofit2.Response<T>
