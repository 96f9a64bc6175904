/*
 * Declares an empty interface that has no members, so it adds no behaviour.
 */
package app.network;

public interface BaseUrlHolder {
}
