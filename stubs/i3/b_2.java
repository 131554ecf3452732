package i3;

import java.util.Map;

/**
 * Stand-in for a library-internal type of the event-transport library that R8 renamed;
 * only the members the app's code calls.
 */
public final class b_2 extends e_2 {
    public final l3.a_2 clock;
    public final Map<z2.d_2, e_2.a_2> values;

    public b_2(l3.a_2 clock, Map<z2.d_2, e_2.a_2> values) {
        this.clock = clock;
        this.values = values;
    }
}
