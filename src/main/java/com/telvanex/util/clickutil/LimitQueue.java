package com.telvanex.util.clickutil;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * FIFO queue that holds at most limit items; offering one more drops the oldest.
 */
public class LimitQueue<E> {
    private final int limit;
    private final LinkedList<E> queue = new LinkedList<E>();

    public LimitQueue(int limit) {
        this.limit = limit;
    }

    public void offer(E e) {
        if (queue.size() >= limit) {
            queue.poll();
        }
        queue.offer(e);
    }

    public ArrayList<E> getArrayList() {
        return new ArrayList<E>(queue);
    }
}
