// Part of the passenger backend stand-in (see PassengerBackendStandIn.kt): the made-up street map that
// GeocoderRoutes and DriverStatesRoutes share. Streets run east-west every LAT_STEP degrees and
// north-south every LNG_STEP degrees (about 220 m apart in Tampere) across the AREA_RADIUS_M around
// Tampere's centre; each stretch of STRETCH_M metres of a street has a name made from its place and
// house numbers every NUMBER_STEP_M metres along it, odd on one side and even on the other.
package backend

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

object StreetGrid {
    const val CENTER_LATITUDE = 61.4978
    const val CENTER_LONGITUDE = 23.7610
    const val AREA_RADIUS_M = 25_000.0
    const val LAT_STEP = 0.002
    const val LNG_STEP = 0.004
    const val NUMBER_STEP_M = 12.0
    const val STRETCH_M = 1_200.0
    const val CITY = "Tampere"

    private val eastWestNames = listOf(
        "Hämeen", "Kauppa", "Satakunnan", "Rauta", "Koulu", "Puisto", "Tuomio", "Verkatehtaan", "Pyynikin",
        "Aleksanterin", "Hallitus", "Kortelahden", "Näsilinnan", "Otavalan", "Pellavan",
    )
    private val northSouthNames = listOf(
        "Rongan", "Kuninkaan", "Hämeenpuiston", "Itsenäisyyden", "Tammelan", "Pirkan", "Sammon", "Kalevan",
        "Pispalan", "Lapin", "Ilmarisen", "Väinämöisen", "Järvi", "Rauhan", "Kaleva",
    )
    private val suffixes = listOf("katu", "tie", "kuja", "polku")

    /** A street and a house on it, with the house's point (and its town, the map's city unless it lies beyond). */
    data class Address(
        val street: String,
        val number: Int,
        val postalCode: String,
        val latitude: Double,
        val longitude: Double,
        val city: String = CITY,
    ) {
        val description: String get() = "$street $number, $postalCode $city"
    }

    fun distanceMetres(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
        return 2 * 6_371_000.0 * asin(sqrt(a))
    }

    fun isCovered(latitude: Double, longitude: Double): Boolean =
        distanceMetres(latitude, longitude, CENTER_LATITUDE, CENTER_LONGITUDE) <= AREA_RADIUS_M

    private fun metresPerDegreeLng(latitude: Double) = 111_320.0 * cos(Math.toRadians(latitude))

    private const val METRES_PER_DEGREE_LAT = 111_320.0

    private fun name(names: List<String>, index: Int, salt: Int): String {
        val i = Math.floorMod(index, names.size * suffixes.size)
        return names[i % names.size] + suffixes[Math.floorMod(i / names.size + salt, suffixes.size)]
    }

    private fun postalCode(latitude: Double, longitude: Double): String {
        // Postal districts are blocks of 8 x 8 streets.
        val row = floor((latitude - CENTER_LATITUDE) / (LAT_STEP * 8)).toInt()
        val column = floor((longitude - CENTER_LONGITUDE) / (LNG_STEP * 8)).toInt()
        return "33" + (100 + Math.floorMod(row * 7 + column * 3, 90) * 10).toString().padStart(3, '0')
    }

    /**
     * The address on the east-west street with index [row], at the longitude given, on the side of
     * [latitude]. A street changes its name every STRETCH_M metres, and its numbers start again there.
     */
    private fun onEastWest(row: Int, latitude: Double, longitude: Double): Address {
        val streetLat = CENTER_LATITUDE + row * LAT_STEP
        val along = (longitude - CENTER_LONGITUDE) * metresPerDegreeLng(streetLat)
        val stretch = floor(along / STRETCH_M).toInt()
        val house = ((along - stretch * STRETCH_M) / NUMBER_STEP_M).roundToInt()
        // North side odd, south side even.
        val number = house * 2 + if (latitude >= streetLat) 1 else 2
        val houseLng = CENTER_LONGITUDE + (stretch * STRETCH_M + house * NUMBER_STEP_M) / metresPerDegreeLng(streetLat)
        return Address(name(eastWestNames, row * 7 + stretch, 0), number, postalCode(streetLat, houseLng), streetLat, houseLng)
    }

    /** The same for the north-south street with index [column]: numbers run northwards, odd on the east side. */
    private fun onNorthSouth(column: Int, latitude: Double, longitude: Double): Address {
        val streetLng = CENTER_LONGITUDE + column * LNG_STEP
        val along = (latitude - CENTER_LATITUDE) * METRES_PER_DEGREE_LAT
        val stretch = floor(along / STRETCH_M).toInt()
        val house = ((along - stretch * STRETCH_M) / NUMBER_STEP_M).roundToInt()
        val number = house * 2 + if (longitude >= streetLng) 1 else 2
        val houseLat = CENTER_LATITUDE + (stretch * STRETCH_M + house * NUMBER_STEP_M) / METRES_PER_DEGREE_LAT
        return Address(name(northSouthNames, column * 7 + stretch, 1), number, postalCode(houseLat, streetLng), houseLat, streetLng)
    }

