/*
 * Generic one-method callback that receives a single item of type T.
 */
package cz.lorrolin.netmonster.utils;

public interface Closure<T> {

        /**
         * Returns nothing, so any result stays inside the implementation.
         */
        void handle(T item);
}
