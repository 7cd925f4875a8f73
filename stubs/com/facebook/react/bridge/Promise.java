// Stand-in.
package com.facebook.react.bridge;

/**
 * React Native's Promise also has reject methods.
 */
public interface Promise {

    void resolve(Object value);
}
