package manta

import app.db.MantaBundle
import app.db.maxDistance
import app.db.minDistance
import app.geo.distanceBetween
import app.logging.Logger
import app.manta.CellDao
import app.ui.settings.AppPreferences
import cz.lorrolin.kotlin.manta.MantaUtils
import cell.db.CaughtCellDao
import cell.lookup.Circle
import cz.lorrolin.netmonster.model.Technology
import geo.GeoPoint
import geo.GeocoderBridge
import geo.Gps
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consume
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Calculates location based on multiple neighbour cells.
 */
class MantaProcessor(
    private val dao: CellDao,
    private val caughtDao: CaughtCellDao,
    private val geocoder: GeocoderBridge,
) {

    private val job = Job()
    // Requests are processed one at a time
    private val scope = CoroutineScope(Dispatchers.Default.limitedParallelism(1) + job)
    /**
     * The unbounded buffer keeps trySend from failing on capacity. The single consumer handles
     * requests in arrival order.
     */
    private val requests = Channel<Request>(Channel.UNLIMITED).apply {
        scope.launch {
            consume {
                for (request in this) {
                    val all = dao.findCellsByTechnology(request.enb, request.mcc, request.mnc, Technology.LTE).orEmpty()
                    Logger.log("START $request", this@MantaProcessor)
                    val result = execute(all)
                    // A null result leaves the stored location untouched.
                    if (result != null) {
                        caughtDao.updateGeolocationByCell(
                            request.enb,
                            request.mcc,
                            request.mnc,
                            result.guess.gps.latitude,
                            result.guess.gps.longitude,
                            result.guess.radius.toInt(),
                            geocoder.formatWithAccuracy(result.guess.gps, result.guess.radius.toInt())
                        )
                    }
                    Logger.log("END $request", this@MantaProcessor)
                }
            }
        }
    }


    fun submit(request: Request) {
        // The result is not checked, so a request sent after the channel closes is dropped
        // silently.
        requests.trySend(request)
    }

    /**
     * Queries db and recalculate all stored triads
     */
    suspend fun recalculateAll() {
        // Keys come out as (nb, mcc, mnc) but Request takes (mcc, mnc, enb).
        dao.getDistinctCells().orEmpty().forEach { (nb, mcc, mnc) ->
            submit(Request(mcc, mnc, nb))
        }
    }

    /**
     * Tries to approximate position of cell
     *
     * @param neighbourCells Bundles measured for a single cell
     * @param metres Distance multiplier applied to weighted averages when comparing neighbour distances
     */
    suspend fun execute(neighbourCells: List<MantaBundle>, metres: Int = AppPreferences.getTaLte()): Response? {
        // The pairwise comparison needs at least two bundles.
        if (neighbourCells.size < 2) {
            return null
        }

        //
        // Keep only neighbours whose distance matches their weighted averages
        //
        val neighbourDistances = neighbourCells.associateWith { slave ->
            neighbourCells.mapNotNull { master ->
                if (master == slave) {
                    // Comparing a bundle with itself would always pass the minimum distance of
                    // zero and inflate its count.
                    return@mapNotNull null
                }

                val distance = master.distanceBetween(slave)
                val averageR = (master.weightedAverage.toDouble() + slave.weightedAverage.toDouble())
                val averageT = abs(master.weightedAverage.toDouble() - slave.weightedAverage.toDouble())

                // Accepts a pair only when its distance fits a ring built from both averages. With
                // metres 78, averages 3 and 1 give 78..468 m.
                val minDistance = (averageT - 1).coerceAtLeast(0.0) * metres
                val maxDistance = (averageR + 2) * metres

                if (distance in minDistance..maxDistance) {
                    master.cell.id
                } else {
                    null
                }
            }
        }
        // Select max amount of neighbour cells for given cell
        val cell = neighbourDistances.maxBy { it.value.size }
        // associateWith keeps input order and maxBy returns the first maximum, so ties go to the
        // earliest bundle.
        val cellRanges = cell.key
        val cellNeighborsIds = cell.value

        // Keep only the selected cell and its matching neighbours
        val filtered = neighbourCells.filter {
            // The selected bundle is kept alongside its matching neighbours, because the lists
            // above exclude each bundle itself.
            it.cell.id in cellNeighborsIds || it.cell.id == cellRanges.cell.id
        }.let {
            // Distance cap depends on the multiplier
            val desiredDistance: Int = if (metres == 78) {
                MAX_DISTANCE
            } else {
                MAX_DISTANCE / 2
            }

            it.filter {
                // Keeps weightedAverage at most MAX_DISTANCE, so the (1 - avg / MAX_DISTANCE)
                // factors below stay non-negative.
                it.weightedAverage.toDouble() <= desiredDistance
            }
        }

        // The neighbour filter and the distance cap can leave fewer than two bundles.
        if (filtered.size < 2) {
            return null
        }

        //
        // Calculate matrix that represents probability that collected triads belongs to
        // given geo point in SCALE_FACTOR resolution
        //
        val bounds = computeBounds(filtered, metres)
        val grid = Array(bounds.latCount()) { DoubleArray(bounds.lonCount()) }

        for (neighbor in filtered) {
            val circle = InOutCircle(
                center = Gps(neighbor.latitude, neighbor.longitude),
                minRadius = neighbor.minDistance(metres),
                maxRadius = neighbor.maxDistance(metres)
            )

            for (lat in bounds.latRange()) {
                for (lon in bounds.lonRange()) {
                    // Center of the grid cell
                    val point = Gps(lat / SCALE_FACTOR - 0.5 / SCALE_FACTOR, lon / SCALE_FACTOR + 0.5 / SCALE_FACTOR)

                    // Grid indices are offset by the minimum scaled index, so the array starts at
                    // 0.
                    val current = grid[lat - bounds.minLatIndex()][lon - bounds.minLonIndex()]
                    val score = circle.scoreAt(point)
                    grid[lat - bounds.minLatIndex()][lon - bounds.minLonIndex()] = when {
                        // Inside the ring, a bundle with average 35 weighs its score by (0.5)^1.2
                        // ≈ 0.435. An average below 1 doubles the score.
                        score > 0 -> {
                            // deprecate scores based on neighbor individual average position
                            val deprecatedScore = when {
                                // worst case score
                                neighbor.weightedAverage.toDouble() >= MAX_DISTANCE -> 0.0
                                // best case score
                                neighbor.weightedAverage.toDouble() < 1.0 -> 2.0
                                // something in between
                                else -> (1 - (neighbor.weightedAverage.toDouble() / MAX_DISTANCE)).pow(1.2)
                            }

                            current + deprecatedScore * score
                        }

                        score < 0 -> {
                            // Only bundles with average 3 or more push down points outside their
                            // outer radius.
                            if (neighbor.weightedAverage.toDouble() >= 3) {
                                current + (1 - (neighbor.weightedAverage.toDouble() / MAX_DISTANCE)) / 3 * score
                            } else {
                                current
                            }
                        }

                        else -> current - (1 - (neighbor.weightedAverage.toDouble() / MAX_DISTANCE)) / 5
                    }
                }
            }
        }

        //
        // Penalize grid points covered by nearby neighbour bundles with low weighted average
        //
        val neighbourRanges = dao.findCellsInRange(
            bounds.minLat,
            bounds.maxLat,
            bounds.minLon,
            bounds.maxLon,
            neighbourCells[0].cell.mcc,
            neighbourCells[0].cell.mnc,
            neighbourCells[0].cell.nb,
            Technology.LTE,
        ).orEmpty()

        // Same 78 split as the distance cap. Bundles above this average never penalize the grid.
        val minRelevantAverage = if (metres == 78) {
            2.1
        } else {
            1.1
        }

        neighbourRanges.forEach { neighbor ->
            if (neighbor.weightedAverage.toDouble() <= minRelevantAverage) {
                val circle = InOutCircle(
                    center = Gps(neighbor.latitude, neighbor.longitude),
                    minRadius = 0.0,
                    maxRadius = neighbor.maxDistance(metres)
                )

                for (lat in bounds.latRange()) {
                    for (lon in bounds.lonRange()) {
                        // Center of the grid cell
                        val point = Gps(lat / SCALE_FACTOR - 0.5 / SCALE_FACTOR, lon / SCALE_FACTOR + 0.5 / SCALE_FACTOR)

                        val current = grid[lat - bounds.minLatIndex()][lon - bounds.minLonIndex()]
                        val score = circle.scoreAt(point)
                        grid[lat - bounds.minLatIndex()][lon - bounds.minLonIndex()] = when {
                            // Point lies within a neighbour's circle
                            score > 0 -> {
                                // Weaker penalty for larger averages: average 1 subtracts 0.3 and
                                // average 2 subtracts 0.15.
                                val puniness = if (neighbor.weightedAverage.toDouble() == 0.0) {
                                    0.4
                                } else {
                                    0.3 / neighbor.weightedAverage.toDouble()
                                }
                                current - puniness
                            }

                            else -> current
                        }
                    }
                }
            }
        }

        //
        // Normalize grid and build histogram
        //
        val globalMax = maxValue(grid)
        val histogram = IntArray(BIN_COUNT) { 0 }

        bounds.latRange().forEach { lat ->
            bounds.lonRange().forEach { lon ->
                var value = grid[lat - bounds.minLatIndex()][lon - bounds.minLonIndex()]
                if (value < 0) {
                    value = 0.0
                } else {
                    // Within a column, the cell holding the grid maximum divides by itself to
                    // exactly 1.0, which findBestGuess relies on when it looks for the anchor with
                    // ==.
                    value /= globalMax
                }

                // Maps [0, 1] onto 0..100: value 1.0 gives 100 and goes to bin 99, while values
                // below 0.01 give 0 and are not counted at all.
                val index = ((BIN_COUNT) * 1.0 * value).toInt()
                grid[lat - bounds.minLatIndex()][lon - bounds.minLonIndex()] = value
                if (index > 0) {
                    histogram[index - 1]++
                }
            }
        }

        //
        // Remove values that are low
        //
        val threshold = findThresholdIndex(histogram, THRESHOLD_RATIO)
        if (threshold != null) {
            bounds.latRange().forEach { lat ->
                bounds.lonRange().forEach { lon ->
                    val value = grid[lat - bounds.minLatIndex()][lon - bounds.minLonIndex()]
                    // Compares floor(value * BIN_COUNT) with a bin index. With threshold 79, every
                    // value below 0.80 is cleared.
                    if ((value * BIN_COUNT).toInt() <= threshold) {
                        grid[lat - bounds.minLatIndex()][lon - bounds.minLonIndex()] = 0.0
                    }
                }
            }

            findBestGuess(grid, bounds)?.also {
                return Response(
                    minLat = bounds.minLat,
                    minLon = bounds.minLon,
                    grid = grid,
                    guess = it
                )
            }
        }

        return null
    }

    /**
     * Bounds of grid with smallest and biggest geographical value
     */
    private fun computeBounds(neighbours: List<MantaBundle>, desiredDistanceSurety: Int): Bounds {
        // The first bundle always replaces these sentinels. An empty list would leave them
        // inverted.
        var minLat = Double.MAX_VALUE
        var minLon = Double.MAX_VALUE
        var maxLat = -Double.MAX_VALUE
        var maxLon = -Double.MAX_VALUE

        neighbours.forEach { neighbour ->
            // Simple square that covers circle goes +-upperBound(distanceInMeters) to all lines
            val upperBound = neighbour.maxDistance(desiredDistanceSurety)

            (upperBound / EARTH_RADIUS)
                .let { Math.toDegrees(it) }
                .let { latRadian ->
                    // Longitude delta depends on latitude
                    val lonRadian = latRadian / cos(Math.toRadians(neighbour.latitude))

                    minLat = minLat.coerceAtMost(min(neighbour.latitude + latRadian, neighbour.latitude - latRadian))
                    minLon = minLon.coerceAtMost(min(neighbour.longitude + lonRadian, neighbour.longitude - lonRadian))

                    maxLat = maxLat.coerceAtLeast(max(neighbour.latitude + latRadian, neighbour.latitude - latRadian))
                    maxLon = maxLon.coerceAtLeast(max(neighbour.longitude + lonRadian, neighbour.longitude - lonRadian))
                }
        }

        return Bounds(
            minLat = minLat,
            minLon = minLon,
            maxLat = maxLat,
            maxLon = maxLon
        )
    }

    /**
     * Finds first histogram bin at which the cumulative count reaches (1 - [percent]) of all data.
     *
     * @param histogram input values
     *
     * @param percent [0, 1] Where we should cut histogram, with 20% it would mean bucket
     * where we find 20% of data from right.
     */
    private fun findThresholdIndex(histogram: IntArray, percent: Double): Int? {
        val pixelSum = histogram.sum().toDouble()
        val threshold = pixelSum - percent * pixelSum
        var acc = 0
        // With 1000 counted points and percent 0.2, this stops at the first bin where the running
        // total reaches 800.
        val bestThreshold = histogram.indexOfFirst {
            acc += it
            acc >= threshold
        }
        // -1 from indexOfFirst becomes null.
        return bestThreshold.takeIf { it in 0 until BIN_COUNT }
    }

    /**
     * @return max value in [input]
     *
     * If everything is negative -> returns [Double.MIN_VALUE]
     */
    private fun maxValue(input: Array<DoubleArray>): Double {
        // Double.MIN_VALUE is the smallest positive double, not the most negative, so the result
        // is always above zero and the division in execute never divides by zero.
        var max = Double.MIN_VALUE
        input.forEach { array ->
            array.forEach { value ->
                max = max.coerceAtLeast(value)
            }
        }
        return max
    }

    /**
     * @return circle around area with highest probability or null if no anchor cell was found
     */
    private fun findBestGuess(grid: Array<DoubleArray>, bounds: Bounds): Circle? {
        // Anchor: first cell with value 1.0 in the last row that contains one
        var x = 0
        var y = 0

        // break leaves only the inner loop, so a later row with a 1.0 overwrites the anchor.
        grid.forEachIndexed { indexX, doubles ->
            for (indexY in doubles.indices) {
                if (doubles[indexY] == 1.0) {
                    x = indexX
                    y = indexY
                    break
                }
            }
        }

        // Both indices still zero means no anchor was recorded. A 1.0 lying at index (0, 0) also
        // ends here.
        if (x <= 0 && y <= 0) {
            return null
        }

        val start = x to y

        val top = findFarthestCell(
            grid, start, listOf(
                -1 to 0,
                0 to 1,
                -1 to 1
            )
        )

        val bottom = findFarthestCell(
            grid, start, listOf(
                -1 to 0,
                0 to -1,
                -1 to -1
            )
        )

        val bottomR = findFarthestCell(
            grid, start, listOf(
                +1 to 0,
                0 to 1,
                1 to 1
            )
        )

        val bottomL = findFarthestCell(
            grid, start, listOf(
                +1 to 0,
                0 to -1,
                1 to -1
            )
        )

        val topBest = listOf(
            top,
            bottom,
            bottomR,
            bottomL
        ).maxBy { it.distance }

        // Center point of the grid cell at given indexes
        val toGeoPoint = { b: Bounds, latIndex: Int, lonIndex: Int ->
            val startLat = b.minLat + latIndex / SCALE_FACTOR
            val startLon = b.minLon + lonIndex / SCALE_FACTOR

            val centerLat = (startLat + (startLat - 1 / SCALE_FACTOR)) / 2
            val centerLon = (startLon + (startLon + 1 / SCALE_FACTOR)) / 2

            Gps(centerLat, centerLon)
        }

        // The grid's first index is latitude and its second is longitude, so start.first is a
        // latitude index.
        val center = toGeoPoint(bounds, start.first, start.second)
        val distant = toGeoPoint(bounds, topBest.gridX, topBest.gridY)

        // The radius in metres spans from the anchor to the farthest reachable cell, using the
        // same cell-center offsets as the scoring loop.
        return Circle(center, center.distanceBetween(distant))
    }

    /**
     * Floodfill algorithm that searches only [neighbours] routes from [start]. Each visited
     * cell is increased by 2.0 unit from which we know which cells has been traversed.
     *
     * Visited cells in [grid] are decreased to their initial value before functions ends.
     *
     * @return coordinates of the reachable cell farthest from [start] and its distance
     */
    private fun findFarthestCell(
        grid: Array<DoubleArray>,
        start: Pair<Int, Int>,
        neighbours: List<Pair<Int, Int>>
    ): DistanceResult {

        val queue = ArrayDeque<Pair<Int, Int>>(20).apply {
            add(start)
        }

        var maxDistance = 0.0
        var maxCell = start

        while (queue.isNotEmpty()) {
            val cell = queue.removeFirst()

            neighbours.forEach { neighbor ->
                val x = cell.first + neighbor.first
                val y = cell.second + neighbor.second
                if (x !in 0 until grid.size || y !in 0 until grid[x].size) {
                    return@forEach
                }

                val value = grid[x][y]
                if (0.9 <= value && value <= 1) {
                    // Distance is in grid cells, not metres. An offset of (3, 4) gives 5.0.
                    val hyp = sqrt((x - start.first).toDouble().pow(2) + (y - start.second).toDouble().pow(2))
                    if (hyp > maxDistance) {
                        maxDistance = hyp
                        maxCell = x to y
                    }

                    // Adding 2.0 moves the cell out of the 0.9..1 window, so it is never enqueued
                    // twice. Normalized values never exceed 1.0, so only marked cells are at or
                    // above 2.0.
                    grid[x][y] = grid[x][y] + 2.0 // mark cell as visited
                    queue.add(x to y)
                }
            }
        }

        // Restore visited values
        grid.forEachIndexed { xIndex, doubles ->
            doubles.forEachIndexed { yIndex, _ ->
                if (grid[xIndex][yIndex] >= 2.0) {
                    // Undoes the marks so the next direction search in findBestGuess sees the same
                    // grid.
                    grid[xIndex][yIndex] = grid[xIndex][yIndex] - 2.0
                }
            }
        }

        return DistanceResult(maxCell.first, maxCell.second, maxDistance)
    }

    data class Request(
        val mcc: Int,
        val mnc: Int,
        val enb: Long
    )

    data class Response(
        val minLat: Double,
        val minLon: Double,
        val grid: Array<DoubleArray>,
        val guess: Circle
    )

    /**
     * Bounds of grid-calculations
     */
    private data class Bounds(
        val minLat: Double,
        val minLon: Double,
        val maxLat: Double,
        val maxLon: Double,
    ) {

        fun latRange() = MantaUtils.toBucket(minLat)..MantaUtils.toBucket(maxLat)
        fun minLatIndex() = MantaUtils.toBucket(minLat)
        /**
         * The range is inclusive at both ends, hence the +1 in the count.
         */
        fun latCount() = MantaUtils.toBucket(maxLat) - MantaUtils.toBucket(minLat) + 1 // +1 so we contain max point

        fun lonRange() = MantaUtils.toBucket(minLon)..MantaUtils.toBucket(maxLon)
        fun minLonIndex() = MantaUtils.toBucket(minLon)
        fun lonCount() = MantaUtils.toBucket(maxLon) - MantaUtils.toBucket(minLon) + 1 // +1 so we contain max point

    }

    /**
     * It guesses the most possible position of triad by creating overlapping of triad circles.
     *
     * @param maxRadius Maximum distance from [center] in which cell can be located
     * @param minRadius Minimum distance from [center] in which cell can be located.
     *
     * If left as 0.0 meters all cells are bounded only by [maxRadius]
     */
    private data class InOutCircle(
        val center: GeoPoint,
        val minRadius: Double,
        val maxRadius: Double
    ) {

        /**
         * Width of the ring between [minRadius] and [maxRadius].
         */
        val ringRadius = maxRadius - minRadius

        /**
         * Returns score so if we are in position of cell we've got a much higher score.
         *
         * Doubles range <-∞, 1.0>
         *
         * @return negative if we are outside of signal, positive if we are within [maxRadius] and [minRadius].
         */
        fun scoreAt(point: GeoPoint): Double {
            // Ring case: inside minRadius the score is 0, inside the ring it is 0.9..1.0, and
            // beyond maxRadius it is negative.
            return if (minRadius > 0) {
                val distance = center.distanceBetween(point)

                if (distance > minRadius && distance <= maxRadius) {
                    // Relative position within the ring, highest in its middle
                    val inRadius = (maxRadius - distance) / ringRadius
                    // Peaks at the ring middle: inRadius 0.5 scores 1.0 and inRadius 0.25 scores
                    // 0.95.
                    val multiplier = if (inRadius > 0.5) {
                        2 * (1 - inRadius)
                    } else {
                        2 * inRadius
                    }
                    0.9 + 0.1 * multiplier
                } else if (distance > maxRadius) {
                    val normalizedDistance = distance / maxRadius
                    // At twice maxRadius this gives -(2^1.414) ≈ -2.67.
                    if (normalizedDistance > 1.0) -normalizedDistance.pow(sqrt(normalizedDistance)) else -normalizedDistance
                } else {
                    0.0
                }
            } else {
                val distance = center.distanceBetween(point)
                if (distance <= maxRadius) {
                    // Without an inner radius the score grows toward the edge, from 0.9 at the
                    // center to 1.0 at maxRadius.
                    0.9 + 0.1 * (distance / maxRadius)
                } else {
                    val normalizedDistance = distance / maxRadius
                    // At twice maxRadius this gives -8, so a plain disc penalizes harder than a
                    // ring.
                    if (normalizedDistance > 1.0) -normalizedDistance.pow(3.0) else -normalizedDistance
                }
            }
        }

    }

    data class DistanceResult(
        val gridX: Int,
        val gridY: Int,
        val distance: Double
    )

    companion object {
        private const val EARTH_RADIUS = 6_371_000.0
        private const val BIN_COUNT = 100
        private const val THRESHOLD_RATIO = 0.2
        private const val MAX_DISTANCE = 70

        /**
         * Value that bounds can be scaled onto
         */
        const val SCALE_FACTOR = 1000.0
    }

}
