/*
 * Contract for turning a response string into an object of the requested class.
 */
package com.landaren.taltavia.net.okhttp.parser;

public interface Parser<T> {
    T parser(String data, Class<T> clazz);
}
