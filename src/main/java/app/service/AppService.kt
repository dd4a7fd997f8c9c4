package app.service

/**
 * The app as the store knows it: the package id its store page is listed under.
 */
fun interface AppService {
    fun getPackageId(): String
}