    /** The addresses nearest to a point: on the nearest streets of both directions, nearest first. */
    fun nearest(latitude: Double, longitude: Double, limit: Int): List<Address> {
        val rowBelow = floor((latitude - CENTER_LATITUDE) / LAT_STEP).toInt()
        val columnWest = floor((longitude - CENTER_LONGITUDE) / LNG_STEP).toInt()
        val candidates = listOf(rowBelow, rowBelow + 1).map { onEastWest(it, latitude, longitude) } +
            listOf(columnWest, columnWest + 1).map { onNorthSouth(it, latitude, longitude) }
        return candidates
            .sortedBy { distanceMetres(latitude, longitude, it.latitude, it.longitude) }
            .take(limit.coerceAtLeast(1))
    }

    /** The point [metres] along a loop around the block of streets whose south-west corner is (row, column). */
    fun alongBlock(row: Int, column: Int, blocksWide: Int, blocksHigh: Int, metres: Double): Pair<Double, Double> {
        val south = CENTER_LATITUDE + row * LAT_STEP
        val west = CENTER_LONGITUDE + column * LNG_STEP
        val north = south + blocksHigh * LAT_STEP
        val east = west + blocksWide * LNG_STEP
        val width = (east - west) * metresPerDegreeLng(south)
        val height = (north - south) * METRES_PER_DEGREE_LAT
        var d = ((metres % (2 * (width + height))) + 2 * (width + height)) % (2 * (width + height))
        if (d < width) return south to west + d / metresPerDegreeLng(south)
        d -= width
        if (d < height) return south + d / METRES_PER_DEGREE_LAT to east
        d -= height
        if (d < width) return north to east - d / metresPerDegreeLng(south)
        d -= width
        return north - d / METRES_PER_DEGREE_LAT to west
    }

    /** A stretch of street (its first house, number 1) and whether the street runs east-west. */
    data class Stretch(val first: Address, val eastWest: Boolean)

    /** Every stretch of street whose first house is within the map's area, as address search lists them. */
    val stretches: List<Stretch> by lazy {
        val rows = (AREA_RADIUS_M / (LAT_STEP * METRES_PER_DEGREE_LAT)).toInt() + 1
        val columns = (AREA_RADIUS_M / (LNG_STEP * metresPerDegreeLng(CENTER_LATITUDE + AREA_RADIUS_M / METRES_PER_DEGREE_LAT))).toInt() + 1
        val count = (AREA_RADIUS_M / STRETCH_M).toInt() + 1
        val eastWest = (-rows..rows).flatMap { row ->
            val streetLat = CENTER_LATITUDE + row * LAT_STEP
            (-count..count).map { stretch ->
                Stretch(onEastWest(row, streetLat, CENTER_LONGITUDE + (stretch * STRETCH_M + 1.0) / metresPerDegreeLng(streetLat)), true)
            }
        }
        val northSouth = (-columns..columns).flatMap { column ->
            val streetLng = CENTER_LONGITUDE + column * LNG_STEP
            (-count..count).map { stretch ->
                Stretch(onNorthSouth(column, CENTER_LATITUDE + (stretch * STRETCH_M + 1.0) / METRES_PER_DEGREE_LAT, streetLng), false)
            }
        }
        (eastWest + northSouth).filter { isCovered(it.first.latitude, it.first.longitude) }
    }

    fun rowOf(latitude: Double) = floor((latitude - CENTER_LATITUDE) / LAT_STEP).toInt()

    fun columnOf(longitude: Double) = floor((longitude - CENTER_LONGITUDE) / LNG_STEP).toInt()

    /** The Open Location Code ("plus code") of a point, to 10 digits, as a geocoder names an unnamed place. */
    fun plusCode(latitude: Double, longitude: Double): String {
        val alphabet = "23456789CFGHJMPQRVWX"
        var lat = (latitude.coerceIn(-90.0, 89.9999999) + 90.0)
        var lng = ((longitude + 180.0) % 360.0 + 360.0) % 360.0
        val code = StringBuilder()
        var resolution = 20.0
        repeat(5) {
            val latDigit = floor(lat / resolution).toInt().coerceIn(0, 19)
            val lngDigit = floor(lng / resolution).toInt().coerceIn(0, 19)
            code.append(alphabet[latDigit]).append(alphabet[lngDigit])
            lat -= latDigit * resolution
            lng -= lngDigit * resolution
            resolution /= 20.0
            if (code.length == 8) code.append('+')
        }
        return code.toString()
    }

}
