/*
 * Buffers items in a first-in, first-out queue and passes them one at a time to a single consumer
 * on a background thread. The thread starts on the first enqueue. Producers and the worker share
 * the queue and the worker reference, both guarded by the queue's monitor. The worker ends after a
 * wait timeout finds the queue still empty, and the next enqueue starts a new worker.
 */
package com.cm.base.infoc.base;

import java.util.LinkedList;
import java.util.Queue;

import unnamed.Logger2;

public final class ConsumerQueue<E> {

    /**
     * Carries the consumer into the constructor. A null consumer makes the worker drain items
     * without handing them anywhere.
     */
    static final class QueueConfig<E> {
        Consumer2<E> consumer = null;
    }

    public interface Consumer2<E> {
        void consume(E t);
    }

    final Consumer2<E> consumer;

    /**
     * 等待数据超时时间
     */
    int waitTimeout = 1000 * 17;

    /**
     * Only the first worker of this queue sleeps 3 seconds before consuming. It clears the flag
     * itself, so later workers start consuming at once.
     */
    boolean firstRun = true;
    /**
     * Null while no worker is registered. Enqueue sets it under the queue lock, and the worker
     * clears it under the same lock just before it returns, so enqueue starts a new thread only
     * when none is registered.
     */
    Thread consumerThread = null;

    final Queue<E> queue = new LinkedList<E>();

    ConsumerQueue(QueueConfig<E> c) {
        consumer = c.consumer;
    }

    /**
     * Null items are dropped. The offer, the worker check and the notify all happen under one lock
     * hold, so a worker that is waiting wakes to find the item.
     */
    public final void enqueue(E e) {
        if (e == null) {
            return;
        }
        synchronized (queue) {
            queue.offer(e);
            if (consumerThread == null) {
                consumerThread = new Thread() {
                    @Override
                    public final void run() {
                        Logger2.log("创建消费队列线程");
                        if (firstRun) {
                            firstRun = false;
                            try {
                                Thread.sleep(3000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        while (true) {
                            final E t;
                            synchronized (queue) {
                                if (queue.isEmpty()) {
                                    try {
                                        // Waits at most waitTimeout, which is 17,000 ms. If the
                                        // queue is still empty the worker deregisters and ends; an
                                        // interrupt ends it the same way.
                                        queue.wait(waitTimeout);
                                        if (queue.isEmpty()) {
                                            consumerThread = null;
                                            return;
                                        }
                                    } catch (InterruptedException ex) {
                                        consumerThread = null;
                                        return;
                                    }
                                }
                                // Takes one item per lock hold and calls the consumer outside the
                                // lock, so producers never block while a record is being consumed.
                                t = queue.poll();
                            }
                            if (consumer != null) {
                                try {
                                    consumer.consume(t);
                                } catch (RuntimeException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }
                };

                consumerThread.start();
            }
            // Wakes the worker if it is blocked in wait on an empty queue.
            queue.notify();
        }
    }
}
