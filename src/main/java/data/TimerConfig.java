/*
 * Holds eight values, fixed once at construction, and gives them no behaviour of its own.
 */
package data;

import z5.i0_2;

public final class TimerConfig {
    public final int size;
    public final int[] values;
    public final int offset;
    public final int step;
    public final int limit;
    public final int mode;
    public final int length;
    public final i0_2 handler;

    /**
     * The parameters take offset before values, unlike the field order, so positional callers must
     * follow this order.
     */
    public TimerConfig(int size, int offset, int[] values, int step, int limit, int mode, int length, i0_2 handler)
    {
        this.size = size;
        this.values = values;
        this.offset = offset;
        this.step = step;
        this.limit = limit;
        this.mode = mode;
        this.length = length;
        this.handler = handler;
    }
}
