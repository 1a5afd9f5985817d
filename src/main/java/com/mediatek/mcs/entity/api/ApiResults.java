/*
 * results stays null when Gson reads an answer without that key.
 */
package com.mediatek.mcs.entity.api;

/**
 * The cloud's answers carry their payload under "results".
 */
public class ApiResults<T> {
    private T results;

    public T getResults() {
        return results;
    }
}
