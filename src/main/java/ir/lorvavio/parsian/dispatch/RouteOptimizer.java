/*
 * Orders delivery stops into an open path that does not return to its start, beginning with a
 * greedy nearest-neighbour tour from the worker's position, or from stop 0 when that position is
 * NaN. It then improves the tour with 2-opt segment reversals until a pass gains no more than half
 * a metre or 200 passes have run. order returns indices into stops, and totalMeters sums the
 * length of such an order. edgeBetween counts a missing neighbour as zero cost, which is what
 * leaves the route's end open.
 */
package ir.lorvavio.parsian.dispatch;

import java.util.ArrayList;
import java.util.List;

/** Small open-route optimizer: nearest neighbour plus repeated 2-opt. */
public final class RouteOptimizer {

    private RouteOptimizer() {}

    public static List<Integer> order(double workerLat, double workerLng, List<double[]> stops) {
        int n = stops.size();
        List<Integer> route = new ArrayList<>();
        if (n == 0) return route;

        // A NaN in either coordinate means no worker position is known.
        boolean hasWorker = !Double.isNaN(workerLat) && !Double.isNaN(workerLng);
        boolean[] used = new boolean[n];
        // Without a worker, the search starts on stop 0 itself, so its zero distance makes it the
        // first stop chosen.
        double currentLat = hasWorker ? workerLat : stops.get(0)[0];
        double currentLng = hasWorker ? workerLng : stops.get(0)[1];

        for (int step = 0; step < n; step++) {
            int best = -1;
            double bestDistance = Double.MAX_VALUE;
            for (int i = 0; i < n; i++) {
                if (used[i]) continue;
                double d = GeoUtils.distanceMeters(currentLat, currentLng,
                        stops.get(i)[0], stops.get(i)[1]);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = i;
                }
            }
            // Each step marks one new stop as used, so after n steps route holds every index once.
            used[best] = true;
            route.add(best);
            currentLat = stops.get(best)[0];
            currentLng = stops.get(best)[1];
        }

        boolean improved = true;
        int guard = 0;
        // The guard caps the number of full passes at 200 even if improvements keep being found.
        while (improved && guard++ < 200) {
            improved = false;
            // Without a worker, a starts at 1, so position 0 is never reversed and stop 0 stays
            // the start; with a worker, a = 0 uses the worker-to-first leg.
            for (int a = hasWorker ? 0 : 1; a < n - 1; a++) {
                for (int b = a + 1; b < n; b++) {
                    // Reversing positions a..b only changes the two boundary edges, because inner
                    // legs keep their length; before is the cost of the edges entering a and
                    // leaving b, and after is the cost of the new edges a-1→b and a→b+1.
                    double before = edge(route, a - 1, a, stops, hasWorker, workerLat, workerLng)
                            + edge(route, b, b + 1, stops, hasWorker, workerLat, workerLng);
                    double after = edgeBetween(route, a - 1, b, stops, hasWorker, workerLat, workerLng)
                            + edgeBetween(route, a, b + 1, stops, hasWorker, workerLat, workerLng);
                    // The 0.5 m margin ignores rounding-size gains that could otherwise flip
                    // segments back and forth.
                    if (after + 0.5 < before) {
                        reverse(route, a, b);
                        improved = true;
                    }
                }
            }
        }
        return route;
    }

    public static double totalMeters(double workerLat, double workerLng,
                                     List<double[]> stops, List<Integer> order) {
        // With no worker the first leg is skipped, and hasWorker becomes true after the first stop
        // so every later leg counts. Example: order [2, 0] without a worker sums only the distance
        // from stops[2] to stops[0].
        boolean hasWorker = !Double.isNaN(workerLat) && !Double.isNaN(workerLng);
        double total = 0;
        double lat = workerLat;
        double lng = workerLng;
        for (Integer index : order) {
            double[] p = stops.get(index);
            if (hasWorker) total += GeoUtils.distanceMeters(lat, lng, p[0], p[1]);
            lat = p[0];
            lng = p[1];
            hasWorker = true;
        }
        return total;
    }

    private static double edge(List<Integer> route, int left, int right, List<double[]> stops,
                               boolean hasWorker, double wLat, double wLng) {
        return edgeBetween(route, left, right, stops, hasWorker, wLat, wLng);
    }

    private static double edgeBetween(List<Integer> route, int leftIndex, int rightIndex,
                                      List<double[]> stops, boolean hasWorker,
                                      double wLat, double wLng) {
        // Past the end (b is last) there is no outgoing edge, and index -1 without a worker has no
        // incoming edge; both cost 0.
        if (rightIndex >= route.size() || (leftIndex < 0 && !hasWorker)) return 0;
        double[] right = stops.get(route.get(rightIndex));
        if (leftIndex < 0) return GeoUtils.distanceMeters(wLat, wLng, right[0], right[1]);
        double[] left = stops.get(route.get(leftIndex));
        return GeoUtils.distanceMeters(left[0], left[1], right[0], right[1]);
    }

    /**
     * Swaps from both ends toward the middle, reversing route[left..right] in place.
     */
    private static void reverse(List<Integer> route, int left, int right) {
        while (left < right) {
            Integer tmp = route.get(left);
            route.set(left, route.get(right));
            route.set(right, tmp);
            left++;
            right--;
        }
    }
}
